/*
 * Runs a countdown on the main thread that can be paused and continued. start() fixes an end time
 * from the time left, and the tick runnable reports the time left and then reschedules itself.
 * resume() or stop() cancel the pending tick. Every state change holds the object's lock, because
 * the tick runs on the main looper while the controls can be called from any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down timer that can be paused and continued (RepeatingTimer's base): onTick every interval with the
 * time left, onFinish when the time is up. resume() keeps the time left and stops the ticks (RepeatingTimer.pause
 * calls it); start() runs the time left.
 */
public abstract class IntervalTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private long stopAt;
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (IntervalTimer.this) {
                // A tick that was posted before stop() or resume() does nothing.
                if (!ticking) {
                    return;
                }
                long left = stopAt - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    ticking = false;
                    remaining = 0;
                    onFinish(millisInFuture);
                    return;
                }
                onTick(left);
                // The delay never exceeds the time left, so the last tick lands on the end. For
                // example, 10000 ms at 3000 ms steps ticks with 10000, 7000, 4000 and 1000 left,
                // then finishes 1000 ms later.
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public IntervalTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remaining = millisInFuture;
    }

    public synchronized IntervalTimer start() {
        if (!ticking) {
            ticking = true;
            // Calls to start() while ticking are ignored. stop() keeps the time left as last
            // saved, while reset() restores the full time.
            stopAt = SystemClock.elapsedRealtime() + remaining;
            handler.post(tick);
        }
        return this;
    }

    public synchronized IntervalTimer resume() {
        if (ticking) {
            remaining = Math.max(0, stopAt - SystemClock.elapsedRealtime());
            ticking = false;
            handler.removeCallbacks(tick);
        }
        return this;
    }

    public synchronized void stop() {
        ticking = false;
        handler.removeCallbacks(tick);
    }

    public synchronized void reset() {
        stop();
        remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisInFuture);
}
