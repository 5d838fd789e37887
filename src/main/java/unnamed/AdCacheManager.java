/*
 * Persists ad bookkeeping in MMKV stores opened through KvStore: show counters per position, per
 * type and per source, a global config with its save time, a source map, source-id configs, a
 * high-ecpm config and per-position configs. Readers parse fastjson text; on a parse or store
 * failure they report an ErrorInfo and return either a freshly built cache or null. Writers
 * serialize to JSON and swallow exceptions. The counter caches follow a get, mutate, save cycle:
 * the getters guarantee non-null maps, the caller edits them, and the save methods write on a pool
 * thread. Most methods time themselves and print the elapsed time when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheManager {
    /**
     * adCacheStoreName opens the shared store that holds the counters, the global config and its
     * timestamp, the source-id configs and the high-ecpm config, each under its own key below.
     * positionConfigStoreName opens a separate store whose keys are position ids.
     */
    private static final String positionConfigStoreName = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String adCacheStoreName = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowCountKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String lastSaveTimeKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String sourceMapKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String adSourceIdConfigKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String adShowCountKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String typeShowCountKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String todayShowCountKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String storedKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Held only in process memory and never written to a store, so it starts empty on each launch.
     * isPositionLoaded and addLoadedPosition are its only readers and writers here.
     */
    private final static Set<String> positionIdSet = new HashSet<>();
    /**
     * Fallback used by getPositionConfig when the persisted store has no config for a position id.
     * Filled only through putPositionConfigMemory.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    /**
     * Serialized as JSON under adShowCountKey. It maps a position id to its show count.
     */
    public static class PositionShowCache {
        /**
         * The explicit JSON names fix the stored keys, so renaming a Java field does not break
         * reading data that is already stored.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;
    }

    /**
     * Serialized under typeShowCountKey. It holds three independent maps from an integer type to a
     * count, so a change to one map leaves the other two untouched.
     */
    public static class TypeShowCache {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
    }

    /**
     * Serialized under todayShowCountKey. It maps a source name to its count.
     */
    public static class SourceShowCache {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
    }

    /**
     * Never returns null and never returns a null map, so callers can increment counts directly
     * and then pass the object to saveTypeShowCount. A missing value or a parse failure yields a
     * new cache stamped with the current time.
     */
    public static TypeShowCache getTypeShowCount() {
        long t = System.currentTimeMillis();

        TypeShowCache typeShowCache = null;
        String json = null;
        try {
            // The stored text is kept in json before parsing so the error report can include the
            // raw value that failed.
            json = KvStore.openStore(adCacheStoreName).decodeString(typeShowCountKey);
            typeShowCache = JSON.parseObject(json, TypeShowCache.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringCipher.decode(new byte[]{}, new byte[]{});
            ErrorReporter.report(errorInfo);
        }

        // json data may be ill-formed
        if (typeShowCache == null) {
            typeShowCache = new TypeShowCache();
            typeShowCache.creationTime = System.currentTimeMillis();
            typeShowCache.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCache.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowCache.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // A stored object can parse while some fields are absent, leaving those maps null. Each
        // map is therefore checked on its own, not only when the whole object is null.
        if (typeShowCache.todayTypeShowCounts == null) {
            typeShowCache.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCache.totalTypeShowCounts == null) {
            typeShowCache.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCache.todayTypeShowCountsExcludeBingomobi == null) {
            typeShowCache.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }

        // Elapsed time is printed only when it exceeds the constant threshold. The same pattern
        // repeats in every timed method below.
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowCache;
    }

    /**
     * Despite its name, this method does not write on the calling thread. The write runs on the
     * pool, and failures are silently dropped.
     */
    public static void saveTypeShowCount(final TypeShowCache typeShowCache) {
        long t = System.currentTimeMillis();

        // Serialization happens inside the task, so it captures the object as it is when the task
        // runs. Changes the caller makes before then are included.
        TaskExecutor2.runOnPool(() -> {
            long t1 = System.currentTimeMillis();
            try {
                KvStore.openStore(adCacheStoreName).encode(typeShowCountKey, JSON.toJSONString(typeShowCache));
            } catch (Exception e) {
            }

            long cost = System.currentTimeMillis() - t1;
            if (cost > 1702444587273L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });

        // The outer timing covers only handing the task to the pool, not the write itself. The
        // write is timed separately as t1 inside the task.
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static PositionShowCache getAdShowCount() {
        long t = System.currentTimeMillis();

        PositionShowCache showCache = null;
        String json = null;
        try {
            json = KvStore.openStore(adCacheStoreName).decodeString(adShowCountKey);
            // Empty text is skipped before parsing. A missing value then takes the fresh-cache
            // path without going through the exception branch.
            if (!TextUtils.isEmpty(json)) {
                showCache = JSON.parseObject(json, PositionShowCache.class);
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringCipher.decode(new byte[]{}, new byte[]{});
            ErrorReporter.report(errorInfo);
        }

        // json data may be ill-formed
        if (showCache == null) {
            showCache = new PositionShowCache();
            showCache.creationTime = System.currentTimeMillis();
            showCache.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        if (showCache.adPositionShowCounts == null) {
            showCache.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return showCache;
    }

    /**
     * Writes the position counts on a pool thread, serializing inside the task like
     * saveTypeShowCount. Exceptions are ignored.
     */
    public static void saveAdShowCountAsync(final PositionShowCache showCache) {
        long t = System.currentTimeMillis();

        TaskExecutor2.runOnPool(() -> {
            long t1 = System.currentTimeMillis();
            try {
                KvStore.openStore(adCacheStoreName).encode(adShowCountKey, JSON.toJSONString(showCache));
            } catch (Exception e) {
            }

            long cost = System.currentTimeMillis() - t1;
            if (cost > 1702444587273L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike getAdShowCount, this does not check for empty text before parsing. A missing entry
     * and a failed parse both fall through to a new cache with an empty map.
     */
    public static SourceShowCache getSourceCountCache() {
        long t = System.currentTimeMillis();

        SourceShowCache showCache = null;
        String json = null;
        try {
            json = KvStore.openStore(adCacheStoreName).decodeString(todayShowCountKey);
            showCache = JSON.parseObject(json, SourceShowCache.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringCipher.decode(new byte[]{}, new byte[]{});
            ErrorReporter.report(errorInfo);
        }

        // json data may be ill-formed
        if (showCache == null) {
            showCache = new SourceShowCache();
            showCache.creationTime = System.currentTimeMillis();
            showCache.sourceShowCounts = new ConcurrentHashMap<>();
        }
        if (showCache.sourceShowCounts == null) {
            showCache.sourceShowCounts = new ConcurrentHashMap<>();
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return showCache;
    }

    /**
     * Asynchronous counterpart for the source counts. Serialization and write both run on the pool
     * thread.
     */
    public static void saveSourceCountsAsync(final SourceShowCache showCache) {
        long t = System.currentTimeMillis();

        TaskExecutor2.runOnPool(() -> {
            long t1 = System.currentTimeMillis();
            try {
                KvStore.openStore(adCacheStoreName).encode(todayShowCountKey, JSON.toJSONString(showCache));
            } catch (Exception e) {
            }

            long cost = System.currentTimeMillis() - t1;
            if (cost > 1702444587273L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the global config and records the moment it was saved; hasTodayCache depends on that
     * moment. A null config, or one with no source items, returns early and leaves any earlier
     * value and timestamp in place.
     */
    public static void saveSourceShowCount(GlobalAdConfig abr) {
        long t = System.currentTimeMillis();

        if (abr == null || abr.sourceItems == null || abr.sourceItems.isEmpty()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1702444587273L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both writes share one try block, so if encoding the config throws, the timestamp is not
        // updated either.
        try {
            MMKV mmkv = KvStore.openStore(adCacheStoreName);
            String json = JSON.toJSONString(abr);
            mmkv.encode(sourceShowCountKey, json);
            mmkv.encode(lastSaveTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads directly from the store without a try block, so a store failure propagates to the
     * caller. MMKV returns 0 when the key has never been written.
     */
    public static long getLastSaveTime() {
        long t = System.currentTimeMillis();

        long lastTime = KvStore.openStore(adCacheStoreName).decodeLong(lastSaveTimeKey);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return lastTime;
    }

    /**
     * Whether the global config was stored today.
     */
    public static boolean hasTodayCache() {
        // Before the first save the timestamp is 0, which is the start of the epoch and never
        // today. The method therefore returns false.
        return android.text.format.DateUtils.isToday(getLastSaveTime());
    }

    /**
     * Returns null when nothing is stored or parsing fails. Callers must null-check the result,
     * unlike with the counter getters.
     */
    public static AdConfigResult getSourceShowCount() {
        long t = System.currentTimeMillis();

        AdConfigResult abr = null;
        String json = null;
        try {
            // The explicit null default makes a missing key reach the parser as null rather than
            // as a default string.
            json = KvStore.openStore(adCacheStoreName).decodeString(sourceShowCountKey, null);
            abr = JSON.parseObject(json, AdConfigResult.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringCipher.decode(new byte[]{}, new byte[]{});
            ErrorReporter.report(errorInfo);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return abr;
    }

    /**
     * The map has its own store, opened with the same name as its key. A missing entry or a parse
     * failure returns null, not an empty map.
     */
    public static Map<String, String> loadSourceMap() {
        long t = System.currentTimeMillis();

        String json = null;
        Map<String, String> map = null;
        try {
            json = KvStore.openStore(sourceMapKey).decodeString(sourceMapKey, null);
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringCipher.decode(new byte[]{}, new byte[]{});
            ErrorReporter.report(errorInfo);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Synchronous write. A failure leaves the previous map stored and is not reported.
     */
    public static void saveSourceMap(Map<String, String> map) {
        long t = System.currentTimeMillis();

        try {
            KvStore.openStore(sourceMapKey).encode(sourceMapKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers only for positions passed to addLoadedPosition during the current process.
     */
    public static boolean isPositionLoaded(String positionId) {
        long t = System.currentTimeMillis();

        boolean loaded = positionIdSet.contains(positionId);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static void addLoadedPosition(String positionId) {
        long t = System.currentTimeMillis();

        positionIdSet.add(positionId);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a map, possibly empty. Entries are keyed by the upper-cased platform, so
     * lookups must upper-case too. Configs with a null platform are skipped. When two platforms
     * differ only in case, for example "abc" then "ABC", the later config overwrites the earlier
     * one under "ABC".
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        long t = System.currentTimeMillis();

        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            String json = KvStore.openStore(adCacheStoreName).decodeString(adSourceIdConfigKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(json, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if (config.platform != null) {
                        map.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Null or empty input is ignored and keeps the stored configs. Otherwise the text is stored
     * after StringCipher.decodeString, so loadAdSourceIdConfigs parses the decoded form.
     */
    public static void saveAdSourceIdConfigs(String json) {
        long t = System.currentTimeMillis();

        if (!TextUtils.isEmpty(json)) {
            try {
                MMKV mmkv = KvStore.openStore(adCacheStoreName);
                mmkv.encode(adSourceIdConfigKey, StringCipher.decodeString(json));
            } catch (Exception e) {
            }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the config synchronously as JSON and ignores failures.
     */
    public static void saveHighEcpmConfig(final HighEcpmPositionConfigBean config) {
        long t = System.currentTimeMillis();

        try {
            MMKV mmkv = KvStore.openStore(adCacheStoreName);
            String json = JSON.toJSONString(config);
            mmkv.encode(highEcpmConfigKey, json);
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails. Parse failures are reported, but a
     * missing key is not.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long t = System.currentTimeMillis();

        HighEcpmPositionConfigBean config = null;
        String json = null;
        try {
            MMKV mmkv = KvStore.openStore(adCacheStoreName);
            json = mmkv.decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringCipher.decode(new byte[]{}, new byte[]{});
            ErrorReporter.report(errorInfo);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Synchronous write keyed by position id in the position-config store. The serialized JSON is
     * also logged in chunks before it is written.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        long t = System.currentTimeMillis();

        try {
            MMKV mmkv = KvStore.openStore(positionConfigStoreName);
            String json = JSON.toJSONString(config);
            AppLogger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + json);
            mmkv.encode(positionId, json);
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void savePositionConfigAsync(String positionId, final PositionConfigBean config, final Runnable runnable) {
        long t = System.currentTimeMillis();

        TaskRunner.removeCallbacks(() -> {
            long t1 = System.currentTimeMillis();
            try {
                MMKV mmkv = KvStore.openStore(positionConfigStoreName);
                mmkv.encode(positionId, JSON.toJSONString(config));
            } catch (Exception e) {
            } finally {
                // The finally block posts the callback to the main thread whether the write
                // succeeded or threw, so the caller is notified in both cases.
                TaskRunner.postToMainThread(runnable);

                long cost = System.currentTimeMillis() - t1;
                if (cost > 1702444587273L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the persisted config for one position. A missing key returns null right away, with no
     * error report. A parse failure is reported with the position id and also yields null.
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long t = System.currentTimeMillis();

        PositionConfigBean positionConfig = null;
        String json = null;
        try {
            MMKV mmkv = KvStore.openStore(positionConfigStoreName);
            json = mmkv.decodeString(positionId, null);
            if (json != null) {
                positionConfig = JSON.parseObject(json, PositionConfigBean.class);
            } else {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1702444587273L) {
                    System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.positionId = positionId;
            errorInfo.value = json;
            errorInfo.message = StringCipher.decode(new byte[]{}, new byte[]{});
            ErrorReporter.report(errorInfo);
        }

        // Marks configs that come from storage, so the rest of the program can tell them apart
        // from ones built in memory.
        if (positionConfig != null) {
            positionConfig.setConfigFromCache(true);
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * Updates only the in-memory fallback and writes nothing to storage, so the entry is lost when
     * the process ends.
     */
    public static void putPositionConfigMemory(String positionId, PositionConfigBean config) {
        long t = System.currentTimeMillis();

        memoryPositionConfigs.put(positionId, config);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The persisted config always wins. The memory map is consulted only when loadPositionConfig
     * returns null, whether the key was missing or the stored JSON failed to parse.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long t = System.currentTimeMillis();

        PositionConfigBean config = loadPositionConfig(positionId);
        if (config != null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1702444587273L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        PositionConfigBean result = memoryPositionConfigs.get(positionId);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads only the persisted config, not the memory fallback. It returns null when no config is
     * stored or when the config has a non-empty limit strategy. Only otherwise does it return the
     * config's stgId.
     */
    public static String getStgId(String positionId) {
        long t = System.currentTimeMillis();

        PositionConfigBean config = loadPositionConfig(positionId);
        if (config == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1702444587273L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1702444587273L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String stgId = config.getStgId();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    /**
     * Returns what RecordStore.hasRecords reports and adds only timing.
     */
    public static boolean isRecordStoreEnabled() {
        long t = System.currentTimeMillis();

        boolean enabled = RecordStore.hasRecords();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns what RecordStore.getRecords returns and adds only timing.
     */
    public static Library getCacheSnapshot() {
        long t = System.currentTimeMillis();

        Library recordBatch = RecordStore.getRecords();

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return recordBatch;
    }

    /**
     * Passes the whole batch to RecordStore.putRecords, with nothing added beyond timing.
     */
    public static void saveCacheSnapshot(final Library recordBatch) {
        long t = System.currentTimeMillis();

        RecordStore.putRecords(recordBatch);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes one volume to RecordStore.updateRecord, with nothing added beyond timing.
     */
    public static void saveSnapshot(final Library.Volume snapshot) {
        long t = System.currentTimeMillis();

        RecordStore.updateRecord(snapshot);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes one volume to RecordStore.saveRecord, with nothing added beyond timing.
     */
    public static void saveSnapshotSync(final Library.Volume snapshot) {
        long t = System.currentTimeMillis();

        RecordStore.saveRecord(snapshot);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587273L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
