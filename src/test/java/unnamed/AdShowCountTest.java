/*
 * Loads a native ad built directly with a show-count key of "position" and an eCPM of 100, then
 * shows it. The test checks the count kept under that key and the ARPU that AdRevenueTracker
 * derives from the price.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdShowCountTest {

    /** A shown ad counts for its position, and the show counters (ShowCounter) hear it: its eCPM makes the ARPU. */
    @Test
    public void shownAdIsCountedAndTheShowCountersHearIt() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("8001");
        item.setRecordShowCountKey("position");
        item.setEcpmPrice(100);
        PangleNativeAd ad = new PangleNativeAd(RuntimeEnvironment.getApplication(), new DefaultAdConfig(), item, null, null, "csj");
        // The load completes on the main looper, so the looper is idled before the ad is shown.
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(null, 0);
        assertEquals(1, AdCounter.getInstance().getCount("position"));
        // compareTo rather than equals, so BigDecimal scale is ignored. With the eCPM of 100 set
        // above, the ARPU must come out as 10.
        assertEquals(0, new BigDecimal("10").compareTo(AdRevenueTracker.getInstance().getLastArpu()));
    }
}
