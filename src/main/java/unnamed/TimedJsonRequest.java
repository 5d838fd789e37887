/*
 * Sends a request that carries a JSON body plus an extra JSON string, and turns the server's
 * envelope reply into a payload object or an error for the listeners. The constructor removes one
 * field from the extra string, and getHeaders sends that string as a single header in place of the
 * inherited ones. On the way back, parseNetworkResponse decompresses and parses the raw bytes.
 * deliverResponse then routes the parsed object through handleJsonResponse, which compares the
 * envelope's code with the configured success code. It then calls either the superclass delivery
 * or deliverError.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedJsonRequest extends JsonBodyRequest {
    public static final int CODE_SUCCESS = 0;
    /**
     * Code that marks a reply as successful; it defaults to CODE_SUCCESS (0) and can be replaced
     * through the second constructor.
     */
    private int successCode = CODE_SUCCESS;
    public static final int ERROR_PARSE = -1;
    public static final int ERROR_SERVER = -2;
    public static final int ERROR_AUTH = -3;
    public static final int ERROR_TIMEOUT = -4;
    private String jsonBody;
    
    public TimedJsonRequest(int method, String url, JSONObject requestBody, String jsonBody,
                          ApiCallbacks.SuccessListener<JSONObject> listener,
                          ApiCallbacks.ErrorListener errorListener) {
        // Delegates with CODE_SUCCESS, so replies whose code field is 0 count as successful.
        this(method, url, requestBody, jsonBody, listener, errorListener, CODE_SUCCESS);
    }

    public TimedJsonRequest(int method, String url, JSONObject requestBody, String jsonBody,
                          ApiCallbacks.SuccessListener<JSONObject> listener,
                          ApiCallbacks.ErrorListener errorListener, int successCode) {
        super(method, url, requestBody, listener, errorListener);
        // The raw string is stored first so that it survives unchanged when it is not valid JSON
        // or lacks the field.
        this.jsonBody = jsonBody;

        // 尝试从jsonBody中移除指定字段
        try {
            // The stored string is rewritten only when the field is present; after parsing and
            // re-serializing, key order and spacing may differ from the input.
            JSONObject body = new JSONObject(jsonBody);
            if (body.has(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                body.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.jsonBody = body.toString();
            }
        } catch (JSONException e) {
            // 异常处理，保持原始的jsonBody不变
            e.printStackTrace();
        }

        this.successCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-empty extra string replaces the inherited headers entirely: the returned map holds
        // one entry whose value is that string, so superclass headers are not sent in that case.
        if (!TextUtils.isEmpty(jsonBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonBody);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587647L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        // With an empty or null string the superclass headers are returned unchanged.
        Map<String, String> headers = super.getHeaders();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587647L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The content type is a constant string, independent of the body that is sent.
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587647L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public byte[] getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body bytes come from the superclass; only the content type and headers are
        // overridden here.
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587647L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public void handleJsonResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + response);
        try {
            // optInt yields 0 when the code key is missing or not numeric. That matches the
            // default success code of 0, so such a reply takes the success branch unless a
            // different successCode was given.
            int code = response.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (code == successCode) {
                String message = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A message equal to the constant, or empty (optString gives "" for an absent
                // key), delivers an empty JSONObject. Otherwise the nested object is delivered,
                // which optJSONObject returns as null if that key is absent or not an object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(message) || "".equals(message)) {
                    // super is called so the object reaches the inherited delivery; the override
                    // below would route it back into this method.
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                }
            } else {
                String msg = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Any other code becomes a YGServerError that carries the reply's code and
                // message, sent down the error path instead of to the success listener.
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(msg);
                deliverError(serverError);
            }

        } catch (Exception e) {
            // Stack traces are printed only when logging is enabled; the error is delivered either
            // way.
            if (AppLogger.isEnabled()) {
                e.printStackTrace();
            }
            // 如果解析出错，返回自定义的错误
            ParseError parseError = new ParseError(e);
            // Copying the stack trace makes the ParseError point at the line that threw, not at
            // this catch block.
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587647L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResponse(Object response) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast expects the JSONObject produced by parseNetworkResponse; any other type throws
        // ClassCastException before handleJsonResponse runs.
        handleJsonResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587647L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ApiCallbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiCallbacks<JSONObject> result;
        try {
            // The response bytes are decompressed to text before JSON parsing, and the cache entry
            // is built from the response headers.
            String jsonString = FileUtils2.decompressToString(response.data);
            result = ApiCallbacks.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            ApiCallbacks<JSONObject> error = ApiCallbacks.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587647L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587647L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
