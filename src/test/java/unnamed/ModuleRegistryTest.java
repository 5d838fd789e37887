/*
 * Checks that the application's start, which Robolectric runs before each test, has already
 * registered and created the modules and the service pairs. They are fetched here with no setup in
 * the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryTest {

    @Test
    public void theAppStartRegistersAndCreatesTheModules() {
        AppConfigModule config = ModuleRegistry.getModule(AppConfigModule.class);
        // One instance answers both as the AppConfigModule it is fetched by and as an
        // SdkInfoProvider.
        assertTrue(config instanceof SdkInfoProvider);
        assertNotNull(config.getApplication());
        assertTrue(ModuleRegistry.getModule(AppLifecycle.class) instanceof AppModule);
        // the build's keys are read from the registered config module
        assertEquals(config.getSDKVersionCode(), AdConfigKeys.sdkVersionCode);
    }

    @Test
    public void theAppStartCreatesThePairsThatClassPairRegistrarRegisters() {
        // A missing or wrongly paired registration shows up as a failed instanceof, since null is
        // never an instance of anything.
        assertTrue(ServiceLocator.getService(AuthHandler.class) instanceof AlipayAuthHandler);
        assertTrue(ServiceLocator.getService(InnerBuyConfig.class) instanceof InnerBuyProxy);
        assertTrue(ServiceLocator.getService(WxModule.class) instanceof WxApiManager);
        assertNotNull(ServiceLocator.getService(DeviceSource.class).getApplication());
    }
}
