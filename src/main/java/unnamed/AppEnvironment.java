/*
 * Asks the package manager for the package's info and reads a thrown NameNotFoundException as "not
 * installed".
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an app (by its package name) is installed on this device. */
public class AppEnvironment {

    public static boolean isSupported(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra fields, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
