/*
 * A Runnable that carries everything needed to finish a custom notification after its image loads.
 * run() starts an asynchronous Glide bitmap request for imageUrl. ImageLoadListener then fills
 * imageViewId in views and posts notification under notificationId.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

/**
 * 通知栏图片加载任务
 */
public class NotificationImageTask implements Runnable {
    public final String imageUrl;
    public final NotificationManager manager;
    public final int notificationId;
    public final Notification notification;
    public final RemoteViews views;
    public final int imageViewId;
    public final Context context;
    public final NotificationHelper2 helper;

    public NotificationImageTask(NotificationHelper2 helper, Context context, String imageUrl,
        NotificationManager manager, int notificationId, Notification notification,
        RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // The application context keeps the request free of any activity lifecycle; submit()
        // starts it with no view target, so the listener is its only consumer.
        Glide.with(context.getApplicationContext())
            .asBitmap()
            .load(imageUrl)
            .listener(new ImageLoadListener(this))
            .submit();
    }
}
