/*
 * Caches ad loaders in per-key pools and hands them out on request. Each key in slotMap maps to a
 * ConcurrentSkipListSet of CachedAdEntry, kept in the entries' natural order. addLoader2 and
 * moveLoaders put entries in, and trimToLimit can then cut the unloaded surplus. requestLoader,
 * requestTwoLoaders and pollLoader read from a pool, and the first two drop expired or closed
 * entries on the way. selectBestLoader then reorders entries of equal price by tag and unit-id
 * match. hasLoader, countLoaders and getSlotLoaders first run cleanupExpired, which reports each
 * removal and can hand an unloaded loader to AdLoaderRunner. The static methods hand out shared
 * instances from FactoryHolder or build new named ones.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告位缓存池
 */
public abstract class AdSlotCache {
    /**
     * Base log tag for every message from this cache; the named constructor appends a separator
     * and the cache name to it.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * While true, trimToLimit returns at once and leaves pools untrimmed; no method in this class
     * sets it.
     */
    public boolean released = false;
    /**
     * Maps each slot key to its pool. ConcurrentHashMap holds no null values, so a null from get()
     * after containsKey() means the key was removed in between. Several methods replace or
     * repopulate a key's set, so a set reference held across calls can be outdated.
     */
    public final Map<String, ConcurrentSkipListSet<CachedAdEntry>> slotMap = new ConcurrentHashMap<>();

    /**
     * Leaves logTag at its base value, with no name suffix.
     */
    public AdSlotCache() {}

