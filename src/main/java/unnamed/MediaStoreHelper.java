/*
 * Returns the content Uri of a file in the MediaStore Downloads collection, found by display name
 * and relative folder, and inserts a new row when none matches. The lookup runs first, so repeated
 * calls with the same name and folder reuse one entry instead of adding duplicates. A failed query
 * is logged and treated as not found. A failed insert is logged and returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * The app's files under Downloads on Android Q and newer (LogWriter, FileLogger): the MediaStore entry with the
 * given name in the given folder, made when it is not there yet.
 */
public class MediaStoreHelper {

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri getOrCreateDownloadUri(String displayName, String title, String relativePath, String mimeType) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // MediaStore keeps RELATIVE_PATH with a trailing slash, so "Download/logs" becomes
        // "Download/logs/". The same value is used for both the match and the insert.
        String folder = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        // The query may return null. try-with-resources closes the cursor on every path, including
        // the early return.
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?",
                new String[]{displayName, folder}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // When several rows share the name and folder, only the first one is used: its _ID
                // is appended to the collection Uri.
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        } catch (Exception e) {
            // The method does not return here; it falls through and tries to insert a new entry.
            AppLogger2.errorWithThrowable(MediaStoreHelper.class.getSimpleName(), displayName, e);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        try {
            // insert itself may return null, and that null is passed back unchanged.
            return resolver.insert(collection, values);
        } catch (Exception e) {
            AppLogger2.errorWithThrowable(MediaStoreHelper.class.getSimpleName(), displayName, e);
            return null;
        }
    }
}
