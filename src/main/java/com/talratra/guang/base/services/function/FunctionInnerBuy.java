/*
 * Callers build an OrderParams and start one of the pay methods, and results come back through a
 * BooleanCallback typed with the result bean. Failures go to a separate ErrorListener, except in
 * queryBuyInfo, which takes none. The nested classes only hold data: OrderParams is filled at
 * construction, while PayResult and BuyInfo are filled through setters.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.BooleanCallback;
import unnamed.ErrorListener;

/** The in-app purchase service: products, orders, payment and the membership expiry. */
public interface FunctionInnerBuy {

    /**
     * Unlike pay, this variant receives no Activity argument.
     */
    void payWithTopActivity(OrderParams params, BooleanCallback<PayResult> callback, ErrorListener errorListener);

    /**
     * method is a bare int selector; this interface defines no constants for it.
     */
    void pay(Activity activity, int method, OrderParams params, BooleanCallback<PayResult> callback, ErrorListener errorListener);

    void payWithAuth(OrderParams params, BooleanCallback<PayResult> callback, ErrorListener errorListener);

    void redeemCode(String orderId, BooleanCallback<String> callback, ErrorListener errorListener);

    void queryOrderStatus(String token, BooleanCallback<OrderStatus> callback, ErrorListener errorListener);

    void queryBuyInfo(BooleanCallback<BuyInfo> callback);

    void setUserId(String userId);

    String getUserId();

    /**
     * Order and product lists come back as a raw JSONArray, leaving parsing to the callback.
     */
    void queryUserOrders(BooleanCallback<JSONArray> callback, ErrorListener errorListener);

    void queryAllProducts(BooleanCallback<JSONArray> callback, ErrorListener errorListener);

    /**
     * Narrows the product query by a caller-given string, whose format is not defined here.
     */
    void queryProducts(String param, BooleanCallback<JSONArray> callback, ErrorListener errorListener);

    /** What to order: the product, its name and extra page data. */
    class OrderParams {
        /**
         * Only the constructor writes these fields; there are getters but no setters.
         */
        private String productId;
        private String productName;
        private String extra;

        public OrderParams(String productId, String productName, String extra) {
            this.productId = productId;
            this.productName = productName;
            this.extra = extra;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getExtra() {
            return extra;
        }
    }

    /**
     * Result holder whose only content is the order id, set after construction.
     */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** The membership: its expiry (0 when not bought) and the order that bought it. */
    class BuyInfo {
        /**
         * BuyInfo only stores values; nothing here compares expireTime with the clock.
         */
        private long expireTime;
        private String orderId;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state as the server gives it (parsed by fastjson). */
    class OrderStatus {
    }
}
