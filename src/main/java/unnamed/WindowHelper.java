/*
 * Adjusts Activity windows. On API 28 and later it lets content extend into the display cutout
 * along the short edges. On API 26 or 27, when the brand and a value fetched by reflection both
 * match expected strings, it sets flag 768 through a Window method looked up by reflection.
 * setupActivityWindow applies the cutout mode first and then the compat flags, while
 * applyLayoutFlags and applyWindowFlags simply forward to applyCompatFlags. It also caches the
 * status bar height and delegates notch detection to NavigationBarUtils.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowHelper {

    public static final int FLAG_HIDE_NAVIGATION = 0x200; // 512

    public static final int FLAG_LAYOUT_STABLE = 0x100;   // 256

    public static final int FLAG_FULLSCREEN = 0x400;      // 1024

    // -1 表示还没算过，避免每次都重新算
    private static int cachedStatusBarHeight = -1;

    /**
     * Android 9.0 (Pie) 之后启用 Cutout 全屏支持
     */
    public static void enableCutout(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // The params are only copied out here; the later setAttributes call is what makes the
            // window apply the new cutout mode.
            WindowManager.LayoutParams attributes = window.getAttributes();

            // 1 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(attributes);
        }
    }

    /**
     * 对 Activity 启用 Cutout
     */
    public static void enableCutoutForActivity(Activity activity) {
        Window window = activity.getWindow();
        enableCutout(window);
    }

    /**
     * 通过反射调用一个静态的 String(String, String) 方法，失败时返回默认值
     */
    private static String invokeStringMethod(String key, String def) {
        // Any failure returns def instead: a missing class, a missing method, an invocation error,
        // or a non-String result that fails the cast. Passing clazz as the receiver is accepted
        // only because the method is static, so the receiver is ignored.
        try {
            String className = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

            Class<?> clazz = Class.forName(className);

            String methodName = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

            Method method = clazz.getMethod(methodName, String.class, String.class);

            Object result = method.invoke(clazz, key, def);

            return (String) result;

        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    public static void setupActivityWindow(Activity activity) {
        enableCutoutForActivity(activity);

        applyWindowFlags(activity);
    }

    public static void applyLayoutFlags(Window window) {
        applyCompatFlags(window);
    }

    /**
     * Android 8.0 / 8.1 上，特定品牌且系统属性匹配时，通过反射给窗口设置 768 标志。
     */
    public static void applyCompatFlags(Window window) {
        int sdk = Build.VERSION.SDK_INT;
        // Short-circuit order matters: the reflective lookup runs only on API 26 or 27 and only
        // after the brand matches.
        if ((sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) &&
                Build.BRAND.equals(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ) &&
                invokeStringMethod(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),

                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ).equals(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )) {

            try {
                // If the lookup or the call fails, the stack trace is printed and the window is
                // left unchanged.
                Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);

                // 768 is 0x300, the same bits as FLAG_HIDE_NAVIGATION | FLAG_LAYOUT_STABLE (0x200
                // | 0x100).
                method.invoke(window, 768);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回状态栏高度，带一次缓存。
     */
    public static int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache.
        if (activity == null) return 0;
        // The cache is static and filled from the first non-null activity, so later calls return
        // that value for every activity. A computed result of -1 would be recomputed on the next
        // call.
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = NavigationBarUtils.getStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    /**
     * 当前设备是否有刘海屏 / 挖孔屏。
     */
    public static boolean hasNotch(Activity activity) {
        // Not cached, so each call asks NavigationBarUtils again.
        return NavigationBarUtils.hasNotch(activity);
    }

    public static void applyWindowFlags(Activity activity) {
        Window window = activity.getWindow();

        applyCompatFlags(window);
    }
}
