/*
 * Implements the local step of a chain handler that never handles anything itself, returning false
 * for every context and value.
 */
package unnamed;

import android.content.Context;

public class SplashAdChecker extends AbstractChainHandler {
    @Override
    public boolean tryHandleLocally(Context context, String value) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
