/*
 * Generic completion callback that carries either a typed result or an error message.
 */
package unnamed;

/**
 * Result of an asynchronous config or strategy request: the value on success, the reason on failure.
 */
public interface BidCallback<T> {

    void onSuccess(T result);

    void onError(String message);
}
