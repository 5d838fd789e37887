/*
 * Keeps one process-wide copy of the user's session values (token, authorization, user type,
 * membership and an optional override) and of a server config object. It loads them from a
 * preference store on construction and refreshes them over the network. Two request paths feed it:
 * refreshConfig loads the full config and ends in onConfigLoaded, while fetchRemoteConfig and
 * loadProfile fetch user data and end in applyResult or applyConfig, which answer the queued
 * UserInfoCallback list. A refresh starts only after login, the first-load event and the startup
 * event have all been seen. After a successful load, further refreshes are skipped until isSameDay
 * reports a new day. Busy flags keep one request of each kind in flight, and each kind retries
 * once on error.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User configuration manager.
 * <p>
 * Fetches the user configuration from the server, caches it locally and
 * notifies the callbacks waiting for it.
 */
public class UserConfigManager {

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there publishes a
     * fully constructed object to other threads.
     */
    private static volatile UserConfigManager instance;

    /**
     * Preference store opened in the constructor under a decoded name; holds the persisted session
     * fields and the JSON copy of the last config.
     */
    private PreferenceStore2 prefs;
    /**
     * Callers of fetchUserInfo waiting for a user-data result; flushPendingCallbacks answers and
     * clears them.
     */
    private List<UserInfoCallback> pendingCallbacks;

    private String token;
    private boolean authorized;
    /**
     * When non-null this wins over authorized in isAuthorized; null means no override.
     */
    public Boolean overrideAuth;
    public int userType;
    public boolean isMember;
    /**
     * Wall-clock millis of the last successful config load, set together with rateLimited by
     * markSessionStart.
     */
    private long lastRefreshTime;
    private boolean rateLimited;
    /**
     * Minute past midnight, 0 to 9, at which the delayed refresh fires; 0 also means not yet
     * computed.
     */
    private int refreshMinute;
    // Whether the cached values have been read from prefs
    private boolean configLoaded = false;

    // A delayed refresh has been posted
    private boolean refreshScheduled = false;

    // Posts the delayed daily refresh
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UserConfigManager() {
        // On Q and later the permission check is skipped and firstLoadDone is set at once; on
        // older releases it is set only when the decoded permission is already granted, and
        // otherwise the first-load event in onLifecycleEvent sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Field initializers such as firstLoadDone = false run before this constructor body,
            // so this assignment is the one that remains.
            firstLoadDone = true;
        }
        this.prefs = new PreferenceStore2(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Reading the saved session here gives getToken and isAuthorized values before any request
        // returns.
        loadFromPrefs();
    }

    /**
     * Formats both times with the same decoded pattern and compares the text; equal text counts as
     * the same day for the once-a-day limit.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(time1).equals(sdf.format(time2));
    }

    /**
     * With a user-id hook on the bootstrap config, the result goes to it along with a
     * StateCallback built from this manager and the result; without a hook, applyResult runs at
     * once with a null state.
     */
    private void finishRequest(AdResponse result) {
        if (AppBootstrap.getConfig().getUserId() != null) {
            AppBootstrap.getConfig().getUserId().onAdRequest(result, new StateCallback(this, result));
        } else {
            applyResult(result, null);
        }
    }

