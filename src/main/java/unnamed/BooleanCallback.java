/*
 * Single-method callback for one typed result, with no error path.
 */
package unnamed;

/** Receives the result of an in-app purchase call. */
public interface BooleanCallback<T> {
    void onSuccess(T result);
}
