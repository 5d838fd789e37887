package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends CacheFileFactory {

    private File cacheDirectory() {
        ContextProvider provider = ContextProvider.getInstance();
        Context context = provider.getContext();
        File baseDir = context.getExternalCacheDir();
        if (baseDir == null) {
            baseDir = context.getCacheDir();
        }

        return new File(baseDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getFile(DownloadTask2 task) {
        File directory = cacheDirectory();
        File current = cacheDirectory();
        FileUtils4.deleteRecursively(current.getAbsolutePath());
        directory.mkdirs();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        name += task.getFileName();
        return new File(directory, name);
    }

    @Override
    public File getCacheFile(DownloadTask2 task) {
        File directory = cacheDirectory();
        File current = cacheDirectory();
        FileUtils4.deleteRecursively(current.getAbsolutePath());
        directory.mkdirs();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        name += task.getFileName();
        return new File(directory, name);
    }
}
