/*
 * Maps a native ad layout to the getters of NativeAdViewBase, but only three widgets are actually
 * resolved: the description text, the button text and the container. The title, ad tag, banner
 * image, close button and icon getters always return null, so this holder supplies nothing for
 * those slots. getButton reuses getButtonText. setupShake registers a BannerImageRender built
 * around the container as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyle21Holder extends NativeAdViewBase {

    /**
     * Context and parent go straight to NativeAdViewBase, which provides the bannerContainer field
     * searched by the lookups here.
     */
    public NativeStyle21Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = null;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) returnObj;
    }

    /**
     * The description comes from the view with id sceneadsdk_default_ad_title, so the widget named
     * as a title serves as the description here, while getTitleView returns null.
     */
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) returnObj;
    }

    /**
     * Always null, so no ad tag image is available from this layout.
     */
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = null;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) returnObj;
    }

    @NonNull
    public View getButton() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = getButtonText();
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) returnObj;
    }

    /**
     * Always null; this layout offers no banner image slot.
     */
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = null;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) returnObj;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) returnObj;
    }

    /**
     * Looks up default_btn on each call; the cast requires that view to be a TextView.
     */
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) returnObj;
    }

    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = null;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) returnObj;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = null;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) returnObj;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = R.layout.yg_sdk_native_ad_style_21;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587413L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (int) returnObj;
    }
}
