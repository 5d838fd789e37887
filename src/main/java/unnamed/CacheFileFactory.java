/*
 * Subclasses supply getFile, and the cache and preview lookups fall through to it unless
 * overridden.
 */
package unnamed;

import java.io.File;

/**
 * Says where a download task's file goes.
 */
public abstract class CacheFileFactory {

    public abstract File getFile(DownloadTask task);

    /** Where an earlier download of the task would be; the download's own file unless told otherwise. */
    public File getCacheFile(DownloadTask task) {
        return getFile(task);
    }

    /**
     * Defaults to getCacheFile, so overriding that method also moves the preview file.
     */
    public File getPreviewFile(DownloadTask task) {
        return getCacheFile(task);
    }
}
