/*
 * Runs a server-side bid for one ad position and turns the bid's outcome into either a priced ad
 * load or a recorded failure, and it builds the ad slot the native SDK loads from. loadAd chooses
 * between the bid request and a direct load, and every bid response or callback error is posted to
 * the main thread before it touches loader state. A winning response stores the ad markup and
 * hands price and notice URLs to setLoadInfo. A failure goes through onBidFailed into
 * loadAdInternal, which records the error and fires the lower-loader tracking URLs. The remaining
 * overrides fire JSON-listed tracking URLs and report bidding fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdSource extends PriceAwareAdLoader {
    /**
     * Bid payload from a successful response. It is passed to the slot builder through withBid,
     * and startLoading rewrites a price placeholder in it in place, so buildAdSlot must run after
     * startLoading to see the priced markup.
     */
    public String adMarkup;
    /**
     * When true, buildAdSlot asks the SDK for render control on the slot; nothing in this class
     * sets it.
     */
    public boolean renderControlEnabled;

    /** The client IP for the custom ADX bid, and the SDK's prime rit / load sequence: set by a caller that has them. */
    public String ipAddress;
    public String primeRit;
    public int adloadSeq;

    /**
     * All arguments go unchanged to the price-aware base loader; the bidding fields start as null,
     * false or 0 until a caller or a bid response fills them.
     */
    public BiddingAdSource(Context context, AdRequestBase adRequestBase, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState2 viewState2, String posId) {
        super(context, adRequestBase, configItem, adListener, viewState2, posId);
    }

    @Override
    public void loadAd() {
        // A bidding source first asks the bid server for a price and markup; otherwise it skips
        // straight to the ordinary preparation step.
        if (isBiddingEnabled()) {
            requestBidding();
        } else {
            onPrepareLoad();
        }
    }

    @Override
    public boolean supportsBidding() {
        // The timing check here and in every method below only prints when the elapsed time passes
        // a fixed bound, so it has no effect on the result.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        // Every instance claims bidding support, whatever its configuration; isBiddingEnabled is
        // what actually gates the bid request.
        return true;
    }

    @Override
    public void requestBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Re-checked here because requestBidding is public and may be called without going through
        // loadAd.
        if (isBiddingEnabled()) {
            // An empty or null bid token ends the attempt at once with reason 504, the same code
            // the disabled branch at the end uses, and no request is sent.
            if (TextUtils.isEmpty(getBidToken())) {
                onBidFailed(String.valueOf(504), AdLogHandler.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586897L) {
                    System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            BiddingSource bidSource = BiddingSource.Holder.INSTANCE;
            String bidToken = getBidToken();
            // The callback reaches the outer source through BiddingAdSource.this, so adMarkup and
            // onBidFailed act on the source that started this bid.
            BidCallback callback = new BidCallback() {
                @Override
                public void onError(String msg) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // An empty error message is replaced with a fixed text so the recorded failure
                    // never has a blank message part.
                    if (TextUtils.isEmpty(msg)) {
                        msg = AdLogHandler.decode(new byte[]{}, new byte[]{});
                    }
                    // Callback errors are reported with reason 510, which keeps them apart from
                    // the 504 and 512 cases in the saved error message.
                    onBidFailed(String.valueOf(510), msg);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586863L) {
                        System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The payload is cast straight to the protobuf response type; any other object
                    // throws a ClassCastException here instead of becoming a bid failure.
                    onBidResponse((CSJS2SBiddingBean.Resp) data);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586863L) {
                        System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleBidResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The numeric status is turned into text so it can be compared with the fixed
                    // success code and can serve as the failure reason when the bid is rejected.
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // adMarkup is assigned before the success test, so a rejected response still
                    // leaves its markup, possibly empty, on the source.
                    adMarkup = resp.getAdm();
                    // Only a status equal to the fixed success code together with non-empty markup
                    // counts as a win; any other status, or empty markup, falls through to the
                    // failure report below.
                    if (AdLogHandler.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                        try {
                            // The price goes through its string form and is parsed again; if
                            // parsing or the steps after it throw, the status becomes 512 and the
                            // response is treated as a failure.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();
                            // Win and loss notice URL lists are serialised to JSON text so they
                            // can be stored as plain strings and later read back with
                            // JSON.parseArray.
                            notifyBidResult(BiddingAdSource.this, adMarkup, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1702444586863L) {
                                System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here keeps a winning bid from also being reported as
                            // failed below.
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    String msg = resp.getDesc();
                    // The response's own description is used as the message when present;
                    // otherwise a fixed text stands in, as with callback errors.
                    onBidFailed(statusCode, TextUtils.isEmpty(msg) ? AdLogHandler.decode(new byte[]{}, new byte[]{}) : msg);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586863L) {
                        System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onBidResponse(final CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The response handling is moved to the main thread, so adMarkup and the load
                    // info are written on the same thread that loadAdInternal runs on.
                    ThreadUtils2.postToMainThread(() -> handleBidResponse(resp));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586863L) {
                        System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // When the global switch is on, the caller-supplied ipAddress goes with the bid; it is
            // null unless something assigned it before this call.
            if (GlobalAdConfigManager.getInstance().isEnabled()) {
                bidSource.requestBidWithIp(bidToken, getRequestToken(), codeId, ipAddress, callback);
            } else {
                bidSource.requestBid(bidToken, getRequestToken(), codeId, callback);
            }
        } else {
            // Reached only when bidding is off; the reason is again 504.
            onBidFailed(String.valueOf(504), AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not fail at once: it queues loadAdInternal on the main thread, so the failure is
     * applied in order after any response handling already posted.
     */
    public final void onBidFailed(String reason, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lambda captures reason and msg, so later calls cannot change what this failure
        // records.
        ThreadUtils2.postToMainThread(() -> loadAdInternal(reason, msg));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK slot from the code id and the current bid markup, sized to the app screen by
     * default and to the container for splash ads.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Image size stays in pixels while express view size is converted to dp; with density 3.0,
        // for example, 1080 x 1920 px becomes 360 x 640 dp. One ad is requested per slot.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Adds the prime rit and load sequence only when the global feature switch is on; see
        // applyRitParams.
        applyRitParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // Without markup the slot is a plain request; with markup the SDK is asked to render the
        // bid that was already won.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Only splash ads, and only when a view state and a container exist, resize to the
        // container; every other case keeps the screen-sized values set above.
        if (getAdSourceType() == AdSourceType.SPLASH && viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container that has not been laid out yet reports 0 width or height, so screen
                // size is used instead of a zero-sized slot.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Token sent to the bid server; each subclass supplies it, and an empty value makes
     * requestBidding fail without a request.
     */
    public abstract String getBidToken();

    /** The native template the loaded ad is drawn in; a source with its own layout returns another. */
    public NativeAdTemplate renderView(NativeAdTemplate render) {
        return render;
    }

    /** The user id handed to the SDK: this device's id. */
    public String getUserId() {
        return AppBootstrap.getDeviceId(hostContext);
    }

    /** The media extra the SDK echoes back in its reward callback: the position id. */
    public String getMediaExtra() {
        return positionId;
    }

    /**
     * Returns null here, so reportBiddingParams skips its class-name report unless a subclass
     * returns a real ad object.
     */
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // Converts the stored showPrice with two divisions; for example showPrice 250000 gives
        // 250000 / 1000 / 100 = 2.5.
        double priceInYuan = showPrice / 1000.0 / 100.0;
        // While ads are globally disabled the markup is left unchanged and only a log line is
        // written.
        if (GlobalAdConfigManager.getInstance().isAdDisabled()) {
            AppLogger.debugChunked(logTag, AdLogHandler.decode(new byte[]{}, new byte[]{}) + getPositionId() + AdLogHandler.decode(new byte[]{}, new byte[]{}) + getAdType() + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        } else if (adMarkup != null) {
            // Replaces a fixed placeholder in the markup with the converted price. Once replaced,
            // the placeholder is gone, so a second call leaves the markup as it is.
            adMarkup = adMarkup.replace(AdLogHandler.decode(new byte[]{}, new byte[]{}), String.valueOf(priceInYuan));
            AppLogger.debugChunked(logTag, AdLogHandler.decode(new byte[]{}, new byte[]{}) + getPositionId() + AdLogHandler.decode(new byte[]{}, new byte[]{}) + getAdType() + AdLogHandler.decode(new byte[]{}, new byte[]{}) + priceInYuan + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        // The base loading runs after the substitution, so the markup already carries the price
        // when the base step starts.
        super.startLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestTrackingUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class's tracking runs first, then each URL held in extra is fired.
        super.requestTrackingUrls();
        // extra is expected to be a JSON array of URL strings; a null parse result means no
        // request is sent.
        List<String> trackingUrls = JSON.parseArray(extra, String.class);
        if (trackingUrls != null) {
            for (String url : trackingUrls) {
                // Each URL has one fixed placeholder replaced with a fixed value before it is
                // sent.
                String processedUrl = url.replace(AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}) + processedUrl);
                // Requests are fire-and-forget: success and failure are only logged, and no result
                // goes back into the loader's state.
                AdRequestChain.of(AppBootstrap.getApplication()).url(processedUrl).onSuccess(response -> reportSimpleLoad(response)).onError(error -> reportVolleyError(error)).build().execute();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerLoaderBound() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs only for a bidding source whose extra holds URLs; loadAdInternal calls this after
        // every bid failure that is not ignored.
        if (extra != null && isBiddingEnabled()) {
            // Stays empty when there is no lower loader or its source name matches none of the
            // five known names, so the URLs then get an empty label.
            String adTypeDesc = "";
            AdLoader lowerLoader = this.lowerLoader;
            if (lowerLoader != null) {
                String priority = lowerLoader.getSourceName();
                // Maps the lower loader's source to the label placed in the tracking URLs
                int index = -1;
                // Matches on the string's hash first and then confirms with equals, so two names
                // with the same hash cannot pick the wrong label.
                switch (priority.hashCode()) {
                    case -1818601297:
                        if (priority.equals(AdLogHandler.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case -660666483:
                        if (priority.equals(AdLogHandler.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 70423:
                        if (priority.equals(AdLogHandler.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    case 93498907:
                        if (priority.equals(AdLogHandler.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    case 1202078029:
                        if (priority.equals(AdLogHandler.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;
                    default:
                        break;
                }
                // Each of the five matched names gives its own fixed label; an index of -1 leaves
                // the label empty.
                if (index == 0) {
                    adTypeDesc = AdLogHandler.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    adTypeDesc = AdLogHandler.decode(new byte[]{}, new byte[]{});
                } else if (index == 2) {
                    adTypeDesc = AdLogHandler.decode(new byte[]{}, new byte[]{});
                } else if (index == 3) {
                    adTypeDesc = AdLogHandler.decode(new byte[]{}, new byte[]{});
                } else if (index == 4) {
                    adTypeDesc = AdLogHandler.decode(new byte[]{}, new byte[]{});
                }
            }
            // Same URL list as requestTrackingUrls, but every entry gets three substitutions
            // instead of one.
            List<String> trackingUrls = JSON.parseArray(extra, String.class);
            if (trackingUrls != null) {
                for (String url : trackingUrls) {
                    // Fills, in order, a fixed placeholder, the floor price as text and the lower
                    // loader's label; each replace works on the result of the one before.
                    String processedUrl = url.replace(AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}))
                            .replace(AdLogHandler.decode(new byte[]{}, new byte[]{}), String.valueOf(floorPrice))
                            .replace(AdLogHandler.decode(new byte[]{}, new byte[]{}), adTypeDesc);
                    AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}) + String.valueOf(floorPrice) + AdLogHandler.decode(new byte[]{}, new byte[]{}) + adTypeDesc);
                    // Like the other tracking calls, success and failure only produce log lines.
                    AdRequestChain.of(AppBootstrap.getApplication()).url(processedUrl).onSuccess(response -> reportSecondaryLoad(response)).onError(error -> reportSecondaryError(error)).build().execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reporting is allowed for every instance; this class never returns false.
     */
    @Override
    public boolean canReport() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onHigherLoaderBound() {
        long currentTimeMillis = System.currentTimeMillis();
        // reportKey must hold a JSON array of URLs; each one is sent as is, with no placeholder
        // substitution.
        if (reportKey != null && isBiddingEnabled()) {
            List<String> reportKeys = JSON.parseArray(reportKey, String.class);
            if (reportKeys != null) {
                for (String url : reportKeys) {
                    // Success and failure of these requests go to reportLoadStart and
                    // reportBidError, which only log.
                    AdRequestChain.of(AppBootstrap.getApplication()).url(url).onSuccess(response -> reportLoadStart(response)).onError(error -> reportBidError(error)).build().execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingParams() {
        long currentTimeMillis = System.currentTimeMillis();
        // Declared outside the try so the catch blocks and the report below can still use whatever
        // part of the JSON was built before a failure.
        JSONObject reportJson = null;
        try {
            // The cast to org.json JSONObject throws if getExtraData returns another type; the
            // Throwable catch below takes that case.
            JSONObject buyService = (JSONObject) getExtraData();
            if (buyService != null && buyService.has(AdLogHandler.decode(new byte[]{}, new byte[]{}))) {
                // A JSON string stored under one key of the extra data is parsed into its own
                // object, and if the key is absent nothing is reported at all.
                reportJson = new JSONObject(buyService.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{})));
                // Two more fields are copied from the outer object into the parsed one, with null
                // when they are missing.
                reportJson.put(AdLogHandler.decode(new byte[]{}, new byte[]{}), buyService.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
                reportJson.put(AdLogHandler.decode(new byte[]{}, new byte[]{}), buyService.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th2) {
            // A failure while building is logged, and the ad object's class name is reported when
            // getAdObject returns one.
            try {
                AppLogger.error(null, AdLogHandler.decode(new byte[]{}, new byte[]{}));
                // getAdObject is called twice; an override must return the same object both times
                // for the null check to cover the second call.
                if (getAdObject() != null) {
                    AdReportHelper.reportClassName(getAdObject().getClass().getName());
                }
            } catch (Throwable th3) {
                // Whatever was collected is still reported before the failure propagates
                if (reportJson != null) {
                    // Reports the five fields in the same order as the normal path below, so a
                    // partly built object still gets reported.
                    AdReportHelper.reportAppId(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
                    AdReportHelper.reportPosId(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
                    AdReportHelper.reportPrice(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
                    AdReportHelper.reportErrorCode(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
                    AdReportHelper.reportErrorMsg(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586897L) {
                    System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows the error from the failure handling itself; the error from the first
                // try is not rethrown and is dropped.
                throw th3;
            }
        }
        // Each field is reported as null when missing, so the helpers always get all five calls
        // when reportJson exists.
        if (reportJson != null) {
            AdReportHelper.reportAppId(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
            AdReportHelper.reportPosId(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
            AdReportHelper.reportPrice(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
            AdReportHelper.reportErrorCode(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
            AdReportHelper.reportErrorMsg(reportJson.optString(AdLogHandler.decode(new byte[]{}, new byte[]{}), null));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a fresh SDK native loader bound to the host context on every call; nothing here
     * caches it.
     */
    public TTAdNative createNativeAdLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(hostContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Runs on the main thread through onBidFailed and turns a bid failure into a recorded load
     * failure.
     */
    private void loadAdInternal(String reason, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Once the source has loaded, later bid failures are ignored, so a late error cannot undo
        // a load that succeeded.
        if (loaded) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444586897L) {
                System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The load info is prepared before the error is set and the failure is handled, and the
        // lower-loader tracking fires last.
        prepareLoadInfo();
        // The error message is the reason code and the message joined by a fixed separator, for
        // example 510, then the separator, then the callback's text.
        setErrorMessage(reason + AdLogHandler.decode(new byte[]{}, new byte[]{}) + msg); handleLoadFailure();
        // The lower-loader tracking URLs are fired on every failure that gets past the loaded
        // check.
        onLowerLoaderBound();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the reportKey requests; the response body is not read.
     */
    private void reportLoadStart(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, AdLogHandler.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for requestTrackingUrls; it writes only a fixed log line.
     */
    private void reportSimpleLoad(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the lower-loader tracking URLs.
     */
    private void reportSecondaryLoad(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for the lower-loader tracking URLs; the Volley error's details are not
     * logged.
     */
    private void reportSecondaryError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for requestTrackingUrls; like the others, it does not retry.
     */
    private void reportVolleyError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for the reportKey requests; the error is only logged.
     */
    private void reportBidError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, AdLogHandler.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two entries from the tracking map, logs both, and reports each one only if it is a
     * String.
     */
    public void handleTrackingParams(Map<String, Object> trackingParams) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null map does nothing; missing keys give null values, which are logged but not
        // reported.
        if (trackingParams != null) {
            Object firstValue = trackingParams.get(AdLogHandler.decode(new byte[]{}, new byte[]{}));
            Object secondValue = trackingParams.get(AdLogHandler.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}) + firstValue);
            AppLogger.debugChunked(logTag + AdLogHandler.decode(new byte[]{}, new byte[]{}), AdLogHandler.decode(new byte[]{}, new byte[]{}) + secondValue);
            // Non-String values such as numbers are logged here but never reach the report
            // helpers.
            if (firstValue instanceof String) {
                AdReportHelper.reportBidToken((String) firstValue);
            }
            if (secondValue instanceof String) {
                AdReportHelper.reportSecondPrice((String) secondValue);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the bid callback uses to store a won bid on the source that started it.
     */
    public static void notifyBidResult(BiddingAdSource source, String adMarkup, Double price, String winNoticeUrls, String lossNoticeUrls) {
        long currentTimeMillis = System.currentTimeMillis();
        // The price arrives already parsed and the URL lists arrive as JSON text, matching what
        // onLowerLoaderBound and onHigherLoaderBound later parse.
        source.setLoadInfo(adMarkup, price, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes the slot only when the global feature switch is on; the switch is read again on
     * every buildAdSlot call.
     */
    public void applyRitParams(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (GlobalAdConfigManager.getInstance().isFeatureEnabled()) {
            AppLogger.info(logTag, AdLogHandler.decode(new byte[]{}, new byte[]{}) + codeId + AdLogHandler.decode(new byte[]{}, new byte[]{}) + primeRit + AdLogHandler.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            // If no caller set them, primeRit is still null and adloadSeq is still 0 when they are
            // passed to the builder.
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            // With the feature off, only the code id is logged and the builder is left unchanged.
            AppLogger.info(logTag, AdLogHandler.decode(new byte[]{}, new byte[]{}) + codeId + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586897L) {
            System.out.println(elapsed + AdLogHandler.decode(new byte[]{}, new byte[]{}));
        }
    }
}
