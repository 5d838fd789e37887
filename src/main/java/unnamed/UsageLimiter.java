/*
 * Decides whether an action is limited on this device. It uses a day index and a per-day use count
 * kept in a preference cache, along with a start date and a JSON list of per-suffix settings.
 * consumeQuota reads that state and picks the settings whose suffix matches the last character of
 * the device id. It can record one more use, then passes the numbers to isLimited, which maps them
 * through a fixed three-by-three table.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class UsageLimiter {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false when any stored value, the parsed config, the device id, the matching record
     * or the day count is missing, or when anything throws. With not true it records a use first;
     * with not false it only evaluates the stored day and count.
     */
    public static boolean consumeQuota(boolean not) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        int savedDay = spStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int savedCount = spStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String startDate = spStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String config = spStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + savedDay + StringDecoder.decode(new byte[]{}, new byte[]{})
                + savedCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + startDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String configMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + config;
        // All four values must have been stored, since the -1 and empty defaults mark a value that
        // was never written.
        if (!TextUtils.isEmpty(startDate) && savedDay != -1 && savedCount != -1 && !TextUtils.isEmpty(config)) {
            try {
                List<UsageRecord> records = JSON.parseArray(config, UsageRecord.class);
                if (records == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                String deviceId = DeviceInfoUtils.getDeviceId(AppHelper.getApplication());
                if (TextUtils.isEmpty(deviceId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                // The record is chosen by the last character of the device id
                String suffix = deviceId.substring(deviceId.length() - 1);
                Integer num1 = null, num2 = null;
                // Only the first record whose suffix matches is used, so later duplicates for the
                // same character are ignored. With no match both numbers stay null and the method
                // returns false.
                for (UsageRecord usageRecord : records) {
                    if (suffix.equals(usageRecord.suffix)) {
                        num1 = usageRecord.dailyLimit;
                        num2 = usageRecord.totalLimit;
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String recordMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + usageRecord.suffix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + num1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + num2;
                        break;
                    }
                }
                if (num1 != null && num2 != null) {
                    String currentTimeod = DateFormatter.formatDate(new Date());
                    // A result of -1 is treated as a failed date calculation and ends with false.
                    int days = DateFormatter.daysBetween(currentTimeod, startDate);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String dateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTimeod + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + startDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                    if (days == -1) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                    if (not) {
                        // Same day as the saved one: count up, otherwise start a new day
                        if (savedDay == ++days) {
                            savedCount++;
                        } else {
                            spStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), days);
                            savedDay = days;
                            savedCount = 1;
                        }
                        // The count is written in both branches, and commit2 persists the day and
                        // count together before the check runs.
                        spStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), savedCount);
                        spStore.commit2();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String countMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + savedCount
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedDay;
                    }
                    // When not is false, savedDay and savedCount are still the stored values, so
                    // the check reflects the last recorded use without adding one.
                    boolean isLimited = isLimited(num1.intValue(), num2.intValue(), savedDay, savedCount);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isLimited;
                    return isLimited;
                }
                return false;
            } catch (Exception n) {
                n.printStackTrace();
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    /**
     * Each argument picks one condition on its own. dailyLimit 0 requires remainDays > 1, 1
     * requires remainDays == 1, and 2 puts no condition on the day. totalLimit 0 requires
     * usedCount > 1, 1 requires usedCount == 1, and 2 puts no condition on the count. Both chosen
     * conditions must hold, e.g. (1, 0) with remainDays 1 and usedCount 3 gives true, but with
     * usedCount 1 gives false.
     */
    public static boolean isLimited(int dailyLimit, int totalLimit, int remainDays, int usedCount) {
        if (dailyLimit == 0 && totalLimit == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return remainDays > 1 && usedCount > 1;
        } else if (dailyLimit == 0 && totalLimit == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return remainDays > 1 && usedCount == 1;
        } else if (dailyLimit == 0 && totalLimit == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return remainDays > 1;
        } else if (dailyLimit == 1 && totalLimit == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return remainDays == 1 && usedCount > 1;
        } else if (dailyLimit == 1 && totalLimit == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return remainDays == 1 && usedCount == 1;
        } else if (dailyLimit == 1 && totalLimit == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return remainDays == 1;
        } else if (dailyLimit == 2 && totalLimit == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return usedCount > 1;
        } else if (dailyLimit == 2 && totalLimit == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return usedCount == 1;
        } else if (dailyLimit == 2 && totalLimit == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        // Any value outside 0 to 2 in either argument, such as (3, 0) or (-1, 2), falls through to
        // false.
        return false;
    }
}
