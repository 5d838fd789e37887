package unnamed;

/**
 * Holds the callback of the WeChat payment under way: WechatPayHelper.startPay sets it and tells it the result.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private ResultCallback2 callback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public ResultCallback2 getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback2 callback) {
        this.callback = callback;
    }
}
