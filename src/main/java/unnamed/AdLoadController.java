/*
 * Coordinates one ad-loading round for the AdLoadManager2 it wraps, whose flags and loader chain
 * it reads and changes. load first gathers the best eCPM per source from the manager's loader
 * chain, then, once per controller, waits for a Boolean: it arrives at once when AdCacheManager
 * has today's cache, or else from StrategyManager. The Boolean goes through a once-only callback
 * to reportAsync. That posts finishLoad to a background thread, which sets the slot's strategy
 * flag, applies the prices and fires the click bridge. finishLoad then posts showAd to the main
 * thread.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ad load controller class
 */
public class AdLoadController implements AdLoadListener {

    /**
     * Shared manager state: the methods here read and set its flags (isEnabled, isFilled, ready,
     * fallbackEnabled, autoRefresh) and walk its loader chain from headLoader.
     */
    private final AdLoadManager2 config;
    /**
     * Makes load report at most once per controller; it is set by compareAndSet and nothing in
     * this class resets it.
     */
    private final AtomicBoolean loadStarted;
    /**
     * Copied from the manager at construction, so a later reassignment of logTag or logPrefix is
     * not seen here.
     */
    private final String tag;
    private final String tagSuffix;

    public AdLoadController(AdLoadManager2 adLoadManager2) {
        super();
        this.config = adLoadManager2;
        this.loadStarted = new AtomicBoolean(false);
        this.tag = adLoadManager2.logTag;
        this.tagSuffix = adLoadManager2.logPrefix;
    }

