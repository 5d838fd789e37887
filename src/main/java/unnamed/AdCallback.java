/*
 * Adapts RequestCallback's events to hooks that do nothing by default, so a subclass overrides
 * only the ones it needs.
 */
package unnamed;

/**
 * The events of a web-page ad component (ComponentHolder): the host ad service's RequestCallback under the
 * names ComponentHolder overrides. The service's impression, close and error reach onDisplayed, onClosed and
 * onError (the message as the info's label); ComponentHolder's other six are matched to none of the
 * service's events and do nothing unless overridden. ReportManager hears the load as onSuccess (onLoaded) or
 * onFailure (the error's message).
 */
public abstract class AdCallback extends RequestCallback {

    @Override
    public void onImpression() {
        onDisplayed();
    }

    @Override
    public void onClosed(CacheInfo cacheInfo) {
        // The CacheInfo is dropped, so the no-argument onClosed gets no details.
        onClosed();
    }

    @Override
    public void onError(String msg) {
        // The error reaches onError(CacheInfo) first, with code 0 and the text, and then onFailure
        // with the same text; onError("timeout") calls both in that order.
        onError(new CacheInfo(0, msg));
        onFailure(msg);
    }

    @Override
    public void onLoaded() {
        onSuccess();
    }

    public void onSuccess() {
    }

    public void onFailure(String msg) {
    }

    public void onDisplayed() {
    }

    public void onClosed() {
    }

    public void onError(CacheInfo cacheInfo) {
    }

    public void onCancelled() {
    }

    public void onStarted() {
    }

    public void onDismissed() {
    }

    public void onReloadNeeded() {
    }

    public void onPaused() {
    }

    public void onMessage(String message) {
    }
}