    /**
     * Fallback used by removeLoader2 when removing the probe entry fails because it does not
     * compare equal to the stored one. This method matches by loader identity, not by entry
     * equality. The result is written back as a brand-new set object for the key. Code still
     * holding the old set keeps seeing the old contents.
     */
    private void removeByLoader(String key, ConcurrentSkipListSet<CachedAdEntry> set, CachedAdEntry entry) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null entry leaves the pool untouched.
        if (entry == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.warn(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getSourceName());
        // Works on a plain list copy so the search and removal are done outside the live set. The
        // set is then rebuilt from the list.
        List<CachedAdEntry> list = new ArrayList<>(set);
        CachedAdEntry match = null;
        // Only the first entry whose loader is the very same instance (==) is removed. If the same
        // loader sits in two entries, only one of them goes.
        for (CachedAdEntry candidate : list) {
            if (candidate.loader == entry.loader) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            list.remove(match);
        }
        // The put swaps in a new set. For example, a pool {A, B, C} with B's loader matching
        // becomes a new set {A, C}, sorted again by the entries' natural order. If nothing
        // matched, the key still gets a fresh copy holding the same entries.
        slotMap.put(key, new ConcurrentSkipListSet<>(list));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Numbers the loaders in pool order, starting at startIndex. For example, three entries with
     * startIndex 1 get slot indexes 1, 2 and 3. A null set is ignored.
     */
    private void assignPositions(ConcurrentSkipListSet<CachedAdEntry> set, int startIndex) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (CachedAdEntry entry : set) {
            entry.loader.setSlotIndex(startIndex);
            startIndex++;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a new AdLoaderCache, named with a decoded prefix followed by the given
     * name. getStringFactory instead returns the one shared instance.
     */
    public static AdLoaderManager3 createStringHandle(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache handle = new AdLoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }

    /**
     * Returns the shared AdLoaderCache2 held by FactoryHolder, the same object on every call.
     */
    public static AdLoaderCache2 getMarkerFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache2 factory = FactoryHolder.markerFactory();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Builds one info line listing the candidates in the order they are given, which is the sorted
     * order when called from selectBestLoader. Each candidate shows position id, ad id, source
     * name (appended twice), eCPM and creation time. The header carries the request prefix, tag
     * and unit id.
     */
    private void logCandidates(List<CachedAdEntry> list, String prefix, String tag, String adUnitId) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(prefix);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(tag);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(adUnitId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // Per-candidate section; when the list is empty only the header and trailer are logged.
        for (CachedAdEntry entry : list) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getPositionId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getSourceName());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getSourceName());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getEcpm());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getCreatedAt());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StringBuilder result = builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The whole list goes out as a single log call, so the candidates stay together in the
        // log.
        AppLogger.info(logTag, result.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared LoaderCacheApi held by FactoryHolder, the same object on every call.
     */
    public static LoaderCacheApi getRecordFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderCacheApi factory = FactoryHolder.recordFactory();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Picks, among entries priced the same as current, the one that best fits the request's tag
     * and unit id. It does nothing and returns current when both tag and unit id are empty. If no
     * other entry qualifies, current is returned too. Callers keep the chosen entry in the pool;
     * this method only chooses.
     */
    private CachedAdEntry selectBestLoader(AdRequest request, CachedAdEntry current, ConcurrentSkipListSet<CachedAdEntry> set) {
        CachedAdEntry best = current;
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = request.getPrefix();
        String tag = request.getTag();
        String adUnitId = request.getAdUnitId();
        // Auto-load requests may take idle loaders. Other requests skip them, but only while
        // isCacheEnabled() is true.
        boolean idleAllowed = request.isAutoLoad();
        boolean silent = request.isSilent();
        // Without a tag or unit id there is nothing to rank by, so the comparison is skipped and
        // current is returned.
        if (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(adUnitId)) {
            List<CachedAdEntry> candidates = new ArrayList<>();
            // The price of the entry being replaced; only entries with exactly this eCPM can
            // compete with it.
            double priceTier = current.loader.getEcpm();
            Iterator<CachedAdEntry> iterator = set.iterator();
            while (iterator.hasNext()) {
                CachedAdEntry other = iterator.next();
                AdLoader otherLoader = other.loader;
                // Entries that cannot be served are passed over without stopping the scan: those
                // with no loader, expired or closed, and the current entry itself.
                if (otherLoader == null || other.isExpired() || otherLoader.isClosed() || other == current) {
                    continue;
                }
                if (!idleAllowed && isCacheEnabled() && isIdle(otherLoader)) {
                    AppLogger.info(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(prefix)
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(otherLoader.getSourceName())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .append(otherLoader.getController() == null ? "" : otherLoader.getController().getSlotId())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
                    continue;
                }
                // In silent mode a loader whose cache is still fresh is left alone, so it is not
                // chosen here.
                if (silent && AdCacheManager3.isCacheFresh(otherLoader)) {
                    continue;
                }
                // stops at the first entry with a different price tier
                if (priceTier != otherLoader.getEcpm()) {
                    // The scan stops at the first remaining entry whose eCPM differs, even if
                    // equal-priced ones follow it. For example, if current is 5.0 and the first
                    // usable entry is 8.0, no candidates are gathered and current is kept.
                    break;
                }
                // current joins the list only once a second entry qualifies, so the list is either
                // empty or holds current plus at least one rival.
                if (candidates.size() == 0) {
                    candidates.add(current);
                }
                candidates.add(other);
            }
            if (candidates.size() > 0) {
                // Ordering rules: entries whose position id equals the tag come first, then
                // entries whose ad id equals the unit id, and ties within a group go to the older
                // creation time. For example, current (no match, created 100) against a rival
                // whose position id equals the tag (created 200) puts the rival first. Two
                // non-matching entries created 100 and 200 put the 100 one first.
                Collections.sort(candidates, (left, right) -> {
                    long sortStart = System.currentTimeMillis();
                    boolean leftTag = left.loader.getPositionId().equals(tag);
                    boolean rightTag = right.loader.getPositionId().equals(tag);
                    String leftUnitId = left.loader.getAdId();
                    int rightUnit = 0;
                    int result = 1;
                    int leftUnit;
                    // The ad id is checked for null before equals, so loaders without an ad id
                    // count as non-matching on unit id.
                    if (leftUnitId != null && left.loader.getAdId().equals(adUnitId)) {
                        leftUnit = 1;
                    } else {
                        leftUnit = 0;
                    }
                    if (right.loader.getAdId() != null && right.loader.getAdId().equals(adUnitId)) {
                        rightUnit = 1;
                    }
                    // Both match the tag, so creation time decides. Equal times fall through to
                    // result 1, the same as when left is newer.
                    if (leftTag && rightTag) {
                        if (left.getCreatedAt() < right.getCreatedAt()) {
                            result = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                    if (leftTag) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (rightTag) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }
                    // Neither matches the tag; a unit-id match on exactly one side decides, and
                    // both matching falls back to creation time.
                    if (leftUnit != 0 && rightUnit != 0) {
                        if (left.getCreatedAt() < right.getCreatedAt()) {
                            result = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                    if (leftUnit != 0) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (rightUnit != 0) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }
                    // No match on either key: the older entry sorts first.
                    if (left.getCreatedAt() < right.getCreatedAt()) {
                        result = -1;
                    }
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1702444587270L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                });
                logCandidates(candidates, prefix, tag, adUnitId);
                // After sorting, the head of the list is the winner. It may be current itself when
                // no rival ranks above it.
                best = candidates.get(0);
                AppLogger.info(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + best.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + best.loader.getSourceName());
            } else {
                AppLogger.info(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.loader.getSourceName());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Reports whether the key's pool still holds at least one loaded loader after expired and
     * closed entries are purged. A null key or an unknown key gives false.
     */
    private boolean hasLoadedLoader(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
            if (set != null && !set.isEmpty()) {
                // Purging first means an entry that has expired or closed is not counted as
                // loaded.
                cleanupExpired(set);
            }
            List<CachedAdEntry> loaded = new ArrayList<>();
            if (set != null) {
                for (CachedAdEntry entry : set) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.isLoaded()) {
                        loaded.add(entry);
                    }
                }
            }
            // Only loaders with isLoaded() true count; idle or still-loading ones do not.
            boolean result = !loaded.isEmpty();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the shared AdLoaderManager3 held by FactoryHolder, the same object on every call.
     */
    public static AdLoaderManager3 getStringFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager3 factory = FactoryHolder.stringFactory();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Returns the shared AdLoaderManager2 held by FactoryHolder, the same object on every call.
     */
    public static AdLoaderManager2 getEventFactory() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager2 factory = FactoryHolder.eventFactory();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Returns the higher-priced of two loaders; if either is null the other one is returned, so
     * two nulls give null.
     */
    private AdLoader pickHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // Ties keep the first loader: 3.0 against 3.0 returns adLoader, 2.0 against 3.5 returns
        // adLoader2. Because of the negated >=, a NaN eCPM on either side makes the second loader
        // win.
        if (!(adLoader.getEcpm() >= adLoader2.getEcpm())) {
            adLoader = adLoader2;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Each call builds a new AdLoaderCache3 with the given name and true as its second argument;
     * getRecordFactory instead returns the shared instance.
     */
    public static LoaderCacheApi createRecord(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache3 record = new AdLoaderCache3(name, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * Called after a loader leaves a pool. What it does depends on the isAdDisabled flag. When the
     * flag is false it only writes two debug lines, and loader must then be non-null because its
     * getters are called unchecked. When the flag is true and the loader is not loaded, it is
     * passed to AdLoaderRunner.runAd together with the fallback loader.
     */
    private void logLoaderDetails(AdLoader loader, AdLoader fallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The first path reads loader fields with no null check, so callers must not pass null
        // while the flag is false.
        if (!GlobalAdConfigManager.getInstance().isAdDisabled()) {
            AppLogger.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + " " + loader.getSourceName() + " " + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + " "
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a non-null, not-yet-loaded loader is run again. Loaded or null loaders just get a
        // closing debug line.
        if (loader != null && !loader.isLoaded()) {
            AppLogger.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + " "
                    + loader.getSourceName() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // runAd needs the loader's controller; without one the method only warns and nothing
            // is run.
            if (loader.getController() != null) {
                AdLoaderRunner.runAd(loader, fallback);
            } else {
                AppLogger.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            AppLogger.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId() + " "
                    + loader.getSourceName() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.debug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId() + " " + loader.getSourceName()
                + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a removal event for a loader being dropped from a pool. The reason code is 1 for
     * expiry and 2 for a closed loader, as the callers in this class pass it. A null loader sends
     * nothing.
     */
    private void reportEvent(AdLoader loader, int reason) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig positionConfig = loader.getStatistics();
        String cacheKey;
        // The cache key comes from the loader's controller; a loader without a controller reports
        // a null key.
        if (loader.getController() != null) {
            cacheKey = loader.getController().getCacheKey();
        } else {
            cacheKey = null;
        }
        // A snapshot of the key's pool is attached only when a key exists, taken while the pool
        // still holds whatever the caller has not yet removed.
        if (!TextUtils.isEmpty(cacheKey)) {
            positionConfig.setCacheSnapshot(describeSlot(cacheKey));
        }
        AdStatsReporter.reportRemoval(positionConfig, cacheKey, reason, loader.getSourceName());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds a replacement entry for an expiring one. The pool must sit under one of three keys
     * derived from the entry's controller: a decoded prefix plus the request-count text, a decoded
     * prefix plus the load count, or the slot id. Among the matching pools, the first entry with
     * the highest eCPM wins. The result is null when no matching pool has entries.
     */
    private CachedAdEntry findFallback(CachedAdEntry entry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestController controller = entry.loader.getController();
        // Without a controller all three keys stay the empty string, so only a pool stored under
        // the empty key could match.
        String slotId = "";
        String requestKey = controller != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getController().getRequestCountText()
                : "";
        String countKey = entry.loader.getController() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getController().getLoadCount()
                : "";
        if (entry.loader.getController() != null) {
            slotId = entry.loader.getController().getSlotId();
        }
        CachedAdEntry best = null;
        try {
            // Map iteration order is unspecified, so when two pools' first entries tie on eCPM,
            // the one met first is kept; later ones replace it only when strictly higher.
            for (String key : slotMap.keySet()) {
                if (!key.equals(requestKey) && !key.equals(countKey) && !key.equals(slotId)) {
                    continue;
                }
                ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
                if (set != null && set.size() != 0) {
                    if (best == null) {
                        // Only each pool's first entry in natural order is considered, not the
                        // whole pool.
                        best = set.first();
                        continue;
                    }
                    if (best.loader.getEcpm() < set.first().loader.getEcpm()) {
                        best = set.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // first() throws when a set is emptied concurrently
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Each call builds a new AdLoaderManager, named with a decoded prefix plus the given name;
     * getMarkerFactory returns the shared one instead.
     */
    public static AdLoaderCache2 createMarker(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager marker = new AdLoaderManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return marker;
    }

    /**
     * Cuts a pool toward the configured maxRetry limit, counting only cacheable loaders that are
     * neither loaded nor closed. Non-cacheable, loaded and closed entries are always kept and do
     * not count toward the limit, so the pool can stay above it. Expired cacheable entries are
     * dropped on the way. The reference loader's controller protects entries it still holds.
     */
    private void trimToLimit(ConcurrentSkipListSet<CachedAdEntry> set, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.released) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null pool has nothing to trim; a set of size at least 1 is needed because
        // first() would throw on an empty one.
        if (set != null && set.size() >= 1) {
            AdLoader reference;
            if (loader == null) {
                // With no loader given, the pool's first entry stands in as the reference whose
                // controller protects entries.
                reference = set.first().loader;
            } else {
                reference = loader;
            }
            int maxRetry = GlobalAdConfigManager.getInstance().getMaxRetry();
            // Trimming starts only when the pool as a whole is larger than the limit, even though
            // the cap itself is applied to the unloaded group. With a limit of 0, any non-empty
            // pool is trimmed.
            if (set.size() > maxRetry) {
                ConcurrentSkipListSet<CachedAdEntry> kept = new ConcurrentSkipListSet<>();
                AppLogger.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
                // Kept as the fallback for every loader dropped in this pass; it is read before
                // any removal, so it may itself be one of the dropped entries.
                CachedAdEntry first = set.first();
                ArrayList<CachedAdEntry> unused = new ArrayList<>();
                for (CachedAdEntry entry : set) {
                    AdLoader entryLoader = entry.loader;
                    // Non-cacheable loaders are kept and not examined further, even if they have
                    // expired.
                    if (!entryLoader.isCacheable()) {
                        kept.add(entry);
                        continue;
                    }
                    // Expired cacheable entries leave the live set at once, and each one is handed
                    // to logLoaderDetails with the pool's first loader as fallback.
                    if (entry.isExpired()) {
                        boolean removed = set.remove(entry);
                        AppLogger.debug(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entryLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + removed
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        logLoaderDetails(entryLoader, first.loader);
                    } else if (!entryLoader.isLoaded() && !entryLoader.isClosed()) {
                        unused.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                // Sorts candidates by eCPM from high to low, newest first on equal price. For
                // example, A (3.0, created 100) against B (3.0, created 200) gives 1, so B comes
                // before A. So when cutting, the cheapest and then the oldest go first.
                Collections.sort(unused, (left, right) -> {
                    long sortStart = System.currentTimeMillis();
                    double ecpm = left.loader.getEcpm();
                    double otherEcpm = right.loader.getEcpm();
                    int result = -1;
                    if (ecpm > otherEcpm) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (left.loader.getEcpm() < right.loader.getEcpm()) {
                        long sortElapsed = System.currentTimeMillis() - sortStart;
                        if (sortElapsed > 1702444587270L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }
                    if (left.getCreatedAt() <= right.getCreatedAt()) {
                        result = 1;
                    }
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1702444587270L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                });
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + unused.size());
                // The first maxRetry candidates in sorted order are kept. For example, with limit
                // 2 and prices 4, 3, 2, 1, the entries at 4 and 3 are kept and those at 2 and 1
                // become removal candidates.
                if (unused.size() > maxRetry) {
                    int count = 0;
                    for (CachedAdEntry entry : unused) {
                        if (++count <= maxRetry) {
                            kept.add(entry);
                        } else {
                            AdLoader entryLoader = entry.loader;
                            // A surplus entry survives if it is still held by the reference
                            // loader's controller or by its own, or if it is ready. Only
                            // unclaimed, not-ready entries are removed.
                            boolean inController = reference.getController() != null && reference.getController().containsLoader(entryLoader);
                            boolean inSecondary = entryLoader.getController() != null && entryLoader.getController().containsLoader(entryLoader);
                            if (!inController && !inSecondary && !entryLoader.isReady()) {
                                // Removal happens directly on the live set, so the entry is gone
                                // even before the rebuild below.
                                boolean removed = set.remove(entry);
                                AppLogger.debug(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + entryLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + removed
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                                logLoaderDetails(entryLoader, first.loader);
                            } else {
                                kept.add(entry);
                                AppLogger.debug(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + entryLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    kept.addAll(unused);
                }
                // The live set is rebuilt from kept only when kept is non-empty and the sizes
                // disagree. An empty kept list leaves the set as the direct removals left it.
                if (kept.size() > 0 && kept.size() != set.size()) {
                    set.clear();
                    set.addAll(kept);
                }
                // Debug-only dump of each surviving entry: whether it is not yet loaded, its age
                // in seconds since creation, and its eCPM.
                if (AppBootstrap.isDebugMode()) {
                    for (CachedAdEntry entry : set) {
                        AdLoader entryLoader = entry.loader;
                        AppLogger.debug(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getPositionId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(entryLoader.getSourceName())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(!entryLoader.isLoaded())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry.getCreatedAt()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(entryLoader.getEcpm())
                                .toString());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode 1 accepts loaders that are shown or preloaded. Any other mode accepts only loaders that
     * are neither shown nor preloaded, so the two modes split loaders into opposite groups.
     */
    private boolean isEligible(AdLoader loader, int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean eligible = false;
        if (mode == 1) {
            if (loader.isShown() || loader.isPreloaded()) {
                eligible = true;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eligible;
        }
        if (!loader.isShown() && !loader.isPreloaded()) {
            eligible = true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eligible;
    }

    /**
     * Answers whether the key's pool can serve, after expired and closed entries are purged. A
     * null or unknown key, or a pool left empty, gives false. The answer follows one of two rules,
     * chosen by the key prefix and the tag's whitelist status.
     */
    public boolean hasLoader(String key, String tag, String unitId, boolean includeIdle) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
            if (set != null && !set.isEmpty()) {
                cleanupExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                // Whitelist rule: keys with the decoded prefix and a whitelisted tag need an entry
                // whose position id equals the tag or whose ad id equals the unit id. If none
                // matches the result is false, and the general rule below is not tried.
                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && GlobalAdConfigManager.getInstance().isInWhiteList(tag)) {
                    for (CachedAdEntry entry : set) {
                        AdLoader loader = entry.loader;
                        // By operator precedence an entry is skipped when it is idle and idle
                        // entries are excluded, or when it matches neither tag nor unit id. Empty
                        // position or ad ids never match.
                        if (!includeIdle && isIdle(loader) || !(!TextUtils.isEmpty(loader.getPositionId())
                                && loader.getPositionId().equals(tag)
                                || !TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(unitId))) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444587269L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // General rule: when idle loaders count, any remaining entry is enough;
                    // otherwise at least one entry must be loaded.
                    if (includeIdle) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444587269L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                    for (CachedAdEntry entry : set) {
                        if (entry.loader.isLoaded()) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1702444587269L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Empties the key's pool but leaves the key mapped to the now-empty set. containsKey stays
     * true afterwards, so requestLoader finds the key and returns null. A null key does nothing.
     */
    public void clearSlot(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
            if (set != null) {
                set.clear();
                if (AppBootstrap.isDebugMode()) {
                    AppLogger.info(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader, in pool order, that is not expired and not closed, has an ad id
     * equal to placementId, and passes isEligible for the mode. The loader stays in the pool, and
     * nothing is purged on the way. A null placementId, an unknown key or no match gives null.
     */
    public AdLoader pollLoader(String key, String placementId, int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (placementId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!slotMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
        if (set == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Expired entries are skipped here but not removed; removal is left to the cleanup paths.
        for (CachedAdEntry entry : set) {
            if (!entry.isExpired()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isClosed() && placementId.equals(loader.getAdId()) && isEligible(loader, mode)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444587269L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Text for stats snapshots: a decoded lead, then the key and each entry's source name in pool
     * order. A key with no pool yields only the decoded lead.
     */
    public String describeSlot(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAdEntry entry : set) {
                builder.append(entry.loader.getSourceName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Counts entries in the key's pool after purging, skipping entries with a null loader. Idle
     * loaders are left out unless includeIdle is set. A null or unknown key counts 0.
     */
    public int countLoaders(String key, boolean includeIdle) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
            if (set != null && !set.isEmpty()) {
                cleanupExpired(set);
            }
            List<CachedAdEntry> counted = new ArrayList<>();
            if (set != null) {
                for (CachedAdEntry entry : set) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (includeIdle) {
                            counted.add(entry);
                            continue;
                        }
                        if (isIdle(loader)) {
                            continue;
                        }
                        counted.add(entry);
                    }
                }
            }
            int size = counted.size();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Adds a loader to the key's pool, creating the pool on first use. Null, invalid and closed
     * loaders are refused before anything changes. Depending on the controller's state, the add
     * may trim the pool and changes the loader's own state. Every path that adds then renumbers
     * the pool's slot indexes.
     */
    public void addLoader2(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Invalid loaders are refused; the reason is written only in debug mode.
        boolean cacheValid = !loader.isInvalid();
        String emptySlotId = "";
        if (!cacheValid) {
            if (AppBootstrap.isDebugMode()) {
                AppLogger.info(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getSourceName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getController() != null ? loader.getController().getSlotId() : emptySlotId)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Closed loaders are refused as well, again with a debug-only note.
        if (loader.isClosed()) {
            if (AppBootstrap.isDebugMode()) {
                AppLogger.info(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(loader.getSourceName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getController() != null ? loader.getController().getSlotId() : emptySlotId)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRequestController controller = loader.getController();
        boolean shouldTrim;
        if (controller != null) {
            // When the controller is neither load-busy nor flagged, an interstitial loader is
            // marked stale with no trim. A loader whose controller has the failed flag has its
            // cache cleared, also with no trim. Otherwise the pool is trimmed.
            if (!controller.isLoadBusy() && !controller.checkFlag()) {
                if (controller.isInterstitial()) {
                    loader.markStale();
                    shouldTrim = false;
                } else if (!controller.hasFailedFlag()) {
                    shouldTrim = true;
                } else {
                    loader.clearCache();
                    shouldTrim = false;
                }
            } else {
                // A busy or flagged controller has its loader's load cancelled, and the pool is
                // still trimmed.
                loader.cancelLoad();
                shouldTrim = true;
            }
        } else {
            shouldTrim = true;
        }
        ConcurrentSkipListSet<CachedAdEntry> set;
        if (slotMap.containsKey(key)) {
            set = slotMap.get(key);
            // The key vanished between containsKey and get; a new set is used and the put further
            // down maps it back.
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            slotMap.put(key, set);
        }
        // The entry is stamped with the current time. If the pool already holds an entry that
        // compares equal, ConcurrentSkipListSet keeps the old one and this add does nothing.
        set.add(CachedAdEntry.createNow(loader));
        if (AppBootstrap.isDebugMode()) {
            AppLogger.info(logTag,
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(key)
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(loader.getSourceName())
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(loader.getEcpm())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(loader.getController() != null ? loader.getController().getSlotId() : emptySlotId)
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).toString());
        }
        if (shouldTrim) {
            trimToLimit(set, loader);
        }
        // Numbering starts at 1 when the controller is loading and the loader carries extra info,
        // otherwise at 0. For example, three entries starting at 1 get 1, 2 and 3.
        assignPositions(set, controller != null && controller.isLoading() && loader.getExtraInfo() != null ? 1 : 0);
        // Puts the set again so the key points at it even if the key was removed concurrently or a
        // new set was created above.
        slotMap.put(key, set);
        if (AppBootstrap.isDebugMode()) {
            AppLogger.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live pool, not a copy, so callers that change it change the cache. cleanup
     * purges expired and closed entries first. A null or unknown key gives null.
     */
    public Set<CachedAdEntry> getSlotLoaders(String key, boolean cleanup) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!slotMap.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587270L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
        if (cleanup && set != null && set.size() > 0) {
            cleanupExpired(set);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Purges a pool in place. Expired entries are reported with reason 1, paired with a fallback
     * and passed to logLoaderDetails. Closed entries are reported with reason 2 and removed. Live
     * entries stay. ConcurrentSkipListSet iteration is weakly consistent, so removing while
     * looping does not throw.
     */
    public void cleanupExpired(ConcurrentSkipListSet<CachedAdEntry> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean removedAny = false;
        int slotIndex = -1;
        for (CachedAdEntry entry : set) {
            AdLoader loader = entry.loader;
            // Ends up holding the slot index of the last entry visited, live or not; that value
            // goes to onSlotEmpty.
            slotIndex = loader.getSlotIndex();
            if (entry.isExpired()) {
                reportEvent(loader, 1);
                // The fallback is found before the removal, so the expiring entry's own pool still
                // contains it at that moment.
                CachedAdEntry fallback = findFallback(entry);
                boolean removed = set.remove(entry);
                AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + removed);
                AdLoader fallbackLoader = fallback != null ? fallback.loader : null;
                logLoaderDetails(entry.loader, fallbackLoader);
            } else {
                // Open, unexpired loaders are left in place and do not set removedAny.
                if (!loader.isClosed()) {
                    continue;
                }
                reportEvent(loader, 2);
                set.remove(entry);
            }
            removedAny = true;
        }
        // The hook fires only when this pass removed something and left the pool empty. For
        // example, a pool with A (index 0, expired) and B (index 1, closed) loses both, and
        // onSlotEmpty gets 1.
        if (removedAny && set.size() == 0) {
            onSlotEmpty(slotIndex);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Live view of every pool; it follows later map changes and is not a snapshot.
     */
    public Collection<? extends SortedSet<CachedAdEntry>> getAllSlots() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedAdEntry>> slots = slotMap.values();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slots;
    }

    /**
     * Returns GlobalAdConfigManager's isAdDisabled flag unchanged. Callers skip idle loaders only
     * while it is true.
     */
    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = GlobalAdConfigManager.getInstance().isAdDisabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Uses the four-argument hasLoader with no tag or unit id; idle inclusion is left to the
     * caller.
     */
    public boolean hasLoaderForKey(String key, boolean includeIdle) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoader(key, null, null, includeIdle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Text dump of every pool whose key starts with a decoded prefix; each pool is followed by a
     * blank line.
     */
    public String dumpPrefixedSlots() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        for (String key : slotMap.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
                if (set != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    buffer.append(set.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * Idle loaders count only while isCacheEnabled() is false, the reverse of the flag used to
     * skip them.
     */
    public boolean hasAvailableLoader(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoader(key, null, null, !isCacheEnabled());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes one loader from the key's pool. It first tries a probe entry built from the loader.
     * If the probe does not compare equal to the stored entry, it falls back to removeByLoader,
     * which matches by loader identity and replaces the pool with a new set. The key is logged
     * before the null check.
     */
    public void removeLoader2(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        if (key == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
            if (AppBootstrap.isDebugMode()) {
                AppLogger.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + set.toString());
            }
            // An empty pool is left as it is and no probe is built.
            if (!set.isEmpty()) {
                // A new entry is built as the probe, stamped with the current time; set.remove
                // succeeds only if it compares equal to the stored one.
                CachedAdEntry entry = CachedAdEntry.createNow(loader);
                boolean removed = set.remove(entry);
                AppLogger.info(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + removed);
                if (removed) {
                    AppLogger.info(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(key)
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(loader.getSourceName())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
                    if (AppBootstrap.isDebugMode()) {
                        AppLogger.info(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + set.toString());
                    }
                } else {
                    // In this path the key now maps to a new set, so the debug dump below reads
                    // slotMap again instead of the local reference.
                    removeByLoader(key, set, entry);
                    if (AppBootstrap.isDebugMode()) {
                        AppLogger.info(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + slotMap.get(key).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out one loader for the request's prefix key, or null. Expired and closed entries are
     * purged first and again during the scan. The first usable entry becomes the baseline, and
     * selectBestLoader may swap it for a better equal-priced entry. The returned loader stays in
     * the pool. Entries skipped as idle or cache-fresh are neither returned nor removed.
     */
    public AdLoader requestLoader(AdRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = request.getPrefix();
        boolean cacheable = request.isCacheable();
        String tag = request.getTag();
        String adUnitId = request.getAdUnitId();
        AdLoader ownLoader = request.getLoader();
        boolean silent = request.isSilent();
        boolean idleAllowed = request.isAutoLoad();
        // An unknown prefix returns null without touching any pool.
        if (!this.slotMap.containsKey(prefix)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdEntry> set = this.slotMap.get(prefix);
        if (set != null && !set.isEmpty()) {
            cleanupExpired(set);
            // A pool emptied by the purge yields null at once.
            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587269L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            // Under the whitelist rule, entries that match neither tag nor unit id are passed over
            // untouched; without it every entry is considered.
            boolean whiteListed = prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && GlobalAdConfigManager.getInstance().isInWhiteList(tag);
            Iterator<CachedAdEntry> iterator = set.iterator();
            int slotIndex = -1;
            boolean removedAny = false;
            boolean skippedOwnLoader = false;
            while (iterator.hasNext()) {
                CachedAdEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                slotIndex = loader.getSlotIndex();
                if (!whiteListed || (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(tag)
                        || !TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(adUnitId))) {
                    boolean expired = entry.isExpired();
                    String slotId = "";
                    // An entry can still expire between the purge and this check, so it is
                    // reported with reason 1, removed through the iterator, and passed to
                    // logLoaderDetails with no fallback.
                    if (expired) {
                        if (AppBootstrap.isDebugMode()) {
                            if (cacheable) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getController() != null) {
                                    slotId = loader.getController().getSlotId();
                                }
                                AppLogger.info(logTag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getController() != null) {
                                    slotId = loader.getController().getSlotId();
                                }
                                AppLogger.info(logTag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        reportEvent(loader, 1);
                        iterator.remove();
                        logLoaderDetails(loader, null);
                    } else {
                        if (!loader.isClosed()) {
                            AppLogger.info(this.logTag,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + tag
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adUnitId);
                            // Idle loaders are skipped unless the request allows auto-load or the
                            // cache flag is off; they stay in the pool.
                            if (!idleAllowed && isCacheEnabled() && isIdle(loader)) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getEcpm())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getController() != null) {
                                    slotId = loader.getController().getSlotId();
                                }
                                AppLogger.info(logTag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                                continue;
                            }
                            // The chosen loader may belong to another equal-priced entry, so the
                            // checks below apply to best, not to the entry being scanned.
                            AdLoader best = selectBestLoader(request, entry, set).loader;
                            // In silent mode a best loader with a fresh cache is not handed out.
                            // If it is the request's own loader, that is only noted. Any other
                            // loader is reported with code 1. The scan then moves on.
                            if (silent && AdCacheManager3.isCacheFresh(best)) {
                                AppLogger.debug(this.logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + prefix
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + best.getSourceName()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + best.getSlotIndex()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + best.getAdId() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (ownLoader != null && best == ownLoader) {
                                    skippedOwnLoader = true;
                                    continue;
                                }
                                AdStatsReporter.reportEventWithCode(best.getStatistics(), 1);
                                continue;
                            }
                            // The request's own loader was passed over earlier and a different one
                            // is now returned, so the own loader gets its code-1 report here.
                            // ownLoader is non-null whenever skippedOwnLoader is set.
                            if (skippedOwnLoader && best != ownLoader) {
                                AdStatsReporter.reportEventWithCode(ownLoader.getStatistics(), 1);
                            }
                            if (AppBootstrap.isDebugMode()) {
                                if (cacheable) {
                                    AppLogger.info(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(prefix)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getSourceName())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(best.getController() != null ? best.getController().getSlotId() : slotId)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                } else {
                                    AppLogger.info(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(prefix)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getSourceName())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(best.getController() != null ? best.getController().getSlotId() : slotId)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                }
                            }
                            if (AppBootstrap.isDebugMode()) {
                                AppLogger.info(this.logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + prefix
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + set.toString());
                            }
                            // Loading starts only for non-cacheable requests; cacheable ones get
                            // the loader as it is.
                            if (!cacheable) {
                                best.startLoad();
                            }
                            // The predicted eCPM ratio is reset to -1.0 on every loader handed
                            // out.
                            best.getStatistics().setPredictEcpmRatio(-1.0);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1702444587269L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return best;
                        }
                        if (AppBootstrap.isDebugMode()) {
                            if (cacheable) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getController() != null) {
                                    slotId = loader.getController().getSlotId();
                                }
                                AppLogger.info(logTag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (loader.getController() != null) {
                                    slotId = loader.getController().getSlotId();
                                }
                                AppLogger.info(logTag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // A closed entry is reported with reason 2 and removed; like the expired
                        // branch it marks removedAny.
                        reportEvent(loader, 2);
                        iterator.remove();
                    }
                    removedAny = true;
                }
            }
            // The empty-pool hook fires only if this scan removed something and left the pool
            // empty.
            if (removedAny && set.size() == 0) {
                onSlotEmpty(slotIndex);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same check as the four-argument hasLoader, with idle loaders counted only while
     * isCacheEnabled() is false.
     */
    public boolean hasLoader(String key, String tag, String unitId) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoader(key, tag, unitId, !isCacheEnabled());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves every entry of set into the key's pool; with no closed-entry filter, closed loaders
     * move too. The caller's set is emptied afterwards.
     */
    public void storeSlot(String key, Set<CachedAdEntry> set) {
        long currentTimeMillis = System.currentTimeMillis();
        moveLoaders(key, set, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Text dump of every pool except those whose key starts with a decoded prefix; each pool is
     * followed by a blank line.
     */
    public String dumpSlots() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : slotMap.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(key);
            if (set != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                buffer.append(set.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    // Called when a cleanup leaves a slot empty.
    public void onSlotEmpty(int slotIndex) {
        // The base body does no work. Subclasses can override it to react to an emptied pool. The
        // index passed in belongs to the last entry visited by the scan that emptied it.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live pool without purging, so expired or closed entries may still be in it.
     */
    public Set<CachedAdEntry> getLoaders(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedAdEntry> loaders = getSlotLoaders(key, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Moves entries from source into the key's pool and then empties source. When closed is given,
     * entries whose loaders are closed are first collected into it and are not moved. The target
     * pool is created if missing and trimmed with source's first loader as reference. A null or
     * empty source changes nothing.
     */
    public void moveLoaders(String key, Set<CachedAdEntry> source, Set<CachedAdEntry> closed) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (source != null && !source.isEmpty()) {
            for (CachedAdEntry entry : source) {
                // Entries already in closed before the call also block matching source entries
                // below, since the filter tests closed as a whole.
                if (closed != null && entry != null && entry.loader.isClosed()) {
                    closed.add(entry);
                }
            }
            AppLogger.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.toString());
            ConcurrentSkipListSet<CachedAdEntry> target = slotMap.get(key);
            if (target == null) {
                target = new ConcurrentSkipListSet<>();
                slotMap.put(key, target);
            }
            // Entries found in closed are only warned about. They are still cleared from source
            // further down, so they end up in neither set.
            if (closed != null && closed.size() != 0) {
                for (CachedAdEntry entry : source) {
                    if (!closed.contains(entry)) {
                        target.add(entry);
                        continue;
                    }
                    AppLogger.warn(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + entry.loader.getSourceName()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                target.addAll(source);
            }
            // Trimming reads source's first entry, so it has to happen before source.clear()
            // below.
            trimToLimit(target, source.iterator().next().loader);
            AppLogger.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.toString());
            // Clears the caller's set, so after a move the entries live only in the target pool.
            source.clear();
            AppLogger.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.toString());
        } else {
            AppLogger.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out up to two loaders for the request's prefix as a two-slot array, with unused slots
     * left null. Entries are taken in pool order and stay in the pool, while expired and closed
     * ones met on the way are removed. If a tag or unit id is given, selectBestLoader's pick is
     * then put in place of or ahead of the taken loaders.
     */
    public AdLoader[] requestTwoLoaders(AdRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        String prefix = request.getPrefix();
        boolean cacheable = request.isCacheable();
        String tag = request.getTag();
        String adUnitId = request.getAdUnitId();
        AdLoader ownLoader = request.getLoader();
        boolean silent = request.isSilent();
        AdLoader[] loaders = new AdLoader[2];
        // An unknown prefix returns the array with both slots null.
        if (!slotMap.containsKey(prefix)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<CachedAdEntry> set = slotMap.get(prefix);
        CachedAdEntry lastPicked;
        int picked;
        if (set != null && !set.isEmpty()) {
            cleanupExpired(set);
            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587269L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return loaders;
            }
            Iterator<CachedAdEntry> iterator = set.iterator();
            AppLogger.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean whiteListed = prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && GlobalAdConfigManager.getInstance().isInWhiteList(tag);
            int count = 0;
            picked = 0;
            lastPicked = null;
            // The scan stops once two loaders are taken or the pool runs out. Unlike
            // requestLoader, idle loaders are not filtered out here.
            while (iterator.hasNext() && count < 2) {
                AppLogger.info(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + count);
                CachedAdEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                if (!whiteListed || (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(tag)
                        || !TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(adUnitId))) {
                    // An entry that expired after the purge is removed and passed to
                    // logLoaderDetails with no fallback, without a removal report.
                    if (entry.isExpired()) {
                        if (AppBootstrap.isDebugMode()) {
                            if (cacheable) {
                                AppLogger.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                AppLogger.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                        logLoaderDetails(loader, null);
                    } else if (loader.isClosed()) {
                        if (AppBootstrap.isDebugMode()) {
                            if (cacheable) {
                                AppLogger.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                AppLogger.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                    } else if (silent && AdCacheManager3.isCacheFresh(loader)) {
                        AppLogger.debug(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + prefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getSlotIndex()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (ownLoader != null && loader == ownLoader) {
                            AppLogger.debug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getSourceName()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        } else {
                            AdStatsReporter.reportEventWithCode(loader.getStatistics(), 1);
                        }
                    } else {
                        if (AppBootstrap.isDebugMode()) {
                            if (cacheable) {
                                AppLogger.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                AppLogger.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(prefix)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getSourceName())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        if (AppBootstrap.isDebugMode()) {
                            AppLogger.info(logTag,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + set.toString());
                        }
                        loader.getStatistics().setPredictEcpmRatio(-1.0);
                        // Takes the loader into the next free slot. lastPicked keeps the entry
                        // taken last, which becomes the price baseline for selectBestLoader.
                        picked = count + 1;
                        loaders[count] = loader;
                        count = picked;
                        lastPicked = entry;
                    }
                }
            }
        } else {
            picked = 0;
            lastPicked = null;
        }
        // Reordering runs only when something was taken and the request has a tag or unit id;
        // selectBestLoader compares against the price of the last entry taken.
        if (picked > 0 && (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(adUnitId))) {
            AdLoader best = selectBestLoader(request, lastPicked, set).loader;
            if (picked == 2) {
                AdLoader firstLoader = loaders[0];
                AdLoader secondLoader = loaders[1];
                // A best that is neither taken loader either leads ahead of the first when both
                // taken loaders share a price, or replaces the second. For example, taken A 5.0
                // and B 5.0 with best C give [C, A]. Taken A 8.0 and B 5.0 with best C give [A,
                // C].
                if (best != firstLoader && best != secondLoader) {
                    if (firstLoader.getEcpm() == secondLoader.getEcpm()) {
                        loaders[0] = best;
                        loaders[1] = firstLoader;
                    } else {
                        loaders[1] = best;
                    }
                } else if (firstLoader.getEcpm() == secondLoader.getEcpm() && secondLoader == best) {
                    AdLoader swap = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swap;
                }
            } else {
                // With one loader taken, best takes its slot; it may be the same loader.
                loaders[0] = best;
            }
        }
        // Non-cacheable requests start loading every filled slot; a null slot is skipped.
        if (!cacheable) {
            for (int index = 0; index < 2; index++) {
                AdLoader cached = loaders[index];
                if (cached != null) {
                    cached.startLoad();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * A loader counts as idle when it exists but is neither loaded nor shown; null counts as not
     * idle.
     */
    public boolean isIdle(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean idle = loader != null && !loader.isLoaded() && !loader.isShown();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587269L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idle;
    }

    /**
     * Field initializers run before this body, so logTag already holds its base value and gets a
     * decoded separator plus name appended.
     */
    public AdSlotCache(String name) {
        logTag = logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + name;
    }

    /**
     * Holds one shared instance of each of four factory types. The JVM initializes this nested
     * class only on first use of one of its members, so all four are built together then. Each
     * accessor returns the same object on every call.
     */
    public static class FactoryHolder {
        private static final AdLoaderManager3 stringFactory = new AdLoaderCache();
        private static final LoaderCacheApi recordFactory = new AdLoaderCache3();
        private static final AdLoaderManager2 eventFactory = new AdCacheManager4();
        private static final AdLoaderCache2 markerFactory = new AdLoaderManager();

        /**
         * Private so the class is used only through its static accessors.
         */
        private FactoryHolder() {}

        public static AdLoaderManager2 eventFactory() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderManager2 factory = eventFactory;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factory;
        }

        public static AdLoaderManager3 stringFactory() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderManager3 factory = stringFactory;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factory;
        }

        public static LoaderCacheApi recordFactory() {
            long currentTimeMillis = System.currentTimeMillis();
            LoaderCacheApi factory = recordFactory;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factory;
        }

        public static AdLoaderCache2 markerFactory() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderCache2 factory = markerFactory;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587269L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factory;
        }
    }
}
