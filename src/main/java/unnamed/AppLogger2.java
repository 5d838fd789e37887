/*
 * Static facade over android.util.Log in which each level method first passes its level to the
 * shared logConfig through isAtLeast and logs only when that returns true. Every logged message
 * gets its tag from buildTag. The WithObject variants pass the caller so that the tag gains the
 * caller's class and the name of the method that invoked the logger, while the other variants pass
 * null. The WithThrowable variants forward the throwable so that Log appends its stack trace.
 * isLoggable and getStackTraceString call Log directly without consulting logConfig.
 */
package unnamed;

import android.util.Log;

public final class AppLogger2 {

    /**
     * Returns the same value as isDebugMode, since both ask logConfig.isAllowed.
     */
    public static final boolean isEnabled() {
        return logConfig.isAllowed();
    }
    /**
     *  Priority constant for assertions.
     */
    public static final int LEVEL_ASSERT = 7;
    /**
     *  Priority constant for the println method; use AppLogger2.debug.
     */
    public static final int LEVEL_DEBUG = 3;
    /**
     * Single shared gate consulted by every level method and by both flag getters.
     */
    private static LevelChecker logConfig = new LevelChecker();
    /**
     *  Priority constant for the println method; use AppLogger2.error.
     */
    public static final int LEVEL_ERROR = 6;
    /**
     *  Priority constant for the println method; use AppLogger2.info.
     */
    public static final int LEVEL_INFO = 4;
    /**
     *  Priority constant for the println method; use AppLogger2.verbose.
     */
    public static final int LEVEL_VERBOSE = 2;
    /**
     *  Priority constant for the println method; use AppLogger2.warn.
     */
    public static final int LEVEL_WARN = 5;
    /**
     *  Default tag for AppLogger2 logs.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean isDebugMode() {
        return logConfig.isAllowed();
    }

    /**
     * Passes caller to buildTag, whose stack lookup reads the frame two above buildTag, which is
     * this method's own caller; routing the call through an extra helper here would shift that
     * frame to the wrong method.
     */
    public static final void debugWithObject(String tag, String message, Object caller) {
        if (logConfig.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, caller), message);
        }
    }

    /**
     * Asks the platform's own per-tag level setting directly and ignores logConfig, so it can
     * return true while the level methods stay silent, or the reverse.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final void warnWithObject(String tag, String message, Object caller) {
        if (logConfig.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, caller), message);
        }
    }

    public static final void debug(String tag, String message) {
        if (logConfig.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), message);
        }
    }

    /**
     * Generic entry point for any priority, which passes priority both to logConfig and to
     * Log.println. It returns the byte count that Log.println reports, or -1 when logConfig
     * filters the call out, so -1 means the message was not logged rather than a platform error.
     */
    public static final int printLevel(int priority, String tag, String message) {
        if (logConfig.isAtLeast(priority)) {
            return Log.println(priority, buildTag(tag, null), message);
        }
        return -1;
    }

    public static final void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (logConfig.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), message, throwable);
        }
    }

    public static final void warnWithThrowable(String tag, String message, Throwable throwable) {
        if (logConfig.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), message, throwable);
        }
    }

    public static final void infoWithThrowable(String tag, String message, Throwable throwable) {
        if (logConfig.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), message, throwable);
        }
    }

    // Prefixes the tag with the caller's class and calling method name when a caller is given.
    private static final String buildTag(String tag, Object caller) {

        // The tag is built by concatenation starting from a decoded prefix; with a null caller,
        // only that prefix and the tag are joined.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            if (caller != null) {
                result = result + caller.getClass().getName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag and frame 1 is the WithObject method, so index 2 names the
                // code that called the logger.
                result = result + new Exception().getStackTrace()[2].getMethodName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            result = result + tag;
        } catch (Exception e) {
        }
        // Exceptions are swallowed, so if a step fails, the returned tag holds only the parts
        // appended before the failure.
        return result;
    }

    public static final void error(String tag, String message) {
        if (logConfig.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), message);
        }
    }

    public static final void errorWithObject(String tag, String message, Object caller) {
        if (logConfig.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, caller), message);
        }
    }

    public static final void info(String tag, String message) {
        if (logConfig.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), message);
        }
    }

    public static final void verboseWithObject(String tag, String message, Object caller) {
        if (logConfig.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, caller), message);
        }
    }

    public static final void verbose(String tag, String message) {
        if (logConfig.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), message);
        }
    }

    /**
     * Delegates to Log.getStackTraceString, which formats the throwable and its causes as text
     * without logging anything.
     */
    public static final String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static final void warn(String tag, String message) {
        if (logConfig.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), message);
        }
    }

    public static final void verboseWithThrowable(String tag, String message, Throwable throwable) {
        if (logConfig.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), message, throwable);
        }
    }

    public static final void infoWithObject(String tag, String message, Object caller) {
        if (logConfig.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, caller), message);
        }
    }

    public static final void debugWithThrowable(String tag, String message, Throwable throwable) {
        if (logConfig.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), message, throwable);
        }
    }
}
