/*
 * Static helpers on top of AppUtils2, each handing its work to a single other call: a runtime
 * permission check, a guarded activity start, a check of a downloaded file, and a launch after
 * install.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.io.File;

/** AppUtils2 under another name, with the permission check its callers use. */
public class AppInfo extends AppUtils2 {

    public static boolean checkPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED, so a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean startActivity(Context context, Intent intent) {
        return startActivitySafely(context, intent);
    }

    /** Whether a file already downloaded is whole (JsApiBridge lists such files as present): the download check. */
    public static boolean isSafeFile(Context context, String path) {
        // The verifier is given null as its first argument, so only the file at the path is
        // checked, and the context is never used.
        return new DefaultDownloadVerifier().verify(null, new File(path));
    }

    /** A package downloaded to be kept (DownloadHelper) is installed: open it. */
    public static void onPackageInstalled(Context context, String packageName) {
        launchApp(context, packageName);
    }
}
