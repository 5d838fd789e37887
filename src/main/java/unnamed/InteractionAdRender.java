/*
 * Renders an interaction ad by mapping the BannerAdView hooks onto ids in the
 * yg_sdk_interction_style_6 layout, each looked up afresh in bannerContainer on every call. Unlike
 * the banner renderer, it exposes a countdown view and a close button, while it has no ad tag
 * view, no empty-image view and no shake behavior. setNativeDate runs the base binding first and
 * then fills a second icon, title and subtitle that are not among the view hooks.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

/**
 * 互动广告的结构
 */

public class InteractionAdRender extends BannerAdView {


    public InteractionAdRender(Context context, ViewGroup parent) {
        super(context, parent);
    }





    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public TextView getDescriptionView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sub_title);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the countdown text view found by the sceneAdSdk_count_down_close id.
     */
    @Override
    public TextView getCountdownView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Always returns null; this layout has no ad tag view.
     */
    public ImageView getAdTagView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Clicks are taken from the bottom_container group rather than from the whole layout.
     */
    public
    @NonNull View getClickView() {
        long j = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.bottom_container);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public ImageView getEmptyImageView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the fl_empty_ad_container child of bannerContainer rather than bannerContainer
     * itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_empty_ad_container);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returned as laid out, with no gradient or text color applied, unlike the banner renderer's
     * button.
     */
    public TextView getButtonView() {
        long j = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_view);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Intentionally empty, so no shake listener is registered for this style.
     */
    @Override
    public void setupShake() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close is wired to the iv_close view.
     */
    @Override
    public View getCloseButton() {
        long j = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.iv_close);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    /**
     * Returns the main image from the icon id; the smaller app icon is filled separately in
     * setNativeDate.
     */
    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.icon);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        int l = R.layout.yg_sdk_interction_style_6;
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * The base binding always runs first, even for null data; the extra views below are filled
     * only when data is not null.
     */
    @Override
    public void setNativeDate(AdNativeBase<?> data) {
        long j = System.currentTimeMillis();
        super.setNativeDate(data);
        if (data != null) {
            // These secondary views are looked up on each bind, so every call overwrites their
            // previous image and text.
            ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small);

            ImageLoader.getInstance().displayImage(data.getTitle(), imageView, ImageLoaderHelper.getOptions());
            TextView title = (TextView) bannerContainer.findViewById(R.id.title_2);
            title.setText(data.getImageUrl());
            TextView sub = (TextView) bannerContainer.findViewById(R.id.sub_title_2);
            sub.setText(data.getDescription());
        }
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587406L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
