/*
 * Receives a payment's outcome: either success or an error code with a message.
 */
package unnamed;

/**
 * The end of a payment: done, or failed with a code (1 cancelled, 2 failed, 3 other) and a hint.
 */
public interface PayResultCallback {

    void onSuccess();

    void onError(int code, String message);
}
