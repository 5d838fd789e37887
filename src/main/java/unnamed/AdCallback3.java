/*
 * A single generic callback that is handed the finished result of type T.
 */
package unnamed;

/**
 * Receives the result of a list job (the ranked ad items, the resolved strategies) on the caller's thread.
 */
public interface AdCallback3<T> {

    void onResult(T result);
}
