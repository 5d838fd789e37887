/*
 * Builds JSON request bodies and sends them through the request helper inherited from
 * NetworkRequestBase, each with a 15 second timeout and one retry. postJson wraps the caller's
 * params under a single key, postJsonWithFlag adds a true flag beside them, and postEncryptedJson
 * sends an object name plus params encoded by CipherUtil. Every body is logged under storeKey
 * before it is sent, and getBaseUrl supplies the base address to the parent class.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends NetworkRequestBase {

    /**
     * Log tag shared by all three post methods.
     */
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequest(Context context) {
        super(context);
    }

    public void postJson(JSONObject params, ApiCallbacks.SuccessListener<JSONObject> successlistener, ApiCallbacks.ErrorListener erroListener) {
        long mmStart = System.currentTimeMillis();
        String url = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        // A JSONException is only printed; the request is still sent with whatever the body holds
        // by then.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.debugChunked(storeKey, JsonHelper.formatJson(body.toString()));
        int READ_TIME_OUT = 15000;
        // Under Volley's policy the first attempt times out at 15000 ms and one retry is allowed;
        // the 1.0 multiplier adds the current timeout to itself, so the retry waits up to 30000
        // ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(READ_TIME_OUT, 1, 1.0F);
        // The helper is configured fully before build() and execute() sends it; method code 1 and
        // the listeners are passed straight through.
        createRequestHelper().setUrl(url).setBody(body).setRetryPolicy(retryPolicy).setSuccessListener(successlistener).setErrorListener(erroListener).setMethod(1).build().execute();
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587427L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long mmStart = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587427L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }


    public void postEncryptedJson(String objName, JSONObject params, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener erroListener) {
        long mmStart = System.currentTimeMillis();
        String url = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), objName);
            // With null params the body carries only objName, and neither the encoded field nor
            // the flag is added.
            if (params != null) {
                String encrypedParams = CipherUtil.encode(params.toString());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypedParams);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        // Logs a readable copy of objName and the plain params, not the encoded body that is
        // actually sent, and only in debug mode.
        if (AppBootstrap.isDebugMode() && params != null) {
            try {
                JSONObject printBody = new JSONObject();
                printBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), objName);
                printBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                AppLogger.debugChunked(storeKey, JsonHelper.formatJson(printBody.toString()));
            } catch (Exception e) {
                // ignore
            }
        }
        int READ_TIME_OUT = 15000;
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(READ_TIME_OUT, 1, 1.0F);
        createRequestHelper().setUrl(url).setBody(body).setRetryPolicy(retryPolicy).setSuccessListener(successListener).setErrorListener(erroListener).setMethod(1).build().execute();
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587427L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void postJsonWithFlag(JSONObject params, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener erroListener) {
        long mmStart = System.currentTimeMillis();
        String url = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            // Same as postJson but with a boolean true placed before params in the body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.debugChunked(storeKey, JsonHelper.formatJson(body.toString()));
        int READ_TIME_OUT = 15000;
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(READ_TIME_OUT, 1, 1.0F);
        createRequestHelper().setUrl(url).setBody(body).setRetryPolicy(retryPolicy).setSuccessListener(successListener).setErrorListener(erroListener).setMethod(1).build().execute();
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587427L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
