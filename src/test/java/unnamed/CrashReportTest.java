/*
 * Checks that the process-wide crash reporter, already the default uncaught-exception handler once
 * the app has started, turns an exception into a notification. Tapping that notification would
 * open CrashReportDialog with the exception text as an extra.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.syvetor.basis.crashreport.CrashReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** The start's crash reporter turns a crash into a notification that opens the crash screen with the crash text. */
    @Test
    public void crashPostsNotificationThatOpensTheCrashScreenWithItsText() {
        Application app = RuntimeEnvironment.getApplication();
        CrashReporter reporter = CrashReporter.getInstance();
        // getInstance must return the very object the app start registered as the default handler,
        // and assertSame checks that identity.
        assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());
        reporter.stop();
        // Between stop and start the default handler is set to a lambda that ignores everything,
        // so the handler in place when start runs does nothing.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        reporter.start();
        // Calling uncaughtException directly drives the reporter without throwing anything, so the
        // test keeps running on the current thread.
        reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric shadows return the notification posted with id 1008 and the Intent saved
        // inside its PendingIntent, without the notification being tapped.
        Intent intent = shadowOf(shadowOf(manager).getNotification(1008).contentIntent).getSavedIntent();
        assertEquals(CrashReportDialog.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(CrashReporter.EXTRA_CRASH_MESSAGE).contains("boom"));
    }
}
