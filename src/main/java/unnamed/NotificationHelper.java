/*
 * Opens the system notification settings screen for this app and reports whether the app may post
 * notifications. openNotificationSettings first asks isTargetDevice and then checks the API level
 * to pick the intent shape. isNotificationEnabled reads the app-op state by reflection on API 19
 * to 23 and through NotificationManagerCompat from API 24. The reflected method and field names
 * are decoded once into static fields when the class loads. Each method times itself and prints
 * the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    private static final String checkOpMethodName;
    private static final String opFieldName;

    static {
        checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds one intent and starts it. A device matching isTargetDevice takes the data-URI branch
     * at any API level. Failures from startActivity, such as no matching activity, reach the
     * caller.
     */
    public static void openNotificationSettings(Context context) {

        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (NotificationHelper.isTargetDevice()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // API 26 and up, then 22 through 25 (strictly greater than 21), pass the package name
            // and uid as extras. API 21 and below use a package URI instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) { // 21
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true below API 19, where no check is made. Returns false whenever the reflective
     * lookup or call throws.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {

        long startTime = System.currentTimeMillis();
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass;

                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    // Looks up a public method taking (int, int, String), which is invoked below
                    // with the op code, the app uid and the package name.
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);

                    // Integer.class is passed as the target, which Field.get ignores only for a
                    // static field. An instance field would throw here and reach the catch, which
                    // returns false.
                    int value = (Integer) opPostNotificationValue.get(Integer.class);
                    // Only MODE_ALLOWED counts as enabled, so every other mode gives false. A null
                    // return would fail to unbox and also reach the catch.
                    result = ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587339L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

            } else {
                // From API 24 the compat library reports the user-facing setting directly.
                result = NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only on an exact, case-sensitive match of Build.MODEL against the decoded string.
     * Because the decoded string is the receiver of equals, a null Build.MODEL compares as false.
     */
    public static boolean isTargetDevice() {
        long startTime = System.currentTimeMillis();

        String model = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean result = model.equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
