/*
 * Tracks whether the user has accepted the privacy policy, keeping the acceptance flag, the last
 * policy version and a generated device id in a PreferenceStore2 opened once by the private
 * constructor of a lazily built singleton. requestPrivacy is the entry point: from SessionGuard
 * state, the stored flag, AppBootstrap's AdSourceConfig and UserConfigManager's token, it finishes
 * at once with PrivacyCallback.onDone, marks acceptance silently, or goes through
 * showPolicyDialog. showPolicyDialog asks SessionGuard first and opens PrivacyPolicyDialog only
 * when that check does not pass. Acceptance sets policyAccepted, then calls
 * setPrivacyAgreed(false, true), which starts the event trackers. performLogout clears the stored
 * state, closes every activity and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Only getInstance builds an object. The static helpers applyRevoke, showPolicy and logout forward
 * to private instance methods, so the anonymous classes below can call them with the outer
 * instance.
 */
public class PrivacyPolicyManager {
    /**
     * Volatile so the double-checked lock in getInstance hands a fully built object to threads
     * that read it outside the lock.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Resolved at field initialisation, so UserConfigManager's singleton is obtained before the
     * constructor body runs.
     */
    private UserConfigManager userConfigManager = UserConfigManager.getInstance();
    /**
     * Holds every persisted value. Each key is produced by StringDecoder.decode at the call site,
     * so a read and its matching write must pass the same byte arrays.
     */
    private PreferenceStore2 preferences;
    /**
     * In-memory copy of the stored acceptance flag. markPolicyAccepted sets it; performLogout
     * clears only the stored value, and the process exit it schedules means the next start reloads
     * false.
     */
    private boolean policyAccepted;
    /**
     * Sent to StatsApi on the next loadPrivacyConfig and replaced by whatever version that
     * response carries.
     */
    private String policyVersion;
    private boolean privacyAgreed;
    /**
     * Rewritten on every getDeviceId call from the store, so it only mirrors the last value
     * returned.
     */
    private String deviceId;

