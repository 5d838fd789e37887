/*
 * Supplies download target files inside a fixed subdirectory of the app's cache, preferring
 * external cache storage. getFile and getCacheFile behave identically: each wipes the
 * subdirectory, recreates it and returns a file named from a decoded prefix plus the task's file
 * name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends CacheFileFactory {

    private File cacheDirectory() {
        Context context = AppContext.getApplication();
        File baseDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (baseDir == null) {
            baseDir = context.getCacheDir();
        }

        return new File(baseDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getFile(DownloadTask task) {
        File directory = cacheDirectory();
        File current = cacheDirectory();
        // Deleting first means that any file handed out by an earlier call is gone once this
        // method returns.
        FileUtils4.deleteRecursively(current.getAbsolutePath());
        directory.mkdirs();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        name += task.getFileName();
        return new File(directory, name);
    }

    @Override
    public File getCacheFile(DownloadTask task) {
        File directory = cacheDirectory();
        File current = cacheDirectory();
        FileUtils4.deleteRecursively(current.getAbsolutePath());
        directory.mkdirs();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        name += task.getFileName();
        return new File(directory, name);
    }
}
