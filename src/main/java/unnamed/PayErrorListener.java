/*
 * Receives the result of the pay-type-2 flow and forwards it to the caller of pay. On failure it
 * passes on the flow's code and message. On success it persists the expiry, returns the order id
 * and reports code 200.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayErrorListener implements PayResultCallback {

    public final PayCallback owner;
    public final String orderId;

    public PayErrorListener(PayCallback owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onError(int code, String message) {
        long startTime = System.currentTimeMillis();
        // The error keeps the flow's own code, and it is also sent as an event together with the
        // order id and pay type.
        AdLogger.logSdkEvent(code, message);
        owner.errorListener.onError(new ApiError(code, message));
        InnerBuyManager.reportEventTimed(owner.manager, orderId, owner.payType, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        // The expiry is persisted before the callback runs, so buy-info queries made from the
        // callback already see it.
        InnerBuyManager.updateExpireTime(owner.manager, owner.expireTime);
        AdLogger.logEvent(orderId);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(orderId);
        owner.successCallback.onSuccess(result);
        InnerBuyManager.reportEventTimed(owner.manager, orderId, owner.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
