/*
 * Supplies one native banner ad layout to the shared base view: each getter looks up a child of
 * the inherited bannerContainer by resource ID, and getLayoutId names the layout those IDs belong
 * to. The getters only find views once bannerContainer holds that inflated layout; before then,
 * findViewById returns null. setupShake ties the shake behaviour to the image frame by wrapping
 * the result of getBannerContainer in a BannerImageRender. Two getters resolve to the same button
 * view, and one getter returns no view at all.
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

/**
 * Every view getter reads from bannerContainer, so this class holds no view state of its own.
 */
public class NativeBannerAdView4 extends NativeAdViewBase {

    /**
     * Passes both arguments straight to NativeAdViewBase and adds no setup of its own.
     */
    public NativeBannerAdView4(final Context context, final ViewGroup container) {

        super(context, container);

    }

    /**
     * Looks up the name label shown with the icon; like every lookup here, it yields null if the
     * current layout has no child with this ID.
     */
    public TextView getIconNameView() {
        long t1 = System.currentTimeMillis();
        final TextView view = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    /**
     * Fills the base class's app-name slot with the ad title text view.
     */
    @Override
    public TextView getAppNameView() {
        long t1 = System.currentTimeMillis();
        final TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    /**
     * Returns the tag image, or null when the layout lacks iv_tag.
     */
    public ImageView getTagView() {
        long t1 = System.currentTimeMillis();
        final ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    @NonNull
    public View getActionButton() {
        long t1 = System.currentTimeMillis();
        final View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    /**
     * Always returns null, so callers must treat this image slot as absent for this layout.
     */
    public ImageView getImageView6() {
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return null;
    }

    /**
     * Returns the fl_ad_img frame inside bannerContainer, not bannerContainer itself; setupShake
     * hands this frame to BannerImageRender.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long t1 = System.currentTimeMillis();
        final ViewGroup view = bannerContainer.findViewById(R.id.fl_ad_img);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    /**
     * Uses the same ID as getActionButton, so both calls yield one view; the assignment only
     * succeeds while tv_ad_btn is a TextView in the layout, otherwise it throws
     * ClassCastException.
     */
    public TextView getButtonTextView() {
        long t1 = System.currentTimeMillis();
        final TextView view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    @Override
    public void setupShake() {
        long t1 = System.currentTimeMillis();
        // Calls getBannerContainer first, so if fl_ad_img is missing, the renderer receives null.
        setListener(new BannerImageRender(getBannerContainer()));
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long t1 = System.currentTimeMillis();
        final ViewGroup view = bannerContainer.findViewById(R.id.fl_shake_group);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    /**
     * Returns the close control, or null when the layout has no close_btn.
     */
    @Override
    public View getCloseButton() {
        long t1 = System.currentTimeMillis();
        final View view = bannerContainer.findViewById(R.id.close_btn);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    /**
     * Fills the base class's image slot with the small ad icon; the large image frame comes from
     * getBannerContainer instead.
     */
    @Override
    public ImageView getImageView() {
        long t1 = System.currentTimeMillis();
        final ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return view;
    }

    /**
     * Names the layout resource that the getters search; any ID it lacks makes the matching getter
     * return null.
     */
    @Override
    public int getLayoutId() {
        long t1 = System.currentTimeMillis();
        final int val = R.layout.yg_sdk_native_ad_style_5;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1702444587417L) {
            final String d3 = (t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(d3);
        }
        return val;
    }
}
