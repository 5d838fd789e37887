/*
 * Turns DownloadCallback events into updates of a single notification. Each instance takes its own
 * id from a shared counter and always reposts under that id, so the start, progress and final
 * states replace one another in place. Progress is reposted only when the whole percent changes.
 * builder() builds a fresh notification each time and, on Android O and later, makes sure the
 * channel exists first.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Shows a download's progress, and its end, in a notification.
 */
public class DownloadNotifier implements DownloadCallback {
    static final String CHANNEL_ID = "download";
    /**
     * A counter shared by all instances, starting at 2000. Each new notifier takes the next value,
     * so two downloads at once show two separate notifications.
     */
    private static int nextId = 2000;
    /**
     * Fixed for the life of this notifier, so every show() call replaces the same notification.
     */
    private final int notificationId = nextId++;
    /**
     * Starts at -1 so that the first progress call, even at 0%, always posts.
     */
    private int lastPercent = -1;

    @Override
    public void onStart() {
        show(builder().setContentText(context().getString(com.syvetor.basis.R.string.download_started)).setProgress(100, 0, true));
    }

    @Override
    public void onProgress(long downloaded, long total) {
        // Computed in long before narrowing: 512 KiB of 2 MiB gives 25. An unknown total (0 or -1)
        // gives 0 instead of dividing by it.
        int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
        // Skipping repeats keeps the notification from being reposted for every 8 KiB chunk that
        // DownloadScheduler reports.
        if (percent != lastPercent) {
            lastPercent = percent;
            // The bar is indeterminate while the total is unknown.
            show(builder().setProgress(100, percent, total <= 0).setContentText(percent + "%"));
        }
    }

    @Override
    public void onSuccess(File file) {
        // The title is replaced by the file's name, so the finished notification says which file
        // arrived.
        show(builder().setContentTitle(file.getName()).setContentText(context().getString(com.syvetor.basis.R.string.download_done)));
    }

    @Override
    public void onError(Throwable e) {
        show(builder().setContentText(context().getString(com.syvetor.basis.R.string.download_failed)));
    }

    private static Context context() {
        return AppContext.getApplication();
    }

    public static Notification.Builder builder() {
        Context context = context();
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(com.syvetor.basis.R.drawable.business_app_icon_small)
                .setContentTitle(context.getString(com.syvetor.basis.R.string.download_title));
        // Channels are required from Android O onward. Creating one again with the same id keeps a
        // single channel, so doing it on every build leaves one channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(com.syvetor.basis.R.string.download_title), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL_ID);
        }
        return builder;
    }

    /**
     * Posting under the same id replaces the notification already shown rather than adding a new
     * one.
     */
    private void show(Notification.Builder builder) {
        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
    }
}
