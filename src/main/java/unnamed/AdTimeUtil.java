/*
 * Keeps counts, flags and timestamps in a preference store, opening a new PreferenceStore2 on
 * every call and reading or writing a single key. A few helpers combine these accessors.
 * checkDayRollover formats a stored time and the current time with one pattern and calls
 * recordReset when they differ; recordReset writes a boolean and then stamps the current time.
 * decrementCount reads a count and writes it back one lower, and isExhausted treats any count at
 * or below zero as used up. getHoursSince turns a stored millisecond time into whole elapsed
 * hours. Each method times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class AdTimeUtil {

    /**
     * Writes clearCount and then stamps the current time through recordCurrentTime, so one call
     * updates both values; checkDayRollover always passes false here.
     */
    public static void recordReset(Context ctx, boolean clearCount) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 helper = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), clearCount);
            recordCurrentTime(ctx);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordTimestamp(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 helper = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTime = System.currentTimeMillis();
            // Stores wall-clock milliseconds since the epoch, the unit getHoursSince expects from
            // its own stored value.
            helper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getStoredTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 helper = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return helper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastRecordedTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordCurrentTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTime = System.currentTimeMillis();
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordLastCheck(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Captured separately from startTime, so the stored value is taken just before the
            // write.
            long currentTime = System.currentTimeMillis();
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getCount(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Resets when no time is stored or the stored time falls on another day
    public static void checkDayRollover(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            long lastTime = getLastTime(ctx);
            // Zero or a negative value counts as nothing recorded and resets at once, without any
            // date formatting.
            if (lastTime <= 0) {
                recordReset(ctx, false);
            } else {
                try {
                    // SimpleDateFormat uses the device's default time zone, so the same stored
                    // time can format differently after that zone changes.
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String lastDate = sdf.format(new java.util.Date(lastTime));
                    String today = sdf.format(new java.util.Date(System.currentTimeMillis()));
                    if (!lastDate.equals(today)) {
                        recordReset(ctx, false);
                    }
                } catch (Exception ex) {}
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void decrementCount(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            int current = getCount(ctx);
            // There is no lower bound: a count of 3 becomes 2, and a count of 0 becomes -1.
            setCount(ctx, current - 1);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getStoredValue(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long stored = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A negative stored value is clamped to 0, which getHoursSince then treats as nothing
            // recorded.
            return Math.max(stored, 0);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getHoursSince(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            long lastTime = getStoredValue(ctx);
            // With no positive stored time there is no span to measure, so the result is 0 hours.
            if (lastTime <= 0) return 0;
            long currentTime = System.currentTimeMillis();
            // Integer division truncates at each step: 7,199,999 ms becomes 7199 s and then 1
            // hour. A stored time later than now gives a negative result, and a span too large for
            // an int wraps on the cast.
            return (int) ((currentTime - lastTime) / 1000 / 3600);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isFlagSet(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returns false when the key has no stored value.
            return prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setCount(Context ctx, int count) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void ensureStarted(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long stored = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Writes only while the stored value is zero or negative, so the first recorded start
            // time is kept across later calls.
            if (stored <= 0) {
                prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getIntervalSeconds(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int interval = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A stored interval of zero or below falls back to 86400 seconds, one day, so callers
            // always get a positive interval.
            return interval > 0 ? interval : 86400;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setValue(Context ctx, int value) {
        long startTime = System.currentTimeMillis();
        try {
            PreferenceStore2 prefs = new PreferenceStore2(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isExhausted(Context ctx) {
        long startTime = System.currentTimeMillis();
        try {
            int count = getCount(ctx);
            // Zero and negative counts both count as exhausted, so a count that decrementCount
            // pushed below zero still reads as used up.
            return count <= 0;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587337L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
