/*
 * Two static entry points that hand a loader to a primary AdLoader's onLowerLoaded once the
 * primary reports it is loaded, and log the outcome under a shared tag. runWithFallback picks the
 * third argument over the second as the loader passed on. runAd passes the loader to itself when
 * no fallback is given. Both time themselves from entry and print the elapsed milliseconds when
 * they pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderRunner {
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String logSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static void runWithFallback(AdLoader primary, AdLoader fallback1, AdLoader fallback2) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (primary == null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            // A non-null fallback2 replaces fallback1, so the second argument is used only when
            // the third is null; if both are null, null reaches onLowerLoaded.
            if (fallback2 != null) {
                fallback1 = fallback2;
            }

            // onLowerLoaded runs only for an already loaded primary; otherwise nothing is passed
            // on and only its source name, status and bidding flag are logged.
            if (primary.isLoaded()) {
                primary.onLowerLoaded(fallback1);
                AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + primary.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + primary.getStatus() + StringDecoder.decode(new byte[] {}, new byte[] {}) + primary.isBidding() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + primary.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + primary.getStatus() + StringDecoder.decode(new byte[] {}, new byte[] {}) + primary.isBidding() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        }

        // Timing covers every path, including the null-primary branch.
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1702444587255L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void runAd(AdLoader adLoader, AdLoader fallback) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A null loader returns early after the same timing check, so only the entry log is
        // written.
        if (adLoader == null) {
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1702444587255L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }

        // With no fallback, the loader is handed to its own onLowerLoaded.
        if (fallback == null) {
            fallback = adLoader;
        }

        if (adLoader.isLoaded()) {
            adLoader.onLowerLoaded(fallback);
            AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1702444587255L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
}
