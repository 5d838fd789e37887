/*
 * Static helpers for launching system screens, showing dialogs, reading device and app data, and
 * checking feature permissions, all reached through the Application that AppBootstrap holds.
 * Intents started from that Application context carry FLAG_ACTIVITY_NEW_TASK. Each dialog button
 * runs its own action first and then reports the click to the analytics tracker. The isFeature*
 * methods all call checkPermissionState, which in debug builds may answer from values saved in
 * MediaStoreSettings before asking AppInfo. getOrCreateUuid saves its generated id in SpStore, so
 * later calls return the stored value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * App 工具类
 */
public class AppHelper {

    /**
     * The private constructor blocks instances, so callers use only the static methods.
     */
    private AppHelper() {
    }

    /**
     * 分享
     *
     * @param title 分享的标题
     * @param text  分享文本
     */
    public static void shareText(String text, String title) {
        // The action, both extra keys and the MIME type are decoded constants, and the title and
        // text go in as two separate extras.
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chooser gets a null title, so the system shows its default chooser heading.
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        // 从 Application 启动 Activity 需要新任务栈
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }

    /**
     * 打开应用市场页
     */
    public static void openAppMarket() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is a decoded prefix followed by this app's own package name, so the target
        // page is for the running app.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // setFlags replaces every existing flag with NEW_TASK, which the Application context needs
        // in order to start an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param context 上下文
     * @return 第三方 App 的 [包名, 应用名] 映射
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        // A null context gives an empty map, never null.
        Map<String, String> appInfo = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> allInstalledPackages = packageManager.getInstalledPackages(0);
            for (int i = 0; i < allInstalledPackages.size(); i++) {
                PackageInfo pkg = allInstalledPackages.get(i);
                // FLAG_SYSTEM is bit value 1, so the masked result is 0 or 1, and "<= 0" keeps
                // only apps with the system bit clear. For example, flags 0x81 gives 1 and that
                // app is skipped.
                if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = pkg.packageName;
                    // The label comes from the same list entry as pkg. The map is keyed by package
                    // name, so each package gives at most one entry.
                    CharSequence appName = packageManager.getApplicationLabel(allInstalledPackages.get(i).applicationInfo);
                    //跳过应用名与包名相同的应用
                    if (!appName.equals(packageName)) {
                        appInfo.put(packageName, String.valueOf(appName));
                    }
                }
            }
        }
        return appInfo;
    }

    /**
     * The positive button calls again(true) and the negative button calls again(false), which
     * tells PermissionUtils whether to request again. The callback runs before the click is
     * tracked.
     */
    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        new AlertDialog.Builder(activity).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(message).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                request.again(true);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                request.again(false);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }


    /**
     * Every helper here that uses the Application context depends on AppBootstrap having an
     * Application set.
     */
    public static Application getApplication() {
        return AppBootstrap.getApplication();
    }

    /**
     * This is the same as the confirm dialog but never finishes the calling Activity.
     */
    public static void showAlertDialog(Context context, String message) {
        showConfirmDialog(context, message, false);
    }

    /**
     * Each isFeature* method passes a fixed decoded key to checkPermissionState and always uses
     * the Application context.
     */
    public static boolean isFeatureEnabled() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFeatureEnabledFor(Context context) {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The id is the current time in milliseconds in decimal, followed by five random digits from 0
     * to 9. For example, a 13-digit millisecond value plus "04719" gives an 18-digit string.
     */
    private static String generateRandomId() {
        StringBuilder uuid = new StringBuilder();
        uuid.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            uuid.append(random.nextInt(10));
        }
        return uuid.toString();
    }

    public static String[] getDeviceInfo(Context context) {
        // Both slots start as null and stay null if the context is null or a lookup throws. If
        // only the second lookup throws, slot 0 is filled and slot 1 stays null.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceId(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    /**
     * 安装应用
     *
     * @param filePath 安装包文件路径
     */
    public static void installApk(String filePath, Context context) {
        // The intent has a decoded action and NEW_TASK. FileUriUtils attaches the APK file as the
        // data with a decoded MIME type before AppInfo starts the activity.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        FileUriUtils.setFileIntentData(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);

        AppInfo.startActivity(context, intent);
    }

    public static boolean isFeatureAllowed() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both buttons dismiss the dialog and, when finishActivity is true, finish the Activity found
     * from the context if there is one. Only the positive button goes on to open the app market
     * page.
     */
    public static void showConfirmDialog(Context context, String message, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // openAppMarket uses the Application context, so it still works after the Activity
                // above has been finished.
                AppHelper.openAppMarket();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // With cancelable false, back presses and outside touches cannot close the dialog, so one
        // of the two buttons must be pressed.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Release builds go straight to AppInfo.checkPermission. In debug builds, a key that matches
     * one of four decoded keys reads its saved state, and a state equal to one decoded value
     * forces true while another forces false. Any other key or state falls through to AppInfo.
     */
    public static boolean checkPermissionState(Context context, String permissionKey) {
        if (DebugConfig.isDebug()) {
            // The state keeps this default when the key matches none of the four branches.
            String permissionState = "";
            // 调试时优先读取本地保存的状态
            if (permissionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permissionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permissionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (permissionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionState = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionState)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionState)) {
                return false;
            }
        }
        return AppInfo.checkPermission(context, permissionKey);
    }

    public static boolean isFeatureActive() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing or empty stored value causes a new id to be generated and written under the
     * decoded key. apply commits the write asynchronously, and the new value is returned at once.
     */
    public static String getOrCreateUuid() {
        SpStore storeManager = SpStore.openCache(AppHelper.getApplication());
        String uuid = storeManager.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateRandomId();
            storeManager.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
            storeManager.apply();
        }
        return uuid;
    }

    public static boolean isAlipayInstalled() {
        // Both installed-app checks look up a fixed package name. This one always uses the
        // Application context, while the next uses the context passed in.
        return AppUtils2.isPackageInstalled(getApplication(), "com.eg.android.AlipayGphone");
    }

    public static boolean isWeChatInstalled(Context context) {
        return AppUtils2.isPackageInstalled(context, "com.tencent.mm");
    }
}
