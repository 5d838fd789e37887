/*
 * Vibrates the device through the system Vibrator service, which is looked up again on every call.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    /**
     * When isRepeat is false, -1 makes the pattern play once; otherwise the pattern repeats from
     * repeatIndex.
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeatIndex) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, !isRepeat ? -1 : repeatIndex);
    }

    public static void vibrate2(Context context, long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }
}
