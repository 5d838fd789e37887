/*
 * Ten callbacks that every implementer must supply for an ad's load, show and video steps; the
 * reward and before-close hooks have empty defaults, so implementers may skip them.
 */
package unnamed;

/**
 * Callbacks of one ad: loaded, shown, clicked, closed, failed and the video events.
 * {@link AdErrorListener} adds the error, reward and prepare callbacks.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdReady();

    void onAdShowed();

    void onAdStart();

    void onVideoFinish();

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    void onAdTimeout();

    void onAdFailed(String message);

    /** The platform verified the reward of a reward video. */
    default void onRewardFinish() {
    }

    /** The ad is about to close (before onAdClosed). */
    default void onBeforeClose() {
    }
}
