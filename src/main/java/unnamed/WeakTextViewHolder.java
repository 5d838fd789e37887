/*
 * Abstract BannerListener base that holds its TextView only through a weak reference, so keeping
 * the listener does not keep the view alive. getView returns null once the view has been
 * collected, or when none was given.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements BannerListener {
    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView textView) {
        if (textView != null) {
            this.viewRef = new WeakReference<>(textView);
        }
    }

    public TextView getView() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<TextView> weakReference = this.viewRef;
        TextView textView = weakReference == null ? null : weakReference.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587398L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
