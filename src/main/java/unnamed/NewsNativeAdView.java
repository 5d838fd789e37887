/*
 * Binds a news-style native ad layout to the base class's view slots. It supplies the title, the
 * single-image container and the ad tag, and returns null for description, icon, action and media
 * views. Every lookup runs against bannerContainer from the base class, which getRootView also
 * returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdViewBase {

    public NewsNativeAdView(Context context, ViewGroup parent)
    {
        super(context, parent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.yg_sdk_native_ad_style_27;
    }

    @Override
    public TextView getAppNameView()
    {
        // The app-name slot is filled by the layout's news title view.
        return bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView()
    {
        // This layout has no description, so the base class receives null for this slot.
        return null;
    }

    @Override
    public ImageView getIconView()
    {
        return null;
    }

    public TextView getAdActionView()
    {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    public ImageView getAdTagView()
    {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public void setupShake()
    {
        // Despite its name, this only registers a BannerImageRender built on the image container
        // as the listener.
        setListener(new BannerImageRender(getBannerContainer()));
    }

    public View getMediaView()
    {
        return null;
    }

    @NonNull
    public View getRootView()
    {
        return bannerContainer;
    }
}
