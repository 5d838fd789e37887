/*
 * Holds the outcome of parsing a response, either a result with its Volley cache entry or an
 * error, made only through the success and error factories. It also declares the listener types
 * that requests report to.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * The outcome of parsing a response (a result with its cache entry, or an error), and the listeners
 * that the app's requests deliver to.
 */
public class ApiCallbacks<T> {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }

    /**
     * Declares no method beyond SuccessListener's.
     */
    public interface Listener<T> extends SuccessListener<T> {
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    protected ApiCallbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> ApiCallbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new ApiCallbacks<>(result, cacheEntry, null);
    }

    public static <T> ApiCallbacks<T> error(VolleyError error) {
        return new ApiCallbacks<>(null, null, error);
    }

    public boolean isSuccess() {
        // Success is judged by the error alone, so success(null, null) still counts as a success.
        return error == null;
    }
}
