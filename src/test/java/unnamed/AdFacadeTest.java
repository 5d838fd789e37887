package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// Its own sandbox: an ad load reports events, which makes singletons (PrivacyPolicyManager) keep
// this test's Application; tests sharing the sandbox after it would see that stale Application.
// The crash handler is the JVM's own: the one this sandbox's start installed is stopped after the test.
@Config(instrumentedPackages = "localserver")
@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {

    private final List<String> calls = new ArrayList<>();

    @After
    public void stopCrashReporter() {
        CrashReporter.getInstance().stop();
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A placement loads through AdManager -> AdManager3 -> AdRequestController: the position config is
     * asked for, the kept config answers when the request cannot be made (its host is a hidden string),
     * the loader chain is built from it, and its result reaches the facade's listener. No platform is
     * registered (their names are hidden, so AdPlatformManager.registerConfig refuses them), so the
     * chain is empty and the result is the position's failure.
     */
    @Test
    public void placementLoadsThroughTheChainAndTheFacadeHearsTheResult() throws Exception {
        AdCacheManager.savePositionConfig("1001", JSON.parseObject(
                "{\"bidConfigs\":[],\"adConfig\":[{\"adId\":\"7001\",\"adPlatform\":\"\",\"adType\":2,\"ecpmPrice\":10,\"priorityS\":1}]}",
                PositionConfigBean.class));
        // the platform manager as AdConfigManager3.initialize creates it (nothing at the start calls that yet)
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication(), new Label("1001"), new ViewState2(), null);
        manager.addListener(new AdListenerAdapter() {
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdFailed(String message) { calls.add("failed " + message); }
        });
        manager.loadAd();
        idle();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("failed") && calls.get(0).contains("1001"));
        assertEquals("1001", manager.getPlacementId());
    }
}
