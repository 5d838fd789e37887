/*
 * Binds the style-23 native ad layout with plain lookups and no timing. The title comes from
 * news_title, the image container from news_single_img and the close button from close_btn. The
 * description, image, icon and action slots return null. setupShake passes true as
 * BannerImageRender's second argument instead of a corner radius.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle23View extends NativeAdViewBase {
    public NativeAdStyle23View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_23;
    }

    @Override
    public TextView getAppNameView() {
        return bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @NonNull
    public View getRootView() {
        // Returns the container itself rather than a child.
        return bannerContainer;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    public TextView getActionView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void setupShake() {
        // The boolean overload is used here rather than the pixel radius that styles 16, 20 and 26
        // pass.
        setListener(new BannerImageRender(getBannerContainer(), true));
    }

}
