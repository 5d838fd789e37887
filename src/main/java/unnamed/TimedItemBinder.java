/*
 * Adds an onViewExposed override to the ad-native base that does nothing with either view, only
 * measuring its own wall-clock time and printing it when above a fixed constant.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TimedItemBinder<T> extends AdNativeBase<T> {

    public TimedItemBinder(T adData, @Nullable AdListener listener) { super(adData, listener); }

    @Override
    public void onViewExposed(@NonNull ViewGroup impressionView, @NonNull View videoView) {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587198L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
