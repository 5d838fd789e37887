/*
 * Drives the loading of a chain of ad loaders on top of CachedAdLoaderNode, and hands most
 * per-loader decisions to an AdLoadDispatcher kept in loaderHelper. onDestroy starts a cycle: it
 * resets tags through resetState, then either stops when hasCachedAds reports cached ads or asks
 * adEventReporter for a list. The list's callback, onAdListLoaded, stores it, gives it to the
 * dispatcher and calls startLoad. startLoad does nothing after release, finishes timing when
 * isEmpty holds, and otherwise retries through the dispatcher and points adSelection at the head
 * loader. Base callbacks such as onLoaded, onPrepare and checkRetry, and the validity and price
 * checks, wrap the dispatcher or defer to it.
 */
package unnamed;

import unnamed.AdPipeline.AdItem;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses supply shouldLoadNow and hasCachedAds, and hasCachedAds decides in onDestroy whether
 * a fresh list is requested.
 */
public abstract class AbstractAdLoadManager extends CachedAdLoaderNode {
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the loaders of the current cycle: onAdListLoaded sets it and release nulls it, and
     * isEmpty treats null or an empty list as having no ads.
     */
    public List<AdItem> adList;
    /**
     * This class never assigns it, so it must be set before onDestroy runs, because resetState and
     * the list request both dereference it.
     */
    public AdListLoader adEventReporter;
    /**
     * Built around this manager in the constructor, and nearly every loader decision below is
     * forwarded to it.
     */
    public final AdLoadCallback loaderHelper;
    /**
     * Appended to the log buffer in startLoad and used in onDestroy messages, but never assigned
     * here, so it may still be null when those run.
     */
    public String logPrefix2;

    public AbstractAdLoadManager(RequestConfig requestConfig, PositionConfigBean positionConfigBean) {
        super(requestConfig);
        this.dirty = true;
        this.loaderHelper = new AdLoadDispatcher(this);
    }

