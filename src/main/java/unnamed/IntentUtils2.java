/*
 * Static helpers that start activities from intents and catch any failure, so callers get a
 * boolean instead of an exception. openScheme and openUrl build an intent from a decoded action
 * and the given URI, add FLAG_ACTIVITY_NEW_TASK, and delegate to startIntentSafely. openAppStore
 * tries one decoded address and falls back to openScheme when that start fails. reportStatus
 * URL-encodes a value and formats it together with several flags inside a catch-all block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * 一些和Intent相关的实用工具
 */
public class IntentUtils2 {

    /**
     * 启动应用 - 根据应用包名
     * @param context
     * @param packageName 应用包名
     */
    public static boolean launchApp(Context context, String packageName){
        // Any exception from the launch-intent lookup or the start is caught, printed and reported
        // as false.
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 尝试打开指定页面，失败时改用openScheme打开备用地址
     * @param context
     */
    public static void openAppStore(Context context) {
        String market_url = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The fallback runs only when startIntentSafely reports failure, and its own result is
        // ignored.
        if (!startIntentSafely(context, new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), Uri.parse(market_url)))) {
            String browser_url = StringDecoder.decode(new byte[] {}, new byte[] {});
            IntentUtils2.openScheme(context, browser_url);
        }
    }

    /**
     * 通过Scheme打开指定页面
     * @param context
     * @param scheme 自定义的scheme
     */
    public static boolean openScheme(Context context, String scheme) {
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }

        // A fixed decoded prefix is put in front of the argument before parsing, so callers pass
        // only the part that follows it.
        scheme = StringDecoder.decode(new byte[] {}, new byte[] {}) + scheme;
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), Uri.parse(scheme));
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startIntentSafely(context, intent);
    }

    /**
     * 通过URL打开指定的网页
     * @param context
     * @param url 完整的URL
     */
    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Returns false both when no uri is produced and when starting the intent fails.
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (startIntentSafely(context, intent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 安全的启动一个Activity
     * @param context
     * @param intent
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            //caused by: android.content.ActivityNotFoundException: No Activity found to handle Intent
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 安全的启动一个Activity
     * @param activity
     * @param intent
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        // Same catch-and-return-false contract as startIntentSafely, but the started activity's
        // result comes back to this activity's onActivityResult with requestCode.
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            //caused by: android.content.ActivityNotFoundException: No Activity found to handle Intent
            e.printStackTrace();
        }
        return false;
    }

    public static void reportStatus(String url, String info, boolean status, boolean t, boolean b, boolean flowLimit, boolean check) {
        String format = StringDecoder.decode(new byte[] {}, new byte[] {});

        try {
            // The charset name is decoded at runtime, and any exception from encoding or
            // formatting is swallowed by the empty catch.
            url = URLEncoder.encode(url, StringDecoder.decode(new byte[] {}, new byte[] {}));
            String.format(format, url, info, status, t, b, flowLimit, check);
        } catch (Exception e) {}
    }

    public static void noopRelease() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static void noopInit() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
