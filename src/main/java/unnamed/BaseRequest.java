/*
 * Adapts Volley's Request so that subclasses parse into an ApiCallbacks result instead of a Volley
 * Response. The final override converts one form into the other, and a successful result reaches
 * the SuccessListener when Volley delivers it.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * The app's Volley request: parses the body as text by default and delivers to ApiCallbacks listeners.
 */
public class BaseRequest<T> extends Request<T> {

    private final ApiCallbacks.SuccessListener<T> listener;

    public BaseRequest(int method, String url, ApiCallbacks.SuccessListener<T> listener,
                       ApiCallbacks.ErrorListener errorListener) {
        // A null error listener stays null instead of becoming a method reference, because binding
        // errorListener::onError on a null receiver would throw while the request is being built.
        super(method, url, errorListener == null ? null : errorListener::onError);
        this.listener = listener;
    }

    public BaseRequest(String url, ApiCallbacks.SuccessListener<T> listener, ApiCallbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @SuppressWarnings("unchecked")
    public ApiCallbacks<T> parseNetworkResponse(NetworkResponse response) {
        // Falls back to UTF-8 when the Content-Type header names no charset.
        String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
        String text = new String(response.data, Charset.forName(charset));
        // This cast is unchecked, so T is the raw text here. A subclass whose T is not String
        // overrides this method to build its own value.
        return ApiCallbacks.success((T) text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected final Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Wraps Volley's response in the app's NetworkResponse type before it reaches the
        // overridable parser.
        ApiCallbacks<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        // Because this method is final, every subclass goes through the ApiCallbacks form. An
        // unsuccessful result becomes a Volley error that carries parsed.error.
        return parsed.isSuccess() ? Response.success(parsed.result, parsed.cacheEntry) : Response.error(parsed.error);
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
