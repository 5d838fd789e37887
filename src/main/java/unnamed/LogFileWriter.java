/*
 * Appends text lines to a named file in the app's external files directory on an I/O background
 * thread. The constructor fixes the file name and falls back to a decoded default when the given
 * name is null or empty. appendLog looks up the application through ModuleRegistry, deletes the
 * file once it has grown past 256 MiB, then appends the line with a trailing newline. The success,
 * cancel and failure callbacks of the background task only time themselves.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {
    private static final String encodedText = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * 268435456 is 256 × 1024 × 1024 bytes. The size is checked only before each append, so the
     * file can pass this limit by one line before it is deleted.
     */
    private static final long maxFileBytes = 268435456L;
    private final String fileName;

    public LogFileWriter(@Nullable String fileName) {
        // TextUtils.isEmpty is true for both null and "", so either one selects the default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the anonymous task uses to read the file name of the enclosing writer.
     */
    public static String getFileName(LogFileWriter writer) {
        long __tc = System.currentTimeMillis();
        String name = writer.fileName;
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444587675L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void appendLog(String line) {
        long __tc = System.currentTimeMillis();
        // The write runs asynchronously, so appendLog returns before the line has been written.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long __tc = System.currentTimeMillis();
                Context application = ModuleRegistry.getModule(AppConfigModule.class).getApplication();
                // With no application context there is no external files directory to resolve, so
                // the line is dropped without any report.
                if (application == null) {
                    long __tc_duration = System.currentTimeMillis() - __tc;
                    if (__tc_duration > 1702444587674L) {
                        System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File file = new File(application.getExternalFilesDir(StringDecoder.decode(new byte[]{},
                        new byte[]{})), LogFileWriter.getFileName(LogFileWriter.this));
                long fileSize = FileUtils2.getSize(file);
                // Deleting the oversized file makes the append below start a new file that holds
                // only this line. For example, a 300,000,000-byte file is larger than 268,435,456,
                // so it is removed and the new file starts with the line and a newline.
                if (file.exists() && fileSize > maxFileBytes) {
                    FileUtils2.deleteFileSafely(file.getPath());
                }
                // The true argument appends to the file rather than overwriting it.
                FileIOUtils.writeFileFromString(file, line + "\n", true);
                long __tc_duration = System.currentTimeMillis() - __tc;
                if (__tc_duration > 1702444587674L) {
                    System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onCancel() {
                long __tc = System.currentTimeMillis();
                long __tc_duration = System.currentTimeMillis() - __tc;
                if (__tc_duration > 1702444587674L) {
                    System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A Throwable from doInBackground arrives here, and only the elapsed-time check runs,
            // so the line is not retried.
            @Override
            public void onFail(Throwable throwable) {
                long __tc = System.currentTimeMillis();
                long __tc_duration = System.currentTimeMillis() - __tc;
                if (__tc_duration > 1702444587674L) {
                    System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long __tc = System.currentTimeMillis();
                long __tc_duration = System.currentTimeMillis() - __tc;
                if (__tc_duration > 1702444587674L) {
                    System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444587675L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
