package unnamed;

/** The outcome of an Alipay payment. */
public interface PayCallback2 {
    void onSuccess();

    void onError(int code, String message);
}
