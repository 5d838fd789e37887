/*
 * Remembers only the last flagged local day. The synchronized methods make each query's
 * check-and-set atomic.
 */
package unnamed;

import android.content.Context;

import java.util.TimeZone;

/**
 * DelegatingSdkProvider's daily flag: the first query of a (local) day answers true, the later ones
 * false, until the day changes or reset clears it.
 */
public class DailyFlagCache {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private long flaggedDay = -1;

    public synchronized void queryFlag(BooleanCallback<Boolean> callback) {
        long now = System.currentTimeMillis();
        // Adding the zone offset makes the division count local days: 23:30 and 00:30 local time
        // get different numbers.
        long today = (now + TimeZone.getDefault().getOffset(now)) / DAY_MS;
        boolean first = today != flaggedDay;
        flaggedDay = today;
        callback.onSuccess(first);
    }

    public synchronized void reset(Context context) {
        // The context is unused. After a reset, the next query answers true.
        flaggedDay = -1;
    }
}
