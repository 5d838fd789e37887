/*
 * Tracks activity start and pause to decide when a new session begins, and reports one event at
 * each such start. onActivityPaused stores the current time in sessionTimer. onActivityStarted
 * asks isSessionExpired whether the gap since that time exceeds sessionTimer's interval. When it
 * does, the tracker stores a first-seen date if none exists, clears the flag in sessionState, and
 * sends a JSON payload through the EventTracker singleton. The eventSent field carries state
 * across sessions, so the payload shows whether an earlier report already succeeded in this
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts false and becomes true only after a report call returns, so the first payload carries
     * false and every later one carries true.
     */
    private boolean eventSent = false;
    private ConfigStore idStore = new ConfigStore();
    private PreferenceFlagHolder sessionState = new PreferenceFlagHolder();
    /**
     * Holds the last pause time (getValue) and the session timeout (getInterval) that
     * isSessionExpired compares.
     */
    private ThrottledValueCache sessionTimer = new ThrottledValueCache();

    /**
     * Compares the distance between now and the last stored pause time with the timeout. For
     * example, with an interval of 30000, a pause stored at 1000000 and a start at 1045000, the
     * gap is 45000, so the session counts as expired.
     */
    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        try {
            long currentTime = System.currentTimeMillis();
            // Clamps the current time to at least this fixed constant before subtracting.
            long validTime = Math.max(currentTime, 946656000000L);
            long lastTime = sessionTimer.getValue();
            // Taking the absolute value means a clock moved backwards still yields a positive gap
            // and can expire the session.
            long timeDiff = Math.abs(validTime - lastTime);
            long sessionTimeout = sessionTimer.getInterval();

            boolean hasExpired = timeDiff > sessionTimeout;
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hasExpired);

            return hasExpired;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the formatted current date only when nothing is stored yet, so the first value saved
     * is kept by every later call.
     */
    private void initInstallId() {
        long startTime = System.currentTimeMillis();
        try {
            final String storedId = this.idStore.getStoredValue();

            if (TextUtils.isEmpty(storedId)) {
                final String formattedDate = DateFormatUtil.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.idStore.saveValue(formattedDate);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Lifecycle Callbacks Implementation
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Steps run only on an expired session: ensure the stored date, reset the flag, then
            // build and send the payload.
            if (isSessionExpired()) {
                initInstallId();

                // The flag is written only when it reads true, so a false flag causes no write.
                if (sessionState.readFlag()) {
                    sessionState.writeFlag(false);
                }

                try {
                    final JSONObject data = new JSONObject();
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventSent);

                    // A failure reading or storing the class name is swallowed, so the event is
                    // still sent without that field.
                    try {
                        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                    } catch (Exception e) {
                        // 무시
                    }

                    EventTracker.getInstance().reportEvent(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data
                    );

                    // Set only after reportEvent returns; if building the payload throws first,
                    // the next report still carries false.
                    eventSent = true;

                } catch (JSONException e) {
                    // A JSON failure only prints the stack trace; no event is sent and eventSent
                    // stays unchanged.
                    e.printStackTrace();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Every pause overwrites the stored time, so the gap is always measured from the most
            // recent pause of any activity.
            sessionTimer.setValue(System.currentTimeMillis());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
