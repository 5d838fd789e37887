/*
 * Writes a text payload to the app's log.
 */
package unnamed;

import android.content.Context;

/**
 * Hands on a text payload (device and token info of the debug tools): it is written to the app's log.
 */
public class PayloadDispatcher {

    public static void dispatchPayload(Context context, String payload) {
        // The tag is passed as null, and the payload goes to the logger's chunked debug output.
        AppLogger.debugChunked(null, payload);
    }
}
