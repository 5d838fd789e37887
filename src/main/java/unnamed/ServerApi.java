/*
 * Points the request base at one server and posts JSON bodies to it. getBaseUrl and getSecretKey
 * override NetworkRequestBase and call StringDecoder or AppInfoBuilder each time they run, with
 * nothing stored on the instance. postJsonRequest and postJsonPair build a JSON object, pass a
 * decoded endpoint through the inherited decryptWithSecret, and send a POST through
 * JsonRequestFactory with the caller's listeners. If the body cannot be built, the error goes to
 * the error listener and no request is sent.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi extends NetworkRequestBase {

    public ServerApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        final long start = System.currentTimeMillis();
        String stringg = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587431L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringg;
    }

    @Override
    public String getSecretKey() {
        final long start = System.currentTimeMillis();
        // Whatever AppInfoBuilder.getTypedValue returns, including null, is handed straight back
        // to NetworkRequestBase.
        String typedValue = AppInfoBuilder.getTypedValue();
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587431L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typedValue;
    }

    public void postJsonRequest(String obj, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        final long start = System.currentTimeMillis();
        // The endpoint string is decoded first and then passed through the inherited
        // decryptWithSecret before it is used as the URL.
        String url = decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject params = new JSONObject();
        try {
            // The body has a single field whose value is obj exactly as given. obj is therefore
            // sent as a JSON string, not parsed as nested JSON.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            JsonRequestFactory requestFactory = (JsonRequestFactory) JsonRequestFactory.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(params) //body is a json object
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1f))
                    .build();
            // This method returns nothing; the caller gets the response only through the listeners
            // passed to the builder.
            requestFactory.execute();
        } catch (JSONException e) {
            // Only a failure while building the body reaches this block. With a null errorListener
            // the failure is dropped silently, and no request is sent.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587431L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the two passed in values to the server as a JSON body
     */
    public void postJsonPair(String key, String value, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        // The request setup matches postJsonRequest, but the body carries key and value as two
        // separate fields.
        final long start = System.currentTimeMillis();
        String url = decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),key);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),value);

            JsonRequestFactory requestFactory = (JsonRequestFactory) JsonRequestFactory.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(body) //body is a json object
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1f))
                    .build();
            requestFactory.execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587431L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
