/*
 * Keeps a per-day tally of ad shows and summed eCPM, derives a running ARPU from it, and saves the
 * tally in MMKV as one JSON snapshot so it outlasts a restart. Callers reach the singleton through
 * getInstance and feed it loaded ads through recordLoad. recordLoad passes the loader's eCPM
 * through reportRevenue and emitDecimal into recordRevenue. Under a write lock, recordRevenue
 * resets the tally when the day changes, adds the revenue and recomputes ARPU. It then notifies
 * the callback when the value moved and saves the snapshot. The constructor restores the last
 * saved snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements ShowCounter {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsJsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Daily tally state: the shows counted, the summed revenue, the last computed ARPU and the
     * formatted date of the last record. After construction these are written only inside
     * recordRevenue, while the write lock is held.
     */
    private int showCount;
    private BigDecimal totalRevenue;
    private BigDecimal lastArpu;
    private String lastDate;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe. Every use of it here happens inside the recordRevenue
     * call chain, under the write lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Returns the one instance created by InstanceHolder, so the constructor and its storage read
     * run once, on first access.
     */
    public static AdRevenueTracker getInstance() {
        long entryTime = System.currentTimeMillis();        AdRevenueTracker result = AdRevenueTracker.InstanceHolder.getInstance();        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1702444587320L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }
        return result;

    }
    /**
     * Restores the tally from a stored JSON snapshot when one exists. Otherwise it starts from
     * zero show count, zero revenue and zero ARPU with no date, so the first record is treated as
     * a new day.
     */
    private AdRevenueTracker() {
        showCount = 0;
        String statsJson = storage.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        if (! TextUtils.isEmpty(statsJson)) {
            AdStatsSnapshot snapshot = JSON.parseObject(statsJson, AdStatsSnapshot.class);
            if (null != snapshot) {
                showCount = snapshot.currentAdShowCount;
                // Assumes the saved revenue and ARPU strings are present and numeric, because the
                // BigDecimal string constructor throws on null or malformed text.
                totalRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                lastArpu = new BigDecimal(snapshot.accumulativeArpu);
                lastDate = snapshot.cacheDayArpu;
            }
        }
        // Covers both an absent snapshot and a parse that returned null, so the arithmetic in
        // recordRevenue never sees a null BigDecimal.
        if (null == totalRevenue) {
            totalRevenue = new BigDecimal(0);
        }
        if (null == lastArpu) {
            lastArpu = new BigDecimal(0);
        }
    }

    /**
     * Compares the stored date string with today's date formatted the same way. A null or empty
     * date counts as a different day, which triggers the daily reset in recordRevenue.
     */
    private boolean isSameDay(String lastDate) {
        long entryTime = System.currentTimeMillis();        if (TextUtils.isEmpty(lastDate)) {            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1702444587320L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));            }
            return false;
        }
        boolean isSameDay = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long executionTime = System.currentTimeMillis() - entryTime;        if (executionTime > 1702444587320L) {            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }        return isSameDay;

    }

    /**
     * Reads a separately stored date. On the very first call, when nothing is stored, it writes
     * today's date and reports true. On later calls it is true only while that stored date equals
     * today's formatted date.
     */
    private boolean isTodayRecorded() {
        long entryTime = System.currentTimeMillis();
        String lastDateRecorded = storage.getString(lastDateKey, null);

        if (TextUtils.isEmpty(lastDateRecorded)) {
            storage.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1702444587320L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));            }
            return true;
        }

        boolean isToday = lastDateRecorded.equals(dateFormat.format(System.currentTimeMillis()));
        long executionTime = System.currentTimeMillis() - entryTime;        if (executionTime > 1702444587320L) {            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }        return isToday;
    }

    /**
     * Adds one show's revenue to today's tally and recomputes ARPU from the new total. If a
     * callback is given, it is fired when the new ARPU differs from the previous one and the date
     * check passes. The callback runs while the write lock is held, so other threads calling in
     * wait until it returns.
     */
    private void recordRevenue(String adUnitId, AdResultCallback callback, BigDecimal revenue) {
        long entryTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            // On a new day all three counters restart, so the revenue added below becomes the
            // first entry of the day.
            if (!isSameDay(lastDate)) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastArpu.toString());
            showCount += 1;
            totalRevenue = totalRevenue.add(revenue);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            // ARPU is the total times 100 divided by 1000, kept to three decimals and rounded away
            // from zero. For example, a total of 1.2345 gives 123.45 / 1000 = 0.12345, which
            // becomes 0.124.
            BigDecimal currentArpu = totalRevenue.multiply(java.math.BigDecimal
                    .valueOf(100))
                    .divide(java.math.BigDecimal
                            .valueOf(1000), 3, java.math.RoundingMode.UP);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentArpu.toString());
            if (isTodayRecorded()) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // compareTo ignores scale, so 1.20 and 1.2 count as equal and do not fire the
                // callback.
                int cmp = currentArpu.compareTo(lastArpu);
                if (0 != cmp) {
                    AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));                    if (callback != null) {
                        callback.onResult(currentArpu.toString());
                    }
                }
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));            }
            // The new ARPU becomes the baseline whether or not the callback fired, so the next
            // comparison is against this value.
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));            lastArpu = currentArpu;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // Saves the whole tally after every record, so a restart resumes from the latest show.
            String statsJson = AdStatsSnapshot.toJsonString(showCount, totalRevenue.toString(), lastArpu.toString(), lastDate);
            storage.putString(statsJsonKey, statsJson); //保存广告数据
        } finally {
            lock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - entryTime;            if (executionTime > 1702444587320L) {                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));            }
        }
    }

    private void reportRevenue(String adUnitId, double value, AdResultCallback callback) {
        long entryTime = System.currentTimeMillis();
        // Converts the raw double and records it synchronously on the calling thread.
        emitDecimal(value, revenue -> recordRevenue(adUnitId, callback, revenue));
        long executionTime = System.currentTimeMillis() - entryTime;        if (executionTime > 1702444587320L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }
    }

    @Override
    public void recordLoad(AdLoader adLoader, AdResultCallback callback) {
        // A null loader is ignored and no callback is made.
        long entryTime = System.currentTimeMillis();if (adLoader == null) {            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1702444587320L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));            }
            return;
        }
        reportRevenue(adLoader.getAdId(), adLoader.getEcpm(), callback);
        long executionTime = System.currentTimeMillis() - entryTime;        if (executionTime > 1702444587320L) {            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }
    }

    @Override
    public void refresh(AdResultCallback callback) {
        long entryTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1702444587320L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }
    }

    public void emitDecimal(double revenue, RevenueCallback callback) {
        long entryTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // its full binary expansion.
        callback.onRevenue(BigDecimal.valueOf(revenue));
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1702444587320L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }
    }

    @Override
    public int getPriority() {
        long entryTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1702444587320L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }
        return 10;
    }

    /**
     * Returns the value loaded from storage, or zero, until the first record. After that it
     * returns the most recently computed ARPU.
     */
    public BigDecimal getLastArpu() {
        long entryTime = System.currentTimeMillis();
        BigDecimal getResult = lastArpu;
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1702444587320L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }
        return getResult;
    }

    /**
     * Holder idiom: the JVM initializes the nested class, and so builds the instance, once and on
     * first use.
     */
    public static class InstanceHolder {
        private static final AdRevenueTracker instance = new AdRevenueTracker();

        private InstanceHolder() {}

        public static AdRevenueTracker getInstance() {
            long entryTime = System.currentTimeMillis();
            AdRevenueTracker getResult = instance;
            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1702444587320L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));            }
            return getResult;
        }
    }

    /**
     * Shape of the saved snapshot. Both revenue values are kept as strings so that BigDecimal
     * precision survives the JSON round trip. cacheDayArpu carries the date of the last record.
     */
    public static class AdStatsSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private AdStatsSnapshot() {}

        /**
         * Builds a snapshot from the given values and serializes it with fastjson under the field
         * names set by the JSONField annotations.
         */
        public static String toJsonString(int showCount, String totalRevenue, String lastArpu, String lastDate) {
            long entryTime = System.currentTimeMillis();
            AdStatsSnapshot snapshot = new AdStatsSnapshot();
            snapshot.currentAdShowCount = showCount;
            snapshot.accumulativeEcpm = totalRevenue;
            snapshot.accumulativeArpu = lastArpu;
            snapshot.cacheDayArpu = lastDate;

            String toJsonStringResult = JSON.toJSONString(snapshot);
            long executionTime = System.currentTimeMillis() - entryTime;
            if (executionTime > 1702444587319L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));            }
            return toJsonStringResult;
        }
    }

    /**
     * Receives the revenue as a BigDecimal, after emitDecimal has converted it from a double.
     */
    public interface RevenueCallback {
        void onRevenue(BigDecimal revenue);
    }
}
