/*
 * Checks that the SdkProvider found through ServiceLocator answers true to the first flag query
 * and false to a repeat, then true again after reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyFlagTest {

    @Test
    public void theRegisteredSdkModuleFlagsTheFirstQueryOfTheDayUntilReset() {
        SdkProvider sdk = ServiceLocator.getService(SdkProvider.class);
        List<Boolean> answers = new ArrayList<>();
        sdk.queryFlag(answers::add);
        sdk.queryFlag(answers::add);
        // reset is given the provider's own context, and the next query is then expected to answer
        // true again, which gives the sequence true, false, true.
        sdk.reset(sdk.getContext());
        sdk.queryFlag(answers::add);
        assertEquals(List.of(true, false, true), answers);
    }
}
