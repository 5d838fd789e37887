package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTemplateTest {

    @Test
    public void loadedPangleFeedAdShowsInATemplateAndItsCloseButtonCloses() {
        List<String> calls = new ArrayList<>();
        AdListener listener = new AdListener() {
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdReady() { }
            public void onAdShowed() { calls.add("showed"); }
            public void onAdStart() { }
            public void onVideoFinish() { }
            public void onAdClicked() { }
            public void onAdClosed() { calls.add("closed"); }
            public void onSkippedVideo() { }
            public void onAdTimeout() { }
            public void onAdFailed(String message) { calls.add("failed"); }
        };
        Activity activity = Robolectric.setupActivity(Activity.class);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("8001");
        PangleNativeAd ad = new PangleNativeAd(activity, null, item, listener, null, "csj");
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        CsjNativeAd feed = (CsjNativeAd) ad.adState;

        NativeAdViewBase template = ViewFactory.createNativeView(2, activity, new FrameLayout(activity), feed);
        activity.setContentView(template.getContainer());
        template.setNativeDate(feed);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ad title", template.getAppNameView().getText().toString());
        template.getCloseButton().performClick();
        assertTrue(calls.toString(), calls.contains("closed"));
        // the templates' images go through the image loader that the app's start set up
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
