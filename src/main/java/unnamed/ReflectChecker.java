/*
 * Reports a Boolean obtained by reflection. On API 21 and above it loads a class by a decoded
 * name, calls a decoded static no-argument method, then calls a second decoded no-argument method
 * on the returned object and returns its result if that is a Boolean. Any other outcome, including
 * any Throwable, yields false, and the stack trace is printed only when DebugConfig.isDebug() is
 * true.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectChecker {

    public static boolean isSupported() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method == null) {
                return false;
            }
            Object object = method.invoke(null);
            if (object == null) {
                return false;
            }
            Method method2 = clz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method2 == null) {
                return false;
            }
            Object object2 = method2.invoke(object);
            if (object2 instanceof Boolean) {
                return (Boolean) object2;
            }
        } catch (Throwable thr) {
            if (DebugConfig.isDebug()) {
                thr.printStackTrace();
            }
        }
        return false;
    }
}
