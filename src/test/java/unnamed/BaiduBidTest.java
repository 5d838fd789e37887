/*
 * Checks the bidding results a Baidu reward video loader passes to the SDK's ad object. Showing a
 * loaded ad reports a win at StandInControl.ECPM_LEVEL. A loser told which ad won reports a loss
 * price equal to its own describeRatio(). The results are read from fields of BaiduAd by
 * reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mobads.sdk.api.StandInControl;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiduBidTest {

    private static BaiduRewardVideoAd loadRewardVideo() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(12);
        item.setAdId("1001");
        BaiduRewardVideoAd loader = (BaiduRewardVideoAd) new BaiduLoaderFactory().createLoader(
                RuntimeEnvironment.getApplication(), new AdSdkInitializer(), item, null, null, "baidu");
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private static Object sdkField(BaiduRewardVideoAd loader, String name) throws Exception {
        // The fields are declared on BaiduAd, so getDeclaredField is called on that class rather
        // than on the object's runtime class. setAccessible allows the non-public fields to be
        // read.
        Field field = Class.forName("com.baidu.mobads.sdk.api.BaiduAd").getDeclaredField(name);
        field.setAccessible(true);
        return field.get(BaiduRewardVideoAd.getRewardVideoAd(loader));
    }

    @Test
    public void aShownAdReportsItsWinWithItsPriceAndALoserReportsItsLoss() throws Exception {
        BaiduRewardVideoAd winner = loadRewardVideo();
        BaiduRewardVideoAd loser = loadRewardVideo();
        winner.showAd(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StandInControl.ECPM_LEVEL, sdkField(winner, "winPrice"));
        // The loser is told about the winner only after the winner has shown.
        loser.reportBiddingFail(winner);
        assertEquals(loser.describeRatio(), sdkField(loser, "lossPrice"));
        // The winner never receives a loss price.
        assertEquals(null, sdkField(winner, "lossPrice"));
    }
}
