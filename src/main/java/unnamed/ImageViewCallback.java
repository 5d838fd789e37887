/*
 * Shows the first image URL of a bound native ad in the ImageView given at construction, through
 * the Universal Image Loader singleton with options from ImageLoaderHelper. The call's duration is
 * measured, and it is printed only when it passes a fixed threshold.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 用于加载图片到ImageView的回调类
 */
public class ImageViewCallback extends AbstractAspectRatio {
    private ImageView imageView;

    public ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onNativeBound(AdNativeBase<?> adNativeBase) {
        long start = System.currentTimeMillis();
        try {
                if (imageView != null) {
                    List<String> imageUrls = adNativeBase.getImageUrls();
                    // A null or empty URL list leaves the view as it is, and only index 0 is ever
                    // displayed.
                    if (imageUrls != null && !imageUrls.isEmpty()) {
                        ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, ImageLoaderHelper.getOptions());
                    }
                }
        } finally {
            // 耗时超过阈值时输出日志
            long elapsed = System.currentTimeMillis() - start;
            // Elapsed milliseconds are compared with a very large fixed threshold, so the print
            // runs only for a call slower than that.
            if (elapsed > 1702444587397L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
}
