package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.R;
import com.syvetor.basis.crashreport.CrashReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void crashPostsNotificationWhoseScreenSendsTheCrashText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashReporter reporter = CrashReporter.getInstance();
        assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());
        reporter.stop();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        reporter.start();
        reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(1008));
        Intent intent = shadowOf(shadowOf(manager).getNotification(1008).contentIntent).getSavedIntent();
        assertTrue(intent.getStringExtra(CrashReporter.EXTRA_CRASH_MESSAGE).contains("boom"));

        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            received.add(body.toString(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            reporter.setReportUri(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/crash"));
            ActivityController<CrashReportDialog> controller = Robolectric.buildActivity(CrashReportDialog.class, intent);
            // the dialog names the notification service by a hidden (so empty) string
            ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext())).setSystemService("", manager);
            CrashReportDialog dialog = controller.setup().get();
            assertEquals(null, shadowOf(manager).getNotification(1008));
            dialog.findViewById(R.id.sure_report).performClick();
            assertTrue(dialog.isFinishing());
            assertTrue(received.poll(10, TimeUnit.SECONDS).contains("boom"));
        } finally {
            server.stop(0);
        }
    }
}
