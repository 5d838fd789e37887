/*
 * Checks under Robolectric that a long and a string saved through MmkvStore, and a flag set
 * through PrefsStore.getInstance(), read back unchanged, and that ConfigStore3 allows a package
 * name the test expects to be off its forbidden list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void valueStoredThroughMmkvStoreIsReadBack() {
        MmkvStore.saveLongValue(42L);
        assertEquals(42L, MmkvStore.getLongValue());
        MmkvStore.saveCachedString("cached");
        assertEquals("cached", MmkvStore.getCachedString());
        PrefsStore.getInstance().setEnabled(true);
        assertEquals(true, PrefsStore.getInstance().isEnabled());
    }

    @Test
    public void packageNotOnTheForbiddenListIsAllowed() {
        assertTrue(ConfigStore3.getInstance().isAllowed("com.example.game"));
    }
}
