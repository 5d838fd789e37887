/*
 * Robolectric tests that show a loaded Pangle feed ad in the native templates. The main test
 * writes a 7×5 PNG, sets its URL twice in PangleStubControl.imageUrls and loads a PangleNativeAd.
 * It then takes the resulting CsjNativeAd and binds it to every style from 0 to 60, waiting each
 * time until the 7×5 bitmap appears somewhere in the view tree. For each style it also checks the
 * title and that the close button leads to onAdClosed. Two more tests check that
 * InteractionAdRender shows the title and that AdViewWrapper keeps the wrapped container's index
 * and place among its siblings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.PangleStubControl;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTemplateTest {

    @Test
    public void loadedPangleFeedAdShowsInEachTemplateWithItsTitleImageAndClose() throws Exception {
        // Only the loaded, showed, closed and failed calls are recorded. The list is cleared for
        // each template, so a "closed" entry belongs to that template's close click.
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
        // The 7×5 size is what showsAdImage looks for, so a bitmap of exactly those dimensions
        // marks the ad's own image.
        File png = new File(activity.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // an ad with two images (style 4 offers its multi-image template for those)
        PangleStubControl.imageUrls = Arrays.asList(Uri.fromFile(png).toString(), Uri.fromFile(png).toString());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("8001");
        PangleNativeAd ad = new PangleNativeAd(activity, null, item, listener, null, "csj");
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        // imageUrls is set back to null once the load has run, so these URLs do not carry into
        // later loads.
        PangleStubControl.imageUrls = null;
        // adState is read after the looper has idled, once the load has posted its results.
        CsjNativeAd feed = (CsjNativeAd) ad.adState;
        // each template ViewFactory offers: the ad's image (through the app's image loader), its title, its close button
        for (int style = 0; style <= 60; style++) {
            NativeAdViewBase template = ViewFactory.createNativeView(style, activity, new FrameLayout(activity), feed);
            // Setting the template as the content view attaches it to a window before the ad is
            // bound.
            activity.setContentView(template.getContainer());
            calls.clear();
            // Binding can finish the image load later, so the loop below waits up to 300 × 10 ms,
            // idling the main looper each round.
            template.setNativeDate(feed);
            for (int i = 0; i < 300 && !showsAdImage(template.getContainer()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("style " + style, showsAdImage(template.getContainer()));
            // Templates that have no app-name view or no close button skip those checks.
            if (template.getAppNameView() != null) {
                assertEquals("style " + style, "Ad title", template.getAppNameView().getText().toString());
            }
            if (template.getCloseButton() != null) {
                template.getCloseButton().performClick();
                assertTrue("style " + style, calls.contains("closed"));
            }
        }
    }

    @Test
    public void interactionRenderShowsTheAdTitleNotItsIconUrl() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("8002");
        PangleNativeAd ad = new PangleNativeAd(activity, null, item, new AdListenerAdapter(), null, "csj");
        ad.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        InteractionAdRender render = new InteractionAdRender(activity, new FrameLayout(activity));
        render.setNativeDate((CsjNativeAd) ad.adState);
        // The title_2 view must hold the ad's title text, "Ad title".
        assertEquals("Ad title", ((TextView) render.getContainer().findViewById(R.id.title_2)).getText().toString());
    }

    /** A template's container placed among siblings keeps its place and size once wrapped. */
    @Test
    public void wrappedTemplateKeepsItsPlaceAndSize() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeAdViewBase template = ViewFactory.createNativeView(1, activity, new FrameLayout(activity), null);
        // The row holds a 30 px view, then the template (100 wide with a 10 px left margin), then
        // another 30 px view.
        android.widget.LinearLayout row = new android.widget.LinearLayout(activity);
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(100, 50);
        params.leftMargin = 10;
        row.addView(new View(activity), 30, 50);
        row.addView(template.getContainer(), params);
        row.addView(new View(activity), 30, 50);
        // The template is wrapped after its container is already in the row. The wrapper must take
        // index 1 and left 30 + 10 = 40, while the container inside it stays 100 wide at left 0.
        ViewGroup wrapper = new AdViewWrapper(template).getContainer();
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 400, 50);
        assertEquals(1, row.indexOfChild(wrapper));
        assertEquals(40, wrapper.getLeft());
        assertEquals(100, template.getContainer().getWidth());
        assertEquals(0, template.getContainer().getLeft());
    }

    /**
     * Depth-first search that returns true if this view or any descendant is an ImageView whose
     * drawable is a BitmapDrawable of exactly 7×5.
     */
    private static boolean showsAdImage(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            return bitmap.getWidth() == 7 && bitmap.getHeight() == 5;
        }
        // The loop condition tests for ViewGroup, so a leaf view skips the loop and returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsAdImage(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
