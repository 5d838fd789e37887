/*
 * Builds the ad SDK config from a LaunchConfig and checks three things. The result is the app-wide
 * object from AppBootstrap, and a second build returns that same object. Building it also filled
 * AppConfigModule with the device name, channel and ad sources, and changed the log tag filter.
 * The channel, the filter and the config's fields outlive a test in this process, so the @After
 * method resets them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AdSdkConfigTest {

    @After
    public void forgetWhatTheProcessKeeps() {
        // the channel, log tags and app config are kept once a process; other tests set their own
        ChannelUtils.channelCode = null;
        LogTagFilter.getInstance().setExcludedTags(null);
        AppBootstrap.getConfig().userId = null;
        AppBootstrap.getConfig().items = null;
    }

    @Test
    public void builtConfigIsTheAppsOneAndReachesTheAppConfigModule() {
        Application app = RuntimeEnvironment.getApplication();
        // The device name that AppConfigModule must report back after the build.
        Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, "Ann's phone");
        // the installed app's manifest meta-data (the tracker's name in it is hidden, so empty here)
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = new Bundle();
        LaunchConfig request = new LaunchConfig();
        // The log tag that the built config must carry.
        request.logTag = "launch";

        AdSourceConfig config = AdSdkConfigFactory.getInstance().buildConfig(request);

        assertSame(AppBootstrap.getConfig(), config);
        // A second build with an empty request returns the same object, so the first request's
        // settings are kept.
        assertSame(config, AdSdkConfigFactory.getInstance().buildConfig(new LaunchConfig()));
        AppConfigModule appConfig = ModuleRegistry.getModule(AppConfigModule.class);
        assertEquals("Ann's phone", appConfig.getDeviceName());
        assertEquals(ChannelUtils.getChannel(app), appConfig.getChannel());
        // The build leaves three ad sources in the app config module.
        assertEquals(3, appConfig.getAdSourceList().size());
        assertTrue(config.getUserId() instanceof AdSwitchChecker);
        assertEquals("launch", config.getLogTag());
        // with no view state the ad load and ad source logs are shown: the filter no longer matches them
        assertFalse(LogTagFilter.getInstance().matchesEnabledTag("AD_LOAD"));
    }
}
