/*
 * Reports events and requests banner and close actions by POSTing to endpoints whose URLs come
 * from decryptWithKey. That override feeds AppInfoBuilder.getTypedValue(), this class's
 * getBaseUrl() and one path key into AppInfoBuilder.buildSignature. reportEvent sends a four-field
 * JSON object and reportBatch sends a JSON array built from a map. requestBanner and requestClose
 * send a null body. Every call passes the caller's listeners to the request helper, so results
 * come back only through them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter7 extends NetworkRequestBase {
    /**
     * These path keys are decoded once, when the class loads, and are shared by all instances.
     * Each one is handed to decryptWithKey to form one endpoint URL.
     */
    private static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String bannerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String closeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public EventReporter7(Context context) {
        super(context);
    }

    /**
     * Any of the four strings may be null. With org.json, putting a null value removes that key,
     * so the field is simply absent from the body.
     */
    public void reportEvent(String action, String category, String label, String value,
                            ApiCallbacks.SuccessListener<JSONObject> listener,
                            ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    action
            );
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    category
            );
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    label
            );
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value
            );
        } catch (Exception e) {
            // A failure while filling the body is only printed. The request below is still sent
            // with whatever fields were added before the failure.
            e.printStackTrace();
        }
        createRequestHelper().setUrl(decryptWithKey(reportKey))
                .setBody(requestBody)
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * decryptWithKey reads this for every endpoint, so changing the returned value moves all four
     * requests at once.
     */
    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the result of AppInfoBuilder.buildSignature for the typed value, the base URL and
     * the given key. Every request method in this class uses that result directly as its URL.
     */
    @Override
    public String decryptWithKey(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildSignature = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedValue(), getBaseUrl(), s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    /**
     * Posts an explicit null body to the URL built from bannerKey. requestClose below is identical
     * except that it uses closeKey.
     */
    public void requestBanner(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        createRequestHelper().setUrl(decryptWithKey(bannerKey))
                .setBody(null)
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestClose(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        createRequestHelper().setUrl(decryptWithKey(closeKey))
                .setBody(null)
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each map entry becomes one two-field object in the array, in the map's iteration order. An
     * empty map sends an empty array. A null map throws NullPointerException at entrySet, before
     * any request is built.
     */
    public void reportBatch(Map<String, String> data, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                // Even when a put fails, the partly filled object is still added to the array, so
                // the array length always equals the map size.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // Uses setJsonArray instead of setBody, so this request carries the array rather than a
        // single object.
        createRequestHelper().setUrl(decryptWithKey(batchKey))
                .setJsonArray(jsonArray)
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
