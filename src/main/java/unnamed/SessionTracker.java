/*
 * Tracks time from a start stamp that is set when a non-ignored activity stops, and reports it
 * with a per-day counter kept in a preference store. Resuming the target activity bumps and saves
 * the counter. The first stop of the target activity creates a TickScheduler running SessionTask.
 * Later stops stamp sessionStartMillis and start the timer. A start with fromActivityCount of 1
 * marks inSession and forces a tick. Each SessionTask run reports the elapsed time and counter on
 * a pool thread, then posts sessionTask to the main thread, where toggleSession either ends the
 * session or restarts its clock.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {

    public static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String eventKeyStart = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String eventKeyStop = StringDecoder.decode(new byte[]{},new byte[]{});
    // Activities whose simple name contains one of these are not counted
    public static final String[] ignoredActivityNames = new String[0];

    /**
     * These two values are handed to TickScheduler.schedule when the timer is first created; 60000
     * and 180000 ms are one and three minutes.
     */
    private static final int minDelayMillis = 60000;
    private static final int maxDelayMillis = 180000;

    /**
     * This is matched against the activity's canonical class name, so it must be the fully
     * qualified name, package included.
     */
    private final String targetActivityName;
    /**
     * This field stays null until the target activity first stops. isTimerRunning only checks it
     * for null, so once created it counts as running for the rest of the tracker's life.
     */
    private TickScheduler repeatTimer;
    private PreferenceStore2 prefs;
    /**
     * Built once in the constructor and posted to the main thread after each report, so every post
     * runs onSessionTimeout on this same tracker.
     */
    private final Runnable sessionTask;

    /**
     * dailyCount and dayOfYear persist through prefs. dayOfYear holds Calendar.DAY_OF_YEAR
     * (1–366), so the same day number in a later year is treated as the same day.
     */
    private int dailyCount;
    /**
     * Zero means no start is stamped; onActivityStopped uses that to decide whether to stamp a new
     * one.
     */
    private long sessionStartMillis;
    private long elapsedMillis;
    private int dayOfYear;

    /**
     * Set true only in onActivityStarted when fromActivityCount is 1, and cleared again by
     * toggleSession.
     */
    private boolean inSession;

    public SessionTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        sessionTask = () -> onSessionTimeout();
        this.sessionStartMillis = 0;
        this.elapsedMillis = 0;
        this.inSession = false;
        // initState creates prefs, which saveState later writes through, so it must run before any
        // lifecycle callback arrives.
        initState();
    }

    private void updateDailyCount(boolean increment){
        long startTime = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On a new day the counter restarts at 1 even when increment is false. For example, stored
        // day 200 with count 4, checked on day 201, gives count 1 and day 201.
        if (dayOfYear == currentDay) {
            if (increment) {
                dailyCount ++;
            }
        } else {
            // new day!
            dailyCount = 1;
            dayOfYear = currentDay;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static Runnable getSessionTask(SessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        // SessionTask reaches the task through this static accessor and reports through runReport.
        Runnable task = tracker.sessionTask;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return task;
    }

    private void reportSession(){
        long startTime = System.currentTimeMillis();
        // Elapsed time is recomputed from the start stamp at report time. The counter is only
        // day-checked, not incremented. saveState runs before the event is submitted, so the
        // stored values match what is reported.
        elapsedMillis = getElapsedMillis();
        updateDailyCount(false);
        saveState();
        TaskExecutor2.runOnPool(new SessionEvent(elapsedMillis, dailyCount));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private boolean isIgnoredActivity(String name) {
        long startTime = System.currentTimeMillis();
        for (String ignoredName : ignoredActivityNames) {
            // This is a substring match: an entry "Ad" would match both "AdActivity" and
            // "LoadActivity".
            if (name.contains(ignoredName)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587048L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    public static void runReport(SessionTracker instance) {
        long startTime = System.currentTimeMillis();
        instance.reportSession();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private int getElapsedSeconds() {
        long startTime = System.currentTimeMillis();
        // Integer division truncates, so 125,900 ms gives 125 seconds.
        int seconds = (int) (this.elapsedMillis / 1000);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return seconds;
    }

    private void initState(){
        long startTime = System.currentTimeMillis();
        // saveState writes through this same store, and its key strings have to equal the ones
        // read here for the values to come back on the next launch.
        prefs = new PreferenceStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stored day other than today resets the counter to 0, so the first target resume of the
        // day brings it to 1. For example, stored day 150 with count 7, loaded on day 151, gives
        // count 0, and a resume then makes it 1.
        if (dayOfYear != currentDay) {
            dailyCount = 0;
            dayOfYear = currentDay;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587047L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private boolean isTimerRunning(){
        long startTime = System.currentTimeMillis();
        boolean running = repeatTimer != null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return running;
    }

    private void saveState() {
        long startTime = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), dayOfYear);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void toggleSession() {
        long startTime = System.currentTimeMillis();
        // If a session is marked, it ends and the start stamp returns to 0, so the next stop
        // stamps a new start. Otherwise the clock restarts from now. Either way elapsed resets to
        // 0.
        if (this.inSession) {
            this.inSession = false;
            sessionStartMillis = 0;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        elapsedMillis = 0;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Exact equality on the canonical name: a subclass of the target, or a same-named class in
        // another package, does not match.
        boolean isTarget = activity.getClass().getCanonicalName().equals(targetActivityName);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return isTarget;
    }

    private void onSessionTimeout() {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        toggleSession();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private long getElapsedMillis() {
        long startTime = System.currentTimeMillis();
        long sessionMillis = System.currentTimeMillis() - sessionStartMillis;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sessionMillis;
    }

    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only the target activity's resumes feed the daily counter.
        if (!isTargetActivity(activity)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void onActivityStarted(Activity activity, int fromActivityCount) {
        long startTime = System.currentTimeMillis();
        // Starts are ignored until the first target stop has created the timer.
        if (!isTimerRunning()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        elapsedMillis = getElapsedMillis();
        // A count of 1 marks a session and runs a tick at once. With any other count, only the
        // elapsed time is refreshed and logged.
        if (fromActivityCount == 1) {
            String activityName = activity.getClass().getSimpleName();
            if (isIgnoredActivity(activityName)) {
                AppLogger.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getClass().getSimpleName());
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587048L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            this.inSession = true;
            repeatTimer.runTick();
        }
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{},new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void onActivityStopped(Activity activity, int fromActivityCount) {
        long startTime = System.currentTimeMillis();
        String tag;
        // The timer is created once, on the first stop of the target activity, and is reused by
        // every later stop.
        if (repeatTimer == null && isTargetActivity(activity)) {
            repeatTimer = new TickScheduler();
            repeatTimer.schedule(new SessionTask(), minDelayMillis, maxDelayMillis);
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        if (isTimerRunning()) {
            tag = logTag;
            AppLogger.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
            // A start is already stamped, so only the elapsed time is refreshed; the stamp itself
            // is kept.
            if (sessionStartMillis != 0) {
                elapsedMillis = getElapsedMillis();
                AppLogger.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{},new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587048L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            String activityName = activity.getClass().getSimpleName();
            if (!isIgnoredActivity(activityName)) {
                // This stamps a fresh start and starts the timer. An ignored activity leaves the
                // stamp at 0, so a later stop can still begin the session.
                sessionStartMillis = System.currentTimeMillis();
                if (repeatTimer != null) {
                    repeatTimer.start();
                }
                AppLogger.info(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587048L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            AppLogger.warn(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + activityName);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public class SessionTask implements Runnable {
        private SessionTask() {
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            // The report runs on this thread first. The toggle is posted afterwards to the main
            // thread, so it sees the state as the report left it.
            runReport(SessionTracker.this);
            ThreadUtils2.postToMainThread(getSessionTask(SessionTracker.this));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587047L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
