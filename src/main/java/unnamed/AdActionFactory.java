/*
 * Picks one of four LoadAction strategies from the loader's type flags, and each strategy records
 * the loader in its own cache obtained from AdSlotCache. Every load follows the same order: read a
 * slot key from the AdRequestController, log it under slotId, copy the slot's cache description
 * onto the AdPositionConfig, report through AdStatsReporter, store the loader under the key, then
 * copy the description again. The strategies differ only in which controller getter gives the key,
 * which cache accessor is used and which store method is called. Each method times its body in a
 * finally block and prints the elapsed milliseconds with a decoded suffix only when they exceed a
 * fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdActionFactory {
    /**
     * The type checks run in a fixed order, so a loader reporting several types gets the first
     * match: one where both isTypeTwo and isTypeOne are true yields a BiddingLoadAction. When no
     * check matches, a DefaultLoadAction is returned, so this method never returns null.
     */
    public static LoadAction createAction(@NonNull AdLoader loader, AdRequestController adRequest, String slotId) {
        // Taken before the try so the finally block can measure the call even when a branch
        // returns early; the finally block does not change which action is returned.
        final long startTime = System.currentTimeMillis();
        try {
            if (loader.isTypeTwo()) {
                return new BiddingLoadAction(adRequest, slotId);
            } else if (loader.isTypeOne()) {
                return new WaterfallLoadAction(adRequest, slotId);
            } else if (loader.isTypeThree()) {
                return new HeaderBiddingLoadAction(adRequest, slotId);
            }
            return new DefaultLoadAction(adRequest, slotId);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            // The elapsed milliseconds are compared with this constant; printing is the only
            // effect, and the result of the call is unaffected.
            if (duration > 1702444587284L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by the controller's scene id and stores it in the cache returned by
     * getRecordFactory.
     */
    public static final class DefaultLoadAction implements LoadAction {
        private final AdRequestController adSource;
        /**
         * Used only as the log tag; the cache key comes from adSource on each load call.
         */
        private final String slotId;

        public DefaultLoadAction(AdRequestController adRequest, String slotId) {
            this.adSource = adRequest;
            this.slotId = slotId;
        }

        @Override
        public void load(AdPositionConfig item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                // Read on every load rather than in the constructor, so a change to the controller
                // between loads is picked up.
                String slotCode = adSource.getSceneId();

                AppLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                LoaderCacheApi defaultCache = AdSlotCache.getRecordFactory();
                // Taken before the loader is stored, so the item holds the slot's earlier state
                // while the report call runs.
                item.setCacheSnapshot(defaultCache.describeSlot(slotCode));

                // The constant 3 and the loader's source id are passed through unchanged; the
                // report comes before the store, so if it throws, the cache is left untouched.
                AdStatsReporter.reportRemoval(item, slotCode, 3, loader.getSourceId());
                defaultCache.storeLoader(slotCode, loader);
                // Overwrites the earlier snapshot, so after load returns the item describes the
                // slot as it is after the store call.
                item.setCacheSnapshot(defaultCache.describeSlot(slotCode));
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587283L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                }
            }
        }
    }


    /**
     * Same steps as DefaultLoadAction, but the key comes from getRequestCountText, the cache from
     * getEventFactory, and the loader is added with cacheLoader.
     */
    public static final class WaterfallLoadAction implements LoadAction {
        private final AdRequestController adSource;
        private final String slotId;

        public WaterfallLoadAction(AdRequestController adRequest, String slotId) {
            this.adSource = adRequest;
            this.slotId = slotId;
        }

        @Override
        public void load(AdPositionConfig item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                String slotCode = adSource.getRequestCountText();

                AppLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                AdLoaderManager2 adCache = AdSlotCache.getEventFactory();
                item.setCacheSnapshot(adCache.describeSlot(slotCode));

                AdStatsReporter.reportRemoval(item, slotCode, 3, loader.getSourceId());
                adCache.cacheLoader(slotCode, loader);
                item.setCacheSnapshot(adCache.describeSlot(slotCode));
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587284L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                }
            }
        }
    }

    /**
     * Same steps, keyed by getPriority, using the getMarkerFactory cache and its storeLoader.
     */
    public static final class HeaderBiddingLoadAction implements LoadAction {
        private final String slotId;
        private final AdRequestController adSource;

        public HeaderBiddingLoadAction(AdRequestController request, String slotId) {
            this.slotId = slotId;
            this.adSource = request;
        }

        @Override
        public void load(AdPositionConfig item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                String slotCode = adSource.getPriority();
                AppLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                AdLoaderCache2 cache = AdSlotCache.getMarkerFactory();
                item.setCacheSnapshot(cache.describeSlot(slotCode));

                AdStatsReporter.reportRemoval(item, slotCode, 3, loader.getSourceId());
                cache.storeLoader(slotCode, loader);
                item.setCacheSnapshot(cache.describeSlot(slotCode));
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587283L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                }
            }
        }
    }

    /**
     * Same steps, keyed by getLoadCount, using the getStringFactory cache and its addLoader.
     */
    public static final class BiddingLoadAction implements LoadAction {
        private final String slotId;
        private final AdRequestController adSource;

        public BiddingLoadAction(AdRequestController adRequest, String slotId) {
            this.slotId = slotId;
            this.adSource = adRequest;
        }

        @Override
        public void load(AdPositionConfig item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                String slotCode = adSource.getLoadCount();
                AppLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                AdLoaderManager3 adCache = AdSlotCache.getStringFactory();
                item.setCacheSnapshot(adCache.describeSlot(slotCode));

                AdStatsReporter.reportRemoval(item, slotCode, 3, loader.getSourceId());
                adCache.addLoader(slotCode, loader);
                item.setCacheSnapshot(adCache.describeSlot(slotCode));
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587283L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                }
            }
        }
    }
}
