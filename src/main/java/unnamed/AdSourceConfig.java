/*
 * Holds the app's one ad and SDK configuration as public fields with matching getters.
 * AppBootstrap creates the single instance, and both the readers and the nested Builder work on
 * that same object. Builder captures AppBootstrap.getConfig() when it is made, so each setter
 * writes straight into the shared config, and build() hands back that instance rather than a copy.
 * The fields are public, mutable and unlocked, so every holder sees a write at once and the last
 * writer wins. Some accessors read a field under another name (getChannel reads label, hasCache
 * reads sourceIds), so follow the field rather than the accessor's name.
 */
package unnamed;

import java.util.List;

/**
 * The ad SDK configuration of the app (AppBootstrap.getConfig): the keys of each ad platform, which
 * AdPlatformManager hands to registerAdapter, and the SDK switches the ad code reads.
 */
public class AdSourceConfig {
    /**
     * These string fields stay null until something writes them. Of them, only appId, appName,
     * closable, deprecated, height, showFlag, sourceId, adTitle and logTag have Builder setters;
     * the rest change only through direct field writes.
     */
    public String appId;
    public String shortTitle;
    public String splashLink;
    public String fallbackText;
    public String showFlag;
    public String height;
    public String splashUrl;
    public String displayText;
    public String permissionUrl;
    public String sourceTitle;
    public String deprecated;
    public String adTitle;
    public String appName;
    public String maxRetry;
    public String adCode;
    public String closable;
    public String logTag;
    public String longTitle;
    public String sourceId;
    /**
     * The primitive fields start at 0 or false, and no Builder setter writes any of them, so they
     * change only through direct assignment.
     */
    public int autoClose;
    public boolean debugMode;
    public int loadTimeout;
    public boolean autoPlay;
    public boolean adEnabled;
    /**
     * No Builder setter writes this list, so getBidder answers null until some code assigns the
     * field.
     */
    public List<String> bidder;
    public boolean positionFetchEnabled;
    public boolean fetchDeferred;
    /** Sent with the global config request (GlobalConfigApi); no builder value holds it, so it is the protobuf field's default. */
    public String supportGroupPackages = "";
    /** The app's WeChat app id (WxApiManager's login). */
    public String wxAppId;

    public String getAppId() { return appId; }
    public String clearAdCache() { return wxAppId; }
    public String getShortTitle() { return shortTitle; }
    public String getSplashLink() { return splashLink; }
    public String getFallbackText() { return fallbackText; }
    public String getShowFlag() { return showFlag; }
    public String getHeight() { return height; }
    public String getSplashUrl() { return splashUrl; }
    public String getDisplayText() { return displayText; }
    public String getPermissionUrl() { return permissionUrl; }
    public String getSourceTitle() { return sourceTitle; }
    public String getDeprecated() { return deprecated; }
    public String getAdTitle() { return adTitle; }
    public String getAppName() { return appName; }
    /**
     * Returns the text as stored; no number is parsed here.
     */
    public String getMaxRetry() { return maxRetry; }
    public String getAdCode() { return adCode; }
    /**
     * Answers the raw string, not a boolean, so the caller interprets its text.
     */
    public String isClosable() { return closable; }
    public String getLogTag() { return logTag; }
    public String getLongTitle() { return longTitle; }
    public String getSourceId() { return sourceId; }
    public int getAutoClose() { return autoClose; }
    public boolean isDebugMode() { return debugMode; }
    public int getLoadTimeout() { return loadTimeout; }
    public boolean isAutoPlay() { return autoPlay; }
    public boolean isAdEnabled() { return adEnabled; }
    /**
     * Written by Builder.setTargetActivity and null when the host never sets it.
     */
    public Class<?> targetActivity;
    public Class<?> getTargetActivity() { return targetActivity; }
    public List<String> getBidder() { return bidder; }

    /** Ids configured per ad source, by the source's key (GdtSdkManager reads its app id list here when appId is empty). */
    public final java.util.Map<String, List<String>> sourceIds = new java.util.HashMap<>();

