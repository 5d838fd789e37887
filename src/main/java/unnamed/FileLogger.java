/*
 * Registers a crash-report callback and, when debug mode is on, writes each crash's name, message
 * and stack to a text file. On Android Q and later the text goes to a new Downloads entry through
 * MediaStore; earlier versions write under external storage with FileOutputStream. Both writers
 * swallow every exception, so a failed write leaves crash handling unaffected. One shared instance
 * comes from a holder class.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class FileLogger {
    private static final int MAX_BUFFER_BYTES = 524288;

    /**
     * The JVM initialises this nested class, and so creates the instance, on the first getInstance
     * call; class initialisation runs once even under concurrent first calls.
     */
    public static class SingletonHolder {
        private static final FileLogger INSTANCE = new FileLogger();


        private SingletonHolder() {
        }

        public static FileLogger getInstance() {
            return INSTANCE;
        }
    }

    public static FileLogger getInstance() {
        return SingletonHolder.getInstance();
    }
    /**
     * Writes a decoded header, the current date, a line break and the message, then flushes
     * without closing; the caller closes the stream. A null message writes nothing.
     */
    private void writeEntry(OutputStream stream,
                            String message) throws IOException {

        if (message == null)
            return;

        // Falls back to "\n" when the named system property is absent.
        String lineBreak = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineBreak == null)
            lineBreak = "\n";

        OutputStreamWriter writer = new OutputStreamWriter(stream,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineBreak);

        writer.write(message);
        writer.flush();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String text) {

        // Target folder is Downloads, then AdConfigKeys.cacheKeyAc, then a decoded subfolder.
        String subPath = Environment.DIRECTORY_DOWNLOADS + File.separator
                + AdConfigKeys.cacheKeyAc + File.separator
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        String displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        try {
            long currentTime = System.currentTimeMillis();
            // Adding the current millisecond time gives each crash its own file name; the same
            // name is passed as both name arguments.
            displayName = displayName + currentTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            Uri newUri = MediaStoreHelper.getOrCreateDownloadUri(displayName, displayName, subPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null URI from MediaStoreHelper means nothing is written and no error is raised.
            if (newUri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                OutputStream outputStream = resolver.openOutputStream(newUri);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                OutputStreamWriter writer = new OutputStreamWriter(bufferedOutputStream, StandardCharsets.UTF_8);


                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(text);
                    writer.flush();
                } catch (IOException e) {

                } finally {
                    try {
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e2) {
        }
    }

    private void appendLegacyFile(String text) {
        String dir;

        try {
            // The millisecond time in the path means each call normally creates a new file, even
            // though the stream opens in append mode.
            dir = Environment.getExternalStorageDirectory()
                    + File.separator + AdConfigKeys.cacheKeyAc + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            File file = new File(dir);
            FileUtils.createOrExistsFile(file);

            FileOutputStream stream = new FileOutputStream(file,
                    true);

            // Each match of the decoded pattern is replaced by a newline before writing.
            String newLine = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");

            writeEntry(stream, newLine);

            stream.flush();
            stream.close();

        } catch (Exception ignored) {
        }

    }

    /**
     * Static bridges let the anonymous crash callback reach the private writers through
     * FileLogger.this.
     */
    public static void writeScoped(FileLogger fileLogger, String text) {

        fileLogger.writeToDownloads(text);
    }

    public static void writeLegacy(FileLogger fileLogger, String message) {
        fileLogger.appendLegacyFile(message);



    }

    public void log(String channelId, String channelNumber, String appKey) {

        // Passes the app's Android ID, device model and the current debug flag into crash report
        // setup; the callback checks the debug flag again at crash time.
        CrashReportHelper.initCrashReport(AppHelper.getApplication(), channelId, DeviceInfo2.getAndroidId(AppHelper.getApplication()), Build.MODEL, channelNumber, appKey, DebugConfig.isDebugEnabled(), new CrashReportHelper.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int errorType, String errorName, String errorMessage, String errorStack) {


                if (DebugConfig.isDebugEnabled()) {
                    String builder = errorName + "\n" + errorMessage + "\n" + errorStack + "\n";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        FileLogger.writeScoped(FileLogger.this, builder);
                    } else {


                        FileLogger.writeLegacy(FileLogger.this, builder);
                    }
                }
                // The callback returns null instead of a map of extra fields.
                return null;
            }
        });
    }






}
