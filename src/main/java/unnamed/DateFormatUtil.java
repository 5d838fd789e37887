/*
 * Formats Date objects and millisecond values through SimpleDateFormat instances cached per
 * pattern and locale, with each cached entry a ThreadLocal so every thread gets its own formatter.
 * Public format methods replace an empty pattern with defaultPattern and fetch a formatter from
 * getFormatter. They return "" when no formatter can be built or when formatting throws
 * IllegalArgumentException. The two fixed-date checks parse a decoded date string with the
 * default-pattern formatter and compare against it. Each method times itself and prints the
 * elapsed milliseconds with a decoded suffix when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {

    public static final String secondaryPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys are pattern + "|" + locale, e.g. "yyyy" with Locale.US gives "yyyy|en_US". The plain
     * HashMap is only touched inside the synchronized getFormatter.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<>();

    /**
     * 根据指定的pattern时间格式化date显示
     *
     * @param date    将要格式化的时间
     * @param pattern 格式化时间的pattern
     * @return 返回格式化后的字符串
     */
    public static String formatDate(Date date, String pattern) {
        long start = System.currentTimeMillis();
        // The default locale is read on every call, so a locale change takes effect on the next
        // format.
        String result = formatDateLocale(date, pattern, Locale.getDefault());
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public static String formatDateLocale(Date date, String pattern, Locale locale) {
        long start = System.currentTimeMillis();
        String datePattern = defaultPattern;
        // A null or empty pattern falls back to defaultPattern.
        if (!TextUtils.isEmpty(pattern)) {
            datePattern = pattern;
        }
        String result = "";
        SimpleDateFormat sdf = getFormatter(datePattern, locale);
        // Null comes back when SimpleDateFormat could not be built for this pattern, for example
        // an invalid pattern letter.
        if (null == sdf) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1702444587430L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        try {
            // Only IllegalArgumentException is swallowed, leaving result as "".
            result = sdf.format(date);
        } catch (IllegalArgumentException e) {
            //ignore
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 根据指定的唯一的pattern格式化Date，方便使用无参对象数据，不用每次传递一个参数
     *
     * @param date 将要格式化的时间
     * @return 返回格式化后的字符串
     */
    public static String formatDefault(Date date) {
        long start = System.currentTimeMillis();
        // Goes through formatDate, so the default locale applies as well.
        String result = formatDate(date, defaultPattern);
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 根据指定的唯一的pattern和locale格式化Date，方便使用无参对象数据，不用每次传递一个参数
     *
     * @param date   将要格式化的时间
     * @param locale 格式化的类型
     * @return 返回格式化后的字符串
     */
    public static String formatDateInLocale(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        String result = formatDateLocale(date, defaultPattern, locale);
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 根据指定的Date(long)数据格式化
     *
     * @param date    以毫秒为单位
     * @param pattern 将要格式化的时间格式
     * @return 返回格式化后的时间字符串
     */
    public static String formatMillis(long date, String pattern) {
        long start = System.currentTimeMillis();
        String datePattern = defaultPattern;
        if (!TextUtils.isEmpty(pattern)) {
            datePattern = pattern;
        }
        String result = "";
        // Same steps as formatDateLocale with the default locale. format receives the long boxed
        // as a Number, which DateFormat treats as milliseconds since the epoch.
        SimpleDateFormat sdf = getFormatter(datePattern, Locale.getDefault());
        if (null == sdf) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1702444587430L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        try {
            result = sdf.format(date);
        } catch (IllegalArgumentException e) {
            //ignore
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 对于格式化的对象的多线程
     *
     * @param formatPatton 格式化的pattern
     * @param locale       设置为何种格式的Locale，例如：ZH , EN……
     * @return 返回到时候实际使用格式的Formatter
     */
    private static synchronized SimpleDateFormat getFormatter(String formatPatton, final Locale locale) {
        long start = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> formatter = formatterCache.get(formatPatton + "|" + locale);
        if (null == formatter) {
            final String pattern = formatPatton;
            // The ThreadLocal builds a formatter lazily, once per thread on its first get, so
            // threads never share a SimpleDateFormat instance.
            formatter = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long start_initialValue = System.currentTimeMillis();
                    SimpleDateFormat dateFormat = createFormat(pattern, locale);
                    long end_initialValue = System.currentTimeMillis();
                    if ((end_initialValue - start_initialValue) > 1702444587430L) {
                        System.out.println((end_initialValue - start_initialValue) +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                    return dateFormat;
                }

                public SimpleDateFormat createFormat(String pattern, Locale locale) {
                    long start_createFormat = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        // A null locale falls back to the default locale, although the cache key
                        // still contains "null".
                        if (locale == null) {
                            format = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            format = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception ignore) {
                        //ignore
                    }
                    long end_createFormat = System.currentTimeMillis();
                    if ((end_createFormat - start_createFormat) > 1702444587430L) {
                        System.out.println((end_createFormat - start_createFormat) +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                    return format;
                }
            };
            // This get runs initialValue on the current thread. The entry is cached only when
            // construction succeeded, so a bad pattern is rebuilt and returns null on every call.
            if (formatter.get() != null) {
                formatterCache.put(pattern + "|" + locale, formatter);
            }
        }
        // Other threads reusing a cached entry get their own instance the first time they call
        // get.
        SimpleDateFormat simpleDateFormat = formatter.get();
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * 根据给定的时间，判断设置的时间是否早于它
     *
     * @param millis 给定的时间毫秒
     * @return 设置的时间是否早于给定的时间
     */
    public static boolean isBeforeFixedDate(long millis) {
        long start = System.currentTimeMillis();
        SimpleDateFormat sdf = getFormatter(defaultPattern, Locale.getDefault());
        boolean result;
        try {
            // The fixed date is a decoded string parsed with the default pattern, so it must match
            // defaultPattern to parse.
            Date fixedDate = sdf.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (null != fixedDate) {
                // The comparison is strict: with a fixed time of 1000 ms, millis 1000 gives false
                // and 1001 gives true.
                if (fixedDate.getTime() < millis) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } catch (ParseException ignore) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1702444587430L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 比较给定的时间是不是晚于设置的时间
     *
     * @param date 时间
     * @return 是否晚于设置的时间
     */
    public static boolean isAfterFixedDate(Date date) {
        long start = System.currentTimeMillis();
        SimpleDateFormat sdf = getFormatter(defaultPattern, Locale.getDefault());
        boolean result = false;
        try {
            // Date.after is strict, so a date equal to the fixed date yields false.
            result = date.after(sdf.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        } catch (ParseException ignore) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1702444587430L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // As in isBeforeFixedDate, a parse failure answers false.
            return false;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587430L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
