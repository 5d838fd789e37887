/*
 * Keeps the app's ad configuration in one process-wide instance. It holds a product-to-position ID
 * mapping, the fields of the last applied global config (sample rate, allowed positions, price and
 * eCPM rates, request frequency settings, ad source items) and monotonic timestamps that pace
 * refreshes. initialize loads a fallback position map, from AdCacheManager or else from a bundled
 * asset on a pool thread, then either schedules fetchAdSources after 3 seconds or leaves it for
 * scheduleInit. loadConfig applies a cached global config younger than 30 minutes or calls
 * fetchRemoteConfig, whose callbacks go through applyConfig into applyLoadedConfig. isAdAllowed
 * gates positions by allowlist or random sampling and can start refreshes as a side effect.
 * requestConfig, serialized by the requesting flag, fetches a strategy file and stamps attempt or
 * failure times.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器
 */
public class GlobalAdConfigManager {
    /**
     * Used when a config has no sample rate and when a null config is applied; with the
     * nextInt(99) draw in isAdAllowed, 100 lets every draw pass.
     */
    public static final int DEFAULT_SAMPLE_RATE = 100;

    /**
     * Returned by getMaxRetry whenever the configured maxRetry is below 1.
     */
    public static final int DEFAULT_MAX_RETRY = 3;
    /**
     * Five minutes (300,000 ms). maybeRefreshConfig calls requestConfig again once this much
     * elapsedRealtime has passed since a failure that is newer than the last successful attempt.
     */
    private static final long retryIntervalMillis = 5 * 60 * 1000L;

    // 外部触发刷新时的最小间隔：12小时
    private static final long refreshIntervalMillis = 12 * 60 * 60 * 1000;
    /**
     * Static, so all instances share it. addFailedId adds each product ID at most once and nothing
     * here removes entries, so one ID can start at most one requestConfig per process.
     */
    private static final Set<String> requestedIds = new HashSet<>();
    /**
     * Guards productPosMap and defaultPosMap. getPosIdOrDefault and containsPosId read under the
     * read lock; fetchAdSources and loadPosMapFromAssets write under the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Mapping filled by fetchAdSources. Once it has any entry it takes precedence over
     * defaultPosMap in every lookup.
     */
    private final Map<String, String> productPosMap = new HashMap<>();
    /**
     * Fallback mapping from the saved source map or the bundled asset. fetchAdSources clears it
     * once the remote map has entries.
     */
    private final Map<String, String> defaultPosMap = new HashMap<>();

    /**
     * Ad source items keyed by source ID. applyLoadedConfig adds or overwrites entries but never
     * clears the map, so IDs missing from a later config stay.
     */
    private final Map<Integer, GlobalAdConfig.AdSourceItem> adSourceById = new HashMap<>();
    // 上次同步配置的时间戳
    private long lastSyncTime = -1;
    // 上次尝试拉取配置的时间
    private long lastAttemptTime = -1;
    // 上次拉取配置失败的时间
    private long lastFailTime = -1;
    /**
     * Boxed so null means "not read yet". getBidType fills it lazily through refreshBidType and
     * returns 1 while it stays null.
     */
    private Integer bidType;

    // 采样百分比
    public int sampleRate = DEFAULT_SAMPLE_RATE;
    /**
     * Positions that bypass sampling in isAdAllowed. Applying a null config replaces it with an
     * empty list.
     */
    public List<String> allowedPosIds;
    private String configId;
    /**
     * Parsed from the config's string form. It stays unchanged if parsing throws, and getEcpmRate
     * substitutes 1 while it is null.
     */
    private BigDecimal ecpmRate;
    // 价格调节倍率（默认 1）
    private BigDecimal priceRate;

    /**
     * Product IDs that isInWhiteList checks. They are updated only when the applied config carries
     * reqFreqConfig.
     */
    private List<String> excludedIds;
    /**
     * Returned by isEnabled. It stays false until a config with reqFreqConfig sets it.
     */
    private boolean enabledFlag;
    /**
     * Local switch set by disable(). Once true, isAdDisabled returns true whatever the cached
     * config says, and nothing here sets it back to false.
     */
    private boolean isDisabled;

