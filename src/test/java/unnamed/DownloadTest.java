/*
 * Runs a full APK download against a LocalServer. The task is queued on DownloadScheduler with a
 * cache file provider, the default verifier, the notification install creator and a
 * progress-wrapped callback, and the test polls until onSuccess hands back the file. The file must
 * match the served bytes, and progress must end at the full length after more than one report. An
 * ACTION_VIEW intent with the APK MIME type and a content URI must also have been started.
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void apkDownloadReportsProgressAndOpensTheInstaller() throws Exception {
        // Each of the 50,000 bytes is its own index cast to byte, so the pattern repeats every 256
        // bytes and any dropped or shifted chunk changes the content.
        byte[] apk = new byte[50_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        File payloads = Files.createTempDirectory("payloads").toFile();
        Files.write(new File(payloads, "game.apk").toPath(), apk);
        // Port 0 lets the server pick a free port; address() then gives the base URL that the file
        // name is appended to.
        LocalServer server = new LocalServer(payloads, null).start(0);
        List<Long> progress = new ArrayList<>();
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
                        // Any download error becomes an AssertionError raised inside the callback.
                        public void onError(Throwable e) { throw new AssertionError(e); }
                    })));
            // Waits up to 200 rounds of 25 ms, about five seconds, idling the main looper so
            // callbacks posted there run; if nothing arrives, done[0] stays null and the read
            // below fails.
            for (int i = 0; i < 200 && done[0] == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The server is stopped in finally, so a failing or timed-out download still frees its
            // port.
            server.stop();
        }
        assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
        // The last progress report must equal the total size of 50,000 bytes.
        assertEquals(apk.length, (long) progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(NotificationInstallCreator.APK_MIME_TYPE, installer.getType());
        assertEquals("content", installer.getData().getScheme());
    }
}
