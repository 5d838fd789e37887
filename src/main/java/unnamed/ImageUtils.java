/*
 * Static bitmap and drawable helpers for loading, scaling, cropping, rounding, rotating and
 * compositing images, plus resolving a content Uri to a file-system path. Loading works as
 * decodeBitmapWithExif: readPictureDegree reads the EXIF orientation, decodeSampledBitmapFromFile
 * decodes at a power-of-two reduction, and rotateBitmap turns the result upright. Drawing works as
 * drawWithScaleType: it picks drawBitmapTile, drawBitmapFitXY or drawBitmapFitCenter from the
 * MODE_ constants, and each of these wraps its canvas changes in save and restore. Path lookup
 * runs from getRealPathFromUri through getPathFromUri to getDataColumn, which queries the content
 * resolver. No state is kept between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Values for the how argument of drawWithScaleType; any other value draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_FIT_XY = 1;
    public static final int MODE_CENTER_INSIDE = 2;

    /**
     * The corners become transparent because the round rect acts as a mask: SRC_IN keeps source
     * pixels only where the mask is opaque, so the mask's grey never shows, only its alpha. The
     * output is a new bitmap the same size as the input; a null input gives null.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundCornerPx = pixels;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundCornerPx, roundCornerPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * The literal-first equals makes a null authority return false instead of throwing.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * The icon keeps its intrinsic size and sits at the top-left corner, clipped to the
     * background's intrinsic size. setTargetDensity makes the result scale like a resource
     * drawable on the current display.
     */
    public static Drawable mergeDrawables(Context context, Drawable background, Drawable icon) {
        int height = background.getIntrinsicHeight();
        int width = background.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int markHeight = icon.getIntrinsicHeight();
        int markWidth = icon.getIntrinsicWidth();
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        icon.setBounds(0, 0, markWidth, markHeight);
        icon.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Scales the source so it covers newWidth x newHeight, crops the overflow evenly from both
     * sides, and masks the corners as getRoundedCornerBitmap does. Example: a 400x200 source at
     * 100x100 gives scale 0.5, since 400*0.5 >= 100, so the source rect is (100,0,300,200), drawn
     * into 100x100.
     */
    public static Bitmap centerCropRoundCorner(Bitmap source, float roundPixels, final int newWidth, final int newHeight) {
        if (source == null) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (width != newWidth || height != newHeight) {
            float scale;
            // Start from the height ratio and switch to the width ratio if the width would fall
            // short; the larger of the two ratios makes the scaled image cover both target
            // dimensions.
            scale = newHeight / (float) height;
            if (width * scale < newWidth) {
                scale = newWidth / (float) width;
            }
            // Crop the source symmetrically so it fills the target size
            if (width * scale - newWidth > 0 || height * scale - newHeight > 0) {
                rect.set(width - newWidth / scale > 0 ? (int) (width - newWidth / scale) / 2 : 0, height - newHeight / scale > 0 ? (int) (height - newHeight / scale) / 2 : 0, width - (width - newWidth / scale > 0 ? (int) (width - newWidth / scale) / 2 : 0), height - (height - newHeight / scale > 0 ? (int) (height - newHeight / scale) / 2 : 0));
            }
        }
        // When the sizes already match, rect is still the full source, so the bitmap is only
        // masked, not cropped.
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect2 = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect2);
        final float roundCornerPx = roundPixels;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundCornerPx, roundCornerPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect2, paint);
        return output;
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * sample size. The size doubles while halving again would still leave both dimensions at or
     * above the request. Example: 4000x3000 asked for 1000x700 gives 2, then 4, then stops because
     * 4000/4/2 = 500 < 1000, so it decodes to about 1000x750. Returns null on an IOException.
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int width, int height) {
        try {
            File file = new File(pathName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A fresh stream is opened for each pass because the bounds pass has already consumed
            // the first one.
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            int inSampleSize = 1;
            while (options.outWidth / inSampleSize / 2 >= width && options.outHeight / inSampleSize / 2 >= height) {
                inSampleSize *= 2;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            FileInputStream decodeStream = new FileInputStream(file);
            Bitmap tempBitmap = BitmapFactory.decodeStream(decodeStream, null, options2);
            decodeStream.close();
            return tempBitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only shrinks: a bitmap that fits is drawn at its natural size, centered. Otherwise it scales
     * by the tighter ratio, keeping the aspect ratio. Example: a 400x400 bitmap in a 200x100 box
     * gives 200*400 > 100*400, so the ratio is 100/400 = 0.25, making it 100x100 shifted 50 px
     * right.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int w = right - left;
        int h = bottom - top;
        // save and restore keep the translate and scale from leaking into the caller's canvas.
        canvas.save();
        if (bitmapWidth > w || bitmapHeight > h) {
            if (w * bitmapHeight > h * bitmapWidth) {
                float ratio = h / (float) bitmapHeight;
                canvas.translate(left + (w - (int) (bitmapWidth * ratio)) / 2, top + (h - (int) (bitmapHeight * ratio)) / 2);
                canvas.scale(ratio, ratio);
            } else {
                float ratio = w / (float) bitmapWidth;
                canvas.translate(left + (w - (int) (bitmapWidth * ratio)) / 2, top + (h - (int) (bitmapHeight * ratio)) / 2);
                canvas.scale(ratio, ratio);
            }
        } else {
            canvas.translate(left + (w - bitmapWidth) / 2, top + (h - bitmapHeight) / 2);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Stretches to fill the box with separate x and y factors, so the aspect ratio is not kept.
     */
    public static void drawBitmapFitXY(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int w = right - left;
        int h = bottom - top;
        float wr = w / (float) bitmap.getWidth();
        float hr = h / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(wr, hr);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Returns a new filtered bitmap; for 90 or 270 degrees its width and height are swapped.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                // Only the matching type builds a path; any other type falls through to the final
                // null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException if the document id is not numeric.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[] { split[1] };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Resets the matrix to a translation and then pre-scales, so scaling is applied in bitmap
     * space before the offset. drawingWidth and drawingHeight are treated as right and bottom
     * edges, minus x and y. Example: x=10, drawingWidth=210, bitmapWidth=100 gives 200*1.01/100 =
     * 2.02.
     */
    public static void applyScaleMatrix(Matrix matrix, int bitmapWidth, int bitmapHeight, int x, int y, int drawingWidth, int drawingHeight) {
        matrix.setTranslate(x, y);
        matrix.preScale((float) ((drawingWidth - x) * 1.01 / bitmapWidth), (float) ((drawingHeight - y) * 1.01 / bitmapHeight));
    }

    /**
     * x, y, drawingWidth and drawingHeight are passed on as left, top, right and bottom. Only
     * BitmapDrawable and NinePatchDrawable are drawn; other drawables, and recycled or null
     * bitmaps, produce nothing.
     */
    public static void drawWithScaleType(Canvas canvas, Drawable drawable, int how, int x, int y, int drawingWidth, int drawingHeight, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch(how) {
                    case MODE_TILE: {
                        drawBitmapTile(canvas, bitmap, x, y, drawingWidth, drawingHeight, paint);
                        break;
                    }
                    case MODE_FIT_XY: {
                        drawBitmapFitXY(canvas, bitmap, x, y, drawingWidth, drawingHeight, paint);
                        break;
                    }
                    case MODE_CENTER_INSIDE: {
                        drawBitmapFitCenter(canvas, bitmap, x, y, drawingWidth, drawingHeight, paint);
                        break;
                    }
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch stretches by its own patch rules, so how is ignored.
            drawable.setBounds(x, y, drawingWidth, drawingHeight);
            drawable.draw(canvas);
        }
    }

    /**
     * Places the badge at the top-right, inset 5 dp from both the right and top edges. Example: if
     * dpToPxRounded(5) yields 10, a 96 px background with a 24 px badge puts it at x = 96-24-10 =
     * 62, y = 10.
     */
    public static Drawable mergeDrawablesWithBadge(Context context, Drawable background, Drawable bage) {
        int height = background.getIntrinsicHeight();
        int width = background.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int markHeight = bage.getIntrinsicHeight();
        int markWidth = bage.getIntrinsicWidth();
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        canvas.save();
        canvas.translate(width - markWidth - DisplayUtils.dpToPxRounded(5.0F), DisplayUtils.dpToPxRounded(5.0F));
        bage.setBounds(0, 0, markWidth, markHeight);
        bage.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Returns the same source instance when the sizes already match, so callers may get back the
     * object they passed in. Otherwise it scales by the covering ratio and crops the centre.
     * Example: 400x200 to 100x100 scales by 0.5 to 200x100, then cuts from x = (200-100)/2 = 50, y
     * = 0.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, final int newWidth, final int newHeight) {
        if (source == null) {
            return source;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        if (sourceWidth == newWidth && sourceHeight == newHeight) {
            return source;
        }
        Matrix matrix = new Matrix();
        float scale = newHeight / (float) sourceHeight;
        if (sourceWidth * scale < newWidth) {
            scale = newWidth / (float) sourceWidth;
        }
        matrix.postScale(scale, scale);
        // If the scaled image overflows neither dimension, it is returned without the second crop
        // copy.
        if (sourceWidth * scale - newWidth <= 0 && sourceHeight * scale - newHeight <= 0) {
            return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
        }
        Bitmap temp = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
        return Bitmap.createBitmap(temp, sourceWidth * scale - newWidth > 0 ? (int) (sourceWidth * scale - newWidth) / 2 : 0, sourceHeight * scale - newHeight > 0 ? (int) (sourceHeight * scale - newHeight) / 2 : 0, newWidth, newHeight);
    }

    /**
     * Reads one column from the first row only, giving null when the cursor is null or empty. The
     * finally block closes the cursor even when getColumnIndexOrThrow throws for a missing column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Tiles only when one copy fits inside the box; a larger bitmap is stretched with
     * drawBitmapFitXY instead.
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap.getWidth() <= right - left && bitmap.getHeight() <= bottom - top) {
            Rect r = new Rect(0, 0, right - left, bottom - top);
            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader old = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            // BitmapShader tiles from the canvas origin, so translating first aligns the first
            // tile with the box's top-left corner.
            canvas.translate(left, top);
            canvas.drawRect(r, paint);
            // The caller's shader is put back so the shared paint leaves unchanged.
            paint.setShader(old);
            canvas.restore();
        } else {
            drawBitmapFitXY(canvas, bitmap, left, top, right, bottom, paint);
        }
    }

    /**
     * If decoding yields null with a nonzero degree, rotateBitmap throws, and the catch turns that
     * into a null result as well.
     */
    public static Bitmap decodeBitmapWithExif(String pathName, int width, int height) {
        try {
            int degree = readPictureDegree(pathName);
            Bitmap bitmap = decodeSampledBitmapFromFile(pathName, width, height);
            if (degree == 0) {
                return bitmap;
            }
            bitmap = rotateBitmap(degree, bitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the EXIF orientation to 90, 180 or 270. Normal, missing, mirrored and unknown values
     * give 0, and so does an unreadable file, where the IOException is caught. Every call logs the
     * result at error level.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    degree = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    degree = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    degree = 270;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }

    /**
     * API 19 and above delegate fully to getPathFromUri. Below that, a Uri whose text after its
     * first ten characters starts with the decoded prefix gives null; substring throws if the text
     * is shorter than ten characters.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathFromUri(context, contentUri);
        }
        String result = null;
        if (contentUri != null) {
            String uriString = contentUri.toString();
            String expectedPrefix = uriString.substring(10, uriString.length());
            if (expectedPrefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }
        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    /**
     * Scales the bitmap by the larger ratio so it covers the box, centres it, and clips the
     * overflow. Example: a 400x200 bitmap in a 100x100 box gives 100*200 < 100*400, so the ratio
     * is 0.5, the size is 200x100, and it is translated left by 50, with the clip hiding the
     * sides.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int w = right - left;
        int h = bottom - top;
        canvas.save();
        // The clip is set before the scale, so it stays in the caller's coordinates and bounds the
        // box exactly.
        canvas.clipRect(left, top, right, bottom);
        if (w * bitmapHeight < h * bitmapWidth) {
            float ratio = h / (float) bitmapHeight;
            canvas.translate(left + (w - (int) (bitmapWidth * ratio)) / 2, top + (h - (int) (bitmapHeight * ratio)) / 2);
            canvas.scale(ratio, ratio);
        } else {
            float ratio = w / (float) bitmapWidth;
            canvas.translate(left + (w - (int) (bitmapWidth * ratio)) / 2, top + (h - (int) (bitmapHeight * ratio)) / 2);
            canvas.scale(ratio, ratio);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

}
