/*
 * Supplies download target files inside a subdirectory of the app's external cache, or the
 * internal cache when external is unavailable. Each file is named from the task URL with path
 * separators turned into underscores. Every lookup also queues a background sweep that deletes the
 * other plain files in that directory, so files from earlier requests are removed.
 */
package unnamed;

import java.io.File;

public class FileCache2 extends CacheFileFactory {
    private final String subDir;

    public FileCache2(String subDir) {
        this.subDir = subDir;
    }

    public static String toDirName(String fileName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName.replace(File.separatorChar, '_');
    }

    private File prepareDir(String currentFileName) {
        // 直接指定子目录的缓存文件夹
        final File tempDir = getCacheDir2(subDir);
        // 在后台删除目录中除当前文件以外的其它文件
        TaskExecutor.getInstance().execute(() -> {
            // Runs on TaskExecutor after this method returns; listFiles gives null when the
            // directory does not exist yet, and subdirectories are left in place.
            File[] files = tempDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory() && !file.getName().equals(currentFileName)) {
                        file.delete();
                    }
                }
            }
        });
        return tempDir;
    }

    public static String toFileName(String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + url.replace(File.separatorChar, '_');
    }

    public static File getCacheDir2(String subDir) {
        // getExternalCacheDir can return null when shared storage is unavailable, hence the
        // fallback to internal cache.
        File cacheDir = AppContext.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppContext.getApplication().getCacheDir();
        }
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), subDir);
    }

    @Override
    public File getFile(DownloadTask task) {
        final File tempDir = prepareDir(toFileName(task.getUrl()));
        // The sweep and mkdirs may run in either order; if the sweep runs first on a missing
        // directory it finds nothing to delete.
        tempDir.mkdirs();
        return new File(tempDir, toFileName(task.getUrl()));
    }

    @Override
    public File getPreviewFile(DownloadTask task) {
        // Same flow as getFile, but the file and the name spared by the sweep come from toDirName.
        final File tempDir = prepareDir(toDirName(task.getUrl()));
        tempDir.mkdirs();
        return new File(tempDir, toDirName(task.getUrl()));
    }
}
