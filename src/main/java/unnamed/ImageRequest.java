/*
 * Downloads an image with a GET request and decodes the body into a Bitmap bounded by maxWidth and
 * maxHeight according to the scale type, then hands it to the success listener.
 * parseNetworkResponse runs the decode under a lock shared by every ImageRequest, so only one
 * image is decoded at a time, and turns an OutOfMemoryError into a ParseError. Bounded decoding
 * reads the image size first, picks a power-of-two sample size with computeInSampleSize, then
 * scales exactly if the sampled bitmap is still too large. cancel and deliverResponse share the
 * listener under an instance lock, so a response arriving after cancel is dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 图片获取-解析任务请求
 */
public class ImageRequest extends BaseRequest<Bitmap> {

    /**
     * 2倍重试间隔的值
     */
    public static final float DEFAULT_BACKOFF_MULT = 2f;

    /**
     * 默认超时时间
     */
    public static final int DEFAULT_TIMEOUT_MS = 1000;

    /**
     * 默认重试次数
     */
    public static final int DEFAULT_MAX_RETRIES = 2;

    /**
     * 同步锁
     */
    private static final Object sDecodeLock = new Object();

    /**
     * Instance lock guarding listener, which cancel may clear while deliverResponse reads it.
     */
    private final Object lock = new Object();

    @GuardedBy("mLock")
    @Nullable
    private ApiCallbacks.Listener<Bitmap> listener;

    /**
     * 默认使用 CENTER_INSIDE 缩放
     */
    @Deprecated
    public ImageRequest(String url, ApiCallbacks.Listener<Bitmap> listener, int maxWidth,
                        int maxHeight, Bitmap.Config decodeConfig, ApiCallbacks.ErrorListener errorListener) {
        // Keeps the older signature by delegating with CENTER_INSIDE, which takes the fit-inside
        // branch of computeResizedDimension.
        this(url, listener, maxWidth, maxHeight,
                ImageView.ScaleType.CENTER_INSIDE, decodeConfig, errorListener);
    }

    /**
     * 缩放方式
     */
    private final ImageView.ScaleType scaleType;

    /**
     * 期望最大宽度
     */
    private final int maxWidth;

    /**
     * 期望最大高度
     */
    private final int maxHeight;

    /**
     * 图片的解码参数
     */
    private final Bitmap.Config config;

