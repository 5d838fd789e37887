/*
 * Fetches the user provider from ComponentManager and checks its state before any login.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserModuleStartTest {

    /** The app's start registers the user module; before any login it has no user and refuses the user API's calls. */
    @Test
    public void theStartAnswersTheUserModule() {
        UserService users = ComponentManager.getInstance().getUserProvider();
        assertTrue(users instanceof LoginServiceImpl);
        assertNull(users.getUserInfo());
        String[] heard = {null};
        // heard is read right after the call with no looper idling, so the refusal must be
        // delivered before postJsonData returns.
        users.postJsonData("q", response -> heard[0] = "answer", error -> heard[0] = "refused");
        org.junit.Assert.assertEquals("refused", heard[0]);
    }
}
