/*
 * Walks the CSJ loader factory through each ad type it supports, checking the load, show and
 * no-fill callbacks. load builds a PositionConfigItem for an ad type, gives the factory a
 * ViewState2 holding a shared container, starts the load and idles the main looper; show does the
 * same for displaying. Both clear the shared calls list first, so the list holds only the
 * callbacks of that step. PangleStubControl.noFill turns later loads into failures and is reset
 * after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.PangleStubControl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PangleAdTypesTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Every callback appends its own word, so the assertions can tell which events fired, in what
     * order and how often.
     */
    private final AdListener listener = new AdListener() {
        public void onAdLoaded() { calls.add("loaded"); }
        public void onAdReady() { calls.add("ready"); }
        public void onAdShowed() { calls.add("showed"); }
        public void onAdStart() { calls.add("start"); }
        public void onVideoFinish() { calls.add("finish"); }
        public void onAdClicked() { calls.add("clicked"); }
        public void onAdClosed() { calls.add("closed"); }
        public void onSkippedVideo() { calls.add("skipped"); }
        public void onAdTimeout() { calls.add("timeout"); }
        public void onAdFailed(String message) { calls.add("failed"); }
        public void onRewardFinish() { calls.add("reward"); }
    };
    /**
     * Field initialisers run for each test instance, so every test gets a fresh activity and
     * container.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    @After
    public void reset() {
        PangleStubControl.noFill = false;
    }

    /**
     * Builds the CSJ factory's loader for the ad type (the request is the platform's adapter, the sdkClass that the
     * initializer C names: its hidden name keeps it out of AdPlatformManager), starts its load, lets the stand-in answer.
     */
    private AdLoader load(int adType) {
        calls.clear();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdType(adType);
        ViewState2 viewState = new ViewState2();
        viewState.setContainer(container);
        AdLoader loader = new PangleLoaderFactory().createLoader(activity, new PangleAdapter(), item, listener, viewState, "csj");
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private List<String> show(AdLoader loader) {
        calls.clear();
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the shared list itself, not a copy, so its contents change on the next load or
        // show and callers must read it at once.
        return calls;
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        AdLoader loader = load(2);
        assertTrue(loader instanceof RewardVideoAdProvider);
        assertEquals(Arrays.asList("loaded"), calls);
        // containsAll checks presence only, so the show may report these events in any order and
        // add others.
        assertTrue(show(loader).containsAll(Arrays.asList("showed", "clicked", "finish", "reward", "closed")));

        // Set partway through the test: the next load of the same type must report failed and
        // nothing else.
        PangleStubControl.noFill = true;
        assertTrue(!load(2).isLoaded());
        assertEquals(Arrays.asList("failed"), calls);
    }

    /** A reward that fails its verification reaches a plain listener as a failure. */
    @Test
    public void anUnverifiedRewardIsReportedAsAFailure() {
        RewardVideoAdProvider loader = (RewardVideoAdProvider) load(2);
        // The loader's reward listener is called directly with false as its first argument; the
        // plain listener must then hear failed right after loaded.
        loader.rewardListener.onRewardArrived(false, 0, new Bundle());
        assertEquals(Arrays.asList("loaded", "failed"), calls);
    }

    @Test
    public void fullScreenVideosLoadShowAndClose() {
        // Types 5, 25, 26 and 27 are checked one after another; the assertion message names the
        // type and its calls when one of them fails.
        for (int adType : new int[]{5, 25, 26, 27}) {
            AdLoader loader = load(adType);
            assertEquals(Arrays.asList("loaded"), calls);
            assertTrue(adType + " " + calls, show(loader).containsAll(Arrays.asList("showed", "finish", "closed")));
        }
        PangleStubControl.noFill = true;
        // Only type 27 is checked again under no fill.
        load(27);
        assertEquals(Arrays.asList("failed"), calls);
    }

    @Test
    public void fullScreenVideoCloseIsReportedOnce() {
        for (int adType : new int[]{25, 26}) {
            // Both load and show clear calls, so shown holds only the show step, and closed must
            // appear in it exactly once for each type.
            List<String> shown = show(load(adType));
            assertEquals(adType + " " + shown, 1, Collections.frequency(shown, "closed"));
        }
    }

    @Test
    public void splashLoadsShowsAndEndsItsCountdown() {
        AdLoader loader = load(7);
        assertTrue(loader instanceof CsjSplashAdWrapper);
        assertEquals(Arrays.asList("loaded"), calls);
        // The splash of type 7 must report its whole show sequence in exactly this order.
        assertEquals(Arrays.asList("showed", "clicked", "finish", "closed"), show(loader));

        // Type 22 gives a SplashAdLoader, which must also report loaded and nothing else.
        assertTrue(load(22) instanceof SplashAdLoader);
        assertEquals(Arrays.asList("loaded"), calls);

        PangleStubControl.noFill = true;
        load(7);
        assertEquals(Arrays.asList("failed"), calls);
    }

    @Test
    public void feedNativeAndExpressAdsLoadOrReportANoFill() {
        // Each of these nine types must end loaded, with loaded as its only callback.
        for (int adType : new int[]{4, 6, 8, 12, 15, 16, 17, 20, 23}) {
            AdLoader loader = load(adType);
            assertTrue(adType + " " + calls, loader.isLoaded() && calls.equals(Arrays.asList("loaded")));
        }
        PangleStubControl.noFill = true;
        // Types 4 and 20 are checked again under no fill; each must end unloaded with failed as
        // its only callback.
        for (int adType : new int[]{4, 20}) {
            assertTrue(!load(adType).isLoaded());
            assertEquals(Arrays.asList("failed"), calls);
        }
    }
}
