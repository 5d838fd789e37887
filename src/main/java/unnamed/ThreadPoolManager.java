/*
 * Keeps one process-wide ThreadPoolManager, created lazily, which in turn lazily creates one
 * ManagedExecutor sized from the CPU count. getInstance and getExecutor both use double-checked
 * locking on volatile fields, so concurrent first calls build a single object. ManagedExecutor
 * waits until its first execute call to build a bounded ThreadPoolExecutor that names its threads
 * through the shared factory. execute and remove are synchronized on the executor, so that pool is
 * created once and remove never sees it half-built.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance = null;
    private volatile ManagedExecutor executor;
    /**
     * Monitor used only when creating the executor, separate from the class lock that getInstance
     * uses.
     */
    private final Byte[] lock = new Byte[0];

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        long bc = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587679L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public ManagedExecutor getExecutor() {
        long bc = System.currentTimeMillis();
        // The volatile field lets this unlocked first check see a fully built executor; the second
        // check under the lock stops two threads from each creating one.
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int cpuCount = DeviceInfo3.getCpuCount();
                    // For 4 CPUs this gives 5 core threads, a maximum of 9, and extra idle threads
                    // released after 30000 ms (30 s).
                    executor = new ManagedExecutor(cpuCount + 1, 2 * cpuCount + 1, 30000);
                }
            }
        }
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587679L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so threads are numbered 1, 2, 3 and so on after the fixed name prefix; the
        // counter is shared by every pool using this factory.
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long bc = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            long ec = System.currentTimeMillis();
            long time = ec - bc;
            if (time > 1702444587678L){
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    public static ThreadFactory getThreadFactory() {
        long bc = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long ec = System.currentTimeMillis();
        long time = ec - bc;
        if (time > 1702444587679L){
            System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    public static class ManagedExecutor {
        /**
         * Built on the first execute call, not in the constructor, so creating a ManagedExecutor
         * starts no threads.
         */
        private volatile ThreadPoolExecutor pool;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;

        public ManagedExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        public synchronized void execute(Runnable runnable) {
            long bc = System.currentTimeMillis();
            if (pool == null) {
                // The queue holds at most 128 tasks. Threads beyond the core size start only when
                // the queue is full. Once all max threads are busy and the queue is full, the
                // oldest queued task is dropped to make room.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128),
                        getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(runnable);
            long ec = System.currentTimeMillis();
            long time = ec - bc;
            if (time > 1702444587679L){
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable) {
            long bc = System.currentTimeMillis();
            // Only tasks still waiting in the queue can be removed; a task that is already running
            // is not stopped. A null runnable, a pool never created, or a shut-down pool makes
            // this a no-op.
            if (runnable != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(runnable);
            }
            long ec = System.currentTimeMillis();
            long time = ec - bc;
            if (time > 1702444587679L){
                System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
