/*
 * Lazily builds one shared FileCache of up to 512 MiB and reports whether a URL is fully cached or
 * whether the cache directory is ready. getCache must run before the cache field is read, so
 * isCached and isCacheReady call it first and ignore its return value. UrlFileNameGenerator
 * removes the query and splits the last path segment into a base name and an extension. It then
 * joins them with a decoded separator.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class MediaCache {

    /**
     * Null until the first getCache call; reused after that.
     */
    private static FileCache cache;

    private MediaCache() {
    }

    public static FileCache getCache(Context context) {
        FileCache fileCache = cache;
        if (fileCache == null) {
            fileCache = createCache(context);
            cache = fileCache;
        }
        return fileCache;
    }

    public static boolean isCached(Context context, String url) {
        getCache(context);

        File cacheFile = cache.getCacheFile(url);
        File partFile = cache.getPartialFile(url);

        // A URL counts as cached only when the complete file exists and no partial file remains
        // for it.
        return FileUtils.exists(cacheFile.getAbsolutePath()) && !FileUtils.exists(partFile.getAbsolutePath());
    }

    public static boolean isCacheReady(Context context) {
        getCache(context);
        return FileUtils.isDirectoryReady(cache.getCacheDir());
    }

    private static FileCache createCache(Context context) {
        FileNameGenerator generator = new UrlFileNameGenerator();
        FileCache.Builder builder = new FileCache.Builder(context).fileNameGenerator(generator);
        // 512 * 1024 * 1024 = 536870912 bytes.
        long maxCacheSize = 512L * 1024L * 1024L;
        builder.cacheSize(maxCacheSize);
        return builder.build();
    }

    public static class UrlFileNameGenerator implements FileNameGenerator {

        private static final int FIXED_LENGTH = 4;

        private String getBaseName(String url) {
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            int questionIndex = url.lastIndexOf('?');
            String result = "";
            try {
                String clean = url;
                if (questionIndex != -1) {
                    clean = url.substring(0, questionIndex);
                }
                dotIndex = clean.lastIndexOf('.');
                slashIndex = clean.lastIndexOf('/');
                if (dotIndex != -1 && dotIndex > slashIndex) {
                    result = clean.substring(slashIndex + 1, dotIndex);
                } else {
                    result = clean.substring(slashIndex + 1);
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Uses the same query stripping and dot rule as getBaseName: "clip.mp4" gives "mp4", and a
         * last segment with no dot gives an empty string.
         */
        private String getExtension(String url) {
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            int questionIndex = url.lastIndexOf('?');
            String result = "";
            try {
                String clean = url;
                if (questionIndex != -1) {
                    clean = url.substring(0, questionIndex);
                }
                dotIndex = clean.lastIndexOf('.');
                slashIndex = clean.lastIndexOf('/');
                if (dotIndex != -1 && dotIndex > slashIndex) {
                    result = clean.substring(dotIndex + 1, clean.length());
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public String generate(String url) {
            String ext = getExtension(url);
            String name = getBaseName(url);
            // When there is no extension, the separator is left out and only the base name is
            // returned.
            if (!TextUtils.isEmpty(ext)) {
                return name + StringDecoder.decode(new byte[]{}, new byte[]{}) + ext;
            }
            return name;
        }
    }
}
