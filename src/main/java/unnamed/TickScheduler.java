/*
 * Runs a caller-supplied task repeatedly on an Android Handler. schedule stores the task, a first
 * wait (interval) and a repeat period (delay), then start posts MSG_START if no run has been
 * recorded yet, or MSG_POLL if one has. MSG_START queues one MSG_TICK after interval and MSG_POLL
 * queues one after delay. Each MSG_TICK runs the task and reposts itself after delay until
 * cancelTicks removes pending ticks. The started flag is read from and written to a
 * PreferenceStore2, and idle makes start queue a kick-off message only when no loop is believed
 * pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TickScheduler {
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_POLL = 2;
    private static final int MSG_TICK = 3;
    /**
     * Wait in milliseconds before the first tick on the MSG_START path; it is also copied into
     * that tick's arg1.
     */
    private long interval;
    /**
     * Period between ticks after the first one, and the first wait on the MSG_POLL and MSG_RESET
     * paths.
     */
    private long delay;
    private Runnable task;
    /**
     * Set by markStarted and restored from prefs in the constructor; when true, start uses delay
     * instead of interval for the first wait.
     */
    private boolean started;
    /**
     * True when no tick loop is believed pending; start posts only while it is true, and
     * cancelTicks sets it back.
     */
    private boolean idle;
    /**
     * Handler's no-argument constructor binds to the Looper of the constructing thread, so the
     * scheduler must be built on a thread with a Looper, and ticks and task runs happen on that
     * thread.
     */
    private Handler handler = new TickHandler();
    private PreferenceStore2 prefs = new PreferenceStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[] {  }, new byte[] {  }));

    public TickScheduler() {
        started = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[] {  }, new byte[] {  }), false);
        idle = true;
    }

    /**
     * Records a completed run both in memory and in prefs; from then on start posts MSG_POLL
     * rather than MSG_START.
     */
    private void markStarted() {
        long startTime = System.currentTimeMillis();
        started = true;
        prefs.putBoolean(StringDecoder.decode(new byte[] {  }, new byte[] {  }), true);
        AppLogger.info(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * When idle is already false, for example on a second schedule while ticks run, nothing is
     * posted. The running loop still picks up new field values, because the handler reads delay at
     * each repost.
     */
    public void start() {
        long startTime = System.currentTimeMillis();
        if (idle) {
            if (!started) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_POLL);
            }
        }

        AppLogger.info(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        idle = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Requires schedule to have set task, or task.run throws NullPointerException. Because
     * cancelTicks sets idle, a following start restarts the loop.
     */
    public void runTick() {
        long startTime = System.currentTimeMillis();
        cancelTicks();
        task.run();
        if (!started) markStarted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Only MSG_TICK is removed, so a MSG_START or MSG_POLL still queued will post a fresh tick
     * when it is handled.
     */
    public void cancelTicks() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        AppLogger.info(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        idle = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Overwrites the task and timings and then calls start.
     */
    public void schedule(Runnable task, long interval, long delay) {
        long startTime = System.currentTimeMillis();
        this.task = task;
        this.interval = interval;
        this.delay = delay;

        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public class TickHandler extends Handler {
        private TickHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_TICK:
                    // Runs before the repost, so an exception from the task leaves handleMessage
                    // without queuing the next tick.
                    task.run();
                    // the first tick after MSG_START carries the initial interval in arg1
                    if (msg.arg1 == interval) {
                        // Worked example: an interval of 3000 gives arg1 3000, which matches.
                        // Empty ticks carry arg1 0, so they match only when interval is 0. An
                        // interval above Integer.MAX_VALUE is changed by the int cast and never
                        // matches.
                        markStarted();
                    }

                    // The self-repost that keeps the loop alive, one tick per delay.
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_POLL:
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
                case MSG_START:
                    // The tick is built by hand because an empty message cannot carry arg1.
                    Message m = Message.obtain();
                    m.what = MSG_TICK;
                    m.arg1 = (int) interval;
                    sendMessageDelayed(m, interval);
                    break;
                case MSG_RESET:
                    // Pending ticks are dropped first, so one new tick queued delay from now
                    // replaces them.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }

    }
}
