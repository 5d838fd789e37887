/*
 * Tracks soft keyboard height for a window by comparing the decor view's visible display frame
 * with the window bottom recorded on the first measurement. getKeyboardHeight works from two
 * static fields shared by every window and caller, so the first measurement fixes the baseline for
 * the process. observeWindowSoftInput installs a global layout listener on the content view that
 * recomputes the height on each layout pass and reports changes. It also stores that listener as a
 * view tag so removeLayoutListener can detach it later. The class cannot be instantiated.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 输入法工具类
 */
public final class SoftInputHelper {
    /**
     * Zero means not yet measured; once set, the value is never updated.
     */
    private static int maxWindowBottom;
    /**
     * The last height at or below the system-bar allowance, subtracted from later heights so a bar
     * inset is not counted as keyboard.
     */
    private static int lastKeyboardHeight;
    /**
     * Key of the content-view tag that holds the installed layout listener.
     */
    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    private SoftInputHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the status bar height in pixels from a resource looked up by name in the application's
     * Resources.
     */
    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId =
                resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId =
                resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists, so the navigation bar height then
        // counts as 0.
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 移除键盘状态监听器
     *
     * @param window window
     */
    public static void removeLayoutListener(@NonNull Window window) {
        // Returns quietly when the window has no content view. If no listener is tagged, nothing
        // is removed, and the tag itself is never cleared.
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object listener = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from API 16, so on older devices the
            // listener stays attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener( (ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }
    }

    /**
     * 获取键盘高度
     *
     * @param window window
     * @return 键盘高度px
     */

    public static int getKeyboardHeight(@NonNull Window window) {
        View contentView = window.getDecorView();

        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // The baseline is taken once, as the larger of the decor view's bottom and the visible
        // frame bottom, for example 2400.
        if ( maxWindowBottom == 0) {
             maxWindowBottom = Math.max(contentView.getBottom(), rect.bottom);
        }

        int keyboardHeight =  maxWindowBottom - rect.bottom;
        // With a baseline of 2400 and bars of 80 plus 130, a visible bottom of 2270 gives 130.
        // Since 130 is not above 210, it is stored as lastKeyboardHeight and 0 is returned.
        if (keyboardHeight <= getNavigationBarHeight() + getStatusBarHeight()) {
             lastKeyboardHeight = keyboardHeight;
            return 0;
        }

        // Continuing the example, a later visible bottom of 1500 gives 900, and 900 - 130 = 770 is
        // returned.
        return keyboardHeight -  lastKeyboardHeight;
    }

    /**
     * 添加键盘状态监听器
     */
    public static void addSoftInputListener(@NonNull Activity activity, @NonNull SoftInputListener listener) {
        observeWindowSoftInput(activity.getWindow(), listener);
    }

    /**
     * 观察window的键盘
     *
     * @param window   window
     * @param listener 回调
     */
    public static void observeWindowSoftInput(@NonNull Window window, @NonNull SoftInputListener listener) {
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_LAYOUT_NO_LIMITS is cleared on the window before the first measurement and stays
        // cleared afterwards.
        if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // The cast assumes the content view is a FrameLayout.
        FrameLayout layout = (FrameLayout) window.findViewById(android.R.id.content);

        // A one-element array lets the anonymous listener update the last reported height. It
        // starts from the current height, so an unchanged first layout pass is not reported.
        final int[] currentKeyboardHeight = new int[]{getKeyboardHeight(window)};

        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int keyboardHeight = getKeyboardHeight(window);
                // The callback fires only on a change, so repeated layouts at the same height stay
                // silent.
                if (currentKeyboardHeight[0] != keyboardHeight) {
                    listener.onSoftInputChanged(keyboardHeight);
                    currentKeyboardHeight[0] = keyboardHeight;
                }
            }
        };
        layout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // A second call overwrites this tag, leaving only the newest listener reachable by
        // removeLayoutListener.
        layout.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, onGlobalLayoutListener);
    }

    /**
     * 是否显示键盘
     *
     * @param activity activity
     * @return 是否显示
     */
    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        // The keyboard counts as showing only when the offset height is above zero. The call also
        // updates the shared static fields.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * 键盘状态回调
     */
    public interface SoftInputListener {

        /**
         * 软件盘键盘变化
         *
         * @param keyboardHeight 新的键盘高度
         */
        void onSoftInputChanged(int keyboardHeight);
    }

}
