/*
 * Supplies one native ad style by answering NativeAdViewBase's view queries with children found
 * inside the inherited bannerContainer field. getLayoutId names the layout resource. The getters
 * return a found child, the container itself, or null where this style has no such element
 * (default text, cover, description). setupShake hands the image container and a corner radius
 * from resources to a BannerImageRender. Every method wraps its body in the same elapsed-time
 * print check used across these files.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 使用 yg_sdk_native_ad_style_25 布局的原生广告样式
 */
public class NewsAdView extends NativeAdViewBase {

    /**
     * Passes context and root unchanged to NativeAdViewBase; nothing is inflated or looked up
     * here.
     */
    public NewsAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    /**
     * Always returns null because this style has no default text view, so callers must handle
     * null.
     */
    public TextView defaultText() {
        long time0 = System.currentTimeMillis();
        TextView re = null;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override
    public TextView getTitleView() {
        long time0 = System.currentTimeMillis();
        // findViewById gives null if the layout in bannerContainer has no news_title child.
        TextView retVal = bannerContainer.findViewById(R.id.news_title);
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public ImageView getTagView() {
        long time0 = System.currentTimeMillis();
        // Looks up the ad tag image. The result is null when the layout has no ad_tag.
        ImageView retVal = bannerContainer.findViewById(R.id.ad_tag);
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    @NonNull
    public View getRootView() {
        long time0 = System.currentTimeMillis();
        // Returns the inherited field itself, not a child. The NonNull mark relies on
        // bannerContainer being assigned before this is called.
        View view = bannerContainer;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public ImageView getCoverView() {
        long time0 = System.currentTimeMillis();
        // Null means this style shows no separate cover image.
        ImageView re = null;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time0 = System.currentTimeMillis();
        // Unlike most views, this returns the news_single_img child rather than the
        // bannerContainer field, so the getter and the field differ in this class.
        ViewGroup re = bannerContainer.findViewById(R.id.news_single_img);
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    public TextView getDescriptionView() {
        long time0 = System.currentTimeMillis();
        // Null means this style has no description text.
        TextView re = null;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override
    public void setupShake() {
        long time0 = System.currentTimeMillis();
        // Because getBannerContainer() is called, the renderer receives the news_single_img child.
        // The corner radius is the yg_sdk_ad_style_15_corner dimension, converted to whole pixels
        // by getDimensionPixelSize.
        setListener(new BannerImageRender(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View layerVisible() {
        long time0 = System.currentTimeMillis();
        // Finds the iv_btn child, or null if the layout lacks it.
        View re = bannerContainer.findViewById(R.id.iv_btn);
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override
    public int getLayoutId() {
        long time0 = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_25;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587414L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
