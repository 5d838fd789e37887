/*
 * Caps a disk cache by file count alone; isWithinLimit ignores the file and the total size it is
 * given.
 */
package unnamed;

import java.io.File;

public class FileCountLimiter extends DiskCacheLimiter {

    private final int maxCount;

    /**
     * @param maxCount Максимальное количество файлов. Должно быть > 0.
     */
    public FileCountLimiter(int maxCount) {
        if (maxCount <= 0)
            throw new IllegalArgumentException("Max count must be positive number!");
        this.maxCount = maxCount;
    }

    @Override
    public boolean isWithinLimit(File imageFile, long totalSize, int totalCount) {
        // The bound is inclusive: with maxCount 3, a count of 3 passes and a count of 4 fails.
        return totalCount <= maxCount;
    }
}
