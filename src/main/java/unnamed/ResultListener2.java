/*
 * Lifecycle callbacks of a task: start message, int progress, error text, completion.
 */
package unnamed;

/**
 * Told of a task's start, progress, error and end.
 */
public interface ResultListener2 {

    void onProgress(int progress);

    void onStart(String message);

    void onError(String error);

    void onComplete();
}
