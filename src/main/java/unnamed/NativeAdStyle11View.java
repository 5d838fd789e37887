/*
 * Binds the style-11 native ad layout: each getter looks up one child of bannerContainer by id,
 * and the icon, title and image slots return null because this layout has none. The constructor
 * styles the marquee view from the style number and hides it. setLayerVisible shows it again, and
 * setupShake hands the fl_ad_img container to a BannerImageRender listener.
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

public class NativeAdStyle11View extends NativeAdViewBase {
    /**
     * This initializer runs after the superclass constructor returns, so bannerContainer must
     * already be filled by then. The field is null when the layout has no adMarqueeView.
     */
    private final View adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
    public NativeAdStyle11View(Context context, ViewGroup rootView, int style) {
        super(context, rootView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets one colour twice, and style 3 passes two three-colour arrays. Any other
            // style keeps the marquee's own colours.
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (style == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(
                        new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F}
                );
            }
            // The marquee stays hidden until setLayerVisible is called.
            ViewCleaner.hide(adMarqueeView); /*默认隐藏*/
        }
    }

    @Override
    public TextView getAppNameView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public void setLayerVisible(boolean visible) {
        super.setLayerVisible(visible);
        // The marquee is shown on every call, whatever flag is passed in.
        ViewCleaner.show(adMarqueeView);
    }

    /**
     * @return icon容器
     */
    public ImageView getIconStub() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }


    /**
     * 获取广告按钮
     *
     * @return Button
     */
    public TextView getButtonText() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setupShake() {
        // Shake rendering works on the fl_ad_img container that getBannerContainer returns, with
        // the render's default corners.
        setListener(new BannerImageRender(getBannerContainer()));
    }

    @Override
    @Nullable
    public ViewGroup getShakeLayerParent() {
        return bannerContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * 获取布局id
     *
     * @return layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    public TextView getTitleStub() {
        return null;
    }

    public ImageView getTagView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    /**
     * 获取按钮view
     *
     * @return View
     */
    @NonNull
    public View getButtonView() {
        // The same tv_ad_btn view as getButtonText, typed as View.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }
}
