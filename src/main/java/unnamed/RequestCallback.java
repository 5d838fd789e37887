/*
 * A base listener whose hooks are all empty, so a subclass overrides only the ad events it cares
 * about.
 */
package unnamed;

/**
 * The events of an ad asked for from the host ad service; each does nothing unless overridden.
 */
public abstract class RequestCallback {

    public void onLoaded() {
    }

    public void onCached() {
    }

    public void onRefreshed() {
    }

    public void onBlocked() {
    }

    public void onImpression() {
    }

    public void onClick() {
    }

    public void onClosed(CacheInfo cacheInfo) {
    }

    public void onError(String msg) {
    }

    /**
     * The no-argument close forwards to onClosed(CacheInfo) with a new CacheInfo, so overriding
     * that one form catches both.
     */
    public void onClosed() {
        onClosed(new CacheInfo());
    }

    public void onAction() {
    }

    public void onPreload() {
    }

    public void onRewardAttempt() {
    }

    public void onReport(CacheInfo cacheInfo) {
    }

    public void onComplete() {
    }

    public void onSkipped() {
    }
}
