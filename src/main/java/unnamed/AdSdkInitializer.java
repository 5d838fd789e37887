/*
 * Sets up an ad SDK and a device-identifier SDK for the current process and answers the queries
 * inherited from AdRequestBase. startLoad is the entry point: it rejects a config whose
 * getPermissionUrl value is empty, gives non-main processes their own WebView data directory,
 * initializes the ad SDK and calls markReady only in processes named after the package, and then
 * starts MdidSdkHelper with onOaidReceived as its callback. onActivityResume works with the
 * inherited enabled flag, so requestPermissions runs on the first resume at most and later resumes
 * skip it. Each method prints its elapsed time only when that time exceeds a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AdRequestBase {

    /**
     * Preference key recording that the app-list setting has already been applied.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * getCacheKey returns this same value on every call.
     */
    private static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only runs from API 23 on, where checkSelfPermission exists; onActivityResume checks SDK_INT
     * before calling. Each runtime permission that is not granted turns on the matching
     * MobadsPermissionSettings flag, and location is flagged when either of its two permissions is
     * missing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PreferenceStore2 preferences = new PreferenceStore2(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The app list permission is only enabled the first time
        if (!preferences.getBooleanOrDefault(appListFlagKey, false)) {
            // The flag is written before the app-list setting is enabled, so later calls that read
            // the same store get true and skip this block.
            preferences.putBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the running processes and returns the name of the entry whose pid matches this
     * process. It returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444586968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                String processName = info.processName;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444586968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Callback for MdidSdkHelper.InitSdk. The success flag is ignored, and the OAID is logged only
     * when a supplier is present.
     */
    private static void onOaidReceived(boolean success, IdSupplier supplier) {
        long start = System.currentTimeMillis();
        if (supplier != null) {
            String oaid = supplier.getOAID();
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initBaiduAds(Context context, AdSourceConfig config) {
        long start = System.currentTimeMillis();
        // The getPermissionUrl value is passed as the app id; startLoad has already rejected an
        // empty one. The read-device-ID flag is then set to true no matter what requestPermissions
        // decided.
        new BDAdConfig.Builder().setAppName(config.getAppName()).setAppsid(config.getPermissionUrl()).build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad(Context context, AdSourceConfig config) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty also treats null as empty. In either case the method returns before
        // any SDK work, so markReady is not reached.
        if (TextUtils.isEmpty(config.getPermissionUrl())) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444586968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppUtils2.getProcessName(context);
        // On API 28 and later, WebView needs a separate data directory in each process. Using the
        // process name as the suffix keeps secondary processes apart from the main process, which
        // keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        // With package "com.x", both "com.x" and "com.x:remote" match and initialize the ad SDK.
        // Processes with other names, or a null name, skip it and never call markReady.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, config);
            markReady();
        }
        try {
            // This runs in every process that passed the empty check, whether or not the name
            // matched above. Any Throwable is caught and printed, so startLoad still finishes, and
            // the returned code is logged.
            int i = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true, AdSdkInitializer::onOaidReceived);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResume(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivityResume(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        // Cleared on every path, including before API 23, so requestPermissions runs at most once
        // per instance.
        enabled = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String key = appKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public boolean checkCode(int code) {
        long start = System.currentTimeMillis();
        // Only codes 5 and 6 pass; for example, 4 gives false.
        boolean result = code == 6 || code == 5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean checkStatus(int status) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every status is accepted.
        return true;
    }
}
