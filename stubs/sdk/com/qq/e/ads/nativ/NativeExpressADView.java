// Stand-in for the GDT ad SDK's express ad view: a plain placeholder that fires its callbacks once rendered.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInControl;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements AdData, IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return this;
    }

    @Override
    public int getECPM() {
        return StandInControl.ECPM;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(StandInControl.ECPM);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void render() {
        // Exposure, click and close are posted at once, with no display or tap, unlike the real
        // view.
        StandInControl.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
            listener.onADClicked(this);
            listener.onADClosed(this);
        });
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
    }
}
