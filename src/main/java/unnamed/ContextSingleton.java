/*
 * Lazily creates one shared instance with double-checked locking and hands it out; the constructor
 * keeps nothing from the context, and the two instance methods do no work beyond timing
 * themselves.
 */
package unnamed;

import android.content.Context;

/**
 * 简单单例
 */
@Deprecated
public class ContextSingleton {

    /**
     * Volatile so a thread that sees a non-null value outside the lock also sees a fully
     * constructed object.
     */
    private static volatile ContextSingleton instance;

    private ContextSingleton(Context context) {
    }

    public static ContextSingleton getInstance(Context context) {
        long mmStart = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each building one.
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                if (instance == null) {
                    instance = new ContextSingleton(context);
                }
            }
        }
        ContextSingleton contextSingleton = instance;
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587076L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contextSingleton;
    }

    public void recordEvent(String s) {
        long mmStart = System.currentTimeMillis();
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587076L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long mmStart = System.currentTimeMillis();
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587076L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
