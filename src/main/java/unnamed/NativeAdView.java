/*
 * Maps the parts of a native feed ad to views inside bannerContainer. The title, inner container,
 * button, close button and ad tag getters look up their view by id on each call, while the image,
 * description and icon getters return null. setupShake attaches a BannerImageRender built on the
 * inner container. The constructor throws IllegalStateException once the base constructor has
 * finished.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 信息流广告
 */
public class NativeAdView extends NativeAdViewBase {

    public NativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Thrown after super() has run, so the base constructor's effects still happen, but no
        // instance is returned to the caller.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No main image view is offered; callers must accept null here, as for the description and
        // icon.
        ImageView result = null;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the id is absent, and the cast throws ClassCastException if
        // the view with that id is not a TextView.
        TextView result = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This is the child with that id found inside bannerContainer, not bannerContainer itself.
        ViewGroup result = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        // Looked up again on each call; the view is not cached between calls.
        TextView result = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so any view type with this id is accepted without a cast.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new renderer around whatever getBannerContainer finds at that moment;
        // if the lookup gives null, the renderer receives null.
        setListener(new BannerImageRender(getBannerContainer()));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The same layout resource is returned on every call, and the ids looked up by the getters
        // refer to views in this layout.
        int result = R.layout.yg_sdk_native_ad_style_2;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }


    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Cast to ImageView, so the view with this id must be an ImageView or the cast throws.
        ImageView result = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }

    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        // Returns the same lookup as getDefaultButton, widened to View.
        TextView result = getDefaultButton();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587400L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
        return result;
    }
}
