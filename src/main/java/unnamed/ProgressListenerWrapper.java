/*
 * Wraps a DownloadCallback so that every report is passed on through MainThreadExecutor.post.
 */
package unnamed;

import java.io.File;

/**
 * Hands a download's reports to a callback on the main thread.
 */
public class ProgressListenerWrapper implements DownloadCallback {
    /**
     * The wrapped callback is never checked for null, so a null callback fails only when a posted
     * report runs.
     */
    private final DownloadCallback callback;

    public ProgressListenerWrapper(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        MainThreadExecutor.post(callback::onStart);
    }

    @Override
    public void onProgress(long downloaded, long total) {
        // Both longs are captured at the time of the call, so the posted task passes on exactly
        // the values reported.
        MainThreadExecutor.post(() -> callback.onProgress(downloaded, total));
    }

    @Override
    public void onSuccess(File file) {
        MainThreadExecutor.post(() -> callback.onSuccess(file));
    }

    @Override
    public void onError(Throwable e) {
        MainThreadExecutor.post(() -> callback.onError(e));
    }
}
