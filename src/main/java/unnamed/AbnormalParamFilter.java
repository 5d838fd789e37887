/*
 * When a reported eCPM reaches a configured threshold, the class asks a server for a list of
 * per-platform rules. It then scans four ad slot caches for cached loaders whose platform, ad id,
 * position type, eCPM and bidding state fit a rule, and starts a fresh load for each match that
 * passes a chain of skip checks. loadAds is the public entry: it checks the threshold, then
 * fetchAbnormalParams hands the rule list asynchronously to a callback. That callback runs
 * buildPlatformMap, matchAdLoaders once per cache, and loadAdLoaders, which in turn uses
 * isLoaderAllowed and startLoader. A static flag shared by all calls makes a second run return
 * early while one is in progress.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AbnormalParamFilter {

    /**
     * Set when a run starts and cleared on each path that ends the run, including the async
     * callback, so the flag stays true across the network round trip.
     */
    private static final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    // 获取异常参数
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        String baseUrl;
        // Mode 0 from the app config selects the first decoded base URL; any other mode selects
        // the second.
        if (ModuleRegistry.getModule(AppConfigModule.class).getMode() == 0) {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The request URL is the base URL signed together with two further decoded parts.
        String requestUrl = AppInfoBuilder.buildSignature(
                baseUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method 1 matches Volley's POST constant. The retry policy starts with a 15 s timeout and
        // allows 3 retries; because Volley adds timeout times multiplier on each retry, a
        // multiplier of 1.0 doubles it: 15 s, 30 s, 60 s, 120 s.
        JsonRequestFactory.newBuilder(AppBootstrap.getApplication())
                .setUrl(requestUrl)
                .onSuccess(response -> {
                    // The callback always receives either a list or null, never nothing, so
                    // loadAds can clear its flag on every response or error.
                    if (response != null) {
                        if (AppBootstrap.isDebugMode()) {
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // Parsed with fastjson; if parsing yields null, the callback gets null
                        // rather than a list, the same as a failed request.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (callback != null) {
                            callback.onChanged(abnormalParamResp != null ? abnormalParamResp.getRiskPlatforms() : null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onChanged(null);
                        }
                    }
                })
                .onError(error -> {
                    // Errors are reported as null so the caller treats them like an empty rule
                    // list and ends the run.
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1.0F))
                .build()
                .execute();
    }

    // 过滤参数
    public static void loadAds(Context context, double reportEcpm) {
        // Another run is in progress; return without touching the flag, since that run owns it.
        if (loadingFlag.get()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loadingFlag.set(true);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 触发流程的大门：阈值判断逻辑
        double threshold = 500;
        // The threshold defaults to 500 and is replaced outright by riskEcpm whenever a position
        // config exists, even if that value is 0.
        GlobalAdConfig.PosConfig posConfigItem = GlobalAdConfigManager.getInstance().getPosConfig();
        if (posConfigItem != null) {
            threshold = posConfigItem.riskEcpm;
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
        }
        // The comparison is strict. With a threshold of 300, a reportEcpm of 299 ends the run
        // here, while 300 goes on to fetch the rules.
        if (reportEcpm < threshold) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reportEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            loadingFlag.set(false);
            return;
        }

        // Runs later on the request's response path; until it does, the flag stays set and further
        // loadAds calls are refused.
        fetchAbnormalParams(abnormalParams -> {
            // Null covers both a failed request and a response with no platforms, so both end the
            // run the same way as an empty list.
            if (abnormalParams == null || abnormalParams.size() < 1) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadingFlag.set(false);
                return;
            }
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformFilterMap =
                    buildPlatformMap(abnormalParams);
            if (AppBootstrap.isDebugMode()) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformFilterMap));
            }
            // Keyed by ad space id or position id. All four caches write into this one map, so a
            // match from a later cache replaces an earlier match with the same key.
            ArrayMap<String, AdLoader> selected = new ArrayMap<>();
            // Caches are scanned in the order record, string, event, marker. Each call passes its
            // own decoded source label, which is used only in log lines.
            matchAdLoaders(AdSlotCache.getRecordFactory().getAllLoaderSets(), platformFilterMap, selected,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            matchAdLoaders(AdSlotCache.getStringFactory().getAllLoaderSets(), platformFilterMap, selected,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            matchAdLoaders(AdSlotCache.getEventFactory().getAllLoaderSets(), platformFilterMap, selected,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            matchAdLoaders(AdSlotCache.getMarkerFactory().getAllLoaderSets(), platformFilterMap, selected,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Loads are started before the flag is cleared, so a new run cannot begin while this
            // loop is still starting loaders.
            loadAdLoaders(context, selected);
            loadingFlag.set(false);

            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
    }


    /**
     * Keys are lowercased platform names so lookups ignore case. If two rules name the same
     * platform, the later one wins. A rule with a null platform throws NullPointerException here.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : abnormalParams) {
            map.put(param.getPlatform().toLowerCase(), param);
        }
        return map;
    }

    /**
     * Each non-null loader in the map that passes isLoaderAllowed gets a fresh load. Rejected
     * loaders are skipped silently, apart from the logging inside isLoaderAllowed.
     */
    private static void loadAdLoaders(Context context, ArrayMap<String, AdLoader> platformFilterMap) {
        if (platformFilterMap == null || platformFilterMap.isEmpty()) {
            return;
        }
        for (String key : platformFilterMap.keySet()) {
            AdLoader adLoader = platformFilterMap.get(key);
            if (adLoader != null && isLoaderAllowed(adLoader)) {
                startLoader(context, adLoader);
            }
        }
    }

    // 判断当前广告是否可以重新加载
    private static boolean isLoaderAllowed(AdLoader loader) {
        // The checks run in order and return false at the first one that applies; a loader without
        // a controller is rejected before any logging.
        if (loader == null
                || loader.getController() == null) {
            return false;
        }

        AdRequestController controller = loader.getController();

        // Interstitial controllers are never reloaded by this path.
        if (controller.isInterstitial()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (controller.hasFailedFlag()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (controller.isFlag256Set()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The record cache already holds a loader for this slot id, so this one is skipped.
        if (AdSlotCache.getRecordFactory().getLoader(controller.getSlotId()) != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // enabled is true only when stats exist and report locked. When it is not locked, a
        // string-cache loader for the same load count blocks the reload.
        boolean enabled = controller.getAdStats() != null && controller.getAdStats().getLocked();
        if (!enabled && AdSlotCache.getStringFactory().getLoader(controller.getLoadCount(), true) != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The event cache is looked up by request count text, placement id and custom slot id; a
        // hit blocks the reload.
        if (AdSlotCache.getEventFactory().obtainLoader(
                controller.getRequestCountText(),
                controller.getPlacementId(),
                controller.getCustomSlotId(),
                true
        ) != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The marker cache is looked up by priority; a hit blocks the reload.
        if (AdSlotCache.getMarkerFactory().findLoader(controller.getPriority()) != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Reached only when none of the preceding checks rejected the loader.
        return true;
    }

    // 开始加载广告
    private static void startLoader(Context context, AdLoader loader) {
        // A null context or loader is ignored rather than raising an error.
        if (context == null
                || loader == null) {
            return;
        }

        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A brand-new controller is built from a Label holding the position id, instead of reusing
        // the loader's existing controller, and is told to reset and load.
        Label holder = new Label(loader.getPositionId());
        AdRequestController controller = new AdRequestController(context, holder);
        controller.resetAndLoad();
    }

    /**
     * Walks every group in the pool and adds each loader that satisfies all rule checks to output,
     * marking it selected. Null groups and entries without a loader are skipped.
     */
    private static void matchAdLoaders(
            Collection<? extends SortedSet<CachedAdEntry>> pool,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> filterParams,
            ArrayMap<String, AdLoader> output,
            String source) {
        // An empty or null cache only produces a log line; output is left unchanged.
        if (pool == null || pool.isEmpty()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (SortedSet<CachedAdEntry> group : pool) {
            if (group == null) {
                continue;
            }
            for (CachedAdEntry cached : group) {
                if (cached == null || cached.loader == null) {
                    continue;
                }
                AdLoader loader = cached.loader;
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.toString());
                // A loader without an ad source falls back to a fixed decoded key. The key is
                // lowercased to match the keys built in buildPlatformMap.
                String platformKey = loader.getAdSource() != null
                        ? loader.getAdSource().getCacheKey()
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                // 匹配流程
                // 广告平台是否配置异常参数
                if (!filterParams.containsKey(platformKey.toLowerCase())) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + filterParams.keySet().toString());
                    continue;
                }
                // Guards against a rule stored as null under a present key. The ad id check that
                // follows passes when the rule's id list holds the fixed decoded entry or the
                // loader's own ad id.
                AbnormalParamResp.AbnormalParam abnormalParam = filterParams.get(platformKey.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }
                // 广告id是否配置异常参数
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !abnormalParam.getAdIds().contains(loader.getAdId())) {
                    // Reached when the rule's id list holds neither the fixed decoded entry nor
                    // this loader's ad id.
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // 广告广位类型是否配置异常参数
                if (!abnormalParam.getAdPosTypes().contains(-99)
                        && !abnormalParam.getAdPosTypes().contains(loader.getStatistics().getAdPositionTypeId())) {
                    // Reached when the type list lacks -99, which accepts every position type, and
                    // also lacks this loader's type.
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatistics().getAdPositionTypeId());
                    continue;
                }

                // 上报阈值是否配置异常参数
                if (abnormalParam.getEcpm() >= loader.getEcpm()) {
                    // The loader's eCPM must strictly exceed the rule's. A rule eCPM of 50 rejects
                    // a loader at 50 and accepts one at 50.01.
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }

                 // Loaders that are bidding, or have bidding enabled, are excluded unless the rule
                 // sets includeBid.
                 if (!abnormalParam.isIncludeBid()
                         && (loader.isBidding() || loader.isBiddingEnabled())) {
                     AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                             StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                             + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     continue;
                 }
                // The output key is adSpaceId, falling back to the position id when adSpaceId is
                // empty or null.
                String plattype = TextUtils.isEmpty(loader.adSpaceId) ? loader.getPositionId() : loader.adSpaceId;
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + plattype);

                // The selected mark is set at match time, so a loader that isLoaderAllowed later
                // rejects still keeps the mark.
                loader.markSelected(true);
                output.put(plattype, loader);
            }
        }
    }

}
