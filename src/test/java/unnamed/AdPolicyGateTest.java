package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyGateTest {

    @Test
    public void payloadNoHandlerClaimsPassesTheWholeChain() {
        Application app = RuntimeEnvironment.getApplication();
        // the handlers' keys are hidden strings (decoded to nothing here), so no handler claims it
        assertFalse(AdPolicyGate.isAdAllowed(app, "{\"action\":\"web\",\"params\":{\"url\":\"x\"}}"));
        assertFalse(AdPolicyGate.isAdAllowed(app, "not json"));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
