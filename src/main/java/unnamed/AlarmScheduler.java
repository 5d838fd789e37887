/*
 * Schedules wall-clock alarms that come back as broadcasts carrying an integer id, and hands each
 * one to the callback stored for that id. The constructor gets the alarm service and registers an
 * inner receiver for the given action, so an instance can schedule as soon as it is built. The
 * scheduling methods build a PendingIntent keyed by the id, arm it and record an AlarmEntry in a
 * shared map. The receiver looks the id up there, drops one-shot entries or re-arms repeating
 * ones, then calls the callback. The cancel methods undo both the system alarm and the map entry.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * This is the default id read from a broadcast that lacks the id extra, so such a broadcast
     * can only reach an entry stored under this id.
     */
    public static final int INVALID_ID = -1;
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context = null;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * The map is keyed by alarm id and is the only record the receiver consults, so a broadcast
     * whose id is missing here is ignored.
     */
    private SparseArray<AlarmEntry> entries = new SparseArray<AlarmEntry>();
    private String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, the not-exported flag keeps other apps from delivering this
            // action to the receiver.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Each stored PendingIntent is cancelled with the alarm service before the map is cleared,
     * because clearing first would lose the intents needed to cancel.
     */
    public void cancelAll() {
        for (int i = 0; i < entries.size(); i++) {
            AlarmEntry entry = entries.valueAt(i);
            alarmManager.cancel(entry.intent);
        }
        entries.clear();
    }

    /**
     * An unknown id is a no-op, and the entry is removed only after its alarm is cancelled.
     */
    public void cancel(int id) {
        AlarmEntry entry = entries.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.intent);
            entries.remove(id);
        }
    }

    public boolean isScheduled(int id) {
        AlarmEntry entry = entries.get(id);
        return entry != null;
    }

    /**
     * Arms a single alarm delay milliseconds from now. Reusing an id updates the existing
     * PendingIntent through FLAG_UPDATE_CURRENT and replaces the map entry. If anything throws,
     * the stack trace is printed and no entry is stored, so isScheduled stays false.
     */
    public void scheduleOnce(int id, long delay, boolean waitForNet, AlarmCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The id doubles as the request code, which keeps each id's PendingIntent distinct.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long when = System.currentTimeMillis() + delay;
            // RTC_WAKEUP wakes the device at the trigger time, while RTC waits until the device is
            // awake.
            int type = waitForNet ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, when, pendingIntent);
            entries.put(id, new AlarmEntry(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Arms only the first firing on API 19 and later, and the receiver then re-arms each time
     * using the stored interval. Below API 19, setRepeating makes the system repeat the alarm
     * itself.
     */
    public void scheduleRepeating(int id, long delay, long interval, boolean waitForNet, AlarmCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long when = System.currentTimeMillis() + delay;
            // Only stored in the entry; the alarm itself always wakes the device
            int type = waitForNet ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Here the interval is the length of the delivery window, not a period; with delay
                // 1000 and interval 60000, the alarm may fire anywhere from 1 s to 61 s from now.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, when, interval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when, interval, pendingIntent);
            }
            // Setting repeating to true tells the receiver to re-arm the alarm instead of removing
            // the entry.
            entries.put(id, new AlarmEntry(pendingIntent, callback, true, type, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public interface AlarmCallback {
        void onAlarm(int id);
    }

    /**
     * The intent is kept so the alarm can later be cancelled or re-armed; mode is stored but never
     * read by the receiver.
     */
    public class AlarmEntry {
        public PendingIntent intent;
        public AlarmCallback callback;
        public boolean repeating;
        public int mode;
        public long interval;

        public AlarmEntry(PendingIntent intent, AlarmCallback callback, boolean repeating, int mode, long interval) {
            this.intent = intent;
            this.callback = callback;
            this.repeating = repeating;
            this.mode = mode;
            this.interval = interval;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();

            if (AlarmScheduler.this.action.equals(action)) {
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                AlarmEntry entry = entries.get(id);
                if (entry != null) {
                    // One-shot entries are removed before the callback runs, so the callback can
                    // schedule the same id again without its new entry being deleted afterwards.
                    if (!entry.repeating) {
                        // Delete the entry
                        entries.remove(id);
                    } else {
                        // Re-arming counts from the current time, not from the previous trigger:
                        // an interval of 60000 delivered 2 s late puts the next trigger 62 s after
                        // the previous scheduled time. Failures on API 23 and later are swallowed,
                        // so the callback still runs. Below API 19 nothing is re-armed here,
                        // because setRepeating already repeats.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + entry.interval,
                                        entry.intent);
                            } catch (Throwable throwable) {
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmManager.setWindow(AlarmManager.RTC_WAKEUP,
                                    System.currentTimeMillis() + entry.interval, entry.interval, entry.intent);
                        }
                    }

                    // Runs after re-arming, so a callback that cancels its own id also cancels the
                    // alarm just set.
                    entry.callback.onAlarm(id);
                }

            }
        }
    }

}
