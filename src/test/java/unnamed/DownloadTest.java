/*
 * Robolectric download tests. An APK is served from a temp folder by a LocalServer and fetched
 * through DownloadScheduler with a file provider, a verifier and an install step; the test then
 * checks the bytes, the progress reports and the installer Intent. A cache file named from a URL
 * must stay directly in its folder. CachedDownloader must report an error and cache nothing, both
 * for a file the server lacks and for a body cut short. Callbacks arrive asynchronously, so the
 * tests either poll with short sleeps while idling the main looper or block on a queue with a
 * timeout.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void apkDownloadReportsProgressAndOpensTheInstaller() throws Exception {
        // The byte cast wraps, so the 50,000 bytes cycle through all 256 values, and a truncated
        // or reordered download differs from the source.
        byte[] apk = new byte[50_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        File payloads = Files.createTempDirectory("payloads").toFile();
        Files.write(new File(payloads, "game.apk").toPath(), apk);
        // Port 0 lets the system pick a free port, and address() gives the base URL that file
        // names are appended to.
        LocalServer server = new LocalServer(payloads, null).start(0);
        List<Long> progress = new ArrayList<>();
        // The one-element array lets the anonymous callback hand the finished file back to the
        // test.
        File[] done = new File[1];
        try {
            DownloadTask task = new DownloadTask();
            task.setApk(true);
            task.setUrl(server.address() + "game.apk");
            task.setFileName("game.apk");
            DownloadScheduler.getInstance().enqueue(task, DownloadRequestBuilder.create()
                    .setFileProvider(new CacheFileProvider())
                    .setVerifier(new DefaultDownloadVerifier())
                    .setInstallCreator(new NotificationInstallCreator())
                    .setListener(new ProgressListenerWrapper(new DownloadCallback() {
                        public void onStart() { }
                        public void onProgress(long downloaded, long total) { progress.add(downloaded); }
                        public void onSuccess(File file) { done[0] = file; }
                        // Throwing from the callback turns any download error into a test failure.
                        public void onError(Throwable e) { throw new AssertionError(e); }
                    })));
            // The test waits up to 200 × 25 ms, about 5 s, and idles the main looper each round so
            // posted callbacks run. The loop stops as soon as onSuccess sets the file.
            for (int i = 0; i < 200 && done[0] == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
        }
        assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
        // The last progress value must be the full 50,000 bytes, and more than one report must
        // have arrived, so progress is reported in steps.
        assertEquals(apk.length, (long) progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1);
        // The install step must have started an activity with a VIEW intent, the APK MIME type and
        // a content: URI.
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(NotificationInstallCreator.APK_MIME_TYPE, installer.getType());
        assertEquals("content", installer.getData().getScheme());
    }

    @Test
    public void urlNamedCacheFileStaysInItsFolder() {
        DownloadTask task = new DownloadTask();
        task.setUrl("http://127.0.0.1/a/game.apk");
        // The URL has an /a/ segment in its path, yet the cache file's parent must be exactly the
        // "web" cache folder.
        assertEquals(FileCache2.getCacheDir2("web"), new FileCache2("web").getFile(task).getParentFile());
    }

    @Test
    public void failedDownloadIsReportedAndNotCached() throws Exception {
        AdStrategyCache cache = AdStrategyCache.getInstance();
        LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
        // Both outcomes go into one queue, so each load's result can be awaited with a 10 s
        // timeout.
        BidCallback<String> callback = new BidCallback<String>() {
            public void onSuccess(String path) { results.add("ok"); }
            public void onError(String message) { results.add("error"); }
        };
        LocalServer server = new LocalServer(Files.createTempDirectory("none").toFile(), null).start(0);
        try {
            // The served folder is empty, so the request for missing.pb cannot be met and must end
            // in onError.
            new CachedDownloader(cache).load("s404", server.address() + "missing.pb", callback);
            assertEquals("error", results.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop();
        }
        // This raw server reads the request, declares a Content-Length of 100 but sends only the 4
        // bytes "part", then closes, so the body ends early.
        ServerSocket cut = new ServerSocket(0);
        new Thread(() -> {
            try (Socket s = cut.accept()) {
                s.getInputStream().read(new byte[8192]);
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\npart".getBytes());
            } catch (Exception ignored) { }
        }).start();
        new CachedDownloader(cache).load("scut", "http://127.0.0.1:" + cut.getLocalPort() + "/s", callback);
        assertEquals("error", results.poll(10, TimeUnit.SECONDS));
        cut.close();
        // Neither failed key may leave a cached file behind.
        assertEquals(null, cache.getCachedFile("s404"));
        assertEquals(null, cache.getCachedFile("scut"));
    }
}
