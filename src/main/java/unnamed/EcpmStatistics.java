/*
 * Keeps a running count of ad shows and a running sum of their prices, saved as a fastjson
 * snapshot in an MMKV store so the totals survive restarts. The constructor restores that state.
 * recordLoad hands an ad loader's position id and eCPM to loadEcpm, which stops early when the
 * user service's last update is more than a day old. Otherwise it has AdRevenueTracker turn the
 * price into a BigDecimal for recordEcpm. recordEcpm updates the totals under a write lock,
 * derives a new value, reports it to the callback only when it changed and the user data is fresh,
 * and then saves the snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmStatistics implements ShowCounter {

    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    //读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Shows recorded since the stored history began, restored from the snapshot on construction.
     */
    private int showCount = 0;
    /**
     * Sum of every price passed to recordEcpm; persisted in the snapshot's ecpm field.
     */
    private BigDecimal totalRevenue;
    /**
     * Value derived by the latest recordEcpm call, persisted in the snapshot's arpu field and
     * compared with the next derived value to decide whether the callback fires.
     */
    private BigDecimal lastEcpm;

    public EcpmStatistics() {
        //read history
        String cache = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // An empty or absent cache, or a parse that yields null, leaves the zero defaults set
        // below.
        if (!TextUtils.isEmpty(cache)) {
            StatsSnapshot snapshot = JSON.parseObject(cache, StatsSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                totalRevenue = new BigDecimal(snapshot.ecpm);
                lastEcpm = new BigDecimal(snapshot.arpu);
            }
        }

        // These fallbacks make both totals non-null before any recordEcpm call, which relies on
        // them for add and compareTo.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }

    }

    /**
     * Adds one show with the given price, derives the new value from the running total, and
     * persists the result, all while holding the write lock so concurrent emissions cannot
     * interleave their updates.
     */
    private void recordEcpm(String slotId, UserService userModule, AdResultCallback callback, BigDecimal absolutePrice) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {

            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePrice);
            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());


            //increase
            showCount++;
            totalRevenue = totalRevenue.add(absolutePrice);

            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // The new value is the total scaled by 100/1000 at three decimals, rounded away from
            // zero: a total of 25.5 gives 2550 / 1000 = 2.550, and 0.12345 gives 0.012345, rounded
            // up to 0.013.
            BigDecimal newEcpm = totalRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm.toString());

            // With no user service the callback is never invoked, but the counters are still
            // updated and saved.
            if (userModule != null) {
                long timestamp = userModule.getLastUpdateTime();
                // 24 * 60 * 60 * 1000 = 86,400,000 ms; user data older than one day only logs and
                // suppresses the callback.
                if (System.currentTimeMillis() - timestamp > 24 * 60 * 60 * 1000L) {
                    AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // compareTo ignores scale, so a restored "2.55" and a newly computed 2.550
                    // count as equal and do not fire the callback.
                    if (newEcpm.compareTo(lastEcpm) != 0) {
                        AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(newEcpm.toString());
                        }
                    }
                }
            }
            AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Updated whether or not the callback fired, so the next show is compared with this
            // one's value.
            lastEcpm = newEcpm;
            // The total goes into the ecpm field and lastEcpm into arpu; the constructor reads
            // them back into the same fields.
            String cache = StatsSnapshot.serialize(showCount, totalRevenue.toString(), lastEcpm.toString());
            store.encode(cacheKey, cache);
        } finally {
            // Unlocking in finally means a throwing callback or store write cannot leave the lock
            // held; the callback runs while the lock is held, and a callback on the same thread
            // may re-enter because the lock is reentrant.
            lock.writeLock().unlock();
            // elapsed-time check whose threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


    /**
     * Looks up UserService from ModuleRegistry; a missing module skips the freshness check here
     * and lets recordEcpm skip the callback instead.
     */
    private void loadEcpm(String slotId, double absolutePrice, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        UserService userModule = ModuleRegistry.getModule(UserService.class);
        if (userModule != null) {
            long timestamp = userModule.getLastUpdateTime();
            if (System.currentTimeMillis() - timestamp > 24 * 60 * 60 * 1000L) {
                AppLogger.debugChunked(statsKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587322L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // AdRevenueTracker decides when the lambda runs; recordEcpm takes its own lock, so the
        // lambda does not depend on the calling thread.
        AdRevenueTracker.getInstance().emitDecimal(absolutePrice, it -> {
            recordEcpm(slotId, userModule, callback, it);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordLoad(AdLoader adLoader, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        loadEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh(AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    public static class StatsSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String ecpm;

        @JSONField(name = "accumulativeARPU")
        public String arpu;

        private StatsSnapshot() {
        }

        /**
         * Builds a snapshot from the three values and returns its JSON; the strings are stored as
         * given, with no reformatting.
         */
        public static String serialize(int showCount, String ecpm, String arpu) {
            long startTime = System.currentTimeMillis();
            StatsSnapshot snapshot = new StatsSnapshot();
            snapshot.showCount = showCount;
            snapshot.ecpm = ecpm;
            snapshot.arpu = arpu;
            String json = JSON.toJSONString(snapshot);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587322L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }

    }
}