    public ImageRequest(String url, ApiCallbacks.Listener<Bitmap> listener,
                        int maxWidth, int maxHeight, ImageView.ScaleType scaleType,
                        Bitmap.Config decodeConfig, @Nullable ApiCallbacks.ErrorListener errorListener) {
        // 0 为 GET 请求
        super(0, url, null, errorListener);
        // With the library's retry policy the timeout grows by itself times the multiplier on each
        // retry: 1000 ms, then 3000 ms, then 9000 ms, for at most two retries.
        setRetryPolicy(
                new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));
        // May be null; deliverResponse then delivers nothing.
        this.listener = listener;
        this.config = decodeConfig;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.scaleType = scaleType;
    }

    /**
     * Computes the target size of one axis: desiredDim is the bound for this axis, otherDim the
     * bound for the other axis, and 0 means no bound. Called twice from doParse with the arguments
     * swapped, once for width and once for height.
     */
    private static int computeResizedDimension(int desiredDim, int otherDim, int actualDim,
                                               int actualOtherDim, ImageView.ScaleType scaleType) {

        // If no dominant value at all, just return the actual.
        if ((desiredDim == 0) && (otherDim == 0)) {
            return actualDim;
        }

        // FIT_XY stretches, so a given bound is used as-is without keeping the aspect ratio.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (desiredDim == 0) {
                return actualDim;
            }
            return desiredDim;
        }

        // If only the other dimension is specified, scale by it.
        if (desiredDim == 0) {
            // Only the other axis is bounded, so this axis keeps the aspect ratio: actual 800x400
            // with a height bound of 200 gives width 800 * 200 / 400 = 400.
            return (int) (actualDim * ((double) otherDim / actualOtherDim));
        }
        // If only the desired dimension is specified, return it as-is.
        if (otherDim == 0) {
            return desiredDim;
        }

        // Ratio of the other axis to this axis; for an 800x400 image the width call sees 0.5 and
        // the height call sees 2.
        double actualRatio = (double) actualOtherDim / actualDim;

        int resized;
        // CENTER_CROP takes the larger size so both bounds are covered: bounds 300x300 on 800x400
        // give width 300 * 0.5 = 150 < 300, so width becomes 300 / 0.5 = 600.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if ((desiredDim * actualRatio < otherDim)) {
                resized = (int) (otherDim / actualRatio);
            } else {
                resized = desiredDim;
            }
        } else {
            // Other scale types fit inside both bounds: with bounds 300x300 on 800x400 the width
            // stays 300, and the height call gets 300 * 2 = 600 > 300, so height becomes 300 / 2 =
            // 150.
            if ((desiredDim * actualRatio > otherDim)) {
                resized = (int) (otherDim / actualRatio);
            } else {
                resized = desiredDim;
            }
        }
        return resized;
    }

    /**
     * Decodes the response body; returns an error result rather than throwing when the bytes do
     * not decode.
     */
    private ApiCallbacks<Bitmap> doParse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        Bitmap bitmap;
        // With no bounds the image is decoded once at full size using the requested config.
        if ((maxWidth == 0) && (maxHeight == 0)) {
            decodeOptions.inPreferredConfig = config;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            // Bounds-only pass fills outWidth and outHeight without allocating pixels, so the
            // target size can be chosen before the real decode.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            int desiredWidth =
                    computeResizedDimension(maxWidth, maxHeight, actualWidth, actualHeight, scaleType);
            int desiredHeight =
                    computeResizedDimension(maxHeight, maxWidth, actualHeight, actualWidth, scaleType);

            // Second, real pass; sampling lets the decoder skip pixels instead of decoding at full
            // size.
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize =
                    computeInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap temp = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

            // Sampling only divides by powers of two, so the result can still exceed the target;
            // it is then scaled exactly and the intermediate bitmap recycled to free its memory at
            // once.
            if ((temp != null) && ((temp.getWidth() > desiredWidth) || (temp.getHeight() > desiredHeight))) {
                bitmap = Bitmap.createScaledBitmap(temp, desiredWidth, desiredHeight, true);
                temp.recycle();
            } else {
                bitmap = temp;
            }
        }

        // The decoder returns null for data it cannot decode, which is reported as a ParseError.
        if (bitmap == null) {
            return ApiCallbacks.error(new ParseError(response));
        } else {
            return ApiCallbacks.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    /**
     * Returns the largest power of two not above the smaller of the width and height ratios:
     * actual 1000x800 with target 300x150 gives ratios 3.33 and 5.33, min 3.33, so n goes 1 to 2
     * and stops because 4 > 3.33.
     */
    @VisibleForTesting
    public static int computeInSampleSize(
            int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }
        return (int) n;
    }

    /**
     * Clearing the listener under the lock keeps any later deliverResponse from calling it.
     */
    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    /**
     * The listener is copied under the lock and called outside it, so the callback never runs
     * while the lock is held.
     */
    @Override
    public void deliverResponse(Bitmap response) {
        ApiCallbacks.Listener<Bitmap> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    @Override
    public ApiCallbacks<Bitmap> parseNetworkResponse(NetworkResponse response) {
        ApiCallbacks<Bitmap> result;
        // Static lock shared by every ImageRequest: decodes run one at a time, which limits peak
        // bitmap memory.
        synchronized (sDecodeLock) {
            try {
                result = doParse(response);
            } catch (OutOfMemoryError e) {
                VolleyLog.e("Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
                return ApiCallbacks.error(new ParseError(e));
            }
        }
        return result;
    }
}
