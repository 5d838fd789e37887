/*
 * Counts ad loads whose loader reports status 6 or 4, keeping the running total in memory and in
 * an MMKV store so it survives restarts. recordLoad increments the count under a write lock, logs
 * the loader details and the new total, hands the total to the callback as a string, then persists
 * it. The count is read from the store once, in the constructor; refresh does nothing and
 * getPriority returns a fixed value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCountTracker implements ShowCounter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Serializes the increment, callback and store write, so two concurrent loads never report or
     * persist the same total.
     */
    private final ReadWriteLock countLock = new ReentrantReadWriteLock();
    private final MMKV store;
    /**
     * Starts at the stored value, or 0 when the store holds none, and changes only inside the
     * write lock.
     */
    private int adCount;

    public AdCountTracker() {
        store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void recordLoad(AdLoader loader, ShowCounter.AdResultCallback callback) {
        long beginTimestamp = System.currentTimeMillis();
        // A null loader is ignored: nothing is counted and the callback is not invoked.
        if (loader == null) {
            long endTimestamp = System.currentTimeMillis();
            if (endTimestamp - beginTimestamp > 1702444587324L) {
                System.out.println(endTimestamp - beginTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        int status = loader.getStatus();
        // Only loaders in state 6 or 4 are counted
        if (status == 6 || status == 4) {
            countLock.writeLock().lock();
            try {
                // For example, a count of 3 becomes 4, the callback receives "4", and 4 is written
                // under countKey.
                adCount++;
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDebugInfo());
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCount);
                // Runs while the write lock is held and before the store write, so if it throws,
                // the new total stays in memory but is not persisted.
                callback.onResult(String.valueOf(adCount));
                store.encode(countKey, adCount);

            } catch (Throwable e) {
                // Releases the lock before rethrowing, so a failing log call, callback or store
                // write never leaves the lock held; a null callback ends up here as a
                // NullPointerException.
                countLock.writeLock().unlock();
                long endTimestamp = System.currentTimeMillis();
                if (endTimestamp - beginTimestamp > 1702444587325L) {
                    System.out.println(endTimestamp - beginTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            countLock.writeLock().unlock();
        }

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - beginTimestamp > 1702444587325L) {
            System.out.println(endTimestamp - beginTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh(ShowCounter.AdResultCallback callback) {
        // The callback is never invoked, so callers get no count from this method.
        long beginTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - beginTimestamp > 1702444587325L) {
            System.out.println(endTimestamp - beginTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long beginTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - beginTimestamp > 1702444587325L) {
            System.out.println(endTimestamp - beginTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 5;
    }

}
