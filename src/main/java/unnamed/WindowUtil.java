/*
 * Looks up the platform's status bar height dimension by name and returns 0 when the resource id
 * is not found.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Window measures read from the system's resources.
 */
public class WindowUtil {
    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
