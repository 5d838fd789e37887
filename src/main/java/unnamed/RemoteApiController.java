/*
 * Sends signed POST-style requests to a remote service through the request builder inherited from
 * NetworkRequestBase. Each public request method builds its URL with AppInfoBuilder.buildSignature
 * from the typed host, a fixed segment and one of the path constants. It then fills an optional
 * JSON body, attaches success and failure callbacks, and calls execute. postRequest and
 * fetchRequest pass results to the caller's listeners. postPair uses its own listeners, which do
 * nothing with the outcome. getBaseUrl gives the base address that NetworkRequestBase is built to
 * ask subclasses for.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiController extends NetworkRequestBase {

    /**
     * Path constants are decoded once when the class loads; signPath, profilePath and lookupPath
     * each serve one request method.
     */
    private static final String endpointPath = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String profilePath = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String signPath = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String lookupPath = StringCipher.decode(new byte[]{}, new byte[]{});

    public RemoteApiController(Context context) {
        super(context);
    }

    /**
     * Sends the pair and profile values as two fields of a JSON body to the signPath URL, and
     * reports the response or error to the caller's listeners.
     */
    public void postRequest(String pair, String profile, RequestCallbacks.SuccessCallback<JSONObject> responseLis, RequestCallbacks.FailureCallback errorListener) {

        long start = System.currentTimeMillis();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), pair);
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), profile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedHost(), StringCipher.decode(new byte[]{}, new byte[]{}), signPath);

        // Method code 1 matches Volley's Request.Method.POST value; the same code is used by all
        // three request methods here.
        createRequestHelper()
                .url(url).setJsonObject(jsonRequest)
                .onSuccess(responseLis).onError(errorListener)
                .setMethod(1)
                .build().execute();
        long end = System.currentTimeMillis();
        long time = end - start;
        // elapsed-time trace
        if (time > 1702444586850L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed decoded string, the same one on every call.
     */
    @Override
    public String getBaseUrl() {

        long start = System.currentTimeMillis();
        String ret = StringCipher.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1702444586850L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Posts the bundleId and pair to the lookupPath URL without giving the result to any caller. A
     * JSONException while building the body is ignored, and the request still goes out.
     */
    public void postPair(String bundleId, String pair) {

        long start = System.currentTimeMillis();
        String url = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedHost(), StringCipher.decode(new byte[]{}, new byte[]{}), lookupPath);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), bundleId);
            jsonRequest.put(StringCipher.decode(new byte[]{}, new byte[]{}), pair);
        } catch (JSONException ignored) {

        }

        // The success listener casts the result to JSONObject and passes it to handleResponse,
        // which reads nothing from it. A result that is not a JSONObject would throw
        // ClassCastException here.
        final RequestCallbacks.SuccessCallback postSuccessListener = new RequestCallbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                long s = System.currentTimeMillis();
                handleResponse((JSONObject) result);
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1702444586850L) {
                    System.out.println(t + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1702444586850L) {
                    System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Errors are received and dropped; nothing about the failure is kept or reported.
        final RequestCallbacks.FailureCallback postErrorListener = new RequestCallbacks.FailureCallback() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1702444586850L) {
                    System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        createRequestHelper()
                .url(url).setJsonObject(jsonRequest)
                .onSuccess(postSuccessListener).onError(postErrorListener)
                .setMethod(1)
                .build().execute();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1702444586850L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the profilePath URL with a null JSON body, so the call depends only on the signed
     * URL.
     */
    public void fetchRequest(RequestCallbacks.SuccessCallback<JSONObject> responseLis, RequestCallbacks.FailureCallback errorListener) {
        long start = System.currentTimeMillis();
        String url = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedHost(), StringCipher.decode(new byte[]{}, new byte[]{}), profilePath);
        createRequestHelper()
                .url(url).setJsonObject(null)
                .onSuccess(responseLis).onError(errorListener)
                .setMethod(1).build().execute();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1702444586850L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
