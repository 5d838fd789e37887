/*
 * Sends configuration requests through the request helper inherited from NetworkRequestBase. Each
 * call hands the caller's success and error listeners to that helper, picks the HTTP method and
 * executes it. The two fetch methods build their URL by passing a decoded string through
 * encryptWithSecret, and differ only in GET versus POST. postJson instead takes a URL and JSON
 * body from the caller. getBaseUrl fills the base class hook with a decoded string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class ConfigFetcher extends NetworkRequestBase {

    private final String url;

    public ConfigFetcher(Context context) {
        super(context);
        this.url = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The URL is rebuilt on every call, then the builder runs in a fixed order: URL, listeners,
     * method, build, execute. The method returns nothing, so the response or error reaches the
     * caller only through the two listeners.
     */
    public void fetchConfig(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String baseUrl = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createRequestHelper().setUrl(baseUrl)
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(Request.Method.GET)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base URL is decoded again on every call rather than cached in a field.
     */
    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * Follows the same flow as fetchConfig but sends POST. No setBody call is made, so the request
     * carries no explicit body.
     */
    public void fetchConfigAlt(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String baseUrl = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createRequestHelper().setUrl(baseUrl)
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Posts a JSON body to the given URL and hands the answer (or the error) to the caller. */
    public void postJson(String url, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> listener,
                         ApiCallbacks.ErrorListener errorListener) {
        // The URL is used exactly as given, with no encryptWithSecret step, unlike the two fetch
        // methods.
        createRequestHelper().setUrl(url)
                .setBody(body)
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
    }
}
