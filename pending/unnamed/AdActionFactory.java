package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdActionFactory {
    public static LoadAction createAction(@NonNull AdLoader loader, AdLoader2 adRequest, String slotId) {
        final long startTime = System.currentTimeMillis();
        try {
            if (loader.isBiddingType()) {
                return new BiddingLoadAction(adRequest, slotId);
            } else if (loader.isWaterfallType()) {
                return new WaterfallLoadAction(adRequest, slotId);
            } else if (loader.isHeaderBiddingType()) {
                return new HeaderBiddingLoadAction(adRequest, slotId);
            }
            return new DefaultLoadAction(adRequest, slotId);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587284L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            }
        }
    }

    public static final class DefaultLoadAction implements LoadAction {
        private final AdLoader2 adSource;
        private final String slotId;

        public DefaultLoadAction(AdLoader2 adRequest, String slotId) {
            this.adSource = adRequest;
            this.slotId = slotId;
        }

        @Override
        public void load(AdItem item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                String slotCode = adSource.getSceneId();

                AdLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                LoaderCacheApi defaultCache = AdCacheManager.getRecordFactory();
                item.addMarker(defaultCache.describeSlot(slotCode));

                ErrorReporter.reportEvent(item, slotCode, 3, loader.getSourceId());
                defaultCache.storeLoader(slotCode, loader);
                item.addMarker(defaultCache.describeSlot(slotCode));
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587283L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                }
            }
        }
    }


    public static final class WaterfallLoadAction implements LoadAction {
        private final AdLoader2 adSource;
        private final String slotId;

        public WaterfallLoadAction(AdLoader2 adRequest, String slotId) {
            this.adSource = adRequest;
            this.slotId = slotId;
        }

        @Override
        public void load(AdItem item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                String slotCode = adSource.getRequestCountText();

                AdLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                AdLoaderManager2 adCache = AdCacheManager.getEventFactory();
                item.addMarker(adCache.describeSlot(slotCode));

                ErrorReporter.reportEvent(item, slotCode, 3, loader.getSourceId());
                adCache.cacheLoader(slotCode, loader);
                item.addMarker(adCache.describeSlot(slotCode));
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587284L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                }
            }
        }
    }

    public static final class HeaderBiddingLoadAction implements LoadAction {
        private final String slotId;
        private final AdLoader2 adSource;

        public HeaderBiddingLoadAction(AdLoader2 request, String slotId) {
            this.slotId = slotId;
            this.adSource = request;
        }

        @Override
        public void load(AdItem item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                String slotCode = adSource.getPriority();
                AdLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                AdLoaderCache2 cache = AdCacheManager.getMarkerFactory();
                item.addMarker(cache.describeSlot(slotCode));

                ErrorReporter.reportEvent(item, slotCode, 3, loader.getSourceId());
                cache.storeLoader(slotCode, loader);
                item.addMarker(cache.describeSlot(slotCode));
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587283L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                }
            }
        }
    }

    public static final class BiddingLoadAction implements LoadAction {
        private final String slotId;
        private final AdLoader2 adSource;

        public BiddingLoadAction(AdLoader2 adRequest, String slotId) {
            this.slotId = slotId;
            this.adSource = adRequest;
        }

        @Override
        public void load(AdItem item, AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            try {
                String slotCode = adSource.getLoadCount();
                AdLogger.info(
                slotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotCode);
                AdCache adCache = AdCacheManager.getStringFactory();
                item.addMarker(adCache.describeSlot(slotCode));

                ErrorReporter.reportEvent(item, slotCode, 3, loader.getSourceId());
                adCache.addLoader(slotCode, loader);
                item.addMarker(adCache.describeSlot(slotCode));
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
