/*
 * Mutable bean: every field is private, with a plain getter and setter that store and return
 * references as they are, so its lists and map are shared with callers rather than copied. The
 * ids, names and strategy fields come from PositionInfo, the same base each PositionConfigItem
 * extends, so an item can carry its position's context. isEmpty is the only method with logic.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.Map;

/**
 * The config of one ad position: its ids and names, the strategy, and the ad items to load
 * (waterfall items in adConfig, bidding items in bidConfigs). The server gives it as JSON or
 * protobuf; a stored copy is marked configFromCache.
 */
public class PositionConfigBean extends PositionInfo {

    /**
     * Waterfall items; isEmpty counts a null list and an empty list both as none.
     */
    private ArrayList<PositionConfigBean.PositionConfigItem> adConfig;
    /**
     * Bidding items, kept apart from adConfig; a position that has only these is still not empty.
     */
    private ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs;
    /**
     * adPoolId and adPoolName are independent strings, and neither is derived from the other or
     * from the position ids.
     */
    private String adPoolId;
    private String adPoolName;
    private String audienceId;
    private String limitStg;
    private boolean usePreStg;
    /**
     * limitAdId and limitPlatform are plain string lists, null until set; the setters keep the
     * caller's own list.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * Unset ints read 0 and unset booleans false, so a missing showLimit or intervalTime cannot be
     * told apart from an explicit 0.
     */
    private int showLimit;
    /**
     * This is a primitive double, unlike the nullable Double bidLimitEcpm of a high-eCPM pool, so
     * this level has no null "no limit"; unset, it reads 0.0.
     */
    private double bidEcpmLimit;
    private int intervalTime;
    private int fillAdTargetNum;
    /**
     * The cache flags are independent booleans; no method here checks that they agree, so any
     * combination can be set.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * algStrategy, autoStrategy and bidStrategy are likewise independent, and PositionInfo holds
     * autoStrategyType and bidStrategyType beside them.
     */
    private boolean algStrategy;
    private boolean autoStrategy;
    private boolean bidStrategy;
    /**
     * Null when not given, so callers must check it before looking up a key.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * configFromCache and localCacheConfig are separate flags with separate setters; setting one
     * leaves the other as it is.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private String useLocalStgReason;

    /**
     * Returns the live list, not a copy, so adding to it changes what isEmpty reports.
     */
    public ArrayList<PositionConfigBean.PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigBean.PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigBean.PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Null is accepted and counts as no bidding items.
     */
    public void setBidConfigs(ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public boolean isAutoStrategy() {
        return autoStrategy;
    }

    public void setAutoStrategy(boolean autoStrategy) {
        this.autoStrategy = autoStrategy;
    }

    public boolean isBidStrategy() {
        return bidStrategy;
    }

    public void setBidStrategy(boolean bidStrategy) {
        this.bidStrategy = bidStrategy;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    /**
     * Only this setter changes the flag; setting other fields never flips it.
     */
    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /** True when the position has no item to load. */
    public boolean isEmpty() {
        // Worked cases: adConfig null with bidConfigs holding one item gives false; adConfig empty
        // with bidConfigs null gives true; both null gives true, so a freshly made bean is empty.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One ad of one platform that the position may load. */
    public static class PositionConfigItem extends PositionInfo {

        /**
         * Each item extends PositionInfo too, so it holds its own copy of the position fields, set
         * separately from the enclosing config's.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private String adProductID;
        private String adPositionID;
        /**
         * ecpmPrice and thirdEcpm are doubles while revealEcpm is an int, so moving a value into
         * revealEcpm drops its fractional part.
         */
        private double ecpmPrice;
        private double thirdEcpm;
        private int revealEcpm;
        /**
         * priorityS and weightL are plain ints with no range check; the setters keep any value,
         * negatives included.
         */
        private int priorityS;
        private int weightL;
        /**
         * openShare and shakeStatus are ints, not booleans, so codes other than 0 and 1 are kept
         * unchanged.
         */
        private int openShare;
        private String property;
        private int shakeStatus;
        private boolean useIcon;
        private String recordShowCountKey;
        /**
         * Reads 0 when unset; the class itself enforces no limit from it.
         */
        private int maxShowCount;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        public double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public int getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(int revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public int getOpenShare() {
            return openShare;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }
    }
}
