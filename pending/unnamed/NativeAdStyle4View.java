package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeAdStyle4View extends NativeAdViewBase {

    public NativeAdStyle4View(Context context, ViewGroup container) {
        super(context, container);
    }

    private void bindImages(LinearLayout flexbox, List<String> urls) {
        long t1 = System.currentTimeMillis();
        if (urls == null || urls.isEmpty()) {
            ViewUtils2.hide(flexbox);
            long t2 = System.currentTimeMillis();
            long t = t2 - t1;
            if (t > 1702444587417L) {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        int numImage = Math.min(urls.size(), flexbox.getChildCount());
        for (int i = 0; i < numImage; i++) {
            ImageView imageView = (ImageView) flexbox.getChildAt(i);
            if (i < flexbox.getChildCount()) {
                ViewUtils2.show(imageView);
                AdImageLoader.getInstance().display(urls.get(i), imageView, ImageLoaderHelper.getOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        ViewUtils2.show(flexbox);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getInfoView() {
        long t1 = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.news_info);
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
        TextView view = (TextView) container.findViewById(R.id.news_title);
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
    @Override
    public View getContainerView() {
        long t1 = System.currentTimeMillis();
        ViewGroup group = container;
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return group;
    }

    @Override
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

    @Override
    public TextView getDescView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long t1 = System.currentTimeMillis();
        View close = container.findViewById(R.id.close_btn);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444587417L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return close;
    }

    @Override
    public int getLayoutRes() {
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
        LinearLayout flexbox = (LinearLayout) container.findViewById(R.id.multiple_img_container);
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
