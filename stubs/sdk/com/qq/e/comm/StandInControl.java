// Stand-in for the GDT ad SDK: the switch a test uses to make every load answer with a no-fill.
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public final class StandInControl {
    /** Set only by a test's own call: loads answer with a no-fill error instead of an ad. */
    public static volatile boolean noFill;

    /** The price every stand-in ad bids, in cents. */
    public static final int ECPM = 100;

    private StandInControl() {
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static AdError noFillError() {
        return new AdError(5004, "no fill");
    }
}
