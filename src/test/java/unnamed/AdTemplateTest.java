/*
 * Robolectric tests of the native ad templates. Each style number from 0 to 60 is built through
 * ViewFactory and checked for its layout resource, its children and a container. An interstitial
 * card shows or hides its countdown according to the number it is given. A banner render resizes
 * its container once the image has a size. Style 2 is drawn into a bitmap, saved as a PNG, and the
 * pixel at the centre of its image area is checked. Each test builds its own Activity, so the
 * views have a real context and resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talratra.guang.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AdTemplateTest {

    @Test
    public void everyOfferedStyleInflatesItsTemplate() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        // The range 0 to 60 is inclusive, so 61 styles are checked, and every assertion message
        // names the failing style.
        for (int style = 0; style <= 60; style++) {
            NativeAdViewBase view = ViewFactory.createNativeView(style, activity, parent, null);
            ViewGroup root = view.getContainer();
            // The layout's resource entry name must begin with the shared template prefix, so a
            // style that falls back to some other layout fails here.
            assertTrue("style " + style, activity.getResources().getResourceEntryName(view.getLayoutId())
                    .startsWith("yg_sdk_native_ad_style_"));
            assertTrue("style " + style, root.getChildCount() > 0);
            // createView is checked apart from createNativeView, and it only has to yield a
            // non-null container.
            assertNotNull("style " + style, ViewFactory.createView(style, activity, parent, null).getContainer());
        }
    }

    @Test
    public void interstitialCardCountsDownAndHidesItsCountdown() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InteractionViewHolderStyle3 card = new InteractionViewHolderStyle3(activity, new FrameLayout(activity));
        TextView countdown = card.getCountdownView();
        TextView title = card.getContainer().findViewById(R.id.title);
        // With 3 the countdown must be visible. With -1 it must be gone while the title stays
        // visible.
        card.onImageStyleChanged(3);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        card.onImageStyleChanged(-1);
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void bannerImageFitsItsRatioOnceTheImageHasASize() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        container.setLayoutParams(new ViewGroup.LayoutParams(400, 300));
        container.layout(0, 0, 400, 300);
        View image = new View(activity);
        // fitImageRatio is called before the image has a size, so the first global-layout dispatch
        // sees a 0×0 image and must leave the height alone.
        new BannerImageRender(container).fitImageRatio(image);
        image.getViewTreeObserver().dispatchOnGlobalLayout();
        // Laying the image out at 200×100 gives it a 2:1 ratio. A container 400 wide at that ratio
        // is 400 / 2 = 200 high, which is the height the assertion expects.
        image.layout(0, 0, 200, 100);
        image.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(200, container.getLayoutParams().height);
    }

    /**
     * NATIVE graphics mode makes Robolectric really rasterise the drawing, so the pixels read back
     * from the bitmap are what the template paints.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void templateShowsItsPlaceholderArt() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeAdViewBase view = ViewFactory.createNativeView(2, activity, new FrameLayout(activity), null);
        View root = view.getContainer();
        activity.setContentView(root, new ViewGroup.LayoutParams(720, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The width is fixed at 720 and the height left unspecified, so the template takes its
        // natural wrap-content height.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The PNG under target/screenshots is only for looking at by hand. The assertion reads the
        // in-memory bitmap, not this file.
        File png = new File("target/screenshots/native_ad_style_2.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View image = view.getBannerContainer();
        // The template was built with null ad data, so the centre of the banner container must
        // show the opaque placeholder colour given here.
        assertEquals(0xFF90CAF9, bitmap.getPixel(image.getLeft() + image.getWidth() / 2, image.getTop() + image.getHeight() / 2));
        // this test's own sandbox started its own crash reporter: hand the process's handler back
        CrashReporter.getInstance().stop();
    }
}
