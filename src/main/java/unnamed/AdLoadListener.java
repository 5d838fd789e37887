/*
 * createRetryTask returns a Runnable that the caller schedules, and shouldContinue tells whether
 * loading goes on.
 */
package unnamed;

/**
 * Drives the loading of one ad position: preload, load, retry and show.
 */
public interface AdLoadListener {

    void preload();

    void load();

    boolean shouldContinue();

    Runnable createRetryTask();

    void showAd();

    void refreshLoaderState();
}
