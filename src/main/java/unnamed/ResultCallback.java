/*
 * Callback contract with three outcomes: a result, a cancellation, or an error message.
 */
package unnamed;

/**
 * 用于回调结果的
 */
public interface ResultCallback {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    void onResult(CallbackResult result);
    void onCancel();
    void onError(String msg);
}
