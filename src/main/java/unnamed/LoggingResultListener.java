/*
 * Gives callers of ResultListener2 an implementation that accepts progress, start, error and
 * completion events and does nothing with them.
 */
package unnamed;

// Listener that ignores all callbacks.
public class LoggingResultListener implements ResultListener2 {
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStart(String message) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onComplete() {
    }
}
