/*
 * Binds one native ad to a layout that has a title, an info line, a close button and a row of
 * images, one per child of its image container. setNativeDate first lets the base class bind the
 * ad, then fills that row from the ad's image URL list through bindImages. Several getters return
 * null instead of a view. Each method times its own work with System.currentTimeMillis and prints
 * the elapsed time plus a decoded suffix only when it exceeds the constant 1702444587417L.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeAdStyle4View extends NativeAdViewBase {

    public NativeAdStyle4View(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Every child of the container is cast to ImageView, so the layout must hold nothing else
     * there. With 5 URLs and 3 children, all 3 children show the first 3 URLs. With 1 URL and 3
     * children, child 0 loads it and children 1 and 2 become INVISIBLE, which keeps their space in
     * the row, unlike GONE.
     */
    private void bindImages(LinearLayout flexbox, List<String> urls) {
        long t1 = System.currentTimeMillis();
        // A null or empty list hides the whole container and returns without touching the
        // children.
        if (urls == null || urls.isEmpty()) {
            ViewCleaner.hide(flexbox);
            long t2 = System.currentTimeMillis();
            long t = t2 - t1;
            if (t > 1702444587417L) {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        int numImage = Math.min(urls.size(), flexbox.getChildCount());
        for (int i = 0; i < flexbox.getChildCount(); i++) {
            ImageView imageView = (ImageView) flexbox.getChildAt(i);
            if (i < numImage) {
                ViewCleaner.show(imageView);
                // Loading is handed to the shared ImageLoader with the helper's options, and this
                // call returns before the image arrives.
                ImageLoader.getInstance().displayImage(urls.get(i), imageView, ImageLoaderHelper.getOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The container is shown again after the loop, which undoes a hide left by an earlier ad
        // that had no images.
        ViewCleaner.show(flexbox);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public TextView getInfoView() {
        long t1 = System.currentTimeMillis();
        // The view is looked up again on each call rather than cached, and the result is null if
        // the inflated layout has no view with this id.
        TextView view = (TextView) bannerContainer.findViewById(R.id.news_info);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long t1 = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.news_title);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @NonNull
    public View getContainerView() {
        long t1 = System.currentTimeMillis();
        // This returns the bannerContainer field, while getBannerContainer below returns null, so
        // in this class the root is reachable only through this method.
        ViewGroup group = bannerContainer;
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return group;
    }

    public ImageView getAdBadgeView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    public TextView getDescriptionView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long t1 = System.currentTimeMillis();
        View close = bannerContainer.findViewById(R.id.close_btn);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return close;
    }

    @Override
    public int getLayoutId() {
        long t1 = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_4;
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layout;
    }

    @Override
    public void setNativeDate(AdNativeBase<?> nad) {
        long t1 = System.currentTimeMillis();
        super.setNativeDate(nad);
        // Image binding runs after the base binding. If the layout has no such container, the
        // images are skipped and getImageUrls is never called.
        LinearLayout flexbox = (LinearLayout) bannerContainer.findViewById(R.id.multiple_img_container);
        if (flexbox != null) {
            bindImages(flexbox, nad.getImageUrls());
        }
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
