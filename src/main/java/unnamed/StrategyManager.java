/*
 * Loads ad strategy data through AdStrategyRequester and hands results to callers and to the
 * shared AdStrategyCache, exposed as one shared instance. requestStrategy's success sets loadState
 * to STATE_LOADING and its error sets STATE_FAILED only if still idle; both then flush callbacks
 * queued by whenReady onto the main thread. fetchFileStrategy and fetchJsonStrategy build a
 * Library from the volumes in the response plus further items the cache resolves asynchronously,
 * reporting only once the cache has answered. storeStrategy, loadStrategyAsync and fetchStrategy
 * delegate downloads to a CachedDownloader built on the same cache. pendingCallbacks also serves
 * as the lock for whenReady, removeCallback and flushPending.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略数据管理类
 * 用于获取、管理和维护SDK的广告策略配置
 */
public class StrategyManager {
    private static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ========== 状态常量 ==========

    public static final int STATE_IDLE = 0;
    /**
     * Set after a successful requestStrategy response; whenReady and flushPending report true only
     * for this state.
     */
    public static final int STATE_LOADING = 1;
    /**
     * Set only when an error arrives while still idle, so a later error never replaces an earlier
     * success.
     */
    public static final int STATE_FAILED = 2;

    public static final boolean LOG_ENABLED = false;

    // ========== 成员变量 ==========
    
    /**
     * 广告策略Api请求对象
     */
    private final AdStrategyRequester apiClient;
    
    /**
     * 待回调
     */
    private final List<AdCallback2<Boolean>> pendingCallbacks = new ArrayList<>();

    /**
     * 加载广告策略的状态
     */
    private int loadState = STATE_IDLE;
    
    /**
     * 广告策略数据，外部可以使用
     */
    private final AdStrategyCache dataStore;
    
    /**
     * 广告策略下载管理类
     */
    private final CachedDownloader remoteSource;

    /**
     * 静态内部类实现单例模式 - 线程安全的延迟初始化
     */
    public static final class SingletonHolder {
        // 外部类的实例
        private static final StrategyManager INSTANCE;
        
        static {
            // Built when the holder class is first initialised, i.e. on the first getInstance
            // call; the JVM runs this static block once.
            INSTANCE = new StrategyManager();
        }

        private SingletonHolder() {}

