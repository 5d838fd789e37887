// Stand-in for the GDT ad SDK's base of its ad objects: price, extra info and bid notices.
package com.qq.e.ads;

import com.qq.e.comm.StandInControl;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    protected int winPrice = -1;
    protected int lossPrice = -1;

    public int getECPM() {
        // Every ad reports one fixed ECPM from StandInControl, not a real bid.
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
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
    }
}
