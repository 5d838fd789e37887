/*
 * Sends JSON parameters as a POST request through the request helper from NetworkRequestBase, and
 * reports the outcome through separate success and error callbacks.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class BaseRequestSender extends NetworkRequestBase {

    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    //构造函数
    public BaseRequestSender(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void requestData(int method, String baseUrl, String path, String baseCryptKey, String requestBody, 
                           ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        // 空实现
    }

    public void sendRequest(@NonNull JSONObject requestParams, ApiCallbacks.SuccessListener<JSONObject> successListener,
           ApiCallbacks.ErrorListener errorListener) {
        // The target URL is not a constant; it is the result of encryptWithKey applied to two
        // fixed strings and is computed again on each call.
        String applySecret = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // All settings are chained before build, and execute starts the request; the caller learns
        // the outcome only through the two listeners.
        createRequestHelper().setUrl(applySecret)
                .setBody(requestParams)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryCount(3)
                .build()
                .execute();
    }
}
