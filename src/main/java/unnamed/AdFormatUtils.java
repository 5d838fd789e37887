/*
 * Formats data from a NativeResponse ad, and numbers derived from it, into display text.
 * isAppDownloadAd checks that an ad is an app-download ad whose four disclosure fields are all
 * filled. formatRelativeTime turns a timestamp string into an age label. formatCount builds a
 * count label that switches to a ten-thousand unit at 10000. The methods are static and share only
 * the second-based duration constants, which formatRelativeTime tests in ascending order.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 广告格式化文本，使其满足原格式
 */
public class AdFormatUtils {

    /**
     * A month is a fixed 30 days, so 45 days (3,888,000 s) falls in the month branch and shows as
     * 3888000 / 2592000 = 1.
     */
    private static final long SECONDS_PER_MONTH = 60L * 60L * 24L * 30L;

    /**
     * A year is a fixed 365 days, with no leap-year adjustment.
     */
    private static final long SECONDS_PER_YEAR = 60L * 60L * 24L * 365L;

    private static final long SECONDS_PER_HOUR = 60L * 60L;

    private static final long SECONDS_PER_MINUTE = 60L;

    private static final long SECONDS_PER_DAY = 60L * 60L * 24L;

    /**
     * 判断是否是应用广告
     *
     * @param response 广告数据
     */
    public static boolean isAppDownloadAd(NativeResponse response) {
        // Requires action type 2 and four non-empty fields. TextUtils.isEmpty counts null as
        // empty. Evaluation short-circuits, so the field getters are not called when the action
        // type differs.
        return response.getAdActionType() == 2 && !TextUtils.isEmpty(response.getAppVersion())
                && !TextUtils.isEmpty(response.getPublisher()) && !TextUtils.isEmpty(response.getAppPermissionLink())
                && !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    /**
     * 格式化广告时间
     *
     * @param timeStr 原时间字符串，格式化为距当前时间的描述；解析失败或时间晚于当前时间时直接返回原字符串
     */
    public static String formatRelativeTime(String timeStr) {
        // Starts as the input so that every failure path hands back the caller's string unchanged.
        String result = timeStr;
        try {
            // parse throws on an unparseable or null string. The catch below absorbs that, and the
            // method returns timeStr as it was.
            final SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            final Date date = sdf.parse(timeStr);
            if (date != null) {
                final long dateMillis = date.getTime();
                // 获取系统当前时间
                final long nowMillis = System.currentTimeMillis();
                // 判断如果当前时间小于占位时间，则展示占位时间
                if (nowMillis < dateMillis) {
                    return timeStr;
                } else {
                    // Integer division truncates: 3,599,999 ms becomes 3599 s and lands in the
                    // minute branch as 59.
                    long differTimeSecond = (nowMillis - dateMillis) / 1000;
                    // 获取相差时间，最小展示一分钟以内
                    if (differTimeSecond < SECONDS_PER_MINUTE) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (differTimeSecond < SECONDS_PER_HOUR) {
                        // Each branch knows its lower bound from the failed test before it, so the
                        // quotient is at least 1 here.
                        return (int) (differTimeSecond / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (differTimeSecond < SECONDS_PER_DAY) {
                        return (int) (differTimeSecond / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (differTimeSecond < SECONDS_PER_MONTH) {
                        // Example: 90,000 s (25 h) fails the day bound, passes the month bound,
                        // and shows 90000 / 86400 = 1.
                        return (int) (differTimeSecond / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (differTimeSecond < SECONDS_PER_YEAR) {
                        return (int) (differTimeSecond / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        // Example: 400 days is 34,560,000 s, which shows 34560000 / 31536000 = 1.
                        return (int) (differTimeSecond / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached only when parse returns null or an exception was caught.
        return result;
    }

    /**
     * 格式化文本数量
     * <p>
     * 普通文本展示
     * 0 <= number < 10,000
     * 文本直接进行拼接展示
     * 10,000 <= number
     * 将以 万 为单位展示
     *
     * @param count 数量
     */
    public static String formatCount(int count) {
        // Every result begins with the same fixed prefix string, whichever branch follows.
        StringBuilder desBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts are shown as 0 rather than with a sign.
        if (count < 0) {
            desBuilder.append(0);
        } else if (count >= 0 && count < 10000) {
            desBuilder.append(count);
        } else {
            // Example: 123456 gives 12, then the remainder 3456 adds the separator and 3456 / 1000
            // = 3, then the unit suffix. The digit is truncated, not rounded.
            desBuilder.append(count / 10000);
            final int thousand = count % 10000;
            // An exact multiple such as 120000 has remainder 0 and skips the separator. 10500
            // still adds a separator followed by 0.
            if (thousand > 0) {
                desBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                desBuilder.append(thousand / 1000);
            }
            desBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return desBuilder.toString();
    }
}
