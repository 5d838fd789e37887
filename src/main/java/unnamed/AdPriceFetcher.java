/*
 * Reports a loaded ad's price to a callback as a decimal string, but only for ads whose type is 4
 * or 6. recordLoad passes the value from getEcpm to the shared AdRevenueTracker instance. The
 * decimal that the tracker emits is logged with the ad's source name and then handed to the
 * callback as text. Null ads and other types produce no result, and getPriority reports a fixed
 * rank to the ShowCounter contract.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceFetcher implements ShowCounter {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void recordLoad(final AdLoader adSource, final AdResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null ad ends the call before any price is requested, so the callback is never invoked
        // for it.
        if (adSource == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587325L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adSource.getAdType();
        // Only types 4 and 6 are priced; for any other type the method returns without calling the
        // callback.
        if (adType == 6 || adType == 4) {
            // The callback gets whatever decimal the tracker emits for the eCPM. What it passes on
            // is that decimal's toString form, logged first together with the source name.
            AdRevenueTracker.getInstance().emitDecimal(adSource.getEcpm(), aDecimal -> {
                long callbackStart = System.currentTimeMillis();
                String platformName = adSource.getSourceName();
                AppLogger.debugChunked(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                AppLogger.debugChunked(TAG,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + aDecimal.toString());
                callback.onResult(aDecimal.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1702444587325L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587325L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh(AdResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587325L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587325L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The value is constant, so every instance reports the same priority whatever its state.
        return 7;
    }
}
