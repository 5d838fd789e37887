/*
 * Appends one formatted line per call to a log file in the Downloads area, and does nothing while
 * DebugConfig reports debugging off. Work is queued on a single background thread, so callers
 * never wait on file IO and lines are written in submission order. From Android Q onward the file
 * is reached through a MediaStore URI: the whole old content is read into memory, the file is
 * reopened for output, and old content plus the new line are written back. On older versions the
 * file is opened by path and appended to directly. The file name embeds the time the class loaded,
 * so one file serves the whole process.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志记录器，用于将应用日志写入文件
 * 仅在调试开关开启时生效
 */
public class LogWriter {
    // 日志文件大小上限：512MB
    public static final long maxFileSize = 512 * 1024 * 1024;

    // 日志文件存放目录
    private static final String logDirPath = Environment.DIRECTORY_DOWNLOADS
            + File.separator + AdConfigKeys.cacheKeyAc + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    // 日志文件名，包含创建时的时间戳
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Copy buffer of 512 * 1024 = 524,288 chars, used to move old content back into the file.
     */
    private final static int bufferSize = 512 * 1024;
    /**
     * Created on first use; a single thread keeps queued writes from interleaving.
     */
    private static ExecutorService executor;

    /**
     * 获取文件大小（字节）
     *
     * @param file 目标文件
     * @return 文件大小（字节），不是文件时返回 -1
     */
    private static long getFileSize(File file) {
        // The -1 for a missing path or directory keeps the size check in appendLog false, so
        // nothing is deleted.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    /**
     * 格式化当前时间戳
     */
    private static String formatTimestamp() {
        long timestampInMillis = System.currentTimeMillis();
        // A current millisecond value has 13 digits and passes unchanged; a 10-digit seconds value
        // such as 1,000,000,000 would become 1,000,000,000,000.
        if (String.valueOf(timestampInMillis).length() < 13) timestampInMillis = timestampInMillis * 1000;
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(new Date(timestampInMillis));
    }

    /**
     * 写入日志，后台启动子线程进行文件IO，不阻塞调用线程
     *
     * @param classPath 类路径标识
     * @param log       日志日志
     */
    public static void writeLog(String classPath, String log) {
        // Returning here also means the executor is never created while debugging is off.
        if (!DebugConfig.isEnabled())
            return;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}), classPath, log);
    }

    /**
     * 异步追加一行日志到文件末尾
     *
     * @param level     日志级别
     * @param classPath 类路径标识
     * @param log       日志日志
     */
    private static void appendLog(String level, String classPath, String log) {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        // Each task formats its own timestamp when it runs, not when writeLog was called.
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = MediaStoreHelper.getOrCreateDownloadUri(logFileName, logFileName, logDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without a URI the line is silently dropped.
                if (uri == null) return;
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                InputStreamReader reader = null;
                try {
                    // Old content is kept only when available() reports less than maxFileSize (512
                    // * 1024 * 1024 = 536,870,912 bytes); otherwise reader stays null and the file
                    // restarts with just the new line.
                    InputStream inputStream = resolver.openInputStream(uri);
                    // the old content is read before the output below truncates the file
                    if (inputStream != null && inputStream.available() < maxFileSize) reader = new InputStreamReader(new ByteArrayInputStream(ConvertUtils.inputStream2Bytes(inputStream)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                OutputStreamWriter writer = null;
                try {
                    writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                }
                // If the output stream could not be opened the task ends without writing.
                if (writer == null) return;
                // Arguments go in as timestamp, level, class path, message, matching the format's
                // placeholder order.
                String logString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, classPath, log);
                try {
                    // 先写回已有内容，再追加新的一行
                    char[] buffer = new char[bufferSize];
                    if (reader != null) {
                        int len;
                        while ((len = reader.read(buffer)) != -1) {
                            writer.write(buffer, 0, len);
                        }
                    }
                    writer.write(logString);
                } catch (IOException e) {
                } finally {
                    try {
                        // Closing flushes the BufferedOutputStream; without it buffered text could
                        // stay unwritten.
                        writer.close();
                    } catch (IOException e) {
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {

                        }
                    }
                }
            } else {
                // Same directory and file name as the MediaStore branch, resolved as an absolute
                // path under external storage.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfigKeys.cacheKeyAc + File.separator + logFileName);
                // Once the file is over the limit it is deleted, so the next write starts a fresh
                // file.
                if (file.exists() && getFileSize(file) > maxFileSize) {
                    FileUtils.delete(file);
                }
                String logString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, classPath, log);
                // The true flag appends, so unlike the MediaStore branch no old content has to be
                // rewritten.
                FileIOUtils.writeFileFromString(file, logString, true);
            }
        });
    }
}
