/*
 * Counts ad shows in the current cycle per ad position, per ad type and per ad source, plus an
 * all-time count per type, using three caches loaded lazily from AdCacheManager. Each read goes
 * through a getter that loads its cache on first use and, when ClockSync reports that the stored
 * creation time is not in the same cycle as now, stamps a new creation time and swaps in empty
 * per-cycle maps. recordLoad updates and saves the type and source maps, then hands the loader to
 * a fixed list of ShowCounter objects whose values are reported through UserConfigManager under
 * each counter's priority; increment updates and saves the position map. All callers share one
 * instance reached through Holder, and each method wraps its body in a timing block that prints
 * the elapsed time only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AdCounter - 广告计数器
 *
 * 按广告位、广告类型和广告源统计展示次数。
 * 每次读取缓存时检查是否仍在同一周期，不在时清空当前周期的计数。
 */
public class AdCounter {

    /**
     * Private so that the single instance held in Holder is the only one, and all callers share
     * the same three caches.
     */
    private AdCounter() {
    }

    /**
     * Source cache, null until getStringCache first loads it; on a new cycle its sourceShowCounts
     * map is replaced, not cleared.
     */
    private AdCacheManager.SourceShowCache stringCache;
    /**
     * Type cache with two per-cycle maps and the cumulative totalTypeShowCounts, which a new cycle
     * leaves untouched.
     */
    private AdCacheManager.TypeShowCache intCache;
    /**
     * Position cache; increment saves this object directly, so getCounts must run first to load
     * it.
     */
    private AdCacheManager.PositionShowCache countCache = null;
    /**
     * Built once on first use; Arrays.asList gives a fixed-size list, so counters cannot be added
     * or removed later.
     */
    private List<ShowCounter> showCounters;

    /**
     * Synchronized so that concurrent callers of refreshCounters and recordLoad build the list
     * only once and share the same counter objects.
     */
    private synchronized List<ShowCounter> getShowCounters() {
        if (showCounters == null) {
            // Counters are called in this order by both refreshCounters and recordLoad;
            // AdRevenueTracker comes from its own getInstance while the others are new objects
            // owned by this list.
            showCounters = Arrays.asList(new DailyCounter(), new AdCountTracker(), new AdLoadHandler(),
                    AdRevenueTracker.getInstance(), new EcpmStatistics(), new AdPriceFetcher());
        }
        return showCounters;
    }

    /** Tells the counters of shown ads that the app has started. */
    public void refreshCounters() {
        for (ShowCounter counter : getShowCounters()) {
            // The lambda captures the loop's counter, so each value a counter produces is reported
            // under that counter's own priority.
            counter.refresh(value -> UserConfigManager.getInstance().reportCode(counter.getPriority(), value));
        }
    }

