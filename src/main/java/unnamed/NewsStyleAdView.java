/*
 * Binds a news-style native ad layout with a title, info text and a button, and no icon or image
 * view. Views are looked up inside the inflated bannerContainer, while getBannerContainer returns
 * the inner news_single_img group, which the shake renderer is attached to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView extends NativeAdViewBase {
    public NewsStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.news_title);
    }

    public TextView getInfoView() {
        return bannerContainer.findViewById(R.id.news_info);
    }

    public TextView getButtonView() {
        return bannerContainer.findViewById(R.id.tv_btn);
    }

    @Override
    public ImageView getIconView() {
        // Null reports that this style has no icon view.
        return null;
    }

    @NonNull
    public View getActionView() {
        // The button doubles as the action view; it is non-null only if the layout contains
        // tv_btn.
        return getButtonView();
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // This inner group, not the bannerContainer field itself, is returned as the container.
        ViewGroup container = bannerContainer.findViewById(R.id.news_single_img);
        return container;
    }

    @Override
    public void setupShake() {
        // The renderer is given the inner image container from getBannerContainer.
        setListener(new BannerImageRender(getBannerContainer(), true));
    }

    public View getExtraView() {
        return null;
    }
}
