/*
 * Sets an Android status bar's color and its light-status-bar state. It does this through Activity
 * methods found by reflection or, when those are missing, by writing window layout fields and the
 * decor view's system UI visibility. A static block looks up the reflected members once, at class
 * load; a failed lookup leaves its field null or 0, and callers check for that before use.
 * setStatusBarColor is the main entry: it uses the reflected color method when present, and
 * otherwise picks a fallback from the color's brightness.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {
    private static Method statusBarColorMethod;
    private static Method lightStatusBarMethod;
    private static Field privateFlagsField;
    /**
     * Stays 0 when the lookup fails, and then setLightStatusBarFlag leaves visibility unchanged,
     * because OR with 0 and AND with ~0 both give back the same value.
     */
    private static int lightStatusBarFlag;

    static {
        // Each lookup has its own try, so one missing member does not stop the others from being
        // found.
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            privateFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole int instead of OR-ing bits into it, and does nothing if the field was not
     * found.
     */
    private static void setPrivateFlags(Window window, int flags) {
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        if (privateFlagsField != null) {
            try {
                // 不重复进行设置
                if (privateFlagsField.getInt(localLayoutParams) != flags) {
                    privateFlagsField.set(localLayoutParams, flags);
                    window.setAttributes(localLayoutParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The alpha byte is masked out, and the weights add up to 128, so >> 7 divides by 128. White
     * 0xFFFFFFFF gives 255*128 >> 7 = 255, and pure red 0xFFFF0000 gives 255*38 >> 7 = 75.
     */
    public static int colorBrightness(int color) {
        // 加权亮度，结果为0到255，红绿蓝权重分别为38/128、75/128、15/128
        return (((color & 0x00FF0000) >> 16) * 38 + ((color & 0x0000FF00) >> 8) * 75 + (color & 0x000000FF) * 15) >> 7;
    }

    /**
     * Only a value strictly below the threshold counts as dark. With a threshold of 50, gray
     * 0xFF202020 scores 32 and is dark, while pure red, at 75, is not.
     */
    public static boolean isDarkColor(int color, int brightness) {
        return colorBrightness(color) < brightness;
    }

    private static void setLightStatusBarFlag(View view, boolean isLight) {
        int vis = view.getSystemUiVisibility();
        int ret = isLight ? (vis | lightStatusBarFlag) : (vis & ~lightStatusBarFlag);
        if (ret != vis) {
            view.setSystemUiVisibility(ret);
        }
    }

    /**
     * Treats the int in field flag as a bit mask and sets or clears those bits in a second field
     * of the same object. It returns true only when it writes a new value; any failure is printed
     * and gives false. Example: mask 0x8 over 0x1 becomes 0x9 when on, while off leaves 0x1 and
     * returns false.
     */
    private static boolean setFieldFlag(WindowManager.LayoutParams lp, String flag, boolean on) {
        try {
            Field field = lp.getClass().getDeclaredField(flag);
            field.setAccessible(true);
            int bits = field.getInt(lp);

            Field privateFlagField = lp.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            privateFlagField.setAccessible(true);
            int privateFlags = privateFlagField.getInt(lp);

            int targetFlags = on ? (bits | privateFlags) : (~bits & privateFlags);
            if (privateFlags != targetFlags) {
                privateFlagField.setInt(lp, targetFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setLightStatusBar(Activity activity, boolean isDark) {
        setActivityLightStatusBar(activity, isDark, true);
    }

    /**
     * When the reflected method exists it is always used, and its failures are only printed. The
     * window fallback runs only when the method is missing and layoutChange is true.
     */
    private static void setActivityLightStatusBar(Activity activity, boolean isDark, boolean layoutChange) {
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, isDark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (layoutChange) {
            // 反射方法不可用时，直接在Window上设置
            setWindowLightStatusBar(activity.getWindow(), isDark);
        }

    }

    public static void setWindowLightStatusBar(Window window, boolean isDark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 通过反射修改LayoutParams中的标志位
            setFieldFlag(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), isDark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // 调整淡色状态栏文字
                setLightStatusBarFlag(decorView, isDark);
                // 恢复
                setPrivateFlags(window, 0);
            }
        }
    }

    /**
     * Writes the color value whole into the field from privateFlagsField. Above LOLLIPOP_MR1 the
     * light flag is then always set, whatever the color.
     */
    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            setPrivateFlags(window, color);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // 调整状态栏文字
                setLightStatusBarFlag(window.getDecorView(), true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // A brightness under 50 counts as dark. With the field available, dark also decides
            // whether setActivityLightStatusBar may use the window fallback: 0xFF202020 takes it
            // and white does not.
            boolean dark = isDarkColor(color, 50);
            if (privateFlagsField != null) {
                setActivityLightStatusBar(activity, dark, dark);
                setWindowStatusBarColor(activity.getWindow(), color);
            } else {
                setLightStatusBar(activity, dark);
            }
        }
    }
}
