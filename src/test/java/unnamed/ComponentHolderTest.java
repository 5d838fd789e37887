package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Its own sandbox, as AdFacadeTest: an ad load makes singletons keep this test's Application.
@Config(instrumentedPackages = "localserver")
@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {

    @After
    public void stopCrashReporter() {
        CrashReporter.getInstance().stop();
    }

    /**
     * A web page's ad component is made by the host ad service registered at the start and loaded; its
     * load fails (no platform registers: their names are hidden), which the page hears as state 5 and
     * which ends a pending reload. The component id and the report's keys are hidden strings (""), so
     * the id is read from "" and the state overwrites the id in the report.
     */
    @Test
    public void componentLoadsThroughTheAdServiceAndThePageHearsItsFailure() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        ComponentHolder holder = new ComponentHolder(Robolectric.buildActivity(Activity.class).get());
        List<String> reports = new ArrayList<>();
        ComponentHolder.setReloadPending(true);
        AdWrapperBase ad = holder.obtainComponent(new JSONObject().put("", "4004"), reports::add);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(ad, holder.components.get("4004"));
        assertEquals(Collections.singletonList("{\"\":5}"), reports);
        assertFalse(ComponentHolder.isReloadPending());
        assertEquals(Boolean.FALSE, holder.loadedStates.get("4004"));
    }

    /** A destroyed component is not handed out again: the next load of its id makes a new one. */
    @Test
    public void aDestroyedComponentIsReplacedOnTheNextLoad() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        ComponentHolder holder = new ComponentHolder(Robolectric.buildActivity(Activity.class).get());
        JSONObject cp = new JSONObject().put("", "4004");
        AdWrapperBase ad = holder.obtainComponent(cp, state -> { });
        holder.destroyComponent(cp);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(ad, holder.obtainComponent(cp, state -> { }));
    }
}
