/*
 * Reads a boolean "enabled" flag from the default shared preferences and starts or stops the
 * CrashReporter singleton to match it. initialize must run first: it stores the context, loads the
 * preferences, registers this object as their change listener and acts on the flag's current
 * value. Starting pushes a report URI, a fixed notification interaction mode, a bundle of
 * notification resource ids and the application context into the reporter, and only then calls
 * start. Later changes to the flag arrive through onSharedPreferenceChanged, which restarts or
 * stops the reporter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.R;
import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Bundle keys under which buildNotificationBundle stores resource ids for the crash
     * notification and dialog.
     */
    public static final String KEY_ERROR_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TICKER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_INFO_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DIALOG_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DIALOG_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SERVER_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_APP_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The one preference key that both initialize and the change listener read.
     */
    private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until initialize runs, so startCrashReporting depends on initialize having been
     * called.
     */
    private Context appContext = null;
    public SharedPreferences preferences = null;

    public CrashReportSettings() {
    }

    /**
     * Each setting is applied before start() so the reporter begins with the full configuration;
     * calling this again reconfigures the same singleton.
     */
    private void startCrashReporting() {
        AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(this.getReportUri());
        reporter.setInteractionMode(this.getInteractionMode());
        reporter.setNotificationBundle(this.buildNotificationBundle());
        reporter.setContext(this.appContext.getApplicationContext());
        reporter.start();
    }

    public Uri getReportUri() {
        // Host, path and a decoded suffix are joined as plain strings before parsing, so any
        // separators must already be part of those pieces.
        return Uri.parse(AppInfoBuilder.getTypedHost() + this.getReportPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getReportPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public Bundle buildNotificationBundle() {
        // The bundle holds resource ids, not text: platform drawables for the icons and app string
        // resources for ticker, titles and texts.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_ICON, android.R.drawable.stat_notify_error);
        bundle.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
        bundle.putInt(KEY_TITLE, R.string.crash_notif_title);
        bundle.putInt(KEY_TEXT, R.string.crash_notif_text);
        bundle.putInt(KEY_INFO_ICON, android.R.drawable.ic_dialog_info);
        bundle.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
        bundle.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
        return bundle;
    }

    public void initialize(Context context) {
        this.appContext = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Registering here is what lets later flag changes reach onSharedPreferenceChanged.
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled;
        try {
            // A missing key counts as enabled; a stored value that isn't a boolean makes
            // getBoolean throw, and that case counts as disabled.
            enabled = this.preferences.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception e) {
            enabled = false;
        }

        // When disabled, initialize only logs and does not touch the reporter.
        if (enabled) {
            this.startCrashReporting();
        } else {
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key are ignored.
        if (PREF_KEY_ENABLED.equals(key)) {
            Boolean enabled = Boolean.valueOf(false);

            boolean value;
            try {
                // Reads through the stored preferences field, not the parameter, with the same
                // rule as initialize: missing means true, a read failure means false.
                value = this.preferences.getBoolean(PREF_KEY_ENABLED, true);
            } catch (Exception e) {
                value = false;
            }

            enabled = Boolean.valueOf(value);
            // Re-enabling runs the full configuration again; disabling only stops the singleton.
            if (enabled.booleanValue()) {
                this.startCrashReporting();
            } else {
                CrashReporter.getInstance().stop();
            }
        }

    }
}
