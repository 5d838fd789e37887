/*
 * Builds Volley request queues that send requests over an OkHttp client, with a disk cache in the
 * app cache directory. getRequestQueue and getAppRequestQueue each lazily create one queue under
 * the class lock and return it on later calls. createRequestQueue builds and starts a fresh queue
 * on every call.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Lazily created Volley request queues backed by OkHttp.
 */
public class RequestQueueProvider {

    private static RequestQueue queue;
    private static RequestQueue appQueue;
    private static RequestQueue cachedQueue;

    private RequestQueueProvider() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        // The pool size is at least 6, so 4 cores give 6 threads and 8 cores give 7. The first
        // caller's context is kept, and later contexts are ignored.
        int cpuCores = Runtime.getRuntime().availableProcessors();
        if (queue == null) {
            queue = createRequestQueue(context, Math.max(6, cpuCores - 1));
        }
        return queue;
    }

    public static synchronized RequestQueue getAppRequestQueue() {
        int cpuCores = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            // The pool size is capped at 4, so 8 cores give 4 threads and 3 cores give 2.
            appQueue = createRequestQueue(AppHelper.getApplication(), Math.min(4, cpuCores - 1));
        }
        return appQueue;
    }

    /**
     * Not synchronized and not cached, so every call yields a separate started queue owned by the
     * caller.
     */
    public static RequestQueue createRequestQueue(Context context, int threadPoolSize) {
        File file = new File(context.getCacheDir(), StringCipher.decrypt(new byte[]{},
                new byte[]{}));
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().build();
        OkHttpStack stack = new OkHttpStack(client);
        BasicNetwork network = new BasicNetwork(stack);
        // Disk cache in the app cache dir, responses delivered on the serial executor
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(file), network, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // A queue only dispatches requests after start, so returning it unstarted would leave
        // added requests waiting.
        requestQueue.start();
        return requestQueue;
    }
}
