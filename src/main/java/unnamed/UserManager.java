/*
 * Keeps the signed-in user's UserInfo in memory, backs it with an MMKV store, and delivers load
 * results to queued callbacks and listeners. loadUserInfo is the main entry: it answers from
 * memory, joins a request already in flight, serves a recent cached copy outside debug mode, or
 * calls requestClose, whose result goes to applyUserInfo or, on failure, to onLoadError, which
 * falls back to the cache. Both of those drain loginCallbacks and errorCallbacks, so two empty
 * lists mean no load is pending. sendSignedRequest and loginRequest take a separate path through
 * handleLoginResponse and saveUserInfo, which store the result without touching the queued
 * callbacks. ctime and lastSyncTime are read back in the constructor and written only for nonzero
 * values.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户管理器
 * 负责用户信息的加载、缓存、刷新以及微信/支付宝绑定状态
 */
public class UserManager {

    private static final String kvStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSyncTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastLoginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final EventReporter7 apiClient;
    /**
     * Set only when a network load failed and no usable cache existed; loadUserInfo clears it
     * before each new network load, and addLoginListener uses it to fail new listeners at once.
     */
    private boolean loadFailed = false;
    /**
     * Copy-on-write lists, so applyUserInfo can iterate and then clear them while a callback
     * queues another request without breaking the loop.
     */
    private final List<ApiCallbacks.SuccessListener<UserInfo>> loginCallbacks;
    private final List<ApiCallbacks.ErrorListener> errorCallbacks;
    private long ctime;
    private long lastSyncTime;
    private UserInfo userInfo;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Set when loadUserInfo answered from a fresh cache entry; retryPendingRefresh consumes it to
     * fetch the server copy later.
     */
    private boolean needsRefresh = false;
    /**
     * Unlike the two callback lists, this list is not cleared after notification, so each listener
     * here is called again on every later apply or failure.
     */
    private List<LoginListener> pendingListeners;

