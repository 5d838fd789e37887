/*
 * A singleton with two accessors and two readers of one value: now and currentTimeMillis both
 * return ClockSync.getServerTime, not the device clock.
 */
package unnamed;

/** The current time, as synchronized with the server (ClockSync). */
public class TimeProvider {

    private static final TimeProvider instance = new TimeProvider();

    public static TimeProvider get() {
        return instance;
    }

    public static TimeProvider getInstance() {
        return instance;
    }

    public long now() {
        return ClockSync.getServerTime();
    }

    public long currentTimeMillis() {
        return now();
    }
}
