/*
 * Downloads each video url once, on a single background thread, into a file under the cache folder
 * named by the MD5 hash of the url. getPlayUrl then returns that file's path instead of the url.
 * The loading set, guarded by the instance lock, stops a url from being queued twice while its
 * download runs. Each download is written to a .part file and renamed only at the end, so a file
 * that exists under its final name is complete.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the quiz videos in the app's cache folder: preload fetches a video in the background, and a
 * video once fetched plays from its file.
 */
public class VideoCacheManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final VideoCacheManager instance = new VideoCacheManager();

    /**
     * One thread, so downloads run one after another in the order preload queued them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds urls that are queued or downloading; it is read and changed only under the instance
     * lock.
     */
    private final Set<String> loading = new HashSet<>();

    public static VideoCacheManager getInstance() {
        return instance;
    }

    /** Starts fetching the video (the cover image is left to the image loader). */
    public synchronized void preload(final String url, String coverUrl) {
        // Returns early for an empty url, a url already cached, or a url already in the set. add
        // returns false for a duplicate, so the same check also claims the url for this call.
        if (TextUtils.isEmpty(url) || cacheFile(url).exists() || !loading.add(url)) {
            return;
        }
        // The download runs outside the lock, so preload returns at once and other callers are not
        // blocked by network time.
        executor.execute(() -> {
            download(url);
            // Takes the same lock as preload because this runs on the executor thread. The url is
            // removed whether or not download succeeded, since download catches its own
            // exceptions, so a failed url can be queued again.
            synchronized (VideoCacheManager.this) {
                loading.remove(url);
            }
        });
    }

    /** The address to play a question video from. */
    public String getQuestionPlayUrl(String url) {
        return getPlayUrl(url);
    }

    /** The cached file when the video has been fetched, else the url itself. */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        // A missing file means the video was never fetched or its download failed, so the network
        // url is played instead.
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File cacheFile(String url) {
        File dir = new File(Utils.getApp().getCacheDir(), "answer-video");
        // The hash gives a fixed-length name with no path characters, and the same url always maps
        // to the same file.
        return new File(dir, EncryptUtils.encryptMD5ToString(url));
    }

    private void download(String url) {
        File file = cacheFile(url);
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // output stream throws and the catch deletes the part file.
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 5000 ms: one for connecting, one for each wait on a read.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // The final name appears only after try-with-resources has closed both streams, that
            // is, after the whole body is written.
            part.renameTo(file);
        } catch (Exception e) {
            // Deletes a partial download so the next preload starts from scratch.
            part.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
