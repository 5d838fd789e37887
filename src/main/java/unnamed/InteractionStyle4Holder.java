/*
 * Binds an interaction-style ad to the widgets of one layout. getLayoutId names the layout, and
 * each view getter looks its widget up by id under the inherited bannerContainer each time it is
 * called, so nothing is cached and a missing id yields null. setNativeDate lets the superclass
 * bind the data first, then feeds the same data to the banner image when the layout has one.
 * getButton and getButtonText resolve the same id, so they return one widget under two types.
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
 * The constructor passes context and parent unchanged to BannerAdView, and every lookup below
 * searches under the bannerContainer field that class provides.
 */
public class InteractionStyle4Holder extends BannerAdView {

    public InteractionStyle4Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (TextView) bannerContainer.findViewById(R.id.title);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) returnObj;
    }

    /**
     * Resolved by id on every call rather than held in a field, so a layout change is picked up at
     * the next call and an absent id returns null.
     */
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (TextView) bannerContainer.findViewById(R.id.des);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) returnObj;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) returnObj;
    }

    /**
     * The ad tag must be an ImageView in the layout, otherwise the cast fails at call time.
     */
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) returnObj;
    }

    @NonNull
    public View getButton() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (View) bannerContainer.findViewById(R.id.btn);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) returnObj;
    }

    /**
     * Looked up under the id banner_2; setNativeDate uses this getter to decide whether the extra
     * image binding runs.
     */
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (ImageView) bannerContainer.findViewById(R.id.banner_2);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) returnObj;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) returnObj;
    }

    /**
     * Same widget as getButton, cast to TextView so callers can set its label; both casts succeed
     * only if the btn view is a TextView.
     */
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (TextView) bannerContainer.findViewById(R.id.btn);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) returnObj;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (View) bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (View) returnObj;
    }

    @Override
    public int getImageStyle() {
        long startTime = java.lang.System.currentTimeMillis();
        java.lang.Object object= 1;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (int) object;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = (ImageView) bannerContainer.findViewById(R.id.little_icon);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) returnObj;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        java.lang.Object returnObj = R.layout.yg_sdk_interction_style_4;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (int) returnObj;
    }

    @Override
    public void setNativeDate(AdNativeBase<?> data) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(data);
        ImageView bannerImage = getBannerImage();
        if (bannerImage != null) {
            new ImageViewCallback(bannerImage).onNativeBound(data);
        }
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587404L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
