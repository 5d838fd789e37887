/*
 * Singleton that adds foreground time to a stored total. start marks the uptime and schedules run
 * on its own handler thread after 60 seconds, and stop credits the elapsed span. run credits a
 * full 60 seconds and starts again, so long sessions are saved in 60-second chunks.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * <pre>
 *     desc   : 时长计算器
 * </pre>
 */
public class UsageTimer implements TimerControl, Runnable {
    /** 单次计算超过 1 分钟认定无效 */
    private static final int TIMEOUT_MS = 60 * 1000;
    /** 存储的 key */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 累计使用时长 */
    private long totalTime;
    /** 上次开始时间 */
    private long startTime;

    private TimerHandler handler;

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    private UsageTimer() {
        // 初始化使用时长
        totalTime = SpStore.openCache(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    @Override
    public void start() {
        // 需要计算的内容
        startTime = SystemClock.uptimeMillis();
        // Posts this Runnable to the background looper as the chunk boundary.
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void stop() {
        // Example: start at uptime 1000, run at 61000 adds 60000 and restarts, stop at 90000 adds
        // 29000, for a total of 89000.
        if (startTime != 0) {
            // 本次使用时长
            long time = SystemClock.uptimeMillis() - startTime;
            // Zeroed so getTotalTime stops adding a live span and a second stop adds nothing.
            startTime = 0L;

            // 单次使用时长不能大于 60秒
            if (time < TIMEOUT_MS) {
                // 保存本次使用时长
                addUsage(time);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // 当计算的时长大于指定时长时，必须结束当前计算
        startTime = 0L;
        // Runs on the handler thread and credits exactly 60000 ms, whatever the real delay was.
        addUsage(TIMEOUT_MS);
        start();
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void resume() {
        start();
    }

    /**
     * 计算总时长
     *
     * @return 返回总时长
     */
    public long getTotalTime() {
        // Adds the in-progress span to the stored total without saving it.
        final long differTime = (startTime != 0L) ? (SystemClock.uptimeMillis() - startTime) : 0L;
        return SpStore.openCache(AppHelper.getApplication()).getLong(STORAGE_KEY, 0L) + differTime;
    }

    /**
     * 增加时长
     *
     * @param time 需要增加的时长
     */
    private void addUsage(final long time) {
        final SpStore store = SpStore.openCache(AppHelper.getApplication());
        // The in-memory total is the source for each write, so the stored value follows it.
        totalTime += time;
        store.putLong(STORAGE_KEY, totalTime);
        store.commit2();
    }
}
