/*
 * Static logging facade. The public methods fix the priority, and log writes a message only if a
 * filter is installed, the priority reaches the config's level, and the filter accepts it.
 */
package unnamed;

import android.util.Log;

/**
 * The app's message logger: writes to the Android log under the configured tag, when the LogFilter that
 * AppInitializer2 installs lets the message through (nothing is written before init).
 */
public class Logger {

    private static LogFilter filter;

    public static void init(LogFilter logFilter) {
        filter = logFilter;
    }

    public static void verbose(String message) {
        log(Log.VERBOSE, message);
    }

    public static void debug(String message) {
        log(Log.DEBUG, message);
    }

    public static void info(String message) {
        log(Log.INFO, message);
    }

    public static void error(String message) {
        log(Log.ERROR, message);
    }

    private static void log(int priority, String message) {
        // The static field is read once, so the later checks all use the same filter even if init
        // runs in the meantime.
        LogFilter current = filter;
        // With level set to Log.INFO (4), verbose (2) and debug (3) messages return here.
        if (current == null || priority < current.config.level) {
            return;
        }
        String tag = current.config.tag;
        if (current.shouldLog(priority, tag)) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.println(priority, tag == null ? "" : tag, String.valueOf(message));
        }
    }
}
