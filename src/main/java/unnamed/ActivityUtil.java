/*
 * Static helpers that change an Activity's status bar through StatusBarUtils2 and set
 * fitsSystemWindows on the root of its content view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ActivityUtil {

    public static void setStatusBarColor(Activity activity, int CommonColor) {
        if (activity == null) {
            return;
        }
        StatusBarUtils2.setStatusBarColor2(activity, CommonColor);
    }

    /**
     * 设置状态栏透明
     *
     * @param activity
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        if (activity == null) {
            return;
        }
        // With translucent true it passes false and a color of 0; with false it passes true and
        // 0x33000000.
        StatusBarUtils2.setStatusBar(activity, !translucent, 0, translucent == true ? 0 : 0x33000000);
    }

    /**
     * 设置是内容否适应状态栏
     *
     * @param act
     * @param fitsSystemWindows
     */
    public static void setFitsSystemWindows(Activity act, boolean fitsSystemWindows) {
        // Unlike the two status bar helpers, act must not be null here; if the content frame is
        // not a ViewGroup or has no child, nothing changes.
        View parent = null;
        parent = act.findViewById(android.R.id.content);
        View rootView = null;
        if (parent instanceof ViewGroup) {
            rootView = ((ViewGroup) parent).getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

}
