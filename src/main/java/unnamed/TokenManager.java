/*
 * Keeps one shared TokenManager that obtains, stores and times a token through server calls and a
 * key-value store. requestToken posts a request, and on success storeToken redeems the value it is
 * given through the purchase service. Only after that succeeds does it save the value under
 * tokenKey. refreshToken posts a refresh body and records the current elapsedRealtime under
 * timestampKey, which remainingSeconds later reads to count down a timeout window. Every outcome
 * reaches the caller through a Listener2.onResult callback, which may be null. Each method times
 * its own work and prints the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * Singleton to store and refresh tokens.
 */
public class TokenManager {

    /**
     * Both keys are resolved once at class initialization. tokenKey is shared by storeToken and
     * getToken, and timestampKey by refreshToken and remainingSeconds, so writers and readers must
     * use the same store name and key.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used as the error branch of requestToken; it only forwards to dispatchError, so failures
     * from both request paths are reported the same way.
     */
    private void reportFailure(ConfigApi.Listener2 callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        dispatchError(error, callback);
        long duration = System.currentTimeMillis() - startTime;
        // The timing block prints only when the elapsed milliseconds exceed the fixed threshold.
        // It does not affect the result.
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which happens on
     * the first getInstance call. JVM class initialization makes that construction happen exactly
     * once, even across threads.
     */
    public static final class InstanceHolder {
        private static final TokenManager INSTANCE = new TokenManager();

        private InstanceHolder() {
        }

        public static TokenManager getInstance() {
            long startTime = System.currentTimeMillis();
            TokenManager instance = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587432L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the outer class can be loaded without creating the instance.
     */
    public static TokenManager getInstance() {
        long startTime = System.currentTimeMillis();
        TokenManager instance = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A private constructor keeps the holder's INSTANCE as the only way to get an object.
     */
    private TokenManager() {
    }

    /**
     * The value is persisted only on a successful redeem, so a failed redeem leaves any previously
     * stored token in place. parameters is passed unchanged to the success callback.
     */
    private void storeToken(String token, ConfigApi.Listener2 callback, JSONObject parameters) {
        long startTime = System.currentTimeMillis();
        AppBootstrap.getInnerBuyService().redeemCode(token, new BooleanCallback() {
            public void onSuccessString(String resp) {
                long startTime = System.currentTimeMillis();
                // The write happens before the callback runs, so a callback that calls getToken
                // already sees the new value.
                MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, token);
                if (callback != null) {
                    callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), parameters);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587431L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                // The raw result is cast to String; a non-String result would throw
                // ClassCastException here.
                onSuccessString((String) o);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587431L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(ApiError e) {
                long startTime = System.currentTimeMillis();
                if (callback != null) {
                    // The error code becomes text through string concatenation, and an empty
                    // JSONObject stands in for the response data.
                    callback.onResult(false, e.getCode() + "", e.getMessage(), new JSONObject());
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587431L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchError(VolleyError error, ConfigApi.Listener2 callback) {
        long startTime = System.currentTimeMillis();
        // These defaults are reported for any error that is not a YGServerError, for example a
        // network timeout. Only server errors override the code and message.
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError yError = (YGServerError) error;
            errorCode = yError.getErrorCode() + "";
            errorMsg = yError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, errorCode, errorMsg, new JSONObject());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Seconds left until tokenTimeout seconds have passed since the last refresh; 0 if none is stored.
    private long remainingSeconds(long tokenTimeout) {
        long startTime = System.currentTimeMillis();
        long result;
        // A non-positive timeout is replaced by 60 seconds, so a value of 0 still gives a working
        // window.
        if (tokenTimeout <= 0) {
            tokenTimeout = 60;
        }
        long lastUpdate = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0);
        // A stored 0 means refreshToken has never succeeded, so no time remains.
        if (lastUpdate == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587432L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // elapsedRealtime counts from device boot, so after a reboot the stored value can exceed
        // now. In that case spent is not positive and the method returns 0.
        long now = SystemClock.elapsedRealtime();
        long spent = now - lastUpdate;
        if (spent <= 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587432L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Example: with a 60 s timeout and spent = 45,200 ms, (60,000 − 45,200) / 1000 = 14.8, and
        // ceil gives 15.
        double seconds = (tokenTimeout * 1000.0 - spent) / 1000.0;
        result = (long) Math.ceil(seconds);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With spent = 70,000 ms, the result is ceil(−10.0) = −10, which is clamped to 0. An
        // expired window therefore never reports negative time.
        return result >= 0 ? result : 0;
    }

    /**
     * Error branch of refreshToken; behaves the same as reportFailure.
     */
    private void handleFailure(ConfigApi.Listener2 callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        dispatchError(error, callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        // Returns "" when no token has been stored, which is what hasToken tests for.
        String token = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public void requestToken(String tokenUrl, String encodeSettings, ConfigApi.Listener2 callback) {
        long startTime = System.currentTimeMillis();
        ServerApi api = new ServerApi(AppBootstrap.getApplication());
        // The success lambda passes tokenUrl as storeToken's token argument and the server
        // response as parameters.
        api.postJsonPair(tokenUrl, encodeSettings, response -> storeToken(tokenUrl, callback, response), error -> reportFailure(callback, error));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasToken() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either counts as no token.
        boolean result = !TextUtils.isEmpty(getToken());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void refreshToken(String refreshBody, ConfigApi.Listener2 callback) {
        long startTime = System.currentTimeMillis();
        ServerApi api = new ServerApi(AppBootstrap.getApplication());
        api.postJsonRequest(refreshBody, response -> {
            long callbackStartTime = System.currentTimeMillis();
            // The timestamp is recorded before the callback runs, so a callback that calls
            // getRemainingTime sees a full window of about 60 s.
            MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
            long callbackDuration = System.currentTimeMillis() - callbackStartTime;
            if (callbackDuration > 1702444587432L) {
                System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> handleFailure(callback, error));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        // Always uses a 60-second window, regardless of any other timeout configured elsewhere.
        long result = remainingSeconds(60);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587432L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
