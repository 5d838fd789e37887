/*
 * Sets up the CrashReport library from caller-supplied device and app details, reading the app id
 * from the manifest meta-data. The process name, read by readPidFileLine from a per-pid file,
 * limits uploads to the process whose name equals the package name. The crash-start callback is
 * forwarded to the caller's CrashHandleCallback. The remaining methods are thin wrappers that
 * trigger test crashes or post caught exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    /**
     * Any exception during setup is caught and printed, so the app keeps running and crash
     * reporting is simply not initialized.
     */
    public static void initCrashReport(final Context context, String appChannel, String deviceId, String deviceModel, String apiVersion, String sdkVersion, boolean isDebug, final CrashHandleCallback listener) {
        try {
            String pkgName = context.getPackageName();
            // A null name, from a failed read, later counts as the main process, so upload stays
            // enabled.
            String procName = readPidFileLine(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Only upload from the main process
            strategy.setUploadProcess(procName == null || procName.equals(pkgName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(appChannel);
            // The version string is built from a format pattern, filled with apiVersion first and
            // sdkVersion second.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), apiVersion, sdkVersion));
            strategy.setAppPackageName(pkgName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return listener.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
                }
            });
            // If the manifest has no meta-data, metaData is null and the resulting exception is
            // caught below.
            String appid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            CrashReport.initCrashReport(context, appid, isDebug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the first line, trimming it only when non-empty; an empty file gives null from
     * readLine, and any failure returns null, with the reader closed in finally either way.
     */
    public static String readPidFileLine(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String procName = reader.readLine();
            return !TextUtils.isEmpty(procName) ? procName.trim() : procName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void testNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Returns versionName, an empty string when the package is not found, or null when the package
     * info is null.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info == null ? null : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void testAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void testJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * The returned map is handed straight back as the result of the library's crash callback.
     */
    public interface CrashHandleCallback {
        Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack);
    }

    public static void reportException(Throwable e) {
        CrashReport.postCatchedException(e);
    }
}
