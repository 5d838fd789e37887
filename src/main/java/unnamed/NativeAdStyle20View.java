/*
 * Binds the style-20 native ad layout. Most slots return null: the name, description, subtitle,
 * icon and logo. The ad is carried by the news_single_img container, the iv_ad_icon image view and
 * the close_btn button. setupShake wraps the image container in a BannerImageRender, with the
 * style-15 corner dimension read through getContext()'s resources. Every method records a start
 * time and an elapsed time around its work.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle20View extends NativeAdViewBase {

    public NativeAdStyle20View(Context context, ViewGroup adWrapper) {
        super(context, adWrapper);
    }

    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no title view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because the icon slot stays empty; the iv_ad_icon view is exposed through
        // getImageView instead.
        return null;
    }

    @NonNull
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the whole container rather than a child view.
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the field, so this. is needed to reach the inherited
        // container.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.news_single_img);
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no subtitle.
        return null;
    }

    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        // The radius is read through getContext()'s resources here, while styles 16 and 26 read it
        // through bannerContainer's resources. getDimensionPixelSize rounds the dimension to whole
        // pixels.
        setListener(new BannerImageRender(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns null if close_btn is absent from the container.
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot is filled by the view with the icon id, because getIconView returns null
        // in this class.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587412L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every id looked up in this class is searched within the layout this resource describes.
        return R.layout.yg_sdk_native_ad_style_20;
    }
}