    /**
     * Returns null when the stored JSON is empty or missing or when fastjson fails to parse it;
     * requestConfig turns that null into a result with status -1.
     */
    private AdResultInfo loadCachedConfig() {
        try {
            String cachedJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(cachedJson)) {
                return JSON.parseObject(cachedJson, AdResultInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Runs from the delayed main-thread post; clearing the flag first lets a later midnight window
     * schedule again, and refreshConfig still applies its own guards.
     */
    private void clearCooldown() {
        refreshScheduled = false;
        refreshConfig();
    }

    public static UserConfigManager getInstance() {
        if (instance == null) {
            synchronized (UserConfigManager.class) {
                if (instance == null) {
                    instance = new UserConfigManager();
                }
            }
        }
        return instance;
    }

    private void saveConfigInBackground(AdResultInfo result) {
        TaskRunner.removeCallbacks(() -> {
            prefs.putString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    JSON.toJSONString(result)
            );
        });
    }

    /**
     * Outside the midnight window this calls refreshConfig directly; inside it, devices spread
     * their requests over the first minutes using a minute derived from the device id.
     */
    public void scheduleDailyRefresh() {
        // Already fetched today
        if (rateLimited && isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Between 00:00 and 00:10 the refresh is delayed to a device-specific minute
        if (hour == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);

            // Minute 10 is included, so 00:00 through 00:10 are all delayed.
            if (minute <= 10) {
                // Only one delayed refresh is posted per window; repeat calls just log and return.
                if (refreshScheduled) {
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (refreshMinute == 0) {
                    // hashCode() % 10 lies in -9..9, so abs gives 0..9; for example a remainder of
                    // -7 gives minute 7. A result of 0 cannot be told apart from unset, so it is
                    // recomputed, with the same result, on each call.
                    refreshMinute = Math.abs(AppInfoBuilder.getDeviceId(AppBootstrap.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                long delay = 0;
                // Example: refresh minute 7 at minute 3 gives (7 - 3) * 60 * 1000 = 240000 ms; at
                // minute 8 the refresh minute has passed, so the delay stays 0 and the post fires
                // at once.
                if (refreshMinute >= minute) {
                    delay = (refreshMinute - minute) * 60L * 1000L;
                }
                if (delay < 0) {
                    delay = 0;
                }
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);

                // The post goes to the main looper, so clearCooldown and refreshConfig run on the
                // main thread whichever thread called this.
                mainHandler.postDelayed(() -> clearCooldown(), delay);

                refreshScheduled = true;
                return;
            }
        }

        // Reached outside the window; refreshConfig still applies the login, startup and
        // once-a-day checks.
        refreshConfig();
    }


    /**
     * Reads the session fields from prefs once per instance; later calls only push the in-memory
     * token to the bootstrap config again.
     */
    public void loadFromPrefs() {
        // Read the saved values only once
        if (!configLoaded) {
            token = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // authorized defaults to true when its key is absent.
            authorized = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            userType = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isMember = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Read only when its key exists, so an absent key keeps overrideAuth null and
            // isAuthorized falls back to authorized.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                overrideAuth = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            configLoaded = true;
        }
        if (!TextUtils.isEmpty(token) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().storeToken(token);
        }
    }

    /**
     * Answers from memory after today's load, from the cache when offline and with -2 after a
     * failed login. Otherwise it stores the callback and posts the event code given as timeout to
     * onLifecycleEvent. Only one config callback is kept, so a second call before the first is
     * answered replaces it.
     */
    public void requestConfig(int timeout, UserConfigCallback callback) {
        // Already fetched: hand out the current config
        if (rateLimited) {
            callback.onResult(config);
        } else {
            // There is no network connection. Load from the configuration cache.
            if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                AdResultInfo cache = loadCachedConfig();
                if (cache == null) {
                    // Offline with no cache: the caller still gets an object, marked -1, rather
                    // than null.
                    cache = new AdResultInfo();
                    cache.statusCode = -1;
                }
                callback.onResult(cache);
                return;
            }

            // loadFailed is set only by a failed login in onLoginResult and nothing in this class
            // clears it, so from then on every request answers -2 at once.
            if (loadFailed) {
                AdResultInfo bad = new AdResultInfo();
                bad.statusCode = -2;
                callback.onResult(bad);
                return;
            }
            pendingCallback = callback;
            scheduleLoad(timeout);
        }
    }

    public String getToken() {
        return token;
    }

    public boolean isAuthorized() {
        if (overrideAuth != null) {
            return overrideAuth;
        }
        return authorized;
    }

    /**
     * Sends the code to the server unless a loaded config has a non-empty adIds list that lacks
     * it. Example: with adIds ["1001"], code 1002 is only logged locally through AdLogger, while
     * code 1001, or any code when no list is loaded, goes to ReportRequest.
     */
    public void reportCode(int code, String reason) {
        Application ctx = AppBootstrap.getApplication();
        if (ctx == null) return;

        // Copies the field to a local so the checks and the lookup see one object even if a
        // refresh replaces config meanwhile.
        AdResultInfo cfg = config;
        if (cfg != null && cfg.adIds != null && !cfg.adIds.isEmpty()) {
            String codeStr = String.valueOf(code);
            if (!cfg.adIds.contains(codeStr)) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.logErrorCode(code, reason, true, false);
                return;
            }
        }

        new ReportRequest(ctx).reportEvent(code, reason);
    }

    /**
     * Posts the event to the main thread, so onLifecycleEvent and any refresh it starts run there.
     */
    public void scheduleLoad(int timeout) {
        TaskRunner.postToMainThread(() -> onLifecycleEvent(timeout));
    }

    /**
     * Codes 1 and 2 are the first-load signal and 3 and 4 the startup signal. Each branch acts
     * only the first time because its flag is set before refreshConfig runs, and other values are
     * ignored.
     */
    private void onLifecycleEvent(int timeout) {
        switch (timeout) {
            case 1:
            case 2:
                if (!firstLoadDone) {
                    firstLoadDone = true;
                    refreshConfig();
                }
                break;
            case 3:
            case 4:
                if (!startupDone) {
                    startupDone = true;
                    // Run the request that was waiting for startup
                    if (awaitingLogin) {
                        if (PrivacyPolicyManager.getInstance().isAccessAllowed()) {
                            fetchRemoteConfig();
                        } else {
                            if (loggedIn) {
                                loadProfile();
                            }
                        }
                    }
                    // Still does nothing until loggedIn and firstLoadDone are also true.
                    refreshConfig();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A failed login answers every waiting caller with -2: the queued user-info callbacks through
     * flushPendingCallbacks, and the single config callback directly. A success records the login,
     * runs a profile load that was deferred until both login and startup, and tries a refresh.
     */
    public void onLoginResult(boolean success) {
        if (!success) {
            loadFailed = true;

            AdResponse fail = new AdResponse();
            fail.statusCode = -2;
            flushPendingCallbacks(fail);

            AdResultInfo bad = new AdResultInfo();
            bad.statusCode = -2;

            UserConfigCallback cb = pendingCallback;
            if (cb != null) {
                cb.onResult(bad);
                // Cleared after delivery so a later refresh result is not sent to the same caller
                // again.
                pendingCallback = null;
            }
        } else {
            loggedIn = true;
            if (awaitingLogin && startupDone) {
                loadProfile();
            }
            refreshConfig();
        }
    }

    /**
     * Final step of refreshConfig. markSessionStart arms the once-a-day limit first. Session state
     * is then written and persisted, with prefsFlag true, and the waiting config callback is
     * answered. Only after that is refreshing cleared, so a new refresh can start.
     */
    private void onConfigLoaded(AdResultInfo result, Boolean state) {
        UserConfigManager.getInstance().markSessionStart();
        AccountManager.getInstance().onResponse(result);

        // Field mapping used throughout: tag becomes the token, enabled becomes authorized,
        // retryCount becomes userType and fromCache becomes membership.
        updateSessionState(result.tag, result.enabled, result.retryCount, result.fromCache, true, state);

        markConfigLoaded();

        UserService userService = ServiceLocator.getModule(UserService.class);
        if (userService != null && result.adData != null) {
            userService.updateToggleState(result.adData.enabled);
        }
        // Deliver to the waiting callback
        if (pendingCallback != null) {
            pendingCallback.onResult(result);
            pendingCallback = null;
        }
        refreshing = false;
        applyRestrictions();
        saveConfigInBackground(result);
    }

    /**
     * Applies the bootstrap config's restrictions only when isAuthorized is false, so an override
     * of true suppresses them even if the server sent authorized false.
     */
    private void applyRestrictions() {
        if (isAuthorized()) {
            return;
        }
        if (AppBootstrap.getConfig() != null) {
            RestrictionHandler.forConfig(AppBootstrap.getConfig()).apply();
        }
    }


    public AdResultInfo getConfig() {
        return config;
    }

    public boolean isRegistered() {
        return prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private void markConfigLoaded() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Writes the session fields in memory, pushes a non-empty token to the bootstrap config and,
     * when prefsFlag is true, to prefs. An empty token replaces the in-memory one but is not
     * written, so the stored token survives.
     */
    private void updateSessionState(String token, boolean authorized, int userType, boolean member, boolean prefsFlag, Boolean overrideFlag) {
        this.token = token;
        this.authorized = authorized;
        this.userType = userType;

        // Becoming a member (or a deferred resync) refreshes the remote ad config
        if (member) {
            // The global ad-config fetch runs when membership turns on or when an earlier fetch
            // had to wait. Example: isMember false, member true and canFetchNow false sets
            // resyncPending; the next update with member true and canFetchNow true fetches and
            // clears it. A non-member update leaves resyncPending unchanged.
            if (!isMember || resyncPending) {
                if (AppBootstrap.canFetchNow()) {
                    GlobalAdConfigManager.getInstance().fetchRemoteConfig();
                    resyncPending = false;
                } else {
                    resyncPending = true;
                }
            }
        }
        // Assigned only after the check above, which needs the previous value.
        isMember = member;
        // A null flag clears the in-memory override, but prefs are written only for a non-null
        // flag, so the stored value stays as it was.
        overrideAuth = overrideFlag;

        if (!TextUtils.isEmpty(token) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().storeToken(token);
        }

        // Persist to the local cache
        if (prefsFlag) {
            if (!TextUtils.isEmpty(token)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), authorized);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), userType);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), member);
            if (overrideFlag != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), overrideFlag);
            }
        }
    }

