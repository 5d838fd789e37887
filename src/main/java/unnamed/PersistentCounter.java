/*
 * A single process-wide instance holds a counter and a syncing flag, both atomic. The constructor
 * seeds them once from an MMKV store, and increment and setSyncing write each change back.
 * requestSync sends one report through EventTracker when the flag is not set, setting the flag in
 * memory first so later calls skip the request. On success, setSyncing persists true; on error,
 * onSyncError clears only the in-memory flag. getCount and isSyncing read memory alone, so later
 * writes to the store by other code are not seen.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class PersistentCounter {
    /**
     * Both keys are decoded once, when the class is initialized, and are reused by increment and
     * setSyncing.
     */
    private static final String COUNTER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SYNCING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts at 0, but the constructor replaces it with the stored value.
     */
    private final AtomicLong counter = new AtomicLong(0L);
    private final AtomicBoolean syncing = new AtomicBoolean(false);

    public boolean isSyncing() {
        long l = System.currentTimeMillis();
        boolean v = syncing.get();
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587287L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Updates memory before storage, so isSyncing reflects the new value even while the MMKV write
     * is running.
     */
    public void setSyncing(boolean value) {
        long l = System.currentTimeMillis();
        syncing.set(value);
        MMKV mmkv = KvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(SYNCING_KEY, value);
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587287L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestSync() {
        long l = System.currentTimeMillis();
        // getInstance returns this same object, since the private constructor is only called by
        // InstanceHolder.
        boolean v = getInstance().isSyncing();
        if (!v) {
            // Set before the request is sent, so another requestSync call while this one is
            // pending does nothing.
            syncing.set(true);
            JSONObject param = new JSONObject();
            try {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventTracker.getInstance().reportWithCallback(
                        param,
                        response -> {
                            long nowLambda1 = System.currentTimeMillis();
                            // Only success persists the flag. After that, a restart loads the flag
                            // as true and requestSync sends nothing more.
                            getInstance().setSyncing(true);
                            long nowElapsedLambda1 = System.currentTimeMillis() - nowLambda1;
                            if (nowElapsedLambda1 > 1702444587287L) {
                                System.out.println(nowElapsedLambda1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        },
                        error -> onSyncError(error)
                );
            } catch (JSONException e) {
                // The JSONException is rethrown unchecked. The in-memory flag stays true because
                // it was set before the try.
                RuntimeException re = new RuntimeException(e);
                long errorNow = System.currentTimeMillis();
                long errorElapsed = errorNow - l;
                if (errorElapsed > 1702444587287L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw re;
            }
        }
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587287L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void increment() {
        long l = System.currentTimeMillis();
        // The increment is atomic, and the value written is the one this call produced. For
        // example, a stored 4 becomes 5 in both memory and MMKV.
        long newValue = counter.incrementAndGet();
        MMKV mmkv = KvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(COUNTER_KEY, newValue);
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587287L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCount() {
        long l = System.currentTimeMillis();
        // The log line reads the counter through its toString before the value is read for return.
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long value = counter.get();
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587287L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static PersistentCounter getInstance() {
        long l = System.currentTimeMillis();
        PersistentCounter instance = InstanceHolder.getInstance();
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587287L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private PersistentCounter() {
        // A missing key loads 0 for the count and false for the flag.
        MMKV mmkv = KvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long loadedCount = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        counter.set(loadedCount);
        boolean loadedSyncFlag = mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        syncing.set(loadedSyncFlag);
    }

    public static class InstanceHolder {
        private static final PersistentCounter instance = new PersistentCounter();

        public static PersistentCounter getInstance() {
            long l = System.currentTimeMillis();
            PersistentCounter result = instance;
            long nowElapsed = System.currentTimeMillis() - l;
            if (nowElapsed > 1702444587287L) {
                System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private InstanceHolder() {
        }
    }

    private void onSyncError(VolleyError error) {
        long l = System.currentTimeMillis();
        // Only memory is reset, so the stored flag keeps whatever setSyncing last wrote, and a
        // later requestSync may try again.
        syncing.set(false);
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587287L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
