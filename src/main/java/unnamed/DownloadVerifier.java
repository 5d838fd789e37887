/*
 * Called after the body is fully written. Returning false makes DownloadScheduler delete the file
 * and report onError.
 */
package unnamed;

import java.io.File;

/**
 * Checks a downloaded file before it is handed on.
 */
public interface DownloadVerifier {
    boolean verify(DownloadTask task, File file);
}
