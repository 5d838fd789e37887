/*
 * Gives one placement's ad a fixed lifecycle in which each public step calls one abstract hook.
 * prepare runs onAdStart, load runs onAdInfoUpdate, and show stores the activity and then runs
 * showAdAsync. close runs onAdStop and destroy runs onAdResume. Subclasses supply the hooks and
 * the ad info. Click and exposure reports go straight to the placement's callback when one is set.
 */
package unnamed;

import android.app.Activity;

/**
 * An ad of one placement as the host ad service hands it out: prepared, loaded, shown, closed and
 * destroyed by its holder, with the info of the loaded ad and of its source. Each step runs the hook of
 * the public ad facade (AdWrapper) whose AdManager call does that step; the hooks keep AdWrapper's names,
 * which do not say what they do (onAdResume's AdManager.resumeAd destroys the request controller,
 * onAdStop's AdManager.destroyAd closes the shown ad).
 */
public abstract class AdWrapperBase {

    private final AdPlacementConfig config;

    private Activity activity;

    protected AdWrapperBase(AdPlacementConfig config) {
        this.config = config;
    }

    public AdPlacementConfig getConfig() {
        return config;
    }

    /** The activity the ad is shown in (the last one handed to show). */
    public Activity getActivity() {
        return activity;
    }

    public abstract AdInfo4 getAdInfo();

    public AdInfo4 getSourceInfo() {
        // Answers getAdInfo unless a subclass overrides it.
        return getAdInfo();
    }

    public void prepare() {
        onAdStart();
    }

    public void load() {
        onAdInfoUpdate();
    }

    /**
     * Does nothing here; a subclass may override it.
     */
    public void beforeShow() {
    }

    public void show(Activity activity) {
        // The activity is stored before showAdAsync runs, so the hook can read it through
        // getActivity.
        this.activity = activity;
        showAdAsync();
    }

    public void close() {
        onAdStop();
    }

    public void destroy() {
        onAdResume();
    }

    /** The page reports a click on the ad: the placement's callback hears it. */
    public void onClick() {
        // With no callback set, the click is dropped silently.
        if (config.getCallback() != null) {
            config.getCallback().onClick();
        }
    }

    /** The page reports the ad exposed: the placement's callback hears an impression. */
    public void onExpose() {
        // With no callback set, the exposure is dropped silently.
        if (config.getCallback() != null) {
            config.getCallback().onImpression();
        }
    }

    public abstract boolean isAdReady();

    protected abstract void onAdStart();

    protected abstract void onAdInfoUpdate();

    protected abstract void onAdResume();

    protected abstract void showAdAsync();

    protected abstract void onAdShow(Activity activity, AdPlacementConfig config);

    protected abstract void onAdPause(Activity activity);

    protected abstract void onAdStop();

    protected abstract void destroyAd();
}
