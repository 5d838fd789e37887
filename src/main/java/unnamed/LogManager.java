/*
 * Writes debug log messages to dated folders on external storage and keeps only the most recent
 * few. logWithPriority and logJsonPayload first drop messages whose tag section is in a fixed
 * ignore set. They then format the message and pass it to logMessage or logText, and both of those
 * go through logToFile, which does the file work on a background thread. The shared instance comes
 * from a lazily loaded holder class.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogManager {
    public static final int PRIORITY_THRESHOLD = 500;

    private static final Set<String> IGNORED_TAGS = new HashSet<>();
    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logWithPriority(String tag, String msg, JSONObject jsonObject) {
        if (IGNORED_TAGS.contains(extractTag(tag))) {
            return;
        }
        // optInt yields 0 when the field is missing or not numeric, so such messages fall below
        // the threshold. A priority of 499 is dropped and 500 is written, and writing also needs
        // DebugConfig to be enabled.
        int priority = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (priority >= PRIORITY_THRESHOLD && DebugConfig.isEnabled()) {
            logMessage(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, priority));
        }
    }

    /**
     * The JVM sets INSTANCE only when this holder class is first used, which gives lazy,
     * thread-safe creation without a lock.
     */
    public static class SingletonHolder {
        private static final LogManager INSTANCE = new LogManager();

        private SingletonHolder() {
        }

        public static LogManager get() {
            return INSTANCE;
        }
    }

    public static LogManager getInstance() {
        return SingletonHolder.get();
    }

    private LogManager() {
    }

    public void logMessage(String key, String msg) {
        logToFile(StringDecoder.decode(new byte[]{}, new byte[]{}), key, msg);
    }

    /**
     * Returns the text that starts six characters after the first start marker and ends before the
     * first end marker. It returns null when either marker is absent. If the end marker lies
     * before start + 6, substring throws StringIndexOutOfBoundsException.
     */
    private String extractTag(String tag) {
        int start = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start == -1 || end == -1) {
            return null;
        }
        return tag.substring(start + 6, end);
    }

    public void logJsonPayload(String tag, String msg, JSONObject jsonObject) {
        if (IGNORED_TAGS.contains(extractTag(tag))) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            logText(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, jsonObject.toString()));
        }
    }

    public void logText(String key, String msg) {
        logToFile(StringDecoder.decode(new byte[]{}, new byte[]{}), key, msg);
    }

    /**
     * Each call creates a new cached thread pool and returns at once. The write therefore happens
     * later on another thread, and the order of writes from separate calls is not fixed. The
     * folder date comes from TimeProvider, while the time in the file name comes from the system
     * clock.
     */
    private void logToFile(final String key, final String tag, final String msg) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String formattedMsg = LogManager.this.buildTag(key, tag);
                String dirPath = LogManager.this.prepareLogDir(DateFormatter.format(new Date(TimeProvider.get().now()), DateStyle.YYYY_MM_DD));
                // A null path means the log folder could not be listed, and the message is dropped
                // without any error.
                if (dirPath != null) {
                    String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formattedMsg, DateFormatter.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    String fullPath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), dirPath, LogManager.this.sanitize(content));
                    FileUtils4.writeText(fullPath, msg, false);
                }
            }
        });
    }
    /**
     * The first argument is the key passed to logToFile and the second is its tag. The text
     * between the markers, starting five characters after the start marker, replaces the whole tag
     * only when both markers are found.
     */
    private String buildTag(String tag, String msg) {
        int bracketStart = msg.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bracketEnd = msg.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tagInfo = (bracketStart != -1 && bracketEnd != -1) ? msg.substring(bracketStart + 5, bracketEnd) : msg;
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagInfo;
    }

    private String prepareLogDir(String todayDate) {
        String logBasePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File logDir = new File(logBasePath);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        File[] children = logDir.listFiles();
        if (children == null) {
            return null;
        }
        // Compares by the sign of the difference rather than casting the long difference to int,
        // which could overflow and misorder files.
        Arrays.sort(children, new Comparator<File>() {
            public int compare(File o1, File o2) {
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                }
                return -1;
            }
        });
        // The sort puts the oldest entries first, so with five entries the loop deletes entries 0
        // and 1 and keeps the three newest. Pruning runs before today's folder is created, so four
        // can exist afterwards.
        int maxDirs = 3;
        if (children.length > maxDirs) {
            for (int i = 0; i < children.length - maxDirs; i++) {
                FileUtils4.deleteRecursively(children[i].getAbsolutePath());
            }
        }
        String todayPath = logBasePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayDate;
        File todayLog = new File(todayPath);
        if (!todayLog.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            return todayLog.mkdirs() ? todayLog.getAbsolutePath() : todayLog.getAbsolutePath();
        }
        return todayLog.getAbsolutePath();
    }
    private String sanitize(String str) {
        return str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