    /**
     * A plain HashMap lookup in sourceIds: it answers the stored list itself, or null when the key
     * was never put, not a yes/no flag.
     */
    public List<String> hasCache(String key) { return sourceIds.get(key); }
    public boolean isPositionFetchEnabled() { return positionFetchEnabled; }
    public boolean isFetchDeferred() { return fetchDeferred; }
    /** Told when the query id lookup (AppInitializer) ends. */
    public InitCallback pageList;
    /** The query-id SDK's app key (AppInitializer, DeviceIdManager). */
    public String fallbackText2;
    public InitCallback getPageList() { return pageList; }
    public String getFallbackText2() { return fallbackText2; }
    /**
     * Starts as a non-null value, unlike the other string fields, unless code reassigns it.
     */
    public String getSupportGroupPackages() { return supportGroupPackages; }

    /** Cached id lists by platform kind (the platform's app id when the config names none). */
    public java.util.Map<String, List<String>> cache = new java.util.HashMap<>();

    /**
     * Answers null when no list is stored for the kind. The map field is not final, so a caller
     * may also replace the whole map.
     */
    public List<String> getCache(String kind) { return cache.get(kind); }

    /** The platform's app key and web key (Kuaishou's SDK start reads them). */
    public String appKey;
    /**
     * Only appKey has a Builder setter; appWebKey is written by direct assignment.
     */
    public String appWebKey;

    public String getAppKey() { return appKey; }
    public String getAppWebKey() { return appWebKey; }

    /** Set once a position load starts with the SDK ready (markReady); PositionController keeps its statistics only then. */
    public boolean preload;

    public boolean isPreload() { return preload; }

    /**
     * Overwrites preload with the given flag, so passing false clears it again.
     */
    public void markReady(boolean ready) { this.preload = ready; }

    /** Decides whether ads are on for a fetched user config (AdSwitchChecker is one). */
    public AdSwitch userId;
    /** The user token the account code stores. */
    public String token;
    /** Skips the remote user config fetch. */
    public boolean cleanupAds;
    /** A task waiting on the privacy policy, cancelled when the user revokes it. */
    public PendingTask pendingTask;

    public interface PendingTask {
        void onCancel();
    }

    public AdSwitch getUserId() { return userId; }
    /**
     * A plain overwrite that getToken reads back; passing null clears the token.
     */
    public void storeToken(String token) { this.token = token; }
    /**
     * Reads cleanupAds, which is false until set, so the remote fetch is skipped only after
     * something sets it to true.
     */
    public boolean cleanupAdsFlag() { return cleanupAds; }
    public PendingTask getPendingTask() { return pendingTask; }

    /** The app's own values that SdkInfoProvider hands on as the AppConfigModule module (set by the host app at its start). */
    public int version;
    /**
     * Together with version above, only label (setChannelId), mode (setShowStrategy), items
     * (setFallbackText) and storedKey (setLoadTimeout) have Builder setters here. version is
     * written by setSourceType.
     */
    public String label;
    public String detail;
    public String extraData;
    public String cachedValue;
    public String storedId;
    public String storedKey;
    public boolean trackingEnabled;
    public int mode;
    public List<String> items;
    public Class<? extends AdSource> sourceClass;

    /**
     * version holds what Builder.setSourceType was given.
     */
    public int getVersion() { return version; }
    public String getLabel() { return label; }
    /** The channel is the label (SdkInfoProvider.getChannel hands it on the same way). */
    public String getChannel() { return label; }
    public String getDetail() { return detail; }
    public String getExtraData() { return extraData; }
    public String getCachedValue() { return cachedValue; }
    public String getStoredId() { return storedId; }
    public String getStoredKey() { return storedKey; }
    public boolean isTrackingEnabled() { return trackingEnabled; }
    public Class<? extends AdSource> getSourceClass() { return sourceClass; }
    public String getToken() { return token; }

    public static Builder newBuilder() { return new Builder(); }

    /**
     * Builds the app's config (AdSdkConfigFactory.buildConfig): the app has one, AppBootstrap.getConfig, which the
     * builder fills. Each setter writes the field its reader reads; the values that no reader reads are not kept.
     */
    public static class Builder {
        /**
         * The Builder is bound to the shared config once. Every Builder from newBuilder writes to
         * the same object, so two builders overwrite each other's values, and a setter takes
         * effect before build() is called.
         */
        private final AdSourceConfig config = AppBootstrap.getConfig();