    /**
     * Overwritten by every non-null applied config, even with 0 or negative values; getMaxRetry
     * hides values below 1.
     */
    public int maxRetry = DEFAULT_MAX_RETRY;
    /**
     * Set by initialize when the position fetch cannot start yet. scheduleInit consumes it once.
     */
    private boolean pendingInit = false;

    /**
     * True while a requestConfig strategy fetch is in flight. compareAndSet in requestConfig lets
     * one request start, and onConfigLoaded or onLoadError clears it so the next call can send
     * another.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * loadConfig sets it at the start and clears it on both of its paths before applying or
     * fetching.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * 私有构造函数
     */
    private GlobalAdConfigManager() {
    }

    /**
     * Failure callback passed to StrategyManager by requestConfig. It releases the requesting flag
     * so a retry can start, and it stamps lastFailTime, which maybeRefreshConfig compares with
     * lastAttemptTime.
     */
    private void onLoadError(VolleyError error) {
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger.warn(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
        );
        //状态重录
        requesting.set(false);
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // five-minute retry gap measures real elapsed time since boot.
        lastFailTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads bidType from AdSourceConfigManager under a fixed key. When no config is found it
     * leaves the previous value in place, so a null bidType stays null.
     */
    private void refreshBidType() {
        final long currentTimeMillis = System.currentTimeMillis();
        AdSourceIDConfig infoWithPosID = AdSourceConfigManager.getInstance().getAdSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (infoWithPosID != null) {
            bidType = infoWithPosID.bidType;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a global config into the manager's fields and announces it. For a non-null config it
     * updates rates, lists, ad source items and maxRetry, and persists ad source JSON and the
     * config itself. For null, only allowedPosIds and sampleRate are reset and every other field
     * keeps its last value. The BidInfoChecker event is posted in both cases and carries null in
     * the second.
     */
    private void applyLoadedConfig(GlobalAdConfig config) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (config != null) {
            allowedPosIds = config.allowedIds;
            // A config whose sampleRate is null ends with 100 here; an explicit 0 stays 0 and
            // blocks all non-allowlisted positions.
            sampleRate = config.sampleRate != null ? config.sampleRate : DEFAULT_SAMPLE_RATE;
            // Without reqFreqConfig, the previous excludedIds and enabledFlag stay in effect.
            if (config.reqFreqConfig != null) {
                excludedIds = config.reqFreqConfig.excludedIds;
                enabledFlag = config.reqFreqConfig.enabledFlag;
            }
            // Both parses share one try. If priceRateStr parses but ecpmRateStr fails, only
            // priceRate changes; if priceRateStr fails, neither changes. A null string also throws
            // from the BigDecimal constructor and is swallowed here.
            try {
                priceRate = new BigDecimal(config.priceRateStr);
                ecpmRate = new BigDecimal(config.ecpmRateStr);
            } catch (Exception ignored) {

            }
            final String adSourceIdJsonArray = config.adSourceConfigJson;
            configId = config.configId;
            // 保存广告商ID配置
            if (!TextUtils.isEmpty(adSourceIdJsonArray)) {
                AdCacheManager.saveAdSourceIdConfigs(adSourceIdJsonArray);
                AdSourceConfigManager.reset();
                try {
                    AdPlatformManager.requireInstance().loadConfigs();
                    refreshBidType();
                } catch (Exception ignored) {

                }
            }
            List<GlobalAdConfig.AdSourceItem> items = config.sourceItems;
            // Items merge into adSourceById; when two items share a sourceId, the later one in the
            // list wins.
            if (items != null && !items.isEmpty()) {
                for (GlobalAdConfig.AdSourceItem sourceItem : config.sourceItems) {
                    adSourceById.put(sourceItem.sourceId, sourceItem);
                }
            }
            AdConfigManager3ConfigSave.save(config);
            // Copied unchecked; getMaxRetry guards against values below 1.
            maxRetry = config.maxRetry;
        } else {
            allowedPosIds = new ArrayList<>();
            sampleRate = DEFAULT_SAMPLE_RATE;
        }
        // Posted on EventBus's default bus so subscribers react after the fields above are already
        // updated.
        EventBus.getDefault().post(new BidInfoChecker(config));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: maxRetry 0 or -2 returns 3; maxRetry 5 returns 5.
     */
    public int getMaxRetry() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (maxRetry < 1) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return DEFAULT_MAX_RETRY;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetry;
    }

    public GlobalAdConfig.AdSourceItem getAdSourceById(int sourceId) {
        final long currentTimeMillis = System.currentTimeMillis();
        // containsKey is checked before get, so a key that maps to null returns null instead of
        // falling through to getDefault.
        if (adSourceById.containsKey(sourceId)) {
            GlobalAdConfig.AdSourceItem adSourceItem = adSourceById.get(sourceId);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceItem;
        }
        final GlobalAdConfig.AdSourceItem adSourceItem = ((GlobalAdConfig.AdSourceItem) null).getDefault();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceItem;
    }

    /**
     * While bidType is null, every call retries refreshBidType. A missing ad source config
     * therefore costs one lookup per call, and the call returns 1.
     */
    public int getBidType() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bidType == null) {
            refreshBidType();
        }
        final Integer finalBidType = bidType;
        if (finalBidType == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalBidType;
    }

    /**
     * Reads the cached global config from AdCacheManager on each call, not the fields set by
     * applyLoadedConfig. Returns null when nothing is cached.
     */
    public GlobalAdConfig.PosConfig getPosConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        final GlobalAdConfig running = AdCacheManager.getSourceShowCount();
        final GlobalAdConfig.PosConfig posConfig = running != null ? running.posConfig : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posConfig;
    }

