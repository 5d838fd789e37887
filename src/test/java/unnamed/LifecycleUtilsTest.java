/*
 * Checks how activity lifecycles are bound. LifecycleUtils.bind attaches an
 * AutoUnregisterLifeObserver to a plain Activity's lifecycle, and ForegroundTracker counts visits
 * to the activity named in its config. The first test captures the owner from the callback to
 * inspect its registry. The second reads the private dailyCount of the tracker's reporter through
 * reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleUtilsTest {

    @Test
    public void aPlainActivityGivesItsLifecycleAndTheObserverLeavesOnDestroy() {
        List<Lifecycle.Event> events = new ArrayList<>();
        // A one-element array, so the anonymous observer can store the source it is called with.
        LifecycleOwner[] owner = new LifecycleOwner[1];
        AutoUnregisterLifeObserver observer = new AutoUnregisterLifeObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                events.add(event);
                owner[0] = source;
                // Calling super keeps the base class's handling, which the last assertion shows
                // removes the observer on ON_DESTROY.
                super.onStateChanged(source, event);
            }
        };
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        // Bound after create(), yet ON_CREATE still arrives first, because a LifecycleRegistry
        // brings a newly added observer up to the owner's current state.
        LifecycleUtils.bind(controller.get(), observer);
        controller.start().resume();
        controller.pause().stop().destroy();
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), events);
        // A count of zero means the observer removed itself on destroy. The cast assumes the
        // source's lifecycle is a LifecycleRegistry.
        assertEquals(0, ((LifecycleRegistry) owner[0].getLifecycle()).getObserverCount());
    }

    /** The session reporter of the tracked activity counts its visits when it resumes, not when it is created. */
    @Test
    public void theTrackedActivityIsCountedOnItsResumes() throws Exception {
        AdSourceConfig config = new AdSourceConfig();
        // description carries the canonical class name of the activity to track; here it matches
        // the plain Activity created below.
        config.description = Activity.class.getCanonicalName();
        ForegroundTracker tracker = new ForegroundTracker(config);
        java.lang.reflect.Field reporter = ForegroundTracker.class.getDeclaredField("reporter");
        java.lang.reflect.Field count = SessionTracker.class.getDeclaredField("dailyCount");
        reporter.setAccessible(true);
        count.setAccessible(true);
        Object session = reporter.get(tracker);
        // The count is read first, so the test holds whatever value the reporter starts with.
        int before = count.getInt(session);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Creation alone must leave the count unchanged.
        tracker.onActivityCreated(activity, null);
        assertEquals(before, count.getInt(session));
        tracker.onActivityResumed(activity);
        assertEquals(before + 1, count.getInt(session));
    }
}
