/*
 * One callback method carries both the outcome flag and the error text.
 */
package unnamed;

/** Receives whether UserConfigManager.submitLogin went through, with the error message when it did not. */
public interface LoginResultCallback {
    void onResult(boolean success, String message);
}