    /**
     * Precedence: the local disable() switch first, then the cached config's adDisabled flag, then
     * false when there is no cache or no reqFreqConfig.
     */
    public boolean isAdDisabled() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (isDisabled) {
            AppLogger.info(AdStatsReporter.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final GlobalAdConfig cache = AdCacheManager.getSourceShowCount();
        if (cache != null && cache.reqFreqConfig != null) {
            final boolean adDisabled = cache.reqFreqConfig.adDisabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adDisabled;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Maps a product ID to its position ID under the read lock. It uses productPosMap when that is
     * non-empty and defaultPosMap otherwise. A missing key or an empty mapped value returns
     * productId itself, e.g. "A" mapped to "" returns "A".
     */
    public String getPosIdOrDefault(String productId) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            //优先使用已拉取的映射表，否则使用默认表
            final Map<String, String> posIdMap = productPosMap != null && !productPosMap.isEmpty() ? productPosMap : defaultPosMap;
            if (posIdMap != null && posIdMap.containsKey(productId)) {
                final String posId = posIdMap.get(productId);
                if (!TextUtils.isEmpty(posId)) {
                    return posId;
                }
            }
            return productId;
        } finally {

            // The unlock in finally pairs with the lock above even when a return leaves the try
            // early.
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores 1 on first use while priceRate is null, so later callers get the same value until
     * applyLoadedConfig parses a new rate.
     */
    public BigDecimal getPriceRate() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (priceRate == null) priceRate = BigDecimal.valueOf(1);
        BigDecimal bigDecimal = priceRate;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /**
     * Returns true only when productId is non-empty and excludedIds contains it. A null or empty
     * excludedIds list returns false for every ID.
     */
    public boolean isInWhiteList(String productId) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(productId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (excludedIds != null && excludedIds.size() > 0) {
            final boolean contains = excludedIds.contains(productId);
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contains;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * synchronized makes the check-then-add on requestedIds atomic between callers. The early
     * returns skip one fixed ID, IDs already recorded, calls made while a request is in flight and
     * calls made offline. In the last two cases the ID is not recorded, so a later call for it can
     * still start a request.
     */
    public synchronized void addFailedId(String productId) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (requestedIds.contains(productId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (requesting.get()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication())) {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String productId2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.warn(logTag, productId2 + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recorded before requestConfig so a repeat call for the same ID returns at the
        // requestedIds check.
        requestedIds.add(productId);
        requestConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检测映射表是否含有传入的id
     *
     * @param productId 商戶id
     * @return 是否包含
     */
    public boolean containsPosId(String productId) {
        // Picks a map the same way as getPosIdOrDefault. It returns true for a key whose value is
        // empty, a case where getPosIdOrDefault falls back to the product ID.
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            //优先使用已拉取的映射表，否则使用默认表
            final Map<String, String> posIdMap = productPosMap != null && !productPosMap.isEmpty() ? productPosMap : defaultPosMap;
            if (posIdMap == null) {
                return false;
            }
            return posIdMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the fetch that initialize deferred. It clears pendingInit before posting to the main
     * thread, so a second call in the same thread does nothing. When nothing was deferred it does
     * nothing.
     */
    public void scheduleInit() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    refreshAdSources(GlobalAdConfigManager.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444587276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //默认不开启
    public boolean isEnabled() {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = enabledFlag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * One-way switch: after this, isAdDisabled returns true for the rest of the process.
     */
    public void disable() {
        final long currentTimeMillis = System.currentTimeMillis();
        isDisabled = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets up dependencies in order: the platform manager is created from the app config, then
     * AdSourceConfigManager is initialized, then the fallback position map is loaded. A remote
     * position fetch follows only if the config enables it; it either starts after a delay or
     * waits for scheduleInit.
     */
    public void initialize() {
        final long currentTimeMillis = System.currentTimeMillis();
        // the platforms the startup initializers registered get their adapters
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        AdSourceConfigManager.init(AppBootstrap.getApplication());
        // The fallback map is in place before any fetch is scheduled, so lookups have data until
        // the remote list arrives.
        loadLocalPosMap();
        if (AppBootstrap.getConfig().isPositionFetchEnabled()) {
            if (AppBootstrap.canFetchNow() && !AppBootstrap.getConfig().isFetchDeferred()) {
                // Posted to the main thread with a 3000 ms delay rather than run inline.
                ThreadUtils2.postToMainThreadDelayed(() -> fetchAdSources(), 3000L);
            } else {
                // 延后到 scheduleInit 时再拉取
                pendingInit = true;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceKey() {
        final long currentTimeMillis = System.currentTimeMillis();
        final GlobalAdConfig cfg = AdCacheManager.getSourceShowCount();
        // Empty string when nothing is cached; a cached config whose sourceKey is null returns
        // null.
        final String sourceKey = cfg != null ? cfg.sourceKey : "";
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceKey;
    }

    /**
     * The ip of the global config, which positions without their own take.
     */
    public String getAppKey() {
        // Empty string when nothing is cached; a cached config whose ip is null returns null.
        final GlobalAdConfig cfg = AdCacheManager.getSourceShowCount();
        return cfg != null ? cfg.ip : "";
    }

    public String getExtraKey() {
        final long currentTimeMillis = System.currentTimeMillis();
        final GlobalAdConfig cfg = AdCacheManager.getSourceShowCount();
        // Empty string when nothing is cached; a cached config whose extraKey is null returns
        // null.
        final String extraKey = cfg != null ? cfg.extraKey : "";
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraKey;
    }

    /**
     * Requests the remote product-to-position list and times it with uptimeMillis. On error it
     * reports viewCount -1; on success with data it reports viewCount 0 and merges the entries
     * under the write lock. An empty result returns without a report and without touching either
     * map.
     */
    private void fetchAdSources() {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdPositionConfig item = new AdPositionConfig();
        item.setStartTime(SystemClock.uptimeMillis());
        //添加一个上报拉取配置结果
        AdConfigManager2.getInstance(AppBootstrap.getApplication()).loadProdIdMap(new BidCallback() {
            @Override
            public void onError(String message) {
                final long currentTimeMillis = System.currentTimeMillis();
                item.setViewCount(-1);
                item.setEndTime(SystemClock.uptimeMillis());
                AdStatsReporter.reportNoOp(item);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Unchecked cast; a success payload of any other type throws ClassCastException
                // here.
                handleList((List<AdProdID2PosAdIDBean>) o);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleList(List<AdProdID2PosAdIDBean> data) {
                final long currentTimeMillis = System.currentTimeMillis();
                if (data.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444587276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                item.setEndTime(SystemClock.uptimeMillis());
                item.setViewCount(0);
                AdStatsReporter.reportNoOp(item);
                try {
                    getCacheLock(GlobalAdConfigManager.this).writeLock().lock();
                    // Entries merge into productPosMap rather than replacing it, so mappings
                    // absent from this response stay.
                    for (int i = 0; i < data.size(); i++) {
                        final AdProdID2PosAdIDBean bean = data.get(i);
                        getPosIdMap(GlobalAdConfigManager.this).put(bean.productID, bean.positionId);
                    }
                    // defaultPosMap is cleared only once productPosMap has entries, so lookups
                    // keep a fallback until then. Saving the map lets the next start's
                    // loadLocalPosMap restore it as the default map.
                    if (!getPosIdMap(GlobalAdConfigManager.this).isEmpty()) {
                        getDefaultPosMap(GlobalAdConfigManager.this).clear();
                        AdCacheManager.saveSourceMap(getPosIdMap(GlobalAdConfigManager.this));
                    }

                } finally {
                    getCacheLock(GlobalAdConfigManager.this).writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444587276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when this class is first
     * initialized, which happens on the first get().
     */
    public static class InstanceHolder {
        private static final GlobalAdConfigManager INSTANCE = new GlobalAdConfigManager();

        private InstanceHolder() {
        }

        public static GlobalAdConfigManager get() {
            final long currentTimeMillis = System.currentTimeMillis();
            GlobalAdConfigManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587276L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 获取单例实例
     *
     * @return GlobalAdConfigManager 实例
     */
    public static GlobalAdConfigManager getInstance() {
        final long currentTimeMillis = System.currentTimeMillis();
        GlobalAdConfigManager instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reads from the cached global config, not the applied fields. Returns false when there is no
     * cache or no reqFreqConfig.
     */
    public static boolean isEnabledInConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        GlobalAdConfig sourceShowCount = AdCacheManager.getSourceShowCount();
        if (sourceShowCount != null) {
            GlobalAdConfig.AdReqFreqConfig reqFreqConfig = sourceShowCount.reqFreqConfig;
            if (reqFreqConfig != null) {
                boolean enabledInConfig = reqFreqConfig.enabledInConfig;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587277L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return enabledInConfig;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same lookup path as isEnabledInConfig, for the featureEnabled flag, with the same false
     * fallback.
     */
    public boolean isFeatureEnabled() {
        final long currentTimeMillis = System.currentTimeMillis();
        GlobalAdConfig sourceShowCount = AdCacheManager.getSourceShowCount();
        if (sourceShowCount != null) {
            GlobalAdConfig.AdReqFreqConfig reqFreqConfig = sourceShowCount.reqFreqConfig;
            if (reqFreqConfig != null) {
                boolean featureEnabled = reqFreqConfig.featureEnabled;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587277L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return featureEnabled;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null both when nothing is cached and when the cached value itself is null, so
     * callers cannot tell the two apart.
     */
    public static Double getDoubleConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        final GlobalAdConfig cfg = AdCacheManager.getSourceShowCount();
        if (cfg != null && cfg.reqFreqConfig != null) {
            final Double doubleConfig = cfg.reqFreqConfig.doubleConfig;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return doubleConfig;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Static entry point that the scheduleInit runnable uses to reach the private fetchAdSources.
     */
    public static void refreshAdSources(GlobalAdConfigManager manager) {
        final long currentTimeMillis = System.currentTimeMillis();
        manager.fetchAdSources();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live productPosMap as a raw Map. Callers that write to it must hold cacheLock's
     * write lock, as fetchAdSources does.
     */
    public static Map getPosIdMap(GlobalAdConfigManager manager) {
        final long currentTimeMillis = System.currentTimeMillis();
        Map map = manager.productPosMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns the live defaultPosMap; fetchAdSources clears it through this accessor while holding
     * the write lock.
     */
    public static Map getDefaultPosMap(GlobalAdConfigManager manager) {
        final long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> defaultMap = manager.defaultPosMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultMap;
    }

    /**
     * A saved non-empty map wins. Only when it is missing or empty is the asset read,
     * asynchronously on the pool, so defaultPosMap can be empty for a short time after initialize
     * returns.
     */
    private void loadLocalPosMap() {
        final long currentTimeMillis = System.currentTimeMillis();
        final Map<String, String> local = AdCacheManager.loadSourceMap();
        if (local != null && !local.isEmpty()) {
            defaultPosMap.putAll(local);
        } else {
            TaskExecutor2.runOnPool(this::loadPosMapFromAssets);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two triggers. Retry: a failure newer than the last success, with more than 5 minutes since
     * it; e.g. a failure at 100,000 ms qualifies after 400,000 ms. Refresh: a success recorded
     * with more than 12 hours (43,200,000 ms) since it. While both stamps are still -1, neither
     * fires. A repeat call while a request is in flight is a no-op inside requestConfig.
     */
    private void maybeRefreshConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        if ((lastFailTime > lastAttemptTime && SystemClock.elapsedRealtime() - lastFailTime > retryIntervalMillis) || (lastAttemptTime > 0 && SystemClock.elapsedRealtime() - lastAttemptTime > refreshIntervalMillis)) {
            AppLogger.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            requestConfig();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取远端配置
     */
    public void fetchRemoteConfig() {
        // On error it re-applies whatever config is cached (null resets allowedPosIds and
        // sampleRate) and sets lastSyncTime to 0. Once device uptime exceeds 12 hours, that 0
        // makes isAdAllowed call this method again on every check until a success restamps the
        // time.
        final long currentTimeMillis = System.currentTimeMillis();
        RequestManager.getInstance(AppBootstrap.getApplication()).loadString(new BidCallback() {
            @Override
            public void onError(String message) {
                final long currentTimeMillis = System.currentTimeMillis();
                GlobalAdConfig cfg = AdCacheManager.getSourceShowCount();
                applyConfig(GlobalAdConfigManager.this, cfg);
                setLastSyncTime(GlobalAdConfigManager.this, 0L);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Unchecked cast of the success payload to GlobalAdConfig.
                handleConfig((GlobalAdConfig) o);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleConfig(GlobalAdConfig config) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Applied before saving, so the applied fields and the cached copy that other
                // getters read come from the same config. lastSyncTime then restarts the 12-hour
                // window in isAdAllowed.
                applyConfig(GlobalAdConfigManager.this, config);
                //更新缓存
                AdCacheManager.saveSourceShowCount(config);
                setLastSyncTime(GlobalAdConfigManager.this, SystemClock.elapsedRealtime());
                GlobalAdConfig.AdReqFreqConfig reqFreqConfig = config.reqFreqConfig;
                // Indexed scheduling runs only when the config carries reqFreqConfig.
                if (reqFreqConfig != null) {
                    SchedulerFacade.scheduleIndexed(
                            reqFreqConfig.firstIndex,
                            reqFreqConfig.secondIndex,
                            reqFreqConfig.thirdIndex,
                            reqFreqConfig.indexGroups
                    );
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses a cached config when it exists, the app is not in debug mode and it was saved under 30
     * minutes ago (1,800,000 ms wall clock); e.g. saved 10 minutes earlier, 600,000 ms, counts.
     * Otherwise, or when lastSaveTime is 0 or less, it fetches remotely. The cached path calls
     * applyLoadedConfig directly, so AdCacheManager3 is not updated on that path.
     */
    public void loadConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        refreshing.set(true);
        final GlobalAdConfig cached = AdCacheManager.getSourceShowCount();
        if (cached != null && !AppBootstrap.isDebugMode()) {
            final long lastSaveTime = AdCacheManager.getLastSaveTime();
            // 本地配置不足30分钟时直接使用
            if (lastSaveTime > 0 && System.currentTimeMillis() - lastSaveTime < 1800000L) {
                refreshing.set(false);
                applyLoadedConfig(cached);
                lastSyncTime = SystemClock.elapsedRealtime();
                AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587277L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshing.set(false);
        fetchRemoteConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadPosMapFromAssets() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Runs on a pool thread. Null content or a parse failure returns and leaves defaultPosMap
        // unchanged.
        final String assetContent = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (assetContent == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<AdProdID2PosAdIDBean> beanList = null;
        try {
            beanList = JSON.parseArray(assetContent, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (beanList == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Merges under the write lock. If this finishes after a remote fetch has already
            // filled productPosMap, lookups still prefer the remote map because it is non-empty.
            cacheLock.writeLock().lock();
            for (int i = 0; i < beanList.size(); i++) {
                final AdProdID2PosAdIDBean bean = beanList.get(i);
                defaultPosMap.put(bean.productID, bean.positionId);
            }
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * compareAndSet lets only one strategy fetch run at a time; concurrent callers return without
     * queuing. The success and error callbacks clear the flag again.
     */
    public void requestConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (requesting.compareAndSet(false, true)) {
            AppLogger.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            StrategyManager.getInstance().fetchFileStrategy(
                    (posConfig) -> GlobalAdConfigManager.this.onConfigLoaded(posConfig),
                    (error) -> GlobalAdConfigManager.this.onLoadError(error)
            );
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for requestConfig. It saves the snapshot and stamps lastAttemptTime, which
     * starts maybeRefreshConfig's 12-hour clock and makes any earlier failure older than the last
     * attempt.
     */
    private void onConfigLoaded(Library config2) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + StrategyFileParser.serialize(config2));
        }
        // Cleared before saving, so a requestConfig issued during the save can start a new fetch.
        requesting.set(false);
        AdCacheManager.saveCacheSnapshot(config2);
        lastAttemptTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ReadWriteLock getCacheLock(GlobalAdConfigManager manager) {
        final long currentTimeMillis = System.currentTimeMillis();
        ReadWriteLock readWriteLock = manager.cacheLock;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readWriteLock;
    }

    /**
     * With no cache for today, or in debug mode, it requests at once. Otherwise it skips on an
     * expected-manufacturer device between 00:00 and 00:10 local time, or when the stored
     * timestamp is under 2 hours (7,200,000 ms) old, e.g. 90 minutes old skips and 3 hours old
     * requests. Both skips stamp lastAttemptTime, which pushes back maybeRefreshConfig's 12-hour
     * trigger.
     */
    public void checkNightlyRefresh() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (!AdCacheManager.hasTodayCache() || AppBootstrap.isDebugMode()) {
            requestConfig();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        if (DeviceInfo3.isExpectedManufacturer() && hour == 0 && minute >= 0 && minute <= 10) {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastAttemptTime = SystemClock.elapsedRealtime();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long lastProcessedTime = KvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored value of 0 or less never counts as recent, so a request follows.
        if (lastProcessedTime > 0 && System.currentTimeMillis() - lastProcessedTime < 2 * 60 * 60 * 1000) {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastAttemptTime = SystemClock.elapsedRealtime();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requestConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so callers can chain it.
     */
    public static long setLastSyncTime(GlobalAdConfigManager manager, long lastSyncTime) {
        final long currentTimeMillis = System.currentTimeMillis();
        manager.lastSyncTime = lastSyncTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastSyncTime;
    }

    /**
     * Shared by both fetchRemoteConfig callbacks. It applies the fields first, then hands the same
     * config, possibly null, to AdCacheManager3 for the per-type cache limits.
     */
    public static void applyConfig(GlobalAdConfigManager manager, GlobalAdConfig config) {
        final long currentTimeMillis = System.currentTimeMillis();
        manager.applyLoadedConfig(config);
        // the cache limits per position type come from the same config
        AdCacheManager3.updateConfig(config);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void warmUp() {
        final long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 容错拦截
    public boolean isAdAllowed(String posId) {
        final long currentTimeMillis = System.currentTimeMillis();
        // 主动触发远端配置拉取：距离上次同步超过12小时
        if (lastSyncTime >= 0 && SystemClock.elapsedRealtime() - lastSyncTime > refreshIntervalMillis) {
            fetchRemoteConfig();
        }
        // 检查是否需要触发刷新
        maybeRefreshConfig();

        // Allowlisted positions pass without a random draw.
        if (allowedPosIds != null && allowedPosIds.contains(posId)) {
            AppLogger.debugChunked(AdStatsReporter.logTag, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // nextInt(99) yields 0 to 98. With sampleRate 30, draws 0 to 29 pass, 30 of 99 values; 100
        // or more lets every draw pass and 0 or less lets none pass.
        int randomInt = new Random().nextInt(99);
        System.out.println(randomInt);
        AppLogger.debugChunked(AdStatsReporter.logTag, posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);

        if (randomInt < sampleRate) {
            AppLogger.debugChunked(AdStatsReporter.logTag, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AppLogger.debugChunked(AdStatsReporter.logTag, posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public BigDecimal getEcpmRate() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Same lazy default of 1 as getPriceRate; a successfully parsed ecpmRateStr replaces it.
        if (ecpmRate == null) ecpmRate = BigDecimal.valueOf(1);
        BigDecimal bigDecimal = ecpmRate;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    public String getConfigId() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Null until a non-null config is applied; a later config without an ID sets it back to
        // null.
        String id = configId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }


}
