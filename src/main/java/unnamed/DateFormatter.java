/*
 * Formats a Date as text with a DateStyle's pattern through DateFormatUtil. Also counts the whole
 * days between two date strings that are parsed in UTC with the yyyy-MM-dd style's pattern.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Formats dates in a DateStyle, and counts the days between two dates given as yyyy-MM-dd. */
public class DateFormatter {

    public static String format(Date date, DateStyle style) {
        return DateFormatUtil.formatDate(date, style.getValue());
    }

    public static String formatDate(Date date) {
        return format(date, DateStyle.YYYY_MM_DD);
    }

    public static int daysBetween(String date, String otherDate) {
        // A new formatter is made on each call because SimpleDateFormat keeps parsing state and
        // cannot be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
        // Parsing both dates in UTC means no daylight-saving shift can make a day 23 or 25 hours
        // long. toDays therefore counts whole days: "2024-03-01" and "2024-03-04" are 259,200,000
        // ms apart, which gives 3.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long diff = format.parse(date).getTime() - format.parse(otherDate).getTime();
            // The absolute value makes the order of the arguments irrelevant. An unparsable string
            // gives 0, the same answer as two equal dates.
            return (int) Math.abs(TimeUnit.MILLISECONDS.toDays(diff));
        } catch (ParseException e) {
            return 0;
        }
    }
}
