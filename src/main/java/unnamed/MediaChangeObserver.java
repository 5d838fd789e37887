/*
 * A ContentObserver that forwards change notifications carrying a non-null Uri to one settable
 * ChangeListener, on whatever thread the Handler given to the constructor delivers them. The
 * listener should be set before the observer is registered, or earlier notifications are dropped.
 * Both methods time their own work and print only when the elapsed milliseconds exceed a fixed
 * constant.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class MediaChangeObserver extends ContentObserver {

    /**
     * Only one listener is held; a new call replaces it, and null turns forwarding off.
     */
    private ChangeListener listener;

    public MediaChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1702444587360L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Notifications with a null Uri are not forwarded, so listeners always receive a concrete
        // Uri.
        if (listener != null && uri != null) {
            listener.onContentChanged(selfChange, uri);
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1702444587360L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ChangeListener {
        void onContentChanged(boolean selfChange, Uri uri);

    }

}
