/*
 * Keeps the reporting state of one ad position in a single ResponseStatus object and hands it to
 * StatReporter at session start, on request status and on final priority. Setup calls (bindConfig,
 * setupAutoStrategy or setupManualStrategy, setExpireTime) fill the descriptive fields.
 * recordRequest goes through ensureLoaded and reloadPosition into fillFromRequest, which can first
 * start a session through dispatchLoad and onCacheHit, then measures elapsed time, walks the
 * loader chain and reports. onAdLoaded and onFallback record the outcome and pass through
 * processResult into saveAdChain. Two atomic flags, loaded and loading, decide when a new path key
 * is generated and when a request is reloaded; processResult clears both when it saves, and reset
 * clears the per-request fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only loaded and loading are atomic; startTime and the fields inside state are plain fields
 * written directly by the methods below.
 */
public class PositionController {
    /**
     * Tag passed to every AppLogger call in this class, including the local tag variables in
     * walkChain and getChainPrice.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int MODE_NONE = 0;
    public static final int MODE_FORCE = 1;

    /**
     * Written into the state's message both here and again in bindConfig, and printed in the
     * logStartTime log line.
     */
    private final String positionId;
    /**
     * The one status record that every method mutates; getState returns this same instance, and
     * StatReporter receives it in reportSession, reportStatus and reportPriority.
     */
    private final ResponseStatus state;
    /**
     * True once markInitialized has assigned a path key; fillFromRequest uses compareAndSet so
     * that only one caller generates a key, and processResult clears it after saving.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by fillFromRequest once it passes its path and request id checks; when both flags are
     * true, ensureLoaded skips the reload.
     */
    private final AtomicBoolean loading;

    /**
     * Uptime in milliseconds of the first recordRequest since construction or reset; null means no
     * request has been recorded yet, and logStartTime then falls back to the current uptime.
     */
    private Long startTime;

    public PositionController(String positionId) {
        this.positionId = positionId;
        state = new ResponseStatus();
        // 填 message 字段
        state.setMessage(positionId);
        loaded = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
    }

