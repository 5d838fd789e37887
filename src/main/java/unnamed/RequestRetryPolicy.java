package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's DefaultRetryPolicy (timeout, retries, backoff) under the app's name. */
public class RequestRetryPolicy extends DefaultRetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
