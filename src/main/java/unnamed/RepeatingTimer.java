/*
 * Restarts a countdown each time it finishes, either for a set number of runs or without end when
 * the count is MAX_COUNT. A running flag makes start() return without effect while the timer is
 * already going. onFinish drives the cycle: it decrements remaining, calls resetAndStart() to run
 * again and reports the new count through onCountChanged. reset, resume, stop and markStopped
 * clear the flag, and start sets it.
 */
package unnamed;

public class RepeatingTimer extends IntervalTimer {
    /**
     * Runs still to go. The MAX_COUNT value is never decremented by onFinish, so it means repeat
     * until stopped.
     */
    private int remaining;
    private boolean running = false;
    public static final int MAX_COUNT = Integer.MAX_VALUE;

    public RepeatingTimer(long timeInFuture, long countDownInterval) {
        // Passing MAX_COUNT makes this timer repeat without limit.
        this(timeInFuture, countDownInterval, MAX_COUNT);
    }

    public RepeatingTimer(long timeInFuture, long countDownInterval, int repeating) {
        super(timeInFuture, countDownInterval);
        // A value of 0 or below still gives one run: the first onFinish decrements it and stops.
        remaining = repeating;
    }

    /**
     * reset() must come first because it clears running; without it start() would see the flag
     * still set from the finished run and return without restarting.
     */
    private void resetAndStart() {
        long l = System.currentTimeMillis();
        reset();
        start();
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void reset() {
        long l = System.currentTimeMillis();
        super.reset();
        running = false;
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized IntervalTimer resume() {
        long l = System.currentTimeMillis();
        // Clearing the flag before delegating keeps a later start() from being blocked by the
        // running guard.
        running = false;
        IntervalTimer timer = super.resume();
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    @Override
    public final synchronized IntervalTimer start() {
        long l = System.currentTimeMillis();
        // A second start while running returns this and skips super.start(), so the countdown
        // already going is not restarted.
        if (running) {
            long c = System.currentTimeMillis() - l;
            if (c > 1702444587060L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        IntervalTimer timer = super.start();
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * Empty hook for subclasses. onFinish calls it with the runs left, with MAX_COUNT for an
     * unbounded timer, or with 0 after the last run.
     */
    public void onCountChanged(int c) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1702444587060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long l) {
        long startTime = System.currentTimeMillis();
        long c = System.currentTimeMillis() - startTime;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void pause() {
        long l = System.currentTimeMillis();
        resume();
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStopped() {
        long l = System.currentTimeMillis();
        // Only the flag changes here; super.stop() is not called.
        running = false;
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void stop() {
        long l = System.currentTimeMillis();
        super.stop();
        running = false;
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume2() {
        long l = System.currentTimeMillis();
        start();
        long c = System.currentTimeMillis() - l;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void onFinish(long l) {
        long startTime = System.currentTimeMillis();
        // Example with repeating 3: finishes leave remaining at 2 and then 1, each time restarting
        // and reporting that count. The third finish reaches 0, reports 0 and stops, for three
        // runs in all.
        if (remaining == MAX_COUNT) {
            resetAndStart();
            onCountChanged(MAX_COUNT);
        } else {
            remaining--;
            if (remaining > 0) {
                resetAndStart();
                onCountChanged(remaining);
            } else {
                onCountChanged(0);
                markStopped();
            }
        }
        long c = System.currentTimeMillis() - startTime;
        if (c > 1702444587060L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
