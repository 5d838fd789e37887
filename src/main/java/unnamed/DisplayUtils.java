/*
 * Static store of screen metrics and scale factors, plus bitmap helpers. initOnce or
 * initDisplayMetrics fills density, app screen size and touch slop from the context. It also sets
 * width and height scale factors against a 480x800 portrait or 800x480 landscape reference, then
 * calls updateRealSize. updateRealSize reads the full display size by reflection and derives
 * navigation bar sizes and orientation. Design and portrait sizes stay -1 until callers set them.
 * The conversion methods read these statics, so before init they work with density 1.0 and scale
 * 1.0. The bitmap helpers convert drawables, mask a picture into a shape with DST_IN, crop to a
 * circle and move JPEG bytes through Base64.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayUtils {
    /**
     * getOrientation returns this for landscape and the literal 1 for portrait.
     */
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int STATE_DEFAULT = 1;
    /**
     * Set only when the context and its resources are non-null, so a failed attempt lets initOnce
     * try again.
     */
    private static boolean initialized = false;
    /**
     * Both design values stay -1 until setDesignSize runs.
     */
    private static int designWidth = -1;
    private static int designHeight = -1;
    /**
     * Ratio of the app screen size to the reference size. At 1.0 (or 0), scaleWidth and
     * scaleHeight return their input unchanged.
     */
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;
    private static int realHeight = 0;
    private static int realWidth = 0;
    private static int portraitHeight = -1;
    private static int portraitWidth = -1;
    /**
     * Gap between the real display size and the app's usable size, filled by updateRealSize.
     */
    private static int navigationBarWidth = 0;
    private static int navigationBarHeight = 0;
    /**
     * The Class lookup is cached across calls, but the method lookup is repeated on each call.
     */
    private static Class displayClass;
    private static Method getRealMetricsMethod;
    private static Method getRealSizeMethod;
    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1.0f;
    public static int densityDpi;
    public static float scaledDensity;
    /**
     * Fallback used when ViewConfiguration is unavailable or throws.
     */
    public static int touchSlop = 15;
    public static int orientation;
    public static int displayCutoutHeight;
    public static int baseDensityScale;

    public static void initOnce(Context context) {
        if (!initialized) {
            initDisplayMetrics(context);
        }
    }

    /**
     * Unlike initOnce, this re-reads everything on every call and overwrites earlier values.
     */
    public static void initDisplayMetrics(Context context) {
        if (context != null) {
            if (context.getResources() != null) {
                initialized = true;
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                density = displayMetrics.density;
                scaledDensity = displayMetrics.scaledDensity;
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
                densityDpi = displayMetrics.densityDpi;
                boolean landscape;
                // A square screen counts as portrait because the test is strictly greater.
                if (screenWidth > screenHeight) {
                    landscape = true;
                } else {
                    landscape = false;
                }

                int heightBase;
                if (landscape) {
                    heightBase = 480;
                } else {
                    heightBase = 800;
                }

                // float division: the scales keep their fraction
                if (landscape) {
                    // Example: 1080x1920 portrait gives widthScale 1080/480 = 2.25 and heightScale
                    // 1920/800 = 2.4. In landscape, 1920x1080 gives 2.4 and 2.25.
                    widthScale = screenWidth / 800f;
                } else {
                    widthScale = screenWidth / 480f;
                }

                heightScale = screenHeight / (float) heightBase;

                try {
                    // An Error thrown here is swallowed, and touchSlop keeps its previous value.
                    ViewConfiguration configuration = ViewConfiguration.get(context);
                    if (configuration != null) {
                        touchSlop = configuration.getScaledTouchSlop();
                    }
                } catch (Error e) {
                }

                // Must follow the screenWidth and screenHeight assignments, because the navigation
                // bar sizes are derived from them.
                updateRealSize(context);
            }
        }
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    /**
     * Based on the real size, not the app size. Equal sides count as landscape, and so does the
     * 0x0 state before updateRealSize has run.
     */
    public static int getOrientation() {
        if (realHeight > realWidth) {
            return 1;
        } else {
            return ORIENTATION_LANDSCAPE;
        }
    }

    private static void updateRealSize(Context context) {
        if (context != null) {
            // With a null context the size is not reread, but orientation is still recomputed from
            // the stored values.
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();

            // reads the display's full size through reflection
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                Point size = new Point();
                // The reflected method fills the Point with the full display size, including
                // system bars.
                displayClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Point.class).invoke(display, size);
                realWidth = size.x;
                realHeight = size.y;
                // Example: a real size of 1080x2340 with an app size of 1080x2208 gives a bar
                // width of 0 and a bar height of 132.
                navigationBarWidth = realWidth - screenWidth;
                navigationBarHeight = realHeight - screenHeight;
            } catch (Exception e) {
                // On any failure the real size falls back to the app size. navigationBarWidth is
                // not reset here, so it keeps its previous value.
                realWidth = screenWidth;
                realHeight = screenHeight;
                navigationBarHeight = 0;
            }
        }

        orientation = getOrientation();
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    public static int getPortraitWidth() {
        return portraitWidth;
    }

    public static int getPortraitHeight() {
        return portraitHeight;
    }

    public static int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static void setPortraitSize(int width, int height) {
        portraitHeight = height;
        portraitWidth = width;
    }

    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int scaleDesignWidth(float fraction) {
        // Truncates toward zero. Example: 0.5 with designWidth 720 gives 360. Before
        // setDesignSize, the base is -1.
        return (int) (fraction * (float) designWidth);
    }

    public static int scaleDesignHeight(float fraction) {
        return (int) (fraction * (float) designHeight);
    }

    public static int getNavigationBarWidth() {
        return navigationBarWidth;
    }

    public static int scaleWidth(int value) {
        // Truncates after scaling. Example: widthScale 2.25 with 10 gives 22.5, which becomes 22.
        return widthScale != 0.0F && widthScale != 1.0F ? (int) (widthScale * (float) value) : value;
    }

    public static int scaleHeight(int value) {
        return heightScale != 0.0F && heightScale != 1.0F ? (int) (heightScale * (float) value) : value;
    }

    public static int scaleProportion(float value, float from, float to) {
        // Truncates. Example: value 30 from 480 to 1080 gives 67.5, which becomes 67.
        return (int) (value * (to / from));
    }

    public static int dpToPx(float dp) {
        // Adds 0.5 before truncating, which rounds half up for positive values. Example: density
        // 2.75 and 10dp give 27.5 + 0.5, which becomes 28. Negative inputs truncate toward zero.
        return (int) (density * dp + 0.5F);
    }

    public static int dpToPxRounded(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int px2dp(float px) {
        return pxToDp(px);
    }

    public static float dpToPxFloat(float dp) {
        return density * dp;
    }

    public static int dpToPxTruncated(float dp) {
        // Same conversion without the rounding step: 10dp at density 2.75 gives 27.
        return (int) (density * dp);
    }

    public static int pxToDp(float px) {
        // Example: 28px at density 2.75 is 10.18; adding 0.5 and truncating gives 10.
        return (int) (px / density + 0.5F);
    }

    public static int pxToDpTruncated(float px) {
        return (int) (px / density);
    }

    public static boolean isDesignWidthSmaller() {
        // True for a portrait design size. It is false while both values are still -1.
        return designWidth < designHeight;
    }

    public static float interpolateEaseOutCubic(float start, float end, float progress) {
        // Ease-out cubic: progress 0 gives start and 1 gives end. Progress 0.5 covers 0.875 of the
        // distance, because 1 - 0.5^3 = 0.875.
        float remaining = 1.0F - progress;
        return start + (1.0F - remaining * remaining * remaining) * (end - start);
    }

    public static void applyOutline(TextView view, int width) {
        // A negative width is clamped to 0. FILL_AND_STROKE thickens the glyphs by the stroke
        // width, and the change persists on the view's paint.
        if (width < 0) {
            width = 0;
        }

        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth((float) width);
    }

    public static void setOutlineTiny(TextView view) {
        applyOutline(view, 1);
    }

    public static void setOutlineSmall(TextView view) {
        applyOutline(view, 2);
    }

    public static void setOutlineMedium(TextView view) {
        applyOutline(view, 3);
    }

    public static void setOutlineLarge(TextView view) {
        applyOutline(view, 4);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns its own bitmap, not a copy. Other drawables are drawn into a
        // new bitmap at their intrinsic size.
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        try {
            Bitmap.Config config;
            // -1 is an opaque drawable, which needs no alpha channel
            if (drawable.getOpacity() != -1) {
                config = Bitmap.Config.ARGB_8888;
            } else {
                config = Bitmap.Config.RGB_565;
            }

            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            // An out-of-memory failure here returns null.
            return bitmap;
        }

        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are changed to its intrinsic size as a side effect.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapDrawable maskDrawables(Context context, Drawable source, Drawable mask) {
        // Both inputs become bitmaps before masking; any exception along the way yields null.
        BitmapDrawable result;
        try {
            Bitmap sourceBitmap;
            if (source != null) {
                if (source instanceof BitmapDrawable) {
                    sourceBitmap = ((BitmapDrawable) source).getBitmap();
                } else {
                    sourceBitmap = drawableToBitmap(source);
                }
            } else {
                sourceBitmap = null;
            }

            Bitmap maskImage;
            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskImage = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskImage = drawableToBitmap(mask);
                }
            } else {
                maskImage = null;
            }

            result = maskBitmap(context, sourceBitmap, maskImage);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    public static BitmapDrawable maskBitmapDrawable(Context context, Bitmap source, Drawable mask) {
        // Same as maskDrawables, except the source is already a bitmap.
        BitmapDrawable result;
        try {
            Bitmap maskImage;
            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskImage = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskImage = drawableToBitmap(mask);
                }
            } else {
                maskImage = null;
            }

            result = maskBitmap(context, source, maskImage);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    public static BitmapDrawable maskBitmap(Context context, Bitmap source, Bitmap mask) {
        // The result always has the mask's size. The source is cropped to a centered square,
        // scaled and drawn, and then the mask is drawn with DST_IN. DST_IN keeps the drawn pixels
        // only where the mask is opaque. A null mask or a zero-sized source yields null. A null
        // source yields a fully transparent result of the mask's size.
        if (mask == null) {
            return null;
        } else {
            try {
                int width = mask.getWidth();
                int height = mask.getHeight();
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                if (source != null) {
                    Matrix matrix = new Matrix();
                    int sourceWidth = source.getWidth();
                    int sourceHeight = source.getHeight();
                    if (sourceWidth != 0 && sourceHeight != 0) {
                        // crop the source to a centered square and scale it to the mask
                        int cropX = 0;
                        int cropY = 0;
                        float scale;
                        if (sourceWidth > sourceHeight) {
                            // Example: a 400x300 source with a 100x100 mask gives scale 100/300
                            // and cropX 50. The 300x300 crop then scales to 100x100.
                            scale = (float) height / (float) sourceHeight;
                            cropX = (sourceWidth - sourceHeight) / 2;
                        } else {
                            scale = (float) width / (float) sourceWidth;
                            cropY = (sourceHeight - sourceWidth) / 2;
                        }

                        matrix.postScale(scale, scale);
                        source = Bitmap.createBitmap(source, cropX, cropY, sourceWidth - cropX * 2, sourceHeight - cropY * 2, matrix, true);
                        // The vertical offset places a shorter scaled image at the bottom, while
                        // the horizontal offset centers it.
                        int top = Math.max(0, height - source.getHeight());
                        int left = Math.max(0, (width - source.getWidth()) / 2);
                        if (!source.isRecycled()) {
                            canvas.drawBitmap(source, (float) left, (float) top, null);
                        }
                    } else {
                        return null;
                    }
                }

                Paint paint = new Paint();
                // DST_IN keeps what is already on the canvas, weighted by the mask's alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                if (!mask.isRecycled()) {
                    canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
                }

                return new BitmapDrawable(context.getResources(), result);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static Bitmap cropCircle(Bitmap bitmap) {
        // The output is a square whose side is the shorter edge. An opaque circle is painted
        // first, and SRC_IN then keeps only the bitmap pixels inside it.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float radius;
        float right;
        float left;
        float side;
        if (width <= height) {
            radius = (float) (width / 2);
            right = (float) width;
            left = 0.0F;
            side = right;
        } else {
            radius = (float) (height / 2);
            // Example: a 300x200 bitmap gives radius 100 and the source rect (50,0,250,200), drawn
            // into 200x200. A tall bitmap takes its top square instead of a centered one.
            left = (float) ((width - height) / 2);
            side = (float) height;
            right = (float) width - left;
            width = height;
        }

        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) left, (int) 0.0F, (int) right, (int) side);
        Rect dstRect = new Rect((int) 0.0F, (int) 0.0F, (int) side, (int) side);
        new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap yields null. JPEG at quality 100 drops any alpha channel, and
        // Base64.DEFAULT inserts line breaks into the output.
        String result = null;
        if (bitmap != null) {
            ByteArrayOutputStream stream = null;
            try {
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                // Reading the bytes after close() works because closing a ByteArrayOutputStream
                // has no effect on its buffer.
                result = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    public static Bitmap decodeBase64Bitmap(String encoded) {
        // Base64.DEFAULT decoding accepts the line breaks that bitmapToBase64 writes.
        // BitmapFactory returns null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
