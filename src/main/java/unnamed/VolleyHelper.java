/*
 * Builds Volley request queues and supplies the thread pool their work runs on. getPooledQueue and
 * getSharedQueue each create their queue once, lazily and under the class lock, with a disk cache
 * under the context's cache directory and a HurlStack network. The pooled queue delivers results
 * through SerialExecutor, which chains runnables so only one at a time runs on the shared
 * ThreadPoolExecutor; the shared queue uses Volley's default delivery. toggleMarkerFile flips a
 * marker file through ThreadUtils2.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyHelper {
    private static RequestQueue pooledQueue;
    private static RequestQueue sharedQueue;

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final int minThreads = 1;
    /**
     * On a 4-core device this gives 5 core threads and, with maxPoolSize, 9 threads at most.
     */
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = cpuCount * 2 + 1;
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long currentTime = System.currentTimeMillis();
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            long executionTime = System.currentTimeMillis() - currentTime;
            if (executionTime > 1702444587641L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * Holds at most 128 waiting tasks; once full the pool grows toward maxPoolSize, and past that
     * the default policy throws RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(128);
    /**
     * Threads above the core count end after one idle second.
     */
    private static final Executor threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, taskQueue, threadFactory);
    /**
     * Network dispatcher count for the pooled queue, read only when that queue is first built.
     */
    private static int queueThreads = 3;
    public static final Executor serialExecutor = new SerialExecutor();

    private VolleyHelper() {
    }

    /**
     * Lazy single instance; the context is used only on the first call, and later calls ignore it.
     */
    public static synchronized RequestQueue getPooledQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (pooledQueue == null) {
            pooledQueue = createQueue(context, queueThreads);
        }
        RequestQueue queue = pooledQueue;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Every call builds and starts a new queue with threadCount network dispatchers; only
     * getPooledQueue keeps one.
     */
    public static RequestQueue createQueue(Context context, int threadCount) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HttpStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        // ExecutorDelivery posts responses and errors through serialExecutor, so callbacks run one
        // at a time on pool threads rather than on the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount, new ExecutorDelivery(serialExecutor));
        queue.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    private static void toggleMarkerFile(File cacheDir) {
        long startTime = System.currentTimeMillis();
        // The create-or-delete work is the lambda handed to ThreadUtils2.removeCallbacks, so
        // whether and when it runs is decided there.
        ThreadUtils2.removeCallbacks(() -> {
            long innerStartTime = System.currentTimeMillis();
            File markerFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each run flips the marker: present means delete, absent means create; a failed
            // create only prints the stack trace.
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            long innerDuration = System.currentTimeMillis() - innerStartTime;
            if (innerDuration > 1702444587642L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every caller gets the same pool, which SerialExecutor also feeds.
     */
    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = threadPool;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    private static RequestQueue createSharedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // maxPoolSize is at least 3, so this lands between 4 and 6: 1 core gives 4, 2 cores give
        // 5, 4 cores give max(9,4)=9 then min(6,9)=6.
        int threadCount = Math.min(6, Math.max(maxPoolSize, 4));
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount);
        queue.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    public static synchronized RequestQueue getSharedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (sharedQueue == null) {
            sharedQueue = createSharedQueue(context);
        }
        RequestQueue queue = sharedQueue;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Runs submitted commands strictly in submission order, one at a time, by feeding them singly
     * into the shared pool.
     */
    public static class SerialExecutor implements Executor {
        /**
         * Pending wrapped commands; guarded by this executor's lock through the synchronized
         * methods.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        /**
         * The wrapped command last handed to the pool, or null when nothing is in flight.
         */
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();
            // Each command is wrapped so that when it finishes, even by throwing, it schedules the
            // next one and the chain never stalls.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long taskStartTime = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long taskDuration = System.currentTimeMillis() - taskStartTime;
                        if (taskDuration > 1702444587642L) {
                            System.out.println(taskDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Starts the chain only when idle; otherwise the running task's finally block will
            // pick this one up.
            if (active == null) {
                scheduleNext();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587642L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // An empty deque makes poll return null, which resets active so the next execute
            // restarts the chain.
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587642L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
