/*
 * Singleton event sink that hands events to an EventWriter built from the first context it is
 * given, dropping any the filter rejects. initTracking must run before track, because track reads
 * the filter that only initTracking sets. That call also registers activity lifecycle callbacks on
 * the application from AppConfigModule, and those callbacks count started activities and flush the
 * writer when the count falls to zero on a stop. Each method reads the clock on entry and exit and
 * prints the elapsed time when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Singleton event sink that forwards events to a delegate sink unless the
 * filter intercepts them, and flushes the delegate once no activity is
 * started any more.
 */
public final class LifecycleTracker implements EventSink {
    /**
     * Volatile so that, under double-checked locking, a thread seeing a non-null reference also
     * sees the fully built tracker.
     */
    private static volatile LifecycleTracker instance;
    private final EventSink delegate;
    /**
     * Null until initTracking runs; track dereferences it without a check.
     */
    private AdFilter filter;

    
    private LifecycleTracker(Context context) {
        // Only the context of the first getInstance call is used; later contexts are ignored.
        this.delegate = new EventWriter(context);
    }

     public static LifecycleTracker getInstance(Context context) {
        long now = System.currentTimeMillis();
        // Unlocked check first, then a re-check under the class lock so at most one thread
        // constructs the tracker.
        if (instance == null) {
            synchronized (LifecycleTracker.class) {
                try {
                    if (instance == null) {
                        instance = new LifecycleTracker(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - now;
                    if (elapsed > 1702444587722L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The original throwable is rethrown unchanged after the timing check.
                    throw e;
                }
            }
        }

        // The volatile field is read once into a local so the returned value matches what was
        // checked.
        LifecycleTracker result = instance;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

     /**
      * Each call registers one more callback object with its own counter, and replaces the stored
      * filter.
      */
     public void initTracking(AdFilter filter) {
        long start = System.currentTimeMillis();
        this.filter = filter;

       AppConfigModule context = ModuleRegistry.getModule(AppConfigModule.class);
        Application app = context.getApplication();

        app.registerActivityLifecycleCallbacks(
                new android.app.Application.ActivityLifecycleCallbacks() {

                    // Number of activities currently started.
                    private int startedCount = 0;

                    // Flushes only once no activity is started; e.g. A starts (1), B starts (2), A
                    // stops (1, no flush), B stops (0, flush).
                    private void flushIfNoneStarted() {
                        long enterStart = System.currentTimeMillis();
                        if (startedCount > 0) {
                            long elapsed = System.currentTimeMillis() - enterStart;
                            if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                            return;
                        }
                        LifecycleTracker.this.flush();
                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }

                    @Override
                    public void onActivityStarted(android.app.Activity activity) {
                        long enterStart = System.currentTimeMillis();
                        // Plain unsynchronized counter; it relies on the platform delivering
                        // lifecycle callbacks on the main thread.
                        startedCount++;

                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }

                    @Override
                    public void onActivityResumed(android.app.Activity activity) {
                        // Resumed, paused, save-state, created and destroyed callbacks do nothing
                        // but the timing check; only start and stop change the counter.
                        long enterStart = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }

                    @Override
                    public void onActivityPaused(android.app.Activity activity) {
                        long enterStart = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }

                    @Override
                    public void onActivityStopped(android.app.Activity activity) {
                        long enterStart = System.currentTimeMillis();
                        // Decrementing before the check lets the last stop reach zero; if tracking
                        // was registered while an activity was already started, its stop takes the
                        // count below zero, which also triggers a flush.
                        startedCount--;

                        flushIfNoneStarted();

                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }


                    @Override
                    public void onActivitySaveInstanceState(
                            android.app.Activity activity,
                            Bundle outState
                    ) {
                        long enterStart = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }


                    @Override
                    public void onActivityCreated(
                            android.app.Activity activity,
                            Bundle savedInstanceState
                    ) {
                        long enterStart = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }


                    @Override
                    public void onActivityDestroyed(
                            android.app.Activity activity
                    ) {
                        long enterStart = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - enterStart;
                        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }
                }
        );

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();

        // Reached directly by callers and from the lifecycle callback when the started count drops
        // to zero or below.
        delegate.flush();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

     @Override
    public void track(String name, JSONObject json) {
        long start = System.currentTimeMillis();
        // Events the filter accepts go to the writer; rejected ones are dropped and only their
        // name is logged at debug level through AppLogger.
        if (!filter.shouldSkip(name, json)) {
            delegate.track(name, json);
        } else {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587722L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
