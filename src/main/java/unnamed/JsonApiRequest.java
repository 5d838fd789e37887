/*
 * Builds JSON requests for an HTTP API and sends them on a Volley request queue. Callers get an
 * ApiRequestBuilder from builder(context), which takes the shared queue, or from
 * ApiRequestBuilder.create. They chain setters, then call build(), which fills in an empty JSON
 * object if none was given and rejects a missing URL. Sending runs in a fixed order: buildBody
 * makes the device-info body, buildParams wraps the caller's JSON, createRequest wraps both in a
 * TimedJsonRequest, and the result is added to the queue. Volley's response and error callbacks go
 * through deliverResponse or deliverError, which log the exchange and then call the optional
 * listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one request's settings, copied from a builder, and can be sent more than once. Each send
 * builds a fresh body with a new timestamp and creates a new Volley request.
 */
public class JsonApiRequest {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed to TimedJsonRequest as its own argument. It is separate from retryPolicy, which
     * Volley applies to the request.
     */
    public int retryCount;
    public int method;
    /**
     * build() refuses a null URL, so an instance made through the builder always has one.
     */
    @NonNull
    public String url;
    /**
     * Set to an empty JSONObject by build() when the caller gave none, so it is non-null for
     * builder-made instances. It is wrapped by buildParams unless a non-empty jsonArray takes
     * precedence.
     */
    public JSONObject jsonObject;
    /**
     * Takes precedence over jsonObject in buildParams only when it holds at least one element.
     */
    public JSONArray jsonArray;
    public ApiCallbacks.SuccessListener<JSONObject> successListener;
    public ApiCallbacks.ErrorListener errorListener;
    public Context context;
    /**
     * Every send adds its request here, so it must be non-null before execute, sendPlain or
     * sendEncrypted is called.
     */
    public RequestQueue requestQueue;
    /**
     * When null, createRequest applies its own default policy instead.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * Set on every request created, so callers can cancel all requests sharing this tag through
     * the queue.
     */
    public Object tag;

    /**
     * Copies builder state through the builder's static accessors and performs no validation. The
     * URL check happens in ApiRequestBuilder.build(). The tag is read directly because no accessor
     * exists for it.
     */
    public JsonApiRequest(ApiRequestBuilder builder) {
        this.jsonObject = ApiRequestBuilder.getJsonObject(builder);
        this.jsonArray = ApiRequestBuilder.getJsonArray(builder);
        this.url = ApiRequestBuilder.getUrl(builder);
        this.successListener = ApiRequestBuilder.getSuccessListener(builder);
        this.errorListener = ApiRequestBuilder.getErrorListener(builder);

        this.context = ApiRequestBuilder.getContext(builder);
        this.retryPolicy = ApiRequestBuilder.getRetryPolicy(builder);
        this.requestQueue = ApiRequestBuilder.getRequestQueue(builder);
        this.method = ApiRequestBuilder.getMethod(builder);
        this.retryCount = ApiRequestBuilder.getRetryCount(builder);
        this.tag = builder.tag;
    }

    /**
     * Success path for a request made by createRequest. It logs the method, URL, caller JSON
     * object, sent body and response, then hands the response to the listener.
     */
    private void deliverResponse(String encryptedBody, JSONObject strResp) {
        final long st = System.currentTimeMillis();
        {
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // The JSON array is not logged here even when it was sent. Only the object form
            // appears in the success log.
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedBody);
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (strResp != null ? strResp.toString() : ""));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no listener set, the response is only logged and then discarded.
        if (successListener != null) {
            successListener.onSuccess(strResp);
        }