    public UserManager(Context context) {
        this.apiClient = new EventReporter7(context);
        this.loginCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        // MMKV decodeLong returns 0 for a missing key, so on a fresh install both times start at 0
        // and getSyncTime returns 0 until one is saved.
        MMKV mmkv = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastSyncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.pendingListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Success handler for loginRequest: replaces the in-memory user, stores it and its ctime, but
     * leaves loginCallbacks, pendingListeners and bindAliFlag untouched.
     */
    private void saveUserInfo(JSONObject response) {
        long _o2t = System.currentTimeMillis();
        AppLogger.info(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + response
        );
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (userInfo != null) {
            persistUserInfo(userInfo);
            saveCtime(userInfo.getCtime());
        }
        // This only ever turns bindWeixinFlag on; a response with the flag false leaves an earlier
        // true in place, which in turn keeps loginRequest returning early.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Network success path of loadUserInfo; fromCache is false so the server time, ctime and
     * stored copy are all refreshed before callbacks run.
     */
    private void applyUserInfoFromJson(JSONObject response) {
        long _o2t = System.currentTimeMillis();
        UserInfo parsed = JSON.parseObject(response.toString(), UserInfo.class);
        applyUserInfo(parsed, false);
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same storing steps as saveUserInfo, then hands the parsed user, possibly null, to the
     * caller's own callback instead of the queued ones.
     */
    private void handleLoginResponse(ApiCallbacks.SuccessListener<UserInfo> callback, JSONObject response) {
        long _o2t = System.currentTimeMillis();
        AppLogger.info(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + response
        );
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (userInfo != null) {
            persistUserInfo(userInfo);
            saveCtime(userInfo.getCtime());
        }
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A ctime of 0 is treated as absent, so a response without that field cannot wipe the stored
     * value; for example ctime 1500 then 0 leaves 1500 in memory and in the store.
     */
    private void saveCtime(long ctime) {
        long _o2t = System.currentTimeMillis();
        if (ctime == 0) {
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.ctime = ctime;
        MmkvStore2.getStore(kvStoreName).encode(ctimeKey, this.ctime);
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Central completion step for a load, from the network or from cache. For a cached copy the
     * server clock, ctime and store are left alone, since the cached timestamp is local and the
     * data is already stored.
     */
    private void applyUserInfo(UserInfo info, boolean fromCache) {
        long _o2t = System.currentTimeMillis();
        this.userInfo = info;
        if (info != null) {
            // Login listeners and the resumed fetch run only for a non-null user; a null result
            // still clears both callback lists below, so queued success callbacks are dropped
            // without a call.
            UserConfigManager.getInstance().onLoginResult(true);
            this.bindWeixinFlag = userInfo.isBindWeixinFlag();
            this.bindAliFlag = userInfo.isBindAliFlag();
            if (!fromCache) {
                ClockSync.setServerTime(userInfo.getCurrentTimeStamp());
                saveCtime(userInfo.getCtime());
                persistUserInfo(userInfo);
            }
            AppInitializer.getInstance().resumePendingFetch();
            for (ApiCallbacks.SuccessListener<UserInfo> cb : loginCallbacks) {
                if (cb != null) {
                    cb.onSuccess(userInfo);
                }
            }
        }
        // Clearing both lists marks the load as finished, which lets the next loadUserInfo start a
        // fresh request instead of queueing.
        loginCallbacks.clear();
        errorCallbacks.clear();
        if (pendingListeners != null) {
            for (LoginListener l : pendingListeners) {
                // Listeners receive userInfo even when it is null.
                l.onUserInfo(userInfo);
            }
        }
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failure path of the network load: a usable cached copy is applied as if it loaded, and only
     * without one are error callbacks and listeners told of the failure.
     */
    private void onLoadError(VolleyError error) {
        long _o2t = System.currentTimeMillis();
        UserInfo cached = loadCachedUserInfo();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            // Recorded before notifying so that listeners added afterwards through
            // addLoginListener fail immediately instead of waiting.
            loadFailed = true;
            UserConfigManager.getInstance().onLoginResult(false);
            for (ApiCallbacks.ErrorListener el : errorCallbacks) {
                if (el != null) {
                    el.onError(error);
                }
            }
            if (pendingListeners != null) {
                for (LoginListener l : pendingListeners) {
                    l.onFailure(error.getMessage());
                }
            }
        }
        // Cleared on both branches; on the cache branch applyUserInfo has already done it, so this
        // is a no-op there.
        loginCallbacks.clear();
        errorCallbacks.clear();
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when nothing is stored, when the copy was stamped with another device's id, or
     * on any exception, including a parse failure or a null parse result.
     */
    private UserInfo loadCachedUserInfo() {
        long _o2t = System.currentTimeMillis();
        try {
        MMKV mmkv = MmkvStore2.getStore(kvStoreName);
        String cachedJson = mmkv.decodeString(userInfoKey);
        if (TextUtils.isEmpty(cachedJson)) {
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        UserInfo info = JSON.parseObject(cachedJson, UserInfo.class);
        // 缓存属于其他设备时不使用
        if (!TextUtils.isEmpty(info.getDeviceId()) && 
            !info.getDeviceId().equals(AppBootstrap.getDeviceId(AppBootstrap.getApplication()))) {
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The stored timestamp is replaced by the local clock, so consumers of a cached user never
        // see the stale server time from when it was saved.
        info.setCurrentTimeStamp(System.currentTimeMillis());
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
        } catch (Exception e) {
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Stamps the current device id onto info, which is the value loadCachedUserInfo later compares
     * against; the runnable's body writes the user's JSON and the current time into the store.
     */
    private void persistUserInfo(UserInfo info) {
            long _o2t = System.currentTimeMillis();
        info.setDeviceId(AppBootstrap.getDeviceId(AppBootstrap.getApplication()));
        ThreadUtils2.removeCallbacks(new Runnable() {
            @Override
            public void run() {
                long _s = System.currentTimeMillis();
                MMKV mmkv = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                           JSON.toJSONString(info));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long _se = System.currentTimeMillis() - _s;
                if (_se > 1702444587435L)
                    System.out.println(_se + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _e = System.currentTimeMillis() - _o2t;
        if (_e > 1702444587435L)
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Refresh result from retryPendingRefresh: updates memory, both bind flags and the server
     * clock, but does not store the copy, save ctime or notify anyone; a null parse changes
     * nothing.
     */
    private void applyRefreshedUserInfo(JSONObject response) {
        long _o2t = System.currentTimeMillis();
        UserInfo parsed = JSON.parseObject(response.toString(), UserInfo.class);
        if (parsed != null) {
            this.userInfo = parsed;
            this.bindWeixinFlag = parsed.isBindWeixinFlag();
            this.bindAliFlag = userInfo.isBindAliFlag();
            ClockSync.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Zero is ignored, matching saveCtime, so the stored sync time is never reset to 0 through
     * here.
     */
    public void setLastSyncTime(long time) {
        long _o2t = System.currentTimeMillis();
        if (time == 0) {
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.lastSyncTime = time;
        MmkvStore2.getStore(kvStoreName).encode(lastSyncTimeKey, this.lastSyncTime);
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null profile fails at once through onError when one is given; otherwise the call goes out
     * and its success is handled by handleLoginResponse.
     */
    public void sendSignedRequest(Profile profile,
           ApiCallbacks.SuccessListener<UserInfo> onSuccess,
           ApiCallbacks.ErrorListener onError) {
        long _o2t = System.currentTimeMillis();
        if (profile == null) {
            if (onError != null) {
                onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Profile.Address coordinates = profile.getAddress();
        // A missing address sends empty strings for both coordinates rather than failing; network
        // errors are logged and then passed to onError if present.
        String lat = coordinates != null ? coordinates.getUnit() : ""; String lng = coordinates != null ? coordinates.getNote() : ""; apiClient.reportEvent(lat, lng, profile.getCountry(), profile.getPhone(), response -> { handleLoginResponse(onSuccess, response); }, netErr -> { long _s = System.currentTimeMillis(); AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + netErr.getMessage()); if (onError != null) onError.onError(netErr); long _se = System.currentTimeMillis() - _s; if (_se > 1702444587435L) System.out.println(_se + StringDecoder.decode(new byte[]{}, new byte[]{})); });
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L) System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Changes only memory: the updated user is not written to the store, so a later cached load
     * brings back the old binding state.
     */
    public void bindAliAccount(String aliUserId) {
        long _o2t = System.currentTimeMillis();
        // Without a loaded user or with an empty id the call does nothing and reports nothing.
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        this.bindAliFlag = true;
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skipped entirely once bindWeixinFlag is set; errors are only logged, since no caller
     * callback is taken.
     */
    public void loginRequest(String phone,
                             String param1,
                             String param2,
                             String param3) {
        long _o2t = System.currentTimeMillis();
        if (bindWeixinFlag) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        apiClient.reportEvent(phone, param1, param2, param3, response -> { saveUserInfo(response); }, err -> { long _s = System.currentTimeMillis(); AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage()); long _se = System.currentTimeMillis() - _s; if (_se > 1702444587435L) System.out.println(_se + StringDecoder.decode(new byte[]{}, new byte[]{})); });
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L) System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A listener is answered at once when the user is known or the last load failed; otherwise it
     * waits in pendingListeners for applyUserInfo or onLoadError.
     */
    public void addLoginListener(LoginListener listener) {
        long _o2t = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onUserInfo(userInfo);
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loadFailed) {
            listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The null check never fails here because the constructor always creates the list.
        if (pendingListeners != null) {
            pendingListeners.add(listener);
        }
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public UserInfo getUserInfo() {
        long _o2t = System.currentTimeMillis();
        UserInfo result = userInfo;
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean getBindWeixinFlag() {
        long _o2t = System.currentTimeMillis();
        boolean result = bindWeixinFlag;
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Requires a loaded user; onError is called without a null check in that case, so callers must
     * supply one.
     */
    public void postAuthorizedRequest(String param1,
                            ApiCallbacks.SuccessListener<JSONObject> onSuccess,
                            ApiCallbacks.ErrorListener onError) {
        long _o2t = System.currentTimeMillis();
        if (userInfo == null) {
            onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
        apiClient.reportBatch(params, onSuccess, onError);
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Neither checks for a loaded user nor updates any state; the parsed result goes only to
     * onSuccess, and errors are logged only when onError is present.
     */
    public void refreshUserInfo(ApiCallbacks.SuccessListener<UserInfo> onSuccess, ApiCallbacks.ErrorListener onError) {
    long _o2t = System.currentTimeMillis();
        apiClient.requestBanner(json -> {
        long _s= System.currentTimeMillis();
            if (onSuccess != null) {
                onSuccess.onSuccess(JSON.parseObject(json.toString(), UserInfo.class));
            }
        long _se=System.currentTimeMillis()-_s;if(_se>1702444587435L)System.out.println(_se+StringDecoder.decode(new byte[]{},new byte[]{}));}, err -> {
        long _s= System.currentTimeMillis();
            if (onError != null) {
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                onError.onError(err);
            }
        long _se=System.currentTimeMillis()-_s;if(_se>1702444587435L)System.out.println(_se+StringDecoder.decode(new byte[]{},new byte[]{}));});
    long _e2t=System.currentTimeMillis()-_o2t;if(_e2t>1702444587435L)System.out.println(_e2t+StringDecoder.decode(new byte[]{},new byte[]{}));}

    /**
     * Behaves like postAuthorizedRequest: same user check, same single-entry parameter map and
     * same reportBatch call.
     */
    public void getAuthorizedRequest(String param1,
                            ApiCallbacks.SuccessListener<JSONObject> onSuccess,
                            ApiCallbacks.ErrorListener onError) {
        long _o2t = System.currentTimeMillis();
        if (userInfo == null) {
            onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
        apiClient.reportBatch(params, onSuccess, onError);
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prefers the last sync time and falls back to ctime; for example lastSyncTime 0 and ctime
     * 1500 gives 1500, while lastSyncTime 2000 gives 2000.
     */
    public long getSyncTime() {
        long _o2t = System.currentTimeMillis();
        long result = (lastSyncTime > 0) ? lastSyncTime : ctime;
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getCtime() {
        long _o2t = System.currentTimeMillis();
        long result = ctime;
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Three branches: memory hit answers at once; two empty callback lists mean no load is
     * pending, so this call starts one; otherwise a load is in flight and the callbacks are just
     * queued for it.
     */
    public void loadUserInfo(ApiCallbacks.SuccessListener<UserInfo> onSuccess, ApiCallbacks.ErrorListener onError) {
    long _o2t = System.currentTimeMillis();
        if (userInfo != null) {
            if (onSuccess != null) {
                onSuccess.onSuccess(userInfo);
            }
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // If the caller that started a load passed null for both callbacks, the lists stay empty
        // and a second call during that load starts another request.
        if (loginCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (onSuccess != null) {
                loginCallbacks.add(onSuccess);
            }
            if (onError != null) {
                errorCallbacks.add(onError);
            }
            // In debug mode the cache shortcut is skipped and every first load goes to the
            // network.
            if (!AppBootstrap.isDebugMode()) {
                UserInfo cached = loadCachedUserInfo();
                long lastTime = MmkvStore2.getStore(kvStoreName).decodeLong(lastLoginTimeKey);
                // 缓存保存不足30分钟时直接使用，稍后再刷新
                if (cached != null && System.currentTimeMillis() - lastTime < (30 * 60 * 1000)) {
                    AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Set before applying so retryPendingRefresh can later fetch the server copy
                    // that this shortcut skipped.
                    this.needsRefresh = true;
                    applyUserInfo(cached, true);
                    long _e2t = System.currentTimeMillis() - _o2t;
                    if (_e2t > 1702444587435L)
                        System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            // Reset so addLoginListener waits for this attempt instead of failing on the previous
            // one.
            this.loadFailed = false;
            apiClient.requestClose(response -> { applyUserInfoFromJson(response); }, error -> onLoadError(error) );
            long _e2t = System.currentTimeMillis() - _o2t;
            if (_e2t > 1702444587435L)
                System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (onSuccess != null) {
            loginCallbacks.add(onSuccess);
        }
        if (onError != null) {
            errorCallbacks.add(onError);
        }
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isBindAliFlag() {
        long _o2t = System.currentTimeMillis();
        boolean result = bindAliFlag;
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L)
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Runs the deferred refresh at most once per cache hit: the flag is cleared before the
     * request, and errors are swallowed, so a failed refresh is not retried.
     */
    public void retryPendingRefresh() {
        long _o2t = System.currentTimeMillis();
        if (needsRefresh) {
            needsRefresh = false;
            apiClient.requestClose(response -> { applyRefreshedUserInfo(response); }, new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long _o2t = System.currentTimeMillis();
                    long _e2t = System.currentTimeMillis() - _o2t;
                    if (_e2t > 1702444587435L) {
                        System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long _e2t = System.currentTimeMillis() - _o2t;
        if (_e2t > 1702444587435L) {
            System.out.println(_e2t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
