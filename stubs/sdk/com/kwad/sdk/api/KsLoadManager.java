// Stand-in for the Kuaishou ad SDK's KsLoadManager (ad loads, answered on the main looper).
package com.kwad.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

public class KsLoadManager {
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    /**
     * Composed from the position id here, unlike the SDK's generated token.
     */
    public String getBidRequestToken(KsScene scene) {
        return "ks-token-" + scene.getPosId();
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(listener::onError, () -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(context))));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(listener::onError, () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(listener::onError, () -> {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(listener::onError, () -> {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    /**
     * Every load gives one canned ad, or the no-fill error when noFill was set at call time,
     * posted to the main looper; the scene is ignored and no request is made, unlike the SDK,
     * which fetches ads for the scene's position id.
     */
    private static void answer(BiConsumer<Integer, String> error, Runnable fill) {
        boolean noFill = KsStubControl.noFill;
        KsStubControl.post(() -> {
            if (noFill) {
                error.accept(KsStubControl.NO_FILL_CODE, KsStubControl.NO_FILL_MESSAGE);
            } else {
                fill.run();
            }
        });
    }
}
