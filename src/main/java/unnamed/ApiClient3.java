/*
 * Sends POST requests with JSON bodies to fixed endpoints through JsonRequestFactory, building
 * each URL from a base address and an endpoint. decryptWithSecret joins the device key, getBaseUrl
 * and the endpoint through AppInfoBuilder.buildSignature. Each public method then builds its body,
 * sets the URL and listeners, and calls execute. Each method also times itself and prints the
 * elapsed milliseconds when they exceed a fixed limit. The context used by the builder is
 * inherited from NetworkRequestBase.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 extends NetworkRequestBase {
    public ApiClient3(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // Timing follows the same pattern in every method here: milliseconds are measured around
        // the work and printed only above the fixed limit.
        long now = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - now;
        if (duration > 1702444587357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String decryptWithSecret(String endpoint) {
        long startTime = System.currentTimeMillis();
        String fullUrl = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedDeviceKey(), getBaseUrl(), endpoint);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullUrl;
    }

    /**
     * Posts the key and, when given, the list as a JSON array, and hands the JSONObject response
     * straight to successListener.
     */
    public void postJsonWithList(String key, List<String> list, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = decryptWithSecret(endpoint);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // A null or empty list leaves the array field out, so for example an empty list sends
            // a body holding only the key.
            if (list != null && list.size() > 0) {
                JSONArray jsonArray = new JSONArray(list);
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        // The cast assumes build() returns a JsonRequestFactory instance, and a ClassCastException
        // would be thrown before execute if it did not.
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(context).url(url).params(requestJson).method(Request.Method.POST).successListener(successListener).errorListener(errorListener).build();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON body and passes the response to the caller as its string form rather
     * than as a JSONObject.
     */
    public void fetchRaw(ApiCallbacks.SuccessListener<String> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = decryptWithSecret(endpoint);
        JSONObject requestJson = new JSONObject();
        // The wrapper calls successListener directly, so a null successListener fails only once a
        // response arrives, not when the request is made.
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(context).url(url).params(requestJson).successListener(response -> {
            long now = System.currentTimeMillis();
            successListener.onSuccess(response.toString());
            long duration = System.currentTimeMillis() - now;
            if (duration > 1702444587357L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).errorListener(errorListener).method(Request.Method.POST).build();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postJsonWithList without a list, so the body always carries just the key field.
     */
    public void postJson(String key, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = decryptWithSecret(endpoint);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Executes right after building, and the response arrives through the listeners rather
        // than as a return value.
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(context).url(url).params(requestJson).method(Request.Method.POST).successListener(successListener).errorListener(errorListener).build();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587357L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
