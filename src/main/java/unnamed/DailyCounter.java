/*
 * Keeps a show count in a named MMKV store, guarded by a read-write lock. The constructor opens
 * the store by a decoded name and seeds count from a stored int. refresh increments count, logs
 * it, passes it to the callback as a string and writes it back, unless UserService reports a last
 * update more than a day old. recordLoad does nothing but time itself, and getPriority returns a
 * fixed value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A counter persisted in an MMKV store.
 */
public class DailyCounter implements ShowCounter {
    /**
     * Keys are decoded once when the class is initialized and shared by every instance.
     */
    private static final String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyTime = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String keyCount = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final MMKV store;
    private final ReadWriteLock lock;
    /**
     * In-memory count, set from the store in the constructor and changed only by refresh.
     */
    private int count = 0;

    public DailyCounter() {
        lock = new ReentrantReadWriteLock();
        String sodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        store = MmkvStore2.getStore(sodName);
        // A missing key gives 0, so a fresh store starts counting from 0.
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void recordLoad(AdLoader adLoader, AdResultCallback callback) {
        long timeStamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444587323L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh(AdResultCallback callback) {
        long timeStamp = System.currentTimeMillis();
        // With no UserService registered the age check is skipped and the count still goes up.
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService != null) {
            long time = userService.getLastUpdateTime();
            // Example: an update 90,000,000 ms ago exceeds 86,400,000 (24 hours) and returns
            // without counting, while one 3,600,000 ms ago goes on to increment.
            long diff = System.currentTimeMillis() - time;
            // No counting once the last update is more than a day old
            if (diff > 86400000L) {
                AppLogger.debugChunked(keyCount, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - timeStamp;
                if (duration > 1702444587323L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The write lock makes increment, callback and store write one step for threads sharing
        // this instance.
        lock.writeLock().lock();
        try {
            count++;
            AppLogger.debugChunked(keyCount, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // The callback runs while the lock is held; a null callback throws after count has
            // gone up but before the store write, leaving memory and store apart.
            callback.onResult(String.valueOf(count));
            store.encode(keyValue, count);
        } finally {
            lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - timeStamp;
            if (duration > 1702444587323L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getPriority() {
        long timeStamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444587323L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed priority returned on every call.
        return 10030;
    }
}
