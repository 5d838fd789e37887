/*
 * Renders a full-screen splash ad from a fixed layout and runs a three-second countdown ring that
 * closes the ad by clicking its close button when the ring finishes. setNativeDate is the entry
 * point: it binds the progress ring, close button and background image, builds the animator, calls
 * the base class, then calls showSplashLayout. showSplashLayout reveals the secondary layout and
 * posts startLayoutAnimation, which picks the background visibility from the measured aspect ratio
 * and starts the countdown. setupShake installs an image render that also draws a blurred copy of
 * the ad image behind the content. cancelAnimator stops the countdown without triggering the
 * close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * Two containers must be kept apart here: the inherited bannerContainer field is the inflated root
 * that every lookup searches, while getBannerContainer() returns its fl_ad_img child, which is
 * where the ad image is rendered.
 */
public class SplashAdBannerView extends NativeAdViewBase {
    /**
     * These three fields are null until setNativeDate looks them up in the inflated root, and
     * every method that uses them depends on that having happened first.
     */
    private CircleProgressView2 progressView;
    private View closeButton;
    private ValueAnimator animator;
    private ImageView backgroundImage;

    public SplashAdBannerView(Context context, ViewGroup group) {
        super(context, group);
    }

    /**
     * The static accessors let the anonymous listeners below read the private fields; each returns
     * the field as it stands, including null before setNativeDate.
     */
    public static ImageView getBackgroundImage(SplashAdBannerView bannerView) {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerView.backgroundImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    public static CircleProgressView2 getCloseProgress(SplashAdBannerView bannerView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 view = bannerView.progressView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    public static View getCloseButton(SplashAdBannerView bannerView) {
        long startTime = System.currentTimeMillis();
        View view = bannerView.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView)this.bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView)this.bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as source, blurred with radius 5 and then
     * overlaid with a single colour, or null on any exception. The caller reads null as "hide the
     * background".
     */
    public Bitmap blurBitmap(Context context, Bitmap source) {
        long startTime = System.currentTimeMillis();
        RenderScript renderScript = null;

        Bitmap result;
        try {
            Bitmap blurred = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // The RenderScript context is created from the application context so it does not hold
            // on to an Activity. The finally block destroys it on both the success path and the
            // exception path, including the early return inside the catch.
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation input = Allocation.createFromBitmap(renderScript, source);
            Allocation output = Allocation.createFromBitmap(renderScript, blurred);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setRadius(5.0F);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(blurred);
            Canvas canvas = new Canvas(blurred);
            // drawColor uses the default SRC_OVER mode, so a translucent colour tints the blur
            // instead of replacing it. If the colour string cannot be parsed, parseColor throws
            // and the method returns null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result = blurred;
        } catch (Exception e) {
            return null;
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587420L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView)this.bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @NonNull
    public View getOtherLayout() {
        long startTime = System.currentTimeMillis();
        View view = this.bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView)this.bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void setupShake() {
        long startTime = System.currentTimeMillis();
        BannerImageRender imageRender = new BannerImageRender(this.getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                // super runs first, so the main image is set even when blurring later fails.
                super.applyBitmap(bitmap, imageView);
                Bitmap blurred = SplashAdBannerView.this.blurBitmap(imageView.getContext(), bitmap);
                // This branch needs backgroundImage to have been bound by setNativeDate, because
                // getBackgroundImage returns the raw field.
                if (blurred != null) {
                    SplashAdBannerView.getBackgroundImage(SplashAdBannerView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdBannerView.getBackgroundImage(SplashAdBannerView.this).setImageBitmap(blurred);
                } else {
                    ViewCleaner.hide(SplashAdBannerView.getBackgroundImage(SplashAdBannerView.this));
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587419L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        };
        imageRender.setImageStyle(1);
        this.setListener(imageRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = this.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Listeners are removed before cancel() because ValueAnimator.cancel() calls onAnimationEnd,
     * and that would click the close button. Clearing the field means a later startLayoutAnimation
     * has nothing to start, and a second call does nothing.
     */
    public void cancelAnimator() {
        long startTime = System.currentTimeMillis();
        if (this.animator != null) {
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The call is posted to the message queue so that startLayoutAnimation runs after a layout
     * pass, when the measured sizes it reads are no longer zero.
     */
    public void showSplashLayout() {
        long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = this.getBannerContainer();
        this.bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                SplashAdBannerView.this.startLayoutAnimation();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587420L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs from the posted runnable in showSplashLayout. It measures the root field, not the image
     * frame.
     */
    public void startLayoutAnimation() {
        long startTime = System.currentTimeMillis();
        if (this.bannerContainer != null) {
            // Show the blurred background only on screens taller than 16:9
            float ratio = (float)this.bannerContainer.getMeasuredHeight() * 1.0F / (float)this.bannerContainer.getMeasuredWidth();
            // Worked examples: 1080x2340 gives 2.1667, which is above 1.7777778, so the background
            // is shown. 1080x1920 gives exactly 1.7777778, which is not greater, so it is hidden.
            // If both sides measure 0, the ratio is NaN, the comparison is false, and the
            // background is hidden.
            if (ratio > 1.7777778F) {
                ViewCleaner.show(this.backgroundImage);
            } else {
                ViewCleaner.hide(this.backgroundImage);
            }
        }

        if (this.animator != null) {
            // The animator is null if cancelAnimator ran before this posted call, and in that case
            // no countdown starts.
            this.animator.start();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView)this.bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this splash style. The R.id lookups in this class expect to find
        // their views in it.
        int layoutResId = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutResId;
    }

    @Override
    public void setNativeDate(AdNativeBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        this.progressView = (CircleProgressView2)this.bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        this.closeButton = this.bannerContainer.findViewById(R.id.close_btn);
        this.backgroundImage = (ImageView)this.bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = this.progressView.getContext();
        // The ring's stroke width, in pixels, is read once and reused below for the close-button
        // margins.
        int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        this.progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        this.progressView.setProcessWidth((float)progressWidth);
        ViewGroup.LayoutParams layoutParams = this.closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke width is applied as the margin on every side so the close button
            // sits inside the ring's stroke. For example, 6px gives 3px margins, and 5px gives 2px
            // because the cast truncates. Layout params that are not margin-based are left
            // unchanged.
            int margin = (int)((float)progressWidth / 2.0F);
            ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(margin, margin, margin, margin);
            this.closeButton.setLayoutParams(layoutParams);
        }

        // Animates from 0 to 1, so each update passes the completed fraction of the countdown
        // straight to the ring.
        this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long startTime = System.currentTimeMillis();
                float progress = (Float)valueAnimator.getAnimatedValue();
                SplashAdBannerView.getCloseProgress(SplashAdBannerView.this).updateProcess(progress);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587419L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator anim) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587419L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAnimationEnd(Animator anim) {
                long startTime = System.currentTimeMillis();
                // Countdown finished: close the splash
                SplashAdBannerView.getCloseButton(SplashAdBannerView.this).performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587419L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAnimationRepeat(Animator anim) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587419L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAnimationStart(Animator anim) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587419L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // 3 seconds, so with the default interpolator the ring fills in 3000ms before the close
        // click.
        this.animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        super.setNativeDate(nativeAd);
        // Gives the ring the same animator instance whose updates drive it.
        this.progressView.setAnimator(this.animator);
        this.showSplashLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587420L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
