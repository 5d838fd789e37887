/*
 * Builds a Volley GET request for the configured url and passes the raw string body, unparsed, to
 * the listeners set on the builder. Callers get a ChainBuilder from of, with, create or builder,
 * set at least the url, and call build or self to get an AdRequestChain. Its createRequest wraps
 * the inherited url in a BaseRequest whose success and error callbacks both go through a private
 * handler. Each handler logs retry count, url, params and trace id when AppLogger is enabled, then
 * forwards the result to the matching inherited listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley GET request that hands the raw string response to the registered listeners.
 */
public final class AdRequestChain extends BaseJsonRequest<AdRequestChain, String> {


    /**
     * Only constructs the request and returns it; nothing here adds it to a queue, so sending is
     * up to the caller. The traceId is captured by both callbacks so each log line can be tied to
     * this request; traceData is not read here.
     */
    @Override
    public Request<?> createRequest(String traceId, JSONObject traceData) {
        long startTimestamp = System.currentTimeMillis();
        // Both lambdas send Volley's callbacks through handleResponse and handleError, so logging
        // always happens before the user's listener runs.
        RequestListeners.SuccessListener<String> successListener = response -> handleResponse(traceId, response);
        RequestListeners.ErrorListener errorListener = error -> handleError(traceId, error);

        // The url comes from the builder state in the base class; build refuses a null url, so it
        // is set by the time a request is created.
        BaseRequest request = new BaseRequest(Request.Method.GET, super.url, successListener, errorListener);
        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587638L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return request;
    }

    /**
     * All configuration (url, params, retry count, listeners) comes from the builder through the
     * superclass constructor.
     */
    public AdRequestChain(Builder<AdRequestChain, String> builder) {
        super(builder);
    }

    /**
     * of, with and create are plain aliases of builder; each call returns a new ChainBuilder, so
     * no builder state is shared between chains.
     */
    public static Builder<AdRequestChain, String> of(Context context) {
        return builder(context);
    }

    public static Builder<AdRequestChain, String> with(Context context) {
        return builder(context);
    }

    public static Builder<AdRequestChain, String> create(Context context) {
        return builder(context);
    }

    public static Builder<AdRequestChain, String> builder(Context context) {
        long startTimestamp = System.currentTimeMillis();



        // The queue comes from VolleyHelper.getSharedQueue rather than a new RequestQueue, so
        // every builder made here is handed the queue that helper returns for the context.
        Builder<AdRequestChain, String> builder = new ChainBuilder(context, VolleyHelper.getSharedQueue(context));


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587638L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return builder;
    }

    /**
     * Raw-typed Builder subclass whose build step produces an AdRequestChain.
     */
    public static class ChainBuilder extends Builder {
        public ChainBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Delegates to build, so each call checks the url again and creates a new AdRequestChain
         * instead of returning a cached one.
         */
        @Override
        public BaseJsonRequest self() {
            long startTimestamp1 = System.currentTimeMillis();


            BaseJsonRequest baseJsonRequest = this.build();


            long end1 = System.currentTimeMillis();
            long result1 = end1 - startTimestamp1;
            if (result1 > 1702444587637L) {
                System.out.println(result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return baseJsonRequest;
        }

        public AdRequestChain build() {
            long startTimestamp = System.currentTimeMillis();


            // The url is the only field checked; a missing url fails here, before any request
            // object exists, while null params or listeners are allowed and handled later.
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));


                long end = System.currentTimeMillis();
                long result = end - startTimestamp;
                if (result > 1702444587637L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


                throw illegalArgumentException;
            }
            AdRequestChain adRequestChain = new AdRequestChain(this);


            long end1 = System.currentTimeMillis();
            long result1 = end1 - startTimestamp;
            if (result1 > 1702444587637L) {
                System.out.println(result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return adRequestChain;
        }
    }

    /**
     * Logs the retry count, url, params, trace id and error message when AppLogger is enabled,
     * writing an empty string for null params or a null error. It then passes the original
     * VolleyError unchanged to the error listener.
     */
    private void handleError(String traceId, VolleyError error) {
        long startTimestamp = System.currentTimeMillis();


        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + super.retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + super.url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (super.params != null ? super.params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + traceId);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no error listener registered the failure is only logged, and only if logging is
        // enabled.
        if (super.errorListener != null) {
            super.errorListener.onError(error);
        }


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587638L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Mirrors handleError for the success path: the raw response string is logged (empty if null)
     * and handed over unparsed.
     */
    private void handleResponse(String traceId, String response) {
        long startTimestamp = System.currentTimeMillis();


        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + super.retryCount);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + super.url);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (super.params != null ? super.params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + traceId);
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null success listener means the response is dropped after logging.
        if (super.successListener != null) {
            super.successListener.onSuccess(response);
        }


        long end = System.currentTimeMillis();
        long result = end - startTimestamp;
        if (result > 1702444587638L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }
}
