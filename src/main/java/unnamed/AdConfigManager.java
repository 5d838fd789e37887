/*
 * Keeps one process-wide manager that fetches an ad config and an ad record from the server
 * through ApiClient. It caches each in a field and saves it as JSON in an MMKV store, under a key
 * built from the device unique id. Ad loads run through loadAd. It answers from the cached record
 * when one exists; otherwise it queues the callback and lets only the first caller start a
 * request. The response handlers then complete and clear every queued callback. getAdInfo and
 * getConfig refill the fields from storage without network access, and the class also relays
 * WeChat and Alipay login and stores the user account.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 动态广告配置和广告数据管理器
 * <p>
 * 封装了获取广告配置和广告内容的逻辑，管理广告内容的加载、缓存和回调。
 * 采用单例模式，确保全局唯一的广告配置和数据实例。
 */
public class AdConfigManager {
    private final IPushService pushService;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object; reset
     * clears it so the next getInstance builds a fresh manager.
     */
    private static volatile AdConfigManager instance;
    /**
     * Null until saveConfig stores a config or getConfig restores one from MMKV.
     */
    private AdConfig cachedConfig;
    /**
     * Once non-null, doLoadAd answers from it and issues no request, so a new fetch can only
     * happen while it is null.
     */
    private AdInfo cachedAdInfo;

    // 广告加载相关状态
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Callbacks waiting on the one in-flight ad request; doLoadAd adds to it, and each outcome
     * path (handleAdResponse, failAll, dispatchError) notifies every entry and then clears it, so
     * each callback fires once.
     */
    private final List<BidCallback<AdInfo>> callbacks = new ArrayList<>();

    /**
     * 私有构造方法，防止外部实例化
     */
    private AdConfigManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    public void onConfigLoaded(final String result) {
    }

    /**
     * 触发异常情况
     *
     * @param e 请求错误
     */
    private void dispatchError(VolleyError e) {
        // 标志广告加载结束处理
        loading.set(false);

        // 触发错误回调
        for (BidCallback<AdInfo> cb : callbacks) {
            if (cb != null) {
                // Each waiter gets the Volley error message; loading was cleared before this loop,
                // so a later loadAd starts a new request rather than joining a finished one.
                cb.onError(e.getMessage());
            }
        }

        // 清空回调
        callbacks.clear();
    }

    /**
     * 获取广告错误回调
     *
     * @param e 请求错误
     */
    private void postError(VolleyError e) {
        // Hands the error to MainThreadExecutor, matching postSuccess, so both outcomes reach the
        // callback list through posted tasks.
        MainThreadExecutor.post(() -> dispatchError(e));
    }

