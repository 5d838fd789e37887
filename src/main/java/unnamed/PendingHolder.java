/*
 * Process-wide singleton that parks at most one pending task and one pending name-and-holder-class
 * pair until other code collects them. Each set stores a value and overwrites any value not yet
 * taken. Each take returns the value and clears it, so a value is handed out once and later takes
 * return null. Only the creation of the instance is synchronized; the two slots are plain fields.
 */
package unnamed;

import android.util.Pair;

import unnamed.AdSourceConfig.PendingTask;

public class PendingHolder {

    private PendingTask pendingTask;
    /**
     * The field is volatile so that a thread seeing a non-null instance outside the lock also sees
     * it fully constructed.
     */
    private volatile static PendingHolder instance;
    private Pair<String, Class<? extends WebViewHolder>> pendingPair;

    public static PendingHolder getInstance() {
        long start = System.currentTimeMillis();

        boolean missing = instance == null;

        if (missing) {
            synchronized (PendingHolder.class) {
                try {
                    // The second check under the lock stops two threads that both saw null from
                    // creating two instances.
                    if (instance == null) {
                        instance = new PendingHolder();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    // The timing blocks print only when the elapsed time exceeds this fixed
                    // threshold; they never affect the returned value or the rethrown error.
                    if (elapsed > 1702444587336L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        PendingHolder result = instance;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public PendingTask takePendingTask() {
        long start = System.currentTimeMillis();
        PendingTask task = this.pendingTask;
        this.pendingTask = null;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return task;
    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingPair() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> pair = this.pendingPair;
        this.pendingPair = null;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return pair;
    }

    public void setPendingPair(String name, Class<? extends WebViewHolder> holderClass) {
        long start = System.currentTimeMillis();
        // A null name or class is stored as is inside the Pair; only the Pair itself is never null
        // after this call.
        Pair<String, Class<? extends WebViewHolder>> pair = new Pair<>(name, holderClass);
        this.pendingPair = pair;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setPendingTask(PendingTask task) {
        long start = System.currentTimeMillis();
        this.pendingTask = task;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
