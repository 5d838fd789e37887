/*
 * Supplies a layout and its child views to NativeAdViewBase. getLayoutId names the layout
 * resource, and most getters look up a child by id inside the inherited bannerContainer field.
 * Lookups are not cached: each call searches the view tree again and yields null when the id is
 * absent. getActionView delegates to getDefaultButtonView, getAdLogoView returns null on every
 * call, and setupShake attaches a BannerImageRender to the nested container from
 * getBannerContainer.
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

public class NativeStyle2AdView extends NativeAdViewBase {

    /**
     * Passes the context and parent straight to the base constructor.
     */
    public NativeStyle2AdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Uses the default ad title id, which differs from the id getTitleView uses.
     */
    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();
        TextView temp = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Finds the subtitle text view by id in bannerContainer.
     */
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView temp = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Finds the ad tag image view by id in bannerContainer.
     */
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns the same view as getDefaultButtonView, so both resolve to default_btn.
     */
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        View temp = getDefaultButtonView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns null on every call; no lookup is made.
     */
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns a child found inside the bannerContainer field, not the field itself. setupShake
     * relies on this child.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup temp = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Looked up fresh on each call. getActionView goes through here.
     */
    public TextView getDefaultButtonView() {
        long startTime = System.currentTimeMillis();
        TextView temp = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Each call builds a new BannerImageRender over getBannerContainer's result and passes it to
     * setListener.
     */
    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marked nullable: findViewById yields null when the layout lacks this id.
     */
    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long startTime = System.currentTimeMillis();
        ViewGroup temp = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Finds the close button by id in bannerContainer.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View temp = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Looks up the discount_tag id, not the title id that getAppNameView uses.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView temp = bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Finds the ad icon image view by id in bannerContainer.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Layout resource for this style, named by a constant resource id.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int temp = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587412L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
