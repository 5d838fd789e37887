/*
 * Keeps, in one process-wide instance, the callback of the payment in progress.
 */
package unnamed;

/**
 * Holds the callback of the WeChat payment under way: WechatPayHelper.startPay sets it and tells it the result.
 */
public class PayManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final PayManager INSTANCE = new PayManager();

    /**
     * There is a single slot, so each setCallback replaces the one before it. It is null until it
     * is first set.
     */
    private WechatPayCallback callback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public WechatPayCallback getCallback() {
        return callback;
    }

    public void setCallback(WechatPayCallback callback) {
        this.callback = callback;
    }
}
