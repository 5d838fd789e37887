// Stand-in for the GDT ad SDK's banner view: a plain placeholder that loads on the main looper and fires its callbacks once shown.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInControl;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, String extra, String token) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        this.refresh = seconds;
    }

    public void loadAD() {
        StandInControl.post(() -> {
            if (StandInControl.noFill) {
                listener.onNoAD(StandInControl.noFillError());
            } else {
                loaded = true;
                listener.onADReceive();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            // Exposure, click and close are posted on every attach after a load, with no tap; the
            // real banner reports a click only when tapped.
            StandInControl.post(() -> {
                listener.onADExposure();
                listener.onADClicked();
                listener.onADClosed();
            });
        }
    }

    public int getECPM() {
        return StandInControl.ECPM;
    }

    public String getECPMLevel() {
        return String.valueOf(StandInControl.ECPM);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
        loaded = false;
    }
}
