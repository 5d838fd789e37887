/*
 * A singleton gate over a per-tag map: while enabled, runWhenFree stores the job under its tag, a
 * later job for the same tag replacing the earlier one; disabling runs every stored job on the
 * caller's thread. Enabling again only sets the flag, starting a new holding period.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds back the load and show of placements while a reward video plays (AdWrapper enables the gate
 * when a reward video is shown and disables it when it closes): runWhenFree runs a placement's job at
 * once when the gate is open, else keeps the latest job of that placement until the gate opens.
 * releaseTag drops a placement's kept job once its ad has loaded or failed.
 */
public class TagGate {

    private static final TagGate instance = new TagGate();

    private final Map<String, Runnable> waiting = new ConcurrentHashMap<>();

    private volatile boolean enabled;

    public static TagGate getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            // The jobs are copied and the map cleared before any runs, so a job that calls
            // runWhenFree or releaseTag does not disturb this loop.
            List<Runnable> jobs = new ArrayList<>(waiting.values());
            waiting.clear();
            for (Runnable job : jobs) {
                job.run();
            }
        }
    }

    public void runWhenFree(String tag, Runnable job) {
        if (enabled) {
            // put replaces any earlier job for this tag, so only the latest one runs when the gate
            // opens.
            waiting.put(tag, job);
        } else {
            job.run();
        }
    }

    public void releaseTag(String tag) {
        waiting.remove(tag);
    }
}
