/*
 * Loads one Kuaishou interstitial ad through KsAdSDK once the SDK is ready, keeps the first ad
 * returned, and later shows it in an Activity. onPrepareLoad defers loadInterstitialAd through
 * runWhenSdkReady. On error or an empty result, the SDK callback marks the loader failed and calls
 * handleLoadFailure. Otherwise it stores the ad, builds an interaction listener that forwards
 * clicks, shows, skips and page dismissal to adListener, and calls handleLoadSuccess. showAd does
 * nothing until a load has stored an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告加载器。
 */
public class KsInterstitialAdLoader extends KsBiddingRewardAd {

    /**
     * Set only in the load callback, to the first ad of the returned list; stays null until a load
     * succeeds.
     */
    private KsInterstitialAd mInterstitialAd;

    /**
     * Built in the load callback and attached there and again in showAd, so the same forwarding is
     * in place at show time.
     */
    private KsInterstitialAd.AdInteractionListener mAdInteractionListener;


    public KsInterstitialAdLoader(Context context,
                                  AdRequestBase request,
                                  PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdListener adListener,
                                  ViewState2 viewState,
                                  String sceneId) {
        super(context, request, positionConfigItem, adListener, viewState, sceneId);
    }

    @Override
    public void onPrepareLoad() {
        // The load is not started here directly; runWhenSdkReady decides when loadInterstitialAd
        // runs.
        runWhenSdkReady(this::loadInterstitialAd);
    }

    /**
     * 加载快手插屏广告
     */
    private void loadInterstitialAd() {
        // Scene settings come from buildScene; this method only builds the scene and submits the
        // request.
        KsScene.Builder builder = buildScene();

        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Status and error message are recorded before handleLoadFailure is called, so
                // both are set by the time it runs.
                KsInterstitialAdLoader.this.setStatus(STATUS_FAILED);
                KsInterstitialAdLoader.this.setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

            handleLoadFailure();

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list is handled like an SDK error: failed status, a fixed
                // message, then handleLoadFailure.
                if (list == null || list.size() == 0) {
                    KsInterstitialAdLoader.this.setStatus(STATUS_FAILED);
                    KsInterstitialAdLoader.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadFailure();
                    return;
                }

                // Only index 0 is kept; for a list of three ads, the other two are dropped.
                mInterstitialAd = list.get(0);
                // The ad's media extra info is passed on before success is reported.
                handleExtras(mInterstitialAd.getMediaExtraInfo());
                mAdInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    // Only logs; the close event reaches adListener from onPageDismiss instead.
                    @Override
                    public void onAdClosed() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onPageDismiss() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    // Video playback events are logged but not forwarded to adListener.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedAd() {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                mInterstitialAd.setAdInteractionListener(mAdInteractionListener);
                // Success is reported only after the ad and its listener are in place.
                handleLoadSuccess();
            }

            @Override
            public void onRequestResult(int adNumber) {
                // The requested ad count is only logged.
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
            }
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a private field of the SDK ad object by reflection, with its name from
        // StringDecoder, and casts its value to AdTemplate; a missing field or a wrong type throws
        // out of this method, as the throws clause allows.
        Field field = mInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(mInterstitialAd);

        AdInfo adInfo = null;

        // Yields the template's first AdInfo, or null when the template is null or its list is
        // empty.
        if (adTemplate != null) {
            if (adTemplate.adInfoList.size() > 0) {
                adInfo = adTemplate.adInfoList.get(0);
            }
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        if (mInterstitialAd == null || activity == null) {
            return;
        }

        // Starts from the builder's default config; only the sound setting may be changed below.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        mInterstitialAd.setAdInteractionListener(mAdInteractionListener);
        // 0 keeps the SDK default; 1 turns the video sound off
        if (videoSoundMode != 0) {
            // Any nonzero mode other than 1 enables sound: mode 2 gives true, mode 1 gives false.
            config.setVideoSoundEnable((!(videoSoundMode == 1)));
        }
        mInterstitialAd.showInterstitialAd(activity, config);
    }

    @Override
    public boolean canReport() {
        // Reporting is allowed for this loader without conditions.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Interstitial ads are reported under the INTERACTION source type.
        return (AdSourceType.INTERACTION);
    }
}
