package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.syvetor.basis.R;
import com.syvetor.basis.crashreport.CrashReportDialog;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalServer(Files.createTempDirectory("payloads").toFile(), null).start(0);
        System.setProperty("server.address", server.address());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("server.address");
        server.stop();
    }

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
        Intent intent = shadowOf(shadowOf(manager).getNotification(1008).contentIntent).getSavedIntent();
        assertTrue(intent.getStringExtra(CrashReporter.EXTRA_CRASH_MESSAGE).contains("boom"));

        ActivityController<CrashReportDialog> controller = Robolectric.buildActivity(CrashReportDialog.class, intent);
        // the dialog names the notification service by a hidden (so empty) string
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext())).setSystemService("", manager);
        CrashReportDialog dialog = controller.setup().get();
        assertNull(shadowOf(manager).getNotification(1008));
        dialog.findViewById(R.id.sure_report).performClick();
        assertTrue(dialog.isFinishing());
        for (int i = 0; i < 400 && server.received().isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertTrue(new String(server.received().get(0).body, StandardCharsets.UTF_8).contains("boom"));
    }
}
