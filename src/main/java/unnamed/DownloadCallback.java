/*
 * DownloadScheduler calls onStart first and onProgress after each chunk read. It then calls
 * onSuccess, or onError when any step fails.
 */
package unnamed;

import java.io.File;

/**
 * What a download reports: its start, its progress in bytes, the finished file or the error.
 */
public interface DownloadCallback {
    void onStart();

    /**
     * total is -1 when the server sends no length, so implementations must handle a total that is
     * not positive.
     */
    void onProgress(long downloaded, long total);

    void onSuccess(File file);

    void onError(Throwable e);
}