    /**
     * Loads the full config only when no refresh is in flight, the daily check passes and login,
     * first-load and startup have all been seen. onLifecycleEvent and onLoginResult call this
     * whenever they set one of those flags, so whichever arrives last starts the request and
     * earlier calls return without effect.
     */
    public void refreshConfig() {
        AppLogger.error(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (refreshing) {
            return;
        }

        // Fetch at most once a day
        if (rateLimited) {
            if (isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
                return;
            }
            // A new day lifts the limit; markSessionStart sets it again after the next successful
            // load.
            rateLimited = false;
        }

        boolean canRefresh = loggedIn && firstLoadDone && startupDone;

        if (canRefresh) {
            // Set before the request so overlapping calls return early; cleared in onConfigLoaded
            // or in the error listener.
            refreshing = true;

            StatsReporter fetcher = new StatsReporter(AppBootstrap.getApplication().getApplicationContext());
            fetcher.sendStats(new ApiCallbacks.SuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    handleResponse((JSONObject) response);
                }

                public void handleResponse(JSONObject response) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                    // The parsed object replaces config immediately, before the steps below, so
                    // getConfig and requestConfig already see it; status 200 marks it as a server
                    // result.
                    config = JsonConfigParser.parseAppConfig(response);
                    config.statusCode = 200;

                    trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            config.tag, config.enabled, config.retryCount, config.fromCache);

                    ServerUrlManager.getInstance().fetchUrl(AppBootstrap.getApplication().getApplicationContext(), this::applyEnabledAndDispatch);
                }

                // A non-empty string forces enabled true; an empty one keeps the parsed value.
                // With a user-id hook, the hook's answer is stored as loadResult and
                // onConfigLoaded is posted to the main thread. Without one, onConfigLoaded runs on
                // the current thread with a null state. The AdLogger call follows dispatch,
                // possibly before a posted onConfigLoaded has run.
                private void applyEnabledAndDispatch(String jsonStr) {
                    if (!TextUtils.isEmpty(jsonStr)) {
                        config.enabled = true;
                    }

                    if (AppBootstrap.getConfig().getUserId() != null) {
                        AppBootstrap.getConfig().getUserId().onAdRequest(config, new AdSwitch.AdVisibilityCallback() {
                            @Override
                            public void onResult(boolean result) {
                                config.loadResult = result;
                                TaskRunner.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onConfigLoaded(config, result);
                                    }
                                });
                            }
                        });
                    } else {
                        onConfigLoaded(config, null);
                    }
                    AdLogger.logAdResult(config, jsonStr);
                }
            }, new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    AppLogger.error(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
                    );
                    logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                    // Cleared before the retry so the recursive refreshConfig is not blocked by
                    // its own flag.
                    refreshing = false;

                    // Retry once, then report the failure
                    if (attemptCount == 0) {
                        attemptCount++;
                        AppLogger.error(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        refreshConfig();
                    } else if (pendingCallback != null) {
                        AdResultInfo bad = new AdResultInfo();
                        bad.statusCode = 500;
                        pendingCallback.onResult(bad);
                        pendingCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Sends device info and turns the reply into an AdResponse for the queued user-info callbacks.
     * configFetching keeps one request in flight: applyResult clears it on success, and the error
     * listener clears it on the final failure.
     */
    private void fetchRemoteConfig() {
        if (configFetching) {
            return;
        }
        configFetching = true;
        ReportRequest fetcher = new ReportRequest(AppBootstrap.getApplication().getApplicationContext());
        fetcher.uploadDeviceInfo(new ApiCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

                AdResponse result = JsonConfigParser.parseBaseConfig(response);
                result.statusCode = 200;


                trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        result.tag, result.enabled, result.retryCount, result.fromCache);
                // When the environment check passes, the URL lookup is skipped and enabled keeps
                // its parsed value; otherwise a non-empty URL result forces enabled true before
                // finishRequest.
                if (EnvironmentChecks.INSTANCE.checkAllowedValues()) {
                    finishRequest(result);
                } else {
                    ServerUrlManager.getInstance().fetchUrl(AppBootstrap.getApplication().getApplicationContext(), jsonStr -> {
                        if (!TextUtils.isEmpty(jsonStr)) {
                            result.enabled = true;
                        }
                        finishRequest(result);
                    });
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // As with attemptCount, retryCount is only ever incremented, so one retry is
                // allowed per manager; the guard is cleared first so the recursive call is not
                // rejected.
                if (retryCount == 0) {
                    retryCount++;
                    AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    configFetching = false;
                    fetchRemoteConfig();
                } else {
                    // Final failure: every queued caller gets status 500.
                    AdResponse bad = new AdResponse();
                    bad.statusCode = 500;
                    flushPendingCallbacks(bad);

                    configFetching = false;
                }
            }
        });
    }

    /**
     * Serves the in-memory session while a token exists and no refresh is forced, mapping the
     * fields back onto an AdResponse in reverse of updateSessionState. Otherwise offline answers
     * -1, and online queues the callback on one of two request paths chosen by
     * PrivacyPolicyManager access.
     */
    public void fetchUserInfo(UserInfoCallback callback, boolean forceRefresh) {
        // Serve the current values unless a refresh is forced
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            AdResponse local = new AdResponse();
            local.statusCode = 200;
            local.tag = token;
            local.enabled = authorized;
            local.retryCount = userType;
            local.fromCache = isMember;
            callback.onUserInfo(local);
            return;
        }

        if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            AdResponse bad = new AdResponse();
            bad.statusCode = -1;
            callback.onUserInfo(bad);
            return;
        }

        if (PrivacyPolicyManager.getInstance().isAccessAllowed()) {
            // Queued before any request starts so the result reaches it through
            // flushPendingCallbacks. When cleanupAdsFlag is true nothing starts here, and the
            // callback waits for a later request.
            addPendingCallback(callback);
            if (!AppBootstrap.getConfig().cleanupAdsFlag()) {
                // Before startup the request is deferred; onLifecycleEvent runs fetchRemoteConfig
                // when the startup event sees awaitingLogin.
                if (startupDone || EnvironmentChecks.INSTANCE.checkAlwaysTrue()) {
                    fetchRemoteConfig();
                } else {
                    // Wait until startup has finished
                    awaitingLogin = true;
                }
            }
        } else {
            // With access not allowed, a failed login answers -2 without queuing the callback.
            if (loadFailed) {
                AdResponse bad = new AdResponse();
                bad.statusCode = -2;
                callback.onUserInfo(bad);
                return;
            }
            addPendingCallback(callback);

            // The profile load needs both login and startup; otherwise awaitingLogin lets
            // onLoginResult or onLifecycleEvent start it, whichever completes the pair.
            if (loggedIn && startupDone) {
                loadProfile();
            } else {
                // Wait for login and startup
                awaitingLogin = true;

                if (!loggedIn) {
                    UserService userService = ServiceLocator.getModule(UserService.class);
                    userService.fetchUserInfo(new ApiCallbacks.SuccessListener() {
                        @Override
                        public void onSuccess(Object response) {
                            handleUserInfo((UserInfo) response);
                        }

                        public void handleUserInfo(UserInfo info) {
                        }
                    }, new ApiCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Clears awaitingLogin, since the deferred work has completed, then calls each queued callback
     * with the same result and empties the list; a callback registered twice is called twice.
     */
    private void flushPendingCallbacks(AdResponse result) {
        awaitingLogin = false;

        if (PrivacyPolicyManager.getInstance().isAccessAllowed()) {
            // With access allowed, a 200 reply whose isSuccess is false revokes access through
            // PrivacyPolicyManager before callbacks run.
            if (result.statusCode == 200) {
                if (!result.isSuccess()) {
                    PrivacyPolicyManager.applyRevoke(PrivacyPolicyManager.getInstance());
                }
            }
        }

        if (pendingCallbacks == null) {
            return;
        }

        for (UserInfoCallback cb : pendingCallbacks) {
            cb.onUserInfo(result);
        }
        pendingCallbacks.clear();
    }

    /**
     * The success reply goes to a JsonResponseHandler holding this manager; profileLoading keeps
     * one load in flight.
     */
    private void loadProfile() {
        if (profileLoading) {
            return;
        }
        profileLoading = true;
        StatsReporter fetcher = new StatsReporter(AppBootstrap.getApplication().getApplicationContext());

        fetcher.sendStats(new JsonResponseHandler(this), new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AppLogger.error(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
                );
                logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                // Retry once, then report the failure
                if (fallbackCount == 0) {
                    fallbackCount++;
                    AppLogger.error(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    profileLoading = false;
                    loadProfile();
                } else {
                    AdResponse bad = new AdResponse();
                    bad.statusCode = 500;
                    flushPendingCallbacks(bad);

                    profileLoading = false;
                }
            }
        });
    }

    /**
     * Completes the device-info path. enabled is passed as prefsFlag, so the session is persisted
     * only when enabled is true. AdTracker then gets the last success time, queued callbacks get
     * the result and the fetch guard is released.
     */
    private void applyResult(AdResponse result, Boolean state) {
        String tag = result.tag;
        boolean enabled = result.enabled;
        updateSessionState(tag, enabled, result.retryCount, result.fromCache, enabled, state);
        AdTracker.markAdState(result.lastSuccessTime);
        flushPendingCallbacks(result);
        configFetching = false;
    }

    /**
     * Completes the profile path with the same mapping and enabled-only persistence as
     * applyResult, plus the account and toggle updates of a full config load; profileLoading is
     * released last.
     */
    private void applyConfig(AdResultInfo result, Boolean state) {
        AccountManager.getInstance().onResponse(result);
        markConfigLoaded();

        String tag = result.tag;
        boolean enabled = result.enabled;
        updateSessionState(tag, enabled, result.retryCount, result.fromCache, enabled, state);

        UserService userService = ServiceLocator.getModule(UserService.class);
        if (userService != null && result.adData != null) {
            userService.updateToggleState(result.adData.enabled);
        }

        flushPendingCallbacks(result);
        profileLoading = false;
    }

    /**
     * Ignores null callbacks; a list recreated here is a plain ArrayList rather than the
     * copy-on-write list made by the constructor.
     */
    private void addPendingCallback(UserInfoCallback callback) {
        if (callback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * Builds a six-field JSON record, one field constant, then logs it and dispatches it through
     * EventTracker2. A JSONException is printed, and the record is still sent with the fields put
     * so far.
     */
    private void trackEvent(String token, String phone, boolean amount, int retryCount, boolean firstAdPlayed) {
        JSONObject record = new JSONObject();
        try {
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount);
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstAdPlayed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString());
        EventTracker2.getInstance(AppBootstrap.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    /**
     * Follows trackEvent with an event name and message; a null message becomes a fixed decoded
     * default, so the field is always present.
     */
    private void logEvent(String event, String message) {
        JSONObject record = new JSONObject();
        try {
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            String value = message == null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
            record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString());
        EventTracker2.getInstance(AppBootstrap.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    /**
     * Sends the phone value through a lazily created ApiClient2 that later calls reuse. Success
     * reports true with an empty message, failure false with the Volley message, and AdLogger
     * records the outcome either way. A null callback is allowed, and nothing happens without an
     * application.
     */
    public void submitLogin(String phone, LoginResultCallback callback) {
        Application app = AppBootstrap.getApplication();
        if (app == null) {
            return;
        }
        if (fetcher == null) {
            fetcher = new ApiClient2(app);
        }

        fetcher.requestJson(phone, new ApiCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object response) {
                notifyLoginSuccess((JSONObject) response);
            }

            public void notifyLoginSuccess(JSONObject response) {
                AdLogger.logSuccessOrFailure(phone, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdLogger.logSuccessOrFailure(phone, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * Builds a new ReportRequest for each status report; skipped when no application is available.
     */
    public void notifyStatusChanged(int state) {
        Application app = AppBootstrap.getApplication();
        if (app == null) {
            return;
        }

        new ReportRequest(app).reportStatus(state);
    }

    /**
     * refreshConfig, scheduleDailyRefresh and requestConfig check rateLimited; the first two skip
     * work until isSameDay reports a day different from lastRefreshTime.
     */
    public void markSessionStart() {
        rateLimited = true;
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Created on first use by submitLogin.
     */
    private ApiClient2 fetcher;
    /**
     * Single waiting requestConfig caller, answered by onConfigLoaded, a failed login or the final
     * refresh error.
     */
    private UserConfigCallback pendingCallback;


    /**
     * Retry counters for loadProfile, fetchRemoteConfig and refreshConfig, in that order; each
     * allows one retry.
     */
    private int fallbackCount = 0;
    private int retryCount = 0;
    private int attemptCount = 0;
    /**
     * Last config from refreshConfig or setConfig; null until one arrives.
     */
    private AdResultInfo config;

    /**
     * Static accessors expose private state and methods to code that holds an instance; each
     * setter returns the value it assigned.
     */
    public static AdResultInfo setConfig(UserConfigManager instance, AdResultInfo config) {
        instance.config = config;
        return config;
    }

    public static AdResultInfo configOf(UserConfigManager instance) {
        return instance.config;
    }

    public static PreferenceStore2 getPrefs(UserConfigManager instance) {
        return instance.prefs;
    }

    public static UserConfigCallback setPendingCallback(UserConfigManager instance, UserConfigCallback pendingCallback) {
        instance.pendingCallback = pendingCallback;
        return pendingCallback;
    }

    public static UserConfigCallback getPendingCallback(UserConfigManager instance) {
        return instance.pendingCallback;
    }

    public static boolean setConfigFetching(UserConfigManager instance, boolean configFetching) {
        instance.configFetching = configFetching;
        return configFetching;
    }

    public static boolean setRefreshing(UserConfigManager instance, boolean refreshing) {
        instance.refreshing = refreshing;
        return refreshing;
    }

    public static boolean setProfileLoading(UserConfigManager instance, boolean profileLoading) {
        instance.profileLoading = profileLoading;
        return profileLoading;
    }

    public static int getRetryCount(UserConfigManager instance) {
        return instance.retryCount;
    }

    /**
     * Post-increment: returns the old value, so from 0 it returns 0 and leaves the field at 1.
     */
    public static int incrementRetryCount(UserConfigManager instance) {
        return instance.retryCount++;
    }

    public static int getFallbackCount(UserConfigManager instance) {
        return instance.fallbackCount;
    }

    public static int incrementFallbackCount(UserConfigManager instance) {
        return instance.fallbackCount++;
    }

    public static int getAttemptCount(UserConfigManager instance) {
        return instance.attemptCount;
    }

    public static int incrementAttemptCount(UserConfigManager instance) {
        return instance.attemptCount++;
    }

    public static void sendLogEvent(UserConfigManager instance, String event, String message) {
        instance.logEvent(event, message);
    }

    public static void sendTrackEvent(UserConfigManager instance, String token, String phone, boolean amount, int retryCount, boolean firstAdPlayed) {
        instance.trackEvent(token, phone, amount, retryCount, firstAdPlayed);
    }

    public static void deliverConfig(UserConfigManager instance, AdResultInfo result, Boolean state) {
        instance.onConfigLoaded(result, state);
    }

    public static void callApplyConfig(UserConfigManager instance, AdResultInfo result, Boolean state) {
        instance.applyConfig(result, state);
    }

    public static void callApplyResult(UserConfigManager instance, AdResponse result, Boolean state) {
        instance.applyResult(result, state);
    }

    public static void callFinishRequest(UserConfigManager instance, AdResponse result) {
        instance.finishRequest(result);
    }

    public static void callFlushPendingCallbacks(UserConfigManager instance, AdResponse result) {
        instance.flushPendingCallbacks(result);
    }

    /**
     * Busy guards for the profile, device-info and full-config requests.
     */
    private boolean profileLoading;
    private boolean configFetching;
    private boolean refreshing;
    private boolean loadFailed;
    /**
     * Set when a user-data request waits for login or startup; cleared by flushPendingCallbacks.
     */
    private boolean awaitingLogin;
    /**
     * Together with loggedIn and startupDone this gates refreshConfig; no method here sets any of
     * them back to false.
     */
    private boolean firstLoadDone = false;
    private boolean loggedIn = false;
    private boolean startupDone = false;
    /**
     * Records a membership fetch that could not run yet; retried on the next update with member
     * true.
     */
    private boolean resyncPending = false;

    /**
     * Starts the profile load from outside; its busy guard still applies.
     */
    public static void triggerLoadProfile(UserConfigManager instance) {
        instance.loadProfile();
    }

    /**
     * Starts the device-info fetch from outside; configFetching still blocks a second request.
     */
    public static void triggerFetchConfig(UserConfigManager instance) {
        instance.fetchRemoteConfig();
    }
}
