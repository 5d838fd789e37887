// Stand-in for the GDT ad SDK's splash ad: loads on the main looper, shows a placeholder view.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandInControl;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandInControl.post(() -> {
            if (StandInControl.noFill) {
                listener.onNoAD(StandInControl.noFillError());
            } else {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            }
        });
    }

    public void showAd(ViewGroup container) {
        // A blank View filling the container is added, and the run through dismissal is posted at
        // once with no countdown or tap.
        container.addView(new View(container.getContext()), -1, -1);
        StandInControl.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            listener.onADClicked();
            listener.onADDismissed();
        });
    }
}
