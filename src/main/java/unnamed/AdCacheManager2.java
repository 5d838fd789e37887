/*
 * Builds a map of cached ad entries, keyed by each loader's ad type, from two slot caches. Each
 * entry passes a chain of three filters: expiry, then eCPM floor, then loader validity. Each pool
 * keeps at most one accepted entry per sorted set. CompositeAdSource merges the pools so that the
 * higher eCPM wins each key. refreshCache runs the "disconnect" fetch, which merges shown flags,
 * drops shown entries and hands the result to the callback. loadAd runs a plain fetch and posts
 * the entry for one key to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCacheManager2 {
    /**
     * Tag used by loadAd and logCacheEntries; the filters and pools pass their own tag to
     * AppLogger.d.
     */
    private static final String LOG_TAG = StringCipher.decrypt(new byte[]{}, new byte[]{});

    /**
     * 默认缓存起效时长，单位min
     */
    public static final int DEFAULT_LIMIT = 10;
    /**
     * 60 * 1000 = 60000 ms. ExpiryFilter multiplies minutes by this as a long, so a large minute
     * count cannot overflow int.
     */
    public static final int MS_PER_MINUTE = 60 * 1000;
    public static final int MS_PER_SECOND = 1000;

    /**
     * A pool of cached entries. The map is keyed by the loader's ad type, and disconnect selects
     * the refresh path, where shown entries are handled apart.
     */
    public interface AdSource {
        HashMap<Integer, CachedAdEntry> fetch(AdFilter adFilter, boolean disconnect);
    }

    /**
     * A single yes/no test on one cached entry; implementations in this class may also log and
     * read global config.
     */
    public interface AdFilter {
        boolean accept(CachedAdEntry entry);
    }

    /**
     * A link in a filter chain. A null next ends the chain. Each subclass asks next first and
     * applies its own test only when next accepts, so the innermost filter of a chain decides
     * first.
     */
    public static abstract class BaseAdFilter implements AdFilter {
        public AdFilter next;

        public BaseAdFilter(AdFilter next) {
            this.next = next;
        }

        /**
         * Reads the request-frequency config from AdCacheManager's show-count object and returns
         * null when that object is absent. Callers must treat null as "no config".
         */
        public GlobalAdConfig.AdReqFreqConfig getConfig() {
            long entTime = System.currentTimeMillis();
            GlobalAdConfig.AdReqFreqConfig config =
                    AdCacheManager.getSourceShowCount() != null ? AdCacheManager.getSourceShowCount().reqFreqConfig : null;
            long interval = System.currentTimeMillis() - entTime;
            if (interval > 1702444587056L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return config;
        }

    }

    /**
     * Rejects entries whose loader reports itself invalid. It runs last in the chain built by the
     * constructor, because it wraps the other two filters.
     */
    public static final class ValidityFilter extends BaseAdFilter {
        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAdEntry entry) {
            long startTime = System.currentTimeMillis();
            // With no next filter the entry counts as accepted by the rest of the chain.
            boolean accept = next == null || next.accept(entry);
            if (accept) {
                AdLoader loader = entry.loader;
                // entry.loader is dereferenced without a check, so an entry with a null loader
                // throws here.
                accept = !loader.isInvalid();
                AppLogger.d(
                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + loader.getSourceId()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + loader.isInvalid()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                        + (accept ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                                : StringCipher.decrypt(new byte[]{}, new byte[]{})));
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587057L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Accepts an entry only when it is not expired and its age has reached the configured cache
     * time. Example: a cache time of 10 gives a limit of 600000 ms. An entry 700000 ms old is
     * accepted, and one 300000 ms old is rejected.
     */
    public static final class ExpiryFilter extends BaseAdFilter {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAdEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean accept = next == null || next.accept(entry);
            if (accept) {
                // Falls back to DEFAULT_LIMIT minutes when getConfig returns null.
                int expireMinute = DEFAULT_LIMIT;
                if (getConfig() != null) {
                    // getConfig is called a second time here; the value is narrowed to int and
                    // read as minutes.
                    expireMinute = (int) getConfig().highPriceCacheTime;
                }
                long cachedTime = entry.getCreatedAt();
                // Age is measured on the elapsedRealtime clock, so it is only meaningful if
                // getCreatedAt uses the same clock.
                long cost = SystemClock.elapsedRealtime() - cachedTime;
                // Holds the loader's ad type, not its source id; it is used here only for logging.
                int sourceId = entry.loader.getAdType();
                String sourceName = entry.loader.getSourceName();
                // 缓存过期
                if (entry.isExpired()) {
                    AppLogger.d(
                            StringCipher.decrypt(new byte[]{}, new byte[]{}),
                            StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + sourceId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + sourceName
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + cost / MS_PER_SECOND
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // The entry's own expiry wins over the age check below; an expired entry is
                    // rejected however old it is.
                    accept = false;
                } else {
                    // 默认广告缓存10分钟
                    long limit = expireMinute * (long) MS_PER_MINUTE;
                    // The boundary counts as reached: an age exactly equal to the limit gives
                    // true.
                    boolean waterFalling = cost >= limit;
                    AppLogger.d(
                            StringCipher.decrypt(new byte[]{}, new byte[]{}),
                            StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + sourceId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + sourceName
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + (cost / MS_PER_SECOND)
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + expireMinute
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + (waterFalling ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    : StringCipher.decrypt(new byte[]{}, new byte[]{})));
                    // Acceptance here is the age test result itself, so entries younger than the
                    // limit are rejected.
                    accept = waterFalling;
                }
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587058L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * 高价位淘汰过滤
     */
    public static final class EcpmFloorFilter extends BaseAdFilter {
        public EcpmFloorFilter(AdFilter next) {
            super(next);
        }

        /**
         * Looks up the first high-price recycle field whose positionType equals the loader's ad
         * type. It accepts only if the loader's eCPM is at least that field's eCPM. Example: with
         * a field for type 3 at 50, a type 3 loader at 42.5 is rejected and one at 50 is accepted.
         * A type 4 loader with no field is rejected.
         */
        @Override
        public boolean accept(CachedAdEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean accept = next == null || next.accept(entry);
            if (accept) {
                // Tracks whether any field applied, so an ad type with no field can be told apart
                // from one that failed the floor.
                boolean matched = false;
                AdLoader loader = entry.loader;
                int sourceId = loader.getAdType();
                double ecpm = loader.getEcpm();
                List<GlobalAdConfig.HighPriceRecycleField> fields = null;
                // With no config, fields stays null, nothing matches, and the entry is rejected
                // below.
                if(getConfig() != null) {
                    fields = getConfig().highPriceRecycleFields;
                }
                if (fields != null) {
                    for (GlobalAdConfig.HighPriceRecycleField field : fields) {
                        if (sourceId == field.positionType) {
                            // The comparison is inclusive, so an eCPM equal to the floor passes.
                            accept = ecpm >= field.ecpm;
                            matched = true;
                            // 命中高价位配置
                            AppLogger.d(
                                    StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + sourceId
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getSourceName()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + ecpm
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + field.ecpm
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + (accept ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                                            : StringCipher.decrypt(new byte[]{}, new byte[]{})));
                            // Only the first matching field counts; later fields for the same type
                            // are ignored.
                            break;
                        }
                    }
                }
                // 高价位配置未命中
                if (!matched) {
                    AppLogger.d(
                            StringCipher.decrypt(new byte[]{}, new byte[]{}),
                            StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + sourceId
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loader.getSourceName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + ecpm
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // An unmatched ad type is rejected even if the chain accepted it, so only
                    // types listed in the config survive.
                    accept = false;
                }
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587056L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * May be null; refreshCache then fetches and logs but delivers nothing.
     */
    private final MapCallback callback;
    /**
     * Head of the filter chain shared by both fetch paths.
     */
    private final AdFilter filter;
    /**
     * Composite of both pools; its source order decides which pool's entry stays on an exact tie.
     */
    private final AdSource source;

    /**
     * Wires the chain as Validity(EcpmFloor(Expiry(null))). Expiry is therefore tested first, the
     * eCPM floor second and validity last, and each later test runs only if the earlier one
     * accepted.
     */
    public AdCacheManager2(MapCallback callback) {
        this.callback = callback;
        AdFilter expiry = new ExpiryFilter(null);
        AdFilter ecpmFloor = new EcpmFloorFilter(expiry);
        this.filter = new ValidityFilter(ecpmFloor);
        // The secondary pool is listed first, so its entries are inserted into the merged map
        // before the primary pool's.
        AdSource secondaryPool = new SecondaryPoolSource();
        AdSource primaryPool = new PrimaryPoolSource();
        this.source = new CompositeAdSource(secondaryPool, primaryPool);
    }

    /**
     * Runs on the calling worker thread, and the callback is invoked on that same thread. The
     * callback always gets a map, empty if the fetch produced nothing.
     */
    @WorkerThread
    public void refreshCache() {
        long startTime = System.currentTimeMillis();
        // disconnect is true here, so shown flags are merged across pools and shown entries are
        // removed before delivery.
        HashMap<Integer, CachedAdEntry> snapshot = source.fetch(filter, true);
        if (callback != null) {
            HashMap<Integer,CachedAdEntry> adLoaders =
                    snapshot == null ? new HashMap<Integer, CachedAdEntry>() : snapshot;
            callback.onEntriesLoaded(adLoaders);
        }
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1702444587058L) {
            System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches without disconnect, so shown entries stay in the map. It then looks up slotId among
     * the keys, which are loader ad types, and posts the result to the main thread. The result is
     * null when no entry matches. callback must be non-null because it is called without a check.
     */
    @WorkerThread
    public void loadAd(int slotId, final AdCallback3<Sample> callback) {
        long startTime = System.currentTimeMillis();
        // The composite source always returns a map, so the get below needs no null check.
        HashMap<Integer, CachedAdEntry> snapshot = source.fetch(filter, false);
        final CachedAdEntry entry = snapshot.get(slotId);
        if (entry == null) {
            AppLogger.d(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + slotId + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            ThreadUtils2.postToMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            long entTime = System.currentTimeMillis();
                            callback.onResult(null);
                            long interval = System.currentTimeMillis() - entTime;
                            if (interval > 1702444587058L) {
                                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } else {
            ThreadUtils2.postToMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            long entTime = System.currentTimeMillis();
                            // The remaining time is read when the runnable runs on the main
                            // thread, not when the entry was looked up.
                            callback.onResult(
                                    new Sample(
                                            entry.loader.getAdType(),
                                            entry.loader.getEcpm(),
                                            entry.getRemainingMillis()));
                            long interval = System.currentTimeMillis() - entTime;
                            if (interval > 1702444587058L) {
                                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1702444587058L) {
            System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges pool maps key by key. A higher eCPM replaces the held entry, and ties are settled by
     * the disconnect mode. Its constructor is private, so only this class creates it.
     */
    public static final class CompositeAdSource implements AdSource {
        private final List<AdSource> sources;

        private CompositeAdSource(AdSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Fetches each source in list order with the same filter and flag, then merges every
         * returned entry into one new map. A source returning null is skipped. The method never
         * returns null.
         */
        @Override
        public HashMap<Integer, CachedAdEntry> fetch(AdFilter filter, boolean disconnect) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, CachedAdEntry> map = new HashMap<>();

            for (AdSource source : sources) {
                HashMap<Integer, CachedAdEntry> snapshot = source.fetch(filter, disconnect);

                if (snapshot != null) {
                    for (Map.Entry<Integer, CachedAdEntry> entry : snapshot.entrySet()) {
                        // The disconnect flag is passed as the tie-break mode of mergeEntry.
                        mergeEntry(map, entry.getKey(), entry.getValue(), disconnect);
                    }
                }
            }

            // Removal runs after the full merge, so a shown flag carried over from either pool
            // still drops the key.
            if (disconnect) {
                removeFlagged(map);
            }

            // Logs the final map after removal, so the report matches what callers receive.
            reportCache(map);
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587056L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        /**
         * Rules for one key. With no held value, the candidate is stored. A strictly higher
         * candidate eCPM replaces the held entry. On an equal eCPM in fatal mode, the held entry
         * is kept and marked shown if either side is shown. Otherwise the newer createdAt wins.
         * Example: held 30 and candidate 35 stores the candidate; held 30 and candidate 30 with
         * the candidate shown marks the held entry shown.
         */
        private void mergeEntry(
                HashMap<Integer, CachedAdEntry> map, Integer key, CachedAdEntry entry, boolean fatal) {
            long startTime = System.currentTimeMillis();
            // 待写入map，无冲突
            if (!map.containsKey(key)) {
                map.put(key, entry);
            } else {
                // 已存在，有冲突，取ecpm最高
                CachedAdEntry current = map.get(key);
                double currentEcpm =
                        current == null || current.loader == null ? 0 : current.loader.getEcpm();
                // The candidate's loader is dereferenced without a check and must be non-null.
                double candidateEcpm = entry.loader.getEcpm();
                // Double.compare orders NaN above every other value, so a NaN candidate replaces a
                // finite held eCPM.
                int result = Double.compare(candidateEcpm, currentEcpm);
                if (result > 0) {
                    // entry的ecpm > current的ecpm
                    map.put(key, entry);
                } else if (result == 0) {
                    if (fatal) {
                        // 强制刷新，比较"是否已展示"
                        if (current.isShown() || entry.isShown()) {
                            // Sets the flag on the entry object held in the merged map, so the
                            // change stays with that object after this fetch.
                            current.setShown(true);
                        }
                    } else {
                        // 无须强刷，比较"创建时间"
                        if (current.getCreatedAt() < entry.getCreatedAt()) {
                            // 最新push到缓存池的，获胜
                            map.put(key, entry);
                        }
                    }
                }
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587056L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Drops every entry marked shown. Keys are first collected into a list and removed in a
         * second pass, because removing during entrySet iteration would throw
         * ConcurrentModificationException. Map values must be non-null.
         */
        private void removeFlagged(HashMap<Integer, CachedAdEntry> map) {
            long startTime = System.currentTimeMillis();
            if (map != null && map.size() > 0) {
                List<Integer> disconnected = new ArrayList<>();
                for (Map.Entry<Integer, CachedAdEntry> snapshot : map.entrySet()) {
                    CachedAdEntry entry = snapshot.getValue();
                    if (entry.isShown()) {
                        disconnected.add(snapshot.getKey());
                    }
                }

                if (disconnected.size() > 0) {
                    for (Integer key : disconnected) {
                        CachedAdEntry entry = map.remove(key);
                        // Removal logging runs only when a value was actually removed for the key.
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            // Picks one of three labels for logging only: the bidding check first,
                            // then the bidding-enabled check, then the fallback.
                            String sdk =
                                    loader.isBidding()
                                            ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                                            : loader.isBiddingEnabled()
                                                    ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                                                    : StringCipher.decrypt(new byte[]{}, new byte[]{});
                            AppLogger.d(
                                    StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + sdk
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + key
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getAdType()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getSourceName()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getEcpm()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587056L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads every sorted loader set from the event-factory slot cache. From each set it keeps only
     * the first entry, in the set's order, that the filter accepts, keyed by its ad type. When two
     * sets yield the same ad type, the first one wins. A shown entry in disconnect mode instead
     * overwrites any earlier one.
     */
    public static final class PrimaryPoolSource implements AdSource {
        private PrimaryPoolSource() {}

        @Override
        public HashMap<Integer, CachedAdEntry> fetch(AdFilter filter, boolean disconnect) {
            long startTime = System.currentTimeMillis();
            // The collection must be non-null; an empty one is only logged and yields an empty
            // map.
            Collection<? extends SortedSet<CachedAdEntry>> snapshots = AdSlotCache.getEventFactory().getAllLoaderSets();

            if (snapshots.size() == 0) {
                AppLogger.d(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, CachedAdEntry> map = new HashMap<>();
            for (SortedSet<CachedAdEntry> snapshot : snapshots) {
                for (CachedAdEntry entry : snapshot) {
                    // Filters run entry by entry in sorted order until one is accepted, so the
                    // expiry and config checks repeat for every rejected entry.
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int sourceId = loader.getAdType();
                        // 先看是否存在展示flag的entry,多路逻辑
                        if (disconnect && entry.isShown()) {
                            AppLogger.d(
                                    StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getSourceId()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getSourceName()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getEcpm()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            // Unlike the branch below, this put replaces any entry already stored
                            // for the same ad type.
                            map.put(sourceId, entry);

                            break;
                        } else {
                            // 单路逻辑
                            if (map.get(sourceId) == null) {
                                AppLogger.d(
                                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                        StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + loader.getSourceId()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + loader.getSourceName()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + loader.getEcpm());
                                map.put(sourceId, entry);
                            }
                        }
                        // Reached after either branch, so each set contributes at most its first
                        // accepted entry and later entries are never examined.
                        break;
                    }
                }
            }

            // Only logs what was selected; the map is returned unchanged.
            if (map.size() > 0) {
                for (Integer key : map.keySet()) {
                    CachedAdEntry entry = map.get(key);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        AppLogger.d(
                                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + key
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + loader.getSourceName()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + loader.getEcpm());
                    }
                }
            } else {
                AppLogger.d(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587058L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }

    /**
     * Applies the same per-set selection as PrimaryPoolSource, but to the loader sets of the
     * string-factory slot cache. Its result is merged into the composite map before the primary
     * pool's.
     */
    public static final class SecondaryPoolSource implements AdSource {
        private SecondaryPoolSource() {}

        @Override
        public HashMap<Integer, CachedAdEntry> fetch(AdFilter filter, boolean disconnect) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedAdEntry>> snapshots = AdSlotCache.getStringFactory().getAllLoaderSets();

            // As in the primary pool, an empty collection is only logged, and a null one would
            // throw.
            if (snapshots.size() == 0) {
                AppLogger.d(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, CachedAdEntry> map = new HashMap<>();
            for (SortedSet<CachedAdEntry> snapshot : snapshots) {
                for (CachedAdEntry entry : snapshot) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int sourceId = loader.getAdType();
                        // 先看是否存在展示flag的entry,多路逻辑
                        if (disconnect && entry.isShown()) {
                            AppLogger.d(
                                    StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getSourceId()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getSourceName()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getEcpm()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            // Overwrites any earlier entry for this ad type, so the last shown
                            // accepted entry across sets is the one kept.
                            map.put(sourceId, entry);

                            break;
                        } else {
                            // 单路逻辑
                            if (map.get(sourceId) == null) {
                                AppLogger.d(
                                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                        StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + loader.getSourceId()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + loader.getSourceName()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + loader.getEcpm());
                                map.put(sourceId, entry);
                            }
                        }
                        // Ends scanning of this set after its first accepted entry, whichever
                        // branch ran.
                        break;
                    }
                }
            }

            if (map.size() > 0) {
                for (Integer key : map.keySet()) {
                    CachedAdEntry entry = map.get(key);
                    AdLoader loader = null;
                    if (entry != null) {
                        loader = entry.loader;
                    }
                    if (loader != null) {
                        AppLogger.d(
                                StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + key
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + loader.getSourceName()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + loader.getEcpm());
                    }
                }
            } else {
                AppLogger.d(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1702444587057L) {
                System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }

    /**
     * Public entry point for logging a merged map; the map must be non-null because
     * logCacheEntries reads its size directly.
     */
    public static void reportCache(HashMap<Integer, CachedAdEntry> map) {
        long startTime = System.currentTimeMillis();
        logCacheEntries(map);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1702444587058L) {
            System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one line per key whose entry and loader are both present, and skips null values
     * silently. It logs a single line when the map is empty. A null map throws.
     */
    private static void logCacheEntries(HashMap<Integer, CachedAdEntry> snapshot) {
        long startTime = System.currentTimeMillis();
        if (snapshot.size() > 0) {
            for (Integer key : snapshot.keySet()) {
                CachedAdEntry entry = snapshot.get(key);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    // Chooses the same three-way label as in removeFlagged, used only in the log
                    // line.
                    String sdk =
                            loader.isBidding()
                                    ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    : loader.isBiddingEnabled()
                                            ? StringCipher.decrypt(new byte[]{}, new byte[]{})
                                            : StringCipher.decrypt(new byte[]{}, new byte[]{});
                    AppLogger.d(
                            LOG_TAG,
                            StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + sdk
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + key
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loader.getAdType()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loader.getSourceName()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{})
                            + loader.getEcpm());
                }
            }
        } else {
            AppLogger.d(LOG_TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1702444587058L) {
            System.out.println(interval + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
