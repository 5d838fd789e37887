/*
 * A single generic callback that delivers one value of type T.
 */
package unnamed;

/**
 * Receives one value (a readiness flag, a result) when it is known.
 */
public interface AdCallback2<T> {

    void deliver(T result);
}
