/*
 * A Volley JSON request built around an optional JSON body, with a ten-second timeout and no
 * retries, that sorts replies into success or error by codes inside the reply.
 * parseNetworkResponse turns the raw bytes into text via FileUtils4.decodeGzipText and then into a
 * JSONObject. deliverResponse reads a nested result object and passes the reply to the success
 * listener only when its error code equals SUCCESS_CODE and a second flag is 0; otherwise it
 * builds a CommonServerError with buildServerError. getUrl prepends one of two decoded prefixes
 * chosen by debugMode, and deliverResponse and buildServerError log payloads through LogManager.
 */
package unnamed;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest2 extends JsonBodyRequest<JSONObject> {
    public static final int SUCCESS_CODE = 1;

    private String url;

    /**
     * Body text kept for logging; "{}" when no JSON body was given.
     */
    private String requestBody;

    private boolean debugMode = false;

    public JsonApiRequest2(String url, JSONObject jsonRequest,
                           ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        // A null body makes this a GET, any body a POST.
        super(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
        this.url = url;
        this.requestBody = jsonRequest == null ? new JSONObject().toString() : jsonRequest.toString();
        LogUtils.logInfo(requestBody);
        setRetryPolicy();
    }

    /**
     * Takes the HTTP method explicitly and, unlike the other constructor, does not log the body.
     */
    public JsonApiRequest2(int method, String url, JSONObject jsonRequest,
                           ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        this.requestBody = jsonRequest == null ? new JSONObject().toString() : jsonRequest.toString();
        setRetryPolicy();
    }

    public static JsonApiRequest2 newDebugRequest(String url, JSONObject jsonRequest,
                                                  ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        JsonApiRequest2 iApiRequest = new JsonApiRequest2(url, jsonRequest, listener, errorListener);
        // debugMode changes only which URL prefix getUrl returns.
        iApiRequest.setDebugMode(true);
        return iApiRequest;
    }

    /**
     * Reads an error code and message from baseObject (a missing code reads as 0), shows the
     * message to the user for code 4, and logs the payload. deliverResponse passes its error code
     * as statusCode too, so status and errorCode end up equal on that path.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject result, JSONObject baseObject, int statusCode) {
        int errorCode = baseObject.optInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String message = baseObject.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        if (errorCode == 4) {
            AccountHelper.showMessage(AppHelper.getApplication(), message);
        }
        String finalMessage = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + baseObject.toString();
        CommonServerError serverError = new CommonServerError(finalMessage);
        serverError.setStatus(statusCode);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        if (DebugConfig.isDebug()) {
            String h5FinalMessage = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + errorCode + "   " + message + "   " + url;
            Log.i(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), h5FinalMessage);
        }
        LogManager.getInstance().logJsonPayload(url, body, result);
        return serverError;
    }

    private void setRetryPolicy() {
        // 10000 ms initial timeout, zero retries, zero backoff multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0.0F);
        setRetryPolicy(retryPolicy);
    }

    @Override
    public String getUrl() {
        // Both branches prepend a decoded prefix to the base URL; debugMode only picks which one.
        return debugMode ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )
                + super.getUrl() : StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )
                + super.getUrl();
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            LogUtils.logInfo(response.toString());
            if (DebugConfig.isDebug()) {
                String h5msg = String.format(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), url, requestBody, response.toString());
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String logMessage = "\n" + h5msg;
            }

            // getJSONObject throws when the nested object is missing, which lands in the catch and
            // is delivered as a ParseError.
            JSONObject baseResult = response.getJSONObject(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            int errorCode = baseResult.optInt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            int cry = baseResult.optInt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0);
            //errorCode 分发
            if (errorCode != SUCCESS_CODE || cry != 0) {
                // Example: code 1 with flag 0 succeeds; code 1 with flag 3, or a missing code
                // (optInt gives 0), goes to the error listener.
                super.deliverError(buildServerError(url, requestBody, response, baseResult, errorCode));
            } else {
                super.deliverResponse(response);
            }
            if (DebugConfig.isDebug()) {
                // In debug builds only, logs replies whose cost value, read from the top-level
                // object, exceeds 500.
                int costTime = response.optInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                if (costTime > 500) {
                    Log.i(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + costTime + "   " + toString());
                }
            }

            // log
            LogManager.getInstance().logWithPriority(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Forwards the error first; the debug logging that follows does not affect delivery.
        super.deliverError(error);

        if (DebugConfig.isDebug()) {
            String h5msg = String.format(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), url, requestBody, error.toString());
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String logMessage = "\n" + h5msg;
            LogManager.getInstance().logText(url, h5msg);
        }
    }

    @Override
    public ApiCallbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Any failure, in text decoding or JSON parsing, becomes a ParseError result rather than a
        // thrown exception.
        try {
            //编码转换
            String responseString = FileUtils4.decodeGzipText(response.data);
            return ApiCallbacks.success(
                    new JSONObject(responseString),
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (Exception e) {
            return ApiCallbacks.error(new ParseError(e));
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

}
