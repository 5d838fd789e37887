/*
 * Turns files into URIs and attaches them to intents, choosing by API level. From Android N on, it
 * uses a FileProvider content URI, with the package name plus a decoded suffix as authority, and
 * adds a read grant and, if asked, a write grant. Below N it uses a plain file URI and adds no
 * grant flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    private FileUriUtils() {
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static Uri getFileUriCompat(Context context, File file) {
        // On N and later, file URIs cannot be passed to other apps, so the content URI is used
        // there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileUri(context, file) : Uri.fromFile(file);
    }

    /**
     * Errors are only printed, and the File is returned even if it could not be created, so
     * callers should check exists().
     */
    public static File createFileIfAbsent(String dir, String fileName) {
        File file = new File(dir + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    // The result of mkdirs is ignored. If it fails, createNewFile throws and the
                    // catch below handles it.
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * The caller supplies the URI. Grant flags are added only on N and later.
     */
    public static void setIntentData(Intent intent, String mimeType, Uri uri, boolean grantWriteAccess) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWriteAccess) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, mimeType);
    }

    public static void addUriPermissionFlags(Intent intent, boolean grantWriteAccess) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWriteAccess) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * Builds the URI itself, so the caller does not have to choose between content and file URIs.
     */
    public static void setFileIntentData(Context context, Intent intent, String mimeType, File file, boolean grantWriteAccess) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileUri(context, file), mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWriteAccess) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            return;
        }
        intent.setDataAndType(Uri.fromFile(file), mimeType);
    }
}
