/*
 * Declares the user module's contract. Its default methods build on a few abstract members: the id
 * getters read getUserInfo, refresh calls fetchUserInfo, and fetchConfig calls postJsonData. An
 * implementation therefore supplies only the abstract members and gets the rest for free.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The user module: the signed-in user's info, its login with a WeChat profile, and the user API.
 */
public interface UserService extends RegistryModule {

    UserInfo getUserInfo();

    /** The signed-in user's id, or null before the user info is in. */
    default String getUserId() {
        // Reads getUserInfo once, so the null check and the id read use the same object even if
        // the info is replaced in between.
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getUserId();
    }

    boolean isLoggedIn();

    /** The app info's refresh (AppInitializer2.startApp): the user info is loaded again. */
    default void refresh() {
        // Passes no listeners, so whoever calls refresh hears nothing back about how the reload
        // went.
        fetchUserInfo(null, null);
    }

    /** The signed-in user's WeChat open id, or null before the user info is in. */
    default String getOpenId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getWeixinOpenId();
    }

    /** The channel the user module reports (SensorsReporter2 reads the same value as the remote channel). */
    default String getChannel() {
        // Returns the user id itself rather than a separate channel value, so it is null exactly
        // when getUserId is null.
        return getUserId();
    }

    void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> successCallback, RequestCallbacks.ErrorListener errorCallback);

    void requestUserInfo(Profile profile, RequestCallbacks.SuccessListener<UserInfo> successCallback, RequestCallbacks.ErrorListener errorCallback);

    void setListener(LoginListener loginListener);

    void start();

    void setSessionToken(String token);

    boolean isRefreshing();

    long getLastUpdateTime();

    long getLastRefreshTime();

    void setRefreshInterval(long refreshInterval);

    void postJsonData(String path, RequestCallbacks.SuccessListener<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback);

    /** Hands the device's query id to the user API (postJsonData's argument is the request's value). */
    default void fetchConfig(String queryId, RequestCallbacks.SuccessListener<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        // The query id is passed in as postJsonData's path argument.
        postJsonData(queryId, successCallback, errorCallback);
    }

    void getJsonData(String path, RequestCallbacks.SuccessListener<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback);

    void logEvent(String event, String userId, String eventIndex, String extraData);

    /** The user config's ads switch (UserConfigManager hands it on when the config is in); the user module keeps nothing of it. */
    default void updateToggleState(boolean enabled) {
    }
}
