package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器
 */
public class AdRequestController {

    private static final int FLAG_FAILED = 0x400;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BATCH_SIZE = 0x200;
    private static final int BATCH_SIZE2 = 0x40;
    private static final int FLAG_PENDING     = 1 << 2;
    private static final int FLAG_RETRY       = 1 << 11;
    private static final int MAX_LOAD_ATTEMPTS = 0x10;
    private static final int FLAG_SHOWN        = 1 << 3;
    private static final int FLAG_ACTIVE      = 1 << 0;
    private static final int FLAG_CLOSED      = 1 << 1;
    private static final int FLAG_CLICKED      = 1 << 7;
    private static final int FLAG_BIDDING     = 1 << 5;
    public static long DEFAULT_TIMEOUT_MS = 5000;

    private final AtomicBoolean loadingFlag;
    private AdLoaderStore displayer;

    private long debugLog;


    private final String appId;

    private final String positionId;
    private String adPositionTypeName;
    private String vAdPosId;
    private String cacheKey;


    private boolean adLoaded = false;

    private long lastLoadTime2;

    /** 开始执行时间戳（毫秒） */
    private long requestStartTime;
    private AdCallback adListener2;

    private AdLoadStrategy adConfig;

    public String adSourceName;

    /** 广告位类型 */
    private int adPositionType;

    /** 当前加载器 */
    private AdLoader currentLoader2;

    private Context context;

    private final PositionController adFactory;
    private String logTag;
    public volatile boolean isActive;

    private void loadAd() {
        long t0 = System.currentTimeMillis();
        // 0. 检查SDK就绪
        if (!AppBootstrap.isReady()) {
            AdCallback adCallback = adListener2;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1. 检查是否忙碌
        if (isBusy()) {
            AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 重置状态
        isActive = false;
        adLoaded = false;

        // 3. 黑名单检查
        AdConfigResult showCounts = AdConfigManager.getSourceShowCount();
        List<String> blacklist = showCounts != null ? showCounts.blockedPositions : null;
        if (blacklist != null && blacklist.size() > 0 && blacklist.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdCallback adCallback = adListener2;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 4. 重置加载器
        adFactory.reset();
        if (needsLoaderTask()) {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AsyncExecutor.getInstance().execute(() -> runLoaderTask());
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hasFailedFlag()) {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AsyncExecutor.getInstance().execute(() -> scheduleAdLoad());
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 5. 日志记录
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigBean configBean = AdConfigManager.getPositionConfig(positionId);
        int regSortType = configBean != null ? configBean.getBidStrategyType() : 0;
        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestBuilder2.modeName(regSortType));

        // 6. 生成设备标识
        String deviceId = ErrorReporter.getDeviceToken();
        cacheKey = deviceId;

        if (isLoading()) {
            AdItem reqData = new AdItem();
            reqData.setPositionId(positionId);
            reqData.setDeviceToken(deviceId);
            ErrorReporter.reportWithDeviceInfo(reqData);

            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                adPositionTypeName = configBean.getAdPositionTypeName();
                adFactory.bindConfig(configBean, deviceId);
                adSourceName = getSlotId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    AdPositionRegistry registry = AdPositionRegistry.getInstance();
                    if (registry.enqueue(vAdPosId, this)) {
                        AdLogger.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1702444587310L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AdLogger.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            if (!loadingFlag.compareAndSet(false, true)) {
                AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1702444587310L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 7. 尝试已有的可用加载器
            if (!isChainReady()) {
                AdLoader currentLoader = getAvailableLoader();
                if (currentLoader != null && !currentLoader.isLoaded() && !isBelowBidLimit(configBean, currentLoader) && !AdFilter.isLoaderValid(currentLoader)) {
                    AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdCallback cb = adListener2;
                    if (cb != null) {
                        cb.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1702444587310L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            String statsTitle = getAdStats() != null ? getAdStats().getTitle() : null;
            adFactory.onCacheHit(statsTitle);

            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                adPositionTypeName = configBean.getAdPositionTypeName();
                AdLoader loaderFromPos = resolveAdLoader(configBean);
                if (loaderFromPos != null && !isBelowBidLimit(configBean, loaderFromPos)) {
                    displayAdForKey(configBean, loaderFromPos, deviceId);
                    if (!AdRequestBuilder2.isModeActive(regSortType)) {
                        AdRequestBuilder2 request = AdRequestBuilder2.builder()
                                .setAppId(appId)
                                .setPositionId(positionId)
                                .setDeviceToken(deviceId)
                                .setPrice(getPrice())
                                .setCount(getStatusCode())
                                .setMode(regSortType)
                                .build();
                        AdRequestDispatcher.forContext(context).dispatch(request);
                    }
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1702444587310L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 8. 已有广告 → 直接显示
        if (isDestroyed() && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            adPositionType = configBean.getAdPositionType();
            adPositionTypeName = configBean.getAdPositionTypeName();
            adSourceName = getSlotId();
            AdLoader currentAd = this.currentLoader2;
            if (currentAd != null) {
                displayLoadedAd(configBean, currentAd);
                AdLogger.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 9. 复用缓存中的加载器
        if (hasClickFlag() && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            String cacheKey = getSlotId();
            AdLoader cachedLoader = AdCacheManager.getRecordFactory().findLoader(cacheKey);
            if (cachedLoader != null && !isBelowBidLimit(configBean, cachedLoader)) {
                AdLogger.debugChunked(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adFactory.setupAutoStrategy(configBean);
                AdCallback cb = adListener2;
                if (cb != null) {
                    cb.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1702444587310L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 10. 默认逻辑：发起新请求
        AdLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        OnStartReadyRunnable task = getOrCreateEntry(deviceId);
        task.setTimestamp(SystemClock.uptimeMillis());
        AdRequestBuilder2 request = AdRequestBuilder2.builder()
                .setAppId(appId)
                .setPositionId(positionId)
                .setDeviceToken(deviceId)
                .setPrice(getPrice())
                .setCount(getStatusCode())
                .setMode(regSortType)
                .setCallback(new ConfigCallback(this, deviceId))
                .build();
        AdRequestDispatcher.forContext(context).dispatch(request);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.stop();
        loader.release();

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
