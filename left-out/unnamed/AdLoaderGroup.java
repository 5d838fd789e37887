/*
 * Decides, per ad loader event, whether a loader is re-queued, started as a timed price-aware
 * load, or promoted to current loader and shown, and whether the slot should load another ad.
 * dispatchLoader handles each loader report, fillEmptySlot decides on a refill through
 * getAdSlot().loadAd, and scheduleShow posts runAdSelection to the main thread. They share
 * loaderFlags, which tracks loaders with a load in flight, and mainHandler, whose pending work is
 * cleared before a show or a chain notification. They also read the flags isLoading, isEnabled,
 * isCancelled, isLoaderDisabled and autoRefresh. setLoaderManager must run before dispatchLoader
 * reaches its hasNoCycle or isChainReady branches, because both call loaderManager without a null
 * check.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoaderGroup extends AdLoaderNode implements Observer {

    /**
     * When non-null, fillEmptySlot also requires this request's loadEnabled or hasNoCycle, on top
     * of autoRefresh, before it asks the slot to load.
     */
    public AdChainLoader currentRequest;
    /**
     * Bound to the main looper; removeCallbacksAndMessages(null) drops every pending callback and
     * message on it, so an earlier queued step cannot run after a show or chain notification has
     * been chosen.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final int DEFAULT_LOAD_LIMIT = 25;

    /**
     * When true, a re-queued loader also saves the slot config, and the current loader is left in
     * place instead of being moved with insertLoader.
     */
    public boolean isLoading;
    public boolean isEnabled;
    private boolean isLoaderDisabled;
    /**
     * Read only by fillEmptySlot, where it sends the decision through the isLoading and
     * isLoaderDisabled checks before the normal enabled test.
     */
    private boolean isCancelled;
    public boolean autoRefresh;

    private AdLoadListener loaderManager;
    /**
     * Keyed by loader; dispatchLoader itself only stores FALSE when it starts a price-aware load,
     * and it removes the entry when a loader is re-queued or finishes. A TRUE entry on a pending
     * loader that canLoad counts as expired.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    public void setLoaderManager(AdLoadListener loaderManager) {
        this.loaderManager = loaderManager;
    }

    /**
     * Routes one loader report through ordered cases, each ending in a return: re-queue a pending
     * loader, log and refill when enabled, start a new price-aware load, promote a ready loader
     * and show it, show from cache while busy, or notify the manager that the chain is ready.
     */
    public void dispatchLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An empty group has nothing to route, so the report is dropped before loaderFlags is
        // read.
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        Boolean flag = loaderFlags.get(loader);

        boolean triggerCheck = false;
        if (loader.pending) {
            // Boolean.TRUE.equals treats a missing entry (null) as false, so only a tracked loader
            // flagged TRUE counts as expired.
            boolean expired = loader.canLoad() && Boolean.TRUE.equals(flag);
            if (expired) {
                triggerCheck = true;
                loaderFlags.remove(loader);
            } else {
                // A pending loader that is not expired is still re-queued when the group is
                // enabled and the loader has a valid price or has expired on its own.
                if ((loader.isPriceValid() || loader.isExpired()) && isEnabled) {
                    triggerCheck = true;
                }
            }
        }
        if (triggerCheck) {
            AppLogger.warn(logTag, logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getLoaderKey());
            log.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            // The loader is taken out of the chain and put back under slotId, so it waits there
            // again instead of being promoted or started below.
            removeFromChain(loader, false);
            putLoader(slotId, loader);

            if (isLoading) {
                AdRequestController adSlot = this.slot;
                // The slot can be absent, so the config save is skipped rather than dereferencing
                // null.
                if (adSlot != null) {
                    adSlot.saveConfig(slotId);
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // With the group enabled, this method never starts or shows a loader itself; it only
        // stamps and reports a restartable loader and then calls ensureFilled.
        if (isEnabled) {
            // Excluding loaders already in loaderFlags keeps a load already in flight from being
            // stamped and reported twice.
            if (loader.canLoad() && loader.canRestart() && !loaderFlags.containsKey(loader)) {
                // Uptime is monotonic and unaffected by wall-clock changes, and the same instant
                // is stored as both load start and timeout base.
                long time = SystemClock.uptimeMillis();
                loader.getReport().setLoadStart(time);
                if (loader.canLoad()) {
                    loader.getReport().setTimeout(time);
                }
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), enabled);
                ErrorReporter.reportEvent(loader.getReport(), 500, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            } else {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), enabled);
            }
            // Runs in both branches, so an enabled group always tries to refill after a report.
            ensureFilled();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Loaders priced below the slot's bid limit are marked and skipped
        if (this.slot.isInterstitial() && loader.isPriceValid()) {
            // The boxed limit is unboxed for the comparison; for example, an ecpm of 1.2 against a
            // limit of 1.5 marks the loader belowLimit and skipped and clears pending, so the
            // start condition below rejects it.
            Double limitPrice = this.slot.getBidLimitEcpm();
            if (loader.getEcpm() < limitPrice) {
                loader.belowLimit = true;
                loader.pending = false;
                loader.skipped = true;
            }
        }

        // With no cycle left, pending main-thread work and the manager's state are cleared before
        // this loader is considered further.
        if (hasNoCycle()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loaderManager.clear();
        }
        // Only a new, priced, loadable price-aware loader that is neither pending nor skipped
        // starts here. The FALSE entry is stored first, so a report arriving during startLoading
        // sees the loader as tracked and does not start it again.
        if (!loaderFlags.containsKey(loader) && loader instanceof PriceAwareAdLoader && loader.isPriceValid() && loader.canLoad() && !loader.pending && !loader.skipped) {
            loaderFlags.put(loader, Boolean.FALSE);
            scheduleLoadMessage(loader);
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getLoadInfo() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            ((PriceAwareAdLoader) loader).startLoading();
            // The timer uses the same uptime clock as the load report, so durations from both can
            // be compared.
            loader.timer.start(SystemClock.uptimeMillis());
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getLoadInfo() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // Reaching here means the loader is not starting a load, so any queued what=1 message
        // whose obj is this loader is removed and its tracking entry dropped.
        this.loaderHandler.removeMessages(1, loader);
        loaderFlags.remove(loader);
        if (isLoaderReady(loader)) {
            // A ready loader that is still pending is detached, re-registered under slotId and
            // linked again, in that order, before the current loader is chosen.
            if (loader.pending) {
                detachLoader(loader);
                log.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                removeFromChain(loader, false);
                putLoader(slotId, loader);
                log.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                linkLoader(loader);
            }
            AdLoader current = getCurrentLoader();
            if (current != null) {
                // The group listens to the current loader, so that loader's later events come back
                // through this group.
                current.setListener(this);
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + current.getLoaderKey() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + current.getEcpm(), enabled);
                // Only when no load is running is the current loader moved from its chain position
                // to the insertion point.
                if (!isLoading) {
                    log.append(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    removeFromChain(current, false);
                    insertLoader(current);
                }
            }
            // When busy, queued main-thread work is cancelled and the show is marked as served
            // from cache, provided a current loader exists. scheduleShow is called even when there
            // is none.
            if (isLoadBusy()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (current != null) {
                    this.fromCache = true;
                    AppLogger.logInfo(logTag, logPrefix + current.getLoaderKey() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + current.getDisplayer().getKey() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + current.getAdType(), enabled);
                }
                scheduleShow();
            } else {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), enabled);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A loader that is not ready can still trigger a cached show if the group is busy and
        // already holds a current loader.
        if (isLoadBusy() && getCurrentLoader() != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.fromCache = true;
            scheduleShow();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Only when nothing else applied and the chain is ready is the manager told, after pending
        // main-thread work is cleared.
        if (isChainReady()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), enabled);
            this.loaderManager.notifyChange();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587213L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void fillEmptySlot() {
        long start = System.currentTimeMillis();
        if (sortByPrice) {
            refreshAdState();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AdLoaderNode adQueueFactory = this.currentRequest;
        if (adQueueFactory != null) {
            // With a request, autoRefresh is required, and the request must have loading enabled
            // or no cycle; otherwise the method only logs.
            if (this.autoRefresh && (adQueueFactory.loadEnabled || adQueueFactory.hasNoCycle())) {
                // When cancelled, a running load that has a current ad reloads at once. If the
                // loader is not disabled, the method stops without loading; only a disabled loader
                // falls through to the normal check.
                if (this.isCancelled) {
                    if (this.isLoading && getCurrent() != null) {
                        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        getAdSlot().loadAd(this.adKey);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1702444587213L) {
                            System.out.println(duration + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    if (!this.isLoaderDisabled) {
                        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1702444587213L) {
                            System.out.println(duration + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
                // Loading needs the group enabled or out of cycles. For example, with autoRefresh
                // true, the request loadEnabled and isCancelled false, an enabled group calls
                // loadAd.
                if (this.isEnabled || hasNoCycle()) {
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    getAdSlot().loadAd(this.adKey);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1702444587213L) {
                        System.out.println(duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                } else {
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1702444587213L) {
                        System.out.println(duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587213L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Without a request, either autoRefresh or isEnabled lets the same checks run. For
        // example, autoRefresh false, isEnabled true and isCancelled false reach the enabled check
        // and load.
        if (this.autoRefresh || this.isEnabled) {
            if (this.isCancelled) {
                if (this.isLoading && getCurrent() != null) {
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    getAdSlot().loadAd(this.adKey);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1702444587213L) {
                        System.out.println(duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (!this.isLoaderDisabled) {
                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1702444587213L) {
                        System.out.println(duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            if (this.isEnabled || hasNoCycle()) {
                AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                getAdSlot().loadAd(this.adKey);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1702444587213L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            } else {
                AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1702444587213L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587213L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Posts runAdSelection to the main thread, so ad selection runs there whatever thread
     * dispatchLoader was called on.
     */
    public void scheduleShow() {
        long start = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(() -> AdLoaderGroup.this.runAdSelection(), false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1702444587212L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
