/*
 * Runs a bidding round for one ad slot. It walks the AdLoadManager2 loader chain to collect each
 * source's ecpm and reports the best price. It then asks AdConfigManager2 for a position config
 * and guards the wait with a 5-second timeout on the manager's main handler. A config answer
 * (onSuccess), a failure, or the timeout (both through onError) all end in showAd. showAd either
 * destroys the fallback once a config has been applied, or hands control back to the manager's
 * show or load path. Most of the state, such as flags and the loader chain, lives on the shared
 * manager, so this controller mostly reads and sets that state.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BidStrategyLoadController implements AdLoadListener, AdBidListener {
    /**
     * Copied from the manager's logTag once, at construction. logTag below is refreshed
     * separately.
     */
    private final String TAG;
    private final AdLoadManager2 context;
    /**
     * The manager's slot. onError reports only when it is non-null and not busy.
     */
    private final AdRequestController reporter;
    /**
     * How long load waits for the config answer before timeoutTask fires onError with code 500.
     */
    public static final int TIMEOUT_MS = 5 * 1000;
    /**
     * Log prefix, read from context.logPrefix each time shouldContinue runs. It is null before
     * that.
     */
    private String logTag;
    /**
     * Uptime in milliseconds when the bid request was sent. onSuccess measures the elapsed time
     * from it, and onError uses it as the report's start time. It is 0 until the first dispatch.
     */
    private long lastRequestTime;
    /**
     * Kept as a single Runnable instance so that removeCallbacks cancels exactly what postDelayed
     * queued.
     */
    private final Runnable timeoutTask;
    private final AtomicBoolean loading;
    /**
     * Set only by the timeout. After that, every later onSuccess or onError returns without
     * acting.
     */
    private volatile boolean finished;
    /**
     * True once onSuccess has handed a config to the fallback; it steers showAd to the destroy
     * branch.
     */
    private volatile boolean adReady;

    public BidStrategyLoadController(AdLoadManager2 context) {
        this.context = context;
        this.TAG = context.logTag;
        this.reporter = context.slot;
        this.timeoutTask = () -> onTimeout();
        this.loading = new AtomicBoolean(false);
        this.finished = false;
    }

    private void onTimeout() {
        // Reports first and marks finished afterwards, so this error still passes onError's
        // finished check and is recorded. Any answer that arrives later is then dropped.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finished = true;
    }

    private void markLoadFinished() {
        // Re-enables the manager's fallback and auto refresh whenever the round ends without a
        // usable config, or when there is no fallback.
        context.fallbackEnabled = true;
        context.autoRefresh = true;
    }

    private void retryLoad() {
        // Body of the Runnable from createRetryTask: it turns the manager's isEnabled flag on and
        // then calls load.
        context.isEnabled = true;
        AppLogger.info(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
    }

    /**
     * Builds a map from source name to that source's best ecpm, walking the chain from
     * context.headLoader. Loaders that are neither loaded nor bidding are skipped. Example: two
     * loaders of one source at 1.5 and 2.0 leave 2.0 under that key. The best price found is
     * reported before the map is returned.
     */
    private Map<String, Double> collectEcpmMap() {
        Map<String, Double> ecpmMap = new HashMap<>();
        // 记录最高ecpm和对应的key
        double max = 0;
        AdLoader loader = context.headLoader;
        String maxKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        while (loader != null) {
            // 两个状态都不满足的loader不参与竞价
            if (!loader.isLoaded() && !loader.isBidding()) {
                loader = loader.getNextLoader();
                continue;
            }
            String key = loader.getSourceName();
            // A loader that is neither bid-ready nor bidding-enabled enters as -1. Since max
            // starts at 0, such a loader can never become the best price.
            double ecpm = loader.isBidReady() || loader.biddingEnabled ? loader.getEcpm() : -1;
            // 更新或添加键值对
            if (!ecpmMap.containsKey(key)) {
                // 如果key不存在 将键值对添加到ecpmMap中
                ecpmMap.put(key, ecpm);
            } else {
                // 获取已存在的ecpm值
                double existingEcpm = (ecpmMap.get(key) != null) ? ecpmMap.get(key) : -1;
                // 比较新获取的ecpm和已存在的ecpm，取最大值
                if (ecpm > existingEcpm) {
                    ecpmMap.put(key, ecpm);
                }
            }
            // Strictly greater, so on a tie the earlier loader in the chain keeps maxKey. If every
            // ecpm is 0 or below, maxKey keeps its initial value and 0 is reported.
            if (ecpm > max) {
                max = ecpm;
                maxKey = key;
            }
            // 继续处理链上的下一个AdLoader对象
            loader = loader.getNextLoader();
        }
        // 报告竞价价格
        reportBestPrice(max, maxKey, context.adKey);
        return ecpmMap;
    }

    private String mapToJson(Map<?, ?> ecpmMap) {
        // The map is serialised only when logging is on, so the JSON cost is skipped otherwise. A
        // null map or disabled logging gives an empty string.
        if (ecpmMap != null && AppLogger.isEnabled()) {
            return JSON.toJSONString(ecpmMap);
        } else {
            return "";
        }
    }

    private void reportBestPrice(double ecpm, String key, String adKey) {
        // A new CallbackBridge wraps the same reporter slot for each report.
        new AdRequestController.CallbackBridge(reporter).updateEcpm(ecpm, key, adKey);
    }

    private boolean isReady() {
        return adReady;
    }

    @Override
    public void onSuccess(PositionConfigBean bean) {
        AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 移除超时任务
        context.mainHandler.removeCallbacks(timeoutTask);
        // Checked after the timeout is cancelled: once the timeout has fired, this late config is
        // ignored.
        if (finished) {
            AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A missing or empty ad config counts as failure -500 and takes the error path. That path
        // reaches showAd only when a report is actually made.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only a BaseBannerAd fallback can take the config. Any other fallback, including null,
        // fails with -500.
        if (!(context.fallback instanceof BaseBannerAd)) {
            AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Set before showAd so that showAd takes the branch that destroys the fallback.
        adReady = true;
        // 从发出请求到收到配置的耗时
        long elapsedRealtime = SystemClock.uptimeMillis() - this.lastRequestTime;
        BaseBannerAd fallback = (BaseBannerAd) context.fallback;
        // The fallback receives the request-to-answer time. For example, a request sent at uptime
        // 10000 and answered at 10850 gives 850.
        fallback.setTimeout(elapsedRealtime);
        fallback.setPositionConfig(bean);
        showAd();
    }

    @Override
    public void preload() {
        // The flag lives on the shared manager, so only the first preload across everything that
        // shares the manager triggers load.
        if (!context.isFilled) {
            context.isFilled = true;
            AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
    }

    @Override
    public void load() {
        // Only the first call on this instance gets past this check, because nothing in this class
        // sets loading back to false. Concurrent callers lose the compareAndSet and return.
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        // ecpm Collection & Bidding logic
        Map<String, Double> ecpmMap = collectEcpmMap();
        new AdRequestController.CallbackBridge(context.slot).onClick();
        // Posted before dispatch so that even an answer delivered synchronously during dispatch
        // finds a queued task to remove.
        context.mainHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        dispatchBidRequest(ecpmMap, this);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        // When this call comes from the timeout itself, the task has already run and removing it
        // does nothing.
        context.mainHandler.removeCallbacks(timeoutTask);
        if (finished) {
            return;
        }
        // With no slot or a busy slot, nothing is reported and showAd is not called from here.
        if (reporter == null || reporter.isBusy()) {
            return;
        }
        // The report spans lastRequestTime to now, both in uptime milliseconds. The error code
        // goes into the view-count field.
        long uptimeMillis = SystemClock.uptimeMillis();
        AdPositionConfig adItem = new AdPositionConfig();
        adItem.setOwnerHash(reporter.hashCode());
        adItem.setAdKey(context.adKey);
        adItem.setPlacementId(reporter.getPlacementId());
        adItem.setStartTime(lastRequestTime);
        adItem.setEndTime(uptimeMillis);
        adItem.setEventCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adItem.setViewCount(errorCode);
        adItem.setMessage(errorMessage);
        adItem.setVersion(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adItem.matchesType(reporter.getPositionId());
        adItem.setDepth(4);
        AdStatsReporter.reportSession(adItem);
        showAd();
    }

    @Override
    public boolean shouldContinue() {
        // Refreshed on every check, so log lines that follow use the manager's current prefix.
        logTag = context.logPrefix;
        if (context.fallback == null) {
            markLoadFinished();
        }
        AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // When the manager is empty, the round ends at once: fallback and auto refresh come back
        // on, showAd hands control on, and false tells the caller to stop.
        if (context.isEmpty()) {
            AppLogger.info(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoadFinished();
            showAd();
            return false;
        }
        return true;
    }

    @Override
    public Runnable createRetryTask() {
        // Each call returns a new Runnable that runs retryLoad.
        return () -> retryLoad();
    }

    /**
     * Sends the bid request built from the collected ecpm map.
     */
    public void dispatchBidRequest(Map<String, Double> ecpmMap, AdBidListener listener) {
        // The map's JSON is built only in debug mode, and mapToJson additionally requires logging
        // to be enabled.
        if (AppBootstrap.isDebugMode()) {
            AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(ecpmMap));
        }
        // Mode is fixed at 1. The listener passed in (this controller, when called from load)
        // travels in the settings as their descriptor.
        Settings2 settings = Settings2.builder()
                .withName(AdRequestController.getAppId(context.slot))
                .withLabel(AdRequestController.getPositionId(context.slot))
                .withTitle(context.adKey)
                .withWeight(context.slot.getPrice())
                .withCount(context.slot.getStatusCode())
                .withMode(1)
                .withValues(ecpmMap)
                .withDescriptor(listener)
                .build();
        // Stamped just before the request is handed off, so the elapsed time and the report's
        // start time measure only the config request.
        lastRequestTime = SystemClock.uptimeMillis();
        AdConfigManager2.getInstance(context.context).loadPosition(settings);
    }

    @Override
    public void showAd() {
        // When a fallback exists and a config has been applied, the fallback is destroyed.
        // Otherwise fromCache is cleared, fallback and auto refresh come back on, and the manager
        // either schedules a show (when sortByPrice is set) or starts its load task.
        if (context.fallback != null && isReady()) {
            AppLogger.debugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.fallback.onDestroy();
        } else {
            // The two log lines distinguish "no config applied yet" from "config applied but no
            // fallback".
            if (!isReady()) {
                AppLogger.info(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            context.fromCache = false;
            markLoadFinished();
            if (context.sortByPrice) {
                context.scheduleShow();
            } else {
                context.startLoadTask();
            }
        }
    }

    @Override
    public void refreshLoaderState() {
        // fromCache records whether a best loader exists. With none, the head is cleared first,
        // and a show is scheduled in both cases.
        AdLoader loader = context.selectBestLoader();
        context.fromCache = loader != null;
        if (loader == null) {
            context.clearHead(true);
        }
        context.scheduleShow();
    }
}
