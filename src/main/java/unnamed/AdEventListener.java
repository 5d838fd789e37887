/*
 * One generic callback: a manager calls onEvent once for each event of type T.
 */
package unnamed;

/** Receives the events a manager hands to its listeners (AdPreloadManager: each ad its pools preloaded). */
public interface AdEventListener<T> {
    void onEvent(T event);
}
