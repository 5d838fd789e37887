/*
 * Records the wall-clock time at which named events were last marked and returns it by name.
 * markTime overwrites any earlier time for the key, and getTime returns 0 for a key that was never
 * marked. The shared instance is created lazily through double-checked locking. The map is a
 * ConcurrentHashMap, so threads can mark and read at the same time.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampRecorder {
    /**
     * volatile lets the unlocked null check see a fully constructed instance published by another
     * thread.
     */
    private static volatile TimestampRecorder instance;

    private Map<String, Long> timestamps;

    public TimestampRecorder() {
        this.timestamps = new ConcurrentHashMap<>();
    }

    public static TimestampRecorder getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (TimestampRecorder.class) {
                    // The second check inside the lock stops a thread that waited on the lock from
                    // replacing an instance another thread has just created.
                    if (instance == null) {
                        instance = new TimestampRecorder();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587061L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }


        TimestampRecorder recorder = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return recorder;
    }

    public void markTime(String key) {
        long startTime = System.currentTimeMillis();
        // A null key is skipped, since ConcurrentHashMap rejects null keys.
        if (key != null) {
            this.timestamps.put(key, System.currentTimeMillis());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getTime(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587061L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        Long timestamp = this.timestamps.get(key);
        // A key that was never marked gives 0, so a 0 result means no mark was recorded.
        long result = timestamp != null ? timestamp.longValue() : 0;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
