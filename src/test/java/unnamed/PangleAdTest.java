/*
 * Drives a native ad from load to result, recording every listener callback in order so a test can
 * assert which callbacks came and that no others did. PangleStubControl.noFill is static, so it is
 * reset after each test to keep a no-fill case from reaching the next one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.PangleStubControl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PangleAdTest {

    /**
     * Shared by every load in a test and never cleared, so later assertions include the calls of
     * earlier loads.
     */
    private final List<String> calls = new ArrayList<>();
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
    };

    @After
    public void reset() {
        PangleStubControl.noFill = false;
    }

    private PangleNativeAd nativeAd() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("8001");
        return new PangleNativeAd(RuntimeEnvironment.getApplication(), null, item, listener, null, "csj");
    }

    @Test
    public void nativeAdLoadsOrReportsANoFill() {
        PangleNativeAd ad = nativeAd();
        ad.startLoad();
        // startLoad returns before the answer arrives; idling the main looper delivers it, so
        // isLoaded is read only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
        // After a successful load, the ad's state holds a CsjNativeAd.
        assertTrue(ad.adState instanceof CsjNativeAd);
        assertEquals(Arrays.asList("loaded"), calls);

        PangleStubControl.noFill = true;
        PangleNativeAd empty = nativeAd();
        empty.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!empty.isLoaded());
        // Because the list is kept, the no-fill load adds only failed after the first load's
        // loaded.
        assertEquals(Arrays.asList("loaded", "failed"), calls);
    }
}
