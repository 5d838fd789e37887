/*
 * Builds JSON requests for Volley through a self-typed builder and adds them to a RequestQueue. A
 * subclass supplies self(), which turns the filled Builder into a request whose constructor copies
 * every builder field but retryTimes, and createRequest, which wraps the prepared body and params
 * in a Volley Request. execute builds the body from device info, server time and an encoded copy
 * of that object, signs it, picks array or object params, and adds the result to the queue.
 * Builder setters return the builder and many aliases forward to one setter, so calls chain in any
 * order before build().
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass, so builder calls and build() keep its type, and U is the payload
 * type handed to successListener.
 */
public abstract class BaseJsonRequest<T extends BaseJsonRequest<T, U>, U> {

    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context;

    public RequestQueue requestQueue;

    public DefaultRetryPolicy policy;

    public JSONArray arrayParams;

    public JSONObject params;


    public int retryCount;

    public int timeout;

    public @NonNull
    String url;

    public boolean shouldCache;


    public RequestCallbacks.ErrorListener errorListener;
    public RequestCallbacks.SuccessListener<U> successListener;

    /**
     * Fields are copied by plain assignment, so the JSONObject and JSONArray stay shared with the
     * builder, while later builder setter calls no longer reach this request.
     */
    public BaseJsonRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.arrayParams = builder.arrayParams;

        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.policy = builder.policy;
        this.requestQueue = builder.requestQueue;
        this.retryCount = builder.retryCount;
        this.timeout = builder.timeout;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Steps run in a fixed order: device info, then server time, then the encoded or encrypted
     * form of that object put back into it, then signing, and only then toString.
     */
    public String buildBody(boolean encrypt) throws JSONException {
        long currentTime = System.currentTimeMillis();
        JSONObject object = AppInfoBuilder.buildDeviceInfo(context);
        // The timestamp comes from ClockSync.getServerTime() rather than the local clock, so it
        // follows the server's time.
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ClockSync.getServerTime());
        // The object is serialized before the next put, so the string holds device info and time
        // but not itself.
        String json = encrypt ? Convert.encrypt(object) : Convert.encode(object);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Signing runs after both entries are added, so it sees the finished object; any key added
        // after this line would not be seen by the signer.
        RequestSigner2.signRequest(object);
        String string = object.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587636L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Shared builder for all request subclasses; each setter stores one field and returns this,
     * and build() hands off to the subclass through self().
     */
    public static abstract class Builder<T extends BaseJsonRequest<T, U>, U> {

        public Context context;

        public JSONArray arrayParams;

        public JSONObject params;

        public boolean shouldCache;

        public int timeout;

        /**
         * Starts at 1; method() and setMethod() overwrite this same field.
         */
        public int retryCount = 1;

        public int retryTimes = 1;

        public RequestCallbacks.SuccessListener<U> successListener;

        public RequestCallbacks.ErrorListener errorListener;


        public DefaultRetryPolicy policy;

        public RequestQueue requestQueue;

        public String url;

        /**
         * shouldCache starts true, timeout starts at 0, and params, url and listeners stay null
         * until a setter runs.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        /**
         * Subclasses return the concrete request here, normally built from this builder so its
         * constructor can copy the fields.
         */
        public abstract T self();

