/*
 * Robolectric tests of GDT ad loading. The load helper builds an activity with a FrameLayout
 * container, creates a loader for an ad-type number through AdLoaderProvider with a GdtSdkManager
 * and ad id 3001, loads it and requires isLoaded. The show helper shows that loader on the same
 * activity. Each test checks which loader class a type number yields and, for the ones it shows,
 * the exact order of listener events. The last test checks that permissions are asked only on the
 * first activity resume.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdtAdSourceTest {

    /**
     * Listener events pile up in order across every load in a test. Tests that load more than once
     * clear the list before the load whose events they compare.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    /** Creates the GDT loader of the ad type through the platform's factory and loads it on the stand-in. */
    private AdLoader load(int adType) {
        // Every load builds a fresh activity and container and overwrites these fields, so show
        // always uses the most recently loaded activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceConfigManager.init(activity);
        container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewState2 viewState = new ViewState2();
        viewState.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("3001");
        AdListener listener = new AdListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdReady() { }
            public void onAdShowed() { events.add("showed"); }
            public void onAdStart() { }
            public void onVideoFinish() { events.add("finished"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onSkippedVideo() { }
            public void onAdTimeout() { }
            public void onAdFailed(String message) { events.add("failed"); }
            public void onRewardFinish() { events.add("reward"); }
        };
        AdLoader loader = new AdLoaderProvider().createLoader(activity, new GdtSdkManager(), item, listener, viewState, "gdt");
        loader.loadAd();
        // Idling runs the main-looper work the load posted, so isLoaded is checked after its
        // callbacks have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        return loader;
    }

    private void show(AdLoader loader) {
        loader.showAd(activity);
        // Idling again lets the show's callbacks run before the caller asserts on events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsInItsContainer() {
        AdLoader loader = load(8);
        assertTrue(loader instanceof SplashAdProvider);
        show(loader);
        // The splash must add exactly one child to the container, and "finished" must come before
        // "clicked".
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loaded", "showed", "finished", "clicked", "closed"), events);
    }

    @Test
    public void rewardVideoShowsAndRewards() {
        // Type 13 must yield a RewardVideoAdSource. Its events are then cleared, so only those of
        // type 6 are compared.
        assertTrue(load(13) instanceof RewardVideoAdSource);
        events.clear();
        AdLoader loader = load(6);
        assertTrue(loader instanceof RewardVideoAdapter);
        assertTrue(((RewardVideoAdapter) loader).isAdReady());
        show(loader);
        // isAdReady is true after the load and false once the ad has been shown.
        assertFalse(((RewardVideoAdapter) loader).isAdReady());
        assertEquals(List.of("loaded", "showed", "clicked", "finished", "reward", "closed"), events);
    }

    @Test
    public void fullScreenInterstitialRewardsOnClose() {
        AdLoader loader = load(23);
        assertTrue(loader instanceof GdtInterstitialAdapter);
        show(loader);
        // For type 23, "reward" must be reported after "clicked" and before "closed".
        assertEquals(List.of("loaded", "showed", "finished", "clicked", "reward", "closed"), events);
    }

    @Test
    public void bannerShowsInItsContainer() {
        AdLoader loader = load(10);
        assertTrue(loader instanceof BannerAd);
        show(loader);
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), events);
    }

    @Test
    public void nativeAndExpressFeedsLoadAndShow() {
        GdtNativeAdLoader nativeLoader = (GdtNativeAdLoader) load(7);
        assertTrue(nativeLoader.adContainer instanceof NativeUnifiedAdItem);
        // Types 7 and 11 both hold a NativeUnifiedAdItem and type 22 yields a GdtNativeSplashAd.
        // Only type 3 is shown, after the earlier events are cleared.
        assertTrue(((UnifiedNativeAd) load(11)).adContainer instanceof NativeUnifiedAdItem);
        assertTrue(load(22) instanceof GdtNativeSplashAd);
        events.clear();
        AdLoader express = load(3);
        assertTrue(express instanceof NativeExpressAdWrapper);
        show(express);
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), events);
    }

    /** The GDT permissions are asked on the first resume only, not again on every resume after a denial. */
    @Test
    public void permissionsAreAskedOnTheFirstResumeOnly() {
        GdtSdkManager sdk = new GdtSdkManager();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // One manager gets two resumes from different activities. Only the first activity may have
        // a permission request, and the second must have none.
        sdk.onActivityResume(first);
        sdk.onActivityResume(second);
        assertTrue(shadowOf(first).getLastRequestedPermission() != null);
        assertEquals(null, shadowOf(second).getLastRequestedPermission());
    }
}
