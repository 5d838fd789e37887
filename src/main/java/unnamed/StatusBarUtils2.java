/*
 * Controls an activity's status bar and shifts content to clear it. Coloring goes through Window
 * on Lollipop and later and through SystemBarTintManager on KitKat, and does nothing below KitKat;
 * the light-bar flag is read and toggled only from Marshmallow. The layout helpers all take the
 * bar height from getStatusBarHeight, which measures it once and caches it in a static field
 * shared by every activity, then set padding, height or a top margin from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Description:  状态栏工具
 */

public class StatusBarUtils2 {

    /**
     * Pixels; zero or less means not measured yet, so a failed measure is retried on the next
     * request.
     */
    private static int statusBarHeight;

    /**
     * 透明状态栏
     */
    public static void makeStatusBarTransparent(Activity activity) {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.KITKAT) return;
        // The layout flags let content draw beneath the bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // must be set for setStatusBarColor to take effect; setSystemUiVisibility replaces every
        // earlier visibility flag, the light-bar flag included.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // On KitKat the tint view is hidden instead; errors are logged, not thrown.
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 以状态栏高度设置 view 的顶部内边距
     */
    public static void applyPaddingTop(Activity activity, View view) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Replaces rather than adds to the top padding, so repeat calls leave the same
            // padding; the other sides are kept.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyHeight(Activity activity, View view, int defaultHeight) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Example: defaultHeight 100 with a 63 px bar gives 163. Null layout params throw here
            // and are only logged.
            lp.height = defaultHeight + statusBarHeight;
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void applyMarginTop(Activity activity, View view) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // After erasure the cast checks only MarginLayoutParams, so params of another type
            // throw ClassCastException, which is logged; the margin is written into the view's
            // current params object.
            T layoutParams = (T) view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void resetHeight(Activity activity, View view) {
        // Leaves the view exactly one status bar tall, not zero.
        applyHeight(activity, view, 0);
    }

    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, int colorId) {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.KITKAT) return;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The value goes straight to Window.setStatusBarColor, which takes a color value, so
            // callers pass a resolved color rather than a resource ID.
            window.setStatusBarColor(colorId);
        } else {
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarVisible(true);
                tintManager.setStatusBarColor(colorId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyContentTopMargin(Activity activity) {
        int statusHeight = StatusBarUtils2.getStatusBarHeight(activity);
        View view = activity.findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            if (count > 0) {
                View child = ((ViewGroup) view).getChildAt(0);
                if (child != null) {
                    // Takes the first child's params as FrameLayout params; another type throws,
                    // since no exception is caught here. The margin is set, not added.
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) child.getLayoutParams();
                    flp.topMargin = statusHeight;
                    child.setLayoutParams(flp);
                }
            }
        }
    }

    public static void removeContentTopMargin(Activity activity) {
        int statusHeight = StatusBarUtils2.getStatusBarHeight(activity);
        View view = activity.findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            if (count > 0) {
                View child = ((ViewGroup) view).getChildAt(0);
                if (child != null) {
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) child.getLayoutParams();
                    // Subtracts only when the margin holds at least one bar height, so it never
                    // goes negative: margin 80 with a 63 px bar becomes 17, while margin 40 is
                    // left alone.
                    if (flp != null && flp.topMargin >= statusHeight) {
                        flp.topMargin = flp.topMargin - statusHeight;
                        child.setLayoutParams(flp);
                    }
                }
            }
        }
    }

    /**
     * 设置浅色状态栏
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR keeps every other visibility flag; the AND with the complement in
            // clearLightStatusBar clears only this bit.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Before Marshmallow the flag does not exist, so the answer is false.
        return false;
    }

    public static void initStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            // The visible frame's top is the bar height once the window is laid out under a shown
            // bar; before layout or with the bar hidden it can be 0, and the height then comes
            // from a dimension resource found by decoded name, type and package. If that
            // identifier is not found, getIdentifier returns 0 and getDimensionPixelSize throws.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
            if (statusBarHeight <= 0) {
                int resourceId;
                Resources resources = activity.getResources();
                String resourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String defType = StringDecoder.decode(new byte[]{}, new byte[]{});
                String defPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
                resourceId = resources.getIdentifier(resourceName, defType, defPackage);
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * 修改状态栏字体颜色
     */
    public static void setStatusBar(@NonNull Activity activity, boolean lightMode, int statusBarColor, int statusBarColor4Reverse) {
        Window window = activity.getWindow();
        int version = Build.VERSION.SDK_INT;
        // Lollipop and later share the transparent-bar setup. Only Marshmallow and later can show
        // dark icons through the light flag, so they get statusBarColor plus that flag when
        // lightMode is set, while 5.x always gets statusBarColor4Reverse; the visibility reset
        // clears any earlier light flag, so lightMode false leaves it off.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (version >= Build.VERSION_CODES.M) {//android 6.0+
                window.setStatusBarColor(statusBarColor);
                if (lightMode) {
                    setLightStatusBar(activity);
                }
            } else {//android 5.0 - 5.1
                window.setStatusBarColor(statusBarColor4Reverse);
            }
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            // KitKat cannot color the bar directly, so the window goes translucent and a tint view
            // shows statusBarColor4Reverse; failures are ignored silently.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarVisible(true);
                tintManager.setTintColor(statusBarColor4Reverse);
            } catch (Exception ignored) {
            }
        }
    }

    /** The notch of a device before Android O: the status bar's height, which such a notch fills. */
    public static int getNotchHeight(Context context) {
        return WindowUtil.getStatusBarHeight(context.getResources());
    }
}
