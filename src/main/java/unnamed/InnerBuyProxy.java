/*
 * Forwards each in-app purchase call to an InnerBuyManager kept in a field, and times every call
 * with the wall clock. The manager is created only in setApplication, so that method must run
 * first. Until then the field is null, and any other method throws NullPointerException. Each
 * method records a start time, delegates, and prints the elapsed milliseconds with a decoded
 * suffix only when they exceed a fixed constant. Results reach the caller through the passed
 * callbacks and listeners; only getUserId returns a value directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyProxy extends AppContextHolder implements InnerBuyConfig {

    /**
     * Null until setApplication runs, and replaced by a new manager on each later setApplication
     * call.
     */
    private InnerBuyManager service;

    @Override
    public void queryBuyInfo(BooleanCallback<FunctionInnerBuy.BuyInfo> callback) {
        // The measured span ends when the manager's method returns, so it does not include any
        // callback delivered afterwards.
        long startTime = System.currentTimeMillis();
        service.queryBuyInfo(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print happens only when elapsed exceeds this constant. A call taking 250 ms gives
        // elapsed 250, which is below it, so nothing is printed.
        if (elapsed > 1702444586848L){
            // The message is the elapsed count followed by a decoded string; every method in this
            // class repeats the same check and message.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(String commodityType, BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.queryProducts(commodityType, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void redeemCode(String commodityId, BooleanCallback<String> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.redeemCode(commodityId, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        service.setUserId(userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The user id is held in a local so it can be returned after the timing check.
        String userId = service.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryAllProducts(BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.queryAllProducts(callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int reqCode, FunctionInnerBuy.OrderParams product, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Unlike payWithAuth and payWithTopActivity, this variant hands the manager a
        // caller-supplied Activity and request code.
        service.pay(activity, reqCode, product, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithAuth(FunctionInnerBuy.OrderParams product, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.payWithAuth(product, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The base holder receives the application first, then a new manager is built from the
        // same application. The other methods have a manager to call only after this step.
        super.setApplication(application);
        service = new InnerBuyManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithTopActivity(FunctionInnerBuy.OrderParams product, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.payWithTopActivity(product, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, BooleanCallback<FunctionInnerBuy.OrderStatus> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The order id is passed on without any check here, so null or empty ids are handled by
        // the manager.
        service.queryOrderStatus(orderId, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryUserOrders(BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.queryUserOrders(callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
