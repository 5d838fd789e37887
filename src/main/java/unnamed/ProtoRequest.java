/*
 * Sends protobuf messages over Volley and turns the reply bytes back into a message of the
 * caller's chosen type. A ProtoRequestBuilder collects the request body, a response prototype and
 * a raw flag; buildInstance checks the URL and creates the ProtoRequest, whose createRequest then
 * wraps those values in a ProtoVolleyRequest with a retry policy. The Volley request serializes
 * the body in getBody and passes the reply bytes through parseNetworkResponse unchanged. It
 * decodes them only in deliverResponse, either directly or after unwrapping a NetProtobuf.Response
 * envelope whose code picks success or server error. Results and errors come back through
 * ProtoRequest's two log-and-notify methods, which log details when AppLogger is enabled and then
 * call the listeners held by the base class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the protobuf-specific settings copied from the builder; the URL, retry count, params,
 * retry policy, timeout and listeners it reads are fields inherited from BaseJsonRequest.
 */
public class ProtoRequest<T extends Message> extends BaseJsonRequest<ProtoRequest<T>, T> {

    /**
     * Message serialized as the HTTP body; may be null, in which case no body is sent and the log
     * lines print an empty string in its place.
     */
    private final Message requestBody;
    /**
     * Used for its type: each reply is parsed into a fresh builder of this message's type, so it
     * must be non-null whenever a success listener is set on the Volley request.
     */
    private final T responsePrototype;
    /**
     * When true the reply bytes are the response message itself; when false they are a
     * NetProtobuf.Response envelope whose data field holds the message.
     */
    private boolean rawProtobuf;

    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestBody = ProtoRequestBuilder.getRequestBody(builder);
        this.responsePrototype = (T) ProtoRequestBuilder.getResponsePrototype(builder);
        this.rawProtobuf = ProtoRequestBuilder.isRawProtobuf(builder);
        // Sets the inherited timeout to 0 for every protobuf request, whatever the builder held.
        this.timeout = 0;
    }

    /**
     * Logs the retry count, URL, request body rendered as JSON by JsonFormat, tag and error
     * message as verbose lines when AppLogger is enabled, then forwards the error to the base
     * class's error listener if one is set. The JSON rendering runs only inside the enabled check,
     * so no formatting work is done when logging is off.
     */
    private void logAndNotifyError(final String tag, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestBody != null ? new JsonFormat().printToString(this.requestBody) : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            // A null error is tolerated here and logged as an empty message; it is still passed on
            // to the listener as null.
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ApiCallbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors logAndNotifyError for the success path: logs the request details and the parsed
     * reply when logging is on, then hands the reply to the base class's success listener if one
     * is set.
     */
    private void logAndNotifySuccess(final String tag, final Message message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestBody != null ? new JsonFormat().printToString(this.requestBody) : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            // The reply is printed as JSON only when it is non-null and its class's simple name
            // differs from two fixed names; in every other case a fixed line is logged instead.
            if (message != null && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(message));
            } else {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The raw cast lets the Message parameter reach a listener typed for T; the value was
        // parsed from responsePrototype's type, so it matches T when the prototype does.
        ApiCallbacks.SuccessListener<T> successListener = this.successListener;
        if (successListener != null) {
            ((ApiCallbacks.SuccessListener) successListener).onSuccess(message);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a builder bound to the shared Volley queue for this context. The message given here
     * goes through withRequestBody, which stores it as the response prototype, not as the request
     * body, so the body has to be set separately with setRequestBody.
     */
    public static <T extends Message> ProtoRequestBuilder<T> builderFor(Context context, T message) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtoRequestBuilder builder = ProtoRequestBuilder.withRequestBody(new ProtoRequestBuilder<>(context, VolleyHelper.getSharedQueue(context)), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public Request<?> createRequest(final String authToken, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        Request protoVolleyRequest = new ProtoVolleyRequest(this.retryCount, this.url, authToken, this.requestBody, this.responsePrototype, this.rawProtobuf, new ApiCallbacks.SuccessListener<T>() {
            public void onSuccess(T parsedObject) {
                ProtoRequest.this.logAndNotifySuccess(authToken, parsedObject);
            }
        }, new ApiCallbacks.ErrorListener() {
            public void onError(VolleyError volleyError) {
                ProtoRequest.this.logAndNotifyError(authToken, volleyError);
            }
        });
        // Without a policy on the base class, Volley's DefaultRetryPolicy gets a 10000 ms initial
        // timeout, one retry and multiplier 1.0, so the retry waits up to 10000 + 10000 × 1.0 =
        // 20000 ms.
        if (this.policy == null) {
            protoVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        } else {
            protoVolleyRequest.setRetryPolicy(this.policy);
        }
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // Params, when present, are logged in place of the protobuf body.
            if (this.params != null) {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString());
            } else {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestBody != null ? new JsonFormat().printToString(this.requestBody) : ""));
            }
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protoVolleyRequest;
    }

    /**
     * Volley request whose response type is the raw byte array; decoding into T is deferred until
     * delivery so parseNetworkResponse stays a plain pass-through.
     */
    public static class ProtoVolleyRequest<T extends Message> extends BaseRequest<byte[]> {
        public static final int httpMethod = 0;
        private final String authToken;
        /**
         * Guards the read of responseListener in deliverProto; nothing else in this class
         * synchronizes on it.
         */
        private final Object lock;
        private final MessageLite requestBody;
        private final boolean rawProtobuf;
        private final ApiCallbacks.SuccessListener<T> responseListener;
        private final T responsePrototype;

        /**
         * The parent gets a null third argument and the error listener, while the success listener
         * stays here and is called only from deliverProto.
         */
        public ProtoVolleyRequest(int method, String url, String authToken, MessageLite requestBody, T responsePrototype, boolean rawProtobuf, ApiCallbacks.SuccessListener<T> successListener, @Nullable ApiCallbacks.ErrorListener errorListener) {
            super(method, url, null, errorListener);
            this.lock = new Object();
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.responseListener = successListener;
            this.responsePrototype = responsePrototype;
            this.rawProtobuf = rawProtobuf;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> map = super.getHeaders();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        // Parses the payload with the prototype's builder and hands it to the listener
        private void deliverProto(ByteString byteString) throws InvalidProtocolBufferException {
            // If no listener is set the payload is never parsed, so malformed bytes raise no error
            // in that case. A parse failure throws InvalidProtocolBufferException up to
            // handleResponseBytes, which turns it into a ParseError.
            long currentTimeMillis = System.currentTimeMillis();
            if (this.responseListener != null) {
                ApiCallbacks.SuccessListener<T> listener;
                // Only the read of the listener is locked; the parse and the callback run outside
                // the lock.
                synchronized (this.lock) {
                    listener = this.responseListener;
                }
                listener.onSuccess((T) this.responsePrototype.newBuilderForType().mergeFrom(byteString).build());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Picks the decoding from rawProtobuf and turns the outcome into a success delivery, a
         * server error for a non-zero code, or a ParseError when either the envelope or the
         * payload fails to parse.
         */
        public void handleResponseBytes(byte[] bytes) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                if (this.rawProtobuf) {
                    // copyFrom copies the array into an immutable ByteString before it is parsed.
                    deliverProto(ByteString.copyFrom(bytes));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
                    if (AppLogger.isEnabled()) {
                        // Large payloads are logged by size only
                        int size = response.getData().size() / 1000;
                        if (size <= 7) {
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                        } else {
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 means success and only the envelope's data field is parsed as T; any
                    // other code sends the server's code and msg as a YGServerError without
                    // looking at the data.
                    if (response.getCode() == 0) {
                        deliverProto(response.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copies the cause's stack trace onto the ParseError so the reported trace points
                // at the failed parse rather than at this line.
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponseBytes(response);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public ApiCallbacks<byte[]> parseNetworkResponse(NetworkResponse networkResult) {
            long currentTimeMillis = System.currentTimeMillis();
            ApiCallbacks<byte[]> result;
            try {
                result = ApiCallbacks.success(networkResult.data, HttpHeaderParser.parseCacheHeaders(networkResult));
            } catch (Exception e) {
                ApiCallbacks<byte[]> errorResult = ApiCallbacks.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            MessageLite requestBody = this.requestBody;
            if (requestBody != null) {
                byte[] body = requestBody.toByteArray();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return body;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * The constructor is private, so instances come only from builderFor; the static accessors let
     * ProtoRequest's constructor read the private fields.
     */
    public static class ProtoRequestBuilder<T extends Message> extends Builder {
        private Message requestBody;
        private T responsePrototype;
        private boolean rawProtobuf = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public static Message getRequestBody(ProtoRequestBuilder protoRequestBuilder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = protoRequestBuilder.requestBody;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        private ProtoRequestBuilder<T> setResponsePrototype(T prototype) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responsePrototype = prototype;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the given message as the response prototype through setResponsePrototype;
         * requestBody is not touched here.
         */
        public static ProtoRequestBuilder withRequestBody(ProtoRequestBuilder protoRequestBuilder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequestBuilder builder = protoRequestBuilder.setResponsePrototype(message);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static Message getResponsePrototype(ProtoRequestBuilder protoRequestBuilder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = protoRequestBuilder.responsePrototype;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static boolean isRawProtobuf(ProtoRequestBuilder protoRequestBuilder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean raw = protoRequestBuilder.rawProtobuf;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }

        /**
         * Accepts any Message type, independent of T, since the request and response messages can
         * be of different types.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestBody(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestBody = message;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public BaseJsonRequest self() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequest<T> request = buildInstance();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Fills params with an empty JSONObject when none was given and refuses to build without a
         * URL by throwing IllegalArgumentException; the request body, prototype and raw flag may
         * still be unset at this point.
         */
        public ProtoRequest<T> buildInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtoRequest<T> request = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * One-way switch: the default is the enveloped format, and no setter turns raw mode back
         * off once this is called.
         */
        public ProtoRequestBuilder<T> setRawProtobuf() {
            long currentTimeMillis = System.currentTimeMillis();
            this.rawProtobuf = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
