/*
 * Two alias interfaces over ApiCallbacks' listeners; the private constructor means the class
 * itself is never instantiated from outside.
 */
package unnamed;

/** The request listeners (ApiCallbacks) under another name. */
public class RequestCallbacks<T> extends ApiCallbacks<T> {

    public interface SuccessCallback<T> extends ApiCallbacks.SuccessListener<T> {
    }

    public interface FailureCallback extends ApiCallbacks.ErrorListener {
    }

    private RequestCallbacks() {
        super(null, null, null);
    }
}
