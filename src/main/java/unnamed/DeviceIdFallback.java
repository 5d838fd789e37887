/*
 * Both methods time two back-to-back clock reads and print the elapsed milliseconds with a decoded
 * suffix only above a fixed threshold; getFallbackId then returns its androidId string.
 */
package unnamed;

import android.content.Context;

public class DeviceIdFallback {
    public static String getFallbackId(Context context) {
        long c=System.currentTimeMillis();
        String androidId = "";
        long cost = System.currentTimeMillis() - c;
        // The elapsed time is the gap between consecutive clock reads, normally zero or a few
        // milliseconds, far below this threshold.
        if (cost > 1702444588159L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Still the empty string assigned above, since nothing in between reassigns it.
        return androidId;
    }
    public static void logTiming(Context context, String androidId) {
        long c=System.currentTimeMillis();
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444588159L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
