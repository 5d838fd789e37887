/*
 * Puts a UserService face on one UserManager. Each public method forwards to exactly one manager
 * method and hands back its result unchanged, with no caching or checks of its own. The manager is
 * created only in setApplication, and every other method dereferences accountManager, so
 * setApplication must run before any of them. Each forward is bracketed by two wall-clock reads.
 * For the callback-style methods, that span covers only the call itself, not the later delivery of
 * success or error.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

// Each method delegates to the UserManager and prints the elapsed time when it exceeds a fixed threshold.
public class LoginServiceImpl extends BaseSdkProvider implements UserService {

    /**
     * Null until setApplication runs; each call to setApplication assigns a fresh UserManager to
     * it.
     */
    private UserManager accountManager;

    @Override
    public void setSessionToken(String token) {
        // Wall-clock start. If the call takes 5 ms, elapsed is 5, which is compared against the
        // constant below, and the message prints only when it is greater. currentTimeMillis
        // follows the system clock, so a clock change between the two reads can skew elapsed or
        // even make it negative.
        long functionStartTime = System.currentTimeMillis();
        // The token is passed to bindAliAccount unchanged; nothing is returned or checked here.
        accountManager.bindAliAccount(token);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        long functionStartTime = System.currentTimeMillis();
        // Timing stops when loadUserInfo returns, so time spent before either callback fires is
        // not counted.
        accountManager.loadUserInfo(successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long functionStartTime = System.currentTimeMillis();
        // Returned as-is with no null check, so a null from the manager reaches the caller
        // unchanged.
        UserInfo userInfo = accountManager.getUserInfo();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public boolean isLoggedIn() {
        long functionStartTime = System.currentTimeMillis();
        // Logged-in state is read from getBindWeixinFlag alone; no other flag or token is
        // consulted.
        boolean isLoggedIn = accountManager.getBindWeixinFlag();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoggedIn;
    }

    @Override
    public void setListener(LoginListener loginListener) {
        long functionStartTime = System.currentTimeMillis();
        // The listener is registered on whichever manager the field holds at this moment.
        accountManager.addLoginListener(loginListener);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastUpdateTime() {
        long functionStartTime = System.currentTimeMillis();
        // Reports the manager's getSyncTime value, which is a different getter from the getCtime
        // used by getLastRefreshTime.
        long lastUpdateTime = accountManager.getSyncTime();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdateTime;
    }

    @Override
    public void postJsonData(String path, RequestCallbacks.SuccessListener<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        long functionStartTime = System.currentTimeMillis();
        // The path is forwarded unchanged, and the outcome arrives only through the two callbacks.
        accountManager.postAuthorizedRequest(path, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long functionStartTime = System.currentTimeMillis();
        // start does no setup of its own; it only asks the manager to retry a pending refresh, so
        // setApplication must have run first.
        accountManager.retryPendingRefresh();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long functionStartTime = System.currentTimeMillis();
        // The base class receives the application before the manager is built, so the parent's
        // state is already set even if the UserManager constructor throws.
        super.setApplication(application);
        // Builds a new manager on every call and drops the field's reference to any earlier one.
        accountManager = new UserManager(application);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getJsonData(String path, RequestCallbacks.SuccessListener<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        long functionStartTime = System.currentTimeMillis();
        // Same flow as postJsonData, but sent through getAuthorizedRequest.
        accountManager.getAuthorizedRequest(path, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String event, String userId, String eventIndex, String extraData) {
        long functionStartTime = System.currentTimeMillis();
        // All four arguments go to loginRequest in the same order, with no validation.
        accountManager.loginRequest(event, userId, eventIndex, extraData);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setRefreshInterval(long refreshInterval) {
        long functionStartTime = System.currentTimeMillis();
        // Stored through setLastSyncTime with no range check, so zero or negative values pass
        // straight through.
        accountManager.setLastSyncTime(refreshInterval);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRefreshing() {
        long functionStartTime = System.currentTimeMillis();
        // The refreshing state comes only from isBindAliFlag.
        boolean isRefreshing = accountManager.isBindAliFlag();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRefreshing;
    }

    @Override
    public void requestUserInfo(Profile profile, RequestCallbacks.SuccessListener<UserInfo> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        long functionStartTime = System.currentTimeMillis();
        // The profile is handed unchanged to sendSignedRequest, which reports back through the
        // callbacks.
        accountManager.sendSignedRequest(profile, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastRefreshTime() {
        long functionStartTime = System.currentTimeMillis();
        // Returns getCtime, which is a different getter from the getSyncTime behind
        // getLastUpdateTime.
        long lastRefreshTime = accountManager.getCtime();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1702444587387L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastRefreshTime;
    }
}