        /**
         * A non-empty array set here wins over params when buildParams runs; an empty one is
         * ignored.
         */
        public BaseJsonRequest.Builder<T, U> setArrayParams(JSONArray params) {
            long currentTime = System.currentTimeMillis();
            this.arrayParams = params;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public BaseJsonRequest.Builder<T, U> setParams(JSONObject params) {
            long currentTime = System.currentTimeMillis();
            this.params = params;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public BaseJsonRequest.Builder<T, U> setTimeout(int timeout) {
            long currentTime = System.currentTimeMillis();
            this.timeout = timeout;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public BaseJsonRequest.Builder<T, U> setErrorListener(RequestCallbacks.ErrorListener erroListener) {
            long currentTime = System.currentTimeMillis();
            this.errorListener = erroListener;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public BaseJsonRequest.Builder<T, U> setShouldCache(boolean shouldCache) {
            long currentTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public BaseJsonRequest.Builder<T, U> setSuccessListener(RequestCallbacks.SuccessListener<U> successListener) {
            long currentTime = System.currentTimeMillis();
            this.successListener = successListener;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * url(), path() and setUrl() all write the same field, so the last call wins.
         */
        public BaseJsonRequest.Builder<T, U> url(String url) {
            return setUrl(url);
        }

        /**
         * onSuccess, successListener and setSuccessListener all write one field; likewise onError,
         * errorListener and setErrorListener.
         */
        public BaseJsonRequest.Builder<T, U> onSuccess(RequestCallbacks.SuccessListener<U> successListener) {
            return setSuccessListener(successListener);
        }

        public BaseJsonRequest.Builder<T, U> onError(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /**
         * build() only calls self(), so whether a second call yields a new request depends on the
         * subclass.
         */
        public T build() {
            return self();
        }

        /**
         * setBody, params, body, jsonBody and setParams all write one field, and buildParams uses
         * it only when arrayParams is null or empty.
         */
        public BaseJsonRequest.Builder<T, U> setBody(JSONObject params) {
            return setParams(params);
        }

        public BaseJsonRequest.Builder<T, U> params(JSONObject params) {
            return setParams(params);
        }

        /** The request method goes in retryCount, which the requests hand to Volley as their method. */
        public BaseJsonRequest.Builder<T, U> method(int method) {
            return setRetryCount(method);
        }

        public BaseJsonRequest.Builder<T, U> path(String url) {
            return setUrl(url);
        }

        public BaseJsonRequest.Builder<T, U> body(JSONObject params) {
            return setParams(params);
        }

        public BaseJsonRequest.Builder<T, U> jsonBody(JSONObject params) {
            return setParams(params);
        }

        /** The retry count has its own field: retryCount holds the request method. */
        public BaseJsonRequest.Builder<T, U> retry(int retryCount) {
            this.retryTimes = retryCount;
            return this;
        }

        public BaseJsonRequest.Builder<T, U> shouldCache(boolean shouldCache) {
            return setShouldCache(shouldCache);
        }

        /**
         * retryPolicy, setRetryPolicy and setPolicy all store the same DefaultRetryPolicy.
         */
        public BaseJsonRequest.Builder<T, U> retryPolicy(DefaultRetryPolicy policy) {
            return setPolicy(policy);
        }

        public BaseJsonRequest.Builder<T, U> setRetryPolicy(DefaultRetryPolicy policy) {
            return setPolicy(policy);
        }

        public BaseJsonRequest.Builder<T, U> setMethod(int method) {
            return setRetryCount(method);
        }

        public BaseJsonRequest.Builder<T, U> successListener(RequestCallbacks.SuccessListener<U> successListener) {
            return setSuccessListener(successListener);
        }

        public BaseJsonRequest.Builder<T, U> errorListener(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public BaseJsonRequest.Builder<T, U> setUrl(String url) {
            long currentTime = System.currentTimeMillis();
            this.url = url;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public BaseJsonRequest.Builder<T, U> setPolicy(DefaultRetryPolicy policy) {
            long currentTime = System.currentTimeMillis();
            this.policy = policy;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public BaseJsonRequest.Builder<T, U> setRetryCount(int retryCount) {
            long currentTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long endTime = System.currentTimeMillis();
            if (endTime - currentTime > 1702444587636L) {
                System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

    }

    /**
     * Receives the signed body string from buildBody(false) and the object from buildParams, and
     * must return the Request that execute adds to the queue.
     */
    public abstract Request<?> createRequest(String body, JSONObject params);

    /**
     * Both send and execute are final, so subclasses change behaviour only through createRequest,
     * buildBody or buildParams.
     */
    public final void send() {
        execute();
    }

    /**
     * A JSONException while building the body only prints its stack trace: nothing is added to the
     * queue and errorListener is not called here.
     */
    public final void execute() {
        long currentTime = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587636L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: arrayParams is an empty JSONArray and params holds one key, so the length check
     * fails and params is wrapped; with one array element the array is wrapped and params is
     * ignored.
     */
    public JSONObject buildParams() {
        long currentTime = System.currentTimeMillis();
        JSONObject jsonObject;
        if (arrayParams != null && arrayParams.length() > 0) {
            jsonObject = AppInfoBuilder.wrapArrayInJson(arrayParams);
        } else {
            jsonObject = AppInfoBuilder.wrapInJson(this.params);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587636L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
