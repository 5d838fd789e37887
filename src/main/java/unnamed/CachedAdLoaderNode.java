/*
 * An abstract node in a chain of ad loader nodes that starts its own loaders, collects the ads
 * they deliver and decides whether to show one now, hold it as the best-priced ad, or pass control
 * to the next node. Control enters through onDestroy, which starts every loader and may schedule a
 * delayed tryLoadAd on the main thread; results come back through onLoaded or onPrepare into
 * handleLoadedAd. onRefresh hands off to the next node's onDestroy, or, on the last node, ends the
 * round with startLoading. When observers are registered, the node sends AdNodeEvent notifications
 * in place of loading or reporting directly. The fields fromCache, loadEnabled, released and
 * currentAd are shared by these paths, and the timing of calls depends on them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class CachedAdLoaderNode extends AdLoaderNode {
    /**
     * Set true once an ad has been committed and shown, or once startLoading ends a round; while
     * true, handleLoadedAd and onAdReady no longer show a held ad.
     */
    public boolean released;
    /**
     * The ad held back for later, kept by handleLoadedAd as the higher-priced one and shown by
     * onAdReady if the position is still valid.
     */
    public AdLoader currentAd;
    /**
     * Created lazily by addObserver, so it is null until the first observer arrives; hasObservers
     * checks for that.
     */
    public SynchronizedObservable adObservable;
    /**
     * Filled by updateSelection and onDestroy, and returned through findSelection when no deeper
     * node has a candidate.
     */
    public final AdConfig adSelection = new AdConfig();
    /**
     * Runs the delayed tryLoadAd; handleLoadedAd, onAdReady and release clear every pending
     * callback so the delayed path cannot run after an ad is committed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays at -1 until onDestroy records the price of the last loader it started; onRefresh
     * reports the price only when it is zero or more.
     */
    public double lastPrice = -1.0;
    public volatile boolean destroyed = false;

    public CachedAdLoaderNode(RequestConfig config) {
        super(config);
    }

    /**
     * True when the attempt count is set and has not passed this node's priority. For example,
     * attempts 2 with priority 3 gives true, and attempts 0 gives false. onDestroy schedules the
     * delayed load only when this is false.
     */
    private boolean hasWithinLimit() {
        return bidConfig.getAttempts() > 0 && bidConfig.getAttempts() <= priority;
    }

    /**
     * Runs on the main thread when startLoading found a current loader, and tells the event queue
     * that the load succeeded.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (eventQueue != null) {
            eventQueue.onAdLoaded();
        }
    }

    /**
     * The delayed load path from scheduleLoad. It marks the node as load-enabled, then looks for a
     * ready ad in this order: the cache entry at index 0 for the slot, then the slot's active
     * loader if its key matches (this one wins over the cache entry), and only on the last node,
     * the best candidate borrowed from another node.
     */
    private void tryLoadAd() {
        loadEnabled = true;
        fromCache = false;
        AdLoader result = findByKeyAndIndex(slotId, 0);
        AdLoader activeLoader = slot.getActiveLoader();
        if (activeLoader != null && activeLoader.getAdKey().equals(adKey)) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            result = activeLoader;
        }
        if (result != null) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getAdId(), enabled);
            insertLoader(result);
            fromCache = true;
            onAdShown(result);
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            fillEmptySlot();
        } else {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // Only the last node of the chain borrows and fills the slot; a middle node with no
            // cached ad falls through to onRefresh below, because fromCache is still false.
            if (next == null) {
                // Borrow a cached candidate from another node of the loader chain
                for (AdLoaderNode node = AdRequestController.getLoaderChain(getAdSlot()); node != null; node = node.getNext()) {
                    if (node.candidates.size() > 0) {
                        AdLoader candidate = selectBest(node.candidates);
                        if (candidate != null) {
                            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getAdId(), enabled);
                            insertLoader(candidate);
                            fromCache = true;
                            // Clearing the source node's candidates keeps the same borrowed ad
                            // from being taken again by another node.
                            node.candidates.clear();
                            onAdShown(candidate);
                            break;
                        }
                    }
                }
                AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                fillEmptySlot();
            }
        }
        // Refreshes unless an ad came from cache and the failure count has already reached
        // cacheSize. For example, with cacheSize 2 and one failure it refreshes even after a cache
        // hit.
        if (!fromCache || bidConfig.getFailures() < cacheSize) {
            onRefresh();
        }
    }

    /**
     * Posted to the main thread by onAdShown. It writes the current loader's source, priority,
     * price, loaded state and id to the slot log, then reports success. If there is no current
     * loader, the id is logged as an empty string.
     */
    private void reportLoaded() {
        if (slot != null) {
            AdLoader adLoader = getCurrent();
            if (adLoader != null) {
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.isLoaded());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
            }
        }
        AdLoader adLoader = getCurrent();
        String loaderId = adLoader != null ? adLoader.getAdId() : "";
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (eventQueue != null) {
            eventQueue.onAdLoaded();
        }
    }

    /**
     * Posted to the main thread by startLoading when no current loader exists, and reports failure
     * to the event queue.
     */
    private void reportFailed() {
        if (slot != null) {
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (eventQueue != null) {
            eventQueue.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by handleLoadedAd while loadEnabled is set. It registers the ad again under this slot,
     * removing it before putting it so it is stored once. It also marks the node expired and adds
     * the ad to candidates, where the last node's tryLoadAd can borrow it. A null ad only gets
     * logged. Both paths end in ensureFilled.
     */
    public void addLoadedAd(AdLoader adLoader) {
        if (adLoader != null) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId(), enabled);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader);
            putLoader(slotId, adLoader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            linkLoader(adLoader);
            expired = true;
            candidates.add(adLoader);
            if (hasBidResult()) {
                slot.saveConfig(slotId);
            }
        } else {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        }
        ensureFilled();
    }

    /**
     * Empty here; startLoading, onAdShown and onAdReady call it as the last step, so a subclass
     * can override it to close a timing measurement.
     */
    public void finishTiming() {
    }

    @Override
    public void fillEmptySlot() {
        if (hasObservers()) {
            adObservable.notifyObservers(new AdNodeEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else if (isAllExpired()) {
            if (next == null) {
                getAdSlot().loadAd(adKey);
            }
        } else if (hasNoCycle() && !fromCache) {
            if (next == null) {
                getAdSlot().loadAd(adKey);
            }
        } else if (loadEnabled && getCurrent() != null) {
            getAdSlot().loadAd(adKey);
        } else if (loadEnabled && next == null) {
            getAdSlot().loadAd(adKey);
        } else if (hasNoCycle()) {
            getAdSlot().loadAd(adKey);
        }
    }

    public void scheduleLoad() {
        // The delay is `timestamp` in milliseconds, as Handler.postDelayed expects;
        // removeCallbacksAndMessages(null) cancels it.
        mainHandler.postDelayed(() -> {
            tryLoadAd();
        }, timestamp);
    }

    /**
     * Recurses down a run of consecutive CachedAdLoaderNode links and returns the farthest
     * selection that has a candidate. For a chain A→B→C where only B has one, A gets B's
     * selection. The recursion stops at the first next node of another type. If no node in the run
     * has a candidate, this node's own selection is returned, even if its candidate is null.
     */
    public AdConfig findSelection() {
        // Prefer a selection already made further down the chain
        if (next != null && next instanceof CachedAdLoaderNode) {
            AdConfig config = ((CachedAdLoaderNode) next).findSelection();
            if (config.candidate != null) {
                return config;
            }
        }
        return adSelection;
    }

    public void handleLoadedAd(AdLoader newLoader) {
        // With nothing in this node's chain, the ad is only stored for later, and only if it is
        // cacheable and not expired; no show or refresh decision is made.
        if (isEmpty()) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (newLoader.cacheable && !newLoader.isExpired()) {
                removeLoader(newLoader);
                putLoader(slotId, newLoader);
                if (hasBidResult()) {
                    slot.saveConfig(slotId);
                }
            }
            return;
        }
        updateSelection();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(newLoader.getAdId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(newLoader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cacheable ads clear their bid result and reset bidConfig first. hasMoreAds below
        // therefore reads the attempt count after the reset.
        if (newLoader.cacheable) {
            removeBidResult(newLoader);
            bidConfig.reset();
            if (loadEnabled) {
                addLoadedAd(newLoader);
                return;
            }
            // More attempts remain, so the ad is committed to cache and held as currentAd without
            // being shown, and the pending delayed load is cancelled.
            if (hasMoreAds()) {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getFailures());
                mainHandler.removeCallbacksAndMessages(null);
                fromCache = true;
                removeLoader(newLoader);
                putLoader(slotId, newLoader);
                insertLoader(newLoader);
                currentAd = newLoader;
                if (hasBidResult()) {
                    slot.saveConfig(slotId);
                }
            } else if (!released && isValidPosition(newLoader)) {
                mainHandler.removeCallbacksAndMessages(null);
                fromCache = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(newLoader);
                putLoader(slotId, newLoader);
                insertLoader(newLoader);
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdId(), enabled);
                currentAd = newLoader;
                onAdShown(newLoader);
                released = true;
                bidConfig.setAttempts(priority);
            } else {
                // Keeps whichever ad pays more. With a held price of 1.5 and a new price of 2.0,
                // the new ad replaces it; on an equal price the held ad stays, because the
                // comparison is strict.
                if (currentAd == null || isHigherPriced(newLoader, currentAd)) {
                    currentAd = newLoader;
                }
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdId(), enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(newLoader);
                putLoader(slotId, newLoader);
            }
            // Every cacheable branch except the loadEnabled one ends here to decide whether to
            // move on to the next node.
            checkRetry(newLoader);
            return;
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdId(), enabled);
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getFailures());
        // A non-cacheable ad is ignored once the delayed load path has started; otherwise
        // onAdReady decides, based on the held currentAd.
        if (loadEnabled) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            return;
        }
        onAdReady(newLoader);
    }

    /**
     * Returns ads only after this node has committed to cache. With no head loader and fallback
     * set, it pulls a loader through pollLoader, inserts it and calls itself again with the same
     * flag. The recursion ends when a head loader exists or pollLoader returns null.
     */
    public AdLoader pollAd(boolean fallback) {
        if (fromCache) {
            if (headLoader != null) {
                return headLoader.pollCached();
            } else if (!fallback) {
                return null;
            } else {
                AdLoader adLoader = pollLoader(false);
                if (adLoader != null) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId(), enabled);
                    fromCache = true;
                    insertLoader(adLoader);
                    return pollAd(fallback);
                }
            }
        }
        return null;
    }

    @Override
    public void onRefresh() {
        if (hasObservers() && lastPrice >= 0.0) {
            AdNodeEvent adInfo2 = new AdNodeEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo2.price = lastPrice;
            adObservable.notifyObservers(adInfo2);
        }
        if (next != null) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            log.setLength(0);
            next.onDestroy();
        } else {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            startLoading();
            released = true;
        }
    }

    /**
     * Walks only the loaded prefix of the loader chain, stopping at the first loader that is not
     * loaded. The first loaded loader becomes the candidate. A later valid loader replaces it only
     * while the current candidate is not cacheable. The candidate is not cleared between calls, so
     * a value from an earlier call can survive.
     */
    public void updateSelection() {
        AdLoader loader = headLoader;
        while (loader != null) {
            if (loader.loaded) {
                if (adSelection.candidate != null) {
                    if (!adSelection.candidate.cacheable && !loader.isInvalid()) {
                        adSelection.candidate = loader;
                    }
                } else {
                    adSelection.candidate = loader;
                }
                loader = loader.getNextLoader();
            } else {
                break;
            }
        }
        // The selected ad prefers the held currentAd, then the loader after the candidate, then
        // the next node's head loader. If none exists, the earlier value stays.
        if (adSelection.candidate != null) {
            if (currentAd != null) {
                adSelection.selected = currentAd;
            } else {
                AdLoader selected = adSelection.candidate.getNextLoader();
                if (selected != null) {
                    adSelection.selected = selected;
                } else if (next != null && next.headLoader != null) {
                    adSelection.selected = next.headLoader;
                }
            }
        }
    }

    /**
     * Ends a round on the last node. Observers get an event; otherwise the node reports success or
     * failure on the main thread depending on whether a current loader exists, and saves the slot
     * config. finishTiming runs in both cases.
     */
    public void startLoading() {
        if (hasObservers()) {
            adObservable.notifyObservers(new AdNodeEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            // A reached bid timeout alone is enough to mark the node as serving from cache, even
            // when no loader is current.
            if (isBidTimeoutReached(null)) {
                fromCache = true;
            }
            AdLoader loader = getCurrent();
            if (loader != null) {
                ready = true;
                fromCache = true;
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ThreadUtils2.postToMainThread(() -> {
                    notifyAdLoaded(loader);
                });
            } else {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                ThreadUtils2.postToMainThread(() -> {
                    reportFailed();
                });
            }
            if (slot != null) {
                slot.saveConfig(slotId);
            }
        }
        finishTiming();
    }

    /**
     * True when attempts are set and differ from priority. After handleLoadedAd shows an ad and
     * sets attempts to priority, this returns false.
     */
    public boolean hasMoreAds() {
        return bidConfig.getAttempts() > 0 && bidConfig.getAttempts() != priority;
    }

    /**
     * Returns the live buffer, the same one onRefresh clears, not a snapshot.
     */
    public StringBuffer getLogBuffer() {
        return log;
    }

    @Override
    public AdLoader takeNext(boolean fallback) {
        AdLoader loader = pollAd(fallback);
        if (loader != null) {
            return loader;
        } else if (next != null) {
            return next.takeNext(fallback);
        } else {
            return null;
        }
    }

    /**
     * Moves on only while failures are below cacheSize and hasNoCycle holds. For example, with
     * cacheSize 3 and one failure it calls onRefresh. With three failures it only warns, and with
     * cacheSize 1 it only logs.
     */
    public void checkRetry(AdLoader adLoader) {
        if (bidConfig.getFailures() < cacheSize && hasNoCycle()) {
            AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getFailures() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRefresh();
        } else if (hasNoCycle() && cacheSize > 1 && bidConfig.getFailures() >= cacheSize) {
            AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getFailures() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasNoCycle() && cacheSize <= 1) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdConfig getDefaultConfig() {
        return findSelection();
    }

    /**
     * With observers, it notifies them with this node as the creative and reports nothing itself.
     * Otherwise the argument is replaced by getCurrent(), which is marked used before the success
     * report is posted and the slot config saved.
     */
    public void onAdShown(AdLoader adLoader) {
        if (hasObservers()) {
            if (cacheSize > 1) {
                AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getFailures());
            }
            AdNodeEvent adInfo2 = new AdNodeEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo2.creative = this;
            adObservable.notifyObservers(adInfo2);
        } else {
            adLoader = getCurrent();
            if (adLoader != null) {
                adLoader.markUsed();
            }
            isBidTimeoutReached(adLoader);
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(() -> {
                reportLoaded();
            });
            if (slot != null) {
                slot.saveConfig(slotId);
            }
        }
        finishTiming();
    }

    /**
     * Shows the held currentAd, not the argument, when one is held, nothing has been released yet
     * and its position is still valid. The retry check then decides whether to continue.
     */
    public void onAdReady(AdLoader adLoader) {
        if (currentAd != null && !released && isValidPosition(currentAd)) {
            mainHandler.removeCallbacksAndMessages(null);
            fromCache = true;
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getAdId(), enabled);
            insertLoader(currentAd);
            onAdShown(currentAd);
            released = true;
            bidConfig.setAttempts(priority);
            checkRetry(adLoader);
        } else {
            // Nothing usable arrived and every loader has expired: the pending delayed load is
            // cancelled and, unless the delayed path already runs, control moves on through
            // onRefresh.
            if (isAllExpired() && currentAd == null) {
                mainHandler.removeCallbacksAndMessages(null);
                fromCache = false;
                logDone();
                finishTiming();
                if (!loadEnabled) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    onRefresh();
                }
            }
            ensureFilled();
        }
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm(), enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(adLoader);
        if (!loadEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    adObservable.notifyObservers(new AdNodeEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                fillEmptySlot();
            }
        }
    }

    @Override
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        if (adObservable != null) {
            adObservable.deleteObservers();
        }
        super.release();
    }

    public void logDone() {
    }

    @Override
    public void addObserver(Observer observer) {
        if (adObservable == null) {
            adObservable = new SynchronizedObservable();
        }
        adObservable.addObserver(observer);
    }

    @Override
    public void onPrepare(AdLoader adLoader) {
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(adLoader);
        if (!loadEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    adObservable.notifyObservers(new AdNodeEvent(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                fillEmptySlot();
            }
        }
    }

    public boolean hasObservers() {
        return adObservable != null && adObservable.countObservers() > 0;
    }

    /**
     * Strictly greater, so an equal price keeps the existing ad.
     */
    public boolean isHigherPriced(AdLoader candidate, AdLoader adCache) {
        return candidate.getEcpm() > adCache.getEcpm();
    }

    @Override
    public void onDestroy() {
        candidates.clear();
        if (isEmpty()) {
            onRefresh();
            return;
        }
        AdLoader nextLoader;
        for (AdLoader adLoader = headLoader; adLoader != null; adLoader = nextLoader) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader.startLoad();
            getAdSlot().incrementLoadCount(adKey);
            nextLoader = adLoader.getNextLoader();
            // The last loader of the chain provides the price reported on reload
            if (nextLoader == null) {
                lastPrice = adLoader.getEcpm();
            }
        }
        // The delayed tryLoadAd is scheduled only when the attempt count is unset or above
        // priority.
        if (!hasWithinLimit()) {
            scheduleLoad();
        } else {
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs after the loop and replaces any earlier selection with the head loader.
        adSelection.selected = headLoader;
    }
}
