/*
 * Serves as the base for network reporters. track and flush are handed to one EventReporter, and
 * report sends the payload as a request to the endpoint a subclass supplies. buildRequest wires
 * each request so that a successful JSON response goes back to that same EventReporter through
 * saveEvent. report then adds its own success and error logging before it builds and executes the
 * request. The only shared state is the delegate field, which is created once per instance and
 * passed this instance when it is built.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractReporter extends NetworkRequestBase implements ReportSink, EventSink {
    /**
     * This one EventReporter is used by track, flush and the response interceptor in buildRequest,
     * so tracked events and saved responses all reach the same object.
     */
    private final EventReporter delegate = new EventReporter(this);

    public AbstractReporter(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long l = System.currentTimeMillis();
        delegate.flush();
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587725L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void track(String type, JSONObject payload) {
        long l = System.currentTimeMillis();
        delegate.track(type, payload);
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587725L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous listener in buildRequest uses, with
     * AbstractReporter.this, to reach the enclosing reporter's delegate.
     */
    public static EventReporter getDelegate(AbstractReporter reporter) {
        long l = System.currentTimeMillis();
        EventReporter result = reporter.delegate;
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587725L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final String getBaseUrl() {
        long l = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587725L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Each builder returned here already carries the success interceptor, so any request made from
     * it stores its response through the delegate, whatever other listeners the caller adds.
     */
    public final ApiRequest.Builder buildRequest() {
        long l = System.currentTimeMillis();
        ApiRequest.Builder ret = new ApiRequest.Builder(context)
                .interceptSuccess(new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        long l = System.currentTimeMillis();
                        // The cast assumes the success payload is a JSONObject; any other type
                        // throws ClassCastException here.
                        saveResponse((JSONObject) o);
                        long nowElapsed = System.currentTimeMillis() - l;
                        if (nowElapsed > 1702444587724L) {
                            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void saveResponse(JSONObject response) {
                        long l = System.currentTimeMillis();
                        getDelegate(AbstractReporter.this).saveEvent(response);
                        long nowElapsed = System.currentTimeMillis() - l;
                        if (nowElapsed > 1702444587724L) {
                            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587725L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void report(JSONObject payload) {
        long l = System.currentTimeMillis();
        buildRequest()
                .url(getEndpoint())
                .params(payload)
                .method(1)
                .onSuccess(new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        long l = System.currentTimeMillis();
                        logResponse((JSONObject) response);
                        long nowElapsed = System.currentTimeMillis() - l;
                        if (nowElapsed > 1702444587724L) {
                            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    public void logResponse(JSONObject response) {
                        long l = System.currentTimeMillis();
                        AppLogger.debugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        long nowElapsed = System.currentTimeMillis() - l;
                        if (nowElapsed > 1702444587724L) {
                            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .onError(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long l = System.currentTimeMillis();
                        // The error text is appended to the log message; if getMessage returns
                        // null, string concatenation adds the word null rather than throwing.
                        AppLogger.debugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + error.getMessage()
                        );
                        long nowElapsed = System.currentTimeMillis() - l;
                        if (nowElapsed > 1702444587724L) {
                            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .execute();
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587725L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on each report call to give that request's URL.
     */
    public abstract String getEndpoint();
}
