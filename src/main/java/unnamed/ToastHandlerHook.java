/*
 * Uses reflection to find a field declared on Toast and a handler field on that field's type, once
 * at class load. hookHandler then wraps a given toast's handler in SafeHandlerDelegate. If lookup
 * failed, the fields stay null, and hookHandler's exception is caught and printed, leaving the
 * toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
    private static Field tnField;
    private static Field tnHandlerField;
    
    static {
        // Failures here are swallowed so class loading never fails.
        try {
            final Field declaredField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ToastHandlerHook.tnField = declaredField;
            declaredField.setAccessible(true);
            (ToastHandlerHook.tnHandlerField = ToastHandlerHook.tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}))).setAccessible(true);
        }
        catch (Exception ex) {}
    }
    
    public ToastHandlerHook(final Context context) {
        super(context);
    }
    
    // Replaces the handler inside the toast's internal object with a wrapping delegate.
    public static void hookHandler(final Toast toast) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final Object value = ToastHandlerHook.tnField.get(toast);
            final Handler handler = (Handler)ToastHandlerHook.tnHandlerField.get(value);
            // The original handler is passed in so SafeHandlerDelegate can keep using it.
            ToastHandlerHook.tnHandlerField.set(value, new SafeHandlerDelegate(handler));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444587679L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
