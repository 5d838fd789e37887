// Stand-in for DSBridge's CompletionHandler: how an asynchronous bridge method answers the page.
package wendu.dsbridge;

/**
 * Lacks DSBridge's no-argument complete().
 */
public interface CompletionHandler<T> {
    /** The final answer. */
    void complete(T value);

    /** A partial answer; more follow. */
    void setProgressData(T value);
}
