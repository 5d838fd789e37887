/*
 * Checks the adapter's SDK start. The first load's answer waits for the main looper, and a later
 * load on a started adapter answers at once. A config with no shortTitle answers false at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PangleStartTest {

    @Test
    public void theSdkStartsOnceAndLaterLoadsAnswerReady() {
        Context app = RuntimeEnvironment.getApplication();
        PangleAdapter adapter = new PangleAdapter();
        AdSourceConfig config = new AdSourceConfig();
        config.shortTitle = "5001";
        List<Boolean> results = new ArrayList<>();
        adapter.loadAd(app, config, (success, message) -> results.add(success));
        // Nothing is reported until the main looper runs, so the first start completes
        // asynchronously.
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), results);
        // started: the next load is answered at once, the SDK is not started again
        adapter.loadAd(app, config, (success, message) -> results.add(success));
        assertEquals(List.of(true, true), results);

        AdSourceConfig noAppId = new AdSourceConfig();
        // A new adapter given a config with no shortTitle set fails synchronously, without the
        // looper being idled.
        new PangleAdapter().loadAd(app, noAppId, (success, message) -> results.add(success));
        assertEquals(List.of(true, true, false), results);
    }
}
