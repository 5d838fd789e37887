/*
 * Builds Volley requests that send a JSON body and unwrap a JSON envelope reply into a JSONObject
 * for the caller. A Builder, made by newBuilder against a shared queue, checks url and params and
 * yields a JsonRequestFactory. The factory's createRequest wraps the caller's listeners and
 * returns a JsonRequest. Volley calls that request's parseNetworkResponse to turn the raw bytes
 * into a string, optionally through Convert.decode, then deliverResponse, which hands the string
 * to handleResponse. handleResponse compares the envelope's code with expectedCode: a match passes
 * the payload on, where the wrapped listener parses it into a JSONObject and reaches
 * deliverSuccess; otherwise a server or parse error ends in deliverError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequestFactory extends BaseJsonRequest<JsonRequestFactory, JSONObject> {

    /**
     * The superclass copies the builder's fields, then timeout is set to 0. createRequest passes
     * this field as the last JsonRequest argument, where it is stored as expectedCode, so an
     * envelope code of 0 counts as success unless timeout is changed afterwards.
     */
    public JsonRequestFactory(BaseJsonRequest.Builder<JsonRequestFactory, JSONObject> builder) {
        super(builder);
        timeout = 0;
    }

    /**
     * Final error hop. When logging is on it writes the request's retry count, url, params, body
     * and the error message, then forwards the error to errorListener if one was set. requestBody
     * is the value captured in createRequest, not the copy JsonRequest may have stripped.
     */
    private void deliverError(String requestBody, VolleyError error) {
        long now = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long timecost = System.currentTimeMillis() - now;
        if (timecost > 1702444587646L) {
            System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of deliverError: logs the same request details plus the response text,
     * then hands the parsed JSONObject to successListener if one is present. A null response is
     * logged as an empty string and still forwarded.
     */
    private void deliverSuccess(String requestBody, JSONObject response) {
        long now = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ((response != null) ? response.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        long timecost = System.currentTimeMillis() - now;
        if (timecost > 1702444587646L) {
            System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a Builder bound to the queue that VolleyHelper.getSharedQueue returns for this
     * context; url and params are set on it before construct or self is called.
     */
    public static BaseJsonRequest.Builder<JsonRequestFactory, JSONObject> newBuilder(Context context) {
        long now = System.currentTimeMillis();
        JsonRequestFactory.Builder b = new Builder(context, VolleyHelper.getSharedQueue(context));
        long timecost = System.currentTimeMillis() - now;
        if (timecost > 1702444587646L) {
            System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public Request<?> createRequest(String requestBody, JSONObject params) {
        long now = System.currentTimeMillis();
        // Both lambdas capture requestBody, so the logging in deliverSuccess and deliverError
        // reports the body as it was passed in here.
        ApiCallbacks.SuccessListener<JSONObject> safeListener = (response) -> deliverSuccess(requestBody, response);

        ApiCallbacks.ErrorListener safeErrorListener = (error) -> deliverError(requestBody, error);

        // shouldCache fills the compressed parameter, so it decides whether parseNetworkResponse
        // passes the reply through Convert.decode. The params argument must not be null, because
        // JsonRequest calls toString on it.
        Request<String> request = new JsonRequest(retryCount,
                url,
                params,
                requestBody,
                shouldCache,
                safeListener,
                safeErrorListener, timeout);
        // Without an explicit policy, Volley's DefaultRetryPolicy gives a 10,000 ms first timeout
        // and one retry. With backoff multiplier 1 the timeout grows by its own size, so the retry
        // waits 20,000 ms.
        if (policy != null) {
            request.setRetryPolicy(policy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1F));
        }

        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // arrayParams is logged in preference to this.params when set; the params argument of
            // this method is not logged here.
            if (arrayParams != null) {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            } else {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                ((this.params != null) ? this.params.toString() : ""));
            }
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long timecost = System.currentTimeMillis() - now;
        if (timecost > 1702444587646L) {
            System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Request whose raw reply string is unwrapped from an envelope before the wrapped listener
     * turns the payload into a JSONObject.
     */
    public static class JsonRequest extends BaseStringRequest {

        public static final int DEFAULT_FLAGS = 0;
        private boolean compressed;
        private int expectedCode = 0;
        private String requestBody;

        /**
         * The anonymous listener handed to the superclass parses the unwrapped payload string.
         * Malformed JSON is reported through errorListener as a VolleyError instead of reaching
         * successListener, and if successListener is null the string is not parsed at all.
         */
        public JsonRequest(int method, String url, JSONObject params, String requestBody, boolean compressed, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks
                .ErrorListener errorListener,
                           int expectedCode) {
            //noinspection Convert2Lambda
            super(method, url, Convert.encode(params.toString()), new ApiCallbacks.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    long now = System.currentTimeMillis();
                    try {
                        if (successListener != null) {
                            successListener.onSuccess(new JSONObject(response));
                        }
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                    long timecost = System.currentTimeMillis() - now;
                    if (timecost > 1702444587645L) {
                        System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.compressed = compressed;
            if (AppLogger.isEnabled()) {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(params.toString()));
            }
            this.expectedCode = expectedCode;
            this.requestBody = requestBody;
            // When the body is a JSON object holding a particular key, that key is dropped and the
            // object is re-serialized. For example, a body with that key and one other field keeps
            // only the other field. A body that is not a JSON object is kept unchanged.
            try {
                JSONObject jsonObj = new JSONObject(requestBody);
                if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonObj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.requestBody = jsonObj.toString();
                }
            } catch (JSONException e) {
                // not a JSON object: the body is kept as given
            }
        }

        /**
         * A non-empty body replaces the superclass headers entirely: the result is a fresh map
         * with a single entry whose value is the possibly stripped body. A null or empty body,
         * which TextUtils.isEmpty treats alike, falls back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long now = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.requestBody)) {
                Map<String, String> heads = new HashMap<>();
                heads.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
                long timecost = System.currentTimeMillis() - now;
                if (timecost > 1702444587645L) {
                    System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return heads;
            }
            Map<String, String> heads = super.getHeaders();
            long timecost = System.currentTimeMillis() - now;
            if (timecost > 1702444587645L) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return heads;
        }

        /**
         * Returns a fixed content type string, decoded on each call.
         */
        @Override
        public String getBodyContentType() {
            long now = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timecost = System.currentTimeMillis() - now;
            if (timecost > 1702444587645L) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        /**
         * Unwraps the envelope; a null reply delivers a fixed fallback string instead of failing.
         */
        public void handleResponse(String response) {
            long now = System.currentTimeMillis();
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

            if (null == response) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timecost = System.currentTimeMillis() - now;
                if (timecost > 1702444587645L) {
                    System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt returns 0 when the key is missing or not numeric, so with expectedCode 0
                // a reply lacking the code field is treated as success.
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == expectedCode) {
                    // expected code: deliver the payload, or a fallback when it is empty
                    String dataString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The payload is passed on only if it is neither empty nor equal to a fixed
                    // sentinel string; otherwise the fallback string is delivered. A missing data
                    // field makes optString return an empty string, which takes the fallback
                    // branch.
                    if (dataString != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals
                            (dataString) && !"".equals(dataString)) {
                        // super.deliverResponse goes to BaseStringRequest's implementation and
                        // bypasses the override below, so handleResponse is not re-entered.
                        super.deliverResponse(dataString);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // unexpected code: report it as a server error
                    String errorString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The error carries the envelope's code and its message text, and a missing
                    // message field yields an empty string. deliverError then routes it down
                    // Volley's error path to the error listener.
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(errorString);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }


            long timecost = System.currentTimeMillis() - now;
            if (timecost > 1702444587645L) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley calls this with the string produced by parseNetworkResponse; the cast relies on
         * that result being a String or null.
         */
        @Override
        public void deliverResponse(Object response) {
            long now = System.currentTimeMillis();
            handleResponse((String) response);
            long timecost = System.currentTimeMillis() - now;
            if (timecost > 1702444587645L) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Reads the body as a string, decoding it first when the response is compressed.
         */
        @Override
        public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
            long now = System.currentTimeMillis();
            try {
                String parsed;
                // new String uses the platform default charset, and a compressed reply is run
                // through Convert.decode after that conversion. Any exception, for example from
                // decoding, returns an error result carrying a ParseError instead of throwing.
                if (this.compressed) {
                    parsed = Convert.decode(new String(response.data));
                } else {
                    parsed = new String(response.data);
                }

                // Cache metadata comes from HttpHeaderParser.parseCacheHeaders, so Volley's cache
                // entry follows the reply's HTTP caching headers.
                ApiCallbacks<String> result = ApiCallbacks.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
                long timecost = System.currentTimeMillis() - now;
                if (timecost > 1702444587645L) {
                    System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                ApiCallbacks<String> result = ApiCallbacks.error(new ParseError(e));
                long timecost = System.currentTimeMillis() - now;
                if (timecost > 1702444587645L) {
                    System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    /**
     * Holds the fields that BaseJsonRequest copies; construct validates them and builds the
     * factory.
     */
    public static class Builder extends BaseJsonRequest.Builder {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Gives the same result as construct(), returned as the raw base type.
         */
        @Override
        public BaseJsonRequest self() {
            long now = System.currentTimeMillis();
            JsonRequestFactory jsonRequest = construct();
            long timecost = System.currentTimeMillis() - now;
            if (timecost > 1702444587645L) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequest;


        }

        public JsonRequestFactory construct() {
            long now = System.currentTimeMillis();

            // Missing params become an empty JSONObject, so later toString calls on them do not
            // fail. url has no default, and a null one throws IllegalArgumentException before any
            // factory is created.
            if (null == params) {
                params = new JSONObject();
            }

            if (null == url) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timecost = System.currentTimeMillis() - now;
                if (timecost > 1702444587645L) {
                    System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            JsonRequestFactory f = new JsonRequestFactory(this);
            long timecost = System.currentTimeMillis() - now;
            if (timecost > 1702444587645L) {
                System.out.println(timecost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return f;
        }
    }


}
