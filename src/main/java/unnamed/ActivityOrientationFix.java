/*
 * Works around orientation handling for translucent activities on API 26. fixOrientation first
 * asks isTranslucent whether the activity's styled attributes mark it translucent, and only then
 * calls resetOrientation to overwrite the orientation held in the activity's ActivityInfo. Both
 * helpers reach members through reflection using names produced by StringDecoder. Each helper
 * catches any exception, prints its stack trace and falls back, so a failed lookup leaves the
 * activity unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFix {
    /**
     * Loads a class and a static int[] field by decoded names, styles the activity with that
     * attribute array, then invokes a static ActivityInfo method on the resulting TypedArray; any
     * reflection failure leaves the result false.
     */
    private static boolean isTranslucent(Activity activity) {
        boolean translucent = false;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field declaredField = cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TypedArray obtainStyledAttributes = activity.obtainStyledAttributes((int[]) declaredField.get(null));
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            // Access is opened only around the invoke and closed again afterwards.
            method.setAccessible(true);
            translucent = ((Boolean) method.invoke(null, obtainStyledAttributes)).booleanValue();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

    /** On API 26, clears the requested screen orientation of translucent activities. */
    public static void fixOrientation(Activity activity) {
        // The API-level test runs first and short-circuits, so reflection runs only on API 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)) {
            resetOrientation(activity);
        }
    }

    /**
     * Fetches the activity's ActivityInfo field by decoded name and changes its screenOrientation
     * in place; returns false without changing anything if the lookup throws.
     */
    private static boolean resetOrientation(Activity activity) {
        try {
            Field declaredField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            ((ActivityInfo) declaredField.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            declaredField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
