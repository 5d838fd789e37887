/*
 * Counts a CountDownLatch down at most once per int key, so repeated signals from the same source
 * are ignored. The key set lives in a SparseBooleanArray that only countDownOnce touches, under
 * the object's lock.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedCountDownLatch {
    private final CountDownLatch latch;
    private final android.util.SparseBooleanArray seenKeys;

    public KeyedCountDownLatch(int count) {
        latch = new CountDownLatch(count);
        seenKeys = new android.util.SparseBooleanArray();
    }

    /**
     * Called only from the synchronized countDownOnce, which guards the non-thread-safe array.
     */
    private void markSeen(int key) {
        long currentTime = System.currentTimeMillis();
        seenKeys.put(key, true);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587338L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSeen(int key) {
        long currentTime = System.currentTimeMillis();
        // SparseBooleanArray returns false for absent keys, so unseen keys read as not seen.
        boolean result = seenKeys.get(key);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587338L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example with count 2: keys 5, 5, 7 give 2→1, ignored, 1→0, releasing waiters; further keys
     * do nothing, since countDown at zero has no effect.
     */
    public synchronized void countDownOnce(int key) {
        long currentTime = System.currentTimeMillis();
        if (!isSeen(key)) {
            markSeen(key);
            latch.countDown();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587338L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true if the count reached zero, false if the timeout ran out first; an interrupt
     * throws.
     */
    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        long currentTime = System.currentTimeMillis();
        boolean result = latch.await(timeout, unit);
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587338L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Blocks with no time limit until every expected key has arrived.
     */
    public void await() throws Exception {
        long currentTime = System.currentTimeMillis();
        latch.await();
        long endTime = System.currentTimeMillis();
        if (endTime - currentTime > 1702444587338L) {
            System.out.println((endTime - currentTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
