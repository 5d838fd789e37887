package unnamed;

import com.android.volley.Request;

/**
 * The handle that ApiClient's posts return: the queued request.
 */
public class HttpResponse2 {

    public final Request<?> request;

    private HttpResponse2(Request<?> request) {
        this.request = request;
    }

    public static HttpResponse2 wrap(Request<?> request) {
        return new HttpResponse2(request);
    }
}
