/*
 * Wraps a Volley request in an immutable holder; wrap is the only way in, since the constructor is
 * private.
 */
package unnamed;

import com.android.volley.Request;

/**
 * The handle that ApiClient's posts return: the queued request.
 */
public class RequestHandle {

    public final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle wrap(Request<?> request) {
        return new RequestHandle(request);
    }
}
