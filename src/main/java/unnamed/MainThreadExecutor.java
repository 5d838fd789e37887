/*
 * Static aliases that forward to ThreadUtils2's main-thread helpers for immediate dispatch,
 * delayed posting and cancellation. The methods come in pairs that do the same thing under
 * different names.
 */
package unnamed;

/** ThreadUtils2 under another name, for work on the main thread. */
public class MainThreadExecutor extends ThreadUtils2 {

    /**
     * Always passes false for forceQueue, the same as runOnMainThread.
     */
    public static void execute(Runnable task) {
        dispatchToMain(task, false);
    }

    public static void runOnMainThread(Runnable task) {
        dispatchToMain(task, false);
    }

    /**
     * forceQueue is passed through unchanged, so executeDelayed and postIfNeeded behave
     * identically.
     */
    public static void executeDelayed(Runnable task, boolean forceQueue) {
        dispatchToMain(task, forceQueue);
    }

    public static void postIfNeeded(Runnable task, boolean forceQueue) {
        dispatchToMain(task, forceQueue);
    }

    /**
     * postDelayed and scheduleDelayed both forward to postMainDelayed with the same arguments.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        postMainDelayed(task, delayMillis);
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        postMainDelayed(task, delayMillis);
    }

    /** Here the callers cancel what they scheduled on the main thread. */
    public static void removeCallbacks(Runnable task) {
        // This is the only cancel method here for work queued by the delayed methods above.
        removeMainCallbacks(task);
    }
}
