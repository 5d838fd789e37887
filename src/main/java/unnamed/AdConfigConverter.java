/*
 * Converts two protobuf responses into the client's ad configuration models. An
 * AdConfigProto.AdConfigResp becomes a PositionConfigBean through toPositionConfigBean, and a
 * GlobalConfigBeanPb.Resp becomes a GlobalAdConfig through toGlobalConfig; these are the two
 * public entry points. Each entry point copies scalar fields itself and passes nested messages and
 * repeated fields to private helpers. Every helper returns null for a null input and otherwise
 * builds new target objects in input order. No state is shared between calls, and empty strings,
 * zeros or empty lists are often skipped so the target keeps its own default.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static-only converter with no fields, so calls from any thread work on separate objects.
 */
public class AdConfigConverter {

    /**
     * Copies the five per-platform parallel counts one to one. A null message gives null, which
     * toGlobalConfig stores as waterfallParallel unchanged.
     */
    private static GlobalAdConfig.ParallelConfig toWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel input) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        GlobalAdConfig.ParallelConfig output = new GlobalAdConfig.ParallelConfig();
        output.csjParallelNum = input.getCsjParallelNum();
        output.gdtParallelNum = input.getGdtParallelNum();
        output.baiduParallelNum = input.getBaiduParallelNum();
        output.ksParallelNum = input.getKsParallelNum();
        output.elsePlatformParallelNum = input.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Builds one rule item. Each string is set only when TextUtils.isEmpty reports it non-empty,
     * which covers both null and "", and adStyle is set only when non-zero, so those cases leave
     * the item's own defaults. Every other field is copied as is, even when it is 0 or false.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig input) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean.PositionConfigItem output = new PositionConfigBean.PositionConfigItem();
        // Skipping here keeps an empty server value from overwriting whatever the item already
        // holds; the same pattern repeats for each string field below.
        if (!TextUtils.isEmpty(input.getAdId())) {
            output.setAdId(input.getAdId());
        }
        if (!TextUtils.isEmpty(input.getAdName())) {
            output.setAdName(input.getAdName());
        }
        if (!TextUtils.isEmpty(input.getAdPlatform())) {
            output.setAdPlatform(input.getAdPlatform());
        }
        if (input.getAdStyle() != 0) {
            output.setAdStyle(input.getAdStyle());
        }
        output.setAdType(input.getAdType());
        if (!TextUtils.isEmpty(input.getAdTypeName())) {
            output.setAdTypeName(input.getAdTypeName());
        }
        output.setOpenShare(input.getOpenShare());
        output.setPriorityS(input.getOutSort());
        output.setProperty(input.getProperty());
        output.setRevealEcpm(input.getRevealEcpm());
        output.setShakeStatus(input.getShakeStatus());
        output.setThirdEcpm(input.getEcpm());
        output.setUseIcon(input.getUseIcon());
        output.setWeightL(input.getInSort());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Converts one ad position response. Both rule lists, configs and bidConfigs, go through
     * toPositionConfigItem element by element. The position-level fields follow the same
     * skip-if-empty or skip-if-zero pattern used for items.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp input) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean output = new PositionConfigBean();
        // An empty or null configs list leaves setAdConfig uncalled, so the bean keeps its default
        // rather than receiving an empty list. A response with three rules yields a three-item
        // list in the same order.
        if (input.getConfigsList() != null && input.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : input.getConfigsList()) {
                items.add(toPositionConfigItem(config));
            }
            output.setAdConfig(items);
        }
        output.setAdPositionType(input.getAdPositionType());
        if (!TextUtils.isEmpty(input.getAdPositionTypeName())) {
            output.setAdPositionTypeName(input.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(input.getAdPosName())) {
            output.setAdPosName(input.getAdPosName());
        }
        if (!TextUtils.isEmpty(input.getCrowdId())) {
            output.setAudienceId(input.getCrowdId());
        }
        if (input.getBidConfigsList() != null && input.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : input.getBidConfigsList()) {
                items.add(toPositionConfigItem(config));
            }
            output.setBidConfigs(items);
        }
        // Renamed flags: cacheAfterShow becomes cacheEmptyAutoPush and priceRatioStatus becomes
        // cacheNotEmptyAutoBidding.
        output.setCacheEmptyAutoPush(input.getCacheAfterShow());
        output.setCacheNotEmptyAutoBidding(input.getPriceRatioStatus());
        if (!TextUtils.isEmpty(input.getCpAdPosId())) {
            output.setCpAdPosId(input.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(input.getCrowdId())) {
            output.setCrowdId(input.getCrowdId());
        }
        // supportCacheStatus maps to enableCache and highStatus to enableCacheHighEcpmAdPool.
        output.setEnableCache(input.getSupportCacheStatus());
        output.setEnableCacheHighEcpmAdPool(input.getHighStatus());
        // The explicit cast narrows intervalTime to the int the setter takes.
        output.setIntervalTime((int) input.getIntervalTime());
        if (input.getLimitAdIdList() != null && input.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into fresh ArrayLists, so the bean owns its lists
            // instead of holding the message's list. They are set only when non-empty.
            output.setLimitAdId(new ArrayList<>(input.getLimitAdIdList()));
        }
        if (input.getLimitPlatformList() != null && input.getLimitPlatformList().size() > 0) {
            output.setLimitPlatform(new ArrayList<>(input.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(input.getLimitStg())) {
            output.setLimitStg(input.getLimitStg());
        }
        // A numeric module id becomes text, e.g. 42 becomes "42"; 0 is treated as absent and
        // leaves moduleId unset.
        if (input.getModuleId() != 0) {
            output.setModuleId(String.valueOf(input.getModuleId()));
        }
        if (!TextUtils.isEmpty(input.getModuleName())) {
            output.setModuleName(input.getModuleName());
        }
        output.setMuted(input.getMuted());
        if (!TextUtils.isEmpty(input.getStgId())) {
            output.setStgId(input.getStgId());
        }
        if (!TextUtils.isEmpty(input.getStgName())) {
            output.setStgName(input.getStgName());
        }
        output.setUsePreStg(input.getUsePreStg());
        // The vr-prefixed position id and name map to setVAdPosId and setVadPosName, with
        // different casing between the two setters.
        if (!TextUtils.isEmpty(input.getVrAdPosId())) {
            output.setVAdPosId(input.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(input.getVrAdPosName())) {
            output.setVadPosName(input.getVrAdPosName());
        }
        output.setAlgStrategy(input.getAlgStrategy());
        // The prediction map is copied into a new HashMap only when it has at least one entry.
        if (input.getPredictEcpmMapMap() != null && input.getPredictEcpmMapCount() > 0) {
            output.setPredictEcpmMap(new HashMap<>(input.getPredictEcpmMapMap()));
        }
        output.setPredictId(input.getPredictId());
        // Clamps the fill target to at least 1: a value of 0 or -2 becomes 1, and 3 stays 3.
        output.setFillAdTargetNum(Math.max(1, input.getFillAdTargetNum()));
        output.setBidEcpmLimit(input.getBidShowTargetEcpm());
        output.setAutoStrategyType(input.getStrategyAudienceType());
        output.setAutoStrategyId(input.getAutoStrategyId());
        output.setIp(input.getIp());
        output.setBidStrategyType(input.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    // ----------以下是服务端返回的全局配置转换客户端请求广告需要的配置

    private static List<GlobalAdConfig.ImpressionLimit> toImpressionLimits(
            List<GlobalConfigBeanPb.ImpressionLimitVO> input
    ) {
        // Builds one ImpressionLimit per input entry, in order. The key is the position type as
        // text, e.g. 5 becomes "5", and placements come from toPlatformLimits. A non-null empty
        // input returns an empty list, not null.
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<GlobalAdConfig.ImpressionLimit> out = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limitVO : input) {
            GlobalAdConfig.ImpressionLimit impressionLimit = new GlobalAdConfig.ImpressionLimit();
            impressionLimit.key = String.valueOf(limitVO.getAdPositionType());
            impressionLimit.placements = toPlatformLimits(limitVO.getPlatformLimitsList());
            out.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Only riskEcpm is filled, so every other PosConfig field keeps its default.
     */
    private static GlobalAdConfig.PosConfig toRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        GlobalAdConfig.PosConfig config = new GlobalAdConfig.PosConfig();
        config.riskEcpm = vo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Converts the global response. Scalars are copied directly, wiPrice and faPrice are stored as
     * their String.valueOf text, and nested parts go through the helpers below.
     */
    public static GlobalAdConfig toGlobalConfig(GlobalConfigBeanPb.Resp input) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        GlobalAdConfig output = new GlobalAdConfig();
        output.adSourceConfigJson = input.getAppSourceConfig();
        output.userMustang = input.getUserMustang();
        output.projectId = input.getProjectId();
        output.priceRateStr = String.valueOf(input.getWiPrice());
        output.ecpmRateStr = String.valueOf(input.getFaPrice());
        output.sampleRate = input.getUploadRate();
        // These three lists are assigned by reference rather than copied, unlike the ArrayList
        // copies in toPositionConfigBean, so GlobalAdConfig shares them with the message.
        output.allowedIds = input.getUploadMissPositionList();
        output.closePositionList = input.getClosePositionListList();
        output.filterEventList = input.getFilterEventListList();

        output.bidCacheTime = input.getBidCacheTime();
        // toPositionAdTypeConfigs can throw, so one non-numeric adType in the response makes this
        // whole call fail instead of returning a partial config.
        output.sourceItems = toPositionAdTypeConfigs(input.getPositionAdTypeConfigsList());
        output.impressionLimits = toImpressionLimits(input.getImpressionLimitsList());
        output.reqFreqConfig = toAdReqFreqConfig(input.getAdReqFreqConfigDto());
        // Base and high pools share one converter. Each list gives its own list of PoolConfig
        // objects.
        output.poolConfigs = toPoolConfigs(input.getBasePoolConfigListList());
        output.highPoolConfigs = toPoolConfigs(input.getHighPoolConfigListList());
        output.ip = input.getIp();
        output.ksMediaId = input.getKsMediaId();
        output.posConfig = toRiskShow(input.getRiskShowEcpm());
        output.waterfallDropNum = input.getWaterfallDropNum();
        output.waterfallParallel = toWaterfallParallel(input.getWaterfallParallelNum());
        output.bidCacheLimit = input.getBidCacheLimit();
        output.waterfallDropNum = input.getWaterfallDropNum();
        output.waterfallParallel = toWaterfallParallel(input.getWaterfallParallelNum());

        // In debug mode the result is serialized with fastjson and logged on a pool thread, so the
        // caller does not wait for it. The lambda holds the same output object that this method
        // returns, so changes the caller makes before the task runs can appear in the log.
        if (AppBootstrap.isDebugMode()) {
            TaskExecutor2.runOnPool(() -> {
                long logStartTime = System.currentTimeMillis();
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(output));
                long logElapsed = System.currentTimeMillis() - logStartTime;
                if (logElapsed > 1702444587069L) {
                    System.out.println(logElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Copies request-frequency settings. fillAudienceList is always copied into a new ArrayList,
     * even when empty. unusedSharePoolPositionList is copied only when its count is above 0,
     * otherwise the field keeps its default. The high-price recycle list goes through
     * toHighPriceRecycleFields.
     */
    private static GlobalAdConfig.AdReqFreqConfig toAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto input) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        GlobalAdConfig.AdReqFreqConfig output = new GlobalAdConfig.AdReqFreqConfig();
        output.fillSkipRate = input.getFillSkipRate();
        output.fillAudienceList = new ArrayList<>(input.getFillAudienceList());
        output.freqTime = input.getFreqTime();
        output.freqAdIdCeil = input.getFreqAdIdCeil();
        output.shareEcpm = input.getShareEcpm();
        output.shareStatus = input.getShareStatus();
        output.mergeStatus = input.getMergeStatus();
        output.firstUnshowRecycleStatus = input.getFirstUnshowRecycleStatus();
        output.highPriceRecycleFields = toHighPriceRecycleFields(input.getHighPriceUnShowRecycleFieldsList());
        output.highPriceCacheTime = input.getHighPriceCacheTime();
        output.highPriceBackendNotify = input.getHighPriceBackendNotify();
        output.highPriceUnshowRecycleStatus = input.getHighPriceUnshowRecycleStatus();
        output.bidCacheStatus = input.getBidCacheStatus();
        if (input.getUnusedSharePoolPositionListCount() > 0) {
            output.unusedSharePoolPositionList = new ArrayList<>(input.getUnusedSharePoolPositionListList());
        }
        output.clientBid = input.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Builds one AdSourceItem per position config. adType arrives as a string and must parse as an
     * int: "3" gives 3, while "" or "a" throws.
     */
    private static List<GlobalAdConfig.AdSourceItem> toPositionAdTypeConfigs(
        List<GlobalConfigBeanPb.PositionAdTypeConfig> input
    ) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<GlobalAdConfig.AdSourceItem> out = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : input) {
            GlobalAdConfig.AdSourceItem item = ((GlobalAdConfig.AdSourceItem) null).create();
            try {
                // A NumberFormatException is rethrown wrapped in an unchecked RuntimeException.
                // This stops the loop and propagates up through toGlobalConfig, and items already
                // built are discarded.
                item.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587069L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw wrapped;
            }
            // expireTime and overTime replace the item's values only when positive; 0 or a
            // negative value keeps what create() produced.
            if (config.getExpireTime() > 0) {
                item.expireTime = config.getExpireTime();
            }
            if (config.getOverTime() > 0) {
                item.overTime = config.getOverTime();
            }
            out.add(item);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Converts each recycle field into an ecpm and positionType pair, preserving order. A non-null
     * empty input gives an empty list.
     */
    private static List<GlobalAdConfig.HighPriceRecycleField> toHighPriceRecycleFields(
        List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> input
    ) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<GlobalAdConfig.HighPriceRecycleField> output = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : input) {
            GlobalAdConfig.HighPriceRecycleField recycleField = new GlobalAdConfig.HighPriceRecycleField();
            recycleField.ecpm = field.getEcpm();
            recycleField.positionType = field.getPositionType();
            output.add(recycleField);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Maps each platform limit onto a generic key/value item: limitedPlatform becomes key,
     * limitedTime becomes value and limitedBidding becomes enabled.
     */
    private static List<GlobalAdConfig.PlacementItem> toPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> input) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<GlobalAdConfig.PlacementItem> output = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : input) {
            GlobalAdConfig.PlacementItem platformLimit = new GlobalAdConfig.PlacementItem();
            platformLimit.enabled = platformLimitVO.getLimitedBidding();
            platformLimit.key = platformLimitVO.getLimitedPlatform();
            platformLimit.value = platformLimitVO.getLimitedTime();
            output.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Converts pool definitions. The message's adType becomes positionType, and its position id
     * list is assigned by reference as sourceNames, without copying.
     */
    private static List<GlobalAdConfig.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> input) {
        long startTime = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587069L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<GlobalAdConfig.PoolConfig> output = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : input) {
            GlobalAdConfig.PoolConfig config = new GlobalAdConfig.PoolConfig();
            config.positionType = poolConfig.getAdType();
            config.poolId = poolConfig.getPoolId();
            config.sourceNames = poolConfig.getPositionIdList();
            output.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587069L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }
}
