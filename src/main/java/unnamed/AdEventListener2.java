/*
 * Eleven callbacks, one for each step of an ad's life; only onAdFailed and onAdReward carry data,
 * an error text and a reward typed as Object.
 */
package unnamed;

/**
 * The events of one ad as AdEventLogger hears them: loaded, failed, preloaded, shown, exposed, started,
 * completed, clicked, closed, skipped and rewarded. (The first commit named it AdEventListener, the name of
 * the preload managers' generic listener.)
 */
public interface AdEventListener2 {

    void onAdLoaded();

    void onAdFailed(String error);

    void onAdPreload();

    void onAdShown();

    void onSkippedVideo();

    void onAdExposed();

    void onAdStart();

    void onAdComplete();

    void onAdClicked();

    void onAdClosed();

    void onAdReward(Object reward);
}
