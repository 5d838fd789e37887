/*
 * Runs in-app purchases: it starts payments, checks redeem codes, and queries order status,
 * purchase info, user orders and products. Each request goes through AdRequestClient with two
 * handlers: a success handler (PayCallback or one of the inner classes) and an error lambda that
 * turns the network error into an ApiError for the caller's ErrorListener. Purchase state is kept
 * both in fields and in MMKV: the expiry time, a redeemed order id, the last check time and a user
 * key. The constructor loads this state, response handlers write it back, and queryBuyInfo answers
 * from it when it can. Static helpers let the inner classes and the separate payment listeners
 * read and write this private state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps purchase state in instance fields, so one instance should serve all calls that are meant
 * to share the cached expiry and order id.
 */
public class InnerBuyManager implements FunctionInnerBuy {

    /**
     * Store and key names used by clearCache and persistExpireTime; the constructor and the inner
     * handlers decode their own names inline instead.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastCheckKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed to device-info lookups, environment checks and the WX order report.
     */
    private Application application;
    private AdRequestClient repository;

    /**
     * Sent with payment and order-list requests; it stays null until setUserId is called.
     */
    private String userId;

    /**
     * Zero means no known expiry. queryBuyInfo treats any value above zero as a cached purchase it
     * can return without a request.
     */
    private long expireTime;
    /**
     * An empty value means no code has been redeemed. A non-empty value makes redeemCode answer
     * locally, without a request.
     */
    private String cachedOrderId;
    /**
     * Time of the last successful purchase-info fetch. Zero disables the same-cycle shortcut in
     * queryBuyInfo.
     */
    private long lastCheckTime;
    /**
     * The user key read from storage at construction. No shown code assigns this field again, so
     * later comparisons are made against that loaded value.
     */
    private String cachedUserKey;


