/*
 * Plain data with public fields and no validation; GlobalAdConfigManager reads them directly.
 * Lists and boxed values can be null, and readers substitute their own defaults: a null sampleRate
 * becomes 100, and a maxRetry below 1 becomes 3.
 */
package unnamed;

import java.util.List;

/**
 * The global ad config from the server (protobuf or JSON): sampling and whitelist of the
 * positions, price rates, platform account ids, request frequency, impression limits, ad pools
 * and the waterfall settings.
 */
public class GlobalAdConfig {

    /**
     * Copied into GlobalAdConfigManager.configId whenever a config is applied.
     */
    public String configId;

    public String projectId;

    public String userMustang;

    /** positions always allowed, whatever the sampling */
    public List<String> allowedIds;

    /** sampling rate in percent */
    public Integer sampleRate;

    /**
     * Decimal text parsed with new BigDecimal into the price rate, for example "1.2". If it is
     * null or unparsable, the ecpm rate in the same try is skipped too and both keep their earlier
     * values.
     */
    public String priceRateStr;

    /**
     * Parsed after priceRateStr; if only this one fails, the price rate is still updated.
     */
    public String ecpmRateStr;

    /** JSON array of the platforms' account ids */
    public String adSourceConfigJson;

    /**
     * Returned by getSourceKey from the cached config; it can be null when the server omits it.
     */
    public String sourceKey;

    public String extraKey;

    /**
     * Copied as given. getMaxRetry replaces any value below 1 with 3.
     */
    public int maxRetry;

    /**
     * Returned by GlobalAdConfigManager.getAppKey.
     */
    public String ip;

    public String ksMediaId;

    public List<String> closePositionList;

    public List<String> filterEventList;

    public long bidCacheTime;

    public int bidCacheLimit;

    public int waterfallDropNum;

    public ParallelConfig waterfallParallel;

    public AdReqFreqConfig reqFreqConfig;

    /**
     * Indexed by sourceId when applied. A later item with the same id replaces an earlier one.
     */
    public List<AdSourceItem> sourceItems;

    public List<ImpressionLimit> impressionLimits;

    public List<PoolConfig> poolConfigs;

    public List<PoolConfig> highPoolConfigs;

    /**
     * Read on every getPosConfig call from the cached config.
     */
    public PosConfig posConfig;

    /** Settings of one ad type. */
    public static class AdSourceItem {

        public int sourceId;

        public int adType;

        public int adStyle;

        public int priority;

        public long expireTime;

        public long overTime;

        /**
         * Both factories return an item whose fields are all zero.
         */
        public static AdSourceItem create() {
            return new AdSourceItem();
        }

        /** The settings of an ad type the config does not name. */
        public static AdSourceItem getDefault() {
            // GlobalAdConfigManager returns a fresh one for any sourceId the config did not list.
            return new AdSourceItem();
        }
    }

    /** Request frequency, sharing and recycling of cached ads. */
    public static class AdReqFreqConfig {

        /**
         * isAdDisabled reports this unless the manager was disabled locally.
         */
        public boolean adDisabled;

        /**
         * Copied into the manager when applied; while reqFreqConfig is absent, the earlier value
         * stays.
         */
        public boolean enabledFlag;

        /**
         * Read by GlobalAdConfigManager.isEnabledInConfig from the cached config.
         */
        public boolean enabledInConfig;

        /**
         * Read by GlobalAdConfigManager.isFeatureEnabled from the cached config.
         */
        public boolean featureEnabled;

        /**
         * isInWhiteList checks membership in this list; while reqFreqConfig is absent, the earlier
         * list stays.
         */
        public List<String> excludedIds;

        /**
         * Boxed, so null means the server set no value; getDoubleConfig returns it unchanged.
         */
        public Double doubleConfig;

        /**
         * This value, secondIndex, thirdIndex and indexGroups go unchanged to
         * SchedulerFacade.scheduleIndexed after a successful remote fetch.
         */
        public int firstIndex;

        public int secondIndex;

        public int thirdIndex;

        public List<Integer> indexGroups;

        public double fillSkipRate;

        public List<String> fillAudienceList;

        public long freqTime;

        public int freqAdIdCeil;

        public double shareEcpm;

        public int shareStatus;

        public int mergeStatus;

        public int firstUnshowRecycleStatus;

        public List<HighPriceRecycleField> highPriceRecycleFields;

        public long highPriceCacheTime;

        public int highPriceBackendNotify;

        public int highPriceUnshowRecycleStatus;

        public int bidCacheStatus;

        public List<String> unusedSharePoolPositionList;

        public int clientBid;
    }

    /** The eCPM above which an unshown ad of a position type is recycled. */
    public static class HighPriceRecycleField {

        public double ecpm;

        public int positionType;
    }

    /** The impression limits of one position type. */
    public static class ImpressionLimit {

        public String key;

        public List<PlacementItem> placements;
    }

    /** The limit of one platform. */
    public static class PlacementItem {

        public String key;

        public boolean enabled;

        public Integer value;
    }

    /** One ad pool: the position type it serves and its sources. */
    public static class PoolConfig {

        public String poolId;

        public int positionType;

        public List<String> sourceNames;
    }

    /** The eCPM that marks a risky show. */
    public static class PosConfig {

        public double riskEcpm;
    }

    /** How many waterfall requests run at once, per platform. */
    public static class ParallelConfig {

        public int csjParallelNum;

        public int gdtParallelNum;

        public int baiduParallelNum;

        public int ksParallelNum;

        public int elsePlatformParallelNum;
    }
}
