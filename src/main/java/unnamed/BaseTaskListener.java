/*
 * Abstract set of download lifecycle callbacks: a subclass implements all five hooks, and byte
 * positions arrive as ints.
 */
package unnamed;

/**
 * Told of a download task's start, pause, cancel, error and retry, with int byte counts.
 */
public abstract class BaseTaskListener {

    /**
     * Fixed at construction; the no-argument constructor passes 0. Nothing in this class reads it.
     */
    public final int index;

    public BaseTaskListener() {
        this(0);
    }

    public BaseTaskListener(int index) {
        this.index = index;
    }

    public abstract void onTaskStart(DownloadTask task, String cacheKey, boolean resume, int startByte, int totalBytes);

    public abstract void onTaskPaused(DownloadTask task, int downloadedBytes, int totalBytes);

    public abstract void onTaskCancelled(DownloadTask task, int downloadedBytes, int totalBytes);

    public abstract void onTaskErrorCode(DownloadTask task, Throwable e, int errorCode, int errorType);

    public abstract void onTaskRetry(DownloadTask task, int downloadedBytes, int totalBytes);
}
