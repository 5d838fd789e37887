/*
 * Debug-only logging: each method drops the message unless DEBUG_ENABLED is set; logError writes
 * through Log.e with TAG, and the others go through Logger.
 */
package unnamed;

import android.util.Log;

public class LogUtils extends AppLogger {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once when the class loads, so later changes to DebugConfig have no effect here.
     */
    public static final boolean DEBUG_ENABLED = DebugConfig.isDebug();

    public static void logVerbose(String message) {
        if (DEBUG_ENABLED) {
            Logger.verbose(message);
        }
    }

    public static void logDebug(String message) {
        if (DEBUG_ENABLED) {
            Logger.debug(message);
        }
    }

    public static void logError(String message) {
        if (DEBUG_ENABLED) {
            Log.e(TAG, message);
        }
    }

    public static void logInfo(String message) {
        if (DEBUG_ENABLED) {
            Logger.info(message);
        }
    }
}
