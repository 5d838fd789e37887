/*
 * Forwards every result to onSuccess, so a subclass acts on results by overriding onSuccess.
 * Cancel and error are dropped unless they are overridden.
 */
package unnamed;

/**
 * A ResultCallback whose answers do nothing unless overridden; a result counts as a success.
 */
public class DefaultResultCallback implements ResultCallback {

    @Override
    public void onResult(CallbackResult result) {
        // No check of the result picks between success and error; whatever arrives counts as a
        // success.
        onSuccess(result);
    }

    public void onSuccess(CallbackResult data) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String msg) {
    }
}
