/*
 * Completes a custom notification once its Glide image request finishes. On success the bitmap
 * goes into the task's RemoteViews before the notification is posted; on failure it is posted
 * without the image. In both cases nothing is posted when the task has no NotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

// 通知栏图片加载结果监听
public class ImageLoadListener implements RequestListener<Bitmap> {
    public final NotificationImageTask task;

    public ImageLoadListener(NotificationImageTask task) {
        this.task = task;
    }

    /**
     * Returning false lets Glide carry on with its own failure handling, and the notification
     * still appears with an empty image slot.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
        Target<android.graphics.Bitmap> target, boolean isFirstResource) {
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        return false;
    }

    /**
     * Returning true tells Glide the resource is consumed here, so the request's target is not
     * handed the bitmap.
     */
    @Override
    public boolean onResourceReady(Bitmap resource, Object model,
        Target<android.graphics.Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap is set before notify because the posted notification carries the RemoteViews
        // as they stand at that moment.
        task.views.setImageViewBitmap(task.imageViewId, resource);
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        return true;
    }
}
