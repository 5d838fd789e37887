/*
 * Holds one shared single-thread executor, which runs submitted tasks one at a time in the order
 * they arrive.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for small writes (AdPlacementCache saves its placements here). */
public class BackgroundExecutor {

    private static final BackgroundExecutor instance = new BackgroundExecutor();
    /**
     * Created with the singleton, and this class never shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        // Returns at once, and the task runs later on the executor's thread.
        executor.execute(task);
    }
}
