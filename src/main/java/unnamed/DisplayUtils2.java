/*
 * Static helpers for Android apps that read screen size, density, locale, network, feature and
 * settings state, and convert between px, dp and sp. The size helpers build on one another:
 * getAvailableWidth and getAvailableHeight start from getScreenSize, which uses getRawScreenSize,
 * and then subtract notch or navigation-bar space depending on orientation, SDK level and RomUtils
 * brand checks. Several checks read Settings.Secure or Settings.Global integers under keys held in
 * static fields, treating an absent value as 0. The one piece of mutable shared state is
 * cachedFeatureFlag, which is filled on first use and kept for the life of the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils2 {
    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureAdbKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureProvisionedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalAdbKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once from system resources when the class loads, so dpToPxInt and floatPxToDp use it
     * and do not follow a particular Context's configuration; getDensity is the per-context form.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasCachedFeature first runs, then holds that call's result for every later call.
     */
    private static Boolean cachedFeatureFlag;

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which falls through to
     * false.
     */
    public static boolean isPackageInstalled(Context context, String targetPackage) {
        try {
            if (context.getPackageManager().getPackageInfo(targetPackage, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    public static int[] getScreenSize(Context context) {
        return getRawScreenSize(context);
    }

    /**
     * Starts from the resource metrics height, which may leave out system bars. The navigation bar
     * height is added only when RomUtils.hasRomName() and the global setting flag both hold.
     * Because getNavigationBarHeight returns -1 when its resource is missing, that case lowers the
     * result by one pixel.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int height = metrics.heightPixels;
        if (RomUtils.hasRomName() && isGlobalFlagSet(context)) {
            height += getNavigationBarHeight(context);
        }

        return height;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest value for non-negative input; for
     * example, 301 px at density 2.0 gives 150.5 + 0.5 = 151.
     */
    public static int pxToDp(Context context, int px) {
        return (int)((float)px / getDensity(context) + 0.5D);
    }

    /**
     * Tries up to three sources in turn, and each later one that succeeds overwrites the earlier
     * result. The chain is metrics width and height, then the two reflective raw getters, then on
     * API 17+ the real size filled into a Point. Any exception in a step leaves the previous
     * values in place.
     */
    private static int[] getRawScreenSize(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int realWidth = metrics.widthPixels;
        int realHeight = metrics.heightPixels;

        // Hidden raw size getters, looked up by reflection
        try {
            Method getRawWidth = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            realWidth = (Integer)getRawWidth.invoke(display);
            Method getRawHeight = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            realHeight = (Integer)getRawHeight.invoke(display);
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point ps = new Point();
                Method getRealSize = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Point.class});
                display.getRealSize(ps);
                getRealSize.invoke(display, new Object[]{ps});
                realWidth = ps.x;
                realHeight = ps.y;
            } catch (Exception e) {
            }
        }

        return new int[]{realWidth, realHeight};
    }

    /**
     * Returns -1, not 0, when the dimension resource is not found; getNavigationBarSizeIfPresent
     * uses that to choose its fallback.
     */
    private static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getAvailableWidthForActivity(Activity activity) {
        return getAvailableWidth(activity, NavigationBarUtils.hasNavigationBar(activity));
    }

    /**
     * Below Honeycomb the answer is always true and between Honeycomb and Ice Cream Sandwich
     * always false; only API 14+ asks ViewConfiguration.
     */
    public static boolean isPermanentMenuKeyPresent(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? ViewConfiguration.get(context).hasPermanentMenuKey() : false;
        }
    }

    /**
     * Fetches a singleton through a static method found by reflection, then calls a boolean method
     * on it. Both are made accessible first. Any failure, such as a missing class or method or a
     * null result, prints the stack trace and yields false.
     */
    private static boolean hasReflectiveFlag() {
        boolean varifiedByReflect = false;

        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getDefault = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getDefault.setAccessible(true);
            Object dialerCustomizationSingleton = getDefault.invoke(null);
            Method method = dialerCustomizationSingleton.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            varifiedByReflect = (Boolean)method.invoke(dialerCustomizationSingleton);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return varifiedByReflect;
    }

    /**
     * True when the secure setting is 0 or absent.
     */
    public static boolean isAdbDisabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureProvisionedKey, 0) == 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int width = metrics.widthPixels;
        return width;
    }

    /**
     * Uses the first configured locale on API 24+ and the deprecated single locale before that. An
     * empty country still leaves the separator after the language.
     */
    public static String getLocaleString(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }

        String lang = sysLocale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sysLocale.getCountry();
        return lang;
    }

    /**
     * Without a navigation bar, landscape on a keyword-matched brand below Android O loses twice
     * the notch height; for example, 2340 minus 2 × 80 gives 2180. With a navigation bar,
     * landscape on the second matched brand loses the bar size's second element, but only when the
     * secure setting is non-zero. Every other case returns the full raw width.
     */
    public static int getAvailableWidth(Context context, boolean hasNavigationBar) {
        int[] screenSize = getScreenSize(context);
        int screenWidth = screenSize[0];
        // Configuration orientation 2 is ORIENTATION_LANDSCAPE.
        boolean isLandscape = context.getResources().getConfiguration().orientation == 2;
        if (!hasNavigationBar) {
            return isLandscape && RomUtils.isBrandKeywordMatch() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? screenWidth - StatusBarUtils2.getNotchHeight(context) * 2 : screenWidth;
        } else {
            return isLandscape && RomUtils.isBrandMatchTwo() && !isAdbDisabled(context) ? screenWidth - NavigationBarUtils.getNavigationBarSize(context)[1] : screenWidth;
        }
    }

    /**
     * An absent setting counts as 0, so it reports false.
     */
    public static boolean isGlobalFlagSet(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) != 0;
    }

    /**
     * Returns 0 whenever a menu or back hardware key exists. Otherwise it uses the resource
     * height, or falls back to raw height minus getScreenHeight; for example, 2340 − 2214 gives
     * 126.
     */
    public static int getNavigationBarSizeIfPresent(Context context) {
        if (!hasNoHardwareKeys(context)) {
            return 0;
        } else {
            int navigationBarHeight = getNavigationBarHeight(context);
            return navigationBarHeight >= 0 ? navigationBarHeight : getScreenSize(context)[1] - getScreenHeight(context);
        }
    }

    public static boolean hasNoHardwareKeys(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isExternalStorageMounted() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    /**
     * Any Context that is not an Activity counts as not fullscreen. An Activity counts only if the
     * FLAG_FULLSCREEN bit is clear in its window attributes.
     */
    public static boolean isNotFullscreen(Context context) {
        boolean isActivityInfo = context instanceof Activity;
        return !isActivityInfo || (((Activity)context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Clears the same two flags that setFullscreenFlags adds, written as raw values: 1024 is
     * FLAG_FULLSCREEN and 512 is FLAG_LAYOUT_NO_LIMITS.
     */
    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(1024);
        window.clearFlags(512);
    }

    /**
     * For example, 10 dp at density 1.5 gives 15.5, which the cast truncates to 15 after the 0.5
     * is added.
     */
    public static int dpToPxInt(int dp) {
        return (int)((float)dp * displayDensity + 0.5F);
    }

    /**
     * Resolves a theme attribute by its numeric id and converts the complex dimension with the
     * current metrics. It returns 0 if the theme does not define the attribute.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        return context.getTheme().resolveAttribute(16843499, tv, true) ? TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics()) : 0;
    }

    public static int getAvailableWidthForView(View view) {
        return getAvailableWidth(view.getContext(), NavigationBarUtils.hasNavigationBarForView(view));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Returns true whenever an active NetworkInfo exists; its connected state is not read. Reading
     * it needs the network-state permission, whose lint warning is suppressed here.
     */
    @SuppressLint({"MissingPermission"})
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null;
    }

    public static int getAvailableHeightForActivity(Activity activity) {
        return getAvailableHeight(activity, NavigationBarUtils.hasNavigationBar(activity));
    }

    /**
     * The first call's Context decides the cached value, and later Contexts are ignored. The value
     * is true if either of two system features is present.
     */
    public static final boolean hasCachedFeature(Context context) {
        if (cachedFeatureFlag == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean supportsTelephony = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean supportsCalling = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedFeatureFlag = Boolean.valueOf(supportsTelephony || supportsCalling);
        }

        return cachedFeatureFlag.booleanValue();
    }

    /**
     * On devices where RomUtils.hasRomName() holds, the id comes from a named resource lookup.
     * Otherwise it is read from a public field of a reflectively instantiated class and parsed
     * from its string form. A missing id or any exception gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (RomUtils.hasRomName()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        } else {
            // Resource id read from a field of a class looked up by reflection
            try {
                Class localClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object localObject = localClass.newInstance();
                int resourceId = Integer.parseInt(localClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(localObject).toString());
                return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * Settings.Global needs API 17; an absent value counts as 0 and so reports true.
     */
    @TargetApi(17)
    public static boolean isGlobalSettingDisabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalAdbKey, 0) == 0;
    }

    public static boolean isSecureSettingSet(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureAdbKey, 0) != 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isLocaleCountryMatched(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
        return sysLocale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getAvailableHeightForView(View view) {
        return getAvailableHeight(view.getContext(), NavigationBarUtils.hasNavigationBarForView(view));
    }

    /**
     * False whenever hasReflectiveFlag fails or returns false. Otherwise devices of the first
     * matched brand also need the secure setting to be non-zero, and all other devices pass.
     */
    public static boolean isFlagCheckPassed(Context context) {
        boolean isPassed = false;
        if (!hasReflectiveFlag()) {
            return isPassed;
        } else {
            return RomUtils.isBrandMatchOne() ? isSecureSettingSet(context) : true;
        }
    }

    public static int pxToSp(Context context, int px) {
        return (int)((float)px / getScaledDensity(context) + 0.5D);
    }

    public static int spToPx(Context context, int sp) {
        return (int)(getScaledDensity(context) * (float)sp + 0.5D);
    }

    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int floatPxToDp(float px) {
        return (int)(px / displayDensity + 0.5F);
    }

    /**
     * Mirrors getAvailableWidth for height, except that portrait replaces landscape and a present
     * navigation bar never reduces the result.
     */
    private static int getAvailableHeight(Context context, boolean hasNavigationBar) {
        int[] screenSize = getScreenSize(context);
        int screenHeight = screenSize[1];
        // Configuration orientation 1 is ORIENTATION_PORTRAIT.
        boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
        if (!hasNavigationBar) {
            return isPortrait && RomUtils.isBrandKeywordMatch() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? screenHeight - StatusBarUtils2.getNotchHeight(context) * 2 : screenHeight;
        } else {
            return screenHeight;
        }
    }

    /**
     * Scaled density includes the user's font-size preference, so the sp conversions below can
     * differ from the dp ones on the same device.
     */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPxWithContext(Context context, int dp) {
        return (int)((float)dp * getDensity(context) + 0.5D);
    }

}
