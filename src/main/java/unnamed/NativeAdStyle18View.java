/*
 * Binds the style-18 native ad layout to the NativeAdViewBase slots. The title, icon name and tag
 * views are children looked up by id in bannerContainer, and getAdTitle reuses getAppNameView. The
 * fl_ad_img image container feeds the BannerImageRender set up in setupShake. The close button,
 * image view and getImageView3 slots return null, so this layout gives the base class no close
 * control. Each method times its own body.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18View extends NativeAdViewBase {

    public NativeAdStyle18View(Context context, ViewGroup container) {
        super(context, container);

    }

    public TextView getIconNameView() {

        long startTime = System.currentTimeMillis();
        // This text view is separate from the tv_ad_title view that getAppNameView returns.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getAppNameView() {

        long startTime = System.currentTimeMillis();
        // Returns null if tv_ad_title is missing from the container.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public ImageView getIconTagView() {

        long startTime = System.currentTimeMillis();
        // The tag here is iv_tag, the same id style 11 uses; other styles look up ad_tag instead.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;

    }

    @NonNull
    public View getAdContainerView() {

        long startTime = System.currentTimeMillis();
        // Returns the container itself, so callers get the whole ad view.
        ViewGroup r = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public ImageView getImageView3() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no third image.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        // This ViewGroup is the target of the shake render in setupShake.
        ViewGroup textView = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public TextView getAdTitle() {

        long startTime = System.currentTimeMillis();
        // Delegates to getAppNameView, so changing the title id there changes both methods.
        TextView textView = getAppNameView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setupShake() {

        long startTime = System.currentTimeMillis();
        // Uses the render's default corners, unlike styles 16, 20 and 26, which pass a pixel
        // radius.
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because there is no close button, so callers of getCloseButton get null for
        // this style.
        return null;
    }

    @Override
    public ImageView getImageView() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because there is no image view; the image is shown through the fl_ad_img
        // container.
        return null;
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        int s = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
