/*
 * Holds two kinds of shared static state: a concurrent map of bidding values under fixed keys,
 * written by the report methods, and five plain string fields, each overwritten by its setter.
 * Only a later write replaces or clears a value, and the private constructor stops instances being
 * made.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bidding parameters of the last CSJ ad (class name, app/position id, price, error, bid token, second price),
 * kept for the next report (BiddingAdSource.reportBiddingParams and handleTrackingParams hand them in), and the
 * shown ad's app and text details that a platform reads from its SDK's ad info.
 */
public final class AdReportHelper {

    /**
     * Public and concurrent, so readers on any thread find the latest value under keys such as
     * "price" or "bidToken"; no history is kept.
     */
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private AdReportHelper() {
    }

    private static void put(String key, String value) {
        // ConcurrentHashMap rejects null values, so a null report removes the key instead:
        // reportPrice(null) leaves no "price" entry.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static void reportClassName(String value) {
        put("className", value);
    }

    public static void reportAppId(String value) {
        put("appId", value);
    }

    public static void reportPosId(String value) {
        put("posId", value);
    }

    public static void reportPrice(String value) {
        put("price", value);
    }

    public static void reportErrorCode(String value) {
        put("errorCode", value);
    }

    public static void reportErrorMsg(String value) {
        put("errorMsg", value);
    }

    public static void reportBidToken(String value) {
        put("bidToken", value);
    }

    public static void reportSecondPrice(String value) {
        put("secondPrice", value);
    }

    public static String appName;
    public static String corporation;
    public static String packageName;
    public static String description;
    public static String extra;

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setCorporation(String value) {
        corporation = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setExtra(String value) {
        extra = value;
    }
}
