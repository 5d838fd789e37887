/*
 * Keeps an eagerly created single instance that tops up a cache of bottom-slot ads, one position
 * type at a time. A config of success and error pool items gives the set of position types and
 * each type's minimum count. refresh merges the items into a fresh list and walks it through
 * dispatchPool and requestAd. Each item is skipped when the stored count already meets its minimum
 * or the in-flight counter for its type does; otherwise an ad request starts and its callback
 * resumes the walk. When the list drains, refillIfNeeded rechecks every type and may schedule a
 * delayed reload through loadConfig, up to maxCacheCount attempts.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @Description 底部广告池管理器
 */
public class BottomAdPoolManager {

    /**
     * Log tag passed to most of the AppLogger calls below.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Built during class initialization, so every caller of getInstance shares this one object and
     * all the mutable state fields below.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /**
     * Returns the expiry verdict that AdPreloadManager gives for the cached high-eCPM config, so
     * true means the cached config counts as expired; loadConfig takes true as the cue to fetch a
     * newer config before refreshing.
     */
    private boolean shouldUseHighEcpm() {
        // Most methods bracket their body with this start time and print the elapsed milliseconds
        // only when they exceed the fixed limit below; the result of the method does not depend on
        // it.
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = AdCacheManager.getHighEcpmConfig();
        boolean isConfigAvailable = AdPreloadManager.getInstance()
                .isConfigExpired(cached);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isConfigAvailable;
    }

    /**
     * Private so that INSTANCE stays the only object; callers go through getInstance.
     */
    private BottomAdPoolManager() {
    }

    /**
     * Hands back the instance created at class initialization, so there is no lazy creation and no
     * locking is needed here.
     */
    public static BottomAdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolManager instance = INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // ========== 配置 ==========
    private static final int MIN_POOL_SIZE = 2;
    /**
     * Added to each type's minimum in setHighEcpmConfig to derive the retry cap, and used as that
     * cap's starting value.
     */
    public static final int BASE_CACHE_SIZE = 2;
    /**
     * Delay before retryLoad runs: 30,000 ms, which scheduleRetry logs as 30 after dividing by
     * 1000.
     */
    private static final int RETRY_DELAY_MS = 30_000;

    // ========== 状态 ==========
    private BottomAdPoolConfig config;
    /**
     * Set by scheduleRetry and cleared by retryLoad; while it is true, refresh returns early so a
     * pending retry is not overlapped by a fresh walk.
     */
    private boolean loading = false;
    /**
     * Counts refill attempts that still found a shortfall; it is reset when a refill finds nothing
     * missing or when the count reaches maxCacheCount.
     */
    private final AtomicInteger retryCount =
            new AtomicInteger(0);
    /**
     * Guards cacheCounts only: isCacheSufficient takes the read lock, incrementCount and
     * decrementCount take the write lock.
     */
    private final ReadWriteLock lock =
            new ReentrantReadWriteLock();

    /**
     * Distinct position types taken from the success list of the current config; rebuilt by
     * loadPositionTypes and iterated by setHighEcpmConfig and refillIfNeeded.
     */
    private final Set<Integer> adPositionTypes =
            new HashSet<>();

    /**
     * Upper bound for retryCount in retryOrSchedule; setHighEcpmConfig only ever raises it with
     * Math.max, so it never shrinks once a larger minimum has been seen.
     */
    private int maxCacheCount = BASE_CACHE_SIZE;

    /**
     * 同一广告种类下的广告缓存数量
     */
    private final Map<String, Integer> cacheCounts =
            new HashMap<>();


    /**
     * True from the moment dispatchPool receives a non-empty list until the list drains; refresh
     * declines to start another walk while it is set.
     */
    private final AtomicBoolean processing =
            new AtomicBoolean(false);

