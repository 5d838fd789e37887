/*
 * Adapts BaseTaskListener so that subclasses only have to handle completion, progress and failure.
 * The int-based callbacks it overrides get empty bodies, and long-sized overloads of start and
 * error are added as no-ops that subclasses may override. The second constructor passes its index
 * straight to the base class.
 */
package unnamed;

public abstract class AbstractTaskListener extends BaseTaskListener {

    public AbstractTaskListener() {
    }

    public AbstractTaskListener(int index) {
        super(index);
    }

    /**
     * Long-sized overload next to the int-based onTaskStart below; it does nothing unless a
     * subclass overrides it.
     */
    public void onTaskStart(DownloadTask task, String cacheKey, boolean resume, long startByte, long totalBytes) {

    }

    @Override
    public void onTaskStart(DownloadTask task, String cacheKey, boolean resume, int startByte, int totalBytes) {

    }

    /**
     * Subclasses must implement this and the other two abstract long-based callbacks, progress and
     * failure.
     */
    public abstract void onTaskComplete(DownloadTask task, long downloadedByte, long totalBytes);

    public abstract void onTaskProgress(DownloadTask task, long downloadedByte, long totalBytes);

    @Override
    public void onTaskPaused(DownloadTask task, int downloadedBytes, int totalBytes) {

    }

    @Override
    public void onTaskCancelled(DownloadTask task, int downloadedBytes, int totalBytes) {

    }

    public abstract void onTaskFailed(DownloadTask task, long downloadedBytes, long totalBytes);

    @Override
    public void onTaskErrorCode(DownloadTask task, Throwable e, int errorCode, int errorType) {

    }

    public void onTaskError(DownloadTask task, Throwable e, int errorCode, long errorType) {

    }

    @Override
    public void onTaskRetry(DownloadTask task, int downloadedBytes, int totalBytes) {

    }
}
