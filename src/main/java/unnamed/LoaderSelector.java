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
        boolean z = adLoader.isCacheable() && !high && !medium && !low;
        int i2 = !adLoader.isCacheable() ? 10 : z ? 9 : high ? 8 : medium ? 7 : low ? 6 : 0;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587263L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i2;
    }

    private static AdLoader pickBetterLoader(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 == null) {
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
            return adLoader2;
        }
        if (adLoader.getEcpm() >= adLoader2.getEcpm()) {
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
        return adLoader2;
    }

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

    public static AdLoader selectLoader(String adPosId, AdRequestController adRequestController, AdLoader self, boolean allowReplace, boolean peek) {
        long currentTimeMillis = System.currentTimeMillis();
        double selfEcpm = self != null ? self.getEcpm() : -1.0d;
        PositionConfigBean positionConfig = AdCacheManager.getPositionConfig(adPosId);
        String recordKey = adRequestController.getSceneId();
        String stringKey = adRequestController.getLoadCount();
        String eventKey = adRequestController.getRequestCountText();
        String markerKey = adRequestController.getPriority();
        String logTag = adRequestController.getLogPrefix();
        AdLoader adLoaderSelectLoader = null;
        AdLoader adLoaderSelectLoader2 = null;
        AdLoader adLoaderSelectLoader3 = null;
        AdLoader adLoaderSelectLoader4 = null;
        if (AdPreloadManager.getInstance().isPositionAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderSelectLoader = AdSlotCache.getStringFactory().obtainLoader(stringKey, self, allowReplace, true);
            if (adLoaderSelectLoader != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader.getEcpm());
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (GlobalAdConfigManager.isEnabledInConfig()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderSelectLoader2 = AdSlotCache.getEventFactory().createLoader(eventKey, adPosId, AdRequestController.getAdUnitId(adRequestController), self, allowReplace, true);
            if (adLoaderSelectLoader2 != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader2.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader2.getEcpm());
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
            adLoaderSelectLoader3 = AdSlotCache.getRecordFactory().requestLoader(recordKey, self, allowReplace, true);
            if (adLoaderSelectLoader3 != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader3.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader3.getEcpm());
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (BottomAdPoolManager.getInstance().checkPoolAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderSelectLoader4 = AdSlotCache.getMarkerFactory().getOrCreateLoader(markerKey, self, allowReplace);
            if (adLoaderSelectLoader4 != null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader4.getAdId());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderSelectLoader4.getEcpm());
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader adLoaderPickBetterLoader4 = pickBetterLoader(adLoaderSelectLoader3, pickBetterLoader(adLoaderSelectLoader, pickBetterLoader(adLoaderSelectLoader4, adLoaderSelectLoader2)));
        if (adLoaderPickBetterLoader4 == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587263L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        if (adLoaderPickBetterLoader4 == self) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1702444587263L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        double ecpm = adLoaderPickBetterLoader4.getEcpm();
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPickBetterLoader4.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPickBetterLoader4.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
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
            int loaderPriority = getLoaderPriority(adLoaderPickBetterLoader4);
            if (getLoaderPriority(self) >= loaderPriority) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderPickBetterLoader4.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + self.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1702444587263L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return null;
            }
        }
        if (!peek) {
            adLoaderPickBetterLoader4.markUsed();
        }
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1702444587263L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaderPickBetterLoader4;
    }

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
        AdLoader[] adLoaderArrFindLoaders = null;
        AdLoader[] adLoaderArrFindLoaders2 = null;
        AdLoader[] adLoaderArrFindLoaders3 = null;
        AdLoader[] adLoaderArrFindLoaders4 = null;
        if (AdPreloadManager.getInstance().isPositionAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderArrFindLoaders2 = AdSlotCache.getStringFactory().getLoaders(stringKey, self, allowReplace);
            if (adLoaderArrFindLoaders2 == null || adLoaderArrFindLoaders2[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId = adLoaderArrFindLoaders2[0].getAdId();
                double stringEcpm = adLoaderArrFindLoaders2[0].getEcpm();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stringEcpm);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (GlobalAdConfigManager.isEnabledInConfig()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderArrFindLoaders4 = AdSlotCache.getEventFactory().getLoaders(eventKey, adPosId, AdRequestController.getAdUnitId(adRequestController), self, allowReplace);
            if (adLoaderArrFindLoaders4 == null || adLoaderArrFindLoaders4[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId2 = adLoaderArrFindLoaders4[0].getAdId();
                double eventEcpm = adLoaderArrFindLoaders4[0].getEcpm();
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
            adLoaderArrFindLoaders3 = AdSlotCache.getRecordFactory().requestLoaders(recordKey, self, allowReplace);
            if (adLoaderArrFindLoaders3 == null || adLoaderArrFindLoaders3[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId3 = adLoaderArrFindLoaders3[0].getAdId();
                double recordEcpm = adLoaderArrFindLoaders3[0].getEcpm();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId3);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordEcpm);
            }
        }
        if (BottomAdPoolManager.getInstance().checkPoolAllowed(adPosId, positionConfig)) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderArrFindLoaders = AdSlotCache.getMarkerFactory().getLoaders(markerKey, self, allowReplace);
            if (adLoaderArrFindLoaders == null || adLoaderArrFindLoaders[0] == null) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String adId4 = adLoaderArrFindLoaders[0].getAdId();
                double markerEcpm = adLoaderArrFindLoaders[0].getEcpm();
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId4);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + markerEcpm);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        NavigableSet treeSet = new TreeSet();
        addLoaders(treeSet, adLoaderArrFindLoaders3);
        addLoaders(treeSet, adLoaderArrFindLoaders2);
        addLoaders(treeSet, adLoaderArrFindLoaders);
        addLoaders(treeSet, adLoaderArrFindLoaders4);
        CachedAdEntry sortedLoaderFirst = treeSet.isEmpty() ? null : (CachedAdEntry) treeSet.first();
        AdLoader adLoader = sortedLoaderFirst != null ? sortedLoaderFirst.loader : null;
        addLoaders(treeSet, self);
        CachedAdEntry sortedLoaderHigher = (sortedLoaderFirst == null || treeSet.isEmpty()) ? null : (CachedAdEntry) treeSet.higher(sortedLoaderFirst);
        adLoaderArr[0] = null;
        adLoaderArr[1] = sortedLoaderHigher != null ? sortedLoaderHigher.loader : null;
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587263L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adLoaderArr;
        }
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
        adLoaderArr[0] = adLoader;
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1702444587263L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaderArr;
    }

    public static List<AdConfig5> listLoadersForPosition(@NonNull String adPosId, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdCacheManager.getPositionConfig(adPosId);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = adPosId;
        }
        String strValueOf = String.valueOf(i);
        String strValueOf2 = String.valueOf(i);
        String strValueOf3 = String.valueOf(i);
        ArrayList arrayList = new ArrayList();
        boolean zIsPositionAllowed = AdPreloadManager.getInstance().isPositionAllowed(adPosId, positionConfig);
        boolean zIsEnabledInConfig = GlobalAdConfigManager.isEnabledInConfig();
        boolean z = positionConfig != null && positionConfig.isEnableCache();
        boolean zCheckPoolAllowed = BottomAdPoolManager.getInstance().checkPoolAllowed(adPosId, positionConfig);
        if (z) {
            addEntries(arrayList, AdSlotCache.getRecordFactory().getLoaders(vAdPosId, true));
        }
        if (zIsPositionAllowed) {
            addEntries(arrayList, AdSlotCache.getStringFactory().getLoaders(strValueOf2, true));
        }
        if (zCheckPoolAllowed) {
            addEntries(arrayList, AdSlotCache.getMarkerFactory().getLoaders(strValueOf3, true));
        }
        if (zIsEnabledInConfig) {
            addEntries(arrayList, AdSlotCache.getEventFactory().getLoaders(strValueOf, true));
        }
        Collections.sort(arrayList, new LoaderComparator());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return arrayList;
    }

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
