/*
 * A single volatile timestamp, so a write from one thread is seen by reads on others.
 */
package unnamed;

/** When the last quiz ad was shown (0: none yet); the ad layer records it. */
public class TimeStore {

    private static volatile long lastAdTime;

    public static long getLastAdTime() {
        return lastAdTime;
    }

    public static void setLastAdTime(long time) {
        lastAdTime = time;
    }
}
