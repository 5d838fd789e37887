package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    @Deprecated
    public static final String DEFAULT_TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_ACTIVE = 0x01;
    private static final int FLAG_CLOSED = 0x02;
    private static final int FLAG_PENDING = 0x04;
    private static final int FLAG_SHOWN = 0x08;
    private static final int FLAG_BIDDING = 0x20;
    private static final int FLAG_CLICKED = 0x80;
    private static final int FLAG_RESET = 0x100;
    private static final int FLAG_1024 = 0x400;
    private static final int FLAG_2048 = 0x800;
    public static long DEFAULT_TIMEOUT_MS = 5000;
    private static final int MAX_LOAD_ATTEMPTS = 16;
    private static final int BATCH_SIZE = 512;
    private static final int BATCH_SIZE2 = 64;
    private long requestStartTime;

    private String vAdPosId;

    private List<AdListener> listeners = new CopyOnWriteArrayList<>();

    private LoaderProvider displayer;
    private boolean fillInProgress;
    private int mainFlags;
    private final String positionId;
    public String adSourceName;
    private final String appId;
    private final AtomicBoolean busy = new AtomicBoolean();
    private Context context;
    private String adPositionTypeName;
    private long debugLog;
    private AdLoader currentLoader2;
    private long lastLoadTime;
    private AdLoaderNode loaderChain;

    private String cacheKey;

    public static class ConfigCallback implements AdBidListener {
        private final AdRequestController owner;
        private final String tag;

        public ConfigCallback(AdRequestController owner, String tag) {
            this.owner = owner;
            this.tag = tag;
        }

        /**
         * 配置加载成功时调用
         */
        @Override
        public void onConfigLoaded(PositionConfigBean positionConfig) {
            long __t0 = System.currentTimeMillis();
            if (owner == null || owner.isDestroyed()) {
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getBidListener(owner) != null) {
                getBidListener(owner).onConfigLoaded(positionConfig);
            }
            setVAdPosId(owner, positionConfig.getVAdPosId());
            setRetryCount(owner, positionConfig.getAdPositionType());
            setAdPositionTypeName(owner, positionConfig.getAdPositionTypeName());
            getAdManager(owner).bindConfig(positionConfig, tag);
            if (owner.isPositionKeyRequest() || owner.isSharedKeyRequest()) {
                owner.adSourceName = String.valueOf(positionConfig.getAdPositionType());
            } else {
                owner.adSourceName = owner.buildSourceName();
            }
            if (positionConfig.isAutoStrategy() || positionConfig.isBidStrategy()) {
                AppLogger.info(EventReporter6.logTag, owner.getLogPrefix() + StringCipher.decode(new byte[]{}, new byte[]{}));
                AdConfigManager3.getInstance().disable();
            }
            if (owner.hasSharedKey()) {
                // 优先尝试加入协调器队列
                if (!TextUtils.isEmpty(getSourceName(owner))) {
                    boolean joined = AdRequestCoordinator.getInstance().enqueue(getSourceName(owner), owner);
                    if (joined) {
                        AppLogger.verbose(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSourceKey(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceName(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - __t0;
                        if (elapsed > 1702444587309L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.verbose(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSourceKey(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceName(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader keyLoader = findLoader(owner, positionConfig);
                if (keyLoader != null) {
                    dispatchLoad(owner, positionConfig, keyLoader, tag);
                    long elapsed = System.currentTimeMillis() - __t0;
                    if (elapsed > 1702444587309L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.isNativeMode() && getAdLoader(owner) != null) {
                applyPositionConfig(owner, positionConfig, getAdLoader(owner));
                AppLogger.verbose(getAdUnitId(owner), getAdSourceKey(owner) + " " + getSourceName(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.isCachePoolEnabled() && AdSlotCache.getInstance().get(owner.adSourceName) != null) {
                AppLogger.debugChunked(getAdUnitId(owner), getAdSourceKey(owner) + " " + getSourceName(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                getAdManager(owner).onCacheUsed(positionConfig);
                if (getListener(owner) != null) {
                    getListener(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            getAdManager(owner).onRequestConfig(positionConfig);
            int adPositionTypeInt = positionConfig.getAdPositionType();
            long adtargetnumber = AdConfigManager3.getInstance().getPolicy(adPositionTypeInt).targetNumber;
            // 获取缓存记录
            ConfigRecord slot = owner.getOrCreateEntry(tag);
            long createTime = slot.getCreateTime();
            // 配置为空但带有策略 ID 时，只上报后在主线程交给失败处理
            if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) {
                AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(positionConfig);
                adPositionConfig.setOwnerHash(owner.hashCode());
                EventReporter6.applyLimits(adPositionConfig, positionConfig);
                // 基础配置
                adPositionConfig.setTag(tag);
                adPositionConfig.setSourceKey(getAdSourceKey(owner));
                adPositionConfig.setStartTime(SystemClock.uptimeMillis());
                if (owner.isPreloadMode()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPositionKeyRequest()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isSharedKeyRequest()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRefreshMode()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRetryMode()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFallbackMode()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    adPositionConfig.setRequestType(positionConfig.isConfigFromCache()
                            ? StringCipher.decode(new byte[]{}, new byte[]{})
                            : StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                adPositionConfig.setConfigFromCache(positionConfig.isConfigFromCache());
                if (owner.isPositionKeyRequest()) {
                    adPositionConfig.setRequestTime(getStartTime(owner));
                } else {
                    adPositionConfig.setRequestTime(SystemClock.uptimeMillis());
                }
                // 其他字段设置
                adPositionConfig.setStatus(0);
                adPositionConfig.setAdTargetNumber(adtargetnumber);
                adPositionConfig.setPositionId(owner.getPositionId());
                if (getPositionConfig(owner) != null) {
                    adPositionConfig.setUuid(getPositionConfig(owner).getUuid());
                }
                EventReporter6.reportSummary(adPositionConfig);
                AppLogger.verbose(getAdUnitId(owner), getAdSourceKey(owner) + " " + getSourceName(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.postToMainThread(() -> handleConfigFailure(positionConfig));
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long fetchStartTime = SystemClock.uptimeMillis();
            // 更新请求开始时间
            slot.setRequestTime(fetchStartTime);
            AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(positionConfig);
            // 基础配置
            adPositionConfig.setTag(tag);
            adPositionConfig.setSourceKey(getAdSourceKey(owner));
            adPositionConfig.setFillAdTargetNum(positionConfig.getFillAdTargetNum());
            adPositionConfig.setStartTime(fetchStartTime);
            if (owner.isPreloadMode()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPositionKeyRequest()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isSharedKeyRequest()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRefreshMode()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryMode()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFallbackMode()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                adPositionConfig.setRequestType(positionConfig.isConfigFromCache()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            adPositionConfig.setAdTargetNumber(adtargetnumber);
            adPositionConfig.setConfigFromCache(positionConfig.isConfigFromCache());
            adPositionConfig.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            adPositionConfig.setPositionId(owner.getPositionId());
            if (getPositionConfig(owner) != null) {
                adPositionConfig.setUuid(getPositionConfig(owner).getUuid());
            }
            adPositionConfig.setReportExtra(owner.getReportExtra());
            EventReporter6.applyLimits(adPositionConfig, positionConfig);
            slot.setConfig(adPositionConfig);
            // 单独构建一份用于汇总上报的配置
            AdPositionConfig summaryConfig = AdPositionConfig.fromBean(positionConfig);
            EventReporter6.applyLimits(summaryConfig, positionConfig);
            summaryConfig.setTag(tag);
            summaryConfig.setOwnerHash(owner.hashCode());
            summaryConfig.setSourceKey(getAdSourceKey(owner));
            summaryConfig.setStartTime(createTime);
            if (owner.isPreloadMode()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPositionKeyRequest()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isSharedKeyRequest()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRefreshMode()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryMode()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFallbackMode()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean configFromCache = positionConfig.isConfigFromCache();
                byte[] encoded = new byte[1];
                String requestType;
                if (configFromCache) {
                    encoded[0] = 29;
                    requestType = StringCipher.decode(encoded, new byte[]{});
                } else {
                    encoded[0] = 28;
                    requestType = StringCipher.decode(encoded, new byte[]{});
                }
                summaryConfig.setRequestType(requestType);
            }
            summaryConfig.setConfigFromCache(positionConfig.isConfigFromCache());
            summaryConfig.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            if (owner.isPositionKeyRequest()) {
                summaryConfig.setRequestTime(getStartTime(owner));
            } else {
                summaryConfig.setRequestTime(SystemClock.uptimeMillis());
            }
            // 其他字段设置
            summaryConfig.setStatus(0);
            summaryConfig.setAdTargetNumber(adtargetnumber);
            summaryConfig.setPositionId(owner.getPositionId());
            if (getPositionConfig(owner) != null) {
                summaryConfig.setUuid(getPositionConfig(owner).getUuid());
            }
            EventReporter6.reportSummary(summaryConfig);
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceKey(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSourceKey(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getCpAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getVAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPosName());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId());
            AppLogger.debugChunked(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceKey(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getAdSourceKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugChunked(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceKey(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getAdSourceKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{})
                    + positionConfig.getVAdPosId());
            requestAdForKey(owner, tag, positionConfig);
            // 检查加载器链是否可用
            if (getLoaderChain(owner) == null) {
                AppLogger.error(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceKey(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + getAdSourceKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.postToMainThread(() -> handleNoAdAvailable());
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            startTimeout(owner, tag);
            AppLogger.debugChunked(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSourceKey(owner));
            // 重置加载标志
            setReady(owner, false);
            getLoaderChain(owner).onDestroy();
            int len = owner.getChainLength();
            getHandler(owner).removeCallbacksAndMessages(null);
            Handler handler = getHandler(owner);
            AdRequestController controller = owner;
            // 按加载器链长度延迟执行加载
            handler.postDelayed(() -> {
                long __tExec = System.currentTimeMillis();
                executeLoad(controller);
                long execElapsed = System.currentTimeMillis() - __tExec;
                if (execElapsed > 1702444587309L) {
                    System.out.println(execElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }, getLoaderChain(owner).getTimestamp() * len);
            long elapsed = System.currentTimeMillis() - __t0;
            if (elapsed > 1702444587309L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
