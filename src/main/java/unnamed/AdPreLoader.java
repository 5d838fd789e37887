/*
 * Drives ad placement preloading. startPreload requests a preload configuration, and on success
 * applyPreLoadBean stores the queue size and starts up to that many placement loads from the head
 * of the configured position list. Each finished load, whether it succeeded or failed, clears its
 * in-flight mark, pulls the next entry from the same list and may start the general preload queue
 * through tryStartLoad. reloadRecord and loadFromCache handle single placements outside that queue
 * but share the lock-guarded loadingPositions set, so the same key is never loaded twice at once.
 * The atomic flags gate startPreload, startLoading and dispatchPending so each acts once until its
 * flag is cleared.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载动作处理.
 *
 * <p> 展示点的分队列策略</p>
 */
public class AdPreLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys of placements whose load is in flight: the loadKey from reloadRecord and the tag from
     * loadPosition go into the same set, so equal strings from either path block each other. A
     * HashSet is not thread-safe, so it is read and written only through the lock-guarded helpers
     * below.
     */
    private final Set<String> loadingPositions = new HashSet<>();//正在读取的展示点

    /**
     * Configs whose load has been started but not yet finished: loadPosition adds an entry after
     * starting its loader, and that loader's callbacks remove it. In strict mode tryStartLoad
     * waits for this list to be empty. A copy-on-write list lets the callbacks call size and
     * toString while other code adds or removes entries.
     */
    private final List<PreLoadBean.AdConfigBean> loadedConfigs = new CopyOnWriteArrayList<>();

    /**
     * Guards loadingPositions only. Concurrent membership checks share the read lock, while adds
     * and removes take the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set by the first startLoading call so AdPreloadManager.startPreload runs once; nothing in
     * this class clears it again.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Set when a config request starts and cleared only by the onError callback through
     * getPreloadingFlag. After a successful config fetch it stays set, so later startPreload calls
     * only log a warning.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Lets dispatchPending refresh the bottom ad pool once; nothing in this class resets it.
     */
    private final AtomicBoolean dispatched = new AtomicBoolean(false);

    /**
     * 并行加载队列大小.
     */
    private int queueSize = 3;

    /**
     * Returns the holder's instance. The holder idiom creates it when SingletonHolder is first
     * initialised, and the JVM does that once, so every call returns the same object.
     */
    public static AdPreLoader getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreLoader instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static class SingletonHolder {
        /**
         * Created during class initialisation of the holder, which the JVM serialises, so no
         * locking is needed here.
         */
        private static final AdPreLoader INSTANCE = new AdPreLoader();

        private SingletonHolder() {
            //Private construct
        }

        public static AdPreLoader getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreLoader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587247L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

    }

    /**
     * Reuses a cached ad for a slot when its position config allows cached bidding. The loader is
     * looked up first in the event factory by request count, placement and custom slot id, then in
     * the record factory by slot id. A hit is copied into a bid info and attached to a recreated
     * request. A null slot, a missing config or no cached ad in either source returns without
     * effect.
     */
    public void loadFromCache(AdRequestController slot) {
        long startTime = System.currentTimeMillis();
        if (slot == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The placement id is the key for the config lookup and the prefix of the info log label
        // below.
        String groupId = slot.getPlacementId();
        PositionConfigBean positionConfig = AdCacheManager.getPositionConfig(groupId);
        if (positionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //根据广告位配置，进行缓存读取
        if (positionConfig.isCacheNotEmptyAutoBidding()) {
            //获取 必须允许缓存使用返回 true，的缓存数据
            AdLoader ad = AdSlotCache.getEventFactory().obtainLoader(slot.getRequestCountText(), slot.getPlacementId(), slot.getCustomSlotId(), false);
            // The first source produced a loader, so the record-factory fallback is skipped.
            if (ad != null) {
                AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                //没有，则使用外部预存的数据
                //尝试获取预设缓存数据
                AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The fallback is keyed by the slot id, not by the placement id used in the first
                // lookup.
                ad = AdSlotCache.getRecordFactory().getLoader(slot.getSlotId());
                if (ad != null) {
                    AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    //获取本地预存的缓存失败
                    AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Neither source had a loader, so there is nothing to inject.
            if (ad == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587248L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getEcpm());

            //把拿到的数据注入新的填充广告位
            AdRequestController request = AdRequestController.recreate(slot);
            // The bid info carries the cached ad's id, source name, ecpm, extra data and load time
            // into the new request.
            AdBidInfo strategyData = new AdBidInfo();
            strategyData.setAdId(ad.getAdId());
            strategyData.setSourceName(ad.getSourceName());/*竞价的名称*/
            strategyData.setPrice(ad.getEcpm());/*设置使用的成本*/
            // The extra info is stored as its string form; a null extra stays null instead of
            // throwing on toString.
            strategyData.setExtra(ad.getExtraInfo() != null ? ad.getExtraInfo().toString() : null);
            // The timestamp is the cached ad's own load time, not the time of this call.
            strategyData.setTimestamp(ad.getLoadedAt());/*最开始的请求时间戳传入*/
            AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getEcpm());
            // The bid info reaches the recreated request, not the slot that was passed in.
            request.setStatusListener(strategyData);
        } else {
            //不允许使用缓存，则不进行数据读取
            AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }//End loadFromCache

    /**
     * 重新加载一个广告记录对应的广告位.
     *
     * @param record   广告记录
     * @param autoPush 是否按缓存为空自动补充的配置处理
     */
    public void reloadRecord(AdRecord record, boolean autoPush) {
        // Decides whether to reload a record's placement, then starts it unless its loadKey is
        // already in flight. With autoPush, it continues only if the position has no config, or if
        // the config enables auto push on empty and the record's cache is empty. Without autoPush
        // it always continues. For example, autoPush with a config whose isCacheEmptyAutoPush is
        // false returns early, and autoPush with no config goes straight to the reload.
        long startTime = System.currentTimeMillis();
        if (record == null) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = record.getPositionId();
        // loadKey, not positionId, is the dedup key; positionId is used only to fetch the config.
        String loadKey = record.loadKey;
        if (autoPush) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                    record.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = AdCacheManager.getPositionConfig(positionId);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                            record.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587248L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                        record.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Auto push is allowed, but the record still has cached data, so no reload is
                // needed.
                if (!record.isCacheEmpty()) {
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                            record.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587248L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            } else {
                // With no config for the position, the gating above cannot apply, so the reload
                // goes ahead.
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                        record.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                    record.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //判断是否正在进行 展示点加载动作
        if (isLoadingPosition(loadKey)) {
            // A load with the same key is already running, so this call only logs.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                    record.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The key is marked before the request starts, so a second call for it sees the mark
            // and stops at the check above.
            addLoadingPosition(loadKey);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + record.positionName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdRequestController source = record.getLoader();
            AdRequestController request = AdRequestController.recreate(source);
            // Both outcomes clear the mark. If neither callback ever fires, the key stays marked
            // and later reloads for it are skipped.
            request.addListener(new AdListenerAdapter() {
                @Override
                public void onAdFailed(String errorCode) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(errorCode);
                    //加载结束，移除正在加载中的记录
                    removeLoadingPositionTimed(AdPreLoader.this, loadKey);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587247L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeLoadingPositionTimed(AdPreLoader.this, loadKey);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587247L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // The start method depends on the source's busy state and autoPush: busy with autoPush
            // uses reloadState, busy without it uses resetAll, idle with autoPush uses
            // resetOnResume, and idle without it uses reloadCache. The busy state is read from the
            // original loader, not from the recreated request.
            if (source.isLoadBusy()) {
                if (autoPush) {
                    request.reloadState();
                } else {
                    request.resetAll();
                }
            } else if (autoPush) {
                request.resetOnResume();
            } else {
                request.reloadCache();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults autoPush to true, so the config and empty-cache gating in the two-argument form
     * applies.
     */
    public void reloadRecord(AdRecord record) {
        long startTime = System.currentTimeMillis();
        reloadRecord(record, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 补充一个数据进行补充.
     */
    public void loadNow() {
        // Only startLoading is called, so this has no effect once the queue has been started.
        long startTime = System.currentTimeMillis();
        startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 消息分发.
     * <p> 只执行一次</p>
     */
    public void dispatchPending() {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets exactly one caller ever refresh the bottom ad pool; every later call
        // does nothing here.
        if (dispatched.compareAndSet(false, true)) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().refresh();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载启动.
     */
    public void preload() {
        // Uses strict mode, so the general queue starts only after every placement load from the
        // config has finished.
        long startTime = System.currentTimeMillis();
        //默认是进行预加载启动
        startPreload(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 正在执行预加载.
     *
     * @return true 正在启动
     */
    public boolean isPreloading() {
        long startTime = System.currentTimeMillis();
        boolean result = preloading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载中检测.
     *
     * @return 是否正在加载
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = loading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 开始预加载动作.
     * <p>
     * 请求预加载配置，成功后按配置加载广告位
     */
    public void startPreload(boolean isStrict) {
        // Requests the preload configuration once while preloading is clear, passing isStrict
        // through to applyPreLoadBean on success. A call made while the flag is set only logs a
        // warning, and an error clears the flag so a later call can retry.
        long startTime = System.currentTimeMillis();
        if (preloading.compareAndSet(false, true)) {
            BidRecordCache.getInstance();
            AdConfigManager2.getInstance(AppBootstrap.getApplication()).loadPreLoad(new BidCallback() {
                // This method is not an override; it is reached only from onSuccess below.
                public void handleConfig(PreLoadBean configData) {
                    long startTime = System.currentTimeMillis();
                    applyPreLoadBeanTimed(AdPreLoader.this, configData, isStrict);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587246L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long startTime = System.currentTimeMillis();
                    //请求失败，允许再次启动预加载
                    getPreloadingFlag(AdPreLoader.this).set(false);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587246L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    // The cast expects a PreLoadBean; any other result type throws
                    // ClassCastException here.
                    handleConfig((PreLoadBean) result);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587246L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载队列.
     */
    private void startLoading() {
        // Starts the shared preload queue with the current queueSize, which is the default 3
        // unless applyPreLoadBean has already stored a configured value.
        long startTime = System.currentTimeMillis();
        //防止同一时间多次启动
        if (loading.compareAndSet(false, true)) {
            // Only the caller that flipped loading from false to true reaches this branch, so
            // concurrent calls cannot start the queue twice.
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().startPreload(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 消息采集.
     * <p>
     * 当请求配置表成功后，进行广告加载
     *
     * @param configData 配置数据
     * @param isStrict   是否严格加载
     */
    private void applyPreLoadBean(PreLoadBean configData, boolean isStrict) {
        // Applies a fetched config once the app is ready: it stores the queue size, then starts
        // placement loads from the head of the position list. If the list is empty it goes
        // straight to tryStartLoad. If the app is not ready, it returns without touching the queue
        // size or the list.
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isReady()) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 获取当前列表参数:队列大小
        queueSize = configData.adLoadQueueSize;
        // The configured size replaces the default. A value of zero or less makes the loop below
        // start nothing, and that same value is later passed to the preload manager.
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);

        // This is the bean's own list, which loadPosition shrinks in place. The callbacks keep
        // pulling from it, so the same object acts as the pending queue for the whole run.
        List<PreLoadBean.AdConfigBean> configList = configData.positionList;//当前配置列表
        // A null position list would throw NullPointerException at this toString.
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configList.toString());
        // With nothing to load, the queue can start at once in strict mode, because loadedConfigs
        // is still empty.
        if (configList.isEmpty()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //启动预加载
            tryStartLoad(isStrict);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int configSize = configList.size();
        // thatSize is the smaller of the two. For example, 5 configs with a queue size of 3 give 3
        // iterations, and 2 configs with a queue size of 3 give 2.
        final int thatSize = configSize < queueSize ? configSize : queueSize;
        for (int i = 0; i < thatSize; i++) {
            //排空时候，结束
            if (configList.isEmpty()) {
                // Skipped entries are removed inside loadPosition, so the list can run dry before
                // thatSize iterations.
                break;
            }
            // The head is always taken because loadPosition removes each entry it handles. A
            // cached or in-flight entry is removed, and loadFirst recurses to the next, so each
            // iteration starts at most one load. For example, with [A cached, B, C] and size 3,
            // the first pass drops A and starts B, the second starts C, and the third breaks.
            PreLoadBean.AdConfigBean adConfigBean = configList.get(0);//取出一个 使用前自动删除
            loadPosition(configList, adConfigBean, isStrict);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }//End applyPreLoadBean

    /**
     * 尝试启动记载项目.
     *
     * @param isStrict 是否执行严格模式
     */
    private void tryStartLoad(boolean isStrict) {
        // In strict mode the queue starts only once no placement load is tracked, which in
        // practice means the last finishing callback starts it. In non-strict mode this only logs,
        // so the queue must be started elsewhere, for example by loadNow. Strict mode with loads
        // still tracked also only logs.
        long startTime = System.currentTimeMillis();
        //严格模式下，没有正在加载的数据时，进行加载后续
        if (isStrict && loadedConfigs.isEmpty()) {
            startLoading();
        } else if (!isStrict) {
            //弱策略模式，进行标识说明
            AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            //强制策略模式，该项目不进行启动预记载
            AppLogger.warnBanner(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载项目占位数据.
     *
     * @param configList 数据列表
     * @param position   具体配置
     * @param isStrict   是否进行严格模式
     *                   <p>
     *                   该方法用于单个进行加载处理
     */
    private void loadPosition(final List<PreLoadBean.AdConfigBean> configList, final PreLoadBean.AdConfigBean position, final boolean isStrict) {
        // Handles one config entry. A placement already held in the record factory, or already in
        // flight, is dropped and the next entry is tried. Otherwise the placement is marked, its
        // loader is built and started, and the entry moves from the pending list into
        // loadedConfigs.
        long startTime = System.currentTimeMillis();
        final String adId = position.adPosId;
        final String vAdId = position.vAdPosId;
        // The tag prefers the virtual id when it is present. Both the cache check and the
        // in-flight dedup use the tag, while the loader itself is built with adId.
        final String tag = TextUtils.isEmpty(vAdId) ? adId : vAdId;//用于控制参数
        //判断缓存是否存在，
        if (AdSlotCache.getRecordFactory().containsLoader(tag)) {
            // The placement is already cached, so the entry is dropped and the next one is started
            // in its place, which keeps the number of concurrent loads unchanged.
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
            // remove goes by equals, so if the list holds duplicate entries, only the first is
            // dropped.
            configList.remove(position);
            //启动一个新的进行加载
            loadFirst(configList, isStrict);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            //结束
            return;
        }

        //判断是否正在进行 展示点加载动作
        if (isLoadingPosition(tag)) {
            // Another load for this tag is running, so the entry is dropped without starting a
            // second one.
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
            //移除当前配置
            configList.remove(position);
            loadFirst(configList, isStrict);
        } else {
            // The tag is marked before the loader is built, so a repeat of this tag later in the
            // list is skipped.
            addLoadingPosition(tag);
            //进行 广告位加载工作
            AdRequestController loader = new AdRequestController(AppBootstrap.getApplication(), new Label(adId), new ViewState2(), new AdListenerAdapter() {
                // Failure is handled the same way as success below, so a failed placement neither
                // stalls the list nor keeps the queue from starting.
                @Override
                public void onAdFailed(String errorCode) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(errorCode);
                    //加载失败，移除正在加载中的数据记录
                    removeLoadingPositionTimed(AdPreLoader.this, tag);
                    // The entry is untracked before tryStartLoad runs, so the strict-mode
                    // emptiness check counts this load as finished.
                    getLoadedConfigs(AdPreLoader.this).remove(position);
                    //当前广告位加载失败
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedConfigs(AdPreLoader.this).toString());
                    // Each finished load pulls at most one new entry from the shared list, so
                    // about queueSize loads run at a time until the list empties.
                    loadFirstTimed(AdPreLoader.this, configList, isStrict);
                    tryStartLoadTimed(AdPreLoader.this, isStrict);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587246L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    //加载成功，移除正在加载中的数据记录
                    removeLoadingPositionTimed(AdPreLoader.this, tag);
                    // The same ordering applies as in onAdFailed: clear the mark, untrack the
                    // entry, start the next entry, then check whether the queue may start.
                    getLoadedConfigs(AdPreLoader.this).remove(position);
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedConfigs(AdPreLoader.this).toString());

                    //启动下一项加载
                    loadFirstTimed(AdPreLoader.this, configList, isStrict);
                    //尝试启动加载动作
                    tryStartLoadTimed(AdPreLoader.this, isStrict);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587246L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });//End loader

            // A virtual id selects restartLoading; without one, resetState2 is used.
            if (!TextUtils.isEmpty(vAdId)) {
                loader.restartLoading();
            } else {
                loader.resetState2();
            }
            //移队列
            configList.remove(position);
            // The entry is tracked so that strict tryStartLoad waits for it; the matching callback
            // above removes it.
            loadedConfigs.add(position);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdId);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedConfigs.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }//End loadPosition

    /**
     * 进行下一个点加载.
     *
     * @param isStrict 是否使用严格策略
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> configList, boolean isStrict) {
        // An empty list does nothing, which ends the chain of callbacks pulling entries; otherwise
        // the head entry goes to loadPosition.
        long startTime = System.currentTimeMillis();
        if (!configList.isEmpty()) {
            loadPosition(configList, configList.get(0), isStrict);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加加载中标记广告位.
     *
     * @param code 标识
     */
    private void addLoadingPosition(String code) {
        // The set ignores a repeated add, and one remove clears the key, so two paths that mark
        // the same key share a single mark.
        long startTime = System.currentTimeMillis();
        //启动写入锁操作
        lock.writeLock().lock();
        try {
            loadingPositions.add(code);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除加载中的标记广告位.
     *
     * @param code 标识
     */
    private void removeLoadingPosition(String code) {
        // Removing a key that is not present changes nothing. The write lock makes this exclusive
        // with concurrent adds and checks.
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.remove(code);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 标识当前是否正在进行加载广告位数据.
     *
     * @param code 加载项任务标识
     * @return 是否正在加载中
     */
    private boolean isLoadingPosition(String code) {
        // The membership result is computed before the finally block releases the read lock.
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPositions.contains(code);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587248L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridges like this let the anonymous listeners reach the outer instance's private
     * members through AdPreLoader.this.
     */
    public static void removeLoadingPositionTimed(AdPreLoader preLoader, String code) {
        long startTime = System.currentTimeMillis();
        preLoader.removeLoadingPosition(code);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live flag, not a copy, so set(false) on it clears the instance's preloading
     * state.
     */
    public static AtomicBoolean getPreloadingFlag(AdPreLoader preLoader) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = preLoader.preloading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static void applyPreLoadBeanTimed(AdPreLoader preLoader, PreLoadBean configData, boolean isStrict) {
        long startTime = System.currentTimeMillis();
        preLoader.applyPreLoadBean(configData, isStrict);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The raw List parameter is passed to loadFirst unchecked; callers pass the config list
     * captured by loadPosition.
     */
    public static void loadFirstTimed(AdPreLoader preLoader, List configList, boolean isStrict) {
        long startTime = System.currentTimeMillis();
        preLoader.loadFirst(configList, isStrict);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void tryStartLoadTimed(AdPreLoader preLoader, boolean isStrict) {
        long startTime = System.currentTimeMillis();
        preLoader.tryStartLoad(isStrict);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live loadedConfigs list as a raw List, so removals through it change the
     * instance's tracking that tryStartLoad reads.
     */
    public static List getLoadedConfigs(AdPreLoader preLoader) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> list = preLoader.loadedConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587248L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}//End Class