    /**
     * Builds the request client and loads the cached purchase state from MMKV, so queryBuyInfo can
     * answer before any network call.
     */
    public InnerBuyManager(Application app) {
        this.application = app;
        this.repository = new AdRequestClient(application);

        // decodeLong defaults to 0, which queryBuyInfo reads as "nothing cached". A missing string
        // may come back empty or null, and TextUtils.isEmpty handles both.
        MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.lastCheckTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedOrderId = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.cachedUserKey = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static access points such as this one let PayCallback, the pay listeners and the inner
     * handlers reach private members. Each setter returns the value it was given.
     */
    public static void reportEventTimed(InnerBuyManager manager, String orderId, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();
        manager.sendEvent(orderId, payType, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by PayCallback to pass the Application to the WX order report.
     */
    public static Application getApplication(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        Application result = manager.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets only the field. Writing the value to storage is left to the caller, as
     * TokenStateFetcher does.
     */
    public static long setLastCheckTime(InnerBuyManager manager, long time) {
        long startTime = System.currentTimeMillis();
        manager.lastCheckTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Unlike setExpireTime, this also writes the expiry and the current user key to storage
     * through persistExpireTime.
     */
    public static void updateExpireTime(InnerBuyManager manager, long time) {
        long startTime = System.currentTimeMillis();
        manager.persistExpireTime(time);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets only the field. PayStateChecker writes the value to storage itself.
     */
    public static String setCachedOrderId(InnerBuyManager manager, String orderId) {
        long startTime = System.currentTimeMillis();
        manager.cachedOrderId = orderId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orderId;
    }

    public static long getLastCheckTime(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        long result = manager.lastCheckTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Computes a fresh key each call, so it follows the current user token.
     */
    public static String getUserKey(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        String result = manager.buildUserKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes only the in-memory expiry, not the stored one.
     */
    public static long setExpireTime(InnerBuyManager manager, long time) {
        long startTime = System.currentTimeMillis();
        manager.expireTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Reports one payment outcome as an event holding the order id, pay type, result code and
     * message. The listeners call it with code 200 and an empty message on success.
     */
    private void sendEvent(String orderId, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ServiceLocator.getService(AppConfigModule.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears every key in the named store, not just the purchase keys.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();

        MmkvStore2.getStore(storeName).clearAll();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins a device-info field, the user token and the app key with no separator. For example,
     * parts "a", "bc" and "d" give "abcd", the same result as "ab", "c" and "d".
     */
    private String buildUserKey() {
        long startTime = System.currentTimeMillis();

        String key = AppInfoBuilder.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +
                AppBootstrap.getUserToken() +
                AppBootstrap.getConfig().getAppKey();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Keeps the field and the store in step. It also stores the current user key, so a later user
     * change can be detected against this write.
     */
    private void persistExpireTime(long time) {
        long startTime = System.currentTimeMillis();

        this.expireTime = time;
        MMKV store = MmkvStore2.getStore(storeName);
        store.encode(expireKey, time);
        store.encode(userIdKey, buildUserKey());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pays with method 1, using the activity that is currently on top.
     */
    @Override
    public void payWithTopActivity(OrderParams params, BooleanCallback<PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        pay(ActivityUtils.getTopActivity(), 1, params, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the method, then posts the order. A successful response goes to PayCallback, which
     * drives the method-specific flow; it receives the checked method as its pay type and the
     * activity for method 2. errorListener is called directly, so it must not be null.
     */
    @Override
    public void pay(Activity activity, int method, OrderParams params, BooleanCallback<PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Only pay methods 0, 1 and 2 are accepted; 0 falls back to 1.
        if (method != 0 && method != 1 && method != 2) {
            errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586858L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        if (method == 0) {
            method = 1;
        }

        // The lambda handles only transport errors. The PayCallback receives any parsed response,
        // even a null one.
        repository.postWithFullParams(userId, params.getProductId(), params.getProductName(), method, params.getExtra(),
                new PayCallback(this, errorListener, method, callback, activity), error -> {
            long lambdaStart = System.currentTimeMillis();
            // The error is logged as an SDK event before it is passed on, so failures are recorded
            // even if the listener throws.
            ApiError apiError = ApiError.fromVolleyError(error);
            AdLogger.logSdkEvent(apiError.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiError.getMessage());
            errorListener.onError(apiError);
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586858L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Buys through the auth route. The environment check runs first, and an unsupported
     * environment fails with code -1 without sending any request.
     */
    @Override
    public void payWithAuth(OrderParams params, BooleanCallback<PayResult> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (!AppEnvironment.isSupported(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586858L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // The literal 2 is sent as the count argument. AuthPayHandler handles the response and
        // persists the returned expiry.
        repository.postWithKeyAndCount(userId, params.getProductId(), 2, new AuthPayHandler(callback, errorListener), error -> {
            long lambdaStart = System.currentTimeMillis();
            errorListener.onError(ApiError.fromVolleyError(error));
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586858L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a redeem code against the server, unless a code is already cached. An empty orderId
     * fails with -1, and that error is skipped when errorListener is null; the later paths call
     * both listeners without a null check.
     */
    @Override
    public void redeemCode(String orderId, BooleanCallback<String> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(orderId)) {
            if (errorListener != null) {
                errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586858L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // Once any code is cached, only that same code succeeds, and it does so locally. Any other
        // code gets error 2 and no request is sent. Code 2 is also the code PayStateChecker
        // reports for server state 2.
        if (!TextUtils.isEmpty(cachedOrderId)) {
            if (cachedOrderId.equals(orderId)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorListener.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586858L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // On success, PayStateChecker maps the server state to a result and caches the code when
        // the state is 1.
        PayStateChecker checker = new PayStateChecker(orderId, callback, errorListener);
        repository.postWithKey(orderId, checker, error -> {
            long lambdaStart = System.currentTimeMillis();
            // Transport failures here are reported as code 500 carrying the raw error message, not
            // through ApiError.fromVolleyError as in the other requests.
            errorListener.onError(new ApiError(500, error.getMessage()));
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586858L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the token and passes the response to LoginTokenProcessor, which maps it to an
     * OrderStatus.
     */
    @Override
    public void queryOrderStatus(String token, BooleanCallback<OrderStatus> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        LoginTokenProcessor processor = new LoginTokenProcessor(callback, errorListener);
        repository.postWithOptionalKey(token, processor, error -> {
            long lambdaStart = System.currentTimeMillis();
            errorListener.onError(ApiError.fromVolleyError(error));
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586857L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers from cache when possible and otherwise fetches. Even a failed fetch reaches the
     * callback, as an empty BuyInfo, so this method never reports an error.
     */
    @Override
    public void queryBuyInfo(BooleanCallback<BuyInfo> callback) {
        long startTime = System.currentTimeMillis();
        // The cache was written for another user key, so it is dropped.
        if (!TextUtils.isEmpty(cachedUserKey) && !buildUserKey().equals(cachedUserKey)) {
            clearCache();
            expireTime = 0L;
            cachedOrderId = "";
            lastCheckTime = 0L;
        }
        // A positive expiry is returned straight away, with the cached order id and no request.
        if (expireTime > 0L) {
            BuyInfo info = new BuyInfo();
            info.setExpireTime(expireTime);
            info.setOrderId(cachedOrderId);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586858L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (lastCheckTime > 0L && ClockSync.isSameCycle(System.currentTimeMillis(), lastCheckTime)) {
            BuyInfo info = new BuyInfo();
            info.setExpireTime(expireTime);
            info.setOrderId(cachedOrderId);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586858L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // TokenStateFetcher updates the fields and the store before it invokes the callback.
            TokenStateFetcher fetcher = new TokenStateFetcher(callback);
            repository.postWithoutBody(fetcher, error -> {
                long lambdaStart = System.currentTimeMillis();
                // A failed fetch returns "no purchase" through onSuccess, and the cached fields
                // are left unchanged.
                BuyInfo info = new BuyInfo();
                info.setExpireTime(0L);
                info.setOrderId("");
                callback.onSuccess(info);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1702444586857L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586858L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Must be called before the pay and order-list requests, because they read userId when they
     * are sent.
     */
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lists the user's orders. A response without the expected array fails with -1, so the
     * callback only ever gets a non-null array.
     */
    @Override
    public void queryUserOrders(BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        repository.postOptionalKeyOnly(userId, response -> {
            long lambdaStart = System.currentTimeMillis();
            // optJSONArray returns null when the field is missing or is not an array, and both
            // cases go to the error branch.
            JSONArray list = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (list != null) {
                callback.onSuccess(list);
            } else {
                errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586858L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long lambdaStart = System.currentTimeMillis();
            errorListener.onError(ApiError.fromVolleyError(error));
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586858L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null filter asks for the product list without a key.
     */
    @Override
    public void queryAllProducts(BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        queryProducts(null, callback, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same response handling as queryUserOrders: the array is read from one field, and a missing
     * array becomes error -1.
     */
    @Override
    public void queryProducts(String param, BooleanCallback<JSONArray> callback, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        repository.postWithOptionalKeyB(param, response -> {
            long lambdaStart = System.currentTimeMillis();
            JSONArray list = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (list != null) {
                callback.onSuccess(list);
            } else {
                errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586858L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long lambdaStart = System.currentTimeMillis();
            errorListener.onError(ApiError.fromVolleyError(error));
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1702444586858L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586858L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the payWithAuth response. It persists the returned expiry, decodes and saves the
     * auth token, and reports the order id.
     */
    class AuthPayHandler implements ApiCallbacks.SuccessListener {
        private final BooleanCallback<PayResult> successCallback;
        private final ErrorListener errorListener;

        public AuthPayHandler(BooleanCallback<PayResult> successCallback, ErrorListener errorListener) {
            this.successCallback = successCallback;
            this.errorListener = errorListener;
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
         * A null response fails with -1. Missing fields come back from org.json as an empty string
         * or 0.
         */
        public void handleResponse(JSONObject response) {

            long startTime = System.currentTimeMillis();
            if (response == null) {
                errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586856L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            String authJson = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long expires = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Runs before decoding, so the returned expiry is saved to the fields and the store
            // even if decoding or saving the token throws below.
            updateExpireTime(InnerBuyManager.this, expires);
            try {
                // Any exception from decoding or saving leads to error -1, and no PayResult is
                // sent.
                String authInfo = CipherUtil.decode(authJson);
                ServiceLocator.getService(AuthHandler.class).saveAuthToken(AppBootstrap.getApplication(), authInfo);
                PayResult success = new PayResult();
                success.setOrderId(orderId);
                successCallback.onSuccess(success);
            } catch (Exception e) {
                e.printStackTrace();
                errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586856L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles the purchase-info fetch: it updates the cached fields, writes them to MMKV and
     * returns them as a BuyInfo.
     */
    class TokenStateFetcher implements ApiCallbacks.SuccessListener {
        private final BooleanCallback successCallback;

        public TokenStateFetcher(BooleanCallback successCallback) {
            this.successCallback = successCallback;
        }

        @Override
        public void onSuccess(Object obj) {
            long startTime = System.currentTimeMillis();
            handleResponse((JSONObject) obj);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Missing fields come back as 0 and "", which queryBuyInfo reads as no purchase.
         */
        public void handleResponse(JSONObject response) {
            long startTime = System.currentTimeMillis();
            String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A response order id equal to this decoded value is stored and returned as an empty
            // string.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(orderId)) {
                orderId = "";
            }
            BuyInfo result = new BuyInfo();
            result.setExpireTime(expireTime);
            result.setOrderId(orderId);

            // The fields are set before the store write, because the last check time written below
            // is read back through getLastCheckTime.
            setExpireTime(InnerBuyManager.this, expireTime);
            setCachedOrderId(InnerBuyManager.this, orderId);
            setLastCheckTime(InnerBuyManager.this, System.currentTimeMillis());

            // Writes expiry, order id, check time and the current user key. The constructor
            // reloads these on the next start.
            MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyManager.getLastCheckTime(InnerBuyManager.this));
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserKey(InnerBuyManager.this));

            successCallback.onSuccess(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps the order-status response into an OrderStatus with fastjson.
     */
    class LoginTokenProcessor implements ApiCallbacks.SuccessListener {
        private final BooleanCallback<OrderStatus> callback;

        private final ErrorListener errorListener;

        public LoginTokenProcessor(BooleanCallback<OrderStatus> callback, ErrorListener errorListener) {
            this.callback = callback;
            this.errorListener = errorListener;
        }

        @Override
        public void onSuccess(Object obj) {
            long startTime = System.currentTimeMillis();
            handleResponse((JSONObject) obj);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void handleResponse(JSONObject response) {
            long startTime = System.currentTimeMillis();
            // The whole JSON is converted back to a string and parsed by field name. A null result
            // becomes error -1.
            OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
            if (status != null) {
                callback.onSuccess(status);
            } else {
                errorListener.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps the redeem check's state field to one result, and caches the code on success.
     */
    class PayStateChecker implements ApiCallbacks.SuccessListener {
        private final String orderId;
        private final BooleanCallback callback;
        private final ErrorListener errorListener;

        public PayStateChecker(String orderId, BooleanCallback callback, ErrorListener errorListener) {
            this.orderId = orderId;
            this.callback = callback;
            this.errorListener = errorListener;
        }

        @Override
        public void onSuccess(Object obj) {
            long startTime = System.currentTimeMillis();
            handleResponse((JSONObject) obj);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void handleResponse(JSONObject response) {
            long startTime = System.currentTimeMillis();
            // optInt gives 0 when the field is missing, which lands in the default branch.
            int state = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            switch (state) {
                case 1:
                    // The code is cached in the field and in MMKV. Later redeemCode calls then
                    // succeed for this code without a request.
                    setCachedOrderId(InnerBuyManager.this, orderId);
                    MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
                    callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    errorListener.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    break;
                case 3:
                    errorListener.onError(new ApiError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    break;
                // Any state other than 1, 2 or 3 fails with code 0.
                default:
                    errorListener.onError(new ApiError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
