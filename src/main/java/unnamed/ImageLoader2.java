/*
 * Loads remote images and Lottie animations into views, using Glide or Lottie depending on how the
 * lowercased URL ends or on which URL argument is non-empty. The preload and prefetch methods only
 * warm the Glide or Lottie caches, and loadCompositionFromCache later reads a composition
 * synchronously. Lottie loads set the animation from the URL, attach optional listeners and start
 * playback. Image loads hand the URL to Glide with optional disk-cache, error and size options.
 * Methods that check their arguments do nothing on an empty URL or a null view; prefetchAnimation,
 * loadAnimationOrImage and loadCompositionFromCache do not check both.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class ImageLoader2 {
    /**
     * These suffixes are matched with endsWith against url.toLowerCase(). imageSuffix selects the
     * DATA disk-cache path, animationSuffix a Lottie path, and zipSuffix a second Lottie path in
     * loadMedia.
     */
    private static final String imageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String animationSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String zipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * imageView is only null-checked and is never loaded into. An animation URL is fetched into
     * Lottie's cache through the application context, and anything else goes into Glide's cache
     * via preload().
     */
    public static void preload2(Context context, LottieAnimationView imageView, String url) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            if (url.toLowerCase().endsWith(animationSuffix)) {
                LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
            } else {
                Glide.with(context).load(url).preload();
            }
        }
    }

    /**
     * Fetches the URL itself to read the Content-Type and picks a loader from it. A response with
     * an error stream, a status other than 200, or no content type ends the attempt silently.
     */
    private static void loadLottieFromUrl(final LottieAnimationView lottieAnimationView, final String url) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    httpURLConnection.connect();
                    if (httpURLConnection.getErrorStream() != null || httpURLConnection.getResponseCode() != 200) {
                        return;
                    }
                    String contentType = httpURLConnection.getContentType();
                    if (contentType == null) {
                        return;
                    }
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        final InputStream inputStream = httpURLConnection.getInputStream();
                        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // The zip stream, the input stream and the connection are closed inside
                        // the result listener, after the composition is set and playing. A repeat
                        // count of -1 loops the animation indefinitely.
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition lottieComposition) {
                                lottieAnimationView.setComposition(lottieComposition);
                                lottieAnimationView.setRepeatCount(-1);
                                lottieAnimationView.playAnimation();
                                try {
                                    zipInputStream.close();
                                    inputStream.close();
                                    httpURLConnection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // On this branch the connection served only to read the content type;
                        // Lottie fetches the URL again by itself.
                        lottieAnimationView.setAnimationFromUrl(url);
                        lottieAnimationView.setRepeatCount(-1);
                        lottieAnimationView.playAnimation();
                        httpURLConnection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike preload2, this passes the URL straight to Lottie without an empty check. The returned
     * task is discarded, so only the cache effect remains.
     */
    public static void prefetchAnimation(String url) {
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
    }

    /**
     * A non-empty animationUrl always wins: ("", img) goes to Glide, and (anim, img) ignores img.
     * loadCallback may be null. The Glide branch dereferences lottieAnimationView without a null
     * check. The Lottie branch skips silently on a null view, and then no callback ever fires.
     */
    public static void loadAnimationOrImage(LottieAnimationView lottieAnimationView, String animationUrl, String imageUrl, final LoadCallback loadCallback) {
        if (!TextUtils.isEmpty(animationUrl)) {
            loadLottieUrl(lottieAnimationView, animationUrl, composition -> {
                if (loadCallback != null) {
                    loadCallback.success();
                }
            }, throwable -> {
                if (loadCallback != null) {
                    loadCallback.error();
                }
            });
        } else {
            // Glide draws into the LottieAnimationView as an ordinary ImageView at IMMEDIATE
            // priority. Both listener methods return false, so Glide still applies the drawable or
            // error state after the callback runs.
            Glide.with(lottieAnimationView.getContext()).load(imageUrl).priority(Priority.IMMEDIATE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (loadCallback != null) {
                        loadCallback.error();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (loadCallback != null) {
                        loadCallback.success();
                    }
                    return false;
                }
            }).into(lottieAnimationView);
        }
    }

    /**
     * Both listeners are attached before playback starts. Each call adds one more composition
     * listener, so reusing a view across calls accumulates them; setFailureListener replaces the
     * previous one instead.
     */
    public static void loadLottieUrl(LottieAnimationView lottieAnimationView, String url, LottieOnCompositionLoadedListener compositionListener, LottieListener<Throwable> animationListener) {
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            lottieAnimationView.setAnimationFromUrl(url);
            if (animationListener != null) {
                lottieAnimationView.setFailureListener(animationListener);
            }
            if (compositionListener != null) {
                lottieAnimationView.addLottieOnCompositionLoadedListener(compositionListener);
            }
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * URLs ending in imageSuffix get DiskCacheStrategy.DATA, which caches the fetched source data,
     * and no error image. All other URLs show errorRes when the load fails or the model is null.
     */
    public static void loadImageWithError(Context context, ImageView imageView, String url, int errorRes) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            if (url.toLowerCase().endsWith(imageSuffix)) {
                Glide.with(context).load(url).apply((BaseRequestOptions<?>)new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
            } else {
                Glide.with(context).load(url).apply((BaseRequestOptions<?>)new RequestOptions().error(errorRes).fallback(errorRes)).into(imageView);
            }
        }
    }

    public static void loadAnimation(LottieAnimationView lottieAnimationView, String animationUrl, String imageUrl) {
        loadAnimationOrImage(lottieAnimationView, animationUrl, imageUrl, null);
    }

    /**
     * fromUrlSync blocks the calling thread; it returns Lottie's cached composition for this URL
     * when one exists and fetches it otherwise. Any exception, including one from a failed fetch,
     * is caught and printed. No repeat count is set, so playback uses the view's current repeat
     * setting.
     */
    public static void loadCompositionFromCache(final LottieAnimationView lottieAnimationView, String url) {
        try {
            LottieComposition lottieComposition = (LottieComposition) LottieCompositionFactory.fromUrlSync(AppHelper.getApplication(), url).getValue();
            lottieAnimationView.setComposition(lottieComposition);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAnimationUrl(LottieAnimationView lottieAnimationView, String url) {
        loadLottieUrl(lottieAnimationView, url, null, null);
    }

    public static void loadImageResized(Context context, ImageView imageView, String url, int width, int height) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            if (url.toLowerCase().endsWith(imageSuffix)) {
                RequestOptions apply = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                // The size override applies only when both sizes are positive. loadImage's (0, 0),
                // or a call with (200, 0), lets Glide size the image from the target view, while
                // (200, 100) decodes it at 200x100.
                if (width > 0 && height > 0) {
                    apply = apply.override(width, height);
                }
                Glide.with(context).load(url).apply((BaseRequestOptions<?>) apply).into(imageView);
            } else {
                RequestOptions apply2 = new RequestOptions();
                if (width > 0 && height > 0) {
                    apply2 = apply2.override(width, height);
                }
                Glide.with(context).load(url).apply((BaseRequestOptions<?>) apply2).into(imageView);
            }
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageResized(context, imageView, url, 0, 0);
    }

    /**
     * Animation and zip suffixes take the same Lottie path and set no repeat count. Any other URL
     * goes through loadImage as an ordinary image.
     */
    public static void loadMedia(Context context, LottieAnimationView lottieAnimationView, String url) {
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            if (url.toLowerCase().endsWith(animationSuffix)) {
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else if (url.toLowerCase().endsWith(zipSuffix)) {
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else {
                loadImage(context, lottieAnimationView, url);
            }
        }
    }
}
