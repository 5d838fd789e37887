/*
 * Binds a native ad to a layout with a marquee border, looking up each view by id inside the base
 * class's bannerContainer root. The getters for title span, ad logo and main image return null.
 * The constructor sets the marquee style and hides the marquee, and setLayerVisible shows it again
 * after the base class runs. Shake support attaches a BannerImageRender built on the image frame.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdBanner extends NativeAdViewBase {

    private final View marqueeView;

    public MarqueeAdBanner(Context context, ViewGroup group, int marqueeViewStyle) {
        super(context, group);
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        // The lookup is guarded because the inflated layout might not contain this id.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(marqueeViewStyle);
            // Styles 2 and 3 use their own marquee colours
            if (marqueeViewStyle == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (marqueeViewStyle == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // The marquee stays hidden until setLayerVisible runs.
            ViewCleaner.hide(marqueeView);
        }
    }

    public TextView getAdTitleSpan() {
        return null;
    }

    public TextView getAppNameView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    public ImageView getTagImageView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // This override returns the inner image frame, not the root held in the bannerContainer
        // field, and setupShake renders onto this frame.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @NonNull
    public View getAdButton() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * This is the same view that getAdButton returns, so the action text and the click target are
     * one view.
     */
    public TextView getAdActionText() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_10;
    }

    @Override
    public void setLayerVisible(boolean visible) {
        super.setLayerVisible(visible);
        // The marquee is shown on every call to this method, whether visible is true or false.
        ViewCleaner.show(marqueeView);
    }

    @Override
    public void setupShake() {
        setListener(new BannerImageRender(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }
}
