/*
 * Decides whether an ad already loaded for an AdLoader is still recent enough to reuse, using time
 * limits in seconds looked up by ad type and placement cache key. updateConfig rebuilds the shared
 * configs map from a GlobalAdConfig, and recordLoadTime stamps the loader's adKey with
 * SystemClock.elapsedRealtime in lastLoadTimes. isCacheFresh reads that stamp, asks
 * queryCacheValue for the limit and compares the two, while isAdReady only checks whether a limit
 * exists. Both maps are static and shared by all callers. Until updateConfig and recordLoadTime
 * have run, queries return null and isCacheFresh returns false.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager3 {

    /**
     * Log tag passed to every AppLogger.debugChunked call in this class.
     */
    private static final String tag = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    // 缓存每个 adKey 的最后加载的时间
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();

    /**
     * Outer key is the ad type as a string, matched against String.valueOf(loader.getAdType());
     * inner key is the placement cache key from loader.getAdSource().getCacheKey(). Only
     * updateConfig writes it, by clearing and refilling it.
     */
    private static final Map<String, Map<String, GlobalAdConfig.PlacementItem>> configs
            = new HashMap<>();

    /**
     * True only when queryCacheValue yields a non-null limit; a placement item whose value is null
     * also counts as not ready. Passing false keeps the lookup from logging.
     */
    public static boolean isAdReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean ready = queryCacheValue(loader, false) != null;
        long end = System.currentTimeMillis();
        if (end - start > 1702444587251L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return ready;
    }

    // 按广告类型和广告位查询广告位的限制时间（秒）
    public static Integer queryCacheValue(AdLoader loader, boolean isLog) {
        long start = System.currentTimeMillis();
        // The lookup is a cascade: the whole config, then the ad-type map, then the placement
        // item, then its enabled flag. Each miss returns null, so callers cannot tell which level
        // failed.
        if (isConfigEmpty()) {
            if (isLog) {
                AppLogger.debugChunked(
                        tag,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loader.getAdKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1702444587251L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null; // 配置为空
        }
        // Stringified so it can match the String keys that updateConfig took from
        // ImpressionLimit.key.
        String adType = String.valueOf(loader.getAdType());
        String placementKey = loader.getAdSource().getCacheKey();
        // Bidding status decides whether a disabled placement item is rejected further down.
        boolean isUnionDisplay = loader.isBidding();
        Map<String, GlobalAdConfig.PlacementItem> stringPlacementItemMap = configs.get(adType);

        // An empty inner map appears when an ImpressionLimit was configured with no placements,
        // and it is treated the same as a missing ad type.
        if (stringPlacementItemMap == null || stringPlacementItemMap.size() == 0) {
            if (isLog) {
                AppLogger.debugChunked(
                        tag,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adType +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loader.getAdKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1702444587251L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null; // 没有配置项
        }

        GlobalAdConfig.PlacementItem placementItem = stringPlacementItemMap
                .get(placementKey);
        if (placementItem == null) {
            // 没有该广告位的配置
            if (isLog) {
                AppLogger.debugChunked(
                        tag,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adType +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                + placementKey +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + loader.getPositionId()
                                +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}
                                ) + loader.getAdKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1702444587251L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }

        // Only bidding loaders are refused a disabled item. For example, enabled=false with
        // isBidding()=true returns null, but enabled=false with isBidding()=false still returns
        // the value.
        if (!placementItem.enabled
                && isUnionDisplay) {
            // 不启用该配置
            if (isLog) {
                AppLogger.debugChunked(
                        tag,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adType +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}
                                )
                                + placementKey +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                loader.getPositionId() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                loader.getAdKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1702444587251L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }
        if (isLog) {
            AppLogger.debugChunked(
                    tag,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) +
                            adType +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            placementKey +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            placementItem.value +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPositionId()
            );
        }
        // The value may itself be null; isCacheFresh then falls back to a limit of 0.
        Integer res = placementItem.value;
        long end = System.currentTimeMillis();
        if (end - start > 1702444587251L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return res; // 返回该广告位的配置
    }

    /**
     * Also true right after updateConfig ran with a null config or null impressionLimits, because
     * that method clears the map first.
     */
    private static boolean isConfigEmpty() {
        long start = System.currentTimeMillis();
        boolean res = configs.size() == 0;
        long end = System.currentTimeMillis();
        if (end - start > 1702444587251L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return res;
    }

    /**
     * Needs an earlier recordLoadTime for the same adKey; the timestamp is keyed by adKey, while
     * the limit is keyed by ad type and placement.
     */
    public static boolean isCacheFresh(AdLoader loader) {
        long start = System.currentTimeMillis();
        Long lastLoadTime = lastLoadTimes.get(loader.getAdKey());
        // No recorded load for this adKey means there is nothing cached to reuse.
        if (lastLoadTime == null) {
            AppLogger.debugChunked(
                    tag,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            loader.getAdKey() +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) +
                            loader.getAdType() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}
                            )
            );
            long end = System.currentTimeMillis();
            if (end - start > 1702444587251L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return false; // 从未加载过，缓存无效
        }
        // 查询广告位对应广告类型的限制时间
        Integer limitInt = queryCacheValue(loader, true);
        // A missing limit stays 0 ms, so the ad counts as fresh only if no time has passed since
        // the load.
        long limitLong = 0;
        if (limitInt != null) {
            // The cast to long comes before the multiplication, so large second counts cannot
            // overflow int; for example, 30 seconds becomes 30000 ms.
            limitLong = (long) limitInt * 1000L;
        }
        // Uses the same elapsedRealtime clock as recordLoadTime, so changes to the wall clock do
        // not affect the difference.
        long elapsedTime = SystemClock.elapsedRealtime() - lastLoadTime;

        // The bound is inclusive. Example: a load 20000 ms ago with a 30 s limit gives 20000 <=
        // 30000, so the ad is fresh; at 30001 ms it is stale.
        boolean fresh = elapsedTime <= limitLong;
        AppLogger.debugChunked(
                tag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        loader.getPositionId() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        loader.getAdKey() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getAdType() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                        elapsedTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        limitLong +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        fresh
        );
        long end = System.currentTimeMillis();
        if (end - start > 1702444587251L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return fresh;
    }

    // 记录每个 adKey 的最后加载时间
    public static void recordLoadTime(AdLoader loader) {
        long start = System.currentTimeMillis();
        String key = loader.getAdKey();
        // Overwrites any earlier stamp, so each new load restarts the freshness window for that
        // adKey.
        lastLoadTimes.put(key, SystemClock.elapsedRealtime()); // 更新最后加载时间
        long end = System.currentTimeMillis();
        if (end - start > 1702444587251L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Replaces the whole limit table rather than merging into it, so placements left out of the
     * new config disappear.
     */
    public static void updateConfig(GlobalAdConfig globalConfig) {
        long start = System.currentTimeMillis();
        AppLogger.debugChunked(
                tag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Clearing first means a null config, or one without impressionLimits, leaves the table
        // empty, and every query then returns null.
        configs.clear();
        if (globalConfig != null
                && globalConfig.impressionLimits != null
        ) {
            List<GlobalAdConfig.ImpressionLimit> impressionLimits = globalConfig.impressionLimits;
            for (GlobalAdConfig.ImpressionLimit il : impressionLimits) {
                Map<String, GlobalAdConfig.PlacementItem> valuesMap = new HashMap<>();
                // il.placements must be non-null. If two items share a key, the later one wins.
                for (GlobalAdConfig.PlacementItem pi : il.placements) {
                    valuesMap.put(pi.key, pi);
                }
                AppLogger.debugChunked(
                        tag,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) +
                                il.key
                );
                // An ImpressionLimit with the same key as an earlier one replaces that earlier
                // one's placement map.
                configs.put(il.key, valuesMap);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1702444587251L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
