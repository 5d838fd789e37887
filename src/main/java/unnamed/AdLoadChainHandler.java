/*
 * Extends AdLoadManager2 to filter ad loaders by price while a price test mode from
 * PriceTestSettings is active. isLoaderUsable and isPriceAcceptable together decide whether a
 * loader is a bidding loader priced within the active limit. removeBidResult and putLoader skip
 * the parent's handling for such loaders and delegate to it otherwise. bindLoaders applies the
 * same price check to the winning loader, while canShow, isBidTimeoutReached and showAd report
 * false or do nothing. The mode is read again on each call, so a mode change after construction
 * alters filtering but not the prefix built in the constructor.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadChainHandler extends AdLoadManager2 {
    
    public AdLoadChainHandler(RequestConfig config) {
        super(config);
        
        String priceValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        String testType;
        // Modes are checked in the order default, floor price, alternate, threshold, and the first
        // true one sets testType. Only threshold mode also replaces priceValue, and with no active
        // mode testType stays empty.
        if (PriceTestSettings.isDefaultMode()) {
            testType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (PriceTestSettings.isFloorPriceMode()) {
            testType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (PriceTestSettings.isAlternateMode()) {
            testType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (PriceTestSettings.isThresholdMode()) {
            testType = StringDecoder.decode(new byte[]{}, new byte[]{});
            priceValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            testType = "";
        }
        // logPrefix joins priceValue, groupId, the config path, priority and testType, and is put
        // in front of every AppLogger message of this handler.
        logPrefix = priceValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + testType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    // True when the loader's price does not exceed the configured limit of the active mode.
    private boolean isPriceAcceptable(final AdLoader loader) {
        final long enterStamp = System.currentTimeMillis();
        double loaderPrice = loader.getEcpm();
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);
        
        boolean result = false;
        if (PriceTestSettings.isFloorPriceMode()) {
            // A missing floor counts as 0.0, so then only loaders with ecpm at or below zero pass.
            // With floor 2.0, ecpm 1.5 and 2.0 are accepted and 2.5 is rejected.
            double floorPrice = (PriceTestSettings.getFloorPrice() != null ? PriceTestSettings.getFloorPrice() : 0.0);
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
            result = loaderPrice <= floorPrice;
        } else if (PriceTestSettings.isThresholdMode()) {
            Double thresholdPrice = PriceTestSettings.getThresholdPrice();
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdPrice);
            // Here the comparison is strict and a missing threshold rejects every loader:
            // threshold 2.0 accepts ecpm 1.9 but rejects 2.0. In any other mode result stays
            // false.
            result = thresholdPrice != null && loaderPrice < thresholdPrice;
        }
        
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public boolean isLoaderUsable(final AdLoader loader) {
        final long enterStamp = System.currentTimeMillis();
        // A null loader is never usable; otherwise it must either be bidding now or have bidding
        // enabled.
        boolean usable = loader != null && (loader.isBidding() || loader.isBiddingEnabled());
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }
    
    @Override
    public boolean isBidTimeoutReached(final AdLoader loader) {
        final long enterStamp = System.currentTimeMillis();
        // Reports that the bid timeout is not reached, whatever the loader.
        boolean result = false;
        
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public void removeBidResult(final AdLoader loader) {
        final long enterStamp = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // A usable loader within the price limit keeps its bid result: the parent removal is
        // skipped and only a warning with its source, position and ecpm is logged. Any other
        // loader, null included, goes to the parent.
        if (isLoaderUsable(loader) && isPriceAcceptable(loader)) {
            AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.removeBidResult(loader);
        }
        
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void bindLoaders(final AdLoader winner, final AdLoader secondLoader) {
        final long enterStamp = System.currentTimeMillis();
        // A null winner leaves all loaders untouched.
        if (winner != null) {
            double price = winner.getEcpm();
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // An acceptable winner gets a mode-specific note appended to log and is then passed to
            // removeLoader only.
            if (isPriceAcceptable(winner)) {
                if (PriceTestSettings.isFloorPriceMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (PriceTestSettings.isThresholdMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                removeLoader(winner);
            } else {
                // A rejected winner is passed to removeLoader, then re-added through this class's
                // putLoader under slotId and through insertLoader. Because the price check has
                // just failed, putLoader hands it to the parent unless the settings change in
                // between.
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(winner);
                putLoader(slotId, winner);
                insertLoader(winner);
            }
        }
        
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean canShow() {
        final long enterStamp = System.currentTimeMillis();
        // Returns false, so this handler never reports an ad ready to show.
        boolean result = false;
        
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public void putLoader(final String key, final AdLoader loader) {
        final long enterStamp = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // This is the same gate as in removeBidResult: usable, acceptably priced loaders are only
        // logged and not given to the parent. All others, null included, go to super.putLoader
        // with the given key.
        if (isLoaderUsable(loader) && isPriceAcceptable(loader)) {
            AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.putLoader(key, loader);
        }
        
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void showAd(Activity activity, int index) {
        // Displays nothing for the given activity or index.
        final long enterStamp = System.currentTimeMillis();
        
        long duration = System.currentTimeMillis() - enterStamp;
        if (duration > 1702444587241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
