/*
 * Loads, holds and shows one full-screen video ad from the ByteDance ad SDK as a bidding ad
 * source. onPrepareLoad builds a slot with createAdSlot and asks the SDK for an ad. On success the
 * ad is stored, its media extra info is passed to handleTrackingParams, download and interaction
 * listeners are attached, and handleLoadSuccess runs. On error the code and message go to
 * setErrorMessage before handleLoadFailure. showAd works only after a successful load, since it
 * relies on the stored ad and listener, and getBidToken reuses the same slot settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdLoader extends BiddingAdSource {

    // fields
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Stays null until the SDK reports a loaded ad; showAd and getExtraData both depend on it.
     */
    public TTFullScreenVideoAd fullScreenAd;

    // constructor
    public FullScreenVideoAdLoader(Context context,
                                   AdRequestBase request,
                                   PositionConfigBean.PositionConfigItem config,
                                   AdListener listener,
                                   ViewState2 bidInfo,
                                   String codeId) {
        super(context, request, config, listener, bidInfo, codeId);
    }

    // Reads the ad's raw JSON data through reflection into the SDK's internal objects
    @Override
    public Object getExtraData() throws Throwable {
        // Walks two nested private fields of the loaded ad, then calls a method on the inner
        // object and casts its result to JSONObject, so it needs fullScreenAd to be set first.
        Object field = ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object field2 = ReflectUtils.reflect(field).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(field2).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onPrepareLoad() {
        // The same slot builder is used for the bid token, so loading and bidding share code id,
        // size and markup.
        AdSlot adSlot = createAdSlot();
        TTAdNative adLoader = createNativeAdLoader();
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The stored message joins the SDK's numeric error code and its text, so the code
                // survives even when the text is empty.
                setErrorMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                handleLoadFailure();
            }

            @Override
            public void onFullScreenVideoCached() {
                AppLogger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AppLogger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // Stored before any listener is attached so that the interaction callbacks and
                // showAd see the new ad.
                fullScreenAd = ttFullScreenVideoAd;
                handleTrackingParams(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Passes the bid info's URL to the shared event recorder, or an empty
                        // string when no bid info was given.
                        ContextSingleton.getInstance(hostContext).recordEvent(viewState != null ? viewState.getUrl() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // After the video plays to the end, the shared recorder is flushed, after
                        // the listener has been told.
                        ContextSingleton.getInstance(hostContext).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Called last, after both listeners are attached, so a caller that shows the ad on
                // success gets working callbacks.
                FullScreenVideoAdLoader.this.handleLoadSuccess();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing, with no error or callback, when the ad has not loaded yet or no activity
        // is given.
        if (fullScreenAd != null && activity != null) {
            // Listeners are set again just before showing, using the same interaction listener
            // built during load.
            fullScreenAd.setDownloadListener(new AppDownloadListener());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows in the game gift bonus scene with no custom scene name.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getBidToken() {
        // The token is requested for a freshly built slot, so any adMarkup already set is included
        // in it.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // Bid markup is attached only when present; with a null or empty adMarkup the slot is a
        // plain request for codeId.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Extra slot parameters are applied last, after the base settings and any bid markup.
        applyRitParams(builder);
        return builder.build();
    }
}