    /**
     * 存储广告信息
     *
     * @param identity 标识
     * @param adInfo   广告信息
     */
    private void saveAdInfo(String identity, AdInfo adInfo) {
        // Set before storing, so doLoadAd serves this record from now on without a request.
        cachedAdInfo = adInfo;
        SensorsReporter2.setUserProfileOnce(adInfo.userAccount);

        final MMKV kv = StorageProvider.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = com.alibaba.fastjson.JSON.toJSON(adInfo).toString();
        // getAdInfo reads the record under the device key
        String hashKey = DeviceInfo3.getUniqueId(AppContext.getContext());
        // The key suffix is HashUtil.hash of the device id; this is the first form getAdInfo
        // tries.
        String key = HashUtil.hash(hashKey);
        kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, json);
    }

    /**
     * 重置单例
     */
    public static synchronized void reset() {
        // Drops only the static reference; a manager already held by a caller keeps its caches and
        // queued callbacks.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 获取单例实例
     *
     * @return AdConfigManager实例
     */
    public static AdConfigManager getInstance() {
        // The unlocked check skips locking once the manager exists; the second check inside the
        // lock stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取配置成功
     *
     * @param callback 回调
     * @param json     结果
     */
    private void handleConfigResponse(BidCallback<AdConfig> callback, JSONObject json) {
        // A missing field gives an empty string, which fastjson parses to null and sends to the
        // error branch below.
        final String dataElement = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdConfig config = JSON.parseObject(dataElement, AdConfig.class);

        // 服务器没有返回数据
        if (config == null) {
            if (callback != null) {
                MainThreadExecutor.post(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // The config is cached and saved before onSuccess is posted, so getConfig called inside
        // onSuccess already returns it.
        saveConfig(config);
        if (callback != null) {
            MainThreadExecutor.post(() -> callback.onSuccess(config));
        }
    }

    /**
     * 通知所有等待中的回调加载失败
     */
    private void failAll() {
        // 标志广告加载结束处理
        loading.set(false);

        // 触发错误回调
        for (BidCallback<AdInfo> cb : callbacks) {
            if (cb != null) {
                // Every waiter gets the same fixed message, and loading is reset above, so the
                // next loadAd retries.
                cb.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 清空回调
        callbacks.clear();
    }

    /**
     * 广告获取收到响应
     *
     * @param json 结果
     */
    private void handleAdResponse(JSONObject json) {
        final String dataElement = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // As with the config, an absent payload field parses to null and lands in failAll.
        final AdInfo info = JSON.parseObject(dataElement, AdInfo.class);

        // 服务器没有返回数据
        if (info == null) {
            failAll();
            return;
        }

        // 缓存广告信息
        saveAdInfo(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), info);

        // 标志广告加载结束处理
        loading.set(false);

        // 触发成功回调
        for (BidCallback<AdInfo> cb : callbacks) {
            if (cb != null) {
                cb.onSuccess(info);
            }
        }

        // 清空回调
        callbacks.clear();
    }

    /**
     * 更新账号资产等一系列
     */
    private void refreshAccountState() {
        SensorsReporter2.noOp();

        ComponentManager.Companion.getInstance().getAssetService().refresh();
    }

    /**
     * 保存所有配置
     *
     * @param config 配置
     */
    private void saveConfig(AdConfig config) {
        cachedConfig = config;
        final MMKV kv = StorageProvider.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = com.alibaba.fastjson.JSON.toJSON(cachedConfig).toString();
        String hashKey = DeviceInfo3.getUniqueId(AppContext.getContext());
        // Unlike saveAdInfo, the suffix here is String.hashCode of the device id; for an id "ab"
        // that is 97*31+98 = 3105, and a negative hash keeps its minus sign. getConfig reads the
        // same form.
        int key = hashKey.hashCode();
        kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, json);
    }

    /**
     * 加载广告
     *
     * @param callback 回调
     */
    private void doLoadAd(BidCallback<AdInfo> callback) {
        // 已有缓存则直接回调
        if (cachedAdInfo != null) {
            // This answer is synchronous within the current task and leaves loading and the queue
            // untouched.
            if (callback != null) callback.onSuccess(cachedAdInfo);
            return;
        }

        // 加入回调队列
        if (callback != null) callbacks.add(callback);

        // 只允许第一次触发请求
        if (!loading.compareAndSet(false, true)) return;

        // 需要从服务器拉取
        try {
            // Only the caller that flipped loading from false to true gets here; later callers
            // wait in the queue until this request finishes.
            ApiClient.getInstance().postWithUserInfo(object -> postSuccess(object), e1 -> postError(e1));
        } catch (Exception e) {
            // If sending the request throws, failing the queue resets loading; otherwise loading
            // would stay true and every later loadAd would only queue.
            MainThreadExecutor.post(() -> failAll());
        }
    }

    /**
     * 获取广告成功
     *
     * @param json 结果
     */
    private void postSuccess(JSONObject json) {
        MainThreadExecutor.post(() -> handleAdResponse(json));
    }

    /**
     * Starts WeChat login through LoginManager and relays result, cancel and error to the caller
     * unchanged.
     */
    public void showAd(Context activity, final ResultCallback callback) {
        LoginManager.getInstance().loginWithWeChat(activity, new ResultCallback() {
            @Override
            public void onResult(CallbackResult result) {
                callback.onResult(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 存储用户信息
     *
     * @param userAccount 用户参数
     */
    public void setUserAccount(String userAccount) {
        // Null is ignored; an empty string skips tracking but is still written below.
        if (userAccount == null) return;
        String lastUserID = ComponentManager.Companion.getInstance().getUserService().getUserId();
        // The tracking event fires only when the account differs from the user service's current
        // id; any exception while building or sending it is printed and does not stop the write.
        if (!TextUtils.isEmpty(userAccount) && !userAccount.equals(lastUserID)) {
            try {
                JSONObject setObj = new JSONObject();
                setObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAccount);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), setObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final SpStore store = SpStore.openCache(AppContext.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userAccount);
        store.commit2();
    }

    /**
     * 支付宝授权登录
     */
    public void loginWithAlipay(Context activity, final AlipayAuthCallback callback) {
        // Relays success, cancel and error from the LoginManager Alipay flow to the caller
        // unchanged.
        LoginManager.getInstance().loginWithAlipay(activity, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 获取动态广告配置
     */
    public void fetchConfig(BidCallback<AdConfig> callback) {
        try {
            // No de-duplication as in loadAd: each call sends its own request, and both outcomes
            // reach the callback through MainThreadExecutor.
            ApiClient.getInstance().postSigned(object -> handleConfigResponse(callback, object), e1 -> {
                if (callback != null) MainThreadExecutor.post(() -> callback.onError(e1.getMessage()));
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous failure calls onError directly on the calling thread instead of
            // posting it.
            if (callback != null) callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的广告数据，不会触发网络拉取
     */
    public AdInfo getAdInfo() {
        // Storage is read only while the field is null; a successful read is kept, so later calls
        // skip MMKV.
        if (cachedAdInfo == null) {
            final String key = DeviceInfo3.getUniqueId(AppContext.getContext());
            final MMKV mmkv = StorageProvider.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 先尝试md5获取
            cachedAdInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtil.hash(key), null), AdInfo.class);
            // A missing key makes getString return null and fastjson parse that to null, which
            // leads to the hashCode-form key that saveConfig uses.
            if (cachedAdInfo == null) {
                // 再尝试hashCode作为键
                cachedAdInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null), AdInfo.class);
            }
        }
        return cachedAdInfo;
    }

    /**
     * 从缓存或服务端获取广告数据
     */
    public void loadAd(final BidCallback<AdInfo> callback) {
        // 切回到主线程执行
        MainThreadExecutor.postIfNeeded(() -> doLoadAd(callback), false);
    }

    /**
     * 获取动态配置
     */
    public AdConfig getConfig() {
        if (cachedConfig == null) {
            final String key = DeviceInfo3.getUniqueId(AppContext.getContext());
            final MMKV mmkv = StorageProvider.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reads only the hashCode-form key, the one saveConfig writes.
            cachedConfig = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null), AdConfig.class);
        }
        return cachedConfig;
    }

    /**
     * 读取设置中的配置，为空时延迟 2 秒再读取一次
     */
    public void initConfig() {
        // Any exception while opening or reading the settings is printed and swallowed, so
        // onConfigLoaded may not be called.
        try {
            final SpStore settings = SpStore.openSettings(AppContext.getApplication());
            String configStr = settings.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // An empty or missing value schedules one re-read after 2000 ms, which passes whatever
            // it finds, null included, to onConfigLoaded without another check.
            if (TextUtils.isEmpty(configStr)) {
                MainThreadExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final SpStore store = SpStore.openSettings(AppContext.getApplication());
                        String config = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onConfigLoaded(config);
                    }
                }, 2000L);
            } else {
                onConfigLoaded(configStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
