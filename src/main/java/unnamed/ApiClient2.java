/*
 * Supplies a NetworkRequestBase subclass with its secret key and base address, and sends one kind
 * of JSON POST through the inherited request builder. getSecretKey chooses between two decoded
 * strings based on the privacy state from AppBootstrap. requestJson decrypts an endpoint with the
 * inherited decryptWithSecret, wraps the caller's parameter in a one-field JSON body and hands
 * both listeners to the built request. Each method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * API客户端
 */
public class ApiClient2 extends NetworkRequestBase {
    public ApiClient2(Context context) {
        super(context);
    }

    /**
     * 按隐私状态返回对应的值
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // Only a privacy state of exactly 0 takes this branch; every other value, negative ones
        // included, falls through to the second key below.
        if (AppBootstrap.getPrivacyState() == 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587358L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587358L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * 请求基础地址
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587358L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * 发送请求
     */
    public void requestJson(String param, final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The endpoint is decoded and then run through the inherited decryptWithSecret before it
        // is used as the request URL.
        String apiUrl = decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    param);

            JsonApiRequest.ApiRequestBuilder requestHelper = createRequestHelper();
            requestHelper
                    .setUrl(apiUrl)
                    .setJsonObject(jsonObject)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Any exception from building the body or the request is printed and swallowed, so the
            // caller gets no exception from this method.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587358L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
