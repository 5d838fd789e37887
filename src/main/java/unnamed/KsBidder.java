/*
 * Requests a server-to-server bid for one ad position and hands a KuaiShouS2SBiddingBean.Resp, or
 * an error message, to a BidCallback. bid picks a path from GlobalAdConfigManager: when enabled,
 * requestBidViaCache posts a JSON body through the shared Volley queue and maps the JSON reply
 * field by field into a KsOriginResponse wrapped in a Resp; otherwise requestBidDirect sends a
 * protobuf Req through ProtoRequest and forwards the parsed Resp unchanged. The callback runs from
 * each request's success or error handler. One shared instance is reached through the nested
 * holder class.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network client whose base URL and secret key come from the two overrides at the end of the
 * class.
 */
public class KsBidder extends NetworkRequestBase {

    /**
     * The base class receives the application from AppBootstrap rather than a caller-supplied
     * context, so the single shared instance does not depend on any caller.
     */
    public KsBidder() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Sends one protobuf bid request for a single position. Long.parseLong runs while the request
     * body is built, so a null or non-numeric adPositionId throws NumberFormatException out
     * through bid before any request exists, and the callback is never called on this path.
     */
    private void requestBidDirect(String sdkToken, String adPositionId, BidCallback<KuaiShouS2SBiddingBean.Resp> biddingResponseBidCallback) {
        final long timeIn1;
        timeIn1 = System.currentTimeMillis();

        // The signed string from AppInfoBuilder becomes the request URL through setUrl below, so
        // this path does not use getBaseUrl.
        String signature = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedPrefix(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default Resp instance passed to builderFor is the message type the reply is parsed
        // into. The request body carries exactly one AdImpInfo, holding the parsed position id.
        ProtoRequest request = (ProtoRequest) ProtoRequest.builderFor(this.context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(NullSafe.orEmpty(sdkToken)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(adPositionId)).build()).build())
                .setUrl(signature)
                .setMethod(1)
                .onSuccess((message) -> {
                    // The success handler receives a general message, so it is cast back to the
                    // Resp type given to builderFor.
                    KuaiShouS2SBiddingBean.Resp response = (KuaiShouS2SBiddingBean.Resp) message;
                    final long timeIn;
                    timeIn = System.currentTimeMillis();
                    // The response is converted to JSON text only when logging is on, so that cost
                    // is skipped otherwise.
                    if (AppLogger.isEnabled()) {
                        String tag;
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String prefix;
                        prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.info(tag, prefix + new JsonFormat().printToString(response));
                    }
                    biddingResponseBidCallback.onSuccess(response);
                    final long timeOut;
                    timeOut = System.currentTimeMillis();
                    final long l23;
                    l23 = timeOut - timeIn;
                    // The elapsed milliseconds are printed only when they exceed this fixed
                    // constant; the same timing wrapper appears in most methods here.
                    if (l23 > 1702444587530L) {
                        System.out.println(l23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError((error) -> {
                    final long timeIn2;
                    timeIn2 = System.currentTimeMillis();
                    // Only the error's message string reaches the callback, and getMessage may
                    // return null.
                    biddingResponseBidCallback.onError(error.getMessage());
                    final long timeOut3;
                    timeOut3 = System.currentTimeMillis();
                    final long l33;
                    l33 = timeOut3 - timeIn2;
                    if (l33 > 1702444587530L) {
                        System.out.println(l33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build();
        // No callback runs here; results arrive only through the success and error handlers
        // registered above.
        request.execute();

        final long timeOut5;
        timeOut5 = System.currentTimeMillis();
        final long l43;
        l43 = timeOut5 - timeIn1;
        if (l43 > 1702444587530L) {
            System.out.println(l43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, once and
     * thread-safely, on the first call to getInstance.
     */
    public static class InstanceHolder {
        private static final KsBidder INSTANCE = new KsBidder();

        private InstanceHolder() {
        }

        public static KsBidder getInstance() {
            final long timeIn;
            timeIn = System.currentTimeMillis();
            KsBidder instance = INSTANCE;
            final long timeOut;
            timeOut = System.currentTimeMillis();
            final long l54;
            l54 = timeOut - timeIn;
            if (l54 > 1702444587530L) {
                System.out.println(l54 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so every caller gets the same KsBidder.
     */
    public static KsBidder getInstance() {
        final long timeIn;
        timeIn = System.currentTimeMillis();
        KsBidder instance = InstanceHolder.getInstance();
        final long timeOut;
        timeOut = System.currentTimeMillis();
        final long l54;
        l54 = timeOut - timeIn;
        if (l54 > 1702444587530L) {
            System.out.println(l54 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds a JSON bid request by hand and maps the JSON reply into the same Resp type that the
     * direct path returns. adPositionId is stored as a string and never parsed here, so unlike
     * requestBidDirect a non-numeric id does not throw on this path.
     */
    private final void requestBidViaCache(String sdkToken, String adPositionId, String sourceKey, String userAgent, BidCallback<KuaiShouS2SBiddingBean.Resp> biddingResponseBidCallback) {
        final long timeIn1;
        timeIn1 = System.currentTimeMillis();
        String str_0;
        // Endpoint URL for the POST, also written to the request and response logs.
        str_0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject rootObj;
            rootObj = new JSONObject();
            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceKey);
            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);


            JSONArray adImpInfoArray;
            adImpInfoArray = new JSONArray();
            JSONObject adImpInfo;
            adImpInfo = new JSONObject();

            // The single impression object holds the position id and the constant 1.
            adImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionId);
            adImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);


            // Putting at index 0 of a new array leaves it with exactly one element.
            adImpInfoArray.put(0, adImpInfo);

            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfoArray);

            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str_0);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rootObj.toString());
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The request goes onto the queue shared through VolleyHelper, with rootObj as the
            // body; the success listener receives the raw reply text, not parsed JSON.
            VolleyHelper.getSharedQueue(AppBootstrap.getApplication()).add(new JsonBodyRequest<String>(1, str_0, rootObj, (text) -> {
                JSONObject response;
                final long timeIn;
                timeIn = System.currentTimeMillis();

                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str_0);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A reply that is not valid JSON makes the JSONObject constructor throw, and the
                // catch below passes that exception's message to onError.
                try {
                    response = new JSONObject(text);
                    // Missing fields fall back to defaults instead of failing: result and llsid
                    // become -1 and the string fields become empty. For example, a reply of {}
                    // still reaches onSuccess, with result -1, no bids and request id "-1".
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid).setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                    // The bids array is optional, and entries that are not JSON objects are
                    // skipped. Each bid defaults to creative id -1, ecpm and bid ecpm 0, and empty
                    // notice URLs.
                    JSONArray bidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (bidsArray != null && bidsArray.length() > 0) {
                        for (int bidN = 0; bidN < bidsArray.length(); bidN++) {
                            JSONObject bidObj = bidsArray.optJSONObject(bidN);
                            if (bidObj != null) {
                                originResponse.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(bidObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                        .setEcpm(bidObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setBidEcpm(bidObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setWinNoticeUrl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(bidObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .build());
                            }
                        }
                    }

                    // The request id is llsid as a decimal string, concatenated with an empty
                    // string, so a missing llsid gives "-1".
                    biddingResponseBidCallback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId("" + llsid)
                            .setKsOriginResponse(originResponse.build()).build());
                } catch (Exception exception) {
                    biddingResponseBidCallback.onError(exception.getMessage());
                }
                final long timeOut;
                timeOut = System.currentTimeMillis();
                final long l5;
                l5 = timeOut - timeIn;
                if (l5 > 1702444587530L) {
                    System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, (e) -> {
                final long timeIn;
                timeIn = System.currentTimeMillis();
                String errMsg;
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (e != null) {
                    errMsg = e.getMessage();
                }

                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str_0);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                biddingResponseBidCallback.onError(errMsg);

                final long timeOut;
                timeOut = System.currentTimeMillis();
                final long l6;
                l6 = timeOut - timeIn;
                if (l6 > 1702444587530L) {
                    System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));

        } catch (Exception e) {
            biddingResponseBidCallback.onError(e.getMessage());
        }
        final long timeOut2;
        timeOut2 = System.currentTimeMillis();
        final long l7;
        l7 = timeOut2 - timeIn1;
        if (l7 > 1702444587530L) {
            System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point. GlobalAdConfigManager is read once for the flag and again for the source key,
     * and only the cache path receives the source key and user agent.
     */
    public final void bid(String sdkToken, String adPositionId, String userAgent, BidCallback<KuaiShouS2SBiddingBean.Resp> biddingResponseBidCallback) {
        final long timeIn;
        timeIn = System.currentTimeMillis();
        if (GlobalAdConfigManager.getInstance().isEnabled()) {
            requestBidViaCache(sdkToken, adPositionId, GlobalAdConfigManager.getInstance().getSourceKey(), userAgent, biddingResponseBidCallback);
        } else {
            // The direct path sends only the token and position id; userAgent is not used.
            requestBidDirect(sdkToken, adPositionId, biddingResponseBidCallback);
        }
        final long timeOut;
        timeOut = System.currentTimeMillis();
        final long l10;
        l10 = timeOut - timeIn;
        if (l10 > 1702444587530L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed decoded string.
     */
    @Override
    public String getBaseUrl() {
        final long timeIn;
        timeIn = System.currentTimeMillis();
        String url;
        url = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long timeOut;
        timeOut = System.currentTimeMillis();
        final long l11;
        l11 = timeOut - timeIn;
        if (l11 > 1702444587530L) {
            System.out.println(l11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The key comes from AppInfoBuilder on each call and is not stored in this object.
     */
    @Override
    public String getSecretKey() {
        final long timeIn;
        timeIn = System.currentTimeMillis();
        String typedAppKey;
        typedAppKey = AppInfoBuilder.getTypedAppKey();
        final long timeOut;
        timeOut = System.currentTimeMillis();
        final long l12;
        l12 = timeOut - timeIn;
        if (l12 > 1702444587530L) {
            System.out.println(l12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typedAppKey;
    }
}
