package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void apkDownloadReportsProgressAndOpensTheInstaller() throws Exception {
        byte[] apk = new byte[50_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        List<Long> progress = new ArrayList<>();
        File[] done = new File[1];
        try {
            DownloadTask task = new DownloadTask();
            task.setApk(true);
            task.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
            task.setFileName("game.apk");
            DownloadScheduler.getInstance().enqueue(task, DownloadRequestBuilder.create()
                    .setFileProvider(new CacheFileProvider())
                    .setVerifier(new DefaultDownloadVerifier())
                    .setInstallCreator(new NotificationInstallCreator())
                    .setListener(new ProgressListenerWrapper(new DownloadCallback() {
                        public void onStart() { }
                        public void onProgress(long downloaded, long total) { progress.add(downloaded); }
                        public void onSuccess(File file) { done[0] = file; }
                        public void onError(Throwable e) { throw new AssertionError(e); }
                    })));
            for (int i = 0; i < 200 && done[0] == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
        assertEquals(apk.length, (long) progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1);
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(NotificationInstallCreator.APK_MIME_TYPE, installer.getType());
        assertEquals("content", installer.getData().getScheme());
    }
}
