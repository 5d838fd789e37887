/*
 * Static helpers for Android file and image work: appending lines (optionally time-stamped) to
 * text files, reading a file into a string, deleting files and whole directory trees, summing file
 * sizes recursively, picking a cache directory, and writing a Bitmap either to a path or into the
 * shared image collection. appendLogEntry builds on appendToFile, deleteDirectory recurses through
 * deleteFile and itself, and getFileSize delegates to getFileSizeFiltered. The class holds no
 * state between calls. Many I/O failures are caught and printed or logged rather than thrown, so
 * callers see errors only through boolean results or empty or null returns where a method has
 * them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils3 {

    /**
     * Prefixes the entry with the current time from DateFormatUtil.formatDefault and a space, then
     * hands it to appendToFile, so each call adds exactly one line.
     */
    public static void appendLogEntry(String filePath, String entry) {
        String entryLog = DateFormatUtil.formatDefault(new java.util.Date()) + " " + entry;
        appendToFile(filePath, entryLog);
    }


    /**
     * 获取磁盘缓存目录
     *
     * @param context 应用程序上下文
     * @return 返回缓存目录的路径，如果获取失败则返回null
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // 外部存储状态满足条件或外部存储不可移动时，使用外部存储的缓存目录
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir can return null when external storage is unavailable, and the
            // exists check also rejects a directory that was never created, leaving cachePath null
            // so the internal fallback runs.
            if (externalCacheDir != null && externalCacheDir.exists()) {
                cachePath = externalCacheDir.getPath();
            }
        }
        // 如果没有可用的外部存储，使用内部存储的缓存目录
        if (TextUtils.isEmpty(cachePath)) {
            File internalCacheDir = context.getCacheDir();
            if (internalCacheDir != null && internalCacheDir.exists()) {
                cachePath = internalCacheDir.getPath();
            }
        }
        // Null when neither the external nor the internal cache directory exists.
        return cachePath;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件的路径
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        // Null, empty and whitespace-only paths are rejected before any File is built.
        if (filePath == null || "".equals(filePath.trim())) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            // A missing file also gives false, so callers cannot tell "already gone" from "delete
            // failed"; File.delete also fails on a non-empty directory.
            return file.delete();
        }
        return false;
    }

    /**
     * 确保指定的目录存在且包含一个固定名称的文件
     *
     * @param path 目录路径
     */
    public static void ensureDirWithFile(String path) {
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            // The mkdirs result is ignored; if it fails, createNewFile below throws and the
            // exception is only printed.
            pathFile.mkdirs();
        }
        // The child file's name comes from StringDecoder; the file is created empty and is left
        // untouched when it already exists.
        File childFile = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!childFile.exists()) {
            try {
                childFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 向指定文件追加内容
     *
     * @param filePath 文件路径，可以是绝对路径或相对路径
     * @param content  追加的内容
     */
    public static void appendToFile(String filePath, final String content) {
        File saveFile = new File(filePath);
        // A creation failure is only logged; the append-mode FileOutputStream below still tries to
        // open, and would create, the file.
        if (!saveFile.exists()) {
            try {
                saveFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        BufferedWriter bufferedWriter = null;
        try {
            // Append mode keeps earlier content; the writer uses the platform default charset.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(saveFile, true)));
            bufferedWriter.write(content, 0, content.length());
            // newLine adds the platform line separator, so consecutive calls produce one entry per
            // line.
            bufferedWriter.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing flushes the BufferedWriter; content still sitting in its buffer would not
            // reach the file without this.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }
    }


    /**
     * 删除指定目录及其下的所有文件和子目录。
     *
     * @param dir 要删除的目录的路径，可以以文件分隔符结尾，也可以不结尾。
     * @return 如果目录及其下的所有文件和子目录都成功删除，则返回true；否则返回false。
     */
    public static boolean deleteDirectory(String dir) {
        // dir must be non-null, since endsWith is called on it before any check.
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            // The loop stops at the first failed entry, leaving it, any later entries and the
            // directory itself in place. Example: a/ holding x.txt and b/y.txt deletes x.txt, then
            // y.txt, then b, then a.
            for (int i = 0; i < files.length; i++) {
                // Any entry that is not a plain file is handled as a directory and recursed into.
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
        }
        if (!flag) {
            return false;
        }
        // Runs only after every child is gone, because File.delete fails on a non-empty directory.
        return dirFile.delete();
    }

    /**
     * 递归求取文件或目录的大小
     *
     * @param f 文件对象
     * @return 文件或目录的大小
     */
    public static long getFileSize(File f) {
        return getFileSizeFiltered(f, null);
    }

    /**
     * 递归计算文件夹的大小，可选择过滤条件
     *
     * @param file   文件夹路径
     * @param filter 过滤器，用于筛选需要统计大小的文件
     * @return 文件夹的总大小（字节数）
     */

    public static long getFileSizeFiltered(File file, FilenameFilter filter) {
        // A null or missing file contributes 0, which also ends the recursion for entries removed
        // while counting.
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = 0;
        // A plain file passed in directly is counted without consulting the filter.
        if (!file.isDirectory()) {
            size = file.length();
        } else {
            // The filter is applied to the entries of each directory level, so a subdirectory it
            // rejects is skipped together with everything inside it. Example: a folder holding
            // files of 100 and 50 bytes with a null filter gives 150.
            final File[] files = file.listFiles(filter);
            if (files != null) {
                for (File f : files) {
                    size += getFileSizeFiltered(f, filter);
                }
            }
        }
        return size;
    }

    /**
     * 保存Bitmap图像到指定路径。
     *
     * @param p        要保存的图像Bitmap对象。
     * @param path     图像保存的路径。
     * @param compress 图像的压缩格式，如PNG、JPEG等。
     */
    public static void saveBitmap(Bitmap p, String path, Bitmap.CompressFormat compress) {
        FileOutputStream fOut = null;
        try {
            File file = new File(path);
            // Creates missing parent directories and an empty file first; failures here are
            // printed and the write below is still attempted.
            if (!file.exists()) {
                try {
                    File pathDir = file.getParentFile();
                    if (pathDir != null && !pathDir.exists()) {
                        pathDir.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fOut = new FileOutputStream(path);
            // Quality 100 is the highest setting; the boolean result of compress is not used.
            p.compress(compress, 100, fOut);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fOut != null) {
                    // flush runs before close on the same stream; an exception from either is
                    // printed and not rethrown.
                    fOut.flush();
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取指定路径的文件内容，并返回字符串格式的文件内容
     *
     * @param path 文件路径
     * @return 文件内容的字符串格式
     */
    public static String readFile(String path) {
        File temFile = new File(path);
        // A directory yields an empty string; a missing or unreadable file also yields one, after
        // the exception is logged below.
        if (temFile.isDirectory()) {
            return "";
        }
        String str = "";
        InputStream is = null;
        try {
            is = new FileInputStream(temFile);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader bfr = new BufferedReader(isr);
            String line;
            while ((line = bfr.readLine()) != null) {
                // Every line, including the last, is followed by "\n", so "a\r\nb" comes back as
                // "a\nb\n".
                str += line + "\n";
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return str;
    }

    /**
     * 保存Bitmap图像到相册
     *
     * @param context      上下文
     * @param bitmap       Bitmap对象
     * @param showToast    是否显示保存成功提示
     * @param fileName     文件名
     * @param bitmapFormat Bitmap文件格式
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap, boolean showToast, String fileName, Bitmap.CompressFormat bitmapFormat) {
        // Everything below runs only when the permission named by the decoded string is granted;
        // otherwise a short toast is shown at the end.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // On Android 10 and later the image is written through a MediaStore row and the
            // resolver's output stream instead of a direct file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = AppContext.getApp().getContentResolver();
                ContentValues contentValues = new ContentValues();
                String format;
                // Only PNG selects the first value; every other format, including WEBP, uses the
                // second.
                if (bitmapFormat == Bitmap.CompressFormat.PNG) {
                    format = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    format = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // insert returns null when the row cannot be created, which leads to the toast in
                // the else branch.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri != null) {
                    // try-with-resources closes the stream; an IOException while opening, writing
                    // or closing is silently dropped.
                    try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                        if (outputStream != null) {
                            bitmap.compress(bitmapFormat, 100, outputStream);
                            // In this branch the toast is shown whenever a stream was opened,
                            // independent of showToast and of the compress result.
                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                        // 忽略异常
                    }
                } else {
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Builds an absolute path under the external storage root; the two Build.BRAND
                // checks can replace it with other layouts, and when both match the later one
                // wins.
                String path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File file = new File(path);
                try {
                    File parentFile = file.getParentFile();
                    // Missing parent directories and the empty file are created first; failures
                    // are printed and the write is still attempted.
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // The compress result is kept so the toast below appears only after a
                    // successful write.
                    boolean isSuccess = bitmap.compress(bitmapFormat, 100, fos);
                    try {
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isSuccess && showToast) {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // Registers the saved file in MediaStore by its absolute path; any failure
                        // here is printed and does not stop the broadcast.
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从文件路径中获取文件名
     *
     * @param filePath 文件路径
     * @return 文件名，如果文件路径无效，则返回null
     */
    public static String getFileNameFromPath(String filePath) {
        // The decoded delimiter is used as a regular expression, and filePath must be non-null.
        // String.split drops trailing empty pieces, so the last non-empty piece is returned; an
        // input made only of delimiters gives an empty array and null, while "" gives "".
        String[] strArray = filePath.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (strArray != null && strArray.length > 0) {
            return strArray[strArray.length - 1];
        }
        return null;
    }


}
