/*
 * Lifecycle callbacks that remember the latest created, started or resumed activity through a
 * static weak reference and count started activities to notice foreground changes. When the count
 * goes from zero to one, it schedules a daily user-config refresh, posts DataEvent(1) on the
 * default EventBus and starts the UserService module. When the count drops back to zero, it posts
 * DataEvent(2). Start, stop and resume are also forwarded to an optional SessionTracker, and
 * resumes go to ActivityStackManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so getCurrentActivity needs no instance; weak so holding it does not keep an activity
     * reachable.
     */
    private static WeakReference<Activity> currentActivityRef;
    private boolean firstCreate = true;
    /**
     * Number of activities started and not yet stopped; it is above zero while any activity of the
     * app is started.
     */
    private int startedCount;

    private final SessionTracker reporter;

    public ForegroundTracker(AdSourceConfig session) {
        // No SessionTracker is built for a null config or an empty description, and every reporter
        // call below is then skipped.
        String description = session == null ? null : session.getDescription();
        this.reporter = TextUtils.isEmpty(description) ? null : new SessionTracker(description);
    }

    private void trackActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Replacing the tracked activity clears the old reference first, so its get() returns null
        // to anyone still holding it.
        if (currentActivityRef != null && currentActivityRef.get() != activity) {
            // 上一个ref非空且非当前的 activity，则将上一个清空
            currentActivityRef.clear();
        }
        // A new reference is made only when none exists or the old one was cleared, so repeated
        // callbacks for the same activity keep it.
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            currentActivityRef = new WeakReference<Activity>(activity);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        WeakReference<Activity> ref = currentActivityRef;
        // Null when nothing has been tracked or the tracked activity was destroyed.
        Activity activity = ref == null ? null : ref.get();
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        if (firstCreate) {
            firstCreate = false;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // Only the destruction of the tracked activity clears it. getCurrentActivity then returns
        // null until another activity is created, started or resumed.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            // destroy 的当前的清除即可
            currentActivityRef.clear();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        if (reporter != null) {
            reporter.onActivityResumed(activity);
        }
        ActivityStackManager.getInstance().onResumed(activity);
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // Pre-increment makes only the zero-to-one step fire: A started gives 0→1 and fires, then
        // B started on top gives 1→2 and does not.
        if (++startedCount == 1) {
            UserConfigManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new DataEvent(1));
            ModuleRegistry.getModule(UserService.class).start();
        }
        if (reporter != null) {
            // The reporter gets the count after it was updated, e.g. 1 for the first visible
            // activity.
            reporter.onActivityStarted(activity, startedCount);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        // Normally a new activity starts before the previous one stops, so switching screens keeps
        // the count above zero. It reaches zero only when the last started activity stops.
        if (--startedCount == 0) {
            EventBus.getDefault().post(new DataEvent(2));
        }
        if (reporter != null) {
            reporter.onActivityStopped(activity, startedCount);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587303L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
