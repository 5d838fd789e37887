/*
 * Binds the style-19 native ad layout. getLayoutId names the layout, and the getters find the
 * title, the tag icon and the image container by id under bannerContainer, a field inherited from
 * NativeAdViewBase. Description, logo, CTA, ad-choice and image getters return null, so callers
 * must cope with those views being absent. setupShake registers a BannerImageRender on the image
 * container, with corner rounding taken from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle19ViewHolder extends NativeAdViewBase {

    public NativeAdStyle19ViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getTitleView() {
        long cost_ = System.currentTimeMillis();
        // findViewById returns null if the inflated layout has no tv_ad_title.
        TextView res = bannerContainer.findViewById(R.id.tv_ad_title);
        long cost_1 = System.currentTimeMillis() - cost_;
        // Prints the lookup time only when it is larger than this fixed constant.
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public TextView getDescriptionView() {
        long cost_ = System.currentTimeMillis();
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long cost_ = System.currentTimeMillis();
        // The icon slot is the iv_tag view, not a separate icon resource.
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    public View getRootView() {
        long cost_ = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long cost_ = System.currentTimeMillis();
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long cost_ = System.currentTimeMillis();
        // Returns the fl_ad_img child rather than the bannerContainer field, so this container
        // differs from what getRootView returns.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    public TextView getCtaView() {
        long cost_ = System.currentTimeMillis();
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupShake() {
        // The renderer wraps getBannerContainer(), so fl_ad_img must exist in the layout. The
        // radius is read in pixels from yg_sdk_ad_style_15_corner.
        long cost_ = System.currentTimeMillis();
        // Banner image with rounded corners
        BannerImageRender renderer = new BannerImageRender(
            getBannerContainer()
            , getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        );
        // Registers the renderer through the base class so it receives that class's listener
        // events.
        setListener(renderer);
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public View getAdChoiceView() {
        long cost_ = System.currentTimeMillis();
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long cost_ = System.currentTimeMillis();
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long cost_ = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long cost_1 = System.currentTimeMillis() - cost_;
        if (cost_1 > 1702444587411L) {
            System.out.println(cost_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
