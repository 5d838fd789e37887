/*
 * Answers questions about the system bars and display cutout. Cutout and navigation bar checks
 * read the root window insets of the decor view. Bar sizes come from the system's own dimension
 * resources. The status bar height is delegated to StatusBarUtils2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The navigation bar, status bar and display cutout as WindowHelper and DisplayUtils2 ask for them,
 * read from the window's insets and the system's bar dimensions.
 */
public class NavigationBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtils2.getStatusBarHeight(activity);
    }

    /** Whether the window has a display cutout (notch or hole). */
    public static boolean hasNotch(Activity activity) {
        // Root insets are null while the decor view is not attached, which counts as no cutout.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static boolean hasNavigationBar(Activity activity) {
        // Checks the activity's decor view, so it gives the same answer as hasNavigationBarForView
        // on any view in that window.
        return hasNavigationBarForView(activity.getWindow().getDecorView());
    }

    /** Whether the window that shows the view has a visible navigation bar. */
    public static boolean hasNavigationBarForView(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        // Both must hold: the bar is visible, and its inset is not all zeros. A visible bar with
        // zero insets therefore counts as absent, and so does a detached view.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                && !insets.getInsets(WindowInsetsCompat.Type.navigationBars()).equals(androidx.core.graphics.Insets.NONE);
    }

    /** The system's navigation bar size: its width (when at the side) and its height (when at the bottom), in pixels. */
    public static int[] getNavigationBarSize(Context context) {
        // Index 0 is the width and index 1 the height. Each is 0 when the system defines no such
        // dimension.
        return new int[]{systemDimension(context, "navigation_bar_width"), systemDimension(context, "navigation_bar_height")};
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the system has no dimension of that name, and this method
        // then gives 0 rather than failing.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
