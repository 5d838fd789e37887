/*
 * Drives HandlerDispatcher's show limits. dispatchItems sets the limits, and dispatchFirst answers
 * 0 when a show may go ahead or a refusal code otherwise. dispatchStrings and dispatchCode record
 * what happened to an ad. The dispatcher is a shared instance, so each test sets its own limits
 * first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ShowLimitTest {

    /** Two shows within a minute are allowed; the next one is refused (6) until the window has passed. */
    @Test
    public void rateLimiterStopsShowsPastItsCapWithinTheWindow() {
        HandlerDispatcher dispatcher = HandlerDispatcher.getInstance();
        // Two shows per 60000 ms window, a display percentage of 0, and no listed sources.
        dispatcher.dispatchItems(2, 60000, 0, null);
        for (int i = 0; i < 2; i++) {
            // Each allowed show is asked for and then recorded through the two record calls.
            assertEquals(0, dispatcher.dispatchFirst("ad" + i, "", "group", false, false));
            dispatcher.dispatchStrings("ad" + i, "group", "");
            dispatcher.dispatchCode("ad" + i, "group", "", 0, "");
        }
        assertEquals(6, dispatcher.dispatchFirst("ad2", "", "group", false, false));
        // 61 s moves Robolectric's clock past the 60 s window, so the two earlier shows no longer
        // count against the cap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, dispatcher.dispatchFirst("ad2", "", "group", false, false));
    }

    /** At 100 %, an ad already seen with the target event is refused (5) for a listed source, not for another. */
    @Test
    public void displayLimiterRefusesSeenAdsOfListedSources() {
        HandlerDispatcher dispatcher = HandlerDispatcher.getInstance();
        dispatcher.dispatchItems(0, 0, 100, Collections.singletonList("source"));
        assertEquals(0, dispatcher.dispatchFirst("ad", "", "source", false, false));
        // Here the ad is passed second, after a position name, with 20001 as the event. After this
        // call, the next request for that ad from a listed source is refused.
        dispatcher.dispatchCode("position", "ad", "", 20001, "");
        assertEquals(5, dispatcher.dispatchFirst("ad", "", "source", false, false));
        // other is not among the listed sources, so the same seen ad still gets 0.
        assertEquals(0, dispatcher.dispatchFirst("ad", "", "other", false, false));
    }
}
