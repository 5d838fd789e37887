// Stand-in for the Baidu ad SDK: the switch a test uses to make every load answer with a no-fill.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class StandInControl {
    /** Set only by a test's own call: loads answer with a no-fill error instead of an ad. */
    public static volatile boolean noFill;

    /** The price every stand-in ad bids, in cents. */
    public static final String ECPM_LEVEL = "100";

    static final int NO_FILL_CODE = 3040;
    static final String NO_FILL_MESSAGE = "no fill";

    private StandInControl() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
