/*
 * Picks which cached ad loader should serve an ad position. It polls up to four caches in
 * AdSlotCache, each switched on by its own configuration check, and weighs the candidates' eCPM
 * against the loader the caller already holds (self). selectLoader reduces the candidates to one
 * winner with pickBetterLoader; selectLoaders ranks them in a TreeSet of CachedAdEntry and also
 * reports the next-ranked entry. Both apply the same acceptance rules and use getLoaderPriority
 * only to break exact eCPM ties. listLoadersForPosition gathers every cached loader for a position
 * into a sorted list, and requestLoader is selectLoader in non-peek mode.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class LoaderSelector {
    // Higher value means the loader is kept in preference to an equally priced candidate.
    private static int getLoaderPriority(@Nullable AdLoader adLoader) {
        // A null loader ranks -1. A non-null loader ranks 10 when not cacheable, 9 when cacheable
        // with none of the three type flags set, and otherwise 8, 7 or 6 for the first flag set in
        // the order one, two, three. Example: a cacheable loader with isTypeOne false and
        // isTypeTwo true gets 7, while a non-cacheable loader gets 10 whatever its type flags.
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587263L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return -1;
        }
        boolean high = adLoader.isTypeOne();
        boolean medium = adLoader.isTypeTwo();
        boolean low = adLoader.isTypeThree();
        boolean cacheableOnly = adLoader.isCacheable() && !high && !medium && !low;
        int priority = !adLoader.isCacheable() ? 10 : cacheableOnly ? 9 : high ? 8 : medium ? 7 : low ? 6 : 0;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587263L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return priority;
    }

    /**
     * Returns whichever loader has the higher eCPM. When only one argument is non-null it returns
     * that one, and it returns null when both are null.
     */
    private static AdLoader pickBetterLoader(AdLoader adLoader, AdLoader other) {
        long currentTimeMillis = System.currentTimeMillis();
        if (other == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587263L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adLoader;
        }
        if (adLoader == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1702444587263L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return other;
        }
        // Using >= means an exact tie keeps the first argument, and this is what gives the nested
        // call in selectLoader its precedence order.
        if (adLoader.getEcpm() >= other.getEcpm()) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1702444587263L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adLoader;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1702444587263L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return other;
    }

    /**
     * Appends one AdConfig5 per entry, wrapping that entry's loader, in the set's iteration order.
     * A null or empty set leaves the list unchanged.
     */
    private static void addEntries(List<AdConfig5> list, Set<CachedAdEntry> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587263L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        Iterator<CachedAdEntry> it = set.iterator();
        while (it.hasNext()) {
            list.add(new AdConfig5(it.next().loader));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587263L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Wraps each non-null loader with CachedAdEntry.createNow and adds it to the collection; a
     * null array adds nothing. With a TreeSet as the target, an entry that compares equal to one
     * already present is dropped, so the earlier insertion survives.
     */
    private static void addLoaders(Collection<CachedAdEntry> collection, AdLoader... adLoaderArr) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoaderArr != null) {
            for (AdLoader adLoader : adLoaderArr) {
                if (adLoader != null) {
                    collection.add(CachedAdEntry.createNow(adLoader));
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the loader the caller should switch to, or null to keep self. Each enabled source is
     * asked with its own key from the controller, along with self and allowReplace. The best
     * candidate is accepted in three cases: the freshness shortcut applies to self, its eCPM beats
     * self's, or it ties on eCPM and outranks self by getLoaderPriority. Unless peek is set, the
     * returned loader is marked used.
     */
    public static AdLoader selectLoader(String adPosId, AdRequestController adRequestController, AdLoader self, boolean allowReplace, boolean peek) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no current loader, -1 is used as its eCPM, so a candidate can only lose the price
        // comparison below if its own eCPM is under -1.
        double selfEcpm = self != null ? self.getEcpm() : -1.0d;
        // May be null. The preload and pool checks receive it as is, while the record cache is
        // consulted only when it is non-null and has caching enabled.
        PositionConfigBean positionConfig = AdCacheManager.getPositionConfig(adPosId);
        String recordKey = adRequestController.getSceneId();
        String stringKey = adRequestController.getLoadCount();
        String eventKey = adRequestController.getRequestCountText();
        String markerKey = adRequestController.getPriority();
        String logTag = adRequestController.getLogPrefix();
        AdLoader stringLoader = null;
        AdLoader eventLoader = null;
        AdLoader recordLoader = null;
        AdLoader markerLoader = null;
        // Each source is queried only when its gate passes; a skipped source leaves its candidate
        // null, which pickBetterLoader then ignores.
        if (AdPreloadManager.getInstance().isPositionAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringLoader = AdSlotCache.getStringFactory().obtainLoader(stringKey, self, allowReplace, true);
            if (stringLoader != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stringLoader.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stringLoader.getEcpm());
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (GlobalAdConfigManager.isEnabledInConfig()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other three sources, the event source is also given the position id and
            // the controller's ad unit id.
            eventLoader = AdSlotCache.getEventFactory().createLoader(eventKey, adPosId, AdRequestController.getAdUnitId(adRequestController), self, allowReplace, true);
            if (eventLoader != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + eventLoader.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + eventLoader.getEcpm());
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoader = AdSlotCache.getRecordFactory().requestLoader(recordKey, self, allowReplace, true);
            if (recordLoader != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordLoader.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordLoader.getEcpm());
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (BottomAdPoolManager.getInstance().checkPoolAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markerLoader = AdSlotCache.getMarkerFactory().getOrCreateLoader(markerKey, self, allowReplace);
            if (markerLoader != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + markerLoader.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + markerLoader.getEcpm());
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ties resolve toward the outer argument, so among equal eCPMs record beats string, string
        // beats marker, and marker beats event. Example: record 2.0, string 2.0, event 3.0 and
        // marker null yields event; with event at 2.0 as well, record is chosen.
        AdLoader bestLoader = pickBetterLoader(recordLoader, pickBetterLoader(stringLoader, pickBetterLoader(markerLoader, eventLoader)));
        if (bestLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587263L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        // A source may return self itself. Handing that back would tell the caller to switch to
        // the loader it already has, so null is returned instead.
        if (bestLoader == self) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1702444587263L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        double ecpm = bestLoader.getEcpm();
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        // When replacement is allowed and AdCacheManager3.isCacheFresh reports true for self, the
        // candidate is accepted without any eCPM comparison, even if it is cheaper.
        if (allowReplace && self != null && AdCacheManager3.isCacheFresh(self)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        } else if (ecpm < selfEcpm) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + selfEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1702444587263L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        } else if (ecpm == selfEcpm) {
            // On an exact eCPM tie, self is kept when its priority is at least the candidate's.
            // Example: both at 1.5, with self not cacheable (10) and the candidate type one (8),
            // keeps self; swapped, the candidate wins. A null self ranks -1, below any non-null
            // candidate, so the log line reading self.getAdId() is never reached with a null self.
            int loaderPriority = getLoaderPriority(bestLoader);
            if (getLoaderPriority(self) >= loaderPriority) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + self.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1702444587263L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return null;
            }
        }
        // Only a non-peek call marks the winner used, so peek lets a caller see what would be
        // chosen without that side effect.
        if (!peek) {
            bestLoader.markUsed();
        }
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1702444587263L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bestLoader;
    }

    /**
     * Uses the same sources and acceptance rules as selectLoader, but every return is the
     * two-element array. Slot 0 holds the accepted loader or null. Slot 1 holds the entry ranked
     * right after the best candidate once self is included, and that entry may be self.
     */
    public static AdLoader[] selectLoaders(String adPosId, AdRequestController adRequestController, AdLoader self, boolean allowReplace, boolean peek) {
        long currentTimeMillis = System.currentTimeMillis();
        double selfEcpm = self != null ? self.getEcpm() : -1.0d;
        PositionConfigBean positionConfig = AdCacheManager.getPositionConfig(adPosId);
        String recordKey = adRequestController.getSceneId();
        String stringKey = adRequestController.getLoadCount();
        String eventKey = adRequestController.getRequestCountText();
        String markerKey = adRequestController.getPriority();
        String logTag = adRequestController.getLogPrefix();
        AdLoader[] adLoaderArr = new AdLoader[2];
        AdLoader[] markerLoaders = null;
        AdLoader[] stringLoaders = null;
        AdLoader[] recordLoaders = null;
        AdLoader[] eventLoaders = null;
        if (AdPreloadManager.getInstance().isPositionAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringLoaders = AdSlotCache.getStringFactory().getLoaders(stringKey, self, allowReplace);
            // Only element 0 of each returned array is inspected here for logging, but every
            // non-null element is ranked later.
            if (stringLoaders == null || stringLoaders[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId = stringLoaders[0].getAdId();
                double stringEcpm = stringLoaders[0].getEcpm();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stringEcpm);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (GlobalAdConfigManager.isEnabledInConfig()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventLoaders = AdSlotCache.getEventFactory().getLoaders(eventKey, adPosId, AdRequestController.getAdUnitId(adRequestController), self, allowReplace);
            if (eventLoaders == null || eventLoaders[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId2 = eventLoaders[0].getAdId();
                double eventEcpm = eventLoaders[0].getEcpm();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId2);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + eventEcpm);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoaders = AdSlotCache.getRecordFactory().requestLoaders(recordKey, self, allowReplace);
            if (recordLoaders == null || recordLoaders[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId3 = recordLoaders[0].getAdId();
                double recordEcpm = recordLoaders[0].getEcpm();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId3);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordEcpm);
            }
        }
        if (BottomAdPoolManager.getInstance().checkPoolAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markerLoaders = AdSlotCache.getMarkerFactory().getLoaders(markerKey, self, allowReplace);
            if (markerLoaders == null || markerLoaders[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId4 = markerLoaders[0].getAdId();
                double markerEcpm = markerLoaders[0].getEcpm();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId4);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + markerEcpm);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ranking follows CachedAdEntry's natural ordering. The order in which the four sources
        // are inserted matters only for entries that compare equal, where the earlier one stays.
        NavigableSet treeSet = new TreeSet();
        addLoaders(treeSet, recordLoaders);
        addLoaders(treeSet, stringLoaders);
        addLoaders(treeSet, markerLoaders);
        addLoaders(treeSet, eventLoaders);
        // The best candidate is read before self is inserted, so self can only be the best here if
        // a source returned it.
        CachedAdEntry sortedLoaderFirst = treeSet.isEmpty() ? null : (CachedAdEntry) treeSet.first();
        AdLoader adLoader = sortedLoaderFirst != null ? sortedLoaderFirst.loader : null;
        // self joins the set only after first() is read, so it competes just for the runner-up
        // slot; a null self adds nothing.
        addLoaders(treeSet, self);
        // higher returns the entry strictly after the best in the ordering, or null when the best
        // is last.
        CachedAdEntry sortedLoaderHigher = (sortedLoaderFirst == null || treeSet.isEmpty()) ? null : (CachedAdEntry) treeSet.higher(sortedLoaderFirst);
        // Slot 0 stays null on every rejection path; only the accepted branch below fills it.
        adLoaderArr[0] = null;
        adLoaderArr[1] = sortedLoaderHigher != null ? sortedLoaderHigher.loader : null;
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587263L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adLoaderArr;
        }
        // As in selectLoader, self is not offered back, but slot 1 still carries the runner-up.
        if (adLoader == self) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1702444587263L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adLoaderArr;
        }
        double ecpm = adLoader.getEcpm();
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        if (allowReplace && self != null && AdCacheManager3.isCacheFresh(self)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        } else if (ecpm < selfEcpm) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + selfEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On a price loss, the rejected best candidate replaces the runner-up in slot 1, so
            // the caller still receives it as the alternative.
            adLoaderArr[1] = adLoader;
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1702444587263L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adLoaderArr;
        } else if (ecpm == selfEcpm) {
            int loaderPriority = getLoaderPriority(adLoader);
            if (getLoaderPriority(self) >= loaderPriority) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + self.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1702444587263L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return adLoaderArr;
            }
        }
        if (!peek) {
            adLoader.markUsed();
        }
        // Filled only after every rejection check has passed and, when not peeking, after
        // markUsed.
        adLoaderArr[0] = adLoader;
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1702444587263L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaderArr;
    }

    /**
     * Lists the cached loaders of each enabled source for the position, without any current loader
     * to compare against, and sorts them with LoaderComparator. The record cache is keyed by the
     * position's vAdPosId. The other three sources all use i as text, so i = 3 looks up key "3" in
     * each.
     */
    public static List<AdConfig5> listLoadersForPosition(@NonNull String adPosId, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdCacheManager.getPositionConfig(adPosId);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        // Falls back to adPosId when the config is absent or its vAdPosId is null or empty.
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = adPosId;
        }
        String eventKey = String.valueOf(i);
        String stringKey = String.valueOf(i);
        String markerKey = String.valueOf(i);
        ArrayList arrayList = new ArrayList();
        // All four gates are evaluated before any cache is read, using the same checks that
        // selectLoader applies.
        boolean positionAllowed = AdPreloadManager.getInstance().isPositionAllowed(adPosId, positionConfig);
        boolean enabledInConfig = GlobalAdConfigManager.isEnabledInConfig();
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        boolean poolAllowed = BottomAdPoolManager.getInstance().checkPoolAllowed(adPosId, positionConfig);
        // Entries are appended in the order record, string, marker, event. Collections.sort is
        // stable, so entries that LoaderComparator ranks equal keep this source order.
        if (cacheEnabled) {
            addEntries(arrayList, AdSlotCache.getRecordFactory().getLoaders(vAdPosId, true));
        }
        if (positionAllowed) {
            addEntries(arrayList, AdSlotCache.getStringFactory().getLoaders(stringKey, true));
        }
        if (poolAllowed) {
            addEntries(arrayList, AdSlotCache.getMarkerFactory().getLoaders(markerKey, true));
        }
        if (enabledInConfig) {
            addEntries(arrayList, AdSlotCache.getEventFactory().getLoaders(eventKey, true));
        }
        Collections.sort(arrayList, new LoaderComparator());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return arrayList;
    }

    /**
     * Non-peek form of selectLoader: a returned loader is marked used before the caller receives
     * it, and null still means keep self.
     */
    public static AdLoader requestLoader(String adPosId, AdRequestController adRequestController, AdLoader self, boolean allowReplace) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoaderSelectLoader = selectLoader(adPosId, adRequestController, self, allowReplace, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaderSelectLoader;
    }
}
