/*
 * Sends bid requests as protobuf POST bodies through ProtoRequest and reports the outcome to a
 * BidCallback as a CSJS2SBiddingBean.Resp. requestBidWithIp builds a custom BidRequest carrying
 * the device token, the IP, the SDK token and one ad slot, then converts the custom BidResponse it
 * gets back into Resp. requestBid sends a plain Req to a signed URL and passes the returned Resp
 * through unchanged. Both methods only set up and execute the request, and their results arrive in
 * the onSuccess and onError lambdas. Holder keeps one shared instance.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class BiddingSource extends NetworkRequestBase {

    public BiddingSource() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Null token or ip values are sent as empty strings by NullSafe.orEmpty. The slot id joins
     * decoded separators, the device id, name and id.
     */
    public final void requestBidWithIp(String token, String name, String id, String ip, final BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long cost_ = System.currentTimeMillis();
        // The builder is given the default BidResponse instance, and the success lambda casts its
        // result to BidResponse, so the response type must match this argument.
        ProtoRequest request = (ProtoRequest) ProtoRequest.builderFor(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
            .setRawProtobuf()
            .setRequestBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                .setRequestId(NullSafe.orEmpty(AdStatsReporter.getDeviceToken()))
                .setAdxName(StringCipher.decrypt(new byte[]{},
                    new byte[]{}))
                .setIp(NullSafe.orEmpty(ip))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                    .setId(StringCipher.decrypt(new byte[]{},
                        new byte[]{}) + AppBootstrap.getDeviceId(context)
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + name
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + id).build())
                .setSdkToken(NullSafe.orEmpty(token)).build()
            )
            .url(AppInfoBuilder.getTypedHost() + StringCipher.decrypt(new byte[]{}, new byte[]{}))
            .method(Request.Method.POST)
            .onSuccess(r -> {
                CSJS2SBiddingCustomBean.BidResponse response = (CSJS2SBiddingCustomBean.BidResponse) r;
                long cost_1 = System.currentTimeMillis();
                String c = StringCipher.decrypt(new byte[]{},
                    new byte[]{}) + new JsonFormat().printToString(response);
                AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), c);
                // Status code, reason and desc are always copied, so a reply without ads still
                // reaches the callback with its status.
                CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                    .setStatusCode(response.getStatusCode())
                    .setReason(response.getReason())
                    .setDesc(response.getDesc())
                    ;
                // Only the first ad is read and any further ads are ignored. With zero ads, Resp
                // carries no price, adm or notice URLs.
                if (response.getAdsCount() > 0) {
                    CSJS2SBiddingCustomBean.BidResponse.Ad ad = response.getAds(0);
                    // Divides the integer price by 100.0, so a price of 1250 becomes 12.5 in Resp.
                    builder.setPrice(ad.getPrice() / 100.0d);
                    CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = ad.getCreative();
                    // Adm and the notice URLs are copied only when at least one win or loss URL
                    // exists. Otherwise Resp has a price but no adm.
                    if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                        builder.setAdm(creative.getAdm());
                        for (String url : ad.getCreative().getWinNoticeUrlList()) {
                            builder.addWinNoticeUrl(url);
                        }
                        for (String url : ad.getCreative().getLossNoticeUrlList()) {
                            builder.addLossNoticeUrl(url);
                        }
                    }
                }
                callback.onSuccess(builder.build());
                long cost_2 = System.currentTimeMillis() - cost_1;
                // The elapsed time is printed only when it is larger than this fixed constant.
                if (cost_2 > 1702444586918L) {
                    System.out.println(cost_2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            })
            .onError((e) -> {
                long cost_1 = System.currentTimeMillis();
                // Only the error message is forwarded, and it may be null when the error has none.
                callback.onError(e.getMessage());
                long cost_2 = System.currentTimeMillis() - cost_1;
                if (cost_2 > 1702444586918L) {
                    System.out.println(cost_2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            })
            .build();
        request.execute();
        // The measurement runs from method entry until execute returns.
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444586918L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestBidWithIp, this sends no IP or device token, and the reply is already a Resp,
     * so no conversion step is needed.
     */
    public final void requestBid(String token, String name, String id, final BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long cost_ = System.currentTimeMillis();
        ProtoRequest request = (ProtoRequest) ProtoRequest.builderFor(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
            .setRequestBody(CSJS2SBiddingBean.Req.newBuilder()
                .setToken(NullSafe.orEmpty(token))
                .addAdsLots(StringCipher.decrypt(new byte[]{},
                    new byte[]{}) + AppBootstrap.getDeviceId(context)
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + name
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + id)
                .build()
            )
            .url(AppInfoBuilder.getTypedHost() + 
                AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedAppKey(),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}))
            )
            .method(Request.Method.POST)
            .onSuccess(r -> {
                CSJS2SBiddingBean.Resp response = (CSJS2SBiddingBean.Resp) r;
                long cost_1 = System.currentTimeMillis();
                // The response is rendered to JSON only when logging is enabled, whereas
                // requestBidWithIp always renders it.
                if (AppLogger.isEnabled()) {
                    String c = StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + new JsonFormat().printToString(response);
                    AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), c);
                }
                callback.onSuccess(response);
                long cost_2 = System.currentTimeMillis() - cost_1;
                if (cost_2 > 1702444586918L) {
                    System.out.println(cost_2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            })
            .onError((e) -> {
                long cost_1 = System.currentTimeMillis();
                callback.onError(e.getMessage());
                long cost_2 = System.currentTimeMillis() - cost_1;
                if (cost_2 > 1702444586918L) {
                    System.out.println(cost_2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            })
            .build();
        request.execute();
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444586918L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long cost_ = System.currentTimeMillis();
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444586918L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always returns null. Both request methods set a full URL through url(...) themselves.
        return null;
    }

    /**
     * INSTANCE is created when Holder is first accessed, and JVM class initialization builds it
     * exactly once.
     */
    public static class Holder {
        public static final BiddingSource INSTANCE = new BiddingSource();
    }
}
