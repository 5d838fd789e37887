/*
 * Decides whether to show a logout tip screen and caches server-sent logout config in a preference
 * store. requestLogoutState answers at once when a stored flag is true. Otherwise it fetches
 * config through ConfigFetcher, saves three values from the response and passes the enable value
 * on. showLogoutTip first asks SessionGuard whether the session is logged out. Only when it is not
 * does it run requestLogoutState, and it starts LogoutTipActivity on a true result. One lazily
 * created instance holds the ConfigFetcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutChecker {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile LogoutChecker instance;
    private final ConfigFetcher configLoader;
    private static final String encodedLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public interface ConfigCallback {
        void onResult(boolean enabled);
    }

    private LogoutChecker(Context context) {
        // The singleton keeps the application context rather than the caller's context, so an
        // Activity passed to getInstance is not retained.
        configLoader = new ConfigFetcher(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used, because later calls find the instance already built.
     */
    public static LogoutChecker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutChecker.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new LogoutChecker(context);
                }
            }
        }
        LogoutChecker logoutChecker = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoutChecker;
    }

    /**
     * Returns false when the key was never saved. A new PreferenceStore2 is created on every call.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        PreferenceStore2 kv = new PreferenceStore2(
                AppBootstrap.getApplication(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        boolean enabled = kv.getBooleanOrDefault(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void requestLogoutState(ConfigCallback callback) {
        long startTime = System.currentTimeMillis();
        PreferenceStore2 kv = new PreferenceStore2(
                AppBootstrap.getApplication(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        boolean flag = kv.getBooleanOrDefault(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                false
        );

        // A stored true skips the network request, and the callback runs synchronously on the
        // caller's thread. A false or missing value starts a fetch, and the callback runs later
        // from handleConfigResponse.
        if (flag) {
            callback.onResult(true);
        } else {
            // No error listener is passed, so nothing in this class calls the callback if the
            // fetch fails.
            configLoader.fetchConfig(response -> handleConfigResponse(callback, response), null);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfigResponse(ConfigCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();

        // optBoolean gives false for a missing key, so a response without these fields saves false
        // and reports false.
        boolean enable = response.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );
        boolean isLogoutEnabled = response.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        long expiry;
        // The expiry is read only when enable is true. A response whose enable value is false
        // stores 0 even if it carries an expiry, which overwrites any earlier stored expiry.
        if (enable) {
            expiry = response.optLong(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0L
            );
        } else {
            expiry = 0L;
        }

        // Saving comes before the callback, so the stored values are already updated when the
        // callback runs.
        saveConfig(enable, isLogoutEnabled, expiry);
        callback.onResult(enable);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores two booleans and a long under separate keys. The method is public, so callers can set
     * these values without a fetch.
     */
    public void saveConfig(boolean enable, boolean isLogoutEnabled, long expiry) {
        long startTime = System.currentTimeMillis();

        PreferenceStore2 kv = new PreferenceStore2(
                AppBootstrap.getApplication(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        kv.putBoolean(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                enable
        );
        kv.putBoolean(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                isLogoutEnabled
        );
        kv.putLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                expiry
        );

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses fetchConfigAlt with the caller's own listeners and saves nothing, unlike
     * requestLogoutState.
     */
    public void fetchConfig(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        configLoader.fetchConfigAlt(successListener, errorListener);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();

        // SessionGuard decides first. A logged-out result ends the flow without a tip, and
        // onFailure does nothing, so a failed check also shows no tip.
        SessionGuard.getInstance().requestCheck(new LogoutListener() {
            @Override
            public void onResult(boolean isLoggedOut) {
                long methodStartTime = System.currentTimeMillis();

                if (isLoggedOut) {
                    long duration = System.currentTimeMillis() - methodStartTime;
                    if (duration > 1702444587060L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogoutChecker.this.requestLogoutState(logoutState -> {
                    long innerStartTime = System.currentTimeMillis();
                    if (logoutState) {
                        // The lambda captures the activity and uses it only when the logout state
                        // arrives, which can be after an asynchronous fetch.
                        LogoutTipActivity.start(activity);
                    }
                    long innerDuration = System.currentTimeMillis() - innerStartTime;
                    if (innerDuration > 1702444587060L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                long duration = System.currentTimeMillis() - methodStartTime;
                if (duration > 1702444587060L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure() {
                long methodStartTime = System.currentTimeMillis();

                long duration = System.currentTimeMillis() - methodStartTime;
                if (duration > 1702444587060L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
