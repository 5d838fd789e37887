/*
 * Checks that the two interstitial wrappers built on GdtSdkManager report their lifecycle through
 * an AdListener. Each test builds a PositionConfigItem with an ad type and id, constructs the ad
 * and calls loadAd. It then idles the main looper, so callbacks queued there have run before the
 * assertions read the shared events list. StandInControl.noFill is a static switch that makes the
 * load end in failure; tearDown clears it so later tests load normally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.StandInControl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdtAdTest {

    /**
     * Filled by the listener callbacks in call order. JUnit makes a new instance for each test, so
     * every test starts with this list empty.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        StandInControl.noFill = false;
    }

    private TencentInterstitialAd load() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only load() initialises AdSourceConfigManager with the activity before building the ad;
        // the unified-interstitial test builds its ad without this step.
        AdSourceConfigManager.init(activity);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(9);
        item.setAdId("2001");
        // Only loaded, showed, closed and failed append a word, so the asserted lists can contain
        // nothing else.
        AdListener listener = new AdListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdReady() { }
            public void onAdShowed() { events.add("showed"); }
            public void onAdStart() { }
            public void onVideoFinish() { }
            public void onAdClicked() { }
            public void onAdClosed() { events.add("closed"); }
            public void onSkippedVideo() { }
            public void onAdTimeout() { }
            public void onAdFailed(String message) { events.add("failed"); }
        };
        TencentInterstitialAd ad = new TencentInterstitialAd(activity, new GdtSdkManager(), item, listener, null, "gdt");
        ad.loadAd();
        // Drains the tasks queued on the main looper, so a load answer posted there is delivered
        // before the caller checks isLoaded and events.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void interstitialLoadsOnStandIn() {
        TencentInterstitialAd ad = load();
        assertTrue(ad.isLoaded());
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void unifiedInterstitialCloseIsReportedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(12);
        item.setAdId("2002");
        // The adapter overrides only onAdClosed, so events counts exactly how many times close was
        // reported and ignores every other callback.
        GdtInterstitialAd ad = new GdtInterstitialAd(activity, new GdtSdkManager(), item, new AdListenerAdapter() {
            public void onAdClosed() { events.add("closed"); }
        }, null, "gdt");
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling after show runs the whole show sequence; the single-element list fails if close
        // is reported twice.
        ad.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void noFillReachesFailureCallback() {
        // Set before load() so the load sees it; tearDown resets it even when an assertion fails.
        StandInControl.noFill = true;
        TencentInterstitialAd ad = load();
        assertFalse(ad.isLoaded());
        assertEquals(List.of("failed"), events);
    }
}
