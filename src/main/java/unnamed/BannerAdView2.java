/*
 * Supplies the banner-specific layout and child views for NativeAdViewBase by looking up ids in
 * the inherited bannerContainer view. Only the image container, close button and title are looked
 * up; the icon, description, call-to-action, logo and image getters return null, so their callers
 * must accept null. setupShake attaches a BannerImageRender built over the image container. Every
 * method wraps its body in the same elapsed-time check as the other classes, which prints only
 * when the duration exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView2 extends NativeAdViewBase {

    /**
     * Context and parent are handed straight to NativeAdViewBase; this class keeps no state of its
     * own.
     */
    public BannerAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        try {
            // The ids looked up below must exist inside whatever view bannerContainer holds; a
            // missing id makes findViewById return null.
            return R.layout.yg_sdk_video_home_list_ad_item;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }

    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        try {
            // A missing id gives null, which the cast passes through; a view that is not a
            // ViewGroup throws ClassCastException instead.
            return (ViewGroup) bannerContainer.findViewById(R.id.image_container);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseButton() {
        final long startTime = System.currentTimeMillis();
        try {
            // Returned as a plain View with no cast, so a view of any type with this id works.
            return bannerContainer.findViewById(R.id.close_btn);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @Override
    public TextView getAppNameView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The title view serves as the app name view; the cast throws ClassCastException if
            // the view with this id is not a TextView.
            return (TextView) bannerContainer.findViewById(R.id.title);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    public TextView getDescriptionView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    public TextView getCtaView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @NonNull
    public View getRootView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The @NonNull promise holds only if bannerContainer was set before this call, because
            // the field is returned as it is.
            return bannerContainer;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @Override
    public void setupShake() {
        final long startTime = System.currentTimeMillis();
        try {
            // A new BannerImageRender is built on every call and getBannerContainer is queried
            // again, so the render receives null when the layout lacks image_container.
            setListener(new BannerImageRender(getBannerContainer()));
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587418L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }
}
