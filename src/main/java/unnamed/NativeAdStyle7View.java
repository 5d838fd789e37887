/*
 * Binds the views of one native ad layout: getLayoutId names the layout resource, and each other
 * getter looks up a child of the inherited bannerContainer by resource id. No lookup is cached, so
 * every call searches the view tree again. A getter returns null when no child has its id, and a
 * cast getter throws ClassCastException if the layout declares that id on a view of another type.
 * setupShake hands the image frame returned by getBannerContainer to a BannerImageRender listener.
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

public class NativeAdStyle7View extends NativeAdViewBase {

    /**
     * Both arguments go unchanged to NativeAdViewBase; bannerContainer, which every getter
     * searches, is not declared here and comes from that base class.
     */
    public NativeAdStyle7View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // This is the layout whose children all the getters below look up by id.
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_7;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView iv_ad_icon = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return iv_ad_icon;
    }

    public TextView getAdIconNameView() {
        long start = System.currentTimeMillis();
        TextView tv_ad_icon_name = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv_ad_icon_name;
    }

    public TextView getAppNameView() {
        long start = System.currentTimeMillis();
        TextView tv_ad_title = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv_ad_title;
    }

    public TextView getAdButtonTextView() {
        long start = System.currentTimeMillis();
        // This getter uses the same tv_ad_btn id as getAdButtonView, so both return the same view,
        // typed here as TextView.
        TextView tv_ad_btn = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This returns the fl_ad_img frame found inside bannerContainer, not the bannerContainer
        // field itself; setupShake depends on getting this frame.
        ViewGroup fl_ad_img = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return fl_ad_img;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View close_btn = bannerContainer.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return close_btn;
    }

    public ImageView getTagImageView() {
        long start = System.currentTimeMillis();
        ImageView iv_tag = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return iv_tag;
    }

    @NonNull
    public View getAdButtonView() {
        long start = System.currentTimeMillis();
        // This is the same tv_ad_btn lookup as getAdButtonTextView, returned as a plain View with
        // no TextView cast.
        View tv_ad_btn = bannerContainer.findViewById(R.id.tv_ad_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long start = System.currentTimeMillis();
        // The parent for the shake layer is whichever view carries the fl_shake_group id in this
        // layout, or null if none does.
        ViewGroup fl_shake_group = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return fl_shake_group;
    }

    @Override
    public void setupShake() {
        long start = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup here, so the renderer gets the fl_ad_img frame,
        // or null if the layout lacks that id.
        setListener(new BannerImageRender(getBannerContainer()));
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587418L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no ad logo view, so every call returns null.
        return null;
    }
}
