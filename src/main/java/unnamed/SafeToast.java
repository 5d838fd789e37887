/*
 * Uses reflection to swap the Handler held inside a Toast's internal holder object for a
 * SafeHandlerDelegate that wraps the original. The static block looks up both private fields once,
 * and hookHandler then reads the holder and its handler and writes the wrapper back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 通过反射把 Toast 内部持有的 Handler 替换为 {@link SafeHandlerDelegate}
 */
public class SafeToast extends Toast {
    private static Field handlerHolderField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed and leave the fields null. hookHandler then fails inside
        // its own try and prints the stack trace.
        try {
            handlerHolderField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerHolderField.setAccessible(true);

            // The second field is looked up on the declared type of the holder field, not on
            // Toast.
            handlerField = handlerHolderField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        try {
            Object holder = handlerHolderField.get(toast);
            Handler preHandler = (Handler) handlerField.get(holder);
            // The original handler is passed to the delegate so it can still be reached through
            // the wrapper.
            handlerField.set(holder, new SafeHandlerDelegate(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
