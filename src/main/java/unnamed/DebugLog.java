/*
 * Writes debug text to Android's Log under a decoded tag, with logIf gating the write on a flag.
 */
package unnamed;

import android.util.Log;

public class DebugLog {

  private static final String tag = StringDecoder.decode(new byte[]{},
      new byte[]{});

  public static void logIf(String text, boolean toRun) {
    if (toRun) {
      logDebug(text);
    }
  }

  public static void logDebug(String text) {
    Log.d(tag, text);
  }
}
