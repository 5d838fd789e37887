/*
 * Drives the KS ad wrappers through load, show and their callbacks. A KsAdSdkAdapter is started
 * with an AdSourceConfig before every test and shared by the wrappers. Each callback appends a
 * word to calls, so an assertion on the list checks both which callbacks fired and their order.
 * KsStubControl.noFill turns loads into failures and is reset after each test. Idling the main
 * looper after startLoad and after show lets queued callbacks run before the checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsStubControl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsAdTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Every callback, onRewardFinish included, appends a word. The exact lists below therefore
     * also prove that events such as ready, showed or timeout did not fire.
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
    private final KsAdSdkAdapter sdk = new KsAdSdkAdapter();

    @Before
    public void startSdk() {
        AdSourceConfig config = new AdSourceConfig();
        config.appId = "90001";
        // appId is the only config field set before the adapter starts.
        sdk.startLoad(RuntimeEnvironment.getApplication(), config);
    }

    @After
    public void reset() {
        KsStubControl.noFill = false;
    }

    /**
     * Returns a fresh item that carries only the ad id. Tests that go through the factory set the
     * ad type themselves.
     */
    private PositionConfigBean.PositionConfigItem item() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("7001");
        return item;
    }

    @Test
    public void fullScreenVideoLoadsShowsAndCallsBack() {
        // Built directly, so no ad type is needed. The application context is enough for the load,
        // while show is given an activity.
        FullScreenVideoAdWrapper ad = new FullScreenVideoAdWrapper(RuntimeEnvironment.getApplication(), sdk, item(), listener, null, "ks");
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // This full screen video reports no showed and no reward; the factory's reward video below
        // adds reward between finish and closed.
        assertEquals(Arrays.asList("loaded", "start", "clicked", "finish", "closed"), calls);
    }

    @Test
    public void factoryRewardVideoLoadsAndRewards() {
        PositionConfigBean.PositionConfigItem item = item();
        // Ad type 1 makes KsLoaderFactory return a loader whose show sequence includes reward.
        item.setAdType(1);
        AdLoader ad = new KsLoaderFactory().createLoader(RuntimeEnvironment.getApplication(), sdk, item, listener, null, "ks");
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
        ad.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "start", "clicked", "finish", "reward", "closed"), calls);
    }

    @Test
    public void floorPriceKeepsTheLowerEcpmsFractionInCents() {
        KsSplashAd ad = new KsSplashAd(RuntimeEnvironment.getApplication(), sdk, item(), listener, null, "ks");
        // Pins one worked value: an input of 2.345 must give 334. Any change to how
        // calculateFloorPrice rounds or scales shows up as a different integer here.
        assertEquals(334, ad.calculateFloorPrice(2.345));
    }

    @Test
    public void noFillReachesTheFailureCallback() {
        // Set before the splash is built and loaded; reset clears it after the test.
        KsStubControl.noFill = true;
        KsSplashAd ad = new KsSplashAd(RuntimeEnvironment.getApplication(), sdk, item(), listener, null, "ks");
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), calls);
        // A failed load reports only failed, never loaded, and leaves isLoaded false.
        assertTrue(!ad.isLoaded());
    }
}
