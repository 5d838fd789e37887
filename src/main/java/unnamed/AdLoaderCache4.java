/*
 * Keeps at most one ready ad loader per label text, each stamped with the time it loaded, and
 * starts new loads through an AdRequestController only when no fresh loader or in-flight request
 * exists for that text. Up to MAX_PENDING requests run at once; further labels wait in a FIFO
 * queue. Each load callback, success or failure, frees its slot, starts the next queued label and
 * may trigger a sweep that reloads expired entries once the cache is idle. Callers get a loader
 * with getLoader (peek) or pollLoader (take), and both hide loaders older than the expiry window.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Caches preloaded ad loaders per label, limits concurrent loads and queues the rest.
 */
public class AdLoaderCache4 {

    /**
     * Tag passed to most verbose and info log calls below; the string is decoded once when the
     * class initializes.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile AdLoaderCache4 instance;

    /**
     * Keyed by label text. An entry stays here after it expires; getLoader only hides it, and only
     * a later successful load replaces it.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Load time in milliseconds, written only in onAdLoaded. Within this class pollLoader and
     * removeLoader clear only loaders, so a time stays until the next successful load overwrites
     * it.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Static, so it is shared by the whole process. It serves both as the age limit in isExpired
     * and as the minimum gap between sweeps in refreshExpired. The default is 45 minutes, which is
     * 2,700,000 ms.
     */
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at 0, so the first refreshExpired call always passes the interval check.
     */
    private volatile long lastCleanupTime;

    /**
     * HashSet is not thread-safe. Iteration, add and remove go through lock; the size checks in
     * startLoad and refreshExpired read it without the lock.
     */
    private volatile Set<Label> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Cap on requests in flight: with five labels active, a sixth is queued rather than started.
     */
    private static final int MAX_PENDING = 5;
    /**
     * Unbounded FIFO. Only active requests are checked for duplicates, so the same label text can
     * be queued more than once.
     */
    private Queue<Label> waitingQueue = new LinkedBlockingQueue<>();

    private AdLoaderCache4() {
    }