    /**
     * The flag is read with false as the default, so a fresh install starts with policyAccepted
     * false and, by the next line, privacyAgreed true.
     */
    private PrivacyPolicyManager() {
        Application application = AppBootstrap.getApplication();
        this.preferences = new PreferenceStore2(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.policyAccepted = this.preferences.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.policyVersion = this.preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // privacyAgreed holds back tracking and device ids (EventTracker, SdkInfoProvider read it so) until the policy is accepted
        this.privacyAgreed = !this.policyAccepted;
    }

    /**
     * Success handler for loadPrivacyConfig. optBoolean defaults to false and optString to an
     * empty string, so a response missing these fields opens no dialog and stores an empty
     * version.
     */
    private void handlePolicyResponse(Activity activity, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean policyChanged = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String version = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.policyVersion = version;
        // Only a true change flag opens PrivacyPolicyVChangeDialog with the content. The version
        // is stored either way, so the next request sends the newest version even when nothing
        // changed.
        if (policyChanged) {
            PrivacyPolicyVChangeDialog.show(activity, content);
        }
        this.preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        // This pattern repeats in every method: it measures the method's own run time and prints
        // it only when it exceeds the fixed constant. The measurement never reaches the return
        // value.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory before disk and touches nothing else. It does not call setPrivacyAgreed, so
     * the silent acceptance paths in requestPrivacy leave privacyAgreed and the trackers as they
     * were.
     */
    private void markPolicyAccepted() {
        long currentTimeMillis = System.currentTimeMillis();
        this.policyAccepted = true;
        this.preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to markPolicyAccepted. The accept action of PrivacyPolicyDialog uses it,
     * and so does requestPrivacy when the user-info fetch fails.
     */
    public static void applyRevoke(PrivacyPolicyManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.markPolicyAccepted();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PrivacyPolicyManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PrivacyPolicyManager privacyPolicyManager = instance;
        try {
            if (privacyPolicyManager == null) {
                synchronized (PrivacyPolicyManager.class) {
                    // Second read under the lock, so two threads that both saw null outside it
                    // cannot each build an instance.
                    privacyPolicyManager = instance;
                    if (privacyPolicyManager == null) {
                        privacyPolicyManager = new PrivacyPolicyManager();
                        instance = privacyPolicyManager;
                    }
                }
            }
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587356L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Returns the local copy, so the volatile field is read at most twice.
        return privacyPolicyManager;
    }

    /**
     * Static forwarder to showPolicyDialog, called from the user-info callback in requestPrivacy.
     */
    public static void showPolicy(PrivacyPolicyManager manager, Activity activity, PrivacyCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.showPolicyDialog(activity, callback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asynchronous: it returns before SessionGuard answers. A passed check hands activity and
     * callback to SessionGuard.bindActivity and shows no dialog. A failed check opens
     * PrivacyPolicyDialog. onFailure does nothing, so this method itself does not call the
     * callback in that case.
     */
    private void showPolicyDialog(final Activity activity, final PrivacyCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionGuard.getInstance().requestCheck(new LogoutListener() {
            @Override
            public void onResult(boolean passed) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (passed) {
                    SessionGuard.getInstance().bindActivity(activity, callback);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1702444587356L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(activity);
                // Step codes used here: 0 when the dialog is created, 1 after the first action
                // accepts, 2 on the second action. Only step 1 is followed by onDone.
                callback.onStep(0);
                privacyPolicyDialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Acceptance is persisted before setPrivacyAgreed switches the field from
                        // true to false. This change starts EventTracker and EventTracker2 and may
                        // fetch user info. onStep(1) is reported before onDone.
                        PrivacyPolicyManager.applyRevoke(PrivacyPolicyManager.this);
                        PrivacyPolicyManager.this.setPrivacyAgreed(false, true);
                        callback.onStep(1);
                        callback.onDone();
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1702444587355L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // The second action reports step 2 only. It neither records acceptance nor
                        // calls onDone, so the caller must act on step 2 itself to continue or
                        // leave.
                        callback.onStep(2);
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis4 > 1702444587355L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1702444587356L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444587356L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order: clear the stored flag and version, let LogoutTipActivity run its logout step, reset
     * SessionGuard's navigation and session, and finish all activities. Exit comes last. The
     * fields in memory keep their old values until the process ends.
     */
    private void performLogout(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        SessionGuard.getInstance().setNavigated(false);
        SessionGuard.getInstance().clearSession(false);
        ActivityUtils.finishAllActivities();
        // Terminate the process shortly after all activities are closed
        ThreadUtils2.postMainDelayed(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            System.exit(0);
            long elapsed = System.currentTimeMillis() - currentTimeMillis1;
            if (elapsed > 1702444587356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to performLogout, used by the second action of the revoke dialog.
     */
    public static void logout(PrivacyPolicyManager manager, Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.performLogout(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** A page's sign-out (JsApiBridge.logout): signs out from the page's activity, then tells the page. */
    public void logout(Context context, Runnable callback) {
        Activity activity = ActivityUtils.getActivityByContext(context);
        // When the context resolves to no activity, nothing is cleared and the process is not
        // ended, yet the callback below still runs.
        if (activity != null) {
            performLogout(activity);
        }
        callback.run();
    }

    /**
     * With no config, the result is true. With a config, the result is false when the non-empty
     * token equals any bidder entry, otherwise false when getLoadTimeout is nonzero, otherwise
     * true. Example: token "abc" with bidders ["x", "abc"] gives false. An empty token skips the
     * list, and with load timeout 0 the result is true.
     */
    public boolean isAccessAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfig adSourceConfig = AppBootstrap.getConfig();
        boolean allowed = true;
        if (adSourceConfig != null) {
            if (adSourceConfig.getBidder() != null && !TextUtils.isEmpty(this.userConfigManager.getToken())) {
                for (String str : adSourceConfig.getBidder()) {
                    if (this.userConfigManager.getToken().equals(str)) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1702444587356L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            // Reached only when no bidder entry matched, or when the list or the token was absent.
            if (adSourceConfig.getLoadTimeout() != 0) {
                allowed = false;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587356L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allowed;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587356L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only a change from true to false does work. Setting true, or setting false again, just
     * stores the value. Example: the first call with (false, true) starts the trackers; a repeat
     * call with the same arguments does nothing.
     */
    public void setPrivacyAgreed(boolean agreed, boolean fetchUser) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean wasAgreed = this.privacyAgreed;
        this.privacyAgreed = agreed;
        if (wasAgreed && !agreed) {
            // agreed is always false on this branch, so both trackers receive false.
            EventTracker.getInstance().initialize(agreed);
            EventTracker2.getInstance(AppBootstrap.getApplication()).flushPendingEvents(agreed);
            // With fetchUser true and no registration, user info is fetched with true as the
            // second argument. The response below is discarded, so the call matters only for what
            // UserConfigManager does with it.
            if (fetchUser && !UserConfigManager.getInstance().isRegistered()) {
                UserConfigManager.getInstance().fetchUserInfo(new UserInfoCallback() {
                    @Override
                    public void onUserInfo(AdResponse adResponse) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1702444587356L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field unchanged: true before acceptance on a fresh start, and false after
     * setPrivacyAgreed(false, ...) or after a restart with stored acceptance.
     */
    public boolean isPrivacyAgreed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean agreed = this.privacyAgreed;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    /**
     * ConsentManager.agreeItem(1) runs before the request, whatever the request's outcome. The
     * activity is captured so handlePolicyResponse can open the change dialog on it.
     */
    public void loadPrivacyConfig(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ConsentManager.agreeItem(1);
        // The error handler only times itself, so a failed request keeps the previous
        // policyVersion.
        StatsApi.getInstance().fetchStats(this.policyVersion, jSONObject -> handlePolicyResponse(activity, jSONObject), volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1702444587356L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored acceptance gives false. Without it, the result is true when access is not allowed,
     * and the response's isSuccess when it is. adResponse is dereferenced only in that last case.
     */
    public boolean checkConsent(AdResponse adResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.policyAccepted) {
            if (isAccessAllowed()) {
                boolean isSuccess = adResponse.isSuccess();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1702444587356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isSuccess;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1702444587356L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1702444587356L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The store is read on every call. An empty or missing id is replaced by a new IdGenerator
     * value and saved, so later calls return that same id while the stored value remains.
     */
    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        this.deviceId = this.preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = IdGenerator.createUniqueId();
            this.preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        }
        String id = this.deviceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns 0 in every state; no field is read.
     */
    public int getStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Checks run in order: SessionGuard navigation, stored acceptance, the config's ad flag, a
     * present token, and finally a user-info fetch. The first one that matches decides the
     * outcome.
     */
    public void requestPrivacy(final Activity activity, final PrivacyCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // When SessionGuard reports navigation, activity and callback go to bindActivity, and this
        // method calls neither onStep nor onDone.
        if (SessionGuard.getInstance().isNavigated()) {
            SessionGuard.getInstance().bindActivity(activity, callback);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587356L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.policyAccepted) {
            callback.onDone();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1702444587356L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Unlike isAccessAllowed, this path uses the config without a null check, so AppBootstrap
        // must hold a config once acceptance is not stored.
        AdSourceConfig adSourceConfig = AppBootstrap.getConfig();
        // With ads enabled, the dialog flow starts, and TongdunDeviceIdManager.recordElapsed
        // receives 2000 right after.
        if (adSourceConfig.isAdEnabled()) {
            showPolicyDialog(activity, callback);
            TongdunDeviceIdManager.recordElapsed(2000L);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1702444587356L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // With a token, the outcome depends on two checks. Allowed access and no authorisation
        // mark acceptance silently and call onDone, without setPrivacyAgreed. Any other
        // combination goes to showPolicyDialog.
        if (!TextUtils.isEmpty(this.userConfigManager.getToken())) {
            if (isAccessAllowed()) {
                if (!this.userConfigManager.isAuthorized()) {
                    markPolicyAccepted();
                    callback.onDone();
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis5 > 1702444587356L) {
                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                showPolicyDialog(activity, callback);
            } else {
                showPolicyDialog(activity, callback);
            }
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1702444587356L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Without a token, user info is fetched with false as the second argument. isAccessAllowed
        // is evaluated only when the response arrives, so a token stored by the fetch can change
        // its answer.
        this.userConfigManager.fetchUserInfo(new UserInfoCallback() {
            @Override
            public void onUserInfo(AdResponse adResponse) {
                long currentTimeMillis7 = System.currentTimeMillis();
                if (PrivacyPolicyManager.this.isAccessAllowed()) {
                    // With allowed access, a successful response leads to the dialog flow. A
                    // failed response marks acceptance and calls onDone directly, again without
                    // setPrivacyAgreed.
                    if (adResponse.isSuccess()) {
                        PrivacyPolicyManager.showPolicy(PrivacyPolicyManager.this, activity, callback);
                    } else {
                        PrivacyPolicyManager.applyRevoke(PrivacyPolicyManager.this);
                        callback.onDone();
                    }
                } else {
                    PrivacyPolicyManager.showPolicy(PrivacyPolicyManager.this, activity, callback);
                }
                long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis7;
                if (currentTimeMillis8 > 1702444587355L) {
                    System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1702444587356L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True until acceptance is recorded in this process or loaded from the store at start.
     */
    public boolean isRevoked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean revoked = !this.policyAccepted;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return revoked;
    }

    /**
     * The first action of RevokePrivacyPolicyDialog only times itself. The second cancels the
     * config's pending task when there is one, then logs out, which closes every activity and ends
     * the process.
     */
    public void showRevokeDialog(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis1;
            if (elapsed > 1702444587356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdSourceConfig adConfig = AppBootstrap.getConfig();
                if (adConfig != null && adConfig.getPendingTask() != null) {
                    adConfig.getPendingTask().onCancel();
                }
                PrivacyPolicyManager.logout(PrivacyPolicyManager.this, activity);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444587356L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587356L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
