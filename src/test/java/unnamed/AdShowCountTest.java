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
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(null, 0);
        assertEquals(1, AdCounter.getInstance().getCount("position"));
        assertEquals(0, new BigDecimal("10").compareTo(AdRevenueTracker.getInstance().getLastArpu()));
    }

    /** An ad that has no ad source (its request) is counted by its type too, and the show counters hear it. */
    @Test
    public void shownAdWithoutAdSourceIsCountedByTypeAndTheShowCountersHearIt() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("8002");
        item.setEcpmPrice(300);
        PangleNativeAd ad = new PangleNativeAd(RuntimeEnvironment.getApplication(), null, item, null, null, "csj");
        int before = AdCounter.getInstance().getThirdCount(ad.getAdType());
        ad.show(null, 0);
        assertEquals(before + 1, AdCounter.getInstance().getThirdCount(ad.getAdType()));
        assertEquals(0, new BigDecimal("30").compareTo(AdRevenueTracker.getInstance().getLastArpu()));
    }
}
