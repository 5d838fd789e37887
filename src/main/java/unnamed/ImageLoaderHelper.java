/*
 * Sets up the global Universal Image Loader singleton and keeps display options shared across the
 * app. initialize must run before ImageLoader displays anything. It installs an unlimited disk
 * cache rooted at the documents directory, with file names built from a hash of the URI plus a
 * suffix, and a downloader that turns read failures into a null stream. getOptions hands out one
 * cached options object that enables memory and disk caching. hasPermissions checks two runtime
 * permissions against the application context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * ImageLoader 初始化 options 集中管理
 */
public class ImageLoaderHelper {

    /**
     * Built once at class load and shared by every caller of getOptions; images shown with it are
     * kept in both the memory cache and the disk cache.
     */
    private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        // The null second argument to UnlimitedDiskCache means no reserve cache directory is
        // configured.
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .diskCache(new UnlimitedDiskCache(
                                new File(StorageConfig.StoragePaths.documentsDir),
                                null,
                                new HashCodeFileNameGenerator(){

                                    // Names a cached file from its URI. A null or empty URI gets
                                    // one fixed decoded name. Otherwise the base generator's hash,
                                    // which is the URI's hashCode as text, is followed either by a
                                    // separator and the URI's last path segment or by a fixed
                                    // suffix.
                                    @Override
                                    public String generate(String imageUri) {
                                        long startTime = System.currentTimeMillis();
                                        if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
                                            Uri uri = Uri.parse(imageUri);
                                            String fileName = uri.getLastPathSegment();
                                            if (fileName != null) {
                                                String newFileName = FileUtils2.getFileSuffix(fileName);
                                                // The segment is kept only when
                                                // FileUtils2.getFileSuffix returns a non-null value
                                                // different from it. A URI with no path segment, or
                                                // one for which the helper returns the segment
                                                // unchanged, falls through to the fixed suffix
                                                // below. For a URI ending in /a.png that passes the
                                                // test, the name is hash, separator, then a.png.
                                                if (newFileName != null && !newFileName.equals(fileName)) {
                                                    String result = super.generate(imageUri)
                                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                            + fileName;
                                                    long elapsed = System.currentTimeMillis() - startTime;
                                                    if (elapsed > 1702444587648L) {
                                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return result;
                                                }
                                            }
                                            // Names here differ only by hash, so URIs with equal
                                            // hashCodes share one cache file.
                                            String result = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1702444587648L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return result;
                                        }
                                        // Every null or empty URI maps to this one name.
                                        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1702444587648L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return result;
                                    }
                                }))
                        .imageDownloader(new BaseImageDownloader(context){

                            // Wraps the default stream lookup: an IOException is swallowed and
                            // null is returned, so callers get a missing stream instead of an
                            // exception. Other exception types still propagate.
                            @Override
                            public InputStream getStream(String imageUri, Object extra) throws IOException {
                                long startTime = System.currentTimeMillis();
                                InputStream inputStream = null;
                                try {
                                    inputStream = super.getStream(imageUri, extra);
                                } catch (IOException e) {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1702444587648L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return null;
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1702444587648L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return inputStream;
                            }
                        })
                        .build()
        );
        // Creates the documents directory that serves as the disk cache root.
        FileUtils2.createDirectory(StorageConfig.StoragePaths.documentsDir);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when both decoded permission names are granted to the app context; the second
     * check is skipped if the first fails.
     */
    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }


    /**
     * Returns the same shared instance on each call, not a fresh copy.
     */
    public static DisplayImageOptions getOptions() {
        long startTime = System.currentTimeMillis();
        DisplayImageOptions result = options;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
