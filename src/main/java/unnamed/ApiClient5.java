/*
 * Sends JSON POST requests through one shared OkHttp client and turns each asynchronous reply into
 * a success callback with the parsed JSON or an error callback with a CommonServerError. postJson
 * can encode the body with GZEncodeUtils.aEn3 and then decode replies with aDe3. A reply counts as
 * a success only when a nested object holds SUCCESS_CODE and a zero secondary code. Parse failures
 * and other codes go to the error listener, and a debug-only helper is called for every outcome.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient5 {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the code read from the nested reply object. Success also needs the secondary
     * code to be 0.
     */
    public static final int SUCCESS_CODE = 1;
    /**
     * Built on the first getClient call and then reused by every request.
     */
    private static OkHttpClient httpClient;

    /**
     * Delegates to buildServerError, so errJson must not be null.
     */
    public static CommonServerError parseServerError(JSONObject rawJson, String rawString, int code) {
        return buildServerError(rawJson, rawString, code);
    }

    public static void logResponse(Call call, JSONObject requestBody, JSONObject response) {
        logRequest(call, requestBody, response);
    }

    private static void logRequest(@NonNull Call call, JSONObject body, JSONObject extraInfo) {
        // With debug off the helper returns before reading the request, so nothing below runs.
        if (!DebugConfig.isEnabled()) {
            return;
        }
        // The log lines are assembled but not written anywhere
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
        String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
        new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(body == null ? "" : body.toString()).toString();
        String responseLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo;
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void logFailure(Call call, JSONObject params, Exception error) {
        logErrorDetails(call, params, error);
    }

    /**
     * Connect timeout is 10 seconds, and failed connections are retried. Read and write timeouts
     * keep the OkHttp defaults.
     */
    private static OkHttpClient getClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    private static void logErrorDetails(@NonNull Call call, JSONObject params, Exception error) {
        if (!DebugConfig.isEnabled()) {
            return;
        }
        // The log lines are assembled but not written anywhere
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Request request = call.request();
        String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
        String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
        new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(params == null ? "" : params.toString()).toString();
        String errorLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Call postJson(
            final boolean enableGzip,
            String endpoint,
            final JSONObject requestBody,
            final ApiCallbacks.SuccessListener<JSONObject> successListener,
            final ApiCallbacks.ErrorListener errorListener
    ) {
        // Without a body the builder keeps its default GET method, so a null requestBody sends a
        // GET to the endpoint.
        Request.Builder builder = new Request.Builder().url(endpoint);
        if (requestBody != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The gzip flag only changes which string becomes the body; the media type is the same
            // either way.
            RequestBody body = enableGzip
                    ? RequestBody.create(mediaType, GZEncodeUtils.aEn3(requestBody.toString()))
                    : RequestBody.create(mediaType, requestBody.toString());
            builder.post(body);
        }
        Request request = builder.build();
        final Call call = getClient().newCall(request);
        // enqueue returns at once, and OkHttp invokes these callbacks on its own worker threads,
        // so listeners run off the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logFailure(call, requestBody, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body == null) {
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, requestBody, error);
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    return;
                }
                JSONObject json = null;
                JSONObject errorJson = null;
                int code = 0;
                int genericErrorCode = 0;
                CommonServerError parseError = null;
                try {
                    // string() reads the whole body and closes it, so it can be read only once;
                    // raw is reused below for every parse attempt.
                    String raw = body.string();
                    if (enableGzip) {
                        // With gzip on, text that starts and ends with these markers is parsed
                        // directly. Other text is decoded first, and if the decoded text is not
                        // JSON the raw text is tried as JSON. A final failure falls to the outer
                        // catch.
                        if (raw.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                            raw.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            json = new JSONObject(raw);
                        } else {
                            try {
                                json = new JSONObject(GZEncodeUtils.aDe3(raw));
                            } catch (JSONException jsonEx) {
                                json = new JSONObject(raw);
                            }
                        }
                    } else {
                        json = new JSONObject(raw);
                    }
                    // getJSONObject throws when the nested object is missing. The catch then
                    // reports the whole parsed reply as the error message.
                    errorJson = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    code = errorJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing secondary code reads as 0, so then only the primary code decides.
                    genericErrorCode = errorJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (Exception parseEx) {
                    // The message is the full JSON when parsing succeeded but the nested read
                    // failed; otherwise it is the exception's message.
                    parseError = new CommonServerError();
                    if (json != null) {
                        parseError.setMessage(json.toString());
                    } else {
                        parseError.setMessage(parseEx.getMessage());
                    }
                }
                if (parseError != null) {
                    logFailure(call, requestBody, parseError);
                    if (errorListener != null) {
                        errorListener.onError(parseError);
                    }
                } else if (code == SUCCESS_CODE && genericErrorCode == 0) {
                    logResponse(call, requestBody, json);
                    if (successListener != null) {
                        successListener.onSuccess(json);
                    }
                } else {
                    logResponse(call, requestBody, json);
                    if (errorListener != null) {
                        // errorJson is non-null here because the error branch is reached only
                        // after the nested object was read without throwing.
                        CommonServerError error = parseServerError(errorJson, json.toString(), code);
                        errorListener.onError(error);
                    }
                }
            }
        });
        return call;
    }

    public static Call postCompressedJson(
            String url,
            JSONObject requestBody,
            ApiCallbacks.SuccessListener<JSONObject> successListener,
            ApiCallbacks.ErrorListener errorListener
    ) {
        // Same as postJson with gzip always on.
        return postJson(true, url, requestBody, successListener, errorListener);
    }

    /**
     * Status is the code passed in, while the error code and message come from errJson. optInt
     * yields 0 and optString an empty string when a field is missing. The raw reply text is kept
     * as the response.
     */
    private static CommonServerError buildServerError(JSONObject errJson, String rawError, int code) {
        int errorCode = errJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = errJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errJson);
        serverError.setStatus(code);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMsg);
        serverError.setResponse(rawError);
        return serverError;
    }
}
