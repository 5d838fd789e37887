/*
 * Keeps the latest url map from the page and a queue of urls not yet preloaded. Both are guarded
 * by the instance lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The quiz's common video urls as the page sends them (ExamGroupDto.commonUrls); each url waits to be
 * preloaded until a flush.
 */
public class AnswerVideoUrlStore {

    private static final AnswerVideoUrlStore instance = new AnswerVideoUrlStore();

    private final Map<String, String> storedMap = new HashMap<>();
    private final List<String> pending = new ArrayList<>();

    public static AnswerVideoUrlStore getInstance() {
        return instance;
    }

    /**
     * Replaces rather than merges: old keys vanish, and the pending queue starts over with the new
     * map's values in HashMap's iteration order, which is unspecified. map must not be null.
     */
    public synchronized void setStoredMap(Map<String, String> map) {
        storedMap.clear();
        storedMap.putAll(map);
        pending.clear();
        pending.addAll(map.values());
    }

    public synchronized String getStored(String key) {
        return storedMap.get(key);
    }

    /** Preloads the first url that waits. */
    public synchronized void flushFirstPending() {
        if (!pending.isEmpty()) {
            // The url is removed before the preload call, so it is not queued again whatever the
            // preload does.
            VideoCacheManager.getInstance().preload(pending.remove(0), null);
        }
    }

    /** Preloads every url that still waits, one by one. */
    public synchronized void flushSingles() {
        // Runs while holding the lock, so setStoredMap waits until every queued preload call has
        // returned.
        while (!pending.isEmpty()) {
            flushFirstPending();
        }
    }
}
