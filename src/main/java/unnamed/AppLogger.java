/*
 * Wraps android.util.Log behind a global on/off switch and a per-tag filter, and can also append
 * info and error lines to a file. Each log method first asks isLoggable, which reads the static
 * enabled flag and then LogTagFilter. formatTag then normalizes the tag before the message reaches
 * Log.v, Log.d, Log.i, Log.w or Log.e. Messages longer than MAX_CHUNK_LENGTH are split across
 * several Log calls in verbose, debug, debugLongMessage and logInfo, while warn, logError and the
 * throwable debug overload send the message in one call. Banner methods and short aliases only
 * delegate to these paths, so all filtering stays in one place.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * All members are static, and the only mutable state is the enabled flag, which every caller in
 * the process shares.
 */
public class AppLogger {

    /**
     * Decoded once when the class loads; formatTag checks incoming tags against it with startsWith
     * to decide whether a tag is returned unchanged.
     */
    private static final String tagPrefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Starts false, so every logging method does nothing until setEnabled(true) is called;
     * createLogger does not check it.
     */
    private static boolean enabled;
    /**
     * Size of each full piece when verbose, debug, debugLongMessage and logInfo split a long
     * message.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * Bounds the chunking loop index, which runs from 0 through this value inclusive, so at most
     * five full pieces go out before the remainder.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * Sets the process-wide switch that isLoggable checks before it consults the tag filter.
     */
    public static void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        AppLogger.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns only the raw flag; a true result does not mean a given tag will log, because
     * LogTagFilter can still suppress it.
     */
    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Verbose level. Nothing is logged when isLoggable is false, and a null message is dropped
     * without output even when the tag passes.
     */
    public static void verbose(String tag, String message) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = formatTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587674L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Long messages are written in chunks of MAX_CHUNK_LENGTH characters
            if (message.length() > MAX_CHUNK_LENGTH) {
                int idx = 0;
                // Worked example: a 25,000-character message gives five 4,000-character calls (idx
                // 0 through 4), using 20,000 characters. The loop then stops on the count, so the
                // last 5,000 characters go out in the single call below, which can exceed
                // MAX_CHUNK_LENGTH.
                while (message.length() > MAX_CHUNK_LENGTH && idx <= MAX_CHUNK_COUNT) {
                    Log.v(tagWithPrefix, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    idx++;
                }
            }
            // Logs whatever is left: the whole message when it was short, or the tail after
            // chunking.
            Log.v(tagWithPrefix, message);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same null handling and chunking as verbose, but at debug level.
     */
    public static void debug(String tag, String message) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = formatTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587674L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (message.length() > MAX_CHUNK_LENGTH) {
                int idx = 0;
                while (message.length() > MAX_CHUNK_LENGTH && idx <= MAX_CHUNK_COUNT) {
                    Log.d(tagWithPrefix, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    idx++;
                }
            }
            Log.d(tagWithPrefix, message);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void debugLongMessage(String tag, String message) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = formatTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587674L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (message.length() > MAX_CHUNK_LENGTH) {
                int idx = 0;
                // Allows nine full pieces (idx 0 through 8) instead of five. A message of up to
                // 40,000 characters is therefore split with no piece over 4,000, and longer text
                // leaves an oversized final call.
                while (message.length() > MAX_CHUNK_LENGTH && idx <= 8) {
                    Log.d(tagWithPrefix, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    idx++;
                }
            }
            Log.d(tagWithPrefix, message);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void debugChunked(String tag, String message) {
        // Delegates unchanged to debugLongMessage.
        debugLongMessage(tag, message);
    }

    public static void d(String tag, String message) {
        // Delegates unchanged to the two-argument debug.
        debug(tag, message);
    }

    public static void logBanner(String tag, String message) {
        // Delegates to infoBanner, so the banner goes out at info level.
        infoBanner(tag, message);
    }

    /**
     * When the throwable has no message, printStackTrace writes the trace to standard error rather
     * than through Log. Otherwise only the message is logged at error level, with no stack trace.
     * isLoggable is checked here and again inside error, and the message path needs both checks to
     * pass.
     */
    public static void logException(String tag, Throwable e) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = e.getMessage();
            if (message == null) {
                e.printStackTrace();
            } else {
                error(tag, message);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Passes the throwable to Log.d so its stack trace is attached. There is no chunking here, and
     * a null message drops the throwable as well.
     */
    public static void debug(String tag, String message, Throwable t) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = formatTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587674L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            Log.d(tagWithPrefix, message, t);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Error level, sent in one Log.e call with no chunking; persist also hands the line to a file.
     */
    public static void logError(String tag, String message, boolean persist) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = formatTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587674L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            Log.e(tagWithPrefix, message);
            if (persist) {
                // The file line is built from decoded text, the prefixed tag, more decoded text,
                // the message and a CRLF terminator. It is passed to FileUtils2.appendTextAsync
                // with the package directory from StorageConfig.StoragePaths.
                FileUtils2.appendTextAsync(StorageConfig.StoragePaths.packageDir,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) +
                                tagWithPrefix + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + message + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Makes five warn calls: two fixed decoded lines, then decoded text followed by the message,
     * then two more fixed lines. Each call re-runs isLoggable. A null message is concatenated as
     * the text "null" rather than dropped, as warn alone would do.
     */
    public static void warnBanner(String tag, String message) {
        long start = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + message);
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Info-level counterpart of warnBanner. It is routed through info, so the lines are never
     * persisted.
     */
    public static void infoBanner(String tag, String message) {
        long start = System.currentTimeMillis();
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + message);
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a LogFileWriter whatever the enabled flag or tag filter says; msg may be null and
     * goes straight to the constructor.
     */
    public static LogFileWriter createLogger(@Nullable String msg) {
        long start = System.currentTimeMillis();
        LogFileWriter writer = new LogFileWriter(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return writer;
    }

    /**
     * Warn level in a single Log.w call; unlike debug and logInfo, long messages are not split.
     */
    public static void warn(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = formatTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587674L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            Log.w(tagWithPrefix, msg);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    // Logging happens only when enabled and the tag is not matched by the filter
    private static boolean isLoggable(String tag) {
        long start = System.currentTimeMillis();
        // When disabled, the method returns false without touching the LogTagFilter singleton.
        if (enabled) {
            boolean result = !LogTagFilter.getInstance().matchesEnabledTag(tag);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587674L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Normalizes a tag in three cases. A null or empty tag yields a fixed decoded tag, a tag
     * already starting with tagPrefix is returned as it is, and any other tag gets decoded text
     * put in front of it.
     */
    private static String formatTag(String tag) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587674L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        // Tags that already begin with tagPrefix skip the prepend step below.
        if (tag.startsWith(tagPrefix)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587674L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return tag;
        }
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Shortcut for logInfo with persistence off.
     */
    public static void info(String tag, String message) {
        long start = System.currentTimeMillis();
        logInfo(tag, message, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Chunks like debug but at info level, and can persist to a file after the Log.i calls.
     */
    public static void logInfo(String tag, String message, boolean persist) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = formatTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587674L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (message.length() > MAX_CHUNK_LENGTH) {
                int idx = 0;
                while (message.length() > MAX_CHUNK_LENGTH && idx <= MAX_CHUNK_COUNT) {
                    Log.i(tagWithPrefix, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    idx++;
                }
            }
            Log.i(tagWithPrefix, message);
            if (persist) {
                // The file line is built the same way as in logError: decoded text, prefixed tag,
                // decoded text, message and CRLF.
                FileUtils2.appendTextAsync(StorageConfig.StoragePaths.packageDir,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) +
                                tagWithPrefix + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + message + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Shortcut for logError with persistence off; logException sends messages through here.
     */
    public static void error(String tag, String message) {
        long start = System.currentTimeMillis();
        logError(tag, message, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587674L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

}
