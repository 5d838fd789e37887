/*
 * Supplies the views of one native ad layout to NativeAdViewBase. getLayoutId names the layout,
 * and most getters look up one child by id inside the inherited bannerContainer. Every method
 * times its own body with currentTimeMillis and prints the elapsed milliseconds plus a decoded
 * suffix only when that time is above a fixed constant. getCtaView returns the same button as
 * getDefaultButtonView, getLogoView returns null, and setupShake registers a BannerImageRender
 * built on the view that getBannerContainer returns. A lookup returns null when the layout has no
 * view with that id.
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

public class NativeAdTemplateView extends NativeAdViewBase {

    /**
     * All lookups below read bannerContainer from NativeAdViewBase, so they depend on it holding
     * the views of this layout.
     */
    public NativeAdTemplateView(Context mContext, ViewGroup container) {
        super(mContext, container);
    }

    @Override
    public TextView getAppNameView() {
        long start = System.currentTimeMillis();
        // The app-name view is the default title id, while getTitleView returns a different view,
        // discount_tag.
        TextView titleView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long time = System.currentTimeMillis() - start;
        // The elapsed time prints only when it is above this constant. Some methods compare
        // against the ...407 value and others against ...408.
        if (time > 1702444587407L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }


    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView subtitleView = bannerContainer.findViewById(R.id.ad_subtitle);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587407L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return subtitleView;
    }

    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView tagIv = bannerContainer.findViewById(R.id.ad_tag);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587407L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tagIv;
    }

    @NonNull
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The CTA is the same view that getDefaultButtonView finds, returned as a plain View.
        TextView tagButton = getDefaultButtonView();
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587407L)
            System.out.println((time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tagButton;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // This template has no logo view, so callers always get null here.
        ImageView logoView = null;
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587407L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logoView;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        int layerResId = R.id.advanced_view_container;
        // This container is also the root that setupShake passes to the shake renderer.
        ViewGroup mainFrame = bannerContainer.findViewById(layerResId);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587408L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mainFrame;
    }

    /**
     * 默认的广告交互按钮
     */
    public TextView getDefaultButtonView() {
        long start = System.currentTimeMillis();
        // NativeAdTemplateView.this.bannerContainer is the same field the other getters read
        // without the qualifier.
        TextView ctaBtn = (TextView) NativeAdTemplateView.this.bannerContainer.findViewById(R.id.default_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587407L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ctaBtn;
    }

    @Override
    public void setupShake() {
        long start = System.currentTimeMillis();
        // The renderer is built on getBannerContainer's result, so that lookup and its own timing
        // run inside this method's timing.
        BannerImageRender shakeLayoutRender = new BannerImageRender(getBannerContainer());
        setListener(shakeLayoutRender);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587408L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long start = System.currentTimeMillis();
        int shakeViewId = R.id.fl_shake_group;
        View shakeView = bannerContainer.findViewById(shakeViewId);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587408L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing id passes null through, matching @Nullable, and a view with that id that is
        // not a ViewGroup throws ClassCastException here.
        return (ViewGroup) shakeView;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        int closeShakeViewId = R.id.close_btn;
        View closeShakeView = bannerContainer.findViewById(closeShakeViewId);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587408L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeShakeView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title view is the discount_tag view, not the ad title used by getAppNameView.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.discount_tag);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587408L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        int mainImgResId = R.id.ad_icon;
        // The main image is the ad_icon view.
        ImageView mainImgView =  (ImageView) bannerContainer.findViewById(mainImgResId);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587408L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mainImgView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every id looked up by the getters above is expected to be in this layout resource.
        int tempResId = R.layout.yg_sdk_native_ad_style_1;
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587407L)
            System.out.println((time)  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tempResId;
    }

}
