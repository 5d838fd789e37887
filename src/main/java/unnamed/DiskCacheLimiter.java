package unnamed;

import java.io.File;

/**
 * A disk-usage tracker for the video proxy cache (ProxyCacheFiles) that keeps the cache within a limit;
 * FileCountLimiter limits the number of files.
 */
public abstract class DiskCacheLimiter implements DiskUsageTracker {

    /** Whether the cache, with this file in it, is still within the limit. */
    public abstract boolean isWithinLimit(File file, long totalSize, int totalCount);
}
