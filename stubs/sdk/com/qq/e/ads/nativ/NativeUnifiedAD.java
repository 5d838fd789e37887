// Stand-in for the GDT ad SDK's native ad loader: answers on the main looper.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandInControl;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    public void loadData(int count) {
        StandInControl.post(() -> {
            if (StandInControl.noFill) {
                listener.onNoAD(StandInControl.noFillError());
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Every ad is the same fixed-text object; posId is ignored.
                ads.add(new NativeUnifiedADData());
            }
            listener.onADLoaded(ads);
        });
    }
}
