/*
 * Maps a media URL to paths under the app cache's "media-cache" directory using the injected name
 * generator. The complete file uses the generated name, and the in-progress file uses the same
 * name plus ".download". A generator must be set before build, because both lookups call it
 * directly. The value given to cacheSize stays in the builder and is never read by FileCache.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The media file cache (MediaCache): where an address's complete file lies, and its partial file while it downloads;
 * the builder takes the size budget the callers give.
 */
public class FileCache {
    /**
     * Keeping the base name and adding a suffix means a partial download never looks like a
     * complete file: "abc" becomes "abc.download".
     */
    private static final String PARTIAL_SUFFIX = ".download";
    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator;

    private FileCache(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public File getCacheFile(String url) {
        // Only builds the path. Neither the file nor its directory is created here, and callers
        // check that it exists.
        return new File(cacheDir, fileNameGenerator.generate(url));
    }

    public File getPartialFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + PARTIAL_SUFFIX);
    }

    public static class Builder {
        private final File cacheDir;
        private FileNameGenerator fileNameGenerator;
        private long cacheSize;

        public Builder(Context context) {
            // The directory is fixed from the Context when the builder is created and cannot be
            // changed later.
            this.cacheDir = new File(context.getCacheDir(), "media-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder cacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public FileCache build() {
            return new FileCache(this);
        }
    }
}