    /**
     * Reloads unless both flags are already set. When loaded is false it first generates a new
     * path key through markInitialized, and in either case it then calls reloadPosition. Example:
     * loaded true and loading false takes the else branch, which logs and reloads without a new
     * key.
     */
    private void ensureLoaded(AdRequestController request) {
        long before = System.currentTimeMillis();
        //判断广告位配置信息是否加载
        boolean isLoaded = loaded.get();
        boolean isLoading = loading.get();
        if (!isLoaded || !isLoading) {
            if (!isLoaded) {
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markInitialized();
            } else {
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reloadPosition(request);
        }
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        // The elapsed time is printed only when it exceeds this fixed constant; the same check
        // closes every method except the constructor.
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the node with its fallback only for an AdLoadManager2 of priority 0; any other node
     * is returned as it is. The node must be non-null, which both callers check first, and a null
     * fallback makes them return -2.
     */
    private AdLoaderNode unwrapAd(AdLoaderNode node) {
        // 记录开始时间
        long before = System.currentTimeMillis();
        if (node.getPriority() == 0 && node instanceof AdLoadManager2) {
            node = ((AdLoadManager2) node).getFallback();
        }
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Stores a fresh unique id as the state's path, which getCurrentKey returns and which
     * onAdLoaded, onFallback and fillFromRequest require to be non-null, then sets loaded so that
     * later calls keep this key.
     */
    private void markInitialized() {
        // 记录开始时间
        long before = System.currentTimeMillis();
        // 更新 path
        String uniqueKey = IdGenerator.createUniqueId();
        state.setPath(uniqueKey);
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getPath());
        loaded.set(true);
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when AppBootstrap has a config and reports ready. It then marks that config ready,
     * and for action 1 (from fillFromRequest), when no path exists yet, it starts a session
     * through onCacheHit. Action 0 (from onLoadFailed) only marks the config, so the key is
     * ignored.
     */
    private void dispatchLoad(int action, String key) {
        // 记录开始时间
        long before = System.currentTimeMillis();
        AdSourceConfig priceBean = AppBootstrap.getConfig();
        if (priceBean != null && AppBootstrap.isReady()) {
            priceBean.markReady(true);
            if (action == 1 && TextUtils.isEmpty(state.getPath())) {
                onCacheHit(key);
            }
        }

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader context gives a null key, which onCacheHit skips because it stores only a
     * non-empty reason.
     */
    private String resolveKey(ViewState2 adLoader) {
        long before = System.currentTimeMillis();
        String key = null;
        if (adLoader != null) {
            key = adLoader.getTitle();
        }
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Finishes a load outcome. It stores walkChain's result as total, then either clears both
     * flags and reports the priority through saveAdChain, or skips the save. The save is skipped
     * only when the status is 500, the content type is non-empty and its entry is not enabled;
     * that entry is then made visible instead.
     */
    private void processResult(AdRequestController adManager) {
        long before = System.currentTimeMillis();
        // 记录是否需要执行保存操作
        boolean doSave = true;
        // 状态码为 500 时检查当前模板
        boolean contentTypeMatch = state.getStatusCode() == 500;
        if (contentTypeMatch) {
            // 当前模板
            String currentContentType = state.getContentType();

            if (!TextUtils.isEmpty(currentContentType)) {
                ConfigRecord bean = adManager.getOrCreateEntry(currentContentType);
                if (!bean.isEnabled()) {
                    bean.setVisible(true);
                    // 不保存缓存
                    doSave = false;
                }
            }
        }

        // total is written whether or not the save below happens.
        int priceTopSource = walkChain(adManager.getSettings());
        // state 赋值
        state.setTotal(priceTopSource);

        // Clearing both flags here makes the next ensureLoaded generate a new path key and reload
        // the position.
        if (doSave) {
            loading.set(false);
            loaded.set(false);
            saveAdChain(adManager.getSettings());
        } else {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and delegates to fillFromRequest; ensureLoaded is its only caller here.
     */
    private void reloadPosition(AdRequestController request) {
        // 记录开始时间
        long before = System.currentTimeMillis();
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fillFromRequest(request);
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader chain from the settings root and returns a code: -1 for a null root, -2
     * when unwrapping yields null, 0 when an empty node is met under a dirty root or in a
     * BaseBannerAd, and for a cascading node either its own priority or that of its first valid
     * loader. Stopping at a cached node, at a non-cascading tail or past a loading tail gives -2.
     */
    private int walkChain(AdLoaderNode adFactory) {
        // 记录开始时间
        long before = System.currentTimeMillis();

        String tag = LOG_TAG;
        AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 链表走完时返回的值
        int fallback = -1;

        if (adFactory == null) {
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // 如果是广告对象组合，则读取传输来的广告对象
        AdLoaderNode adCache = adFactory;
        adCache = unwrapAd(adCache);

        if (adCache == null) {
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        // Default result, kept when the walk stops at a cached node or at the last node of a
        // non-cascading, non-loading branch.
        int result = -2;

        AdLoaderNode adChain = adCache;
        while (true) {
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPriority());

            boolean cacheValid = adChain.isFromCache();
            boolean requestValid = adChain.getLoadEnabled();

            // The order of checks matters: a cached node stops the walk before its load flag or
            // cascade state is read.
            if (cacheValid) {
                AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPriority());
                break;
            } else if (requestValid) {
                if (adChain.getNext() == null) {
                    AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                adChain = adChain.getNext(); // 继续下一个节点
            } else {
                boolean needCascade = !adChain.hasNoCycle();
                // The dirty check reads the root adFactory, while the BaseBannerAd check reads the
                // current node.
                if (adChain.isEmpty() && (adFactory.isDirty() || adChain instanceof BaseBannerAd)) {
                    result = 0;
                    AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                // 如果级联策略存在
                else if (needCascade) {
                    // A clean cascading node reports its own priority; a dirty one reports its
                    // first valid loader's priority, or keeps -2 when there is none. Example: a
                    // dirty node whose first valid loader has priority 3 returns 3.
                    if (!adChain.isDirty()) {
                        // 设置优先级
                        result = adChain.getPriority();
                        AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    } else {
                        // 获取一个有效的广告
                        AdLoader ad = adChain.findFirstValid();
                        if (ad != null) {
                            result = ad.getPriority();
                        }
                        AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                } else {
                    AdLoaderNode next = adChain.getNext();
                    if (next == null) {
                        AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    } else {
                        // 继续下一个节点
                        adChain = next;
                    }
                }
            }
            // Only the load-enabled branch sets adChain to null, and it has already set fallback
            // to -2, so this exit returns -2.
            if (adChain == null) {
                result = fallback;
                break;
            }
        }
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores getChainPrice's result as the state's priority and reports the whole state with
     * reportPriority. processResult calls it after a saved outcome, and storeChain calls it
     * directly.
     */
    private void saveAdChain(AdLoaderNode adFactory) {
        long before = System.currentTimeMillis();
        int priceTopSource = getChainPrice(adFactory);
        state.setPriority(priceTopSource);
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatReporter.reportPriority(this.state);

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the auto strategy with lineNumber 1 (manual uses 0, and reset uses 2). It copies the
     * strategy id and type into label and retry limit, then sets attempts to 1 when the config
     * list is non-empty and to 2 when it is null or empty. adConfitBean must be non-null.
     */
    public void setupAutoStrategy(PositionConfigBean adConfitBean) {
        long before = System.currentTimeMillis();
        ResponseStatus jsonBean = this.state;
        jsonBean.setLineNumber(1);


        jsonBean.setLabel(adConfitBean.getAutoStrategyId());//自动下沉策略id
        jsonBean.setRetryLimit(adConfitBean.getAutoStrategyType());//自动下沉策略类型
        //判断广告位配置信息是否加载
        boolean adPositionIsLoaded = adConfitBean.getAdConfig() != null && adConfitBean.getAdConfig().size() > 0;
        if (adPositionIsLoaded) {
            markPreloaded();
        } else {
            markFailedState();
        }
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the value into the state's createdAt, which reset sets back to 0.
     */
    public void setExpireTime(long expireTime) {
        long before = System.currentTimeMillis();
        state.setCreatedAt(expireTime);
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a chain the caller already holds; unlike processResult, it leaves both flags and
     * total untouched.
     */
    public void storeChain(AdLoaderNode adFactory) {
        long before = System.currentTimeMillis();
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveAdChain(adFactory);
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as setupAutoStrategy except that lineNumber is 0; it also reads the auto strategy id
     * and type into label and retry limit.
     */
    public void setupManualStrategy(PositionConfigBean adConfitBean) {
        long before = System.currentTimeMillis();
        ResponseStatus jsonBean = this.state;
        jsonBean.setLineNumber(0);

        jsonBean.setLabel(adConfitBean.getAutoStrategyId());//自动下沉策略id
        jsonBean.setRetryLimit(adConfitBean.getAutoStrategyType());//自动下沉策略类型
        //判断广告位配置信息是否加载
        boolean adPositionIsLoaded = adConfitBean.getAdConfig() != null && adConfitBean.getAdConfig().size() > 0;
        if (adPositionIsLoaded) {
            markPreloaded();
        } else {
            markFailedState();
        }
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 记录请求开始时间
     */
    public void recordRequest(AdRequestController adManager, String id, String vLoadContext) {
        long before = System.currentTimeMillis();
        // When preload is off in the bootstrap config, nothing is recorded and ensureLoaded is not
        // called either.
        if (!AppBootstrap.getConfig().isPreload()) {
            // 记录执行时间
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587301L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 确认已经加载广告位信息
        ensureLoaded(adManager);

        // 如果开始时间为空
        if (startTime == null) {
            // Only the first call after construction or reset stores the start; later calls log
            // the current uptime next to the stored start.
            startTime = SystemClock.uptimeMillis();
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + vLoadContext + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        } else {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + vLoadContext + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes action 0 to dispatchLoad, which may mark the bootstrap config ready but never starts
     * a session, so the tag has no further effect.
     */
    public void onLoadFailed(String tag) {
        long before = System.currentTimeMillis();

        dispatchLoad(0, tag);
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a load outcome with success false. A page code of 701 returns at once without
     * touching the state; with no path key or with preload off, it only logs. Otherwise it fills
     * score, ratio, status and title and hands off to processResult.
     */
    public void onAdLoaded(AdRequestController adManager, AdLoader adCache, PageInfo jsonBean) {
        long before = System.currentTimeMillis();

        if (jsonBean != null && jsonBean.getPages() == 701) {
            // 记录执行时间
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (state.getPath() == null || !AppBootstrap.getConfig().isPreload()) {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 更新优先级信息
            if (adCache != null) {
                // Score and ratio come from the loader's statistics; a null loader leaves the
                // earlier values, which reset sets to 0.
                state.setScore(adCache.getStatistics().getWeight2());
                state.setRatio(adCache.getStatistics().getScaleFactor());
            }
            state.setSuccess(false);
            if (jsonBean != null) {
                state.classifyStatus(jsonBean.getPages());
                state.setTitle(jsonBean.getTitle());
            }
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            processResult(adManager);
        }

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a non-empty resolved key into the label, replacing the strategy id the setup methods
     * put there. A null entry or an empty key leaves the label unchanged. The condition amounts to
     * writing whenever the key is non-empty, since an equal label needs no write.
     */
    public void applyPriceBean(SettingsResolver.ResolvedEntry syncBean) {
        // 记录开始时间
        long before = System.currentTimeMillis();
        String key = null;
        if (syncBean != null) {
            key = syncBean.key;
        }
        if (TextUtils.isEmpty(key)) {
            // 记录执行时间
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String label = state.getLabel();
        // 更新 label
        if (TextUtils.isEmpty(label) || !key.equals(label)) {
            state.setLabel(key);
        }
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the descriptive fields of the position config and the given content type into the
     * state. processResult later looks up an entry by that content type when the status is 500.
     * adPositionBean must be non-null.
     */
    public void bindConfig(PositionConfigBean adPositionBean, String jsonBeans) {
        //记录开始时间
        long before = System.currentTimeMillis();
        ResponseStatus jsonBean = this.state;

        //记录广告位
        jsonBean.setMessage(positionId);
        //广告位名称
        jsonBean.setSummary(adPositionBean.getAdPosName());
        //广告位类型
        jsonBean.setLevel(adPositionBean.getAdPositionType());
        //广告位类型名称
        jsonBean.setHost(adPositionBean.getAdPositionTypeName());
        //虚拟广告位id
        jsonBean.setVAdPosId(adPositionBean.getVAdPosId());
        //关联的虚拟广告位名称
        jsonBean.setUrl(adPositionBean.getVadPosName());
        //变现策略id
        jsonBean.setEndpoint(adPositionBean.getStgId());
        //变现策略名称
        jsonBean.setDescription(adPositionBean.getStgName());
        //定向人群id
        jsonBean.setBody(adPositionBean.getCrowdId());
        //记录广告版型
        jsonBean.setContentType(jsonBeans);
        //记录级联深度
        PositionConfigBean.PositionConfigItem config = adPositionBean.getAdConfig() != null && adPositionBean.getAdConfig().size() > 0 ? adPositionBean.getAdConfig().get(adPositionBean.getAdConfig().size() - 1) : null;
        // A null or empty config list gives depth 0. Example: items with priorityS 1, 2 and 5 give
        // depth 5.
        jsonBean.setDepth(config == null ? 0 : config.getPriorityS()); //取最后一条配置的 priorityS

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of onAdLoaded: it sets success true, category 0, status 200 and an empty
     * title. Because of the 200, processResult never takes its 500 branch here and always saves.
     */
    public void onFallback(AdRequestController adManager, AdLoader adCache) {
        // 记录开始时间
        long before = System.currentTimeMillis();
        if (state.getPath() == null || !AppBootstrap.getConfig().isPreload()) {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 更新优先级信息
            if (adCache != null) {
                state.setScore(adCache.getStatistics().getWeight2());
                state.setRatio(adCache.getStatistics().getScaleFactor());
            }
            state.setSuccess(true);
            state.setCategory(0);
            // 设置 code = 200
            state.setStatusCode(200);
            state.setTitle("");
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            processResult(adManager);
        }

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告链的优先级
     *
     * @param adFactory 广告对象组成
     * @return 优先级
     */
    public int getChainPrice(AdLoaderNode adFactory) {
        // 记录开始时间
        long before = System.currentTimeMillis();
        String tag = LOG_TAG;
        AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adFactory == null) {
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderNode adCache = adFactory;
        adCache = unwrapAd(adCache);

        if (adCache == null) {
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        } else if (adCache instanceof CascadeAdLoader) {
            // 如果是级联广告 ，那么直接取-1
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int priority = -1;
        AdLoaderNode adChain = adCache;
        do {
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPriority());

            // Expiry is checked before the ready-tail test, so an expired last node still returns
            // its own priority.
            if (adChain.isExpired()) {
                priority = adChain.getPriority();
                AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                break;
            } else if (adChain.getNext() == null && adChain.isReady()) {
                AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long execTime = System.currentTimeMillis() - before;
                if (execTime > 1702444587302L) {
                    System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                boolean cacheValid = adChain.isFromCache();
                if (cacheValid) {
                    priority = adChain.getPriority();
                    AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                    break;
                }
                // 进入下一个环节
                adChain = adChain.getNext();
            }
        } while (adChain != null);

        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Returns the stored request start, or the current uptime before any recordRequest since
     * reset. That fallback is not stored, so repeated calls before recordRequest return different
     * values.
     */
    public long logStartTime(String tag) {
        long before = System.currentTimeMillis();
        long time = 0L;
        if (startTime != null) {
            time = startTime;
        } else {
            time = SystemClock.uptimeMillis();
        }
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Builds and reports the request status. After letting dispatchLoad start a session if needed,
     * it returns early when there is still no path key or the settings have no request id.
     * Otherwise it sets loading, stamps the end time, fills the pricing fields, sets port either
     * to -2 when the callback bridge is ready or from walkChain, and reports with reportStatus.
     */
    public void fillFromRequest(AdRequestController adManager) {
        //记录开始时间
        long before = System.currentTimeMillis();
        AdLoader adCache = adManager.getAvailableLoader();
        ViewState2 vLoadContext = adManager.getAdStats();
        // Stays empty when settings are absent, which triggers the early return below.
        String stg_id = "";
        if (adManager.getSettings() != null) {
            stg_id = adManager.getSettings().getRequestId();
        }

        // 取加载上下文的 key
        String key = resolveKey(vLoadContext);
        // Must run before the path check, because for action 1 it can call onCacheHit, which
        // creates the path key that the check requires.
        dispatchLoad(1, key);

        if (state.getPath() == null) {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //记录结束时间
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (TextUtils.isEmpty(stg_id)) {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //记录结束时间
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading.set(true);

        long now = SystemClock.uptimeMillis();
        state.setEndTime(now);
        // expiresAt keeps the first end time of the cycle; reset sets it back to null so that the
        // next request stamps it again.
        if (state.getExpiresAt() == null) {
            state.setExpiresAt(now);
        }
        // 记录日志
        long delta = state.getEndTime() - state.getStartTime();
        long waitTime = state.getRemainingTime();
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delta + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitTime);
        // The owner of the entry for this request id is checked for null before use below.
        AdPositionConfig priceBean = adManager.getOrCreateEntry(stg_id).getOwner();

        // Pricing fields come from the owner only when it has a non-empty description. Otherwise
        // attempts 1 (from markPreloaded) resets threshold to -1 and clears cache tag and token,
        // and any other attempts value only sets threshold to 0.
        if (priceBean != null && !TextUtils.isEmpty(priceBean.getDescription3())) {
            state.setScore(priceBean.getWeight2());
            state.setRatio(priceBean.getScaleFactor());
            state.setThreshold(priceBean.getRatio2());
            state.setCacheTag(priceBean.getDescription3());
            state.setToken(priceBean.getServerName());
        } else if (state.getAttempts() == 1) {
            state.setThreshold(-1);
            state.setCacheTag("");
            state.setToken("");
        } else {
            state.setThreshold(0);
        }

        state.setRetryable(false);

        // When the bridge is ready, attempts becomes 4 with retryable true if a loader is already
        // available, or 3 if not, and port is -2. Only the other path runs walkChain, and that
        // path logs how long the walk took.
        AdRequestController.CallbackBridge awardAd = new AdRequestController.CallbackBridge(adManager);
        if (awardAd.isReady()) {
            if (adCache != null) {
                state.setRetryable(true);
                state.setAttempts(4);
            } else {
                state.setAttempts(3);
            }
            state.setPort(-2);
        } else {
            long time = System.currentTimeMillis();
            int port = walkChain(adManager.getSettings());
            state.setPort(port);
            long execTime_chain = System.currentTimeMillis() - time;

            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getPort() + StringDecoder.decode(new byte[]{}, new byte[]{}) + execTime_chain + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // flagged keeps the retryable value from the first report after reset, which sets it back
        // to null.
        if (state.getFlagged() == null) {
            state.setFlagged(state.isRetryable());
        }

        // 只允许初始化一次
        if (loaded.compareAndSet(false, true)) {
            // 首次加载
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markInitialized();
        }

        // 记录日志
        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatReporter.reportStatus(this.state);

        //记录结束时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the per-request fields and sets lineNumber to 2. It leaves loaded, loading, the path
     * key, the label and the fields from bindConfig as they are.
     */
    public void reset() {
        // 记录开始时间
        long before = System.currentTimeMillis();
        // 重置对应数据
        state.setCreatedAt(0L);
        startTime = null;

        state.setLineNumber(2);
        state.setFlagged(null);

        state.setExpiresAt(null);

        state.setTotal(-1);

        state.setScore(0);
        state.setRatio(0);
        state.setThreshold(-1);
        state.setToken("");
        state.setCacheTag("");
        // attempts 0 matches none of the values 1 to 4 assigned elsewhere, so fillFromRequest's
        // attempts 1 branch does not apply again until a setup method runs.
        state.setAttempts(0);

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * attempts 1 is the value fillFromRequest tests before resetting threshold, cache tag and
     * token.
     */
    public void markPreloaded() {
        long before = System.currentTimeMillis();
        state.setAttempts(1);
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录原因并标注开始时间，随后上报
     *
     * @param vLoadContext 原因
     */
    public void onCacheHit(String vLoadContext) {
        long before = System.currentTimeMillis();

        if (!TextUtils.isEmpty(vLoadContext)) {
            state.setReason(vLoadContext);
        }
        if (!AppBootstrap.getConfig().isPreload()) {
            AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 记录执行时间
            long execTime = System.currentTimeMillis() - before;
            if (execTime > 1702444587302L) {
                System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long now = SystemClock.uptimeMillis();
        state.setStartTime(now);

        AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markInitialized();
        StatReporter.reportSession(state);

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * attempts 2 is set by the setup methods when the position config list is null or empty.
     */
    public void markFailedState() {
        long before = System.currentTimeMillis();
        state.setAttempts(2);

        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存key
     */
    public String getCurrentKey() {
        long before = System.currentTimeMillis();
        String message = state.getPath();
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * 获取当前的状态
     */
    public ResponseStatus getState() {
        long before = System.currentTimeMillis();
        ResponseStatus message = this.state;
        // 记录执行时间
        long execTime = System.currentTimeMillis() - before;
        if (execTime > 1702444587302L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }
}
