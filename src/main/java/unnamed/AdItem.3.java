package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 实体类，继承自 TimedStore。
 * 重写了 toString() 方法，输出全部字段的文本描述。
 */
public class AdItem extends TimedStore {
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_REWARD = 4;
    public static final int LEVEL_ONE = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_INTERSTITIAL = 3;
    public static final int STATE_SHOWN = 3;
    public static final int TYPE_DEFAULT = 0;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_PARALLEL = 2;
    public static final int STATE_LOADED = 2;
    public static final int STATE_LOADING = 1;
    public static final int MODE_FALLBACK = 4;
    public static final int STATE_IDLE = 0;
    public static final int STATE_FAILED = -1;
    public static final int STATE_CLOSED = 4;
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String sourceName;
    private String extraInfo;
    private int retryLimit;
    private String groupName;
    private Long expireTime;
    private int weight;
    private String channelName;
    private String platformName;
    private List<String> tagList;
    private Double priceValue;
    private String slotId;
    private int position;
    private JSONObject extraJson;
    private String requestId;
    private long lastShowTime;
    private int showCount;
    private String appId;
    private String appKey;
    private String placementId;
    private String title;
    private Boolean autoRefresh;
    private String description;
    private int pageSize;
    private String name;
    private String iconUrl;
    private String imageUrl;
    private String clickUrl;
    private String deepLink;
    private String packageName;
    private List<String> impressionUrls;
    private long loadTime;
    private String sessionId;
    private String styleName;
    private String videoUrl;
    private String buttonText;
    private boolean cached;
    private String adType;
    private Boolean bidding;
    private String scene;
    private String sdkVersion;
    private int timeout;
    private boolean preload;
    private String provider;
    private int maxCount;
    private long createTime;
    private String templateId;
    private String remark;
    private String label;
    private String source;
    private boolean muted;
    private long intervalMillis;
    private int level;
    private String configVersion;
    private double widthRatio;
    private String extraData;
    private long cacheDuration;
    private String reason;
    private String brandName;
    private String unitName;
    private int orientation;
    private String traceId;
    private boolean expired;
    private String errorMessage;
    private String landingUrl;
    private String downloadUrl;
    private int clickCount;
    private String targetUrl;
    private int errorCode;
    private Boolean fullScreen;
    private String userTag;
    private long requestTime;
    private int retryCount;
    private int frequency;
    private long showDelay;
    private boolean visible;
    private String codeId;
    private String groupId;
    private String strategy;
    @Deprecated
    private String legacyId;
    private String priceText;
    private double heightRatio;
    private String layoutName;
    private long lastClickTime = -1L;
    private double ecpm = -1.0;
    private double bidPrice = -1.0;
    private double floorPrice = -1.0;
    private double winPrice = -1.0;
    private int failCount = 0;
    private int sortIndex = -1;
    private boolean debugMode = DebugConfig.isEnabled();

    /**
     * 将 AdItem 的全部字段拼接为字符串，便于日志或调试输出，并记录执行耗时。
     */
    @Override
    public String toString() {
        // 记录开始时间（毫秒）
        long currentTimeMillis = System.currentTimeMillis();
        // 拼接各字段内容
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosition() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getGroupId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidthRatio() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeightRatio() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubTitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageSize() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpireTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidding() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isCached() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getButtonText() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getOrientation() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSdkVersion() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBrandName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaxRetry() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinInterval() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFloorPrice() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFullScreen() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeoutMillis() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFallbackMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtraJson() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getScene() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isPreload() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLegacyId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isMuted() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLastClickTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriceText() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getImageUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getIconUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLastShowTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFailCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getStyleName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRenderType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSkipTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getImpressionUrls() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTagList() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLayoutName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCloseDelay() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSuffix() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryLimit() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAutoRefresh() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getUnitName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getIntervalMillis() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getWinPrice() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeout() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtraData() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getStrategy() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLandingUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreateTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowDelay() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSortIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeepLink() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriceValue() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorMessage() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTemplateId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPrice() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheDuration() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getUserTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getGroupName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTargetUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatformName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDownloadUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigVersion() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaxCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isDebugMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTraceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtraInfo() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRemark() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getReason() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFrequency() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        // 计算执行耗时（毫秒）
        long l = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时输出调试信息
        if (l > 1702444587297L) {
            System.out.println(
                    l +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return data;
    }

}
