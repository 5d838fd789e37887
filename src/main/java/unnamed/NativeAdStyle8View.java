/*
 * Binds the style-8 native ad layout. Each getter looks up its view by id inside the base class's
 * bannerContainer on every call, so nothing is cached, and an id missing from the layout gives
 * null. The constructor hides the marquee view once, and setLayerVisible then shows or hides it
 * together with the base class's layer. Views this style lacks (subtitle, icon, image) are always
 * returned as null. The banner area this class hands out, and that the shake render draws into, is
 * the image frame inside the layout, not bannerContainer itself.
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

public class NativeAdStyle8View extends NativeAdViewBase {
    /**
     * Looked up once in the constructor and never reassigned, so it is null for a layout without
     * the marquee id.
     */
    private final View marqueeView;

    /**
     * Always null: this style has no subtitle view.
     */
    public TextView getSubtitleView() {
        long t = System.currentTimeMillis();
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getAppNameView() {
        long t = System.currentTimeMillis();
        TextView v = bannerContainer.findViewById(R.id.tv_ad_title);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    public ImageView getTagIcon() {
        long t = System.currentTimeMillis();
        ImageView v = bannerContainer.findViewById(R.id.iv_tag);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @NonNull
    public View getCtaButton() {
        long t = System.currentTimeMillis();
        View v = bannerContainer.findViewById(R.id.tv_ad_btn);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    @Nullable
    public ViewGroup getShakeLayerParent() {
        long t = System.currentTimeMillis();
        ViewGroup shakeLayerParent = bannerContainer.findViewById(R.id.fl_shake_group);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return shakeLayerParent;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        ViewGroup v = bannerContainer.findViewById(R.id.fl_ad_img);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L) System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    public TextView getCtaTextView() {
        long t = System.currentTimeMillis();
        TextView v = bannerContainer.findViewById(R.id.tv_ad_btn);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public void setupShake() {
        long t = System.currentTimeMillis();
        setListener(new BannerImageRender(this.getBannerContainer()));
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * bannerContainer is read right after super, so the base constructor must have set it by then.
     */
    public NativeAdStyle8View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        this.marqueeView = this.bannerContainer.findViewById(R.id.adMarqueeView);
        if (this.marqueeView != null)
            ViewCleaner.hide(this.marqueeView);
    }


    @Override
    public View getCloseButton() {
        long t = System.currentTimeMillis();
        View v = bannerContainer.findViewById(R.id.close_btn);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        TextView v = bannerContainer.findViewById(R.id.discount_tag);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_8;
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layout;
    }


    @Override
    public void setLayerVisible(boolean z) {
        long t = System.currentTimeMillis();
        // The base layer is switched first, and the marquee then follows the same visibility.
        super.setLayerVisible(z);
        if (z)
            ViewCleaner.show(this.marqueeView);
        else
            ViewCleaner.hide(this.marqueeView);
        long ta = System.currentTimeMillis() - t;
        if (ta > 1702444587418L)System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
