/*
 * Provides one shared object that forwards JSON POST requests to a single JsonRequest built from
 * the application object. getInstance creates that object lazily, and every later call reuses the
 * same requester. postJson and postJsonWithFlag replace any null listener with a placeholder
 * before delegating, so the requester always receives two non-null callbacks. fetchJson sends to a
 * caller-given URL through the encrypted path and ignores the outcome. Each public method also
 * times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * JSON请求管理器
 */
public class JsonRequestManager {
    /**
     * Volatile so a thread that sees a non-null reference also sees the fully constructed
     * requester inside it.
     */
    private static volatile JsonRequestManager instance;

    private JsonRequest requester;

    /**
     * Private so instances come only from getInstance; the requester made here is shared by every
     * request sent through the singleton.
     */
    private JsonRequestManager() {
        requester = new JsonRequest(AppBootstrap.getApplication());
    }

    /**
     * The outer null check skips locking once the instance exists, so only the first calls ever
     * contend for the class lock.
     */
    public static JsonRequestManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (JsonRequestManager.class) {
                    // Checked again under the lock: two threads that both passed the outer check
                    // would otherwise each build an instance, and one would overwrite the other.
                    if (instance == null) {
                        instance = new JsonRequestManager();
                    }
                }
            }
            return instance;
        } finally {
            // Runs in finally, so the timing check also happens on the path that returns the
            // instance.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postJson(JSONObject body, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // A null listener is swapped for a lambda that ignores the response apart from its own
        // timing check, so the requester never gets null.
        if (listener == null) {
            listener = (response) -> {
                long callStart = System.currentTimeMillis();
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1702444587427L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // Same substitution for the error side: the placeholder ignores the VolleyError.
        if (errorListener == null) {
            errorListener = (error) -> {
                long callStart = System.currentTimeMillis();
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1702444587427L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // Both listeners are non-null by this point; the elapsed time measured afterwards covers
        // only the call itself, not the request's completion.
        requester.postJson(body, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null-listener handling as postJson, but forwards to the requester's postJsonWithFlag.
     */
    public void postJsonWithFlag(JSONObject body, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (listener == null) {
            listener = (response) -> {
                long callStart = System.currentTimeMillis();
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1702444587427L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = (error) -> {
                long callStart = System.currentTimeMillis();
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1702444587427L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        requester.postJsonWithFlag(body, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the two post methods, callers cannot supply listeners: the result and any error are
     * received here and dropped.
     */
    public void fetchJson(String url, JSONObject body) {
        long startTime = System.currentTimeMillis();
        ApiCallbacks.SuccessListener<JSONObject> successListener = new ApiCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long callStart = System.currentTimeMillis();
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1702444587427L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        ApiCallbacks.ErrorListener errorListener = new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callStart = System.currentTimeMillis();
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1702444587427L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Only this method passes an explicit URL; the post methods leave the target to the
        // requester.
        requester.postEncryptedJson(url, body, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
