package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求控制类，管理广告的请求、加载、展示及其状态。
 */
public class AdRequestController {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_PENDING = 4;
    private static final int FLAG_SHOWN = 8;
    private static final int FLAG_BIDDING = 32;
    private static final int FLAG_BIT6 = 64;
    private static final int FLAG_CLICKED = 128;
    private static final int FLAG_FAILED = 1024;
    private static final int FLAG_RETRY = 2048;
    private final PositionAdController2 adFactory;
    // 多个广告监听器组成的列表
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    // 广告监听器，用于处理广告事件的回调
    private AdEventDispatcher adListener2;
    public volatile boolean isActive;
    public String adSourceName;
    private ViewState2 adParams;
    // 广告单元ID，标识广告位置
    private final String positionId;
    private AdLoader currentLoader = null;
    private AdLoader currentLoader2;
    // 按缓存键存储的记录
    private final Map<String, ConfigRecord> loaderCache = new ConcurrentHashMap<>();
    private long lastLoadTime;
    private LoaderProvider displayer;
    private String cacheKey;
    private String logTag;
    private AdLoaderNode loaderChain;
    private AdBidInfo adConfig;
    private Label adListener;
    private boolean fillInProgress;

    /**
     * 获取或创建广告缓冲区引用对象。
     *
     * @return 广告缓冲区引用对象
     */
    public LoaderProvider getLoaderConfig() {
        long __t = System.currentTimeMillis();
        try {
            if (displayer != null) {
                return displayer;
            }

            if (isInterstitial()) {
                displayer = AdSlotCache.createStringHandle(adSourceName);
            } else if (hasFailedFlag()) {
                displayer = AdSlotCache.createMarker(adSourceName);
            } else {
                displayer = AdSlotCache.createRecord(adSourceName);
            }
            return displayer;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取或创建与缓存键关联的标记。
     *
     * @param cacheKey 缓存键
     * @return 标记实例
     */
    public ConfigRecord getOrCreateEntry(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            if (loaderCache.containsKey(cacheKey)) {
                return loaderCache.get(cacheKey);
            }
            ConfigRecord record = new ConfigRecord();
            record.setClosed(AdConfigManager3.getInstance().isAdAllowed(positionId));
            loaderCache.put(cacheKey, record);
            return record;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 保存广告缓冲区引用标记到缓存。
     *
     * @param cacheKey 缓存键，用于标识不同的广告。
     */
    public void saveConfig(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            LoaderProvider displayer = getLoaderConfig();
            if (isInterstitial()) {
                AdSlotCache.getStringFactory().store(cacheKey, displayer);
            } else if (hasFailedFlag()) {
                AdSlotCache.getMarkerFactory().store(cacheKey, displayer);
            } else {
                AdSlotCache.getRecordFactory().store(cacheKey, displayer);
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 添加广告监听器，用于监听广告的加载、展示等事件。
     *
     * @param listener 广告监听器
     */
    public void addListener(AdListener listener) {
        long __t = System.currentTimeMillis();
        try {
            listeners.add(listener);
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取当前可用的广告加载器中的广告数据。
     *
     * @return 广告数据
     */
    public AdInfo2 getAdData() {
        long __t = System.currentTimeMillis();
        try {
            AdLoader loader = getAvailableLoader();
            return loader != null ? loader.iiIlil() : null;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /***
     * 获取广告价格
     * @return 广告价格
     */
    public Double getPrice() {
        long __t = System.currentTimeMillis();
        try {
            if (adConfig == null) {
                return null;
            }
            return adConfig.getPrice();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 检查是否设置了特定标志位
     *
     * @return 如果设置了标志位，则返回true；否则返回false
     */
    public boolean isFlag256Set() {
        long __t = System.currentTimeMillis();
        try {
            return hasFlag(256);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 判断广告是否已加载并准备好。
     *
     * @return true - 广告已加载并准备好展示；false - 否则。
     */
    public boolean isLoadedAndReady() {
        long __t = System.currentTimeMillis();
        try {
            return getAvailableLoader() != null && getAvailableLoader().IlliIiiII();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查指定缓存键对应记录的关闭状态。
     *
     * @param cacheKey 缓存键，用于标识不同的广告。
     * @return 记录的关闭状态
     */
    public boolean isEntryReady(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            return getOrCreateEntry(cacheKey).isClosed();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 重置状态并加载广告
     */
    public void resetAndLoad() {
        long __t = System.currentTimeMillis();
        try {
            clearState();
            addFlags(FLAG_RETRY);
            addFlags(2);
            loadAd();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 重置状态并重新加载广告
     */
    public void reloadCache() {
        long __t = System.currentTimeMillis();
        try {
            clearState();
            addFlags(2);
            loadAd();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查指定缓存键的广告缓冲区是否有效。
     *
     * @param cacheKey 缓存键，用于标识不同的广告。
     * @return true - 广告缓冲区有效；false - 否则。
     */
    public boolean isEntryValid(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            return getOrCreateEntry(cacheKey).isEnabled();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断广告是否已失败。
     *
     * @return true: 广告已失败
     */
    public boolean hasFailedFlag() {
        long __t = System.currentTimeMillis();
        try {
            return hasFlag(FLAG_FAILED);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化加载广告。
     */
    public void initLoad() {
        long __t = System.currentTimeMillis();
        try {
            AppLogger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            clearState();
            addFlags(FLAG_ACTIVE);
            loadAd();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 加载广告，并指定 Activity 和优先级。
     *
     * @param activity 当前 Activity
     * @param priority 优先级
     */
    public void loadWithActivity(Activity activity, int priority) {
        long __t = System.currentTimeMillis();
        try {
            startLoad(activity, priority, null);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 将条目中的配置写入对应记录的广告位配置。
     *
     * @param cacheKey 标记的 key
     * @param entry    标记的 entry
     */
    public void applyConfig(String cacheKey, SettingsResolver.ResolvedEntry entry) {
        long __t = System.currentTimeMillis();
        try {
            if (entry == null) {
                return;
            }
            ConfigRecord record = getOrCreateEntry(cacheKey);
            AdPositionConfig config = record.getOwner();
            if (config == null) {
                return;
            }

            config.setHint(entry.text);
            config.setConfigKey(entry.label);
            config.setEcpmValue(entry.value);
            config.setScaleFactor(entry.start);
            config.setNote(entry.key);
            config.setDepth(2);
            // 有配置的序号时使用配置值，否则为 2
            if (config.getSequence() > 0) {
                config.setDepth(config.getSequence());
            } else {
                config.setDepth(2);
            }
            // 章节
            Library.Chapter rule = entry.rule;
            if (rule != null) {
                config.setChapterIndex(rule.getChapterIndex());
                config.setPosIndexRange(rule.getPageOffset(), rule.getPageSize());
            }
        }finally {
            long __cost =System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取加载器链
     *
     * @return 加载器链
     */
    public AdLoaderNode getSettings() {
        long __t = System.currentTimeMillis();
        try {
            return loaderChain;
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 是否有点击标记
     *
     * @return true 有点击标记
     */
    public boolean hasClickFlag() {
        long __t = System.currentTimeMillis();
        try {
            return hasFlag(FLAG_CLICKED);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


    /**
     * 创建广告事件分发器
     */
    public void startLoader(AdListener listener) {
        long __t = System.currentTimeMillis();
        try {
            adListener2 = new AdEventDispatcher(listener, listeners) {
                private void runFallbackAsync() {
                    long __t = System.currentTimeMillis();
                    try {
                        PositionAdController2 factory = AdRequestController.getAdFactory(AdRequestController.this);
                        AdRequestController controller = AdRequestController.this;
                        factory.onFallback(controller, controller.getAvailableLoader());
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdStarted() {
                    long __t = System.currentTimeMillis();
                    try {
                        AdLogger.logEventName(AdRequestController.getEventKey(AdRequestController.this));
                        //尝试兜底
                        ThreadUtils2.postToMainThread(this::runFallbackAsync);
                        super.onAdStarted();
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdInfo(PageInfo message) {
                    long __t = System.currentTimeMillis();
                    try {
                        AdLogger.logSlotInfo(AdRequestController.getEventKey(AdRequestController.this), message);
                        AdRequestController.reportError(AdRequestController.this, message);
                        super.onAdInfo(message);
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                    long __t = System.currentTimeMillis();
                    try {
                        AdRequestController.setSkipLogging(AdRequestController.this, true);
                        super.onAdClosed();
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long __t = System.currentTimeMillis();
                    try {
                        AppLogger.debugChunked(AdRequestController.getAdUnitId(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (AdRequestController.this.isLoading()) {
                            AdLogger.logPositionEvent(AdRequestController.getEventKey(AdRequestController.this), message);
                        }
                        AdRequestController.clearRetry(AdRequestController.this);
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                            AdRequestController.this.isActive = true;
                        }

                        super.onAdFailed(message);
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdLoaded() {
                    long __t = System.currentTimeMillis();
                    try {
                        AdLoader loader = AdRequestController.this.getAvailableLoader();
                        AppLogger.debugChunked(AdRequestController.getAdUnitId(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.l1l1() : -1));
                        if (AdRequestController.this.isBelowBidLimit(null, loader)) {
                            onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }

                        if (AdRequestController.this.isLoading()) {
                            AdLogger.logAdLoad(AdRequestController.getEventKey(AdRequestController.this), AdRequestController.this.getAvailableLoader());
                        }
                        AdRequestController.clearRetry(AdRequestController.this);
                        super.onAdLoaded();


                        if (AdRequestController.this.isBusy() && loader != null && !loader.Ii111i() && !loader.i11Iill11I() && loader.IIli1lI1() != 0) {
                            if (AdRequestController.this.isInterstitial()) {
                                AdSlotCache.getStringFactory().putLoader(AdRequestController.this.adSourceName, loader);
                            } else {
                                AdSlotCache.getRecordFactory().addLoader2(AdRequestController.this.adSourceName, loader);
                            }
                        }
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
