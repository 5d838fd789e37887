/*
 * Reads the clock twice in a row and prints the difference with a decoded suffix only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ElapsedTimeLogger {

    public static void logElapsedTime(WxLoginCallback sessionContext, BaseResp response) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1702444587625L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
