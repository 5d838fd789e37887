/*
 * Shows full-screen ads for one node in a chain of cached ad-loader nodes. showAds takes the
 * node's head loader, or one picked by LoaderSelector when the queue is empty. It swaps in a
 * backup when that loader failed to show or is flagged by CachedAdEntry, may trade it for another
 * cached loader found by findLoader or findAllLoaders, and finally shows a copy of the chosen
 * loader. A node with no loader hands off to next, and the last node reports an error to
 * eventQueue; canShow walks the same chain and can reorder queues as it checks.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 封装多个广告源组成的广告位
 * 以责任链模式实现
 * @see AdLoader
 */
public class FullScreenAdController extends CachedAdLoaderNode {

    /**
     * groupId and priority are read after super(config), so the log prefix holds whatever values
     * the superclass constructor set, together with the config path.
     */
    public FullScreenAdController(RequestConfig config) {
        super(config);
        logPrefix = StringDecoder.decode(new byte[]{},new byte[]{})+groupId+StringDecoder.decode(new byte[]{},new byte[]{})+config.getPath()+StringDecoder.decode(new byte[]{},new byte[]{})+priority+StringDecoder.decode(new byte[]{},new byte[]{});
    }
    /**
     * Keeps the candidate with the highest priority, breaking ties by higher ecpm and then by
     * higher sequence; a full tie keeps the earlier one. Example: A(priority 2, ecpm 10),
     * B(priority 2, ecpm 15), C(priority 1, ecpm 99) gives A, then B (higher ecpm), and C loses on
     * priority, so B is returned. An empty list returns null.
     */
    private static AdLoader selectBestLoader(List<AdLoader> candidates) {
        long startTime = System.currentTimeMillis();
        AdLoader selected = null;
        for (AdLoader candidate : candidates) {
            if (selected == null
                    || (selected.getPriority() == candidate.getPriority()
                    ? (selected.getEcpm() == candidate.getEcpm()
                    ? selected.getSequence() < candidate.getSequence()
                    : selected.getEcpm() < candidate.getEcpm())
                    : selected.getPriority() < candidate.getPriority())) {
                selected = candidate;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; every method here
        // ends with the same check.
        if (executionTime > 1702444587245L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return selected;
    }

/**
 * Shows ads using the provided {@link CachedAdLoaderNode} object, {@link Activity} context, and priority level.
 *
 * @param node     The {@link CachedAdLoaderNode} object that contains the ads to be displayed.
 * @param activity The {@link Activity} context where the ads will be displayed.
 * @param priority The priority level for displaying ads.
 */
public static void  showAds(final CachedAdLoaderNode node, final Activity activity, final int priority) {
    long startTime = System.currentTimeMillis();

    AppLogger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
    // The head loader is taken first; when it is null the code below tries LoaderSelector and,
    // failing that, the next node.
    AdLoader showAd = node.pollAd(true);
    // 上次竞价选出的最优结果
    AdLoader lastWinLoader = selectBestLoader(node.candidates);
    if(node.candidates.size()>0){
        node.getAdSlot().saveConfig(node.slotId);

    }
    // If no ads in queue, load them again
    if (showAd == null) {
        // Only the first selected loader is used; it is marked fromCache and inserted into this
        // node so the rest of the method treats it like a queued loader.
        AdLoader[] loaders = LoaderSelector.selectLoaders(node.groupId, node.slot, null, true, false);
        if (loaders.length > 0) {
            showAd = loaders[0];
        }
        if (showAd != null) {
            node.fromCache = true;
            node.insertLoader(showAd);
        } else
            AppLogger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // If there are ads to show
    if (showAd != null) {
        // The loader is tied to this node before any check so every later path, including the
        // error path, uses it as this node's loader.
        showAd.setOwner(node);

        AppLogger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean blocking = showAd.isShowFailed();
        boolean invalid = CachedAdEntry.isLoaderValid(showAd);
        // Either flag sends the loader down the replacement path, which always returns early
        // without showing it.
        if (blocking || invalid) {
            // ad is either blocked or invalidated
            String errorMsg;
            if (blocking) {
                errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
            }

            AppLogger.info(node.logTag, node.logPrefix + errorMsg + StringDecoder.decode(new byte[]{},new byte[]{})
                    + showAd.getDebugInfo());
            AdLoader backup = null;
            // The last auction winner is preferred and removed from candidates so a later call
            // cannot pick it again.
            if(lastWinLoader != null) {
                // 如果有上次竞标未播放的结果，先播放这个结果
                backup = lastWinLoader;
                node.candidates.remove(lastWinLoader);
                AppLogger.logInfo(node.logTag,
                        node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + lastWinLoader.getDebugInfo(),
                        node.enabled);

            } else {
                // otherwise look for a backup among the loaders already present
                node.removeLoader(showAd);
                // fetchLoader may hand back the same rejected loader; that case is treated as no
                // backup.
                backup = node.fetchLoader(showAd.isBidding(), true);
                if (backup == showAd) {
                    backup = null;
                }
                if(backup!=null){
                    AppLogger.logInfo(node.logTag,
                            node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + backup.getDebugInfo(),
                            node.enabled);
                }
            }


            if (backup != null) {
                AppLogger.info(node.logTag,
                        node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + backup.getDebugInfo());
                node.log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                // The rejected loader leaves the chain and the backup takes its place, then
                // node.showAd runs showAds on this node again so the backup passes through the
                // same checks.
                node.removeFromChain(showAd, false);
                node.insertLoader(backup);
                node.showAd(activity, priority);
            } else {
                AppLogger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                // With no backup the loader records why it failed and eventQueue gets error 503
                // with the same message; eventQueue may be null.
                showAd.setFailReason(StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                if (node.eventQueue != null)
                    node.eventQueue.onError(new PageInfo(503, errorMsg));
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1702444587245L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // cacheReady is passed to the lookup below so it can judge replacement caches against the
        // current loader's readiness.
        boolean cacheReady = AdCacheManager3.isAdReady(showAd);
        // the loader that will finally be shown
        AdLoader showLoader;
        // Without price sorting a single replacement is looked up; with it, findAllLoaders also
        // returns a low-performance loader used by runWithFallback.
        if (!node.sortByPrice) {
            showLoader = node.findLoader(showAd, cacheReady);
            if (showLoader != null) {
                // 用找到的缓存替换当前广告
                node.log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                node.removeLoader(showAd);
                node.insertLoader(showLoader);
                // 未展示过的旧缓存放回队列
                if (!showAd.isShown()) {
                    node.putLoader(node.slotId, showAd);
                    node.getAdSlot().saveConfig(node.slotId);
                }

                AppLogger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{})
                        + showLoader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) + showAd.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                // With no replacement and a fresh cache, this show is abandoned: stats get event
                // code 1, an unshown loader is requeued or a shown one destroyed, fromCache is
                // reset and eventQueue gets -500.
                if (AdCacheManager3.isCacheFresh(showAd)) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    AppLogger.warn(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                    AdStatsReporter.reportEventWithCode(showAd.getStatistics(), 1);
                    if (!showAd.isShown()) {
                        node.log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                        node.removeLoader(showAd);
                        node.putLoader(node.slotId, showAd);
                        node.getAdSlot().saveConfig(node.slotId);
                    } else {
                        AppLogger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                        showAd.destroy();
                    }
                    node.fromCache = false;
                    if (node.eventQueue != null)
                        node.eventQueue.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1702444587245L) {
                        System.out.println(executionTime +StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                AppLogger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                // No replacement and no fresh cache, so the head loader itself is shown.
                showLoader = showAd;
            }
        } else {
            // Index 0 is the loader to show and may be null; index 1 is handed to runWithFallback
            // as the low-performance loader.
            AdLoader[] batchResult = node.findAllLoaders(showAd, cacheReady);
            showLoader = batchResult[0];
            AdLoader lowPerf = batchResult[1];
            if (showLoader != null) {
                // 用找到的缓存替换当前广告
                if (showAd.isShown()) {
                    showAd.destroy();
                }
                node.log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                node.removeLoader(showAd);
                node.insertLoader(showLoader);
                // 未展示过的旧缓存放回队列
                if (!showAd.isShown()) {
                    node.putLoader(node.slotId, showAd);
                    node.getAdSlot().saveConfig(node.slotId);
                }
                // Even though the swap already happened, a fresh head loader still reports event
                // code 1.
                boolean fresh = AdCacheManager3.isCacheFresh(showAd);
                if (fresh) {
                    AdStatsReporter.reportEventWithCode(showAd.getStatistics(), 1);
                }
                AppLogger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{})
                        + showLoader.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}) + showAd.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                if (AdCacheManager3.isCacheFresh(showAd)) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    AppLogger.warn(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                    AdStatsReporter.reportEventWithCode(showAd.getStatistics(), 1);
                    if (!showAd.isShown()) {
                        node.log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                        node.removeLoader(showAd);
                        node.putLoader(node.slotId, showAd);
                        node.getAdSlot().saveConfig(node.slotId);
                    } else {
                        AppLogger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                        showAd.destroy();
                    }
                    node.fromCache = false;
                    if (node.eventQueue != null)
                        node.eventQueue.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1702444587245L) {
                        System.out.println(executionTime +StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                AppLogger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                showLoader = showAd;
            }


            // runWithFallback runs only when a slot exists and the chosen loader is not below its
            // bid limit, the same condition that guards showing below.
            if(node.getAdSlot()!=null && !node.getAdSlot().isBelowBidLimit(null,showLoader)) {
                AdLoaderRunner.runWithFallback(showLoader, showAd, lowPerf);
            }
        }

        if(node.getAdSlot()!=null && !node.getAdSlot().isBelowBidLimit(null,showLoader)) {
            // A copy built with this node's context, slot, listener, key and event queue is shown,
            // not showLoader itself, and the copy is given this node as owner.
            AdLoader newLoader = showLoader.copyForShow(node.context,node.getAdSlot(), node.listener, node.adKey, node.eventQueue);
            newLoader.setOwner(node);
            newLoader.show(activity, priority);
        }
        else {
            // Reached when there is no slot or the loader is below the bid limit; nothing is shown
            // and only the event is reported.
            node.reportEvent(showLoader);
        }
    }
    // Fall back to the next loader in the chain
    else if (node.next != null) {
        AppLogger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        // This node has no loader at all, so the whole request moves to the next node in the
        // chain.
        node.next.showAd(activity, priority);
    }
    else {
        AppLogger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        node.fromCache = false;
        int errorCode;
        String errorMsg;
        // At the end of the chain the code is 509 when the slot reports the adKey entry as valid,
        // otherwise 500; getAdSlot is not null-checked here.
        if (node.getAdSlot().isEntryValid(node.adKey)) {
            errorCode = 509;
            errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        if (node.eventQueue != null) {
            node.eventQueue.onError(new PageInfo(errorCode, errorMsg));
        }
    }
    long endTime = System.currentTimeMillis();
    long executionTime = endTime - startTime;
    if (executionTime > 1702444587245L) {
        System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // The head loader is replaced only when it is shown, expired or bidding and also failed to
        // show or is flagged by CachedAdEntry; any other head loader makes the answer true.
        AdLoader nextLoader = pollAd(true);
        boolean result = false;
        if (nextLoader != null) {
            if ((nextLoader.isShown() || nextLoader.isExpired() || nextLoader.isBidding()) && (nextLoader.isShowFailed()|| CachedAdEntry.isLoaderValid(nextLoader))) {
                // The backup is polled by the same bidding flag, swapped in, and canShow recurses
                // to test it; with no backup the result stays false and next is not asked.
                AdLoader backup = pollLoader(nextLoader.isBidding());
                if (backup != null) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + backup.getDebugInfo(),
                            enabled);
                    log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    removeLoader(nextLoader);
                    insertLoader(backup);
                    result = canShow();
                }
            } else {
                result = true;
            }
        } else if (next != null) {
            // Only a node with no head loader defers to next; the last such node returns false.
            result = next.canShow();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1702444587245L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity, int priority) {
        long startTime = System.currentTimeMillis();
        // Timing wraps the static showAds call with this node as the subject.
        showAds(this, activity, priority);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1702444587245L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
