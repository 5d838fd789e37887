package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryTest {

    @Test
    public void registeredModuleIsCreatedWithTheApplication() {
        ModuleRegistry.register(ApplicationProvider.class.getCanonicalName(), ApplicationProvider.class);
        ModuleRegistry.initModules(RuntimeEnvironment.getApplication());
        ApplicationProvider module = ModuleRegistry.getModule(ApplicationProvider.class);
        assertSame(RuntimeEnvironment.getApplication(), module.getApplication());
    }
}
