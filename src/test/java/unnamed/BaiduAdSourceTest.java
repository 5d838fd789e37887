/*
 * Drives the Baidu loaders made by BaiduLoaderFactory through load and show, recording each
 * listener callback as a string in events. The load helper picks the loader by adType (2 splash, 3
 * feed, 10 express interstitial, 12 reward video), loads it and idles the main looper so posted
 * callbacks run. Tests then check the loader's class, its status and the exact order of callbacks.
 * StandInControl.noFill is static, so tearDown resets it after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.baidu.mobads.sdk.api.StandInControl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdSourceTest {

    /**
     * A new list for each test, since JUnit creates a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        StandInControl.noFill = false;
    }

    /**
     * The ad id is 1001 for every type; only adType decides which loader the factory returns.
     */
    private AdLoader load(int adType) {
        Context context = RuntimeEnvironment.getApplication();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("1001");
        // Callbacks that no test checks are left empty, so they add nothing to events.
        AdListener listener = new AdListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdReady() { }
            public void onAdShowed() { events.add("showed"); }
            public void onAdStart() { }
            public void onVideoFinish() { }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onSkippedVideo() { }
            public void onAdTimeout() { }
            public void onAdFailed(String message) { events.add("failed:" + message); }
            public void onRewardFinish() { events.add("reward"); }
        };
        AdLoader loader = new BaiduLoaderFactory().createLoader(context, new AdSdkInitializer(), item, listener, null, "baidu");
        loader.loadAd();
        // Load callbacks arrive on the main looper; without this idle, events would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void splashCreatedByFactoryLoadsOnStandIn() {
        AdLoader loader = load(2);
        assertTrue(loader instanceof BaiduSplashAd);
        assertTrue(loader.isLoaded());
        assertEquals(List.of("loaded"), events);
    }

    /** The start's ForegroundTracker (the splash's ActivityHolder) knows the activity in front; the splash shows in it. */
    @Test
    public void splashShowsInTheActivityInFront() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity built above is already the one in front before the splash is loaded.
        assertSame(activity, ForegroundTracker.getCurrentActivity());
        AdLoader loader = load(2);
        // Passed null, the splash shows in the activity that ForegroundTracker holds.
        loader.showAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("showed"));
    }

    @Test
    public void noFillReachesFailureCallback() {
        // Set before the load so that the load fails. tearDown clears it again.
        StandInControl.noFill = true;
        AdLoader loader = load(2);
        // Only the failure with its message, and no loaded event.
        assertEquals(List.of("failed:no fill"), events);
        assertEquals(AdLoader.STATUS_FAILED, loader.getStatus());
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        AdLoader loader = load(12);
        assertTrue(loader instanceof BaiduRewardVideoAd);
        loader.showAd(null);
        // The show's callbacks are posted too, so the looper is idled again before events are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loaded", events.get(0));
        assertTrue(events.contains("showed"));
        assertTrue(events.contains("reward"));
        assertEquals(AdSourceType.REWARD_VIDEO, loader.getAdSourceType());
    }

    @Test
    public void feedCreatedByFactoryLoadsOnStandIn() {
        AdLoader loader = load(3);
        assertTrue(loader instanceof BaiduFeedAd);
        assertTrue(loader.isLoaded());
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void expressInterstitialLoadsAndShowsOnStandIn() {
        AdLoader loader = load(10);
        assertTrue(loader instanceof ExpressInterstitialAdapter);
        assertTrue(loader.isLoaded());
        loader.showAd(Robolectric.setupActivity(Activity.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The full sequence in order: the load, then the show, click and close, all recorded while
        // the show ran.
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), events);
    }
}
