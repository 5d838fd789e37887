/*
 * Static helpers that wrap Android's PackageManager, Intent and process APIs to query installed
 * packages, load labels and icons, and open settings, store, install and app screens. Apart from
 * the cached install time the class keeps no state, and each method takes its Context per call. In
 * most paths, missing inputs or failed lookups become a null, false, zero or empty-string result
 * instead of an exception. Each method records the wall-clock start and, before every return,
 * prints the elapsed milliseconds plus a decoded suffix only when they exceed a fixed constant.
 * Several launch helpers go through startActivitySafely, and installApk builds on
 * getInstallIntent.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {

    /**
     * Cache for this app's first install time, shared by all callers; 0 means not yet read, so a
     * failed lookup leaves it at 0 and the next getFirstInstallTime call queries PackageManager
     * again.
     */
    private static long installTime;

    /**
     * Loads a class named by a decoded string without running its static initializers (the false
     * argument), finds a declared no-argument method by decoded name and calls it with no
     * receiver; the result is returned only if it is a String, otherwise null.
     */
    public static String getReflectedValue() {
        long startTime = System.currentTimeMillis();
        // Any Throwable is swallowed, including a missing class or method or an error raised
        // inside the invoked method, so failure falls through to the final return null.
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method targetMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets the call reach a method that is not public; without it invoke
            // would throw IllegalAccessException, which the catch would turn into null.
            targetMethod.setAccessible(true);
            // A null receiver works only for a static method; an instance method would throw here
            // and end in the catch.
            Object value = targetMethod.invoke(null);
            return value instanceof String ? (String) value : null;
        } catch (final Throwable e) {
            // ignore
        }
        finally {
            // The finally block runs after both the successful return and the failure path, so the
            // timing check happens either way.
            long cost = System.currentTimeMillis() - startTime;
            // Every method repeats this pattern: the print fires only when the elapsed
            // milliseconds exceed this constant, and the check never changes the returned value.
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static String getExternalStorageDir() {
        long startTime = System.currentTimeMillis();
        // The storage state is compared case-insensitively with a decoded state string; a match
        // returns the root path and any other state returns null.
        if (Environment.getExternalStorageState() .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String ret = Environment.getExternalStorageDirectory().toString();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        else {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static Drawable getAppIconDrawable(final Context context, final ApplicationInfo info) {
        long startTime = System.currentTimeMillis();
        // A null context or ApplicationInfo returns null before PackageManager is touched.
        if (context == null || info == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The icon is loaded through the caller's PackageManager from the given ApplicationInfo,
        // so no package lookup by name is needed.
        Drawable ret = info.loadIcon(context.getPackageManager());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取启动指定app的intent
     */
    public static Intent getLaunchIntent(String packagename, Context context) {
        long startTime = System.currentTimeMillis();
        // A null package name or context yields null without a PackageManager call.
        if (packagename == null || context == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // getLaunchIntentForPackage returns null when the package has no launcher activity or is
        // not installed, so non-null inputs can still give null.
        Intent ret = context.getPackageManager().getLaunchIntentForPackage(packagename);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Opens a screen for this app's own package. The first attempt uses a URI built from a decoded
     * prefix plus the package name. Only when no activity resolves it is the data replaced with a
     * second decoded prefix and the intent tried again. If neither resolves, nothing starts and
     * nothing is reported.
     */
    public static void openAppDetails(Context context) {
        long startTime = System.currentTimeMillis();
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageURI);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application or service
        // context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first avoids starting an intent with no handler;
        // startActivitySafely still catches any other launch failure, and its boolean is ignored
        // here.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context,intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName()));
            // setData does not clear flags, so setting the same flag again only restates the
            // earlier value.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context,intent);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isPackageInstalled(Context context, String packagename) {
        long startTime = System.currentTimeMillis();
        // A null context or package name returns false without a lookup.
        if (context == null || packagename == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587670L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean ret;
        PackageInfo packageInfo = null;

        try {
            // getPackageInfo throws NameNotFoundException for an absent package; the catch leaves
            // packageInfo null, so any exception counts as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception ignored) {
        }
        ret = packageInfo != null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587670L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取非系统应用的包名
     */
    public static List<String> getUserPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context returns null rather than an empty list, so callers must handle both.
        if (context == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Flags 0 asks only for basic PackageInfo, which is enough for packageName and the
        // ApplicationInfo flags read below.
        List<PackageInfo> installPackageInfoList = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNameList = new ArrayList<>();
        for (PackageInfo pinfo : installPackageInfoList) {
            // Keeps only packages whose ApplicationInfo lacks the FLAG_SYSTEM bit. Preinstalled
            // apps that were later updated still carry that bit and are left out. For example,
            // flags 0x5 contain bit 0x1 and are dropped, while 0x4 is kept.
            if ((pinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNameList.add(pinfo.packageName);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageNameList;
    }

    /**
     * Returns the cached install time when nonzero. Otherwise it reads firstInstallTime for this
     * app's own package, logs it with lastUpdateTime and stores it in the shared field. It then
     * returns the field, which is still 0 if the lookup threw.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        // The static is read once into a local, so the zero check and the returned value come from
        // the same read.
        long _installTime = installTime;
        if (_installTime != 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _installTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = pi.firstInstallTime;
            // Debug output only, combining decoded labels with the first-install and last-update
            // timestamps; it does not affect the result.
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pi.lastUpdateTime);
            // Only a successful lookup writes the cache, so an exception leaves installTime at 0
            // and the method returns 0.
            installTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * 获取指定包名的应用名
     */
    public static String getAppName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // Starting from an empty string means any exception returns "", for example
        // NameNotFoundException for an absent package or a NullPointerException from a null
        // context.
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // ApplicationInfo is resolved first because getApplicationLabel needs it, and it
            // returns the label that the target package declares.
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appName;
    }

    public static void openSystemSettings(Context context) {
        long startTime = System.currentTimeMillis();
        // The intent is started directly rather than through startActivitySafely, so if no
        // activity handles the decoded action, ActivityNotFoundException reaches the caller.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries several sources for the current process name in order and returns the first usable
     * one.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28 (P), so older devices skip it; an
        // empty result also falls through to the next source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1702444587671L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        try {
            // Builds a file path from a decoded prefix, this process's pid and a decoded suffix,
            // then reads the file's first line.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // trim removes surrounding whitespace. If the file is empty, readLine returns null and
            // trim throws; the catch below then falls through to the ActivityManager source.
            String processName = bufferedReader.readLine().trim();

            bufferedReader.close();
            if(!TextUtils.isEmpty(processName)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1702444587671L) {
                    System.out.println(
                            cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }

        // This fallback matches this process's pid against ActivityManager's running-process list,
        // obtained under a decoded service name.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

        // Only a null list reaches the reflection fallback; a non-null list with no matching pid
        // returns null directly.
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
                if (appProcess.pid == pid) {
                    String processName = appProcess.processName;
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1702444587671L) {
                        System.out.println(
                                cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The last resort is getReflectedValue, which itself returns null on any failure.
        String ret = getReflectedValue();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Wraps startActivity so that any exception, such as ActivityNotFoundException or
     * SecurityException, is printed and reported as false; true means only that startActivity
     * returned without throwing.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;

    }

    /**
     * Always returns an Intent carrying a decoded action and the new-task and read-grant flags.
     * Data and type are attached only when the context is non-null and the file exists as a
     * regular file; otherwise the intent carries no data.
     */
    public static Intent getInstallIntent(Context context, File apkFile){
        long startTime = System.currentTimeMillis();
        Intent installIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity open the content URI from
        // FileProvider, which it could not read otherwise.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // apkFile must not be null, because exists() is called on it; a null context is allowed
        // and skips the data step.
        if (context != null && (apkFile.exists() && apkFile.isFile())) {
            Uri data;

            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a decoded suffix. It must match a
                // FileProvider declared by the app, or getUriForFile throws
                // IllegalArgumentException.
                data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile);
            } else {
                data = Uri.fromFile(apkFile);
            }
            // setDataAndType sets both fields together, because setting only the data would clear
            // the type and setting only the type would clear the data.
            installIntent.setDataAndType(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installIntent;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installIntent;
    }

    /**
     * 获取包名对应的app icon res id
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // A null context or package name returns 0, the same value used for "no icon".
        if (context == null || packageName == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // ret stays 0 unless the lookup succeeds; OutOfMemoryError is caught as well and also
        // leaves 0.
        int ret = 0;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            // The icon field is a resource id inside the target package, so it must be resolved
            // through that package's Resources, not this app's.
            ret = applicationInfo.icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {}
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppLabel(final Context context, final ApplicationInfo info) {
        long startTime = System.currentTimeMillis();
        // A null context or ApplicationInfo returns an empty string, as does a null label below,
        // so callers never receive null.
        if (context == null || info == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // loadLabel goes through the caller's PackageManager and works from the given
            // ApplicationInfo without a lookup by name.
            CharSequence cs = info.loadLabel(context.getPackageManager());
            if (cs != null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1702444587671L) {
                    System.out.println(
                            cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cs.toString();
            } else {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1702444587671L) {
                    System.out.println(
                            cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }
    }

    public static void startIntentForAction(Context context) {
        long startTime = System.currentTimeMillis();
        // Fires an implicit intent for a decoded action through startActivitySafely and discards
        // whether it started.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context,intent);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定程序的version name
     */
    public static String getVersionName(final Context context, final String packageName) {
        long startTime = System.currentTimeMillis();
        // Failures return "", but a package that declares no versionName leaves the field null, so
        // callers can still receive null.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static boolean isMarketAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        // Builds an implicit intent from a decoded action and a decoded URI and reports whether
        // any activity can handle it, without starting anything.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean ret = intent.resolveActivity(context.getPackageManager()) != null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587670L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void requestPermissionIfNeeded(Context context) {
        long startTime = System.currentTimeMillis();
        // If the decoded permission is already granted, an activity for a decoded action starts at
        // once, and any launch failure reaches the caller.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            Intent serviceIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(serviceIntent);
        } else if (context instanceof Activity) {
            // Only when the permission is missing and the context is an Activity is the request
            // made, with request code 1001, which that Activity's onRequestPermissionsResult must
            // match. A non-Activity context without the permission does nothing.
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{},
                    1001
            );
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isComponentResolvable(final Context context, final ComponentName component) {
        long startTime = System.currentTimeMillis();
        // A null context or component returns false without querying PackageManager.
        if (context == null || component == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // An explicit intent that only names a component resolves to that exact activity, so a
            // non-empty list means PackageManager found it; an absent component gives an empty
            // list and false.
            Intent intent = new Intent();
            intent.setComponent(component);
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1702444587671L) {
                    System.out.println(
                            cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean openUrl(final Context context, final String url) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;
        // A null url returns false before parsing or starting anything.
        if (url == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587670L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // ret becomes true only if startActivity returns. Any exception is caught and leaves
            // false, including a missing handler or a NullPointerException from a null context.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587670L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取指定程序的version code
     */
    public static int getVersionCode(final Context context, final String packageName) {
        long startTime = System.currentTimeMillis();
        // versionCode stays 0 when the lookup throws; the value comes from the int versionCode
        // field of PackageInfo.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    public static boolean installApk(Context context, File apkFile){
        long startTime = System.currentTimeMillis();
        // The intent comes from getInstallIntent, whose FLAG_ACTIVITY_NEW_TASK lets the
        // application context below start it. If the file is missing, the intent without data is
        // still started.
        Intent intent = getInstallIntent(context, apkFile);
        // The application context is used for the launch, so the caller's Activity or Service is
        // not what starts the install screen.
        boolean ret = startActivitySafely(context.getApplicationContext(), intent);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static boolean launchApp(Context context, String packageName){
        long startTime = System.currentTimeMillis();
        boolean retValue = false;
        try {
            // true means only that startActivity returned; any exception during the lookup or the
            // launch is printed and yields false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            retValue = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public static void openMarketPage(Context context, String sPackageName) {
        long startTime = System.currentTimeMillis();
        // Same two-step resolve as openAppDetails, but for the caller's package name; a null
        // sPackageName becomes the text "null" in the URI through string concatenation.
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + sPackageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context,intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + sPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context,intent);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        // A null context or component returns null before any lookup.
        if (context == null || componentName == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable drawable = null;
        try {
            // getActivityIcon throws NameNotFoundException when the component is absent; that
            // exception and an OutOfMemoryError both leave drawable null.
            drawable = context.getPackageManager().getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {}
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    public static Drawable getPackageIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // A null context or package name returns null before any lookup.
        if (context == null || packageName == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1702444587671L) {
                System.out.println(
                        cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable drawable = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The ApplicationInfo lookup throws for an absent package, so any exception or
            // OutOfMemoryError in this two-step load returns null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            drawable = applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            drawable = null;
        } catch (OutOfMemoryError ignored) {}
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587671L) {
            System.out.println(
                    cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

}
