/*
 * Adapts the banner base class to one slot: the constructor builds a log prefix, and the overrides
 * return fixed policy answers (no bid timeout, load immediately, never showable), while showAd
 * does nothing. Loaders enter through linkLoader, which forwards only ready ones to the base
 * class, and through onLoaded, which stores the loader under slotId and, when a head loader
 * already exists, takes it out of the chain and inserts it again before the base class handles the
 * load event.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotHandler extends BaseBannerAd {

    public AdSlotHandler(RequestConfig requestConfig, PositionConfigBean positionConfigBean) {
        super(requestConfig, positionConfigBean);
        // Built after super() returns, so groupId and priority hold whatever the base constructor
        // assigned; the prefix then tags every log line of this slot.
        logPrefix = StringDecoder.decode(new byte[] {},
                new byte[] {}) + groupId
                + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + requestConfig.getPath()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + priority
                + StringDecoder.decode(new byte[] {},
                        new byte[] {});
    }

    @Override
    public boolean isBidTimeoutReached(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l1;
        if (l > 1702444587239L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        // Fixed answer: a loader is never treated as past its bid deadline.
        return false;
    }

    @Override
    public void linkLoader(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        // An unready loader is logged and dropped, so the base class only ever links ready ones.
        if (!adLoader.isReady()) {
            AppLogger.info(logTag, logPrefix + adLoader + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            long l = System.currentTimeMillis() - l1;
            if (l > 1702444587239L) {
                System.out
                        .println(l
                                + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}));
            }
            return;
        }
        super.linkLoader(adLoader);
        long l = System.currentTimeMillis() - l1;
        if (l > 1702444587239L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public boolean shouldLoadNow() {
        long l1 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l1;
        if (l > 1702444587239L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        // Always reports that loading may start immediately.
        return true;
    }

    @Override
    public boolean canShow() {
        long l1 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l1;
        if (l > 1702444587239L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        // Always reports the slot as not showable, consistent with showAd doing nothing.
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long l1 = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l1;
        if (l > 1702444587239L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        // Logs the enabled flag with each load event.
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(
                new byte[] {},
                new byte[] {}), enabled);
        // With no head loader yet, the loader is only stored under slotId.
        if (headLoader == null) {
            putLoader(slotId, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            // With a chain present, the loader is first removed (the false flag is passed through
            // unchanged), stored, then inserted, so it is not left at an earlier place in the
            // chain.
            removeFromChain(adLoader, false);
            putLoader(slotId, adLoader);
            insertLoader(adLoader);
        }
        // The base class handles the load only after the slot's own bookkeeping is done.
        super.onLoaded(adLoader);
        long l = System.currentTimeMillis() - l1;
        if (l > 1702444587239L) {
            System.out.println(l + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }
}
