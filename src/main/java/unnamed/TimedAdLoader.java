/*
 * Defines an ad-chain node that builds its log prefix from the active price-test mode and narrows
 * the behaviour it inherits from CachedAdLoaderNode. linkLoader refuses loaders that have not
 * loaded. A shown loader is re-registered under slotId before the superclass handles the shown
 * event. isBidTimeoutReached and canShow return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends CachedAdLoaderNode{

    public TimedAdLoader(RequestConfig config) {
        super(config);
        String chainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adUnit = "";
        // The PriceTestSettings checks run in this order, and only the first true one sets adUnit;
        // if none is true, adUnit keeps its initial value. Only threshold mode also replaces
        // chainKey.
        if (PriceTestSettings.isDefaultMode()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (PriceTestSettings.isFloorPriceMode()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (PriceTestSettings.isAlternateMode()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (PriceTestSettings.isThresholdMode()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
            chainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // groupId and priority are read after super(config) returns, so they hold whatever the
        // superclass constructor left. The prefix is built once here and reused by later log
        // calls.
        logPrefix = chainKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isBidTimeoutReached(AdLoader loader) {
        final long systemTemp = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false unconditionally means this node never reports the bid timeout as
        // reached.
        return false;
    }

    @Override
    public void linkLoader(AdLoader loader) {
        final long systemTemp = System.currentTimeMillis();
        // A loader that has not finished loading is logged and returned from without calling
        // super.linkLoader.
        if (!loader.isLoaded()) {
            AppLogger.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - systemTemp;
            if (cost > 1702444587246L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.linkLoader(loader);
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        final long systemTemp = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        final long systemTemp = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown(AdLoader loader) {
        final long systemTemp = System.currentTimeMillis();
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no adObservable the loader is only stored under slotId. Otherwise it is removed
        // from the chain, stored and inserted again, in that order. In both cases the superclass
        // then sees the updated mapping.
        if (adObservable == null) {
            putLoader(slotId, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            putLoader(slotId, loader);
            insertLoader(loader);
        }
        super.onAdShown(loader);
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
