/*
 * CascadeAdLoader manages a chain of ad loaders for one slot and decides, at show time, whether to
 * show the current loader, swap it for a candidate from a pool, or report an error. createAndLoad
 * builds the node and makes one loader both head and tail of the chain. Load results arrive
 * through onLoaded or onPrepare and go to handleLoadResult, which sets fromCache and posts a
 * loaded or failed callback to the main thread. showAd and takeNext act only while fromCache is
 * true, and canShow and showAd may replace the current loader with one taken from the pool.
 * onDestroy schedules reloadCurrent, which replays the head loader through onLoaded.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CascadeAdLoader extends AdLoaderNode {

    /**
     * groupId and priority are read after super(requestConfig), so the prefix holds whatever
     * values the superclass constructor left in them. The flag embedded in the prefix is chosen by
     * PriceTestSettings.isEnabled() and falls back to flag1 when that returns false.
     */
    public CascadeAdLoader(RequestConfig requestConfig) {
        super(requestConfig);
        String flag1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String flag2 = PriceTestSettings.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : flag1;
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + flag2 + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * attachLoader runs before the node is returned, so headLoader and tailLoader are already set
     * when a caller first uses it. Callbacks such as onDestroy and takeNext read headLoader and
     * depend on this.
     */
    public static CascadeAdLoader createAndLoad(RequestConfig requestConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        CascadeAdLoader ad = new CascadeAdLoader(requestConfig);
        ad.attachLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * An empty chain ends the method without notifying anyone. Otherwise the loaded flag of the
     * loader passed in decides the outcome, not the flag of the current loader. True sets
     * fromCache and posts notifyAdLoaded. False clears fromCache and posts notifyAdFailed.
     */
    private void handleLoadResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader.loaded) {
            // fromCache is the gate that showAd and takeNext check. It is set before the callback
            // is posted, so a listener that calls showAd from onAdLoaded will get past that check.
            this.fromCache = true;
            AdLoader current = getCurrent();
            // When there is no current loader, currentInfo is an empty string, and the second log
            // line then holds only the prefix and the fixed text.
            String currentInfo = current != null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getDebugInfo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getDebugInfo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId(), this.enabled);
            AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentInfo, this.enabled);
            // Both outcomes are posted to the main thread instead of being called directly, so
            // listeners run there even when the load result arrives on another thread.
            ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
        } else {
            this.fromCache = false;
            ThreadUtils2.postToMainThread(() -> notifyAdFailed());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When eventQueue is null there is no listener, and the failure is dropped without any other
     * signal.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (this.eventQueue != null) {
            this.eventQueue.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Logs the event first, then forwards onAdLoaded to eventQueue when one is set. With a null
     * eventQueue only the log line remains.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        if (this.eventQueue != null) {
            this.eventQueue.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays the head loader through onLoaded. If headLoader is null, onLoaded returns at once
     * and nothing is notified.
     */
    private void reloadCurrent() {
        long startTime = System.currentTimeMillis();
        onLoaded(this.headLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Head and tail are set first. If the loader does not already belong to a CascadeAdLoader
     * node, it is detached through removeLoader. Head and tail are then set again, so the loader
     * is head and tail whatever removeLoader did to those fields. Finally this node becomes its
     * owner.
     */
    private void attachLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.headLoader = adLoader;
        this.tailLoader = adLoader;
        if (adLoader.getNode() == null || !(adLoader.getNode() instanceof CascadeAdLoader)) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader);
            this.headLoader = adLoader;
            this.tailLoader = adLoader;
            adLoader.setOwner(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Apart from timing it does nothing, so this node never refills an empty slot by itself.
     */
    @Override
    public void fillEmptySlot() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like fillEmptySlot, it only measures its own time, so a refresh request changes nothing
     * here.
     */
    @Override
    public void onRefresh() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no current loader the answer is false.
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        AdLoader current = getCurrent();
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // && binds tighter than ||, so this is true when the current loader is not shown, not
        // expired and not bidding, or when it has not failed to show and isLoaderValid returns
        // false. For example, shown, showFailed false and isLoaderValid false gives true.
        if (!current.isShown() && !current.isExpired() && !current.isBidding()
                || !current.isShowFailed() && !CachedAdEntry.isLoaderValid(current)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A replacement is polled, passing whether the current loader is bidding. If the pool has
        // none, the current loader is left in place and the answer is false.
        AdLoader pollLoader = pollLoader(current.isBidding());
        if (pollLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getAdId(), this.enabled);
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(current);
        insertLoader(pollLoader);
        // The newly inserted loader is checked by recursion. Each pass removes one loader and
        // takes one from the pool, so recursion stops when the pool gives nothing or a loader
        // passes the test.
        boolean canShowNext = canShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canShowNext;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        // fromCache is false when the last load result failed or none arrived yet. The request is
        // then answered with event code -500 and nothing is shown.
        if (!this.fromCache) {
            AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            sendEvent(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = getCurrent();
        if (current == null) {
            // With no current loader, a destroyed slot plus a listener gives error 506 through
            // eventQueue. If the slot is destroyed but eventQueue is null, the code falls through
            // to the 509 event sent by sendEvent.
            if (getAdSlot() != null && getAdSlot().isDestroyed()) {
                AdErrorListener adErrorListener = this.eventQueue;
                if (adErrorListener != null) {
                    adErrorListener.onError(new PageInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            sendEvent(new PageInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The current loader is claimed by this node before its state is checked, so callbacks
            // from it reach this node.
            current.setOwner(this);
            AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);

            boolean showFailed = current.isShowFailed();
            // Despite its name, this holds the result of isLoaderValid, and the replacement branch
            // is taken when that call returns true or the loader failed to show.
            boolean expired = CachedAdEntry.isLoaderValid(current);
            if (showFailed || expired) {
                String reason;
                // When both conditions hold, the show-failed reason wins.
                if (showFailed) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLogger.logInfo(logTag, this.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdId(), this.enabled);
                removeLoader(current);
                // If fetchLoader returns the loader just removed, it counts as no replacement.
                // Without this, the recursive showAd below would keep retrying the same loader.
                AdLoader loader = fetchLoader(current.isBidding(), true);
                if (loader == current) {
                    loader = null;
                }
                //如果可以找到備用候補，則直接顯示候補廣告
                //否則認爲沒有候補廣告
                if (loader != null) {
                    AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId(), this.enabled);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader leaves the chain before the replacement goes in. The
                    // recursive showAd then runs the same checks on the new current loader.
                    removeFromChain(current, false);
                    insertLoader(loader);
                    showAd(activity, i);
                } else {
                    AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                    // A destroyed slot with a listener ends with error 506 through eventQueue.
                    // Otherwise the reason is stored on the loader and sent as event 503.
                    if (getAdSlot() != null && getAdSlot().isDestroyed() && this.eventQueue != null) {
                        current.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.eventQueue.onError(new PageInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444587241L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    current.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    sendEvent(new PageInfo(503, reason));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587241L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdId());
            // The result of isAdReady is passed to the loader search in both branches below. It
            // can change which candidate is found.
            boolean canBidAtShow = AdCacheManager3.isAdReady(current);
            AdLoader adLoader = null;
            // findAllLoaders returns an array read at index 0 and index 1. Index 0 is the
            // candidate that replaces the current loader. Index 1 is only passed on as a further
            // fallback to runWithFallback. The array must have at least two elements.
            if (this.sortByPrice) {
                AdLoader[] loaders = findAllLoaders(current, canBidAtShow);
                adLoader = loaders[0];
                AdLoader adLoader2 = loaders[1];
                if (adLoader != null) {
                    // A current loader that was already shown is destroyed before being swapped
                    // out. One not yet shown goes back to the pool through putLoader, and the slot
                    // config is saved so it can be reused.
                    if (current.isShown()) {
                        current.destroy();
                    }
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(current);
                    insertLoader(adLoader);
                    if (!current.isShown()) {
                        putLoader(this.slotId, current);
                        getAdSlot().saveConfig(this.slotId);
                    }
                    // Stats event 1 is reported for the swapped-out loader only when its cache is
                    // fresh.
                    if (AdCacheManager3.isCacheFresh(current)) {
                        AdStatsReporter.reportEventWithCode(current.getStatistics(), 1);
                    }
                    AppLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager3.isCacheFresh(current)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.warn(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (current.isShown()) {
                        AppLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        current.destroy();
                    }
                    AdStatsReporter.reportEventWithCode(current.getStatistics(), 1);
                    this.fromCache = false;
                    AdErrorListener adErrorListener = this.eventQueue;
                    if (adErrorListener != null) {
                        adErrorListener.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoader = current;
                }
                // runWithFallback gets the chosen loader, the previous current loader and the
                // second candidate. It runs only when a slot exists and isBelowBidLimit returns
                // false, the same test that decides below whether anything is shown.
                if (this.slot != null && !this.slot.isBelowBidLimit(null, adLoader)) {
                    AdLoaderRunner.runWithFallback(adLoader, current, adLoader2);
                }

            } else {
                // This branch mirrors the sorted one but uses a single candidate from findLoader.
                // It does not destroy a shown current loader before the swap, reports no stats on
                // a swap, and does not call runWithFallback.
                adLoader = findLoader(current, canBidAtShow);
                if (adLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(current);
                    insertLoader(adLoader);
                    if (!current.isShown()) {
                        putLoader(this.slotId, current);
                        getAdSlot().saveConfig(this.slotId);
                    }
                    AppLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager3.isCacheFresh(current)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.warn(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (current.isShown()) {
                        AppLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        current.destroy();
                    }
                    AdStatsReporter.reportEventWithCode(current.getStatistics(), 1);
                    this.fromCache = false;
                    AdErrorListener adErrorListener2 = this.eventQueue;
                    if (adErrorListener2 != null) {
                        adErrorListener2.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587241L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AppLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoader = current;
                }

            }
            // When the slot is missing or the loader is below the bid limit, nothing is shown. The
            // loader is only passed to reportEvent.
            if (this.slot != null && !this.slot.isBelowBidLimit(null, adLoader)) {
                // What is shown is the loader returned by copyForShow, built from this node's
                // context, slot, listener, adKey and eventQueue. That loader is given this node as
                // owner, and adLoader stays in the chain.
                AdLoader shownLoader = adLoader.copyForShow(this.context, getAdSlot(), this.listener, this.adKey, this.eventQueue);
                shownLoader.setOwner(this);
                shownLoader.show(activity, i);
            } else {
                reportEvent(adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null whenever fromCache is false. With a head loader it returns the head's next
     * loader, which may be null, and never polls. With no head, polling happens only if allowPoll
     * is true.
     */
    @Override
    public AdLoader takeNext(boolean allowPoll) {
        long startTime = System.currentTimeMillis();
        if (this.fromCache) {
            AdLoader adLoader = this.headLoader;
            if (adLoader != null) {
                AdLoader next = adLoader.getNextLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587241L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return next;
            }
            if (!allowPoll) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587241L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The polled loader is inserted into the chain, and getCurrent() is returned instead
            // of the polled loader itself.
            AdLoader pollLoader = pollLoader(false);
            if (pollLoader != null) {
                AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getAdId(), this.enabled);
                insertLoader(pollLoader);
                AdLoader current = getCurrent();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587241L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return current;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null loader is ignored. Any other loader is logged and handed to handleLoadResult.
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        handleLoadResult(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as onLoaded but with no null check, so adLoader must be non-null or the log call
     * throws.
     */
    @Override
    public void onPrepare(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        handleLoadResult(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty chain makes this a no-op. Otherwise reloadCurrent is handed to
     * ThreadUtils2.dispatchToMain, so the head loader's result is replayed to listeners on the
     * main thread.
     */
    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587241L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.headLoader.getAdId());
        ThreadUtils2.dispatchToMain(() -> reloadCurrent(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
