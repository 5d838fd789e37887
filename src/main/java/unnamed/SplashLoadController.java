/*
 * Drives splash ad loading by acting on a shared AdLoadManager2 through the AdLoadListener
 * callbacks. shouldContinue first either destroys an existing fallback or turns on fallback and
 * auto-refresh. When the chain is ready, it shows the ad at once and returns false. Showing,
 * retrying and refreshing each take one of two paths chosen by sortByPrice, either scheduleShow or
 * startLoadTask.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 开屏广告加载控制器
 */
public class SplashLoadController implements AdLoadListener {

    private final AdLoadManager2 state;

    public SplashLoadController(AdLoadManager2 state) {
        this.state = state;
    }

    @Override
    public boolean shouldContinue() {
        if (state.fallback != null) {
            state.fallback.onDestroy();
        } else {
            state.fallbackEnabled = true;
            state.autoRefresh = true;
        }

        if (state.checkChainReady()) {
            showAd();
            return false;
        }

        return true;
    }

    @Override
    public Runnable createRetryTask() {
        // A method reference is used so that each run reads the shared state at the time it
        // executes.
        return this::loadAd;
    }

    private void loadAd() {
        state.isEnabled = true;
        AppLogger.logInfo(state.logTag, state.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.groupId, state.enabled);

        if (state.sortByPrice) {
            AdLoader validLoader = state.selectBestLoader();
            // ready is true only when a best loader was actually selected.
            state.ready = validLoader != null;
            state.scheduleShow();
        } else {
            state.ready = state.hasBestLoader();
            state.startLoadTask();
        }
    }

    @Override
    public void preload() {
        // Repeated calls do nothing while the state is filled or loading, and setting isFilled
        // makes this call the only one.
        if (state.isFilled || state.isLoading) return;

        state.isFilled = true;
        AppLogger.debugChunked(state.logTag, state.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        state.scheduleShow();
    }

    @Override
    public void load() {
    }

    @Override
    public void refreshLoaderState() {
        // The head is cleared before showAd, which then resets ready to false.
        state.clearHead(true);
        showAd();
    }

    @Override
    public void showAd() {
        state.ready = false;
        if (state.sortByPrice) {
            state.scheduleShow();
        } else {
            state.startLoadTask();
        }
    }

}
