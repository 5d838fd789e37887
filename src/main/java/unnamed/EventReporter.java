/*
 * Buffers statistics events in a StatsHandler and flushes them through a 15-second timer posted on
 * the class's own Handler. Events enter through track(), which also calls store.requestFlush and
 * arms the timer, or through saveEvent(), which only stores them. scheduleFlush() posts this
 * Runnable once while flushScheduled is true. run() clears the flag and calls store.flushNow(), so
 * the next scheduleFlush starts a fresh delay. The store is given this object at construction.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 统计事件上报调度器
 */
public final class EventReporter implements EventSink, Runnable, FlushScheduler {
    /**
     * TimeUnit gives 15 × 1000 = 15000 ms between a schedule request and the flush.
     */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15L);
    /**
     * Passed to store.requestFlush on every track() call.
     */
    private static final int BATCH_SIZE = 20;

    private final StatsHandler store;
    /**
     * True from the moment a run is posted until run() starts. It is volatile, so a change made on
     * the handler thread is seen by callers on other threads.
     */
    private volatile boolean flushScheduled;
    private Handler handler;

    public EventReporter(ReportSink config) {
        this.store = new StatsHandler(config, this);
        // 创建Handler
        this.handler = StatsUtils.createDefaultHandler(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // handler is assigned before this point; scheduleFlush(1) below calls handler.postDelayed
        // and needs it set.
        this.store.requestClear();
        this.store.requestFlush(1);
        scheduleFlush(1);
    }

    public void cancelScheduledFlush() {
        final long __methodStartTs = System.currentTimeMillis();
        // Acts only while a flush is pending. handler becomes null but flushScheduled stays true,
        // so later scheduleFlush calls return at the guard and post nothing.
        if (flushScheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587723L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int trigger) {
        final long __methodStartTs = System.currentTimeMillis();
        StatsUtils.logMessage(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + trigger);
        // Coalesces requests: for example, 50 track() calls within 15 s post a single run.
        if (flushScheduled) {
            final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
            if (__methodDuration > 1702444587723L) {
                System.out.println(__methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        flushScheduled = true;
        StatsUtils.logMessage(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + trigger);
        handler.postDelayed(this, FLUSH_DELAY_MILLIS);
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587723L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void flush() {
        final long __methodStartTs = System.currentTimeMillis();
        store.flushNow();
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587723L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void track(String type, JSONObject body) {
        final long __methodStartTs = System.currentTimeMillis();
        // The event is stored first, so the flush request and the timer both cover it.
        store.addStatEvent(type, body);
        store.requestFlush(BATCH_SIZE);
        scheduleFlush(3);
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587723L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public void saveEvent(JSONObject json) {
        final long __methodStartTs = System.currentTimeMillis();
        // Stores the event with no flush request and no timer; it goes out with the next flush
        // started from elsewhere.
        store.addJsonEvent(json);
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587723L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void run() {
        final long __methodStartTs = System.currentTimeMillis();
        // The flag is cleared before flushNow, so a scheduleFlush made during the flush posts a
        // new run instead of being dropped.
        flushScheduled = false;
        store.flushNow();
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587723L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
