/*
 * Places a native ad's media in a container supplied by the caller, then resizes either the
 * container or the media to fit. If the ad has its own view, onNativeBound moves that view into
 * the container and sizes it on a later global layout: fitImageRatio handles video mode 0 and
 * fitMediaRatio handles mode 1. Otherwise it builds an ImageView, loads the first image URL
 * through Universal Image Loader, and passes the bitmap to applyBitmap on the container's thread.
 * The loading methods share imageUrl and loadCount, so a failed load is retried at most once.
 * setVideoMode only has an effect if it is called before onNativeBound, while imageStyle is read
 * later, when the bitmap or layout arrives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRender extends AbstractAspectRatio {
    
    public final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Style 1 is treated as the large-image style, both by fitImageRatio and by the portrait check
     * in applyBitmap.
     */
    public final static int        DEFAULT_STYLE  = 1;
    
    @ImageStyle
    private int            imageStyle    = DEFAULT_STYLE;
    /**
     * Only 0 and 1 select a fitting path in onNativeBound; any other value leaves the ad view at
     * its own size.
     */
    @VideoMode
    private int            videoMode     = 0;
    
    /**
     * The container's layout params must be non-null, because the fitting code writes their height
     * directly.
     */
    public ViewGroup       container;
    
    /**
     * Set only on the image path of onNativeBound, from the first URL in the list.
     */
    private String         imageUrl;
    
    // 是否设置圆形图片显示
    private boolean        autoCircle;
    // 圆角
    private int            cornerRadius;
    // 自定义圆角
    private boolean        customCorners;
    // 左上角
    private int            cornerTopLeft;
    // 左下角
    private int            cornerBottomLeft;
    // 右上角
    private int            cornerTopRight;
    // 右下角
    private int            cornerBottomRight;
    /**
     * Counts retries, not requests: the first request in onNativeBound goes straight to
     * requestImage and does not increment it.
     */
    private int            loadCount;
    /**
     * Ensures applyBitmap attaches at most one deferred layout listener while the container width
     * is still zero.
     */
    private boolean        layoutListenerAttached = false;
    
    /**
     * Shared by every deferred applyBitmap callback of this instance and never reset, so the
     * deferred resize runs at most once per renderer.
     */
    private final AtomicInteger reentryCounter = new AtomicInteger(0);
    
    public BannerImageRender(ViewGroup container){
        this(container,false);
    }
    public BannerImageRender(ViewGroup container, boolean autoCircle){
        // A cornerRadius of -1 means no uniform corner radius, so createImageView skips that
        // branch.
        this(container,autoCircle,-1);
    }
    public BannerImageRender(ViewGroup container, int cornerRadius){
        this(container,false,cornerRadius);
    }
    /**
     * loadCount starts at 0, which allows exactly one retry in loadImage.
     */
    public BannerImageRender(ViewGroup container,boolean autoCircle,  int cornerRadius){
        this.container = container ;
        this.autoCircle = autoCircle ;
        this.cornerRadius = cornerRadius ;
        this.loadCount = 0;
    }
    // 支持自定义圆角
    public BannerImageRender(ViewGroup container, int cornerTopLeft,int cornerTopRight,int cornerBottomRight,int cornerBottomLeft){
        this.container = container ;
        this.autoCircle = false ;
        this.customCorners = true ;
        cornerRadius = -1 ;
        this.cornerTopLeft = cornerTopLeft ;
        this.cornerBottomLeft = cornerBottomLeft ;
        this.cornerTopRight = cornerTopRight ;
        this.cornerBottomRight = cornerBottomRight ;
        this.loadCount = 0;
    }
    
    @Override
    public void onNativeBound(AdNativeBase<?> nativeAd)  {
        long _s_ = System.currentTimeMillis();
        // A null container or ad binds nothing and leaves the container unchanged.
        if(container == null || nativeAd == null){
            long _d_ = System.currentTimeMillis() - _s_;
            if(_d_ > 1702444587396L) {
                System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        View mediaView = nativeAd.getAdView();
        // Without an ad view, the renderer shows the ad's first image. If there are no image URLs,
        // it returns before creating or adding any view.
        if(mediaView == null){
            List<String> imageUrls = nativeAd.getImageUrls();
            if(imageUrls == null || imageUrls.size() == 0){
                long _d_ = System.currentTimeMillis() - _s_;
                if(_d_ > 1702444587396L) {
                    System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ;
            }
            ImageView imageView = createImageView();
            imageUrl = imageUrls.get(0) ;
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            // The same anonymous listener is reused for the retry. A second failure therefore
            // comes back here, and loadImage refuses it because loadCount is then 2.
            requestImage(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri,View view, Bitmap loadedImage){
                    long _s_ = System.currentTimeMillis();
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The bitmap is applied through container.post, so the sizing and
                    // setImageBitmap calls in applyBitmap run on the container's UI thread.
                    container.post(() -> {
                        showBitmap(loadedImage,imageView);
                    });
                    long _d_ = System.currentTimeMillis() - _s_;
                    if(_d_ > 1702444587395L) {
                        System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                private void showBitmap(Bitmap bitmap,ImageView imageView){
                    long _s_ = System.currentTimeMillis();
                    applyBitmap(bitmap, imageView);
                    long _d_ = System.currentTimeMillis() - _s_;
                    if(_d_ > 1702444587395L) {
                        System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onLoadingFailed(String imageUri,View view,FailReason failReason){
                    long _s_ = System.currentTimeMillis();
                    reloadWithListener(BannerImageRender.this,this);
                    long _d_ = System.currentTimeMillis() - _s_;
                    if(_d_ > 1702444587395L) {
                        System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The ImageView is added immediately with MATCH_PARENT width and height, before the
            // bitmap arrives, so the container holds an empty view until the load completes.
            container.addView(imageView,-1,-1);
        }else{
            // The ad view is detached from any earlier parent first, because addView throws if the
            // child already has a parent.
            ViewUtils.removeFromParent(mediaView);
            container.addView(mediaView,-1,-1);
            if(videoMode == 0){
                fitImageRatio(mediaView);
            }else if(videoMode == 1){
                fitMediaRatio(mediaView);
            }
        }
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static entry point used by the anonymous loading listener to reach the private loadImage
     * of the enclosing renderer.
     */
    public static void reloadWithListener(BannerImageRender self, ImageLoadingListener listener) {
        long _s_ = System.currentTimeMillis();
        self.loadImage(listener);
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadImage(ImageLoadingListener listener) {
        long _s_ = System.currentTimeMillis();
        loadCount++;
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        // The first call makes loadCount 1 and re-requests the image. Any later call, from a
        // second failure, only logs an error and gives up.
        if(loadCount > 1) {
            AppLogger.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _d_ = System.currentTimeMillis() - _s_;
            if(_d_ > 1702444587396L) {
                System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestImage(listener);
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestImage(ImageLoadingListener listener) {
        long _s_ = System.currentTimeMillis();
        // With a null or empty imageUrl, nothing is requested and the listener is never called.
        if(! TextUtils.isEmpty(imageUrl)){
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getOptions(), listener);
        }
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getImageStyle(BannerImageRender self) {
        long _s_ = System.currentTimeMillis();
        int style = self.imageStyle;
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }
    
    public void fitImageRatio(View target){
    	long _s_ = System.currentTimeMillis();
        // Sizing waits for a global layout because the target's measured width and height are zero
        // until the first layout pass.
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout(){
            	long _s_ = System.currentTimeMillis();
                // A zero dimension keeps the listener attached so that a later layout pass can try
                // again. The listener is removed only once both sizes are known.
                if(target.getWidth() == 0 || target.getHeight() == 0){
                    return;
                }
                target.getViewTreeObserver().removeOnGlobalLayoutListener( this);
                int width = target.getWidth() ;
                int height = target.getHeight() ;
                // The ratio is computed as width over height. For example, a 1600x900 target gives
                // 1.777…, and if the style is 1 that ratio is kept. A 1080-wide container then
                // gets a height of (int)(1080 / 1.777…) = 607.
                double aspectRatio = width / (double)height;
                boolean largeImage = getImageStyle(BannerImageRender.this) == 1 ;
                if(height < width){       //横向
                    if(!largeImage){
                        aspectRatio = 9/(double)16;
                    }
                }else{
                    if(largeImage){
                        aspectRatio = 16/9f;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // The container height is derived from its current width, so the width must
                // already be laid out. A container width of zero gives a limit of 0.
                int limit = (int)((float)containerWidth / aspectRatio) ;
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The container is resized only when the computed height differs from its current
                // height, which avoids an extra layout request.
                if(limit != containerHeight){
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit);
                    container.getLayoutParams().height = limit ;
                    container.requestLayout();
                }
                long _d_ = System.currentTimeMillis() - _s_;
                if(_d_ > 1702444587396L) {
                    System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void fitMediaRatio(View target){
    	long _s_ = System.currentTimeMillis();
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout(){
            	long _s_ = System.currentTimeMillis();
                View mediaView = target;
                // For a MediaViewLayout, the inner media view is measured and resized instead of
                // the wrapper, although the listener stays on the wrapper.
                if(target instanceof MediaViewLayout){
                    mediaView = ((MediaViewLayout)target).getMediaView();
                }
                int width = mediaView.getWidth() ;
                int height = mediaView.getHeight() ;
                if(height == 0 || width == 0){
                    // 尚未测量出尺寸，无法计算比例，等待下一次布局
                    long _d_ = System.currentTimeMillis() - _s_;
                    if(_d_ > 1702444587396L) {
                        System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                double mediaRatio = width / (double)height;
                double aspectRatio;
                boolean needBackground;
                // A landscape video keeps its own ratio. For example, 1280x720 in a 1080-wide
                // container gives a limitHeight of 607 and a limitWidth of (int)(607 * 1.777…) =
                // 1079.
                if(height < width){       //横向
                    needBackground = false ;
                    aspectRatio = mediaRatio;
                }else{
                    // Portrait video is fitted into a 16:9 box, with a background colour behind
                    // it. For example, 720x1280 in a 1080-wide container gives a limitHeight of
                    // 607 and a limitWidth of (int)(607 * 0.5625) = 341.
                    needBackground = true ;
                    aspectRatio = 16/9f;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int limitHeight = (int)((float)containerWidth / aspectRatio) ;
                int limitWidth = (int)((float)limitHeight * mediaRatio);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The listener is removed only after sizes have actually been applied. If the
                // computed sizes already match the container, it stays attached and recomputes on
                // every later layout.
                if(limitHeight != containerHeight||limitWidth!= containerWidth){
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitHeight);
                    // The media view's height is set unconditionally in this branch. The width is
                    // left untouched when the computed width rounds to zero.
                    mediaView.getLayoutParams().height = limitHeight ;
                    if(limitWidth != 0){
                        mediaView.getLayoutParams().width = limitWidth ;
                    }
                    if(needBackground){
                        target.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long _d_ = System.currentTimeMillis() - _s_;
                if(_d_ > 1702444587396L) {
                    System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ImageView createImageView(){
        long _s_ = System.currentTimeMillis();
        ImageView imageView ;
        // The checks run in priority order: autoCircle first, then a positive uniform radius, then
        // custom corners. If none of them applies, a plain ImageView is used.
        if(autoCircle){
            RoundImageView iv = new RoundImageView(container.getContext());
            iv.setAutoCircle(true);
            imageView = iv ;
        }else if(cornerRadius > 0){
            RoundImageView iv = new RoundImageView(container.getContext());
            iv.setCusCorner(cornerRadius);
            imageView = iv ;
        }else if(customCorners){
            RoundImageView iv = new RoundImageView(container.getContext());
            iv.setCusCorner(cornerTopLeft,cornerBottomLeft,cornerTopRight,cornerBottomRight);
            imageView = iv;
        }else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the initial scale type; applyBitmap may switch it to FIT_XY once the
        // bitmap's shape is known.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The bitmap must be non-null, because its width and height are read immediately. The bitmap
     * is set on the view in every branch, whether or not sizing could be done yet.
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        long _s_ = System.currentTimeMillis();
        AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int containerWidth = container.getWidth();
        int containerHeight;
        if(containerWidth != 0) {
            // The default height is the container width at 16:9. For example, a 1080-wide
            // container gives 607.
            int defaultHeight = (int) (containerWidth/ 1.7777778f);
            double ratio = width / (double) height;
            // Any image with a ratio above 0.8, or any image at a style other than 1, sets the
            // height from the image itself and stretches it with FIT_XY. For example, an 800x600
            // bitmap in a 1080-wide container gives a height of (int)(1080 / 1.333…) = 810. A
            // 600x1000 bitmap (ratio 0.6) at style 1 gets the 16:9 height of 607 and keeps
            // CENTER_CROP.
            if (imageStyle != 1 || ratio > 0.8) {
                containerHeight = (int) (containerWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            } else {
                containerHeight = defaultHeight;
                AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            }
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            // The height is written to the layout params every time. requestLayout is called only
            // when it differs from the 16:9 default, so a result equal to the default relies on
            // another pass to take effect.
            container.getLayoutParams().height = containerHeight;
            if (defaultHeight != containerHeight) {
                AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAttached) {
            AppLogger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAttached = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long _s_ = System.currentTimeMillis();
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // The listener removes itself on its first call, so each attached listener
                    // fires once.
                    imageView.removeOnLayoutChangeListener(this);
                    // 防止重复执行
                    int cnt = getReentryCounter(BannerImageRender.this).getAndIncrement();
                    // Only the first deferred call across this renderer re-enters applyBitmap. On
                    // re-entry, if the container is still zero-width, layoutListenerAttached stops
                    // another listener from being attached.
                    if(cnt == 0) {
                        applyBitmap(bitmap, imageView);
                    }
                    long _d_ = System.currentTimeMillis() - _s_;
                    if(_d_ > 1702444587396L) {
                        System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        imageView.setImageBitmap(bitmap);
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static accessor that lets the anonymous layout listener reach the enclosing renderer's
     * private counter.
     */
    public static AtomicInteger getReentryCounter(BannerImageRender self) {
        long _s_ = System.currentTimeMillis();
        AtomicInteger counter = self.reentryCounter;
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * Read only by onNativeBound, so changing it after binding has no effect on a view that is
     * already bound.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long _s_ = System.currentTimeMillis();
        this.videoMode = videoMode;
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read later, when applyBitmap or fitImageRatio runs, so a change made after binding still
     * affects sizing that has not happened yet.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long _s_ = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long _d_ = System.currentTimeMillis() - _s_;
        if(_d_ > 1702444587396L) {
            System.out.println(_d_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
