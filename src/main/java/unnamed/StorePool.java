/*
 * Caches one AlarmScheduler per namespace inside a single process-wide pool. getInstance creates
 * the pool on its first call from the given context. getStore builds each scheduler on its first
 * request, naming it from the package name, SEPARATOR and the namespace, and returns that same
 * object on later requests. Every scheduler is built with the context the pool captured when it
 * was created.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StorePool {

    private static StorePool instance;
    private static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Map of existing instances.
     */
    private HashMap<String, AlarmScheduler> stores;
    private Context appContext;

    private StorePool(Context context) {
        this.stores = new HashMap<>();

        // Uses the application context and falls back to the passed context only when
        // getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        this.appContext = (applicationContext != null)
                ? applicationContext : context;

    }

    /**
     * Get {@code StorePool} instance.
     *
     * @param context {@code Context} whose application context backs the stores
     *
     * @return the StorePool
     */
    public static StorePool getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the first call's context is used; contexts passed on later calls are ignored once
        // the instance exists.
        if (instance == null) {
            instance = new StorePool(context);
        }
        StorePool pool = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pool;
    }

    /**
     * Gets a {@link AlarmScheduler} instance with the passed {@code namespace}.
     *
     * @param namespace the {@link AlarmScheduler} instance namespace
     * @return {@link AlarmScheduler} instance
     */
    public AlarmScheduler getStore(String namespace) {
        long startTime = System.currentTimeMillis();
        AlarmScheduler store = null;
        // A null or empty namespace skips the lookup and returns null.
        if(!TextUtils.isEmpty(namespace)) {
            try {
                // Lookup and insertion happen under one lock on the map, so concurrent calls for
                // the same namespace get one shared scheduler instead of two.
                synchronized (this.stores) {
                    store = this.stores.get(namespace);
                    if(store == null) {
                        // With package name "a.b" and namespace "alarms", the scheduler's name is
                        // "a.b", then SEPARATOR, then "alarms", while the cache key is just
                        // "alarms".
                        store = new AlarmScheduler(this.appContext, this.appContext.getPackageName() + SEPARATOR + namespace);
                        this.stores.put(namespace, store);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587361L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587361L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return store;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }
}
