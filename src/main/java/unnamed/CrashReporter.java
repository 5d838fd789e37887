/*
 * Holds one process-wide instance. The setters supply a context, the interaction mode and a bundle
 * of resource ids; start then installs the instance as the default uncaught-exception handler and
 * keeps the handler it replaced. On a crash it renders the stack trace, posts the notification
 * only in NOTIFICATION mode, and always passes the crash on to the previous handler. ReportTask is
 * an inner thread: it needs setContext, setCrashMessage and the outer instance's report address
 * set before it starts.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.syvetor.basis.crashreport.CrashReportDialog;
import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Catches uncaught exceptions, tells the user as the interaction mode says (notification 1008, which opens
 * CrashReportDialog with the crash text), and sends a crash text to the report address with ReportTask.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Used both as the notification id and as the PendingIntent request code, so a new crash
     * replaces the earlier notification and its intent.
     */
    public static final int NOTIFICATION_ID = 1008;
    /** The intent extra CrashReportDialog reads the crash text from (its key is hidden there, so empty here). */
    public static final String EXTRA_CRASH_MESSAGE = "";
    /**
     * Notification channel id, used on Android O and later.
     */
    private static final String CHANNEL_ID = "crash_report";
    /**
     * Created eagerly. start and stop synchronize on this one instance.
     */
    private static final CrashReporter instance = new CrashReporter();

    private Uri reportUri;
    /**
     * Any mode other than NOTIFICATION skips the notification but still passes the crash on.
     */
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.NOTIFICATION;
    /**
     * Maps CrashReportSettings keys to resource ids. A missing key reads as 0, which means no
     * text.
     */
    private Bundle notificationBundle = new Bundle();
    /**
     * Needed by notifyCrash in NOTIFICATION mode.
     */
    private Context context;
    /**
     * Whatever handler was installed when start ran; it may be null.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationBundle(Bundle notificationBundle) {
        this.notificationBundle = notificationBundle;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        // The guard keeps a repeated start from saving this instance as its own previous handler,
        // which would make the crash chain call itself.
        if (!started) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            // Restores what start saved, even if another handler was installed after start.
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            started = false;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter text = new StringWriter();
            // The full stack trace, including causes, becomes the crash text.
            throwable.printStackTrace(new PrintWriter(text));
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyCrash(text.toString());
            }
        } finally {
            // Runs in finally, so a failure while notifying still passes the crash to the previous
            // handler.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        }
    }

    private void notifyCrash(String crashText) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NEW_TASK starts the dialog activity in a task of its own.
        Intent intent = new Intent(context, CrashReportDialog.class)
                .putExtra(EXTRA_CRASH_MESSAGE, crashText)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
        // request code, so the dialog always shows the latest crash text.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(notificationBundle.getInt(CrashReportSettings.KEY_ERROR_ICON, android.R.drawable.stat_notify_error))
                .setTicker(text(CrashReportSettings.KEY_TICKER_TEXT))
                .setContentTitle(text(CrashReportSettings.KEY_TITLE))
                .setContentText(text(CrashReportSettings.KEY_TEXT))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so this runs on every
            // crash. The channel's name comes from the title resource.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, text(CrashReportSettings.KEY_TITLE),
                    NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private String text(String key) {
        // getInt returns 0 for a missing key, and 0 is never a valid resource id, so that case
        // gives an empty string.
        int resId = notificationBundle.getInt(key);
        return resId == 0 ? "" : context.getString(resId);
    }

    /**
     * Sends one crash text to the report address (an HTTP POST of the text).
     */
    public class ReportTask extends Thread {
        private String crashMessage;
        private Context context;

        public void setCrashMessage(String crashMessage) {
            this.crashMessage = crashMessage;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try {
                // reportUri is read from the outer CrashReporter. If it is null, toString throws
                // and the catch below handles it.
                HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    // The body is the package name on the first line, followed by the crash text.
                    out.write((context.getPackageName() + "\n" + crashMessage).getBytes(StandardCharsets.UTF_8));
                }
                // Reading the response code completes the exchange; the code itself is not used.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                AppLogger2.errorWithThrowable(CrashReportSettings.LOG_TAG, "", e);
            }
        }
    }
}
