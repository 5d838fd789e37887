/*
 * Turns a millisecond span into days, hours, minutes and seconds, each joined with a decoded
 * suffix.
 */
package unnamed;

import java.util.Date;

public class TimeFormatter {
    private TimeFormatter() {}

    public static String formatBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        return formatDuration(diff);
    }

    /**
     * Each unit is the remainder below the next larger unit, divided by its own size. For example,
     * 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, and leftover milliseconds are
     * dropped. A negative span, such as an end date before the start, gives negative or zero parts
     * because Java division truncates toward zero.
     */
    public static String formatDuration(long timeDiff) {
        long days = timeDiff / (24 * 60 * 60 * 1000);
        long hours = timeDiff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minutes = timeDiff % (60 * 60 * 1000) / (60 * 1000);
        long seconds = timeDiff % (60 * 1000) / 1000;

        return days + StringDecoder.decode(new byte[]{}, new byte[]{})
                + hours + StringDecoder.decode(new byte[]{}, new byte[]{})
                + minutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                + seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
