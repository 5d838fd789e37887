/*
 * Handles the server response to a pay order and starts the payment flow for the chosen pay type.
 * It keeps the returned expiry in expireTime until one of its result listeners gets a result. On a
 * successful result that listener persists the expiry, builds the PayResult, calls the caller's
 * callback and sends an event.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayCallback implements ApiCallbacks.SuccessListener {
    public final InnerBuyManager manager;

    public final ErrorListener errorListener;

    public final int payType;
    public final BooleanCallback successCallback;

    public final Activity activity;

    /**
     * Set in handleResponse and read by the listeners when payment succeeds. It is not persisted
     * here.
     */
    long expireTime;

    public PayCallback(InnerBuyManager manager, ErrorListener errorListener, int payType, BooleanCallback successCallback, Activity activity) {
        this.manager = manager;
        this.errorListener = errorListener;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object obj) {
        long startTime = System.currentTimeMillis();

        handleResponse((JSONObject) obj);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The expiry is saved before the flow starts, so the listener can use it later.
     */
    public void handleResponse(JSONObject response) {

        long startTime = System.currentTimeMillis();
        if (response == null) {
            errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586856L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        String outTradeNo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String body = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expire = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.expireTime = expire;
        try {
            String authString = CipherUtil.decode(body);
            // Pay type 1 hands the decoded string to WxModule.reportOrder; pay type 2 starts the
            // AuthHandler flow with the activity. pay only sends 1 or 2, so no other branch is
            // needed.
            if (payType == 1) {
                WxModule reportSource = ServiceLocator.getService(WxModule.class);
                reportSource.reportOrder(InnerBuyManager.getApplication(manager), authString, new PaySuccessListener(this, outTradeNo));
            } else if (payType == 2) {
                AuthHandler authHandler = ServiceLocator.getService(AuthHandler.class);
                authHandler.startAuthFlow(activity, authString, outTradeNo, new PayErrorListener(this, outTradeNo));
            }
        } catch (Exception e) {
            AdLogger.logSdkEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586856L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
