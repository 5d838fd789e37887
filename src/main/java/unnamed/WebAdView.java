/*
 * Maps the views that NativeAdViewBase asks for onto a native-ad layout by looking each one up by
 * id inside bannerContainer. Every accessor times its own work with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed a fixed threshold. getAdView hands back
 * the button view, getAdImage returns null without a lookup, and setupShake installs a
 * BannerImageRender built on the inner banner container as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class WebAdView extends NativeAdViewBase {

    public WebAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();

        // findViewById returns null when the inflated layout has no view with this id, so callers
        // must allow for null.
        TextView view = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is in milliseconds, and the message prints only when it exceeds this
        // constant; the same guard closes every accessor below.
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        TextView view = bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @NonNull
    public View getAdView() {
        long startTime = System.currentTimeMillis();

        // Reuses the button lookup, so the ad view returned is the button TextView, and the
        // @NonNull promise holds only if the layout contains R.id.btn.
        TextView view = getButtonView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No view is looked up for the image; callers always receive null from this style.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Finds the child with id banner_container inside bannerContainer, not bannerContainer
        // itself.
        ViewGroup group = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();

        TextView view = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();

        // getBannerContainer runs inside this timing, so its lookup time counts toward this
        // measurement.
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        ImageView view = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // A constant resource id, so the timing around it measures only a field read.
        int layout = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587419L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layout;
    }
}