    /**
     * 获取广告源展示计数缓存
     *
     * 不在同一周期时清空广告源计数
     */
    private AdCacheManager.SourceShowCache getStringCache() {
        long startTime = System.currentTimeMillis();
        try {
            // Loaded from storage only once; later calls reuse the in-memory object and do not
            // re-read stored data.
            if (stringCache == null) {
                stringCache = AdCacheManager.getSourceCountCache();
            }

            // 获取创建时间
            long creationTime = stringCache.creationTime;

            // 当前时间和创建时间不在同一周期时重置计数
            if (!ClockSync.isSameCycle(System.currentTimeMillis(), creationTime)) {
                // The new creation time makes later calls in this cycle pass the check. Example: a
                // cache created in an earlier cycle fails the check, the map is emptied, and
                // getStringCount returns 0 for every source until recordLoad adds one.
                stringCache.creationTime = System.currentTimeMillis();
                // Only the in-memory object changes here; the reset reaches storage on the next
                // saveSourceCountsAsync in recordLoad.
                stringCache.sourceShowCounts = new ConcurrentHashMap<>();
                AppLogger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},  new byte[]{}
                ));
            }

            return stringCache;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // The check runs after the return value is computed and does not change it; it only
            // prints when the elapsed time exceeds this fixed value.
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告类型展示计数缓存
     *
     * 不在同一周期时清空当前周期的类型计数，累计计数保留
     */
    private AdCacheManager.TypeShowCache getIntCaches() {
        long startTime = System.currentTimeMillis();
        try {
            // Same lazy load as the source cache, with the same one-time read from storage.
            if (intCache == null) {
                intCache = AdCacheManager.getTypeShowCount();
            }

            // 获取创建时间
            long creationTime = intCache.creationTime;

            // 当前时间和创建时间不在同一周期时重置计数
            if (!ClockSync.isSameCycle(System.currentTimeMillis(), creationTime)) {
                // Only the two per-cycle maps are replaced below; totalTypeShowCounts keeps
                // growing across cycles and is what getThirdCount reads.
                intCache.creationTime = System.currentTimeMillis();
                intCache.todayTypeShowCounts = new ConcurrentHashMap<>();
                intCache.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
                AppLogger.info(
                        StringDecoder.decode(new byte[]{},  new byte[]{}),
                        StringDecoder.decode(new byte[]{},  new byte[]{}
                ));
            }

            return intCache;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告位展示计数
     *
     * 不在同一周期时清空广告位计数
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getCounts() {
        long startTime = System.currentTimeMillis();
        try {
            if (countCache == null) {
                // The position cache is not reloaded after this, so later cycle resets act on this
                // same object.
                countCache = AdCacheManager.getAdShowCount();
            }

            // 获取创建时间
            long creationTime = countCache.creationTime;

            // 当前时间和创建时间不在同一周期时重置计数
            if (!ClockSync.isSameCycle(System.currentTimeMillis(), creationTime)) {
                countCache.creationTime = System.currentTimeMillis();
                countCache.adPositionShowCounts = new ConcurrentHashMap<>();
                AppLogger.info(
                        StringDecoder.decode(new byte[]{},  new byte[]{}),
                        StringDecoder.decode(new byte[]{},  new byte[]{}
                ));
            }

            // Unlike the other getters, this one also guards against a loaded cache without a map,
            // so callers get an empty map instead of null, matching @NonNull.
            if (countCache.adPositionShowCounts == null) {
                countCache.adPositionShowCounts = new ConcurrentHashMap<>();
            }

            // Returns the live map inside countCache, so a put by increment is part of the object
            // it later saves.
            return countCache.adPositionShowCounts;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdCounter getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Holder's static field is created once by class initialization when Holder is first
            // used, so every call returns the same object.
            return Holder.getInstance();
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 转储所有广告位展示计数
     *
     * 每项为 广告位ID、分隔符、次数，后跟两个换行
     */
    public String dump() {
        long startTime = System.currentTimeMillis();
        try {
            // Example: positions with counts 3 and 1 give two blocks, each of ID, separator, count
            // and two newlines; block order follows map iteration and is not fixed.
            StringBuilder builder = new StringBuilder();
            ConcurrentHashMap<String, Integer> counts = getCounts();
            Set<String> keySet = counts.keySet();
            for (String posId : keySet) {
                Integer count = counts.get(posId);
                // A key removed between iteration and get yields null and is skipped rather than
                // written as null.
                if (count != null) {
                    builder
                            .append(posId)
                            .append(StringDecoder.decode(new byte[]{},  new byte[]{}))
                            .append(count)
                            .append("\n")
                            .append("\n");
                }
            }
            return builder.toString();
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告位展示次数
     *
     * @param adPositionId 广告位ID
     * @return 当前周期的展示次数，未找到时返回0
     */
    public int getCount(String adPositionId) {
        long startTime = System.currentTimeMillis();
        try {
            ConcurrentHashMap<String, Integer> counts = getCounts();
            // With an empty map the method returns 0 at once; with a non-empty map a null
            // adPositionId makes containsKey throw NullPointerException, since ConcurrentHashMap
            // rejects null keys.
            if (!counts.isEmpty() && counts.containsKey(adPositionId)) {
                Integer num = counts.get(adPositionId);
                if (num != null) {
                    return num;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取该类型在当前周期的展示次数
     *
     * @param adType 广告类型
     * @return 展示次数，未找到时返回0
     */
    public int getFirstCount(int adType) {
        long startTime = System.currentTimeMillis();
        try {
            // Calling getIntCaches first means a new cycle reads 0 here even if the stored map
            // held counts.
            ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getIntCaches().todayTypeShowCounts;
            if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(adType)) {
                Integer num = todayTypeShowCounts.get(adType);
                if (num != null) {
                    return num;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取该类型在当前周期的过滤后展示次数
     *
     * @param adType 广告类型
     * @return 展示次数，未找到时返回0
     */
    public int getSecondCount(int adType) {
        long startTime = System.currentTimeMillis();
        try {
            // recordLoad only increments this map when the loader has no source or its source
            // cache key differs from the fixed key.
            ConcurrentHashMap<Integer, Integer> intCache = getIntCaches().todayTypeShowCountsExcludeBingomobi;
            if (!intCache.isEmpty() && intCache.containsKey(adType)) {
                Integer num = intCache.get(adType);
                if (num != null) {
                    return num;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取该类型的累计展示次数
     *
     * @param adType 广告类型
     * @return 展示次数，未找到时返回0
     */
    public int getThirdCount(int adType) {
        long startTime = System.currentTimeMillis();
        try {
            // Not reset by a new cycle: a type recorded twice last cycle and three times this
            // cycle reads 5 here, while getFirstCount reads 3.
            ConcurrentHashMap<Integer, Integer> strCache = getIntCaches().totalTypeShowCounts;
            if (!strCache.isEmpty() && strCache.containsKey(adType)) {
                Integer num = strCache.get(adType);
                if (num != null) {
                    return num;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告源展示次数
     *
     * @param sourceId 广告源ID
     * @return 展示次数，未找到时返回0
     */
    public int getStringCount(String sourceId) {
        long startTime = System.currentTimeMillis();
        try {
            // Per-cycle source map; a missing key or null value gives 0, as in the other getters.
            ConcurrentHashMap<String, Integer> strCache = getStringCache().sourceShowCounts;
            if (!strCache.isEmpty() && strCache.containsKey(sourceId)) {
                Integer num = strCache.get(sourceId);
                if (num != null) {
                    return num;
                }
            }
            return 0;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 增加广告位计数并保存
     *
     * @param adPositionId 广告位ID，为null时不处理
     */
    public void increment(String adPositionId) {
        long startTime = System.currentTimeMillis();
        try {
            // Checked first because ConcurrentHashMap rejects null keys, so the put below would
            // throw.
            if (adPositionId == null) {
                return;
            }
            ConcurrentHashMap<String, Integer> counts = getCounts();
            // Starts at 1 so a first show stores 1; an existing count of 4 becomes 5.
            int adShowCount = 1;
            if (!counts.isEmpty() && counts.containsKey(adPositionId)) {
                Integer num = counts.get(adPositionId);
                if (num != null) {
                    adShowCount += num;
                }
            }
            // Overwrites the previous value in the live map obtained from getCounts.
            counts.put(adPositionId, adShowCount);

            // 记录当前的广告展示次数更新
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adPositionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}
            ) + adShowCount);

            // 更新内存计数后保存
            AdCacheManager.saveAdShowCountAsync(countCache);
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取固定键的广告源展示次数
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        try {
            // Reads the fixed key that recordLoad increments for every loader with a non-null
            // source, so it counts all source-bearing records in the cycle.
            return getStringCount(StringDecoder.decode(new byte[]{},  new byte[]{}));
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录一次广告加载
     *
     * 更新类型计数（当前周期、过滤后、累计）和广告源计数，并分别保存
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        try {
            // Read before any map changes, so a null adLoader throws here and leaves every count
            // as it was.
            int adType = adLoader.getAdType();

            // One cache object serves all three type steps and is saved once afterwards, so the
            // three maps are stored together.
            AdCacheManager.TypeShowCache intCache = getIntCaches();
            
            // ========== 第一步：记录当前广告类型展示次数 ==========
            ConcurrentHashMap<Integer, Integer> todayCounts = intCache.todayTypeShowCounts;
            ConcurrentHashMap<Integer, Integer> todayFilteredCounts = intCache.todayTypeShowCountsExcludeBingomobi;
            // Same start-at-one increment: a type with 6 recorded shows becomes 7.
            int count = 1;
            if (!todayCounts.isEmpty() && todayCounts.containsKey(adType)) {
                Integer num = todayCounts.get(adType);
                if (num != null) {
                    count = 1 + num;
                }
            }
            todayCounts.put(adType, count);

            // ========== 第二步：过滤后的类型计数 ==========
            // 请求参数的缓存键与固定键不同时才计入
            if (adLoader.getAdSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdSource().getCacheKey())) {
                // Reached when the source is null or its cache key differs from the fixed key; a
                // loader whose key equals it counts in the per-cycle map but not in this one.
                int filteredCount = 1;
                if (!todayFilteredCounts.isEmpty()) {
                    if (todayFilteredCounts.containsKey(adType)) {
                        Integer num = todayFilteredCounts.get(adType);
                        if (num != null) {
                            filteredCount = 1 + num;
                        }
                    }
                }
                todayFilteredCounts.put(adType, filteredCount);
            }

            // ========== 第三步：记录累计展示次数 (totalTypeShowCounts) ==========
            ConcurrentHashMap<Integer, Integer> totalCounts = intCache.totalTypeShowCounts;
            // Incremented on every call regardless of source, and never reset by cycle changes.
            int totalCount = 1;
            if (!totalCounts.isEmpty() && totalCounts.containsKey(adType)) {
                Integer num = totalCounts.get(adType);
                if (num != null) {
                    totalCount = 1 + num;
                }
            }
            totalCounts.put(adType, totalCount);

            // 记录日志
            AppLogger.info(
                    StringDecoder.decode(new byte[]{},  new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
            );

            // Second log line carries the cumulative count, the first carries the per-cycle count.
            AppLogger.info(
                    StringDecoder.decode(new byte[]{},  new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount
            );

            // 保存广告类型展示计数
            AdCacheManager.saveTypeShowCount(intCache);

            // ========== 第四步：记录广告源展示次数 (SourceShowCache) ==========
            AdRequestBase adParam = adLoader.getAdSource();
            // Without a source only type counts change, and the source cache is neither read nor
            // saved.
            if (adParam != null) {
                // Used as a map key below, so it must not be null: ConcurrentHashMap.put rejects
                // null keys.
                String requestKey = adParam.getCacheKey();

                // Fetched through the getter so a new cycle is detected before the increments.
                AdCacheManager.SourceShowCache stringCache = getStringCache();
                ConcurrentHashMap<String, Integer> strCounts = stringCache.sourceShowCounts;
                int strCount = 1;
                // Two counters: one for this request's key and one for the fixed key shared by
                // every source; prior counts 2 and 9 become 3 and 10.
                int defaultCount = 1;
                
                if (!strCounts.isEmpty()) {
                    if (strCounts.containsKey(requestKey)) {
                        Integer nums = strCounts.get(requestKey);
                        if (nums != null) {
                            strCount = 1 + nums;
                        }
                    }
                    if (strCounts.containsKey(StringDecoder.decode(new byte[]{},  new byte[]{}))) {
                        Integer nums = strCounts.get(StringDecoder.decode(new byte[]{},  new byte[]{}));
                        if (nums != null) {
                            defaultCount = 1 + nums;
                        }
                    }
                }
                // The fixed key is written before the request key; if the two keys are equal, both
                // computed values are the same prior count plus one, so that key rises by one, not
                // two.
                strCounts.put(StringDecoder.decode(new byte[]{},  new byte[]{}), defaultCount);
                strCounts.put(requestKey, strCount);

                // 记录当前的广告源展示次数更新
                AppLogger.info(
                        StringDecoder.decode(new byte[]{},  new byte[]{}),
                        StringDecoder.decode(new byte[]{},  new byte[]{}
                    ) + defaultCount
                );
                AppLogger.info(
                        StringDecoder.decode(new byte[]{},  new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}
                    ) + strCount
                );

                // 更新内存计数后保存
                AdCacheManager.saveSourceCountsAsync(stringCache);
            }

            // the counters of shown ads hear the show; their values go to the server under their codes
            for (ShowCounter counter : getShowCounters()) {
                // Runs after the local counts are saved; each counter gets the same loader and a
                // callback that reports under its priority.
                counter.recordLoad(adLoader, value -> UserConfigManager.getInstance().reportCode(counter.getPriority(), value));
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587250L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holds the single AdCounter; the JVM creates the static field once, when Holder is first
     * initialized.
     */
    public static class Holder {

        private static final AdCounter instance = new AdCounter();

        private Holder() {
        }

        /**
         * Returns the field directly; the timing block around it does not affect the result.
         */
        public static AdCounter getInstance() {
            long startTime = System.currentTimeMillis();
            try {
                return instance;
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1702444587249L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

}
