/*
 * Supplies the views of a banner-style native ad, whose layout comes from getLayoutId, to the
 * NativeAdViewBase framework. Each getter looks up a child of the inherited bannerContainer by
 * resource id on every call, and nothing is cached, so a missing id yields null instead of a stale
 * view. The logo, body, close-button and image getters return null because this layout provides
 * none of them. setupShake ties the shake behaviour to the view that getBannerContainer finds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 广告布局，横幅布局【摇一摇样式】
 */
public class AdBannerView extends NativeAdViewBase {

    /**
     * Passes both arguments to NativeAdViewBase unchanged. The getters below read bannerContainer,
     * which this class never assigns.
     */
    public AdBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Serves as the ad title view for the framework. findViewById returns null if the inflated
     * layout has no sceneadsdk_default_ad_title.
     */
    @Override
    public TextView getAppNameView() {
        long slotProgress = System.currentTimeMillis();
        TextView currentCode = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCode;
    }

    /**
     * Not an override, so only code that knows this concrete class can reach the subtitle view.
     */
    public TextView getSubtitleView() {
        long slotProgress = System.currentTimeMillis();
        TextView currentCode = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCode;
    }

    /**
     * The icon is the view with id ad_tag. The cast throws ClassCastException if that id belongs
     * to a view that is not an ImageView.
     */
    @Override
    public ImageView getIconView() {
        long slotProgress = System.currentTimeMillis();
        ImageView currentCode = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCode;
    }

    /**
     * Returns the root bannerContainer itself rather than a child lookup, so the whole banner
     * counts as the ad container.
     */
    @NonNull
    public View getAdContainer() {
        long slotProgress = System.currentTimeMillis();
        ViewGroup currentCode = bannerContainer;
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCode;
    }

    /**
     * Always null because this style has no separate logo view, so callers must handle a null
     * result.
     */
    public ImageView getAdLogoView() {
        long slotProgress = System.currentTimeMillis();
        long currentCode = System.currentTimeMillis() - slotProgress;
        if (currentCode > 1702444587411L) {
            System.out.println(currentCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the inner advanced_view_container, not the root returned by getAdContainer.
     * setupShake uses this result.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long slotProgress = System.currentTimeMillis();
        ViewGroup currentCode = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCode;
    }

    /**
     * Always null because this style shows no body text.
     */
    public TextView getBodyView() {
        long slotProgress = System.currentTimeMillis();
        long currentCode = System.currentTimeMillis() - slotProgress;
        if (currentCode > 1702444587411L) {
            System.out.println(currentCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the inner container through getBannerContainer, wraps it in a BannerImageRender and
     * registers that as the listener. If the lookup finds no view, the render receives null.
     */
    @Override
    public void setupShake() {
        long slotProgress = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeLayerParent() {
        long slotProgress = System.currentTimeMillis();
        ViewGroup currentCode = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCode;
    }

    /**
     * Always null, so this style offers no close button to bind.
     */
    @Override
    public View getCloseButton() {
        long slotProgress = System.currentTimeMillis();
        long currentCode = System.currentTimeMillis() - slotProgress;
        if (currentCode > 1702444587411L) {
            System.out.println(currentCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always null, so no main image is bound for this style.
     */
    @Override
    public ImageView getImageView() {
        long slotProgress = System.currentTimeMillis();
        long currentCode = System.currentTimeMillis() - slotProgress;
        if (currentCode > 1702444587411L) {
            System.out.println(currentCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The layout resource for this style. Every id that the getters above look up is expected to
     * exist in it.
     */
    @Override
    public int getLayoutId() {
        long slotProgress = System.currentTimeMillis();
        int currentCode = R.layout.yg_sdk_native_ad_style_17;
        slotProgress = System.currentTimeMillis() - slotProgress;
        if (slotProgress > 1702444587411L) {
            System.out.println(slotProgress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCode;
    }

}
