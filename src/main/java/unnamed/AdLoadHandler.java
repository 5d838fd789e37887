/*
 * Turns a finished ad loader into a revenue value for a caller: recordLoad acts only on a loader
 * whose status is STATUS_DESTROYED, passing its eCPM to the shared AdRevenueTracker and forwarding
 * the BigDecimal it emits, as a string, to the supplied callback. refresh reports nothing, and
 * getPriority gives a fixed rank.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler implements ShowCounter {
    /**
     * Tag shared by both debug lines emitted inside the revenue callback.
     */
    private static final String logTag = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    @Override
    public void recordLoad(AdLoader adLoader, AdResultCallback adResultCallback) {
        long l1 = System.currentTimeMillis();
        // A null loader has nothing to report, so the callback is never invoked.
        if (adLoader == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587324L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            return;
        }
        // Loaders in any other status fall through without calling the callback, so the caller
        // hears back only about destroyed loaders.
        if (adLoader.getStatus() == AdLoader.STATUS_DESTROYED) {
            // Captured before the asynchronous callback so the log line carries the id read at
            // this moment.
            String adId = adLoader.getAdId();
            // The result arrives through a lambda, so onResult runs whenever the tracker emits.
            AdRevenueTracker.getInstance().emitDecimal(adLoader.getEcpm(), bigDecimal -> {
                long i = System.currentTimeMillis();
                LogUtils.debugChunked(logTag, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + adId);
                LogUtils.debugChunked(logTag, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})
                        + bigDecimal.toString());
                // The callback receives the decimal's string form, not the number.
                adResultCallback.onResult(bigDecimal.toString());
                long ni = System.currentTimeMillis() - i;
                if (ni > 1702444587324L) {
                    System.out.println(ni + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
            });

        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1702444587324L) {
            System.out.println(l2 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public void refresh(AdResultCallback adResultCallback) {
        // The callback is never used here, so a refresh produces no result.
        long l0 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l0;
        if (l > 1702444587324L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public int getPriority() {
        long l0 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l0;
        if (l > 1702444587324L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        // Constant priority; every instance ranks the same.
        return 6;
    }
}
