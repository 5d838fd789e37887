/*
 * Runs the analytics start against SensorsDataAPI and checks what it recorded: one tracked event
 * with properties, a non-empty profile, and data collection still off before consent. The channel
 * that the start keeps is cleared after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /** The start keeps the channel once a process (ChannelUtils); other tests read their own. */
    @After
    public void forgetTheChannel() {
        ChannelUtils.channelCode = null;
    }

    /**
     * The analytics start (SensorsReporter2.initSensors) reaches Sensors: the install event is tracked with the app's
     * super properties and the device profile is set; before the privacy consent, collection waits (disabled).
     */
    @Test
    public void analyticsStartTracksTheInstallToSensors() {
        // Clears events recorded earlier in this process, so the size check counts only this
        // start.
        SensorsDataAPI.reset();
        SensorsReporter2.initSensors(RuntimeEnvironment.getApplication());
        assertEquals(1, SensorsDataAPI.EVENTS.size());
        assertTrue(SensorsDataAPI.EVENTS.get(0).properties.length() > 0);
        assertTrue(SensorsDataAPI.sharedInstance().getProfile().length() > 0);
        // No privacy consent is given in this test, so collection must still be disabled.
        assertFalse(SensorsDataAPI.sharedInstance().isDataCollectEnabled());
    }
}