    /**
     * Runs as the once-only callback built in load, and defers the price work by posting
     * finishLoad to a background thread with zero delay.
     */
    private void reportAsync(Map prices, Boolean silent) {
        long executionForTask = System.currentTimeMillis();
        AppLogger.info(tag, tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadUtils2.postBackgroundDelayed(() -> finishLoad(prices), 0);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Body of the task returned by createRetryTask; isEnabled is set before load, so it is true
     * even when load returns early because loadStarted is already set.
     */
    private void startLoad() {
        long executionForTask = System.currentTimeMillis();
        config.isEnabled = true;
        AppLogger.info(tag, tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the flag to the ad slot under adKey; with no ad slot the call does nothing.
     */
    private void updateCallbackState(boolean active) {
        long executionForTask = System.currentTimeMillis();
        if (config.getAdSlot() != null) {
            config.getAdSlot().setStrategyEnabled(config.adKey, active);
        }
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks the singly linked loader chain from headLoader and keeps the highest price per source
     * name. For example, loaders for source A priced 1.5, then -1, then 2.0 leave A mapped to 2.0.
     */
    private Map<String, Double> collectBestPrices() {
        long executionForTask = System.currentTimeMillis();
        Map<String, Double> stringDoubleMap = new HashMap<>();
        AdLoader currentWrapper = config.headLoader;
        while (currentWrapper != null) {
            // Loaders that are neither loaded nor bidding contribute no entry at all, so a source
            // with only idle loaders is absent from the map.
            if (!currentWrapper.isLoaded() && !currentWrapper.isBidding()) {
                currentWrapper = currentWrapper.getNextLoader();
                continue;
            }
            String position = currentWrapper.getSourceName();
            double price;
            // Without a ready bid or bidding enabled a loader still counts, but at -1, so any real
            // price for the same source replaces it.
            if (currentWrapper.isBidReady() || currentWrapper.biddingEnabled) {
                price = currentWrapper.getEcpm();
            } else {
                price = -1;
            }

            // A source's first loader sets its entry; a later one replaces it only when strictly
            // higher, so equal prices keep the earlier value.
            if (!stringDoubleMap.containsKey(position)) {
                stringDoubleMap.put(position, price);
            } else {
                Double value =  stringDoubleMap.get(position);
                double best = (value != null) ? value : -1;
                if (price > best) {//当新的坑位价格大于旧的，则保存坑位和价格
                    stringDoubleMap.put(position, price);
                }
            }
            currentWrapper = currentWrapper.getNextLoader();//获取下一个节点
        }
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stringDoubleMap;
    }

    /**
     * Order matters here: the slot's strategy flag is set before the prices are applied, and
     * showAd is posted to the main thread only after the click bridge has fired.
     */
    private void finishLoad(Map prices) {
        long executionForTask = System.currentTimeMillis();
        boolean isStrategyAuto = SettingsResolver.hasMatch(config.bidTimeout, config.bidPlacement, config.getMaxCount());
        updateCallbackState(isStrategyAuto);
        config.applyBidPrices(prices, config.fallback);
        new AdRequestController.CallbackBridge(config.slot).onClick();
        ThreadUtils2.postToMainThread(this::showAd);
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void preload() {
        long executionForTask = System.currentTimeMillis();
        AdLoadManager2 slotGroup = config;
        // The isFilled flag lets only the first preload trigger load; later calls do nothing.
        if (!slotGroup.isFilled) {
            slotGroup.isFilled = true;
            AppLogger.debugChunked(tag, tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void load() {
        long executionForTask = System.currentTimeMillis();
        // Prices are gathered before the once-only check, so they are computed on every call. Only
        // the snapshot from the first successful call reaches reportAsync.
        final Map summaryForAllBidders = collectBestPrices();
        // 已经发送过了
        if (!loadStarted.compareAndSet(false, true)) {
            long executingForTask = System.currentTimeMillis() - executionForTask;
            if (executingForTask > 1702444587254L)
                System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdCallback2<Boolean> resolveMarketSuggestionFlow = (Boolean result) -> {
            reportAsync(summaryForAllBidders, result);
        };
        // The report callback is wrapped in a OnceCallback before it is handed to the sink.
        OnceCallback once = new OnceCallback<>(resolveMarketSuggestionFlow);
        DelayedValueSink<Boolean> sink = new DelayedValueSink<>(once, 60, false);
        // With today's cache present, true is delivered at once and StrategyManager is never
        // registered with.
        if (AdCacheManager.hasTodayCache()) {
            sink.deliver(true);
        } else {
            // On completion the sink is removed from StrategyManager, so the manager does not keep
            // a reference to it.
            sink.setOnComplete(() -> {
                long executionForTask1 = System.currentTimeMillis();
                StrategyManager.getInstance().removeCallback(sink);
                long executingForTask1 = System.currentTimeMillis() - executionForTask1;
                if (executingForTask1 > 1702444587254L)
                    System.out.println(executingForTask1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
            StrategyManager.getInstance().whenReady(sink);
        }
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false when the chain is ready and load has been called, and true otherwise. With no
     * fallback it first turns on fallbackEnabled and autoRefresh.
     */
    @Override
    public boolean shouldContinue() {
        long executionForTask = System.currentTimeMillis();
        if (config.fallback == null) {
            config.fallbackEnabled = true;
            config.autoRefresh = true;
        } else {
            AppLogger.debugChunked(tag, tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.config.checkChainReady()) {
            AppLogger.info(tag, tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
            long executingForTask = System.currentTimeMillis() - executionForTask;
            if (executingForTask > 1702444587254L)
                System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Each call returns a new Runnable bound to this controller; running it calls startLoad.
     */
    @Override
    public Runnable createRetryTask() {
        long executionForTask = System.currentTimeMillis();
        Runnable runnable = this::startLoad;
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return runnable;
    }

    /**
     * With a fallback node present, only that node is destroyed. Otherwise ready is cleared and
     * the manager either schedules a show (sortByPrice) or starts its load task.
     */
    @Override
    public void showAd() {
        long executionForTask = System.currentTimeMillis();
        AdLoaderNode adLoaderNode = config.fallback;
        if (adLoaderNode != null) {
            adLoaderNode.onDestroy();
        } else {
            AppLogger.info(tag, tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.ready = false;
            if (config.sortByPrice) {
                config.scheduleShow();
            } else {
                config.startLoadTask();
            }
        }
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * ready follows whether selectBestLoader found a loader. With none, the head is cleared first,
     * and scheduleShow runs in both cases.
     */
    @Override
    public void refreshLoaderState() {
        long executionForTask = System.currentTimeMillis();
        AdLoader currentWrapper = config.selectBestLoader();
        config.ready = currentWrapper != null;
        if (!config.ready) config.clearHead(true);
        config.scheduleShow();
        long executingForTask = System.currentTimeMillis() - executionForTask;
        if (executingForTask > 1702444587254L)
            System.out.println(executingForTask + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
