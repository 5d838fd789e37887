/*
 * Keeps a map of packages whose install is awaited after an ad click, stores it as JSON in MMKV,
 * and reports an ad event once a package shows up as installed. addInstall is the entry point. It
 * returns when the config is not enabled, the item is null or the app is already installed;
 * otherwise it records the item and posts an immediate check on a dedicated HandlerThread. Each
 * check drops expired and installed entries, reporting each install by rebuilding an
 * AdPositionConfig from the stored JSON. It then saves the map on a background executor and
 * reposts itself every minute while entries remain. flush starts checking for entries already
 * held, such as those restored at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 管理等待安装的应用程序记录
 */
public class PendingInstallManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MMKV_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by package name, so a second click on the same package replaces the earlier record and
     * its click time. After construction it is changed only inside synchronized methods.
     */
    private final Map<String, ClickRecord> pendingInstallList = new HashMap<>();
    private final MMKV mmkv;
    /**
     * Created by the first scheduleFlush and reused afterwards. checkPendingInstalls needs it set,
     * which holds because the check runs only when posted through this thread.
     */
    private DelayedHandlerThread handlerThread;
    /**
     * Runs once, through InstanceHolder. It restores saved records so pending installs survive a
     * process restart; an empty string or a null parse result leaves the map empty. Restoring
     * schedules nothing, so a check starts only after flush or addInstall.
     */
    private PendingInstallManager() {
        mmkv = KvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonStr = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!(!TextUtils.isEmpty(jsonStr))) return;
        Map<String, ClickRecord> records = GsonUtils.fromJson(
                jsonStr,
                new TypeToken<Map<String, ClickRecord>>() {
                }.getType()
        );
        if (!(records != null)) return;
        pendingInstallList.putAll(records);
    }

    /**
     * 检查并上报已安装的应用程序
     */
    private synchronized void checkPendingInstalls() {
        // Runs on the handler thread and holds the instance lock for the whole pass, so
        // addPendingInstall waits until the pass ends. Keys are gathered in completedList and
        // removed after the loop, because removing from the map while walking its keySet iterator
        // would throw ConcurrentModificationException.
        long startTime = System.currentTimeMillis();
        // 没有待处理记录
        if (!(!pendingInstallList.isEmpty())) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587202L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 调试模式下打印全部记录
        if (AppBootstrap.isDebugMode()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingInstallList);
        }
        // 遍历检查
        Iterator<String> iterator = pendingInstallList.keySet().iterator();
        List<String> completedList = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // 检查过期
            if (pendingInstallList.get(packageName).isExpired()) {
                AppLogger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                completedList.add(packageName);
                continue;
            }
            if (AppUtils.isAppInstalled(packageName)) {
                AppLogger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 上报安装事件
                String jsonValue = pendingInstallList.get(packageName).getAppName();
                if (!(jsonValue != null)) {
                    completedList.add(packageName);
                    continue;
                }
                AdPositionConfig totalAdPositionConfig = GsonUtils.fromJson(jsonValue, AdPositionConfig.class);
                // The enabled flag is forced to true before reporting. The entry is then removed,
                // so later passes do not report the same package again.
                totalAdPositionConfig.setEnabled(true);
                AdStatsReporter.reportEvent(totalAdPositionConfig);
                completedList.add(packageName);
                continue;
            }
            // Neither expired nor installed, so the entry stays for the next pass.
            AppLogger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 移除已处理的记录
        for (String packageName : completedList) {
            // After the removals, the whole map is saved asynchronously, even when completedList
            // is empty.
            pendingInstallList.remove(packageName);
        }

        // 持久化处理
        persistAsync();
        // 仍有记录时一分钟后再次检查
        if (!pendingInstallList.isEmpty()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each post first drops any queued run, so at most one check waits at a time. An
            // addInstall arriving mid-pass blocks on the lock; its 0 ms post then replaces this 60
            // 000 ms one.
            DelayedHandlerThread.postTaskDelayed(handlerThread, 1000 * 60);
        }
        else {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取PendingInstallManager的单例实例
     *
     * @return PendingInstallManager的单例实例
     */
    public static PendingInstallManager getInstance() {
        // InstanceHolder is initialized on the first call, so the constructor and its MMKV read
        // run lazily. JVM class initialization makes them run exactly once.
        long startTime = System.currentTimeMillis();
        PendingInstallManager instance = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 保存待安装列表
     */
    private synchronized void saveToStorage() {
        // Synchronized so the JSON snapshot is never taken while the map is changing. It runs on
        // TaskExecutor2 and may land after later edits, but each save writes the whole map as it
        // stands then.
        long startTime = System.currentTimeMillis();
        mmkv.encode(MMKV_KEY, GsonUtils.toJson(pendingInstallList));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动处理线程并调度检查任务
     */
    private void scheduleFlush() {
        long startTime = System.currentTimeMillis();
        // The thread is built and started on first use only. The runnable is bound once here, so
        // every later post runs the same checkPendingInstalls.
        if (handlerThread == null) {
            Runnable runnable = this::checkPendingInstalls;
            this.handlerThread = new DelayedHandlerThread(runnable);
            DelayedHandlerThread.prepare(handlerThread);
        }
        // An empty map posts nothing, though the thread is still created and started.
        if (!pendingInstallList.isEmpty()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 调度任务
            DelayedHandlerThread.postTaskDelayed(handlerThread, 0);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加等待安装列表
     *
     * @param item 点击记录
     */
    private synchronized void addPendingInstall(TimedEntry item) {
        long startTime = System.currentTimeMillis();

        ClickRecord clickRecord = new ClickRecord();
        String packageName = item.getItemId();
        // For an already-installed package nothing is recorded, so no install event is ever
        // reported for it.
        if (AppUtils.isAppInstalled(packageName)) {
            AppLogger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587202L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        clickRecord.setAdAppPackageName(packageName);
        // The click time is copied from the entry's creation time, not taken from the current
        // clock.
        clickRecord.setClickTime(item.getCreatedAt());

        // The whole item is serialized into the appName field. checkPendingInstalls parses it back
        // as an AdPositionConfig, so the item must be Gson-compatible with that class.
        clickRecord.setAppName(GsonUtils.toJson(item.item));

        pendingInstallList.put(packageName, clickRecord);
        // Called while holding the lock. Each add resets any queued check to run at once (0 ms).
        scheduleFlush();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存待安装列表
     */
    private void persistAsync() {
        long startTime = System.currentTimeMillis();
        // Returns at once; the save runs on TaskExecutor2, outside the handler thread.
        TaskExecutor2.getInstance().execute(this::saveToStorage);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加记录机制
     *
     * @param item 点击记录
     */
    public void addInstall(TimedEntry item) {
        long startTime = System.currentTimeMillis();

        // Tested before the null check, so a disabled config logs and returns for any input, null
        // included.
        if (!AppBootstrap.getConfig().isEnabled()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587202L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!(item != null)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587202L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPendingInstall(item);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 手动执行flush操作
     */
    public void flush() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.getConfig().isEnabled()) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587202L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no records there is nothing to check, so no thread is started. Otherwise the check
        // runs later on the handler thread, not on the caller's thread.
        if (!(!pendingInstallList.isEmpty())) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587202L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleFlush();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587202L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单例实例
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is initialized, which happens on the first getInstance call.
         */
        private static final PendingInstallManager instance = new PendingInstallManager();

        private InstanceHolder() {
        }

        public static PendingInstallManager getInstance() {
            long startTime = System.currentTimeMillis();
            PendingInstallManager instance = InstanceHolder.instance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587201L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 延迟处理
     */
    public static class DelayedHandlerThread extends HandlerThread {
        /**
         * For the manager's thread this is always checkPendingInstalls.
         */
        private final Runnable task;
        /**
         * Null until initHandler runs, so postTask must not be reached before prepare.
         */
        private Handler handler;

        public DelayedHandlerThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void postTask(long delayMillis) {
            long startTime = System.currentTimeMillis();
            // Passing null clears every queued callback and message on this handler, so the new
            // post replaces earlier ones instead of adding to them.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587201L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void postTaskDelayed(DelayedHandlerThread handlerThread, long delay) {
            long startTime = System.currentTimeMillis();
            handlerThread.postTask(delay);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587201L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void prepare(DelayedHandlerThread handlerThread) {
            long startTime = System.currentTimeMillis();
            handlerThread.initHandler();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587201L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void initHandler() {
            long startTime = System.currentTimeMillis();
            // start() throws IllegalThreadStateException on a second call, so prepare must run
            // exactly once per thread. getLooper blocks until the new thread's looper is ready.
            start();
            if (!(handler != null)) {
                handler = new Handler(getLooper());
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587201L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