        /**
         * The source type lands in version, which getVersion reads back.
         */
        public Builder setSourceType(int sourceType) { config.version = sourceType; return this; }
        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }
        /**
         * The channel lands in label, which both getLabel and getChannel answer.
         */
        public Builder setChannelId(String channel) { config.label = channel; return this; }
        public Builder setAppName(String appName) { config.appName = appName; return this; }
        public Builder setClosable(String closable) { config.closable = closable; return this; }
        public Builder setDeprecatedFlag(String deprecated) { config.deprecated = deprecated; return this; }
        public Builder setHeight(String height) { config.height = height; return this; }
        public Builder setShowFlag(String showFlag) { config.showFlag = showFlag; return this; }
        public Builder setSourceId(String sourceId) { config.sourceId = sourceId; return this; }
        public Builder setAdTitle(String adTitle) { config.adTitle = adTitle; return this; }
        public Builder setTargetActivity(Class<?> activity) { config.targetActivity = activity; return this; }
        /**
         * The strategy lands in mode; no getter in this class reads mode.
         */
        public Builder setShowStrategy(int mode) { config.mode = mode; return this; }
        /**
         * The list lands in items, not in fallbackText.
         */
        public Builder setFallbackText(List<String> sources) { config.items = sources; return this; }
        /**
         * The AdSwitch lands in userId, which getUserId answers.
         */
        public Builder setAdListener(AdSwitch adSwitch) { config.userId = adSwitch; return this; }
        public Builder setLogTag(String logTag) { config.logTag = logTag; return this; }
        /**
         * The string lands in storedKey, which getStoredKey answers.
         */
        public Builder setLoadTimeout(String deviceName) { config.storedKey = deviceName; return this; }

        /**
         * From here through setBidder, each call only returns the builder and drops its argument.
         * Chained calls compile but change no field; setBidder leaves the bidder list untouched.
         */
        public Builder setBidPrice(int bidPrice) { return this; }
        public Builder setTagList(String tag) { return this; }
        public Builder setSessionId(String key) { return this; }
        public Builder setCurrency(String key) { return this; }
        public Builder setPackageName(String key) { return this; }
        public Builder setCallback(String key) { return this; }
        public Builder setMaxRetries(int maxRetries) { return this; }
        public Builder setSdkVersionCode(int versionCode) { return this; }
        public Builder setRequestId(java.util.function.Supplier<?> requestId) { return this; }
        public Builder setSdkVersionName(String versionName) { return this; }
        public Builder setDeviceInfo(java.util.function.Supplier<?> deviceInfo) { return this; }
        public Builder setRewardEnabled(String key) { return this; }
        public Builder setActivityClass(String key) { return this; }
        public Builder setHasCache(String key) { return this; }
        public Builder setAppSecret(String key) { return this; }
        public Builder setTracker(String tracker) { return this; }
        public Builder setHasVideo(boolean hasVideo) { return this; }
        public Builder setInterstitial(boolean interstitial) { return this; }
        public Builder setReceiverClass(boolean blocked) { return this; }
        public Builder setPageIndex(int pageIndex) { return this; }
        public Builder setBidder(String brand) { return this; }
        /** The log tags to show: the log filter stops silencing them. */
        public Builder setLogConfigs(com.talratra.guang.base.log.LogConfigE[] logConfigs) {
            // The only Builder call whose effect reaches beyond this config: it changes the
            // process-wide LogTagFilter singleton right away, whether or not build() is ever
            // called.
            LogTagFilter.getInstance().setExcludedTags(logConfigs);
            return this;
        }

        /**
         * Answers the shared instance, so calling build() twice gives the same object.
         */
        public AdSourceConfig build() { return config; }
    }

    /** Whether installs after an ad's download click are watched and reported (PendingInstallManager). */
    public boolean enabled;
    /** The activity whose visits SessionTracker counts (ForegroundTracker). */
    public String description;

    public boolean isEnabled() { return enabled; }
    public String getDescription() { return description; }
}