    // ====================== 缓存 ======================
    private void incrementCount(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer count = cacheCounts.get(key);
            // A key seen for the first time starts at 1, so a type with no request yet goes from
            // absent to 1.
            count = count != null ? count + 1 : 1;
            cacheCounts.put(key, count);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void decrementCount(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer count = cacheCounts.get(key);
            // Clamps at zero, so a count of 0 stays 0 instead of going negative; the key must
            // already hold a value from incrementCount because the Integer is unboxed directly.
            int newCount = Math.max(0, count - 1);
            cacheCounts.put(key, newCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    private boolean isCacheSufficient(String key, int positionType) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        lock.readLock().lock();
        try {
            Integer count = cacheCounts.get(key);
            // An absent key counts as zero requests in flight for that type.
            count = count != null ? count : 0;
            int minCache = getMinCacheCount(positionType);
            // For example, minimum 2 and one request in flight gives 1 >= 2, false, so another
            // request may start; a minimum of 0 always yields true.
            result = count >= minCache;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * 是否需要更多广告
     */
    private boolean needsMoreAds(int positionType) {
        long startTime = System.currentTimeMillis();
        // Reads the count stored for this type, not the in-flight counter held in cacheCounts.
        int localCount = fetchRemoteCount(positionType);
        int minCache = getMinCacheCount(positionType);

        // For example, 1 stored ad against a minimum of 2 gives true; types found only in the
        // error list get a minimum of 0, so this is false for any non-negative count.
        boolean needsMore = localCount < minCache;

        AppLogger.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + localCount +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minCache +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + needsMore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return needsMore;
    }

    /**
     * 获取该广告位类型当前的广告数量
     */
    private int fetchRemoteCount(int positionType) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 marker = AdSlotCache.getMarkerFactory();
        // The key is the decimal form of the position type, so type 3 reads key "3", the same
        // string requestAd uses for cacheCounts.
        int count = marker.getInt(
                String.valueOf(positionType), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 初始化 positionTypes
     */
    private void loadPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> list = config.poolConfigs;
        // Cleared first so types from a previous config do not linger; a null list leaves the set
        // empty.
        adPositionTypes.clear();

        if (list != null) {
            for (PositionConfigBean bean : list) {
                // Duplicate types across several pool items collapse into one set entry.
                int type = bean.getAdPositionType();
                adPositionTypes.add(type);
                AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取该广告池实际应该缓存广告数量，未配置或者配置了但是不可用都返回0
     */
    public int getMinCacheCount(int targetType) {
        long startTime = System.currentTimeMillis();
        // The success list is searched first and its first item with a matching type decides the
        // result, returning that item's minCacheAdCount.
        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : config.poolConfigs) {
                if (targetType == item.getAdPositionType()) {
                    int cacheCount = item.minCacheAdCount;
                    AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetType +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587257L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cacheCount;
                }
            }
        }

        // Reached only when no success item matched, so a type present in both lists takes its
        // minimum from the success item; an error match logs the pool id and message and yields 0.
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : config.errorPoolConfigs) {
                if (targetType == item.getAdPositionType()) {
                    AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587257L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }

        // A type in neither list also yields 0, so needsMoreAds treats it as needing nothing.
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public boolean checkPoolAllowed(String poolId, PositionConfigBean poolConfig) {
        long startTime = System.currentTimeMillis();
        // Decides whether a pool id may load for its position type, using a per-type list of
        // source names to skip from the global ad config.
        GlobalAdConfig config = AdCacheManager.getSourceShowCount();
        // Any missing input answers true, so a pool is allowed whenever there is no rule to block
        // it.
        if (poolConfig == null || config == null) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        List<GlobalAdConfig.PoolConfig> poolConfigs = config.poolConfigs;
        if (poolConfigs == null || poolConfigs.size() == 0) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Debug-only dump of every position type with its source names; it does not affect the
        // result.
        if (AppBootstrap.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (GlobalAdConfig.PoolConfig item : config.poolConfigs) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(item.positionType);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (item.sourceNames != null) {
                    for (String string : item.sourceNames) {
                        builder.append(string);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.debugChunked(TAG, builder.toString());
        }

        int positionType = poolConfig.getAdPositionType();
        // Only the first entry with a matching type is consulted; with sourceNames ["a","b"], pool
        // id "b" is refused and pool id "c" is allowed.
        for (GlobalAdConfig.PoolConfig item : config.poolConfigs) {
            if (positionType == item.positionType) {
                // A matching entry with no names skips nothing, so the pool is allowed.
                if (item.sourceNames == null || item.sourceNames.isEmpty()) {
                    AppLogger.debugChunked(TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionType +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587257L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }

                // 只加载不在跳过列表中的广告池id
                boolean result = !item.sourceNames.contains(poolId);
                AppLogger.debugChunked(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                poolId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionType +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587257L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // No entry for this type means nothing to skip, so the answer is true.
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /*
    * 从Bean设置配置（单对象）
    * */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Replaces the current config with one built from the bean's success and error lists; a
        // null bean leaves the old config and cap untouched.
        this.config = new BottomAdPoolConfig(
                config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);

        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Must run before the loop, which iterates the freshly rebuilt type set.
        loadPositionTypes(this.config);
        for (int positionType : adPositionTypes) {
            int minCache = getMinCacheCount(positionType);
            int newMaxCache = BASE_CACHE_SIZE + minCache;
            // For example, types with minimums 1 and 3 raise the cap from 2 to max(2, 3, 5) = 5; a
            // later config with smaller minimums keeps 5.
            maxCacheCount = Math.max(maxCacheCount, newMaxCache);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心方法：从BottomAdPoolConfig初始化缓存配置
     */
    public void setConfig(BottomAdPoolConfig bottomAdPoolConfig) {
        long startTime = System.currentTimeMillis();
        if (bottomAdPoolConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stores the caller's object as given and rebuilds the type set, but leaves maxCacheCount
        // as earlier calls set it.
        this.config = bottomAdPoolConfig;
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadPositionTypes(this.config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one walk over all configured pools, unless no config is set, a walk is already
     * running or a delayed retry is pending.
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isProcessing()) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoading()) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Built fresh on each call, so the removals made during the walk never touch the config's
        // own lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigs = mergePoolConfigs(config);
        if (!poolConfigs.isEmpty()) {
            dispatchPool(poolConfigs);
        } else {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心流程：填充单个底部广告池
     */
    private void dispatchPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigs) {
        long startTime = System.currentTimeMillis();
        // An empty or null list marks the end of a walk.
        if (poolConfigs == null || poolConfigs.isEmpty()) {
            // Cleared before refillIfNeeded so that the reload it may schedule can pass the
            // processing check in refresh.
            processing.set(false);

            AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillIfNeeded();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Marks the walk as running before the first request so that refresh calls arriving
        // meanwhile are turned away.
        processing.set(true);
        requestAd(poolConfigs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理单个广告池（递归）
     */
    private void requestAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigs) {
        long startTime = System.currentTimeMillis();
        // Only called by dispatchPool with a non-empty list, so the head exists; the walk always
        // handles the head and then removes it.
        BottomAdPoolConfig.BottomAdPoolConfigItem poolConfig = poolConfigs.get(0);
        int adPositionType = poolConfig.getAdPositionType();
        String adPoolId = poolConfig.getAdPoolId();

        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        // Same decimal key that fetchRemoteCount reads and that cacheCounts and the callbacks use
        // for this type.
        final String key = String.valueOf(adPositionType);
        boolean needMore = needsMoreAds(adPositionType);

        // Skips the pool when the stored count already meets the minimum or when the in-flight
        // counter for this type has reached it.
        if (!needMore || isCacheSufficient(key, adPositionType)) {
            String reason = !needMore ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

            // Dropping the head before recursing is what moves the walk forward; each skipped pool
            // adds a synchronous dispatchPool and requestAd call.
            poolConfigs.remove(poolConfig);

            dispatchPool(poolConfigs);
        } else {
            // Counted before the request starts and released in either callback, so
            // isCacheSufficient sees requests still in flight for this type.
            incrementCount(key);

            Label label = new Label(adPoolId);

            // The label carries the pool id, and the listener resumes the walk once the load ends
            // either way.
            new AdRequestController(
                    AppBootstrap.getApplication(),
                    label,
                    new ViewState2(),
                    new AdListenerAdapter() {
                        @Override
                        public void onAdLoaded() {
                            long callbackStart = System.currentTimeMillis();
                            super.onAdLoaded();
                            // Released before resuming, so the next item of the same type sees the
                            // lowered in-flight counter.
                            BottomAdPoolManager.releaseCount(BottomAdPoolManager.this, key);
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                            // Continues with the same list object this method shrinks below, so
                            // the walk resumes at the next item.
                            BottomAdPoolManager.processPoolList(BottomAdPoolManager.this, poolConfigs);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1702444587256L) {
                                System.out.println(callbackElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            long callbackStart = System.currentTimeMillis();
                            super.onAdFailed(msg);
                            // Failure takes the same path as success: release the count, then
                            // carry on with the rest of the list.
                            BottomAdPoolManager.releaseCount(BottomAdPoolManager.this, key);
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                            BottomAdPoolManager.processPoolList(BottomAdPoolManager.this, poolConfigs);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1702444587256L) {
                                System.out.println(callbackElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            ).loadWithCallback(new AdRequestCallback(poolConfig));

            // Removes the pool just requested from the shared list; the callbacks rely on this to
            // avoid requesting it again.
            poolConfigs.remove(poolConfig);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放该广告位类型的一个缓存计数
     */
    public static void releaseCount(BottomAdPoolManager manager, String key) {
        // Static entry used by the listener callbacks to lower the in-flight counter of one
        // position type.
        long startTime = System.currentTimeMillis();
        manager.decrementCount(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // Plain field read; scheduleRetry and retryLoad are the only writers.
        boolean isLoading = loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoading;
    }

    private boolean isProcessing() {
        long startTime = System.currentTimeMillis();
        // Read by refresh to refuse a second walk while one is under way.
        boolean isProcessing = processing.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isProcessing;
    }

    /**
     * ( Util ) 合并正常和错误配置
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergePoolConfigs(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // A mutable LinkedList, because the walk removes items from its head one at a time.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> result = new LinkedList<>();

        // 添加正常配置
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = config.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            // Success items come first, then error items, which fixes the order in which the walk
            // visits pools.
            result.addAll(successConfigs);
        }

        // 添加错误配置
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = config.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            result.addAll(errorConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 递归处理广告池列表
     */
    public static void processPoolList(BottomAdPoolManager manager, List poolList) {
        // Static bridge used by the listener callbacks to resume the walk; the raw List is passed
        // on to dispatchPool unchecked.
        long startTime = System.currentTimeMillis();
        manager.dispatchPool(poolList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        // Cleared before loadConfig, since refresh would otherwise return early while loading is
        // still true.
        loading = false;
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        // When the cached high-eCPM config counts as expired, a newer one is fetched first;
        // otherwise refresh runs at once.
        if (shouldUseHighEcpm()) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().fetchLatestConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> value) {
                    long callbackStart = System.currentTimeMillis();
                    // The fetched items are not read here; refresh walks the config already held
                    // by this manager.
                    BottomAdPoolManager.this.refresh();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1702444587256L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String msg) {

                    long callbackStart = System.currentTimeMillis();
                    // An error still triggers refresh, so the current config is walked even when
                    // fetching a newer one fails.
                    BottomAdPoolManager.this.refresh();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1702444587256L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // 加载配置为新配置或者配置未过期
            refresh();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否需要重试加载
     */
    private void retryOrSchedule() {
        long startTime = System.currentTimeMillis();
        // For example, with maxCacheCount 2 the first shortfall gets retry 1 and schedules a
        // reload, the second gets 2, resets the counter and stops, so at most maxCacheCount - 1
        // reloads are scheduled per run.
        int retry = retryCount.incrementAndGet();

        if (retry >= maxCacheCount) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    maxCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reset so that a later shortfall starts a new round of retries.
            retryCount.set(0);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587257L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleRetry(RETRY_DELAY_MS);

        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retry +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟重试加载
     * @param delayMs 延迟毫秒数
     */
    private void scheduleRetry(long delayMs) {
        long startTime = System.currentTimeMillis();
        // Set before posting, so refresh turns away other callers until retryLoad clears it.
        loading = true;

        // Posted to the main thread after the delay; retryLoad then clears loading and calls
        // loadConfig again.
        ThreadUtils2.postMainDelayed(
                () -> retryLoad(), delayMs
        );

        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMs / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否需要继续填充
     */
    private void refillIfNeeded() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needsMore = false;
        // Checks every configured type without stopping early, so needsMoreAds logs its counts for
        // each one.
        for (int type : adPositionTypes) {
            if (needsMoreAds(type)) {
                needsMore = true;
            }
        }

        if (needsMore) {
            retryOrSchedule();
        } else {

            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A full cache clears the retry count, so the next shortfall gets the full allowance
            // again.
            retryCount.set(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
