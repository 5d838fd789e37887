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

        if (state.isExhausted()) {
            showAd();
            return false;
        }

        return true;
    }

    @Override
    public Runnable createRetryTask() {
        return this::loadAd;
    }

    private void loadAd() {
        state.isEnabled = true;
        AppLogger.logInfo(state.logTag, state.logPrefix + lIIl.iIiil1(new byte[]{}, new byte[]{}) + state.logSuffix, state.debugEnabled);

        if (state.cacheFirst) {
            AdLoader validLoader = state.findLoader();
            state.adReady = validLoader != null;
            state.scheduleShow();
        } else {
            state.adReady = state.checkCache();
            state.startLoadTask();
        }
    }

    @Override
    public void preload() {
        if (state.isFilled || state.isRunning()) return;

        state.isFilled = true;
        AppLogger.debugChunked(state.logTag, state.logPrefix + lIIl.iIiil1(new byte[]{}, new byte[]{}));

        state.scheduleShow();
    }

    @Override
    public void load() {
    }

    @Override
    public void refreshLoaderState() {
        state.resetState(true);
        showAd();
    }

    @Override
    public void showAd() {
        state.adReady = false;
        if (state.cacheFirst) {
            state.scheduleShow();
        } else {
            state.startLoadTask();
        }
    }

}
