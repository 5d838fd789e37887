/*
 * Queues statistics work onto a Handler and runs it against a Room database reached through
 * StatDatabaseHolder. Public methods only post messages, and handleMessage runs them. Code 104
 * inserts one Stat. Code 101 deletes rows. Code 102 deletes rows by ids parsed from JSON. Code 103
 * counts rows, asks the FlushScheduler to schedule a flush, and, once the count reaches a
 * threshold, reads and removes rows in a transaction and passes them to StatUploader. A locked
 * database makes a message be re-sent through MessageWrapper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Acts as the Handler's callback for all queued work, and as the Callable that Room runs inside a
 * transaction to collect stats.
 */
public final class StatsHandler implements Handler.Callback, Callable {
    /**
     * Message codes handled by dispatchMessage: 101 clears, 102 deletes by id list, 103 counts and
     * uploads, 104 inserts.
     */
    private static final int MSG_CLEAR = 101;
    private static final int MSG_SAVE_LIST = 102;
    private static final int MSG_SAVE_JSON = 103;
    private static final int MSG_FLUSH_STATS = 104;
    /**
     * Volatile flag set only after the tracker's Runnable has been replaced; while it is false,
     * every message attempts the reflection again.
     */
    private volatile boolean hooked = false;
    /**
     * Receives each list that code 103 reads out of the database.
     */
    private final StatUploader cacheWriter;
    /**
     * May be null; it is checked before scheduleFlush is called.
     */
    private final FlushScheduler listener;
    private final Handler handler;

