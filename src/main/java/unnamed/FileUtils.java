/*
 * Small file-system checks: whether a path exists, and whether a directory exists or can be
 * created.
 */
package unnamed;

import java.io.File;

/**
 * File checks (MediaCache).
 */
public class FileUtils {

    public static boolean exists(String path) {
        // A null path returns false instead of throwing.
        return path != null && new File(path).exists();
    }

    /** Whether the directory exists, or could be made. */
    public static boolean isDirectoryReady(File dir) {
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists.
        return dir.isDirectory() || dir.mkdirs();
    }
}
