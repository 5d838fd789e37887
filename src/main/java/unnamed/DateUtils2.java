/*
 * Counts the whole days from start to end by truncating the millisecond difference. An end before
 * the start gives a negative count: a difference of -1.5 days gives -1.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Date arithmetic for AdPlacementCache's days-since-sign-up rule. */
public class DateUtils2 {

    public static long daysBetweenDates(long startMillis, long endMillis) {
        return TimeUnit.MILLISECONDS.toDays(endMillis - startMillis);
    }
}