    /**
     * Callback for adEventReporter.loadAds. The list must reach the dispatcher through setLoaders
     * before startLoad runs, because startLoad's isEmpty check and retry depend on adList and on
     * the dispatcher's loaders.
     */
    private void onAdListLoaded(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adList = list;
        this.loaderHelper.setLoaders(this.adList);
        startLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the class constant logTag2, which is separate from the inherited logTag field, and
     * resetState passes both of them to the dispatcher.
     */
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = logTag2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void clearHead(boolean cancelLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fillEmptySlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // The diagnostic dump runs only when AppLogger is enabled. It walks the chain from
        // headLoader through getNextLoader and logs each loader's bid readiness, price and
        // dispatcher state, then the current ad if there is one.
        if (isLoadAllowed()) {
            AppLogger.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader headLoader = this.headLoader; headLoader != null; headLoader = headLoader.getNextLoader()) {
                String describeState = this.loaderHelper.describeState(headLoader);
                AppLogger.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.isBidReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.price + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeState);
            }
            if (this.currentAd != null) {
                AppLogger.info(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentAd.isBidReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentAd.price + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentAd.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs whether or not logging is on, so the base slot filling always happens.
        super.fillEmptySlot();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false here, so onDestroy goes past this check unless a subclass overrides it.
     */
    public boolean shouldSkipLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook with no action here; onDestroy calls it when hasCachedAds is true, before finishTiming.
     */
    public void onCleanup() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean empty = true;
        // Counts as non-empty only when the base is non-empty and adList holds at least one item.
        // For example, a null adList before the first callback, or after release, gives true.
        if (!super.isEmpty() && this.adList != null && this.adList.size() != 0) {
            empty = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Once released is set, nothing is cleared or retried.
        if (this.released) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587223L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Candidates from an earlier cycle are dropped before checking whether this cycle has
            // anything to load.
            this.candidates.clear();
            if (isEmpty()) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With nothing to load, the cycle ends at once by finishing timing.
                finishTiming();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1702444587223L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                this.log.append(this.logPrefix2).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // retry runs before head is set, so adSelection points at headLoader as it stands
                // after the dispatcher's retry.
                this.loaderHelper.retry();
                this.adSelection.head = this.headLoader;
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1702444587223L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public boolean isValidPosition(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A position is valid exactly when the dispatcher reports the loader as loaded.
        boolean isValid = this.loaderHelper.isLoaded(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resets the dispatcher first, then gives it the inherited tag, the prefix and the
        // getLogTag value, and gives adEventReporter the same tag and prefix.
        this.loaderHelper.reset();
        this.loaderHelper.setTags(this.logTag, this.logPrefix, getLogTag());
        this.adEventReporter.setLogTag(getLogTag(), this.logPrefix);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Ties this check to the logger switch, and fillEmptySlot uses it to decide whether to
        // dump the loader chain.
        boolean isEnabled = AppLogger.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    @Override
    public boolean hasMoreAds() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the dispatcher reports every loader expired and cacheSize is above 1.
        // With cacheSize 1 it is false whatever the expiry state.
        boolean hasMore = this.loaderHelper.isAllExpired() && this.cacheSize > 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMore;
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Also keeps a loader valid while it is bidding and its bid is not ready, even when the
        // base check rejects it.
        boolean valid = super.isLoaderValid(adLoader) || (adLoader.isBidding() && !adLoader.isBidReady());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public void checkRetry(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Acts only when hasNoCycle is true. With cacheSize 3, failures 2 is below 3, so the
        // dispatcher tries the next loader, while failures 3 only logs. With cacheSize 1, failures
        // 0 still tries the next loader, but failures 1 falls to the last branch, which only logs.
        if (this.bidConfig.getFailures() < this.cacheSize && hasNoCycle()) {
            AppLogger.logBanner(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidConfig.getFailures() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loaderHelper.tryLoadNext(adLoader);
        } else if (hasNoCycle() && this.cacheSize > 1 && this.bidConfig.getFailures() >= this.cacheSize) {
            AppLogger.logBanner(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidConfig.getFailures() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (hasNoCycle() && this.cacheSize <= 1) {
                AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The dispatcher sees the loader both before and after the base onLoaded handling. True
        // marks this as the loaded path, as against false in onPrepare.
        this.loaderHelper.cancelRequest(adLoader, true);
        super.onLoaded(adLoader);
        this.loaderHelper.load(adLoader, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base release runs first, then the dispatcher is destroyed and adList dropped, so later
        // isEmpty calls report empty.
        super.release();
        this.loaderHelper.destroy();
        this.adList = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logDone() {
        long currentTimeMillis = System.currentTimeMillis();
        // Finishing the log marks the dispatcher as stopped.
        this.loaderHelper.markStopped();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same wrapping as onLoaded, but with false for the prepare path.
        this.loaderHelper.cancelRequest(adLoader, false);
        super.onPrepare(adLoader);
        this.loaderHelper.load(adLoader, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPriced(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // The ordering comes from the dispatcher's priority comparison, not from the loaders'
        // price fields.
        boolean isHigherPriority = this.loaderHelper.isHigherPriority(adLoader, adLoader2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587223L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHigherPriority;
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.logPrefix2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetState();
        if (shouldSkipLoad()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587223L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // When the subclass reports cached ads, no new list is requested, and cleanup and
        // finishTiming close the cycle.
        if (hasCachedAds()) {
            AppLogger.warn(this.logTag, this.logPrefix2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onCleanup();
            finishTiming();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1702444587223L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The list comes back through this callback, which stores it and calls startLoad. Whether
        // that happens before this method returns depends on adEventReporter.
        this.adEventReporter.loadAds(list -> onAdListLoaded(list));
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1702444587223L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean shouldLoadNow();

    /**
     * Checked by onDestroy, and returning true skips the request for a new list.
     */
    public abstract boolean hasCachedAds();
}
