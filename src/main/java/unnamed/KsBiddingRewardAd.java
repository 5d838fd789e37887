/*
 * Loads rewarded ads through the KsAdSDK, either directly or after a server-to-server bid. loadAd
 * picks the path: requestBid gets a bid token from the SDK's load manager using buildScene, sends
 * it through KsBidder, and on a winning answer stores the rewritten response as JSON in
 * bidResponse, then calls notifyBidSuccess, which feeds setLoadInfo and onPrepareLoad. Each bid
 * failure goes through postFailure to handleFailure, which marks the loader failed and fires the
 * loss notice. onLowerLoaderBound and onHigherLoaderBound send the loss and win notice URLs, read
 * from the extra and reportKey fields. buildScene reads bidResponse, so a scene built after a won
 * bid carries that bid.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingRewardAd extends PriceAwareAdLoader {

    public KsBiddingRewardAd(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState2 viewState, String positionId) {
        super(context, adRequest, item, listener, viewState, positionId);
    }

    private static final int STATUS_BID_OK = 1;
    private static final int STATUS_BID_FAILED = 2;

    /**
     * JSON text of the bid response whose first bid was rewritten in handleResponse; while null or
     * empty, buildScene attaches no bid response to the scene.
     */
    public String bidResponse;
    /** the video's sound: 0 keeps the SDK's default, 1 mutes it */
    public int videoSoundMode;

    /**
     * Hands handleFailure to TaskRunner.postToMainThread instead of calling it here; the
     * parameters are final so the anonymous Runnable can capture them.
     */
    private void postFailure(final String errorCode, final String errorMessage) {
        long startTime = System.currentTimeMillis();
        TaskRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                handleFailure(errorCode, errorMessage);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the failure once isLoadFinished is true, so a late bid error cannot overwrite the
     * state of a load that already ended.
     */
    private void handleFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (isLoadFinished()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587522L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        setStatus(STATUS_FAILED);
        // The error message joins the code and the text with a decoded separator between them,
        // e.g. code "510" with the callback's reason.
        setErrorMessage(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        handleLoadFailure();
        // Runs after the failure is recorded, so the loss notice URL in extra, if any, is reported
        // for this failed load too.
        onLowerLoaderBound();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry the bid callbacks use; it only forwards to postFailure, so the failure is
     * handled through the posted Runnable.
     */
    public static void notifyFailure(KsBiddingRewardAd ad, String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        ad.postFailure(errorCode, errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: setLoadInfo gets the bid data (response JSON, price, win and loss notice
     * URLs) before onPrepareLoad starts the load that uses it.
     */
    public static void notifyBidSuccess(KsBiddingRewardAd ad, String positionCode, Double ecpm, String reportKey, String extra) {
        long startTime = System.currentTimeMillis();
        ad.setLoadInfo(positionCode, ecpm, reportKey, extra);
        ad.onPrepareLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK has no load manager; requestBid treats a null or empty token as
     * failure code 504.
     */
    private String getBidToken() {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587522L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The token is taken for the scene from buildScene, which at this point holds the code id,
        // the reward extra data and any earlier bidResponse.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /** A bidding ad asks the app's server for its price first and loads with the bid's answer; others load at once. */
    @Override
    public void loadAd() {
        if (isBidding()) {
            requestBid();
        } else {
            onPrepareLoad();
        }
    }

    /**
     * Bids only when canLoad allows; otherwise it calls handleLoadFailure directly without setting
     * a status, message or loss notice.
     */
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        if (canLoad()) {
            String bidToken = this.getBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                // No token means no bid can be sent, so the load fails with code 504 instead of
                // calling the bidder.
                postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587521L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The bidder gets the token, the code id and the user agent; the answer comes back
            // through onSuccess, which calls handleResponse, or through onError.
            KsBidder.getInstance().bid(bidToken, codeId, adReportHelper.getUserAgent(), new BidCallback() {
                // Only a response with result 1 and at least one bid counts as a win; only the
                // first bid in the list is used, and every other case falls through to
                // notifyFailure.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse originReponse = response.getKsOriginResponse();
                    String result = String.valueOf(originReponse.getResult());
                    String errorMessage = originReponse.getErrorMsg();
                    final List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originReponse.getAdBidsList();
                    bidCheck:
                    {
                        if (originReponse.getResult() == 1L && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids bids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(bids.getBidEcpm()))) {
                                String winNoticeUrl = bids.getWinNoticeUrl();
                                // The bid's ecpm is the value written into the win notice URL,
                                // copied into bidEcpm and converted into the price below.
                                long ecpm = bids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // Replaces each occurrence of the decoded string in the win
                                    // notice URL with the ecpm as text; an empty URL is left as it
                                    // is.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                }
                                try {
                                    // Rebuilds the protobuf response with the first bid's bidEcpm
                                    // set to ecpm and its win notice URL rewritten, leaving all
                                    // other fields as they came.
                                    KuaiShouS2SBiddingBean.KsOriginResponse bidResponse = originReponse.toBuilder().setAdBids(0, originReponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                    KsBiddingRewardAd.this.bidResponse = new JsonFormat().printToString(bidResponse);
                                    // The ecpm is divided by 100 to get the price, e.g. an ecpm of
                                    // 1234 gives 12.34.
                                    Double price = bids.getEcpm() / 100.0;
                                    // The JSON goes in as the position code, the price as ecpm,
                                    // the rewritten win URL as reportKey and the raw loss notice
                                    // URL as extra.
                                    KsBiddingRewardAd.notifyBidSuccess(KsBiddingRewardAd.this, KsBiddingRewardAd.this.bidResponse, price, winNoticeUrl, bids.getLossNoticeUrl());
                                } catch (Exception e) {
                                    result = String.valueOf(512);
                                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // Leaving the labeled block skips the success return and
                                    // reaches the common failure path with the 512 code and its
                                    // message.
                                    break bidCheck;
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587521L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(result)) {
                        result = String.valueOf(512);
                    }
                    // An empty error text from the response is replaced with a fixed decoded
                    // message, so handleFailure always has some text to record.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // Fails with the response's own result code as text, e.g. a result of 0 is
                    // reported as "0".
                    notifyFailure(KsBiddingRewardAd.this, result, errorMessage);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587521L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String reason) {
                    long startTime = System.currentTimeMillis();
                    // Transport or bidder errors fail with code 510 and the reason passed to the
                    // callback.
                    notifyFailure(KsBiddingRewardAd.this, String.valueOf(510), reason);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587521L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    // The result is cast to a Resp; any other object type makes the cast throw a
                    // ClassCastException here.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587521L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            handleLoadFailure();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerLoaderBound() {
        long startTime = System.currentTimeMillis();
        if (extra != null) {
            AdLoader lowerLoader = this.lowerLoader;
            // With no lower loader the source type is the empty string, which then goes through
            // the same comparisons as a real source name.
            String lowerSourceType = lowerLoader != null ? lowerLoader.getAdSource().getAdSource() : "";
            // Loss reason 1 when the lower loader's source equals the decoded string, 2 for every
            // other source.
            int lossReason = lowerSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String typeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (lossReason == 2) {
                int sourceIndex = -1;
                // Matches the hash code first and then confirms with equals, as a string switch
                // does; sourceIndex stays -1 when no case matches.
                switch (lowerSourceType.hashCode()) {
                    case 70423: {
                        if (!lowerSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) break;
                        sourceIndex = 1;
                        break;
                    }
                    case 67034: {
                        if (!lowerSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) break;
                        sourceIndex = 0;
                        break;
                    }
                    case 93498907: {
                        if (!lowerSourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) break;
                        sourceIndex = 2;
                        break;
                    }
                }
                // Chooses one of four decoded texts by sourceIndex 0, 1 or 2, or the default text
                // for -1.
                typeText = sourceIndex != 0 ? (sourceIndex != 1 ? (sourceIndex != 2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Three chained replaces put the floor price, the loss reason and the source text into
            // the URL, each at the occurrences of its own decoded string.
            String noticeUrl = this.extra.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.floorPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lossReason)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), typeText);
            AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extra);
            AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrl);
            // Sends the request through AdRequestChain; success and error only lead to a debug
            // log, and nothing is retried.
            AdRequestChain.with(AppBootstrap.getApplication()).url(noticeUrl).onSuccess(str -> reportRequestSuccess(str)).onError(volleyError -> reportBidError(volleyError)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportRequestSuccess(String str) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportBidError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportRenderSuccess(String str) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHigherLoaderBound() {
        long startTime = System.currentTimeMillis();
        String str = this.reportKey;
        if (str != null) {
            AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEcpm());
            String s = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.getEcpm())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.showPrice));
            AppLogger.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            AdRequestChain.with(AppBootstrap.getApplication()).url(s)
                    .onSuccess(str2 -> reportRenderSuccess(str2))
                    .onError(volleyError -> reportLoadError(volleyError)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the ad's app and description details into AdReportHelper; any Throwable from
     * getAdInfo, including a failed cast, is logged and treated as no ad info.
     */
    public void updateAdInfo() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo;
        AdInfo.AdBaseInfo adBaseInfo;
        try {
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587522L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Only an error thrown while logging is rethrown; the first error never leaves
                // this method.
                throw th2;
            }
            adInfo = null;
        }
        if (adInfo != null && (adBaseInfo = adInfo.adBaseInfo) != null) {
            // With an app name, the app name, corporation and package name are recorded; without
            // one, the product name is recorded as the app name.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                AdReportHelper.setAppName(adInfo.adBaseInfo.appName);
                AdReportHelper.setCorporation(adInfo.adBaseInfo.corporationName);
                AdReportHelper.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdReportHelper.setAppName(adInfo.adBaseInfo.productName);
            }
            AdReportHelper.setDescription(adInfo.adBaseInfo.adDescription);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canReport() {
        long startTime = System.currentTimeMillis();
        boolean loadable = canLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadable;
    }

    public KsScene.Builder buildScene() {
        long startTime = System.currentTimeMillis();
        // The code id must parse as a long; a non-numeric id throws NumberFormatException here and
        // from getBidToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adReportHelper.getToken());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        // The map holds two entries, the helper's token and the user id from getUserId, each under
        // its own decoded key, and is handed to the SDK as reward callback extra data.
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Does nothing when the map is null or has no value under the decoded key; otherwise the
     * value's toString is stored as the helper's extra.
     */
    public void handleExtras(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        Object value;
        if (map != null && (value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null) {
            AdReportHelper.setExtra(value.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs r on the calling thread only if the SDK has a load manager; otherwise the load fails
     * directly, with no isLoadFinished check and no loss notice.
     */
    public void runWhenSdkReady(Runnable r) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            setStatus(STATUS_FAILED);
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadFailure();
        } else {
            r.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587521L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The signed-in user's id, handed to the SDK with the reward callback's extra data. */
    public String getUserId() {
        // Returns null when no user provider is registered, so the reward extra data can carry a
        // null user id.
        UserService user = com.syvetor.basis.componentprovider.ComponentManager.getInstance().getUserProvider();
        return user != null ? user.getUserId() : null;
    }
}