        public static StrategyManager getInstance() {
            long start = System.currentTimeMillis();
            StrategyManager instance = INSTANCE;
            long end = System.currentTimeMillis();
            long timeCost = end -start;
            if (timeCost > 1702444587066L){
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public StrategyManager() {
        Context context = AppBootstrap.getApplication();
        // 初始化各个组件
        this.apiClient = new AdStrategyRequester(context);
        // The cache is its own singleton, so this manager and any other user of
        // AdStrategyCache.getInstance() share the same data.
        this.dataStore = AdStrategyCache.getInstance();
        // Registers this manager with the cache as its listener.
        this.dataStore.setListener(this);
        // The downloader wraps the same cache, so downloaded strategies land in the store this
        // manager reads.
        this.remoteSource = new CachedDownloader(dataStore);
    }

    /**
     * 获取策略管理器实例
     */
    public static StrategyManager getInstance() {
        long start = System.currentTimeMillis();
        StrategyManager instance = SingletonHolder.getInstance();
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 请求广告策略
     * @param callback 结果回调
     */
    public void requestStrategy(BidCallback<Library> callback) {
        // Returns as soon as the request is issued; callback runs later from the requester's
        // success or error listener.
        long start = System.currentTimeMillis();
        // 调用Api客户端获取策略数据
        apiClient.requestStrategy(
            // 成功回调
            response -> handleStrategySuccess(callback, response),
            // 错误回调
            error -> handleStrategyError(callback, error)
        );
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理策略请求成功
     */
    private void handleStrategySuccess(BidCallback<Library> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long start = System.currentTimeMillis();
        // Set before the caller's callback runs, so a whenReady call made inside onSuccess sees a
        // loaded state and is answered at once instead of being queued; a success after an earlier
        // failure also moves the state from FAILED to LOADING.
        loadState = STATE_LOADING;
        // 转换响应数据并返回给调用者
        callback.onSuccess(AdStrategyConverter.fromResponse(response));
        // 检查是否有待处理的回调
        flushPending(true);
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理策略请求失败
     */
    private void handleStrategyError(BidCallback<Library> callback, VolleyError error) {
        long start = System.currentTimeMillis();
        // 通知调用者错误信息
        callback.onError(error.getMessage());
        // A success already recorded keeps the state at STATE_LOADING, so isLoaded and later
        // whenReady calls keep reporting success.
        if (loadState == STATE_IDLE) {
            loadState = STATE_FAILED;
        }
        // 检查是否有待处理的回调
        flushPending(false);
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取文件格式的策略
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public void fetchFileStrategy(ApiCallbacks.SuccessListener<Library> successListener,
                                    ApiCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Errors go straight to errorListener; loadState and pendingCallbacks are left untouched
        // on this path.
        apiClient.requestStrategyFile(
            response -> applyFileStrategy(successListener, response),
            errorListener
        );
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用文件格式的策略
     */
    private void applyFileStrategy(ApiCallbacks.SuccessListener<Library> successListener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        // 处理下载数据
        Library library = StrategyFileParser.parseResponse(response);
        // 返回策略数据元素结果
        ArrayList<Library.Volume> result = new ArrayList<>();
        ArrayList<Library.Volume> archive = library.getVolumes();
        result.addAll(archive);
        // Each parsed volume is cached before resolution starts, so the cache already holds them
        // when resolveStrategies runs.
        for (Library.Volume volume : archive) {
            // 缓存策略数据
            dataStore.cacheItem(volume);
        }

        dataStore.resolveStrategies(library.getArchive(), archive2 -> {
            long startInner = System.currentTimeMillis();
            result.addAll(archive2);
            library.setArchive(result);
            // successListener may be null; the cache is still filled in that case.
            if (successListener != null) {
                successListener.onSuccess(library);
            }
            long endInner = System.currentTimeMillis();
            long timeCostInner = endInner -startInner;
            if (timeCostInner > 1702444587067L){
                System.out.println(timeCostInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取JSON格式的策略
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public void fetchJsonStrategy(ApiCallbacks.SuccessListener<Library> successListener,
                                    ApiCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // 请求JSON格式的策略
        apiClient.postStrategyJson(
                response -> parseJsonStrategy(successListener, response),
                errorListener
        );
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析JSON格式的策略
     */
    private void parseJsonStrategy(ApiCallbacks.SuccessListener<Library> successListener, JSONObject response) {
        long start = System.currentTimeMillis();
        // 将JSON响应转换为结构化数据
        Library strategy = new Library();
        ArrayList<Library.Volume> result = new ArrayList<>();
        // The same list object is set now and filled later, so additions made inside the cache
        // callback appear in the strategy passed to the listener.
        strategy.setArchive(result);
        // 基础策略数据
        String volumes = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        List<Library.Volume> volumeList = JSON.parseArray(volumes, Library.Volume.class);
        result.addAll(volumeList);
        // 交由缓存解析其余策略数据
        JSONArray archiveArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Success is reported only from inside the cache callback, after resolved items are
        // appended to the base volumes.
        dataStore.resolveJsonItems(archiveArray, archive -> {
            long startInner = System.currentTimeMillis();
            // 回调通知结果
            result.addAll(archive);
            if (successListener != null) {
                successListener.onSuccess(strategy);
            }
            long endInner = System.currentTimeMillis();
            long timeCostInner = endInner -startInner;
            if (timeCostInner > 1702444587067L){
                System.out.println(timeCostInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 广告策略是否已结束加载（成功或失败）
     */
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        // True after success or failure alike; only STATE_IDLE counts as not loaded.
        boolean loaded = loadState != STATE_IDLE;
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * 在广告策略加载结束后回调，未结束时先加入待回调列表
     * @param callback 加载完成回调
     */
    public void whenReady(AdCallback2<Boolean> callback) {
        long start = System.currentTimeMillis();
        int state;
        // The state read and the enqueue happen under the same lock flushPending holds while it
        // drains and clears the list.
        synchronized (pendingCallbacks) {
            state = loadState;
            if (state == STATE_IDLE) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        }
        // Answered synchronously on the caller's thread, unlike queued callbacks, which are posted
        // to the main thread; STATE_FAILED yields false.
        if (state != STATE_IDLE) {
            callback.deliver(state == STATE_LOADING);
        }
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removeCallback(AdCallback2<Boolean> successListener) {
        long start = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // Has no effect if the callback was already flushed or never queued.
            pendingCallbacks.remove(successListener);
        }
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void flushPending(boolean isLoaded) {
        long start = System.currentTimeMillis();
        //通知所有待回调并清空
        synchronized (pendingCallbacks) {
            // Logs a warning only when at least one waiter is queued.
            if (pendingCallbacks.size() > 0){
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (AdCallback2<Boolean> callback : pendingCallbacks) {
                // Each delivery is posted separately to the main thread, so callbacks run after
                // the lock is released and may call whenReady or removeCallback without blocking.
                ThreadUtils2.postToMainThread(() -> {
                    long startInner = System.currentTimeMillis();
                    callback.deliver(isLoaded);
                    long endInner = System.currentTimeMillis();
                    long timeCostInner = endInner -startInner;
                    if (timeCostInner > 1702444587067L){
                        System.out.println(timeCostInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            // Cleared after all posts, so each queued callback is delivered once; later whenReady
            // calls are answered directly because the state is no longer idle.
            pendingCallbacks.clear();
        }
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeStrategy(String fileName, String fileDownUrl) {
        long start = System.currentTimeMillis();
        // Passes the name and URL to the downloader's prefetch; the caller gets no result back.
        remoteSource.prefetch(fileName, fileDownUrl);
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载策略数据
     */
    public void loadStrategyAsync(String strategyId, String strategyUrl, BidCallback<String> callback) {
        long start = System.currentTimeMillis();
        // The caller's callback receives the downloader's result directly; nothing is stored by
        // this manager.
        remoteSource.load(strategyId, strategyUrl, callback);
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载指定id的广告策略，成功后交由缓存保存
     */
    public void fetchStrategy(String strategyId, String strategyUrl) {
        long start = System.currentTimeMillis();
        // On success the cache is asked to downloadAndStore the same id and URL; errors are
        // dropped.
        remoteSource.load(strategyId, strategyUrl, new BidCallback() {
            // Not an interface override; only onSuccess calls it, after casting the result to
            // String.
            public void handleLoaded(String object) {
                long startInner = System.currentTimeMillis();
                getStore(StrategyManager.this).downloadAndStore(strategyId, strategyUrl);
                long endInner = System.currentTimeMillis();
                long timeCostInner = endInner -startInner;
                if (timeCostInner > 1702444587066L){
                    System.out.println(timeCostInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMessage) {
                long startInner = System.currentTimeMillis();
                long endInner = System.currentTimeMillis();
                long timeCostInner = endInner -startInner;
                if (timeCostInner > 1702444587066L){
                    System.out.println(timeCostInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startInner = System.currentTimeMillis();
                handleLoaded((String) o);
                long endInner = System.currentTimeMillis();
                long timeCostInner = endInner -startInner;
                if (timeCostInner > 1702444587066L){
                    System.out.println(timeCostInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the anonymous callback in fetchStrategy uses to reach this manager's cache.
     */
    public static AdStrategyCache getStore(StrategyManager strategyManager) {
        long start = System.currentTimeMillis();
        AdStrategyCache cache = strategyManager.dataStore;
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587067L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }
}
