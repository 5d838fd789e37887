/*
 * Keeps ad positions stocked by loading ads according to a high-eCPM position configuration.
 * startPreload resolves the configuration (cached or remote, via fetchConfig), stores its items in
 * pendingItems and starts up to a given number of loads through preloadUpTo. Each load marks its
 * position in loadedPoolIds, and each callback unmarks it and pulls the next queued item through
 * loadNextOrFinish. Once the queue is empty and nothing is in flight, that method clears the
 * preloading flag and calls AdPreLoader.dispatchPending. After every load result, handleLoadResult
 * compares the position's cached count with minCacheCount and, if short, posts a delayed
 * runPreloadTask whose delay grows with the per-position retry count. preloadPosition,
 * refreshPosition and requestPreload load single positions outside the batch, and listeners
 * receive an event for each successful load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdConfigResult.PositionConfigGroup;

public final class AdPreloadManager {
  /**
   * Tag passed to AppLogger for most of this class's log lines.
   */
  private static final String LOG_TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});

  /**
   * Set at the start of fetchConfig and fetchLatestConfig, and handed with lastLocalLoadTime to
   * every loader's updateConfig.
   */
  private long lastRequestTime;
  /**
   * Set only when a remote configuration load succeeds, and read by isConfigExpired. It starts at
   * 0, so elapsed time is huge on the first check and the first fetchConfig in a process goes
   * remote even when a cached configuration exists.
   */
  private long lastConfigTime;
  /**
   * Set whenever a configuration has been resolved: after a remote success, after a remote
   * failure, and on the cached path of fetchConfig.
   */
  private long lastLocalLoadTime;

  /**
   * Batch queue used by startPreload; preloadItem consumes its head. setPendingItems stores the
   * caller's list object itself, so removals here change that list, and it may hold null if a
   * callback delivered null.
   */
  private List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

  /**
   * Holds the position ids (the position type as a string) whose load has started but not yet
   * called back; guarded by cacheLock.
   */
  private final Set<String> loadedPoolIds = new HashSet<>();
  /**
   * Per-position retry counter that feeds calculateDelay. It is reset to 0 on success or when the
   * cache is full, and it grows by one per delayed reload cycle.
   */
  private final Map<String, Integer> positionCounts = new HashMap<>();
  /**
   * Positions with a delayed runPreloadTask posted but not yet run. While a position is listed
   * here, no second timer is posted for it and requestPreload ignores it.
   */
  private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());

  /**
   * Read lock for membership checks and write lock for add and remove on loadedPoolIds.
   */
  private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
  /**
   * Receivers of the AdConfig5 event built for each successfully loaded ad.
   */
  private final List<AdEventListener<AdConfig5>> listeners = new ArrayList<>();

  /**
   * True from startPreload until the batch finishes or configuration fails; requestPreload refuses
   * to run while it is set.
   */
  private final AtomicBoolean preloading = new AtomicBoolean(false);

  /**
   * Holder-class singleton: INSTANCE is created when this nested class is first initialized, and
   * the JVM serialises class initialization.
   */
  public static class InstanceHolder {
    private static final AdPreloadManager INSTANCE = new AdPreloadManager();

    /**
     * Returns the single instance held by the holder.
     */
    public static AdPreloadManager getInstance() {
      long startTime = System.currentTimeMillis();
      AdPreloadManager instance = INSTANCE;
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587227L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
      return instance;
    }
  }

  /**
   * Loads one position outside the batch queue. If the position already has a load in flight, it
   * only logs. Otherwise it attaches a listener with startLoader, then calls updateConfig with the
   * item and the two timestamps, then marks the position in flight. Unlike preloadItem, it leaves
   * pendingItems untouched, does not advance the queue, sets no request key and passes no load
   * context.
   */
  private void loadPosition(HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    String positionId = String.valueOf(item.getAdPositionType());
    String poolIdStr = item.getAdPoolId();
    Label callback = new Label(poolIdStr);

    if (isPositionLoaded(positionId)) {
      AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
          + StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
      return;
    }

    AdRequestController loader = new AdRequestController(AppBootstrap.getApplication(), callback, null);
    loader.startLoader(new AdListenerAdapter() {
      // On success the position is unmarked, listeners get the loader's ad data, and
      // handleLoadResult(true) resets the retry count and schedules another load if the cache is
      // still below minCacheCount.
      @Override
      public void onAdLoaded() {
        long anonymousStartTime = System.currentTimeMillis();
        AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
            StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
        removeLoaded(AdPreloadManager.this, positionId);
        notifyListeners(AdPreloadManager.this, loader.getAdData(), item.getAdPositionType());
        onLoadResultFor(AdPreloadManager.this, true, positionId, item);
        long anonymousEndTime = System.currentTimeMillis();
        long anonymousConsumed = anonymousEndTime - anonymousStartTime;
        if (anonymousConsumed > 1702444587226L) {
          System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }

      // On failure the position is unmarked and handleLoadResult(false) runs without a reset, so
      // the retry count keeps growing and the next delay gets longer.
      @Override
      public void onAdFailed(String error) {
        long anonymousStartTime = System.currentTimeMillis();
        AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
            StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
        removeLoaded(AdPreloadManager.this, positionId);
        onLoadResultFor(AdPreloadManager.this, false, positionId, item);
        long anonymousEndTime = System.currentTimeMillis();
        long anonymousConsumed = anonymousEndTime - anonymousStartTime;
        if (anonymousConsumed > 1702444587226L) {
          System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    });
    AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
    loader.updateConfig(item, lastRequestTime, lastLocalLoadTime);
    addLoadedPosition(positionId);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Static pass-through to loadPosition, used by the fetch callbacks in preloadPosition and
   * refreshPosition.
   */
  public static void loadItem(AdPreloadManager manager, HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    manager.loadPosition(item);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Overwrites the stored retry count. runPreloadTask uses it so that the next handleLoadResult
   * computes count + 1 from this value.
   */
  private void putPositionCount(String positionId, int count) {
    long startTime = System.currentTimeMillis();
    positionCounts.put(positionId, count);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Assigns lastLocalLoadTime and returns the assigned value.
   */
  public static long setLastLocalLoadTime(AdPreloadManager manager, long value) {
    long startTime = System.currentTimeMillis();
    long result = manager.lastLocalLoadTime = value;
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Runs on the main thread after the delay from calculateDelay, so it rechecks the cache first,
   * because ads may have been added in the meantime. If the cache is full, the count goes back to
   * 0 and the position leaves loadingPositions, so later shortfalls start again at minDuration.
   * Otherwise the count is saved and the position is released before preloadPosition, so the
   * result of this new load can post another timer. If preloadPosition skips because AdPreLoader
   * is loading, nothing further is posted from here.
   */
  private void runPreloadTask(HighEcpmPositionConfigItem item, String positionId, int count) {
    long startTime = System.currentTimeMillis();
    AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.getAdPositionType()
        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    if (isCacheEnough(item)) {
      AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.getAdPositionType()
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      resetPositionCount(positionId);
      loadingPositions.remove(positionId);
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587229L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
      return;
    }
    putPositionCount(positionId, count);
    loadingPositions.remove(positionId);
    preloadPosition(positionId);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the holder's single instance.
   */
  public static AdPreloadManager getInstance() {
    long startTime = System.currentTimeMillis();
    AdPreloadManager result = InstanceHolder.getInstance();
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Ensures the map holds a non-null count, using 0 when the key is absent or mapped to null. An
   * existing count is kept.
   */
  private void initPositionCount(String positionId) {
    long startTime = System.currentTimeMillis();
    if (positionCounts.containsKey(positionId)) {
      if (positionCounts.get(positionId) == null) {
        positionCounts.put(positionId, 0);
      }
    } else {
      positionCounts.put(positionId, 0);
    }
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Replaces the batch queue with the given raw list; the same list object is stored and returned.
   */
  public static List setPendingItems(AdPreloadManager manager, List value) {
    long startTime = System.currentTimeMillis();
    List result = manager.pendingItems = value;
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * True while a load started by loadPosition or preloadItem for this position has not yet called
   * back.
   */
  private boolean isPositionLoaded(String positionId) {
    long startTime = System.currentTimeMillis();
    try {
      cacheLock.readLock().lock();
      return loadedPoolIds.contains(positionId);
    } finally {
      cacheLock.readLock().unlock();
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  // Delay grows linearly from minDuration to maxDuration over stepCount attempts; result in milliseconds.
  public static int calculateDelay(int count, HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    // Clamped to at least 1, so a stepCount of 0 or 1 cannot divide by zero. In that case the step
    // equals the full range, and the second attempt already reaches maxDuration.
    int divisor = Math.max(1, item.stepCount - 1);
    // Integer division truncates: min 2, max 10 and stepCount 4 give a divisor of 3 and a step of
    // 8/3 = 2.
    int stepValue = (item.maxDuration - item.minDuration) / divisor;
    // count 1 gives minDuration. Example: min 5, max 30 and stepCount 6 give a step of 5, so count
    // 3 gives 5 + 2*5 = 15.
    int calculatedDelay = item.minDuration + (count - 1) * stepValue;
    // The cap applies once the linear value passes the maximum: in the same example, count 8 gives
    // 40, which is capped to 30.
    int finalDelay = Math.min(calculatedDelay, item.maxDuration);
    AppLogger.debugChunked(LOG_TAG,
        StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.minDuration
        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.maxDuration
        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.stepCount
        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + stepValue
        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + finalDelay
        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    // Configuration durations are in seconds, so 30 becomes 30000 ms for postMainDelayed.
    int result = finalDelay * 1000;
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Static pass-through to removeLoadedPosition, called from every load callback, whether the load
   * succeeded or failed.
   */
  public static void removeLoaded(AdPreloadManager manager, String positionId) {
    long startTime = System.currentTimeMillis();
    manager.removeLoadedPosition(positionId);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the stored count without changing it, creating a 0 entry first. The caller adds 1, and
   * the incremented value is stored later by runPreloadTask.
   */
  private int incrementPositionCount(String positionId) {
    long startTime = System.currentTimeMillis();
    initPositionCount(positionId);
    int result = positionCounts.get(positionId);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Static pass-through to isCacheEnough.
   */
  public static boolean isItemCached(AdPreloadManager manager, HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    boolean result = manager.isCacheEnough(item);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Batch step for one queued item. If its position is already in flight, the item is dropped and
   * the next one is tried through loadNextOrFinish, which can walk through several queued items in
   * one call. Otherwise it builds a loader with a fresh ViewState2 context, attaches the listener,
   * sets a request key derived from the pool id and calls updateConfig. After that it removes the
   * item from the queue and marks the position in flight.
   */
  private void preloadItem(HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    String positionId = String.valueOf(item.getAdPositionType());
    String poolIdStr = item.getAdPoolId();
    if (isPositionLoaded(positionId)) {
      AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
          + StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
      // The item must leave the queue before loadNextOrFinish runs; otherwise get(0) would return
      // the same item and the calls would repeat without end.
      pendingItems.remove(item);
      loadNextOrFinish();
    } else {
      Label callback = new Label(poolIdStr);
      ViewState2 loadContext = new ViewState2();
      AdRequestController loader = new AdRequestController(AppBootstrap.getApplication(), callback, loadContext);

      loader.startLoader(new AdListenerAdapter() {
        // Unmarking comes first, so that hasLoadedPositions inside loadNextOrFinish sees this load
        // as finished. checkPendingQueue then starts the next queued item, which keeps the number
        // of concurrent loads steady. Listeners and handleLoadResult run after that.
        @Override
        public void onAdLoaded() {
          long anonymousStartTime = System.currentTimeMillis();
          AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
              StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
              + StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
          removeLoaded(AdPreloadManager.this, positionId);
          checkPendingQueue(AdPreloadManager.this);
          notifyListeners(AdPreloadManager.this, loader.getAdData(), item.getAdPositionType());
          onLoadResultFor(AdPreloadManager.this, true, positionId, item);
          long anonymousEndTime = System.currentTimeMillis();
          long anonymousConsumed = anonymousEndTime - anonymousStartTime;
          if (anonymousConsumed > 1702444587225L) {
            System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
        }

        // Advances the queue exactly like a success. handleLoadResult runs only when the item has
        // at least one ad config or bid config, so an item with neither gets no delayed reload
        // after failing.
        @Override
        public void onAdFailed(String error) {
          long anonymousStartTime = System.currentTimeMillis();
          AppLogger.warn(StringCipher.decrypt(new byte[]{}, new byte[]{}),
              StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
              + StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
          removeLoaded(AdPreloadManager.this, positionId);
          checkPendingQueue(AdPreloadManager.this);
          List<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
          List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
          // && binds tighter than ||, so this is true when either list is non-null and non-empty.
          boolean hasConfigs = (adConfigs != null && !adConfigs.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty());
          if (hasConfigs) {
            onLoadResultFor(AdPreloadManager.this, false, positionId, item);
          }
          long anonymousEndTime = System.currentTimeMillis();
          long anonymousConsumed = anonymousEndTime - anonymousStartTime;
          if (anonymousConsumed > 1702444587225L) {
            System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
        }
      });
      AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
          + StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
      // Request key built from a fixed prefix and the pool id, set before updateConfig.
      loader.setRequestKey(StringCipher.decrypt(new byte[]{}, new byte[]{}) + poolIdStr);
      loader.updateConfig(item, lastRequestTime, lastLocalLoadTime);
      // remove drops the first element equal to the item. Callers pass pendingItems.get(0), so
      // this advances the head of the queue.
      pendingItems.remove(item);
      addLoadedPosition(positionId);
    }
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Assigns lastConfigTime and returns it; an assigned value changes when isConfigExpired reports
   * expiry.
   */
  public static long setLastConfigTime(AdPreloadManager manager, long value) {
    long startTime = System.currentTimeMillis();
    long result = manager.lastConfigTime = value;
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Static pass-through to preloadUpTo; startPreload passes its concurrentCount here.
   */
  public static void reducePendingItems(AdPreloadManager manager, int count) {
    long startTime = System.currentTimeMillis();
    manager.preloadUpTo(count);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the shared AtomicBoolean itself, so callers can compareAndSet on the live flag.
   */
  public static AtomicBoolean getPreloading(AdPreloadManager manager) {
    long startTime = System.currentTimeMillis();
    AtomicBoolean result = manager.preloading;
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * True while any position load is in flight. loadNextOrFinish uses it so that the batch finishes
   * only after the last outstanding callback.
   */
  private boolean hasLoadedPositions() {
    long startTime = System.currentTimeMillis();
    try {
      cacheLock.readLock().lock();
      return loadedPoolIds.size() > 0;
    } finally {
      cacheLock.readLock().unlock();
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Static pass-through to dispatchLoadEvent.
   */
  public static void notifyListeners(AdPreloadManager manager, AdInfo2 adData, int positionType) {
    long startTime = System.currentTimeMillis();
    manager.dispatchLoadEvent(adData, positionType);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Asks AdSlotCache for the loader count of this position id and compares it with minCacheCount.
   * For example, minCacheCount 2 with 2 cached gives true and with 1 cached gives false, and a
   * minCacheCount of 0 is met by any count of 0 or more.
   */
  private boolean isCacheEnough(HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    String positionId = String.valueOf(item.getAdPositionType());
    int count = AdSlotCache.getStringFactory().getLoaderCount(positionId, true);
    boolean result = count >= item.minCacheCount;
    AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + count
        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.minCacheCount);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  // Schedules a delayed reload of the position until its cache holds at least minCacheCount ads.
  private void handleLoadResult(boolean success, String positionId, HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    // A success resets the count to 0, so if the cache is still short the next delay starts at
    // minDuration (count 1).
    if (success) {
      resetPositionCount(positionId);
    }

    if (isCacheEnough(item)) {
      AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.getAdPositionType()
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    } else {
      // A delayed reload is already posted for this position, so posting another would double the
      // timers.
      if (loadingPositions.contains(positionId)) {
        AppLogger.warn(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long consumed = endTime - startTime;
        if (consumed > 1702444587228L) {
          System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      } else {
        // Example: after a failure with stored count 0, count is 1; runPreloadTask stores 1, and a
        // second failure gives 2 and a longer delay.
        int count = incrementPositionCount(positionId) + 1;
        int delay = calculateDelay(count, item);
        AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + delay
            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + count);
        // The task is posted to the main thread and removes the position from loadingPositions
        // when it runs.
        TaskRunner.postMainDelayed(() -> runPreloadTask(item, positionId, count), delay);
        loadingPositions.add(positionId);
        long endTime = System.currentTimeMillis();
        long consumed = endTime - startTime;
        if (consumed > 1702444587228L) {
          System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    }
  }

  /**
   * Starts the head of the queue if there is one. With an empty queue and nothing in flight, the
   * batch is over: the flag clears and AdPreLoader.dispatchPending is called. With an empty queue
   * but loads still in flight, it does nothing, and the last callback to arrive finishes the
   * batch.
   */
  private void loadNextOrFinish() {
    long startTime = System.currentTimeMillis();
    if (!pendingItems.isEmpty()) {
      preloadItem(pendingItems.get(0));
    } else if (!hasLoadedPositions()) {
      AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
      preloading.compareAndSet(true, false);
      AdPreLoader.getInstance().dispatchPending();
    }
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Concatenates the success configs and then the error configs, skipping null or empty lists,
   * into a new list that may be empty. Order matters because findConfigItem, preloadPosition and
   * refreshPosition take the first item whose type matches.
   */
  private List<HighEcpmPositionConfigItem> gatherConfigItems(HighEcpmPositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    List<HighEcpmPositionConfigItem> result = new ArrayList<>();
    List<SuccessPositionConfigItem> successConfigs = config.poolConfigs;
    if (successConfigs != null && !successConfigs.isEmpty()) {
      result.addAll(successConfigs);
    }

    List<ErrorPositionConfigItem> errorConfigs = config.errorPoolConfigs;
    if (errorConfigs != null && !errorConfigs.isEmpty()) {
      result.addAll(errorConfigs);
    }

    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Each listener gets its own new AdConfig5 built from the same ad data and position type.
   */
  private void dispatchLoadEvent(AdInfo2 result, int positionType) {
    long startTime = System.currentTimeMillis();
    for (AdEventListener<AdConfig5> listener : listeners) {
      AdConfig5 event = new AdConfig5(result, 2, positionType);
      listener.onEvent(event);
    }
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Starts up to desiredCount queued loads after discarding items whose cache is already full. Any
   * path that leaves the queue empty clears the preloading flag and calls
   * AdPreLoader.dispatchPending right away.
   */
  private void preloadUpTo(int desiredCount) {
    long startTime = System.currentTimeMillis();
    if (pendingItems == null || pendingItems.isEmpty()) {
      AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
      preloading.compareAndSet(true, false);
      AdPreLoader.getInstance().dispatchPending();
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    } else {
      // Items are collected first and removed afterwards, because removing inside the for-each
      // loop would make the iterator throw.
      List<HighEcpmPositionConfigItem> removalList = new ArrayList<>();
      for (HighEcpmPositionConfigItem item : pendingItems) {
        if (isCacheEnough(item)) {
          removalList.add(item);
        }
      }

      pendingItems.removeAll(removalList);
      if (pendingItems.isEmpty()) {
        AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AdPreLoader.getInstance().dispatchPending();
        preloading.compareAndSet(true, false);
        long endTime = System.currentTimeMillis();
        long consumed = endTime - startTime;
        if (consumed > 1702444587228L) {
          System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      } else {
        // Effectively min(desiredCount, queue size): desiredCount 3 with 2 pending starts 2 loads.
        int loadCount = desiredCount;
        if (pendingItems.size() < desiredCount) {
          loadCount = pendingItems.size();
        }

        // Each preloadItem call removes the head of the queue. Its already-in-flight branch can
        // drain more items through loadNextOrFinish, so the queue may run empty before loadCount
        // iterations, and the check stops the loop.
        for (int i = 0; i < loadCount; i++) {
          if (pendingItems.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long consumed = endTime - startTime;
            if (consumed > 1702444587228L) {
              System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
          }
          preloadItem(pendingItems.get(0));
        }
        long endTime = System.currentTimeMillis();
        long consumed = endTime - startTime;
        if (consumed > 1702444587228L) {
          System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    }
  }

  /**
   * Static pass-through to loadNextOrFinish, used by preloadItem's callbacks.
   */
  public static void checkPendingQueue(AdPreloadManager manager) {
    long startTime = System.currentTimeMillis();
    manager.loadNextOrFinish();
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Removes the in-flight mark under the write lock.
   */
  private void removeLoadedPosition(String positionId) {
    long startTime = System.currentTimeMillis();
    cacheLock.writeLock().lock();
    try {
      loadedPoolIds.remove(positionId);
    } finally {
      cacheLock.writeLock().unlock();
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Looks only in the locally cached configuration, and only while isConfigExpired is false;
   * otherwise it returns null. requestPreload treats null as a reason to refresh from the server.
   */
  private HighEcpmPositionConfigItem findConfigItem(String positionId) {
    long startTime = System.currentTimeMillis();
    HighEcpmPositionConfigBean config = AdCacheManager.getHighEcpmConfig();
    if (!isConfigExpired(config)) {
      List<HighEcpmPositionConfigItem> items = gatherConfigItems(config);
      for (HighEcpmPositionConfigItem item : items) {
        String typeStr = String.valueOf(item.getAdPositionType());
        if (typeStr.equals(positionId)) {
          long endTime = System.currentTimeMillis();
          long consumed = endTime - startTime;
          if (consumed > 1702444587228L) {
            System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
          return item;
        }
      }
    }
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Sets the retry count to 0 so the next shortfall uses minDuration.
   */
  private void resetPositionCount(String positionId) {
    long startTime = System.currentTimeMillis();
    positionCounts.put(positionId, 0);
    AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Resolves the configuration cache-first and records lastRequestTime at the start. A missing or
   * expired cache triggers a remote load. On success that load records both times, pushes the bean
   * to BottomAdPoolManager, delivers the items and only then saves the bean to the cache. A cache
   * that is still fresh is used directly and leaves lastConfigTime unchanged.
   */
  private void fetchConfig(BidCallback<List<HighEcpmPositionConfigItem>> callback) {
    long startTime = System.currentTimeMillis();
    lastRequestTime = System.currentTimeMillis();
    HighEcpmPositionConfigBean cachedConfig = AdCacheManager.getHighEcpmConfig();
    if (isConfigExpired(cachedConfig)) {
      AdConfigManager2.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
          @Override
          public void onSuccess(HighEcpmPositionConfigBean configBean) {
            long anonymousStartTime = System.currentTimeMillis();
            lastConfigTime = System.currentTimeMillis();
            lastLocalLoadTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().setHighEcpmConfig(configBean);
            List<HighEcpmPositionConfigItem> items = gatherConfigItems(configBean);
            callback.onSuccess(items);
            AdCacheManager.saveHighEcpmConfig(configBean);
            long anonymousEndTime = System.currentTimeMillis();
            long anonymousConsumed = anonymousEndTime - anonymousStartTime;
            if (anonymousConsumed > 1702444587226L) {
              System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onError(String errorMsg) {
            long anonymousStartTime = System.currentTimeMillis();
            lastLocalLoadTime = System.currentTimeMillis();
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.message = StringCipher.decrypt(new byte[]{}, new byte[]{});
            errorInfo.value = errorMsg;
            ErrorReporter.report(errorInfo);

            // cachedConfig was read before the request, so the fallback may be the expired copy.
            // Because lastConfigTime is not updated here, the next call tries the server again.
            if (cachedConfig != null) {
              BottomAdPoolManager.getInstance().setHighEcpmConfig(cachedConfig);
              List<HighEcpmPositionConfigItem> items = gatherConfigItems(cachedConfig);
              callback.onSuccess(items);
            } else {
              callback.onError(errorMsg);
            }
            long anonymousEndTime = System.currentTimeMillis();
            long anonymousConsumed = anonymousEndTime - anonymousStartTime;
            if (anonymousConsumed > 1702444587226L) {
              System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
          }
        });
    } else {
      lastLocalLoadTime = System.currentTimeMillis();
      BottomAdPoolManager.getInstance().setHighEcpmConfig(cachedConfig);
      List<HighEcpmPositionConfigItem> items = gatherConfigItems(cachedConfig);
      callback.onSuccess(items);
    }
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Marks the position in flight under the write lock.
   */
  private void addLoadedPosition(String positionId) {
    long startTime = System.currentTimeMillis();
    cacheLock.writeLock().lock();
    try {
      loadedPoolIds.add(positionId);
    } finally {
      cacheLock.writeLock().unlock();
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Static pass-through to handleLoadResult, called from the load callbacks.
   */
  public static void onLoadResultFor(AdPreloadManager manager, boolean success, String positionId, HighEcpmPositionConfigItem item) {
    long startTime = System.currentTimeMillis();
    manager.handleLoadResult(success, positionId, item);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Static pass-through to gatherConfigItems, returning a raw list.
   */
  public static List collectConfigItems(AdPreloadManager manager, HighEcpmPositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    List<HighEcpmPositionConfigItem> result = manager.gatherConfigItems(config);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587229L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Removes the first equal listener and reports whether one was found.
   */
  public boolean removeListener(AdEventListener<AdConfig5> listener) {
    long startTime = System.currentTimeMillis();
    boolean result = listeners.remove(listener);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Duplicates are allowed; a listener added twice receives two events per load.
   */
  public void addListener(AdEventListener<AdConfig5> listener) {
    long startTime = System.currentTimeMillis();
    listeners.add(listener);
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Loads one position unless AdPreLoader reports it is loading, in which case it only logs. The
   * configuration is resolved cache-first through fetchConfig, and only the first item whose type
   * matches positionId is considered. That item is loaded through loadItem only when its cache is
   * below minCacheCount.
   */
  public void preloadPosition(String positionId) {
    long startTime = System.currentTimeMillis();
    AdPreLoader taskManager = AdPreLoader.getInstance();
    if (taskManager.isLoading()) {
      AppLogger.warn(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    } else {
      AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId);
      fetchConfig(new BidCallback<List<HighEcpmPositionConfigItem>>() {
        @Override
        public void onSuccess(List<HighEcpmPositionConfigItem> items) {
          long anonymousStartTime = System.currentTimeMillis();
          if (items != null && !items.isEmpty()) {
            for (HighEcpmPositionConfigItem item : items) {
              String typeStr = String.valueOf(item.getAdPositionType());
              if (positionId.equals(typeStr)) {
                if (!isItemCached(AdPreloadManager.this, item)) {
                  loadItem(AdPreloadManager.this, item);
                } else {
                  AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                      StringCipher.decrypt(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                      + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                long anonymousEndTime = System.currentTimeMillis();
                long anonymousConsumed = anonymousEndTime - anonymousStartTime;
                if (anonymousConsumed > 1702444587225L) {
                  System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                // The first match ends the search, so later items with the same type are ignored.
                return;
              }
            }
            AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          } else {
            AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
          long anonymousEndTime = System.currentTimeMillis();
          long anonymousConsumed = anonymousEndTime - anonymousStartTime;
          if (anonymousConsumed > 1702444587225L) {
            System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onError(String errorMsg) {
          long anonymousStartTime = System.currentTimeMillis();
          AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
              StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
          long anonymousEndTime = System.currentTimeMillis();
          long anonymousConsumed = anonymousEndTime - anonymousStartTime;
          if (anonymousConsumed > 1702444587225L) {
            System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
        }
      });
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Same lookup as preloadPosition, but the configuration always comes from the server through
   * fetchLatestConfig, with the cached copy as a fallback on error, and the AdPreLoader loading
   * state is not checked.
   */
  public void refreshPosition(String positionId) {
    long startTime = System.currentTimeMillis();
    AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId);
    fetchLatestConfig(new BidCallback<List<HighEcpmPositionConfigItem>>() {
      @Override
      public void onSuccess(List<HighEcpmPositionConfigItem> items) {
        long anonymousStartTime = System.currentTimeMillis();
        if (items != null && !items.isEmpty()) {
          for (HighEcpmPositionConfigItem config : items) {
            String typeStr = String.valueOf(config.getAdPositionType());
            if (positionId.equals(typeStr)) {
              if (isItemCached(AdPreloadManager.this, config)) {
                AppLogger.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
              } else {
                loadItem(AdPreloadManager.this, config);
              }
              long anonymousEndTime = System.currentTimeMillis();
              long anonymousConsumed = anonymousEndTime - anonymousStartTime;
              if (anonymousConsumed > 1702444587226L) {
                System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
              }
              return;
            }
          }
          AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
              StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
              + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          long anonymousEndTime = System.currentTimeMillis();
          long anonymousConsumed = anonymousEndTime - anonymousStartTime;
          if (anonymousConsumed > 1702444587226L) {
            System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
        } else {
          AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
              StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
              + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          long anonymousEndTime = System.currentTimeMillis();
          long anonymousConsumed = anonymousEndTime - anonymousStartTime;
          if (anonymousConsumed > 1702444587226L) {
            System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
        }
      }

      @Override
      public void onError(String errorMsg) {
        long anonymousStartTime = System.currentTimeMillis();
        AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
            StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
        long anonymousEndTime = System.currentTimeMillis();
        long anonymousConsumed = anonymousEndTime - anonymousStartTime;
        if (anonymousConsumed > 1702444587226L) {
          System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    });
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns true whenever data is missing: a null config, a null source-show-count result, no
   * groups, no group for this position type, or a matching group with an empty source list. It
   * returns false only when the first group with a matching type lists positionId among its
   * sourceIds. Example: a group for type 5 with ids [a, b] gives false for a and true for c.
   */
  public boolean isPositionAllowed(String positionId, PositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    AdConfigResult adConfig = AdCacheManager.getSourceShowCount();
    if (config == null || adConfig == null) {
      AppLogger.warn(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    List<PositionConfigGroup> groups = adConfig.positionGroups;
    if (groups == null || groups.size() == 0) {
      AppLogger.warn(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    // Builds a dump of every group and its source ids only in debug mode; it has no effect on the
    // result.
    if (AppBootstrap.isDebugMode()) {
      StringBuilder sb = new StringBuilder();
      sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
      for (PositionConfigGroup group : adConfig.positionGroups) {
        sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        sb.append(group.positionType);
        sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        List<String> sourceIds = group.sourceIds;
        if (sourceIds != null) {
          for (String sourceId : sourceIds) {
            sb.append(sourceId);
            sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
        }
        sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
      AppLogger.debugChunked(LOG_TAG, sb.toString());
    }

    int positionType = config.getAdPositionType();
    for (PositionConfigGroup group : adConfig.positionGroups) {
      if (positionType == group.positionType) {
        List<String> sourceIds = group.sourceIds;
        if (sourceIds != null && !sourceIds.isEmpty()) {
          // Holds true when positionId is absent from the list, and that value is what the method
          // returns.
          boolean empty = !group.sourceIds.contains(positionId);
          AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
              + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionType
              + StringCipher.decrypt(new byte[]{}, new byte[]{}) + empty);
          long endTime = System.currentTimeMillis();
          long consumed = endTime - startTime;
          if (consumed > 1702444587228L) {
            System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
          return empty;
        } else {
          AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionType
              + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          long endTime = System.currentTimeMillis();
          long consumed = endTime - startTime;
          if (consumed > 1702444587228L) {
            System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
          }
          return true;
        }
      }
    }

    AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionType
        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Sets the preloading flag, resolves the configuration cache-first, stores the items as the
   * queue and starts up to concurrentCount loads. If the configuration cannot be resolved at all,
   * the flag is cleared again.
   */
  public void startPreload(int concurrentCount) {
    long startTime = System.currentTimeMillis();
    AppLogger.info(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
    preloading.compareAndSet(false, true);
    fetchConfig(new BidCallback<List<HighEcpmPositionConfigItem>>() {
      @Override
      public void onSuccess(List<HighEcpmPositionConfigItem> items) {
        long anonymousStartTime = System.currentTimeMillis();
        setPendingItems(AdPreloadManager.this, items);
        reducePendingItems(AdPreloadManager.this, concurrentCount);
        long anonymousEndTime = System.currentTimeMillis();
        long anonymousConsumed = anonymousEndTime - anonymousStartTime;
        if (anonymousConsumed > 1702444587224L) {
          System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onError(String errorMsg) {
        long anonymousStartTime = System.currentTimeMillis();
        AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
            StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
        getPreloading(AdPreloadManager.this).compareAndSet(true, false);
        long anonymousEndTime = System.currentTimeMillis();
        long anonymousConsumed = anonymousEndTime - anonymousStartTime;
        if (anonymousConsumed > 1702444587224L) {
          System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    });
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Age is measured from lastConfigTime rather than from the bean itself, and a null bean always
   * counts as expired. Example: 13 hours after the last remote success the result is true even
   * when a bean is present.
   */
  public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - lastConfigTime;
    long limit = 43200000L; // 12*60*60*1000
    boolean expired = elapsed > limit || config == null;
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
    return expired;
  }

  /**
   * Unlike fetchConfig, this always goes to the server. On a remote error it falls back to the
   * cached bean read before the request, or reports the error when there is none.
   */
  public void fetchLatestConfig(BidCallback<List<HighEcpmPositionConfigItem>> callback) {
    long startTime = System.currentTimeMillis();
    lastRequestTime = System.currentTimeMillis();
    HighEcpmPositionConfigBean cachedConfig = AdCacheManager.getHighEcpmConfig();
    AdConfigManager2.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
      @Override
      public void onSuccess(HighEcpmPositionConfigBean configBean) {
        long anonymousStartTime = System.currentTimeMillis();
        lastConfigTime = System.currentTimeMillis();
        lastLocalLoadTime = System.currentTimeMillis();
        BottomAdPoolManager.getInstance().setHighEcpmConfig(configBean);
        List<HighEcpmPositionConfigItem> items = gatherConfigItems(configBean);
        callback.onSuccess(items);
        AdCacheManager.saveHighEcpmConfig(configBean);
        long anonymousEndTime = System.currentTimeMillis();
        long anonymousConsumed = anonymousEndTime - anonymousStartTime;
        if (anonymousConsumed > 1702444587227L) {
          System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onError(String errorMsg) {
        long anonymousStartTime = System.currentTimeMillis();
        lastLocalLoadTime = System.currentTimeMillis();
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.message = StringCipher.decrypt(new byte[]{}, new byte[]{});
        errorInfo.value = errorMsg;
        ErrorReporter.report(errorInfo);

        if (cachedConfig != null) {
          AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
              StringCipher.decrypt(new byte[]{}, new byte[]{}));
          BottomAdPoolManager.getInstance().setHighEcpmConfig(cachedConfig);
          List<HighEcpmPositionConfigItem> items = gatherConfigItems(cachedConfig);
          callback.onSuccess(items);
        } else {
          AppLogger.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
              StringCipher.decrypt(new byte[]{}, new byte[]{}));
          callback.onError(errorMsg);
        }
        long anonymousEndTime = System.currentTimeMillis();
        long anonymousConsumed = anonymousEndTime - anonymousStartTime;
        if (anonymousConsumed > 1702444587227L) {
          System.out.println(anonymousConsumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    });
    long endTime = System.currentTimeMillis();
    long consumed = endTime - startTime;
    if (consumed > 1702444587228L) {
      System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Ignores the request while a batch runs or while a delayed reload is posted for this position.
   * Otherwise it refreshes from the server only when the fresh cached configuration lacks this
   * position or its cache is below minCacheCount. buttonName is used only in the log line.
   */
  public void requestPreload(String positionId, String buttonName) {
    long startTime = System.currentTimeMillis();
    if (preloading.get()) {
      AppLogger.warn(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    } else if (loadingPositions.contains(positionId)) {
      AppLogger.warn(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
          + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    } else {
      HighEcpmPositionConfigItem configItem = findConfigItem(positionId);
      if (configItem == null || !isCacheEnough(configItem)) {
        AppLogger.debugChunked(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}) + buttonName
            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId
            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // getInstance returns the holder's single instance, so this is the same object as this.
        AdPreloadManager manager = getInstance();
        manager.refreshPosition(positionId);
      }
      long endTime = System.currentTimeMillis();
      long consumed = endTime - startTime;
      if (consumed > 1702444587228L) {
        System.out.println(consumed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }
}
