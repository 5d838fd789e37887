/*
 * Keeps an estimate of server time that survives changes to the device clock. setServerTime
 * records a server timestamp together with SystemClock.elapsedRealtime(). getServerTime adds the
 * elapsed-realtime distance since then to that timestamp, and before the first setServerTime call
 * it falls back to System.currentTimeMillis(). The two static bases are shared process-wide and
 * are written together by setServerTime. isSameCycle is a separate pure check that groups
 * epoch-millisecond timestamps into day-long cycles.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ClockSync {

    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);   //关于东八区时间格林尼治时间+8小时

    /**
     * Integer.MIN_VALUE is the unset sentinel for both bases; getServerTime treats either one
     * still holding it as meaning no sync yet.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedBase = Integer.MIN_VALUE;

    public static void setServerTime(long serverTime) {
        long startTime;
        startTime = System.currentTimeMillis();
        serverTimeBase = serverTime;
        elapsedBase = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Two times are in the same cycle when their days, shifted at 16:00 UTC, match
    public static boolean isSameCycle(long timeA, long timeB) {
        long startTime;
        boolean same;
        startTime = System.currentTimeMillis();
        long dayA = (timeA / dayMillis) * dayMillis;
        long dayB = (timeB / dayMillis) * dayMillis;
        long hourA = timeA % dayMillis / hourMillis;
        long hourB = timeB % dayMillis / hourMillis;
        // A time at or after hour 16 counts toward the next day. Example: 17:00 on day D gives
        // cycle D+1, and 01:00 on day D+1 also gives D+1, so the two are in the same cycle; 15:00
        // on day D gives D and is not.
        long cycleA = dayA + (hourA >= 16 ? dayMillis : 0);
        long cycleB = dayB + (hourB >= 16 ? dayMillis : 0);
        same = cycleA == cycleB;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587670L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    public static long getServerTime() {
        long startTime;
        startTime = System.currentTimeMillis();
        if (Integer.MIN_VALUE == serverTimeBase || Integer.MIN_VALUE == elapsedBase) {
            long localTime;
            localTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587670L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localTime;
        } else {
            long now;
            long sinceSync;
            long serverTime;
            // elapsedRealtime is monotonic and keeps counting through sleep, so user edits to the
            // wall clock do not shift the result. Example: synced to 1,000,000 at elapsedRealtime
            // 5,000, a call at elapsedRealtime 8,000 returns 1,003,000.
            now = SystemClock.elapsedRealtime();
            sinceSync = now - elapsedBase;
            serverTime = serverTimeBase + sinceSync;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587670L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return serverTime;
        }

    }

}
