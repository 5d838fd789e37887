/*
 * Ignores the task and passes only a regular file holding at least one byte. A null file, a
 * directory and an empty download all fail.
 */
package unnamed;

import java.io.File;

/**
 * Accepts a downloaded file that exists and is not empty.
 */
public class DefaultDownloadVerifier implements DownloadVerifier {

    @Override
    public boolean verify(DownloadTask task, File file) {
        return file != null && file.isFile() && file.length() > 0;
    }
}
