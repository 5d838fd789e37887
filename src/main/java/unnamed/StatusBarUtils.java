/*
 * Static helpers for status bar and navigation bar sizes, light status bar content, status bar
 * colour and transparency, full-screen mode and fitting a view to the status bar height. Most
 * methods hand the work to other utility classes. The navigation bar height, the full-screen flag
 * and the transparent window colour are handled here directly. Every method wraps its work in the
 * same timing check, which prints the elapsed milliseconds only above a fixed threshold, and no
 * state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {

        long startTime = System.currentTimeMillis();
        // The value comes straight from WindowUtil; this wrapper only adds the timing check.
        int height = WindowUtil.getStatusBarHeight(resources);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Resources resources) {

        long startTime = System.currentTimeMillis();
        // Looks up the framework dimension by name in the "android" package. getIdentifier returns
        // 0 when no such resource exists, so such devices report a height of 0 instead of
        // throwing.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getDimensionPixelSize converts to whole pixels; for example, 48dp at density 2.75 gives
        // 132.
        int height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }


    /**
     * 设置状态栏状态
     */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        long startTime = System.currentTimeMillis();
        // The flag passes through unchanged; what light mode changes is decided by StatusBarUtil.
        StatusBarUtil.setLightStatusBar(activity, lightMode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置全屏显示
     */
    public static void setFullScreen(Activity activity) {

        long startTime = System.currentTimeMillis();
        // The flag is only added, never cleared here, so repeated calls have no further effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏（上部分）的颜色样式。
     */
    public static void setStatusBarColor(@NonNull Activity mActivity,
                                         boolean darkContent,
                                         int clearalpha,
                                         int statusColor) {

        long startTime = System.currentTimeMillis();
        // All four arguments pass through in the same order; how clearalpha and statusColor
        // combine is decided by StatusBarUtils2.
        StatusBarUtils2.setStatusBar(mActivity, darkContent, clearalpha, statusColor);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates fully to StatusBarUtils2.makeStatusBarTransparent, with only the timing check
     * around it.
     */
    public static void setTranslucentStatus(Activity activity) {

        long startTime = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置Window为透明状态栏
     */
    public static void setWindowTransparent(Window window) {

        long startTime = System.currentTimeMillis();
        // The colour shows only when the window draws system bar backgrounds and does not use the
        // translucent-status flag.
        window.setStatusBarColor(Color.TRANSPARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the context and view to DeviceInfo2.applyStatusBarHeight, which performs the
     * adjustment; this wrapper only times it.
     */
    public static void adjustViewMargin(Context context, View view) {

        long startTime = System.currentTimeMillis();
        DeviceInfo2.applyStatusBarHeight(context, view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