    public StatsHandler(ReportSink reportSink, FlushScheduler listener) {
        this.cacheWriter = new StatUploader(reportSink);
        this.listener = listener;
        // Passing this as the callback routes every message posted on this handler into
        // handleMessage.
        this.handler = StatsUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        long now = System.currentTimeMillis();
        // A null message does no work and returns false.
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1702444587723L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // Runs before dispatch, so database work happens after the tracker is wrapped, once
            // that succeeds.
            this.hookInvalidationTracker();

            try {
                // Only these three SQLite exceptions are caught; any other exception propagates
                // out of handleMessage.
                this.dispatchMessage(msg);
            } catch (SQLiteDatabaseLockedException e) {
                // Message.obtain copies the message because the Looper recycles the original after
                // dispatch, so the copy is the one that can be re-sent.
                this.retryMessage(Message.obtain(msg), e);
            } catch (SQLiteFullException e) {
                // A full disk or an I/O error drops the message with no retry.
                e.printStackTrace();
            } catch (SQLiteDiskIOException e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1702444587723L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    }

    private void dispatchMessage(Message msg) {
        long now = System.currentTimeMillis();
        List stats;
        switch (msg.what) {
            case MSG_FLUSH_STATS:
                Stat stat;
                // After a retry, obj holds a MessageWrapper whose payload is the original Stat.
                if (msg.obj instanceof MessageWrapper) {
                    MessageWrapper wrapper = (MessageWrapper) msg.obj;
                    stat = (Stat) wrapper.payload;
                } else {
                    stat = (Stat) msg.obj;
                }
                try {
                    // Catching SQLiteFullException here lets the log line still run; a
                    // locked-database error still reaches handleMessage and is retried.
                    StatDatabaseHolder.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            case MSG_CLEAR:
                StatDatabaseHolder.getStatDao().deleteAll();
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_SAVE_JSON:
                StatsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The threshold is the Integer posted by requestFlush, unwrapped if this is a
                // retry.
                int threshold = msg.obj instanceof MessageWrapper ? ((Integer) ((MessageWrapper) msg.obj).payload).intValue() : ((Integer) msg.obj).intValue();
                int count = 0;

                try {
                    // If counting fails, count stays 0, which skips both scheduling and upload.
                    count = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                if (this.listener != null && count != 0) {
                    // Scheduling happens whenever any rows exist, even below the threshold.
                    this.listener.scheduleFlush(2);
                }

                // Example: flushNow posts threshold 0, so 5 rows give 5 != 0 and 5 >= 0, and the
                // rows are uploaded. Threshold 10 with 5 rows only schedules. Zero rows never
                // upload.
                if (count != 0 && count >= threshold) {
                    AppConfigModule config = ModuleRegistry.getModule(AppConfigModule.class);
                    // While events are deferred, the rows stay stored and nothing is uploaded.
                    if (config.isDeferringEvents()) {
                        StatsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }

                    try {
                        // runInTransaction(this) runs call(), which runs collectStats, so the read
                        // and the deletes commit together or not at all.
                        List<Stat> list = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        this.cacheWriter.uploadStats(list);
                        StatsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_SAVE_LIST:
                if (msg.obj instanceof MessageWrapper) {
                    // The JSON payload is turned into the list of ids to delete.
                    JSONObject content = (JSONObject) ((MessageWrapper) msg.obj).payload;
                    stats = StatsUtils.parseStringList(content);
                } else {
                    stats = StatsUtils.parseStringList((JSONObject) msg.obj);
                }

                // A null or empty id list deletes nothing.
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getStatDao().deleteByIdList(stats);
                    StatsUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long now = System.currentTimeMillis();
        List<Stat> list = collectStats();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    // Retries a message after 3s when the database is locked; a second failure ends a transaction still open on this thread and retries once more after 5s; a third is thrown.
    private void retryMessage(Message message, SQLiteDatabaseLockedException e) {
        long now = System.currentTimeMillis();
        if (message.obj instanceof MessageWrapper) {
            MessageWrapper wrapper = (MessageWrapper) message.obj;
            // Only a wrapper of type 1, one retry so far, is retried again; type 2 rethrows.
            if (wrapper.type != 1) {
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1702444587723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            } else {
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                // Type 2 marks the final attempt, so the next lock failure is thrown.
                wrapper.type = 2;
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.handler.sendMessageDelayed(message, 5000L);
            }
        } else {
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.type = 1;
            wrapper.payload = message.obj;
            // The payload is moved into the wrapper so that the unwrap branches in dispatchMessage
            // get back the original object.
            message.obj = wrapper;
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(message, 3000L);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps the invalidation tracker's private Runnable via reflection so its exceptions are logged instead of thrown.
    private void hookInvalidationTracker() {
        long now = System.currentTimeMillis();
        if (this.hooked) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1702444587723L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // The tracker belongs to the shared database, so one successful hook covers all later
            // messages.
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Class cls = tracker.getClass();
            Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable original = (Runnable) field.get(tracker);
            // A null field leaves hooked false, so the next message tries again.
            if (original != null) {
                field.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        try {
                            original.run();
                        } catch (Exception e) {
                            AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1702444587723L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Set only after field.set succeeded.
                this.hooked = true;
            }
        } catch (Exception e) {
            // A reflection failure is logged and hooked stays false.
            AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the Stat on the caller's thread; the insert happens later as message 104.
     */
    public void addStatEvent(String eventId, JSONObject data) {
        long now = System.currentTimeMillis();
        Stat stat = StatsUtils.createStat(eventId, data);
        Message msg = this.handler.obtainMessage(MSG_FLUSH_STATS, stat);
        this.handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the nested JSON extracted from data as message 102, which deletes the rows whose ids
     * it lists.
     */
    public void addJsonEvent(JSONObject data) {
        long now = System.currentTimeMillis();
        JSONObject processed = AppInfoBuilder.getNestedJsonObject(data);
        Message msg = this.handler.obtainMessage(MSG_SAVE_LIST, processed);
        this.handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes uploaded rows, reads the rest, then deletes rows matching the session ids of what
     * was read, so the returned rows leave the table. If getAll throws, an empty list is returned
     * and only uploaded rows are gone.
     */
    public List<Stat> collectStats() throws Exception {
        List<Stat> list = new ArrayList();
        long now = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteUploaded();

        try {
            list = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        // Session ids are collected one per row, duplicates included, and passed to deleteByIds.
        List<String> sessionIds = new ArrayList();
        if (list.isEmpty()) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1702444587723L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }
        Iterator iter = list.iterator();

        while (iter.hasNext()) {
            Stat stat = (Stat) iter.next();
            sessionIds.add(stat.sessionId);
        }

        StatDatabaseHolder.getStatDao().deleteByIds(sessionIds);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Posts code 101; the deletes run later on the handler.
     */
    public void requestClear() {
        long now = System.currentTimeMillis();
        Message msg = this.handler.obtainMessage(MSG_CLEAR);
        this.handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts code 103; rows upload only if the stored count is non-zero and at least threshold.
     */
    public void requestFlush(int threshold) {
        long now = System.currentTimeMillis();
        Message msg = this.handler.obtainMessage(MSG_SAVE_JSON, Integer.valueOf(threshold));
        this.handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Threshold 0 uploads whenever any row is stored.
     */
    public void flushNow() {
        long now = System.currentTimeMillis();
        this.requestFlush(0);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1702444587723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Carries a message's payload through retries; type is 1 after the first lock failure and 2
     * after the second.
     */
    public static class MessageWrapper {
        public Object payload;
        public int type;

        private MessageWrapper() {
        }
    }
}
