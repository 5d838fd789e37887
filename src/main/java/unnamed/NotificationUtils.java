/*
 * Checks whether the app may post notifications and opens related system screens.
 * isNotificationAllowed chooses its check by API level, and canShowNotificationChannel adds a
 * per-channel importance test on top of it. openAppNotificationSettings builds a settings intent
 * whose action depends on isSpecialModel and the API level, and falls back to the app-details
 * screen. Reflection failures are caught and printed rather than thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false only when notifications are blocked app-wide, or when on API 26+ the channel
     * exists with importance 0 (IMPORTANCE_NONE). A missing channel or an older API counts as
     * showable. For example, with notifications allowed, a channel at importance 3 gives true and
     * one at 0 gives false.
     */
    public static boolean canShowNotificationChannel(Context context, String channelId) {
        NotificationChannel notificationChannel;
        if (!isNotificationAllowed(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 26 || (notificationChannel = ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getNotificationChannel(channelId)) == null || notificationChannel.getImportance() != 0) {
            return true;
        }
        return false;
    }

    public static boolean isSpecialModel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    public static void expandStatusBar(Context context) {
        // Returns silently when the service is unavailable. API 16 and below and later versions
        // invoke different methods reflectively, and any failure is only printed.
        Object systemService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (systemService == null) {
            return;
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            if (Build.VERSION.SDK_INT <= 16) {
                method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(systemService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
        // context that may not be an Activity.
        intent.addFlags(268435456);
        // Branches are tested in this order: the special model first regardless of API level, then
        // API 26+, then API 22–25, then API 21 and below.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), (String) null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), (String) null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception unused) {
            // If starting the first intent throws, the app-details settings screen is opened
            // instead. This second start is not guarded, so a failure here propagates to the
            // caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    @SuppressLint({"NewApi"})
    public static boolean isNotificationAllowed(Context context) {
        // Below API 19 no check is made and notifications are assumed to be allowed.
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 24) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                // Queries the app op through reflection on AppOpsManager
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                Method method = cls.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field declaredField = cls.getDeclaredField(opFieldName);
                // For a static field, the argument passed to get is ignored, so the op code is
                // read from AppOpsManager itself. A missing or non-static field throws, and the
                // exception lands in the catch below.
                Object op = declaredField.get(Integer.class);
                // A mode of 0 (AppOpsManager.MODE_ALLOWED) means allowed. Any other mode, or any
                // reflection error, reports notifications as blocked.
                boolean allowed = ((Integer) method.invoke(appOpsManager, Integer.valueOf(((Integer) op).intValue()), Integer.valueOf(uid), packageName)).intValue() == 0;
                if (!allowed) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
