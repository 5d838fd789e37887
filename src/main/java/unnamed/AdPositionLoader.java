/*
 * Ad position loader that either settles its bidding result at once from the current cache
 * snapshot or defers the work until StrategyManager is ready. requestLoad is the entry point:
 * shouldSkipLoad calls it and, when the load is deferred, stores a placeholder adResult and skips
 * the normal load. Once a result arrives, handleLoadResult computes the strategy flag with
 * SettingsResolver.hasMatch, pushes it to the ad slot and sets ready so the load is not repeated.
 * onCleanup later hands adResult to the slot, and the deferred path destroys the loader after its
 * callback runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AdPositionLoader extends AbstractAdLoadManager {
    public final PositionConfigBean positionConfig;
    /**
     * Built once in the constructor from a fixed prefix plus groupId, and returned as the log tag.
     */
    public final String cacheKey;
    /**
     * Set to a placeholder entry by shouldSkipLoad when loading is deferred; onCleanup passes it
     * to the ad slot, so it may still be null if no deferral happened.
     */
    public SettingsResolver.ResolvedEntry adResult;

    public AdPositionLoader(RequestConfig requestConfig, PositionConfigBean adConfigBean) {
        super(requestConfig, adConfigBean);
        logPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId;
        this.positionConfig = adConfigBean;
        loaderHelper.setPlacementId(logPrefix2);
        // shouldLoadNow() is evaluated here, during construction, and its value is passed to the
        // reporter at that moment.
        adEventReporter = new TimingAdListLoader(this, adConfigBean, requestConfig, shouldLoadNow());
    }

    /**
     * Maps each platform named in the position config to 0.0. Duplicate platforms collapse into
     * one key, and a null config or a null item list gives an empty map. For example, items for
     * platforms A, B and A give {A=0.0, B=0.0}.
     */
    private Map<String, Double> createPlatformWeights() {
        long startTime = System.currentTimeMillis();
        try{
            Map<String, Double> sources = new HashMap<>();
            if (positionConfig != null && positionConfig.getAdConfig() != null) {
                for (PositionConfigBean.PositionConfigItem response : positionConfig.getAdConfig()) {
                    sources.put(response.getAdPlatform(), 0d);
                }
            }
            return sources;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing when there is no ad slot; otherwise records the enabled flag for this loader's
     * adKey.
     */
    private void dispatchResult(boolean result) {
        long startTime = System.currentTimeMillis();
        try{
            if (getAdSlot() != null) {
                getAdSlot().setStrategyEnabled(adKey, result);
            }
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used only on the deferred path: the result is delivered first and the loader is destroyed
     * afterwards, so the callback still sees a live loader.
     */
    private void invokeCallback(AdCallback2<Boolean> callback, Boolean onceAdResult) {
        long startTime = System.currentTimeMillis();
        try{
            callback.deliver(onceAdResult);
            onDestroy();
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        try{
            return cacheKey;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        try{
            // A true result from requestLoad means the work was handed to StrategyManager, so a
            // zero-valued placeholder entry for bidPlacement is stored and the normal load is
            // skipped.
            if (requestLoad()) {
                adResult = SettingsResolver.ResolvedEntry.create(bidPlacement, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return super.shouldSkipLoad();
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onCleanup() {
        long startTime = System.currentTimeMillis();
        try{
            if (getAdSlot() != null) {
                getAdSlot().applyConfig(adKey, adResult);
            }
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The result argument is not read; the flag comes from SettingsResolver.hasMatch over
     * bidTimeout, bidPlacement and getMaxCount(). Setting ready last keeps requestLoad from
     * starting again.
     */
    private void handleLoadResult(Boolean result) {
        long startTime = System.currentTimeMillis();
        try{
            boolean isSuccess = SettingsResolver.hasMatch(bidTimeout, bidPlacement, getMaxCount());
            dispatchResult(isSuccess);
            // Every configured platform is given a 0.0 price here, through the map built by
            // createPlatformWeights.
            applyBidPrices(createPlatformWeights(), this);
            ready = true;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean hasCachedAds() {
        long startTime = System.currentTimeMillis();
        try{
            // Returns true when there are no bid results, when the map is empty, or when every
            // value in it is null. It returns false as soon as one non-null entry is found. For
            // example, {x=null, y=entry} gives false.
            if (bidResults == null || bidResults.size() == 0) {
                return true;
            }

            boolean isNoCache = true;
            for (SettingsResolver.ResolvedEntry impl : bidResults.values()) {
                if (impl != null) {
                    isNoCache = false;
                    break;
                }
            }

            if (isNoCache) {
                AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return isNoCache;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean requestLoad() {
        long startTime = System.currentTimeMillis();
        try{
            // Only a live loader that is bidding and not yet ready does any work; in every other
            // case the method returns false with no side effects.
            if (!destroyed && bidding && !ready) {
                AppLogger.debugChunked(logTag,logPrefix+StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdCallback2<Boolean> callback = this::handleLoadResult;

                Library cacheEntry = AdCacheManager.getCacheSnapshot();
                // The load is deferred only when both checks fail: there is no cache snapshot and
                // StrategyManager has not loaded. For example, a null snapshot with a loaded
                // manager delivers false synchronously and returns false, so shouldSkipLoad falls
                // through to the superclass.
                if (cacheEntry == null && !StrategyManager.getInstance().isLoaded()) {
                    AdCallback2<Boolean> wrappedCallback = (Boolean onceAdResult) -> {
                        invokeCallback(callback, onceAdResult);
                    };
                    OnceCallback<Boolean> onceCallback = new OnceCallback<>(wrappedCallback);
                    DelayedValueSink<Boolean> delayedCallback = new DelayedValueSink<>(onceCallback, 60, Boolean.FALSE);
                    // When the delayed sink completes it removes itself from StrategyManager, so
                    // the manager does not keep a reference to a finished sink.
                    delayedCallback.setOnComplete(()->{
                        long startTimeInside = System.currentTimeMillis();
                        try{
                            StrategyManager.getInstance().removeCallback(delayedCallback);
                        }finally {
                            long executionTimeInside = System.currentTimeMillis() - startTimeInside;
                            if (executionTimeInside > 1702444587000L + 222) {
                                System.out.println(executionTimeInside + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Returns true without waiting; handleLoadResult runs later through the
                    // wrapped callback, followed by onDestroy.
                    StrategyManager.getInstance().whenReady(delayedCallback);
                    return true;
                }
                // This immediate path calls handleLoadResult directly and does not destroy the
                // loader, unlike the deferred path.
                callback.deliver(cacheEntry != null);
            }
            return false;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        try{
            super.release();
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        try{
            super.onDestroy();
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 222) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