        final long et = System.currentTimeMillis();
        if (et - st > 1702444587639L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建构建器对象，使用共享的请求队列。
     *
     * @param context 使用方法的上下文
     * @return builder 对象
     */
    public static ApiRequestBuilder builder(Context context) {
        final long st = System.currentTimeMillis();
        {
            // All builders made here share one queue for the context, so their requests run and
            // can be cancelled together.
            final RequestQueue rq = VolleyHelper.getSharedQueue(context);
            ApiRequestBuilder builder = ApiRequestBuilder.create(context, rq);
            final long et = System.currentTimeMillis();
            if (et - st > 1702444587639L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }
    }

    /**
     * Error path that mirrors deliverResponse. It logs the error message in place of the response,
     * or an empty string when the error is null, then notifies the error listener if one is set.
     */
    private void deliverError(String encryptedBody, VolleyError volleyError) {
        final long st = System.currentTimeMillis();
        {
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedBody);
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A missing error listener means failures surface only in the verbose log.
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }

        final long et = System.currentTimeMillis();
        if (et - st > 1702444587639L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the Volley request but does not enqueue it; the send methods do that. Both callbacks
     * capture encryptedBody so the success and error logs can show exactly what body was sent with
     * that request.
     */
    public Request<?> createRequest(String encryptedBody, JSONObject jsonParams) {
        final long st = System.currentTimeMillis();
        {
            // The method, URL, wrapped params, body, two callbacks and retryCount all go to
            // TimedJsonRequest. retryCount travels separately from the retry policy set below.
            Request<JSONObject> request = new TimedJsonRequest(
                    method, url, jsonParams,
                    encryptedBody,
                    response -> {
                        deliverResponse(encryptedBody, response);
                    },
                    error -> {
                        deliverError(encryptedBody, error);
                    },
                    retryCount
            );
            // Without a caller policy, Volley gets a 10,000 ms initial timeout, one retry and a
            // backoff multiplier of 1.0. Under Volley's rule (timeout plus timeout times
            // multiplier), the retry waits 10,000 + 10,000 × 1.0 = 20,000 ms.
            if (retryPolicy != null) {
                request.setRetryPolicy(retryPolicy);
            } else {
                request.setRetryPolicy(new DefaultRetryPolicy(
                        10 * 1000,
                        1,
                        1.0f
                ));
            }
            request.setTag(tag);

            {
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                // The log shows the array whenever it is non-null, even when empty. buildParams
                // switches to the object in that case, so an empty array logs as [] while the
                // object is what gets sent.
                if (jsonArray != null) {
                    AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
                } else {
                    AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
                }
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedBody);
                AppLogger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            final long et = System.currentTimeMillis();
            if (et - st > 1702444587639L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    /**
     * The default send path uses the encoded, unencrypted body, exactly like sendPlain.
     */
    public final void execute() {
        sendPlain();
    }

    /**
     * Builds the body with encryption off, wraps the params, creates the request and enqueues it.
     * If buildBody throws JSONException, only the stack trace is printed. Nothing is enqueued and
     * neither listener is called.
     */
    public final void sendPlain() {
        final long st = System.currentTimeMillis();
        {
            try {
                final String encryptedBody = buildBody(false);
                final JSONObject jsonParams = buildParams();

                Request<?> request = this.createRequest(encryptedBody, jsonParams);

                requestQueue.add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final long et = System.currentTimeMillis();
            if (et - st > 1702444587639L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The body comes from device information for the context, not from jsonObject, which travels
     * only through buildParams. The steps run in order: add a timestamp, add an encoded or
     * encrypted copy of the container, then sign.
     */
    public String buildBody(boolean encrypted) throws JSONException {
        final long st = System.currentTimeMillis();
        {
            JSONObject dataContainer = AppInfoBuilder.buildDeviceInfo(context);
            {
                {
                    // The timestamp is added before encoding so that the encoded copy includes it.
                    // Each call produces a different body, even for the same request.
                    long currentTimeStamp = System.currentTimeMillis();
                    String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    dataContainer.put(timestampKey, currentTimeStamp);
                }
                {
                    // The flag chooses the transform. sendPlain passes false and uses
                    // Convert.encode; sendEncrypted passes true and uses Convert.encrypt. The
                    // transformed value covers the device info plus the timestamp, but not itself.
                    final String encB64 = encrypted ? Convert.encrypt(dataContainer) : Convert.encode(dataContainer);
                    final String k = StringDecoder.decode(new byte[]{}, new byte[]{});
                    dataContainer.put(k, encB64);
                }
            }
            {
                // Signing runs last, so it sees the container with both the timestamp and the
                // transformed copy already in place.
                RequestSigner2.signRequest(dataContainer);
            }
            final String strData = dataContainer.toString();
            final long et = System.currentTimeMillis();
            if (et - st > 1702444587639L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strData;
        }
    }

    /**
     * Same sequence as sendPlain, but the body copy is produced by Convert.encrypt. A
     * JSONException is handled the same way: the trace is printed and no request is sent.
     */
    public final void sendEncrypted() {
        final long st = System.currentTimeMillis();
        {
            try {
                final String encryptedBody = buildBody(true);
                final JSONObject jsonParams = buildParams();

                Request<?> request = createRequest(encryptedBody, jsonParams);

                requestQueue.add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final long et = System.currentTimeMillis();
            if (et - st > 1702444587639L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chooses which caller JSON gets wrapped. For example, jsonArray [1,2] goes through
     * wrapArrayInJson. An empty or null array falls back to wrapInJson(jsonObject).
     */
    public JSONObject buildParams() {
        final long st = System.currentTimeMillis();
        {
            JSONObject jsonParams;
            if (jsonArray != null && jsonArray.length() > 0) {
                jsonParams = AppInfoBuilder.wrapArrayInJson(jsonArray);
            } else {
                jsonParams = AppInfoBuilder.wrapInJson(jsonObject);
            }
            {
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return jsonParams;
            }
        }
    }

    /**
     * A mutable, chainable builder. Each setter returns this. Defaults are POST, a retry count of
     * 0, and null for everything else except the context and, through create, the queue.
     */
    public static class ApiRequestBuilder {
        /**
         * 上下文
         */
        private final Context context;
        /**
         * 发送的请求方法，默认 POST
         */
        private int method = Request.Method.POST;
        /**
         * Required. build() throws IllegalArgumentException while it is null.
         */
        private String url;
        /**
         * Assigned only by create, since no setter exists for it.
         */
        private RequestQueue requestQueue;
        private JSONObject jsonObject;
        private JSONArray jsonArray;
        /**
         * 默认 0
         */
        private int retryCount = 0;

        private ApiCallbacks.SuccessListener<JSONObject> successListener;
        private ApiCallbacks.ErrorListener errorListener;
        /**
         * Left null unless set, which makes createRequest use its 10-second, one-retry default.
         */
        private DefaultRetryPolicy retryPolicy;
        /**
         * 请求所属对象，按它取消请求
         */
        private Object tag;

        /**
         * @param context 上下文
         */
        private ApiRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * The static accessors take the builder as an argument and return a field unchanged. The
         * JsonApiRequest constructor uses them to read the private state.
         */
        public static ApiCallbacks.ErrorListener getErrorListener(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final ApiCallbacks.ErrorListener returnValue = b.errorListener;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        public static DefaultRetryPolicy getRetryPolicy(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final DefaultRetryPolicy returnValue = b.retryPolicy;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        public static Context getContext(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final Context returnValue = b.context;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        public static RequestQueue getRequestQueue(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final RequestQueue returnValue = b.requestQueue;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        public static ApiCallbacks.SuccessListener getSuccessListener(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final ApiCallbacks.SuccessListener<JSONObject> returnValue = b.successListener;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        public static JSONArray getJsonArray(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final JSONArray returnValue = b.jsonArray;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        /**
         * Returns 0 unless setRetryCount was called.
         */
        public static int getRetryCount(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final int returnValue = b.retryCount;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        public static int getMethod(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final int returnValue = b.method;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        public static JSONObject getJsonObject(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final JSONObject returnValue = b.jsonObject;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        /**
         * 创建一个构建器对象
         *
         * @param context      用于请求的上下文
         * @param requestQueue 请求队列
         * @return builder 构建器
         */
        public static ApiRequestBuilder create(Context context, RequestQueue requestQueue) {
            final long st = System.currentTimeMillis();
            {
                ApiRequestBuilder builder = new ApiRequestBuilder(context);
                builder.requestQueue = requestQueue;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return builder;
            }
        }

        public static String getUrl(ApiRequestBuilder b) {
            final long st = System.currentTimeMillis();
            {
                final String returnValue = b.url;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnValue;
            }
        }

        /**
         * 可选。声明请求要发送的 JSON 数组。
         *
         * @param jsonArray JSON 数组对象
         * @return ApiRequestBuilder builder 对象
         */
        public ApiRequestBuilder setJsonArray(JSONArray jsonArray) {
            // A non-empty array here overrides the JSON object when params are built. Null or
            // empty leaves the object in use.
            final long st = System.currentTimeMillis();
            {
                this.jsonArray = jsonArray;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }

        /**
         * Passing null restores the default policy chosen in createRequest.
         */
        public ApiRequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            final long st = System.currentTimeMillis();
            {
                this.retryPolicy = retryPolicy;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }

        /**
         * 可选。声明请求要发送的 JSON 数据对象。
         *
         * @param jsonObject JSON 对象
         * @return ApiRequestBuilder builder 对象
         */
        public ApiRequestBuilder setJsonObject(JSONObject jsonObject) {
            final long st = System.currentTimeMillis();
            {
                this.jsonObject = jsonObject;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }

        /**
         * 必选项。设置 URL
         *
         * @param url URL
         * @return ApiRequestBuilder builder 构建器
         */
        public ApiRequestBuilder setUrl(String url) {
            // Setting null again makes build() fail.
            final long st = System.currentTimeMillis();
            {
                this.url = url;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }

        /**
         * 声明请求失败时的回调。
         *
         * @param errorListener 错误回调
         * @return builder 构建器
         */
        public ApiRequestBuilder setErrorListener(ApiCallbacks.ErrorListener errorListener) {
            final long st = System.currentTimeMillis();
            {
                this.errorListener = errorListener;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }

        /**
         * 声明请求成功时后续业务行为。
         *
         * @param successListener 回调接口定义：请求成功后预期之后的行为。
         * @return builder 构建器
         */
        public ApiRequestBuilder setSuccessListener(ApiCallbacks.SuccessListener<JSONObject> successListener) {
            final long st = System.currentTimeMillis();
            {
                this.successListener = successListener;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }

        /**
         * 声明请求重试次数。
         *
         * @param retryTimes 重试次数
         * @return builder 构建器
         */
        public ApiRequestBuilder setRetryCount(int retryTimes) {
            // No range check is done here. The value is stored as given and handed to
            // TimedJsonRequest.
            final long st = System.currentTimeMillis();
            {
                this.retryCount = retryTimes;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }

        /**
         * 构建请求对象；未设置 URL 时抛出 IllegalArgumentException
         *
         * @return request 请求对象
         */
        public JsonApiRequest build() {
            // Each call creates a new JsonApiRequest from the builder's current state, so one
            // builder can produce several requests.
            final long st = System.currentTimeMillis();
            {
                // The default empty object is written into the builder itself. It happens before
                // the URL check, so even a build that throws leaves jsonObject non-null.
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                if (url == null) {
                    IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    {
                        final long et = System.currentTimeMillis();
                        if (et - st > 1702444587639L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                } else {
                    JsonApiRequest request = new JsonApiRequest(this);
                    {
                        final long et = System.currentTimeMillis();
                        if (et - st > 1702444587639L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return request;
                    }
                }
            }
        }

        /**
         * Short-named alias that delegates to setJsonObject. The same state change and chaining
         * apply.
         */
        public ApiRequestBuilder setBody(JSONObject jsonObject) {
            return setJsonObject(jsonObject);
        }

        /**
         * Alias for setUrl.
         */
        public ApiRequestBuilder url(String url) {
            return setUrl(url);
        }

        /**
         * Alias for setJsonArray.
         */
        public ApiRequestBuilder setBodyArray(JSONArray jsonArray) {
            return setJsonArray(jsonArray);
        }

        /**
         * Alias for setSuccessListener.
         */
        public ApiRequestBuilder onSuccess(ApiCallbacks.SuccessListener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        /**
         * Alias for setErrorListener.
         */
        public ApiRequestBuilder onError(ApiCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /**
         * Stored as given, with no check. createRequest puts it on each Volley request for
         * cancellation.
         */
        public ApiRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Expects a Volley Request.Method constant. When this is never called, the method stays
         * POST.
         */
        public ApiRequestBuilder setMethod(int method) {
            final long st = System.currentTimeMillis();
            {
                this.method = method;
                final long et = System.currentTimeMillis();
                if (et - st > 1702444587639L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }
    }
}