    /**
     * The second null check inside the synchronized block stops two threads that both saw null
     * from each building an instance.
     */
    public static AdLoaderCache4 getInstance() {
        long elapsed = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdLoaderCache4.class) {
                    if (instance == null) {
                        instance = new AdLoaderCache4();
                    }
                }
            }
            return instance;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - elapsed;
            if (delta > 1702444587050L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes effect at once for every check, since the field is static. For example, 10 gives
     * 600,000 ms; 0 or a negative value makes every cached loader count as expired.
     */
    public void setExpiryMinutes(int expiryMinutes) {
        long start = System.currentTimeMillis();
        try {
            expiryMillis = TimeUnit.MINUTES.toMillis(expiryMinutes);
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null or empty list does nothing. Each text becomes a new Label and goes through load;
     * startLoad's guards filter duplicates and cached labels.
     */
    public void preloadAll(Activity activity, List<String> labels) {
        long start = System.currentTimeMillis();
        try {
            if (labels == null || labels.isEmpty()) {
                return;
            }
            for (String text : labels) {
                load(activity, new Label(text));
            }
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Foreground entry point: isBackground is false, so the window state passed to the controller
     * is marked not visible.
     */
    public void load(Activity activity, Label label) {
        long start = System.currentTimeMillis();
        try {
            startLoad(activity, label, false);
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns a loader only if it is present and not expired; an expired loader is left in the
     * map. A null key would make ConcurrentHashMap.get throw, which pollLoader guards against.
     */
    public AdLoader getLoader(String labelText) {
        long start = System.currentTimeMillis();
        try {
            AdLoader loader = loaders.get(labelText);
            if (loader != null && !isExpired(labelText)) {
                return loader;
            }
            return null;
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Checks for a fresh loader through getLoader, then removes it so the caller owns it. The
     * value returned is whatever remove finds, which can differ if another thread replaced the
     * entry in between.
     */
    public AdLoader pollLoader(String labelText) {
        long start = System.currentTimeMillis();
        try {
            if (labelText == null) {
                return null;
            }
            AdLoader current = getLoader(labelText);
            if (current != null) {
                return loaders.remove(labelText);
            }
            return null;
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Compares by reference, so a newer loader stored for the same text is left alone. Only the
     * exact instance the caller holds is removed.
     */
    public void removeLoader(String labelText, AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
            if (loaders.get(labelText) == loader) {
                loaders.remove(labelText);
            }
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Guards run in order: a usable activity, then no fresh cached loader, then no active request
     * with the same text, then a free slot (otherwise queue). Only after all pass is a request
     * built and started.
     */
    public void startLoad(Activity activity, Label label, boolean isBackground) {
        long start = System.currentTimeMillis();
        try {
            // A label rejected here is not queued, so it is dropped.
            if (activity == null || activity.getApplicationContext() == null) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            String key = label.getText();
            AdLoader existing = loaders.get(key);
            if (existing != null && !isExpired(key)) {
                AppLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                return;
            }
            if (containsRequest(label)) {
                AppLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                return;
            }
            // Reaching the cap queues the label; loadNextFromQueue later replays it through load,
            // which runs these guards again.
            if (activeRequests.size() >= MAX_PENDING) {
                enqueue(label);
                AppLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                return;
            }
            AppLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            ViewState2 windowState = new ViewState2();
            windowState.setReady(true);
            windowState.setVisible(isBackground);
            // The listener is registered and the label marked active before initLoad. If a
            // callback fires during initLoad, its removeActive then finds the entry instead of
            // leaving the label active forever.
            AdRequestController requestController = new AdRequestController(activity, label, windowState);
            requestController.startLoader(new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    long callStart = System.currentTimeMillis();
                    try {
                        AdLoader loader = requestController.getAvailableLoader();
                        if (loader != null) {
                            loaders.put(key, loader);
                            loadTimes.put(key, System.currentTimeMillis());
                            AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        }
                        // The slot must be freed before triggerLoadNext. Otherwise, at five
                        // active, the polled label would hit the cap and be sent back to the end
                        // of the queue.
                        removeActiveFor(AdLoaderCache4.this, key);
                        triggerLoadNext(AdLoaderCache4.this);
                        triggerRefresh(AdLoaderCache4.this);
                    } finally {
                        long callEnd = System.currentTimeMillis();
                        long callDuration = callEnd - callStart;
                        if (callDuration > 1702444587049L) {
                            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    long callStart = System.currentTimeMillis();
                    try {
                        removeActiveFor(AdLoaderCache4.this, key);
                        triggerLoadNext(AdLoaderCache4.this);
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        triggerRefresh(AdLoaderCache4.this);
                    } finally {
                        long callEnd = System.currentTimeMillis();
                        long callDuration = callEnd - callStart;
                        if (callDuration > 1702444587049L) {
                            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            addActive(label);
            requestController.initLoad();
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No recorded time counts as expired. The comparison uses >=, so a loader loaded at time t
     * with the default window is expired at exactly t + 2,700,000 ms.
     */
    private boolean isExpired(String labelText) {
        long start = System.currentTimeMillis();
        try {
            Long timestamp = loadTimes.get(labelText);
            return timestamp == null || System.currentTimeMillis() - timestamp >= expiryMillis;
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs at most once per expiry window, and only when nothing is active or queued. Each stale
     * entry is reloaded using the loader's loadCallback as its Label.
     */
    private void refreshExpired() {
        long start = System.currentTimeMillis();
        try {
            long current = System.currentTimeMillis();
            if (current - lastCleanupTime < expiryMillis) {
                return;
            }
            if (activeRequests.size() != 0 || waitingQueue.size() != 0) {
                return;
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before the loop, so a sweep that starts loads cannot be repeated by their
            // callbacks within the same window.
            lastCleanupTime = current;
            // Iterating a ConcurrentHashMap key set is weakly consistent, so callbacks may add
            // entries during the loop without an exception. Since each load here starts or queues
            // a request, the idle check stops nested sweeps.
            for (String labelText : loaders.keySet()) {
                AdLoader loader = loaders.get(labelText);
                if (loader == null || isExpired(labelText)) {
                    Activity activity = AppBootstrap.getTopActivity();
                    if (activity != null) {
                        AdLoader toReload = loaders.get(labelText);
                        if (toReload != null) {
                            // startLoad sees the entry as expired and starts a new request. Past
                            // five reloads, the rest are queued.
                            load(activity, toReload.loadCallback);
                        }
                    }
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts at most one queued label per call. With no top activity it returns before polling, so
     * the label stays queued; a polled label with empty text is discarded.
     */
    private void loadNextFromQueue() {
        long start = System.currentTimeMillis();
        try {
            Activity activity = AppBootstrap.getTopActivity();
            if (activity == null) {
                return;
            }
            Label next = waitingQueue.poll();
            if (next != null && !TextUtils.isEmpty(next.getText())) {
                load(activity, next);
            }
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matches on label text, not Label equality, so two distinct Label objects with the same text
     * count as the same request.
     */
    private boolean containsRequest(Label label) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (Label l : activeRequests) {
                if (l.getText().equals(label.getText())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Set membership depends on Label's equals and hashCode; removeActive removes by text, so
     * duplicates with the same text are all cleared together.
     */
    private void addActive(Label label) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(label);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing from a HashSet inside a
     * for-each loop would throw ConcurrentModificationException.
     */
    private void removeActive(String labelText) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<Label> toRemove = new ArrayList<>();
            for (Label l : activeRequests) {
                if (l.getText().equals(labelText)) {
                    toRemove.add(l);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * LinkedBlockingQueue created without a capacity is bounded only by Integer.MAX_VALUE, so add
     * fails only beyond that size.
     */
    private void enqueue(Label label) {
        long start = System.currentTimeMillis();
        try {
            waitingQueue.add(label);
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridges that take the instance explicitly; the anonymous listener in startLoad calls
     * them.
     */
    public static void removeActiveFor(AdLoaderCache4 target, String labelText) {
        long start = System.currentTimeMillis();
        try {
            target.removeActive(labelText);
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect getLoader and pollLoader
     * directly.
     */
    public static ConcurrentMap getLoaders(AdLoaderCache4 target) {
        long start = System.currentTimeMillis();
        try {
            return target.loaders;
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Also the live map; changing times here changes what isExpired reports.
     */
    public static ConcurrentMap getLoadTimes(AdLoaderCache4 target) {
        long start = System.currentTimeMillis();
        try {
            return target.loadTimes;
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts at most one queued label per call, and only when a top activity is available.
     */
    public static void triggerLoadNext(AdLoaderCache4 target) {
        long start = System.currentTimeMillis();
        try {
            target.loadNextFromQueue();
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns without effect until the expiry window has passed since the last sweep and the cache
     * is idle.
     */
    public static void triggerRefresh(AdLoaderCache4 target) {
        long start = System.currentTimeMillis();
        try {
            target.refreshExpired();
        } finally {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1702444587050L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
