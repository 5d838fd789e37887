/*
 * Static helpers for drawing, reshaping and loading Android bitmaps and drawables, and for turning
 * a content or document Uri into a file path. drawDrawableWithMode picks one of the draw helpers
 * by mode, and drawBitmapTiled falls back to drawBitmapStretch when the bitmap is larger than the
 * target. decodeSampledFile chains readPictureDegree, decodeSampledBitmap and rotateBitmap to give
 * a downsampled, upright image. getLegacyFilePath hands API 19+ devices to getFilePath, which
 * sorts the Uri with the is...Document predicates and reads paths through getDataColumn. Every
 * method is static and no mutable state is kept, so calls can come in any order.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils2 {
   /**
    * Mode values read by drawDrawableWithMode; for a BitmapDrawable, any other int draws nothing.
    */
   public static final int MODE_TILE = 0;
   public static final int MODE_STRETCH = 1;
   public static final int MODE_CENTER_CROP = 2;
   /**
    * Log tag used only by the Log.i calls in scaleBitmapTo.
    */
   private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Only two drawable kinds are drawn: a BitmapDrawable with a live bitmap goes to the tile,
    * stretch or center-crop helper chosen by mode, and a NinePatchDrawable ignores mode and is
    * stretched to the rectangle. Any other drawable type, or a null or recycled bitmap, leaves the
    * canvas untouched.
    */
   public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
      long startTime = System.currentTimeMillis();
      if (drawable instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
         // Drawing a recycled bitmap makes Canvas throw, so such a bitmap is skipped silently.
         if (bitmap != null && !bitmap.isRecycled()) {
            switch (mode) {
            case MODE_TILE:
               drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
               break;
            case MODE_STRETCH:
               drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
               break;
            case MODE_CENTER_CROP:
               drawBitmapCenterCrop(canvas, bitmap, left, top, right, bottom, paint);
            }
         }
      } else if (drawable instanceof NinePatchDrawable) {
         // setBounds changes the caller's drawable, and the new bounds stay set after this method
         // returns.
         drawable.setBounds(left, top, right, bottom);
         drawable.draw(canvas);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Below API 19 the Uri is resolved here by a direct content query. From API 19 upward the
    * result is whatever getFilePath returns. A null uri skips the prefix check and goes straight
    * to the query.
    */
   public static String getLegacyFilePath(Context context, Uri uri) {
      long startTime = System.currentTimeMillis();
      if (Build.VERSION.SDK_INT >= 19) {
         String path = getFilePath(context, uri);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return path;
      }

      String path = null;
      if (uri != null) {
         String uriString = uri.toString();
         // The prefix test starts at character 10 of the Uri string, and a match returns null
         // without querying. A Uri string shorter than 10 characters makes substring throw
         // StringIndexOutOfBoundsException.
         if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587340L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
         }
      }

      String[] projection = {};
      // The path is read from the first row of the cursor, and the cursor is closed before
      // returning.
      Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
      if (cursor != null) {
         cursor.moveToFirst();
         path = cursor.getString(cursor.getColumnIndex(projection[0]));
         cursor.close();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return path;
   }

   /**
    * Scales the bitmap uniformly until it covers the whole rectangle, centers it, and clips
    * whatever overflows. A null bitmap draws nothing.
    */
   public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
      long startTime = System.currentTimeMillis();
      if (bitmap == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         int targetWidth = right - left;
         int targetHeight = bottom - top;
         // The clip, translate and scale are wrapped in save and restore so none of them leak onto
         // the caller's canvas.
         canvas.save();
         canvas.clipRect(left, top, right, bottom);
         float scale;
         // The cross-multiplied test checks whether the target is narrower than the bitmap in
         // aspect ratio. If so, the height is matched and the width overflows. Example: a 200x100
         // bitmap into 100x100 gives 10000 < 20000, so scale is 1.0, x is shifted by (100-200)/2 =
         // -50, and the clip hides 50 px on each side.
         if (targetWidth * height < targetHeight * width) {
            scale = targetHeight / (float) height;
            canvas.translate(left + (targetWidth - (int) (width * scale)) / 2, top + (targetHeight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
         } else {
            // Here the target is relatively wider or has the same aspect, so the width is matched
            // and any vertical excess is centered and clipped.
            scale = targetWidth / (float) width;
            canvas.translate(left + (targetWidth - (int) (width * scale)) / 2, top + (targetHeight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
         }

         canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
         canvas.restore();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }

   /**
    * postRotate turns the bitmap about its origin, and createBitmap with the matrix sizes the
    * result to the rotated bounds, so 90 and 270 swap width and height. The true flag enables
    * filtering, which smooths angles that are not multiples of 90.
    */
   public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
      long startTime = System.currentTimeMillis();
      Matrix matrix = new Matrix();
      matrix.postRotate(degree);
      Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return rotated;
   }

   // Maps a source of the given size onto the target rectangle, enlarged by 1%.
   public static void setStretchMatrix(Matrix matrix, int sourceWidth, int sourceHeight, int left, int top, int right, int bottom) {
      long startTime = System.currentTimeMillis();
      matrix.setTranslate(left, top);
      // preScale after setTranslate scales points before they are moved to (left, top). Example: a
      // source 100 px wide into left 0 and right 200 gives an x scale of 200*1.01/100 = 2.02.
      matrix.preScale((float) ((right - left) * 1.01 / sourceWidth), (float) ((bottom - top) * 1.01 / sourceHeight));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The new size is the old size times factor, truncated to int: a 101x51 bitmap at 0.5 becomes
    * 50x25.
    */
   public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
      long startTime = System.currentTimeMillis();
      // The result comes from scaleBitmapTo, so it may be the input object itself when the size is
      // unchanged, or null when scaling fails.
      Bitmap scaled = scaleBitmapTo(bitmap, (int) (bitmap.getWidth() * factor), (int) (bitmap.getHeight() * factor));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return scaled;
   }

   /**
    * Draws the background at its intrinsic size into a new ARGB_8888 bitmap, then draws the badge
    * at its own intrinsic size near the top-right corner. The badge is inset by
    * DensityUtils.dpToPx(5.0F) from the top and right edges. The result is exactly as large as the
    * background, so any part of the badge outside it is cut off.
    */
   public static Drawable addCornerBadge(Context context, Drawable background, Drawable badge) {
      long startTime = System.currentTimeMillis();
      int backgroundHeight = background.getIntrinsicHeight();
      int backgroundWidth = background.getIntrinsicWidth();
      // A drawable with no intrinsic size reports -1, and Bitmap.createBitmap throws
      // IllegalArgumentException for a width or height that is not positive.
      Bitmap bitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      int badgeHeight = badge.getIntrinsicHeight();
      int badgeWidth = badge.getIntrinsicWidth();
      background.setBounds(0, 0, backgroundWidth, backgroundHeight);
      background.draw(canvas);
      canvas.save();
      // Example: with a 100 px background, a 20 px badge and dpToPx returning 10, the badge's
      // top-left corner lands at (70, 10).
      canvas.translate(backgroundWidth - badgeWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
      badge.setBounds(0, 0, badgeWidth, badgeHeight);
      badge.draw(canvas);
      canvas.restore();
      // setTargetDensity makes the new drawable report its size for the display's density, so it
      // does not rely on a default density.
      BitmapDrawable result = new BitmapDrawable(bitmap);
      result.setTargetDensity(context.getResources().getDisplayMetrics());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Composes the same way as addCornerBadge, except that the overlay is drawn at the top-left
    * corner with no inset. Any overlay area beyond the background's intrinsic size is clipped
    * away.
    */
   public static Drawable overlayDrawables(Context context, Drawable background, Drawable overlay) {
      long startTime = System.currentTimeMillis();
      int backgroundHeight = background.getIntrinsicHeight();
      int backgroundWidth = background.getIntrinsicWidth();
      Bitmap bitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      int overlayHeight = overlay.getIntrinsicHeight();
      int overlayWidth = overlay.getIntrinsicWidth();
      background.setBounds(0, 0, backgroundWidth, backgroundHeight);
      background.draw(canvas);
      // The overlay keeps its intrinsic size and is not stretched to fit the background.
      overlay.setBounds(0, 0, overlayWidth, overlayHeight);
      overlay.draw(canvas);
      BitmapDrawable result = new BitmapDrawable(bitmap);
      result.setTargetDensity(context.getResources().getDisplayMetrics());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Sorts the Uri into one of several branches. A document Uri on API 19+ is handled as external
    * storage, downloads or media; any other Uri is handled by comparing its scheme with
    * StringDecoder constants. A branch that matches nothing, including an external-storage
    * document of an unrecognised type, falls through to the final null.
    */
   @TargetApi(19)
   public static String getFilePath(Context context, Uri uri) {
      long startTime = System.currentTimeMillis();
      boolean isKitKat = Build.VERSION.SDK_INT >= 19;
      Uri contentUri = null;
      // isKitKat is checked first, so DocumentsContract is only consulted on API 19 and above.
      if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
         if (isExternalStorageDocument(uri)) {
            // The document id is split on a StringDecoder separator. split[0] is the type and
            // split[1] is the rest. An id without the separator leaves one element, so split[1]
            // throws ArrayIndexOutOfBoundsException.
            String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String type = split[0];
            // The path is built from the external storage root, a StringDecoder separator and the
            // part of the id after the type.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
               String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1702444587340L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return path;
            }
         } else {
            if (isDownloadsDocument(uri)) {
               String documentId = DocumentsContract.getDocumentId(uri);
               // The downloads id must be a decimal number; Long.valueOf throws
               // NumberFormatException otherwise, and nothing here catches it. The id is appended
               // to a parsed base Uri and the path is read through getDataColumn.
               String path = getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(documentId)), null, null);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1702444587340L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return path;
            }

            // The media type selects the Images, Video or Audio collection. If it matches none of
            // the three, contentUri stays null when it is passed to getDataColumn.
            if (isMediaDocument(uri)) {
               String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
               String type = split[0];
               if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                  contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
               } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                  contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
               } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                  contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
               }

               StringDecoder.decode(new byte[]{}, new byte[]{});
               // The part of the id after the separator is the single bind argument for the
               // selection string passed below.
               String[] selectionArgs = new String[]{split[1]};
               String path = getDataColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1702444587340L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return path;
            }
         }
      } else {
         // getScheme can return null, and equalsIgnoreCase(null) is false, so a Uri with no scheme
         // passes both scheme checks and ends with null.
         if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri)) {
               // For this authority, the last path segment is returned as the path and no query is
               // made.
               String lastPathSegment = uri.getLastPathSegment();
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1702444587340L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return lastPathSegment;
            }

            String path = getDataColumn(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587340L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
         }

         // For this scheme, the Uri's own path component is returned unchanged.
         if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587340L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Returns null for a null bitmap. When the size already matches, it returns the very same
    * bitmap object rather than a copy, so a caller that recycles the input also invalidates that
    * result. Otherwise it returns a filtered scaled copy, or null if scaling fails.
    */
   public static Bitmap scaleBitmapTo(Bitmap bitmap, int width, int height) {
      long startTime = System.currentTimeMillis();
      Bitmap scaled = null;
      if (bitmap == null) {
         Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // This returns the same reference that was passed in.
         return bitmap;
      } else {
         // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. Both
         // failures are logged and leave scaled null.
         try {
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
         } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
         } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return scaled;
      }
   }

   /**
    * Returns a bitmap of the same size whose corners outside a rounded rectangle of the given
    * radius are transparent. A null input returns null.
    */
   public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
      long startTime = System.currentTimeMillis();
      if (bitmap == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         // An ARGB_8888 output is needed because the cut-off corners must keep a zero alpha.
         Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(output);
         Paint paint = new Paint();
         Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
         RectF rectF = new RectF(rect);
         paint.setAntiAlias(true);
         // The output is cleared to fully transparent, so the area outside the rounded rectangle
         // stays empty.
         canvas.drawARGB(0, 0, 0, 0);
         // Only the mask's alpha matters under SRC_IN, so the paint color has no effect on the
         // final pixels.
         paint.setColor(-12434878);
         canvas.drawRoundRect(rectF, radius, radius, paint);
         // SRC_IN keeps source pixels only where the rounded-rectangle mask already has alpha,
         // which cuts the bitmap to the mask's shape.
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(bitmap, rect, rect, paint);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return output;
      }
   }

   /**
    * Center-crops the bitmap to the target aspect ratio and draws it scaled into a new targetWidth
    * x targetHeight bitmap with rounded corners. A null input returns null, and a bitmap already
    * at the target size is drawn whole.
    */
   public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
      long startTime = System.currentTimeMillis();
      if (bitmap == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return bitmap;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         Rect sourceRect = new Rect(0, 0, width, height);
         if (width != targetWidth || height != targetHeight) {
            // Starting from the height-matching scale and switching to the width-matching one when
            // the width would fall short gives the cover scale, which is the larger of the two.
            float scale = (float) targetHeight / (float) height;
            if ((float) width * scale < (float) targetWidth) {
               scale = (float) targetWidth / (float) width;
            }

            // Example: a 400x200 bitmap to 100x100 gives scale 0.5. The excess width is 400 -
            // 100/0.5 = 200 and the excess height is 0, so sourceRect becomes (100, 0, 300, 200).
            if ((float) width * scale - (float) targetWidth > 0.0F || (float) height * scale - (float) targetHeight > 0.0F) {
               float excessWidth = (float) width - (float) targetWidth / scale;
               int cropX;
               if (excessWidth > 0.0F) {
                  // The cast happens before the division, so the crop offset is an integer and
                  // halves the excess rounding down.
                  cropX = (int) excessWidth / 2;
               } else {
                  cropX = 0;
               }

               float excessHeight = (float) height - (float) targetHeight / scale;
               int cropY;
               if (excessHeight > 0.0F) {
                  cropY = (int) excessHeight / 2;
               } else {
                  cropY = 0;
               }

               // The crop is symmetric, so sourceRect stays centered on the original bitmap.
               sourceRect.set(cropX, cropY, width - cropX, height - cropY);
            }
         }

         // A target width or height that is not positive makes createBitmap throw
         // IllegalArgumentException.
         Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(output);
         Paint paint = new Paint();
         Rect targetRect = new Rect(0, 0, output.getWidth(), output.getHeight());
         RectF targetRectF = new RectF(targetRect);
         paint.setAntiAlias(true);
         canvas.drawARGB(0, 0, 0, 0);
         paint.setColor(-12434878);
         canvas.drawRoundRect(targetRectF, radius, radius, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         // drawBitmap scales sourceRect onto targetRect, which performs both the resize and the
         // crop, while the SRC_IN mask rounds the corners.
         canvas.drawBitmap(bitmap, sourceRect, targetRect, paint);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return output;
      }
   }

   /**
    * Scales the bitmap to cover targetWidth x targetHeight and cuts out the centered target-sized
    * region. A null input, or one already at the target size, is returned as-is.
    */
   public static Bitmap centerCropBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
      long startTime = System.currentTimeMillis();
      if (bitmap == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return bitmap;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         if (width == targetWidth && height == targetHeight) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587340L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
         } else {
            Matrix matrix = new Matrix();
            float heightScale = (float) targetHeight / (float) height;
            // This is the same cover-scale rule used in getRoundedCroppedBitmap: fit the height,
            // unless the width would then fall short.
            float scale = (float) width * heightScale < (float) targetWidth ? (float) targetWidth / (float) width : heightScale;
            matrix.postScale(scale, scale);
            float excessWidth = (float) width * scale - (float) targetWidth;
            // When neither side overflows, the aspect ratio already matches, so the scaled bitmap
            // is returned without cropping.
            if (!(excessWidth > 0.0F) && !((float) height * scale - (float) targetHeight > 0.0F)) {
               Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1702444587340L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return scaled;
            }

            // Example: a 400x200 bitmap to 100x100 is scaled by 0.5 to 200x100. The excess width
            // is 100, so the crop starts at x 50, y 0 and takes 100x100.
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int cropX = excessWidth > 0.0F ? (int) excessWidth / 2 : 0;
            float excessHeight = (float) height * scale - (float) targetHeight;
            // The crop reads targetWidth x targetHeight pixels starting at the centered offset.
            Bitmap cropped = Bitmap.createBitmap(scaled, cropX, excessHeight > 0.0F ? (int) excessHeight / 2 : 0, targetWidth, targetHeight);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587340L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cropped;
         }
      }
   }

   /**
    * Tiles the bitmap only when it fits within the rectangle on both axes; otherwise the whole
    * rectangle is stretched instead. Example: a 30x30 bitmap in a 100x50 target shows three full
    * columns plus a 10 px partial column, and one full row plus a 20 px partial row.
    */
   public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
      long startTime = System.currentTimeMillis();
      int width = bitmap.getWidth();
      int targetWidth = right - left;
      if (width <= targetWidth) {
         int height = bitmap.getHeight();
         int targetHeight = bottom - top;
         if (height <= targetHeight) {
            Rect rect = new Rect(0, 0, targetWidth, targetHeight);
            // The REPEAT shader tiles from the canvas origin, so the canvas is translated to
            // (left, top) first, making the first tile start at the rectangle's corner.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint's previous shader is put back after drawing, so the caller's Paint is left
            // as it was.
            Shader previousShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            paint.setShader(previousShader);
            canvas.restore();
         } else {
            drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
         }
      } else {
         drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The x and y axes are scaled independently, so the aspect ratio is not kept. Example: a 50x25
    * bitmap into 200x50 gets scaleX 4 and scaleY 2.
    */
   public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
      long startTime = System.currentTimeMillis();
      float scaleX = (float) (right - left) / bitmap.getWidth();
      float scaleY = (float) (bottom - top) / bitmap.getHeight();
      canvas.save();
      canvas.translate(left, top);
      canvas.scale(scaleX, scaleY);
      canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
      canvas.restore();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Draws the bitmap whole and centered inside the rectangle. A bitmap that already fits is drawn
    * at its natural size and never enlarged, and a larger one is shrunk uniformly by its limiting
    * side. Nothing is clipped.
    */
   public static void drawBitmapFitInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
      long startTime = System.currentTimeMillis();
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int targetWidth = right - left;
      int targetHeight = bottom - top;
      canvas.save();
      float scale;
      // Example: a 40x20 bitmap in 100x100 is drawn unscaled at (left+30, top+40).
      if (width <= targetWidth && height <= targetHeight) {
         canvas.translate(left + (targetWidth - width) / 2, top + (targetHeight - height) / 2);
      } else if (targetWidth * height > targetHeight * width) {
         // The target is relatively wider, so the height limits the scale. Example: a 100x400
         // bitmap into 200x200 gets scale 0.5 and is drawn 50x200 at x offset 75.
         scale = targetHeight / (float) height;
         canvas.translate(left + (targetWidth - (int) (width * scale)) / 2, top + (targetHeight - (int) (height * scale)) / 2);
         canvas.scale(scale, scale);
      } else {
         scale = targetWidth / (float) width;
         canvas.translate(left + (targetWidth - (int) (width * scale)) / 2, top + (targetHeight - (int) (height * scale)) / 2);
         canvas.scale(scale, scale);
      }

      canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
      canvas.restore();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Encodes the bitmap as PNG and returns the bytes. Any exception during compression, including
    * one from a null bitmap, is printed and yields null.
    */
   public static byte[] bitmapToBytes(Bitmap bitmap) {
      long startTime = System.currentTimeMillis();
      byte[] bytes = null;
      ByteArrayOutputStream stream = null;

      try {
         stream = new ByteArrayOutputStream();
         // PNG is lossless, so Android ignores the quality value of 100 for this format.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         bytes = stream.toByteArray();
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      return bytes;
   }

   /**
    * True only when the Uri's authority equals a StringDecoder constant. A Uri with no authority
    * gives false, because String.equals(null) is false.
    */
   public static boolean isExternalStorageDocument(Uri uri) {
      long startTime = System.currentTimeMillis();
      boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Same authority test with another constant; getFilePath uses it to pick the downloads branch.
    */
   public static boolean isDownloadsDocument(Uri uri) {
      long startTime = System.currentTimeMillis();
      boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Same authority test; a match sends getFilePath to the media branch, which queries the
    * MediaStore collections.
    */
   public static boolean isMediaDocument(Uri uri) {
      long startTime = System.currentTimeMillis();
      boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Same authority test; a match makes getFilePath return the Uri's last path segment.
    */
   public static boolean isGooglePhotosUri(Uri uri) {
      long startTime = System.currentTimeMillis();
      boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Reads an integer EXIF attribute from the file and maps 3 to 180, 6 to 90 and 8 to 270
    * degrees. Every other value, including the default 1 used when the attribute is absent, gives
    * 0. An IOException is printed and also gives 0.
    */
   public static int readPictureDegree(String path) {
      long startTime = System.currentTimeMillis();
      int degree = 0;

      try {
         int orientation = new ExifInterface(path).getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
         switch (orientation) {
         case 3:
            degree = 180;
            break;
         case 6:
            degree = 90;
            break;
         case 8:
            degree = 270;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      // The resulting degree is logged through AppLogger.error on every call.
      AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return degree;
   }

   /**
    * Returns the decoded bitmap unchanged when the degree is 0, and otherwise a rotated copy. If
    * decoding gives null and the degree is non-zero, rotateBitmap throws on the null bitmap; the
    * catch turns that into a null result. OutOfMemoryError is not an Exception and still
    * propagates.
    */
   public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
      long startTime = System.currentTimeMillis();

      try {
         // The EXIF degree is read from the file itself, before decoding, because the decoded
         // Bitmap carries no EXIF data.
         int degree = readPictureDegree(path);
         Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
         if (degree == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587340L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
         } else {
            Bitmap rotated = rotateBitmap(degree, bitmap);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587340L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return rotated;
         }
      } catch (Exception e) {
         e.printStackTrace();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
   }

   /**
    * Decodes the file twice: first only the bounds, to find the image size, then the pixels at a
    * power-of-two sample size chosen from that size. An IOException, such as a missing file,
    * returns null.
    */
   public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
      long startTime = System.currentTimeMillis();

      Bitmap bitmap;
      try {
         File file = new File(path);
         BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
         int sampleSize = 1;
         // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
         // allocates no pixels.
         boundsOptions.inJustDecodeBounds = true;
         FileInputStream boundsStream = new FileInputStream(file);
         BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
         boundsStream.close();

         // Largest power of two that keeps both sides at or above the requested size
         while (boundsOptions.outWidth / sampleSize / 2 >= reqWidth && boundsOptions.outHeight / sampleSize / 2 >= reqHeight) {
            // Example: a 4000x3000 image with a request of 1000x700 doubles to 2, then to 4 (since
            // 1000 >= 1000 and 750 >= 700), then stops because 500 < 1000. It decodes at 1000x750.
            sampleSize *= 2;
         }

         // A fresh Options object is used so inJustDecodeBounds is false and real pixels are
         // decoded.
         BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
         decodeOptions.inSampleSize = sampleSize;
         FileInputStream decodeStream = new FileInputStream(file);
         // A new stream is opened because the bounds pass has already consumed and closed the
         // first one. decodeStream returns null for data it cannot decode.
         bitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
         decodeStream.close();
      } catch (IOException e) {
         e.printStackTrace();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587340L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return bitmap;
   }

   /**
    * Queries the Uri with the given selection and returns one string column from the first row. It
    * returns null when the query gives no cursor or no rows.
    */
   public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
      long startTime = System.currentTimeMillis();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      String[] projection = {};
      Cursor cursor = null;

      try {
         cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
         if (cursor != null && cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException when that column is missing.
            // The finally block still closes the cursor before the exception leaves.
            return cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
         }
      } finally {
         // The finally block runs on the early return too, so the cursor is closed on every path.
         if (cursor != null) {
            cursor.close();
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1702444587340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      return null;
   }
}
