/*
 * Wraps one MMKV instance, fetched through MmkvStore2 by a fixed id, with static accessors for a
 * stored string and its save time, a cached string and a long value. Every accessor opens the
 * instance through getMmkv, and each one times its own work with System.currentTimeMillis. When
 * the elapsed milliseconds exceed a fixed threshold, the method prints them with a decoded suffix
 * to standard output. Absent values read back as an empty string or 0.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Id passed to MmkvStore2.getStore to pick the MMKV instance.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String storedStringKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String longValueKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String cachedStringKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns the clock reading written by the last saveStoredString call, or 0 if none was saved.
     */
    public static long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = getMmkv().getLong(timestampKey, 0L);
        long duration = System.currentTimeMillis() - start;
        // The duration is the end time minus the start time: for example, a read that takes 3 ms
        // gives 3, which prints only above the threshold.
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getStoredString() {
        long start = System.currentTimeMillis();
        String value = getMmkv().getString(storedStringKey, "");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Stores the string together with the time it was saved.
    public static void saveStoredString(String value) {
        long start = System.currentTimeMillis();
        getMmkv().encode(storedStringKey, value);
        // This is encoded after the string, so the saved time is taken once the string write has
        // returned. The two values go in as separate encode calls.
        getMmkv().encode(timestampKey, System.currentTimeMillis());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCachedString() {
        long start = System.currentTimeMillis();
        String value = getMmkv().getString(cachedStringKey, "");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Only the getStore call is timed here. Callers also count this nested call inside their own
     * duration.
     */
    public static MMKV getMmkv() { 
        long start = System.currentTimeMillis();
        MMKV mmkv = MmkvStore2.getStore(mmkvId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    public static void saveCachedString(String value) {
        long start = System.currentTimeMillis();
        getMmkv().encode(cachedStringKey, value);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveLongValue(long value) {
        long start = System.currentTimeMillis();
        getMmkv().encode(longValueKey, value);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 when nothing was saved, so a saved 0 and an absent value look the same.
     */
    public static long getLongValue() {
        long start = System.currentTimeMillis();
        long value = getMmkv().getLong(longValueKey, 0L);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
