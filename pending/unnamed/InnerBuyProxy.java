package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyProxy extends AppContextHolder implements InnerBuyConfig {

    private InnerBuyManager service;

    @Override
    public void getCommodityList(BooleanCallback<FunctionInnerBuy.CommodityResult> callback) {
        long startTime = System.currentTimeMillis();
        service.getCommodityList(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrderList(@FunctionInnerBuy.CommodityType String commodityType, BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.fetchOrderList(commodityType, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(String commodityId, BooleanCallback<String> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.createOrder(commodityId, callback, errorListener);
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
        String userId = service.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void fetchProducts(BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.fetchProducts(callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int reqCode, FunctionInnerBuy.Product product, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.startPurchase(activity, reqCode, product, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestPayment(FunctionInnerBuy.Product product, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.requestPayment(product, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        service = new InnerBuyManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(FunctionInnerBuy.Product product, BooleanCallback<FunctionInnerBuy.PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.pay(product, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, BooleanCallback<FunctionInnerBuy.OrderStatus> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.queryOrderStatus(orderId, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOwnedCommodities(BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        service.fetchOwnedCommodities(callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586848L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
