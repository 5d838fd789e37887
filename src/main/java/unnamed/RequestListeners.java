/*
 * Never instantiated from outside: its constructor is private and passes nulls upward.
 */
package unnamed;

/** The request listeners (ApiCallbacks) under another name. */
public class RequestListeners<T> extends ApiCallbacks<T> {

    private RequestListeners() {
        super(null, null, null);
    }
}
