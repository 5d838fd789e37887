/*
 * Chooses which loader of a linked chain (headLoader through getNextLoader) the slot delivers, by
 * comparing loader prices with each other, with a floor price, with a slot bid limit and with the
 * loader carried over from an incoming request (currentLoader). Work arrives through update as an
 * Observer and through the onLoaded, onPrepare and onAdLoaded callbacks. Depending on sortByPrice,
 * that work runs either runAdSelection via scheduleShow or runLoadCycle via startLoadTask, both
 * dispatched to the main thread. Delivery ends with isLoading set, which turns later cycles into
 * early returns until prepareLoader clears it. Delayed runnables on mainHandler act as timeouts
 * for a loader still loading, and resultHandler messages mark loaders settled in loaderFlags.
 * Subclasses supply bindLoaders.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Subclasses only implement bindLoaders. Everything else, including the Observer entry point
 * update and the AdLoaderNode overrides, is shared here. The chain links, slot, log, event queue
 * and timing values used below come from AdLoaderNode.
 */
public abstract class AdLoadManager2 extends AdLoaderNode implements Observer {
    public static final int INVALID_VALUE = -1;


    public static final int STATUS_OK = 1;
    /**
     * Caps how many chain links selectBestLoader and checkChainReady walk; with 25, a 26th loader
     * and any later ones are never compared or checked by them.
     */
    private static final int DEFAULT_LOAD_LIMIT = 25;
    /**
     * Carries the delayed timeout runnables (startLoad for pendingLoader, beginDisplay for
     * activeLoader) and the retry task from onDestroy. Several paths clear it with
     * removeCallbacksAndMessages(null), which drops all of them at once, not just the one for the
     * loader that answered.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the messages that scheduleLoadMessage sends after bidTimeout and records the
     * carried loader as settled in loaderFlags. It reaches the private map of its outer instance
     * through getLoaderStates.
     */
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {


            long startTime = System.currentTimeMillis();
            // Only what 1 is sent by scheduleLoadMessage, and the message object is the loader
            // itself; any other message does nothing here.
            if (msg.what == 1) {
                AdLoader adLoader = (AdLoader) msg.obj;
                AdLoadManager2.getLoaderStates(AdLoadManager2.this).put(adLoader, true);
                AppLogger.logInfo(AdLoadManager2.this.logTag, new StringBuilder().append(AdLoadManager2.this.logPrefix).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString(), AdLoadManager2.this.enabled);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587211L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
            }


        }
    };
    /**
     * Per-loader settled flags read by checkChainReady: a cacheable loader that has not finished
     * still counts as settled once its entry is true. Entries are set at once by queueLoader or
     * after bidTimeout by resultHandler, and this class never removes them.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    /**
     * Set true by handleRequest. When false, both cycles work in manual mode: runAdSelection loads
     * only at the floor price, and runLoadCycle goes on only when the fallback config yields a
     * loader to beat.
     */
    public boolean autoRefresh;
    /**
     * When true, the cycles run even without hasNoCycle, loadAdAbove returns at once,
     * processLoader zeroes the loader's ecpm, and onAdLoaded reports a loaded loader instead of
     * choosing between loaders.
     */
    public boolean isEnabled;
    /**
     * handleRequest sets this true when there is no incoming request or the request has no current
     * loader. With it set, the cycles restart through beginDisplay instead of falling back to
     * currentLoader.
     */
    public boolean fallbackEnabled;
    public boolean isFilled;
    /**
     * Set once a result has been handed out or a timed load started; while true, both cycles and
     * loadAdAbove return early. prepareLoader is the only place in this class that clears it.
     */
    public boolean isLoading;
    /**
     * Loader taken from the incoming request by handleRequest. It is the price the chain's loaders
     * must beat, and it is moved into this chain when they lose.
     */
    public AdLoader currentLoader;
    /**
     * Set by startLoad and beginDisplay when a timeout fires. Afterwards onAdLoaded only keeps a
     * late active loader in candidates, while runLoadCycle and refreshAdState treat the node as
     * active.
     */
    public boolean isLoadLocked;
    /**
     * Request node from the last handleRequest; fillEmptySlot and refreshAdState check its
     * loadEnabled and hasNoCycle before asking the slot to load.
     */
    public AdLoaderNode currentRequest;
    /**
     * Node whose getDefaultConfig gives the candidate and selected loaders that runLoadCycle
     * compares against in manual mode; release releases it together with this node.
     */
    public AdLoaderNode fallback;
    /**
     * Stays -1 until loadAdAbove stores a price. runAdSelection's manual path needs it to be 0 or
     * more, so while it is -1 manual selection never loads.
     */
    private double floorPrice;
    /**
     * Set when the chosen loader is a bidding loader that is loaded or bid-ready, and cleared only
     * in the bid-limit path of runLoadCycle. It makes runLoadCycle try the cached head first and
     * changes fillEmptySlot's decision.
     */
    private boolean isCancelled;
    /**
     * Makes fillFromLoaders a one-shot: once it has put a winner at the head, every later call
     * returns at once.
     */
    private boolean isStarted;
    /**
     * Set by prepareLoader. runLoadCycle then skips findBestLoader and treats the chain as
     * offering no loader, and fillEmptySlot no longer returns early on isCancelled.
     */
    private boolean isLoaderDisabled;
    /**
     * Bidding loader loaded under a beginDisplay timeout by runLoadCycle, or a bid-ready bidding
     * tail noted by runAdSelection. onAdLoaded delivers it if it answers in time.
     */
    private AdLoader activeLoader;
    /**
     * Bidding loader taken out of the chain and loaded under a startLoad timeout; onAdLoaded puts
     * it into this node's cache via putLoader when it arrives unexpired.
     */
    private AdLoader pendingLoader;
    /**
     * Must be set through setLoaderManager before onRefresh or onDestroy run, since both
     * dereference it without a null check.
     */
    private AdLoadListener loaderManager;


    /**
     * Starts with the one-shot head fill not done, no floor price and nothing filled. Every other
     * flag keeps its Java default, so isLoading, autoRefresh and isEnabled begin false.
     */
    public AdLoadManager2(RequestConfig requestConfig) {
        super(requestConfig);
        isStarted = false;
        floorPrice = -1;
        isFilled = false;

    }


    // Walks the loader chain (skipping the given loader) and picks the loader with the highest price
    private AdLoader findBestLoader(AdLoader excluded) {

        // A started bidding loader whose price beats the best finished one seen so far (or has any
        // price when none is seen yet) ends the walk and is returned at once, even if it has not
        // loaded. Example: A loaded at 2.0, B bidding and started at 3.0, C loaded at 5.0 gives B,
        // since 3.0 > 2.0 stops the walk before C is reached.
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        AdLoader current = this.headLoader;
        if (current == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587213L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
            }

            return null;
        }
        while (true) {
            if (current == null) {
                // The walk reached the end without an early return, so the answer is the best
                // finished loader, or null.
                current = bestLoader;
                break;
            }
            // The excluded loader is skipped entirely, so callers can ask for the best loader
            // other than one they already hold; passing null excludes nothing.
            if (current != excluded) {
                if (current.isBidding() && current.loadStarted) {
                    if (bestLoader == null && current.price != null) {
                        break;
                    }
                    Double price = current.price;
                    if (price != null && price > bestLoader.price) {
                        break;
                    }
                }
                // Finished and loaded loaders with a price compete. Ties keep the earlier loader
                // because the comparison is strict, and a loader with a null price is never
                // picked.
                if (current.loadFinished && current.loaded) {
                    if (bestLoader != null || current.price == null) {
                        Double price = current.price;
                        if (price != null && price > bestLoader.price) {
                            bestLoader = current;
                        }
                    } else {
                        bestLoader = current;
                    }
                }
            }
            current = current.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587213L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
        }

        return current;
    }



    // True only when every loader in the chain has finished without success
    private boolean canLoadNext() {

        // Answers false at the first loader that is still loading, not finished, or finished with
        // a fill. Only an empty chain, or one whose every loader finished without a fill, gives
        // true. onAdLoaded uses true to clear the chain and ask loaderManager to preload.
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            if (adLoader.isBidding() && adLoader.loadStarted && adLoader.isLoading()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587213L) {
                    System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
                }

                return false;
            }
            if (adLoader.loadFinished) {
                if (adLoader.loaded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587213L) {
                        System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
                    }

                    return false;
                }
                adLoader = adLoader.getNextLoader();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587213L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
            }

            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587213L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
        }

        return true;
    }



    /**
     * Used as the activeLoader timeout and as the no-loader restart. It locks the node with
     * isLoadLocked, drops activeLoader from the chain through prepareLoader and reruns the cycle,
     * so a late answer from activeLoader is only kept in candidates by onAdLoaded.
     */
    private void beginDisplay() {

        long startTime = System.currentTimeMillis();
        this.isLoadLocked = true;
        AppLogger.logInfo(this.logTag, new StringBuilder().append(this.logPrefix).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString(), this.enabled);
        prepareLoader(this.activeLoader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
        }


    }


    /**
     * 广告竞价
     */
    private void runLoadCycle() {
        // Decides between the best usable loader, the fallback's configured loaders and
        // currentLoader, and inserts the winner at the head. It then either starts a timed load of
        // a bidding loader or delivers the head and sets isLoading. It runs on the main thread via
        // startLoadTask.
        long s1 = System.currentTimeMillis();
        if (isLoading) { // 正在加载中
            // While a result is out, nothing is chosen again. If currentLoader is not what the
            // head now holds, it is put back into its own node under slotId, and that node's
            // controller saves its config.
            if (currentLoader != null) {
                AdLoader cur = getCurrent();
                if (cur != null && cur == currentLoader) {
                    long s2 = System.currentTimeMillis();
                    if ((s2-s1)>1702444587214L) {
                        System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (currentLoader.getNode() != null) {
                    currentLoader.getNode().putLoader(slotId, currentLoader);
                    if (this.currentLoader.getController() != null) {
                        this.currentLoader.getController().saveConfig(slotId);
                    }
                }
            }
            long s2 = System.currentTimeMillis();
            if ((s2-s1)>1702444587214L) {
                System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        } else {

            // Outside a load, the cycle runs only when isEnabled, isLoadLocked or an interstitial
            // slot allows it; slot is dereferenced here without a null check.
            if (!isEnabled && !isLoadLocked && !slot.isInterstitial()) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return;
            }
        }

        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After prepareLoader has set isLoaderDisabled, loader is always null, so the cycle goes
        // straight to the fallback or currentLoader handling below.
        AdLoader loader = this.isLoaderDisabled ? null : this.findBestLoader();
        if (loader == null) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }
        int shouldBid = 0;
        AdLoader node = null;
        // In manual mode, the fallback's default config decides whether bidding goes on. node
        // keeps the config loader whose price is later handed to the winner as the one it beat.
        if (!this.autoRefresh) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // No best loader or no fallback leaves shouldBid at 0, so manual mode returns below.
            if (loader != null && fallback != null) {
                AdConfig config = this.fallback.getDefaultConfig();
                AdLoader candidateLoader = config.candidate;
                node = config.selected;
                double newEcpm = loader.getEcpm();
                if (candidateLoader != null) {
                    double configEcpmp = candidateLoader.getEcpm();
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configEcpmp);
                    shouldBid=1;
                    // Example: loader at 3.0, a non-cacheable candidate at 4.0 and selected at
                    // 2.5. Since 3.0 < 4.0 and 3.0 >= 2.5, shouldBid stays 1 with node set to
                    // selected. With selected at 3.5, shouldBid drops to 0 and the cycle returns.
                    // A cacheable candidate priced above loader always ends the cycle.
                    if (newEcpm >= configEcpmp) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        node = candidateLoader;
                    } else {
                        if (candidateLoader.cacheable) {
                            shouldBid=0;
                            node = null;
                        }else{
                            if (node != null) {
                                double sConfigecpm = node.getEcpm();
                                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sConfigecpm);
                                if (newEcpm >= sConfigecpm) {
                                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    shouldBid=1;
                                }else{
                                    shouldBid=0;
                                    node = null;
                                }
                            } else {
                                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                    }
                } else {
                    // Without a candidate, shouldBid becomes 1 only when loader at least matches
                    // the selected loader. Otherwise, or with no selected loader, it stays 0 and
                    // the cycle returns.
                    if (node != null) {
                        double sConfigecpm = node.getEcpm();
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sConfigecpm);
                        if (newEcpm >= sConfigecpm) {
                            shouldBid=1;
                            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }else{
                            node = null;
                        }
                    }
                }
            }
            // Manual mode stops here unless one of the comparisons above set shouldBid.
            if (shouldBid==0) {
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return;
            }
        }
        if (loader != null) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            boolean bidComplete = true;
            // An interstitial slot with a bid limit rejects a best loader priced below that limit.
            // Every loaded bidding loader, and every bid-ready cacheable one, from loader onward
            // (loader included) is told it lost to loader. The head is then cleared, and
            // currentLoader is moved into this chain instead.
            boolean bidLimit = this.slot.isInterstitial();
            Double bidLimit1 = this.slot.getBidLimitEcpm();
            if (bidLimit) {
                // Example: a limit of 2.0 and a loader at 1.5 take the rejection path; at 2.0 or
                // more only a log line is written and the comparison below runs.
                if (bidLimit1 != null && loader.getEcpm() < bidLimit1) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getBidLimitEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                    for (AdLoader bidLoader = loader; bidLoader != null; bidLoader = bidLoader.getNextLoader()) {
                        if (!bidLoader.isLoaded()) {
                            continue;
                        }
                        if (bidLoader.isBidding()) {
                            bidLoader.reportBiddingFail(loader);
                        } else {
                            if (bidLoader.bidReady && bidLoader.cacheable) {
                                bidLoader.reportBiddingFail(loader);
                            }
                        }
                    }
                    clearHead(false);
                    this.fromCache = true;
                    this.isCancelled = false;
                    if (this.currentLoader != null) {
                        AdLoaderNode currentHandler = this.currentLoader.getNode();
                        if (currentHandler != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentHandler.removeFromChain(this.currentLoader, false);
                        }
                        insertLoader(this.currentLoader);
                    }
                    bidComplete = false;//不进行比价操作
                } else {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getBidLimitEcpm(), enabled);
                }
            }
            if (bidComplete) {
                // A shouldBid of 0 can only reach here with autoRefresh set, because manual mode
                // returned on 0, so this branch means auto mode with fallback off. It dereferences
                // currentLoader; handleRequest, which also sets autoRefresh, turns fallbackEnabled
                // off only together with storing a non-null currentLoader.
                if (shouldBid == 0 && (!autoRefresh || !fallbackEnabled)) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), enabled);
                    // The best loader at least matches the carried loader, so it is handed the
                    // loader it beat: the runner-up when that one is priced above currentLoader,
                    // otherwise currentLoader itself. Example: loader 5.0, runner-up 4.0 and
                    // current 3.0 hand over the runner-up; with the runner-up at 2.0,
                    // currentLoader at 3.0 is handed over.
                    if (loader.getEcpm() >= this.currentLoader.getEcpm()) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        AdLoader bidLoader = this.findBestLoader(loader);
                        loader.onLowerLoaded(bidLoader != null && bidLoader.getEcpm() > this.currentLoader.getEcpm() ? bidLoader : this.currentLoader);
                        // A loaded bidding winner sets isCancelled, which makes the delivery below
                        // try the cached head before the plain head.
                        if (loader.isLoaded() && loader.isBidding()) {
                            this.isCancelled = true;
                        }
                        insertLoader(loader);
                    } else {
                        // The carried loader wins, so the cycle switches to cache mode and
                        // currentLoader goes to the head. First, on an interstitial slot, a loser
                        // still at or above the bid limit is taken out of the chain. A
                        // non-cacheable bidding loser is loaded as pendingLoader, and a cacheable
                        // non-bidding one is stored in this node's cache.
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        this.fromCache = true;
                        if (this.slot.isInterstitial() && this.slot.getBidLimitEcpm() != null && loader.getEcpm() >= this.slot.getBidLimitEcpm()) {
                            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getBidLimitEcpm(), enabled);
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.removeFromChain(loader, false);
                            loader.onLowerLoaded(null);
                            if (loader.isBidding()) {
                                if (!loader.cacheable) {
                                    isLoading = true;
                                    pendingLoader = loader;
                                    AdLoader finalLoader = loader;
                                    // If pendingLoader has not answered within timestamp ms,
                                    // startLoad locks the node, removes the loader and reruns the
                                    // cycle. onAdLoaded cancels this by clearing mainHandler when
                                    // the loader arrives unexpired.
                                    mainHandler.postDelayed(() -> startLoad(finalLoader), timestamp);
                                    ((PriceAwareAdLoader) loader).startLoading();
                                }
                            } else {
                                if (loader.cacheable) {
                                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                    putLoader(slotId, loader);
                                    slot.saveConfig(slotId);
                                }
                            }
                        }
                        if (this.currentLoader != null) {
                            AdLoaderNode currentHandler = this.currentLoader.getNode();
                            if (currentHandler != null) {
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                currentHandler.removeFromChain(this.currentLoader, false);
                            }
                        }
                        this.insertLoader(this.currentLoader); }
                } else {
                    if (shouldBid != 0) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (this.autoRefresh && this.fallbackEnabled) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    AdLoader optimalLoader = this.findBestLoader(loader);
                    // node replaces the runner-up as the loader handed over only when it is
                    // bid-ready, cacheable and priced strictly above the runner-up (or there is no
                    // runner-up). Example: node 4.0, bid-ready and cacheable, against a runner-up
                    // at 3.0 gives node; a runner-up at 4.0 is handed over instead.
                    loader.onLowerLoaded(node == null || !node.bidReady || !node.cacheable || optimalLoader != null && !(node.getEcpm() > optimalLoader.getEcpm()) ? optimalLoader : node);
                    if (loader.isLoaded() && loader.isBidding()) {
                        this.isCancelled = true;
                    }
                    insertLoader(loader);
                }
            }
        } else {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // No loader to offer. With a carried loader, the cycle falls back to it in cache mode;
            // without one (fallbackEnabled), beginDisplay restarts the cycle with isLoaderDisabled
            // set.
            if (!this.fallbackEnabled) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, enabled);
                this.fromCache = true;
                if (this.currentLoader != null) {
                    AdLoaderNode currentHandler = this.currentLoader.getNode();
                    if (currentHandler != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        currentHandler.removeFromChain(this.currentLoader, false);
                    }
                }
                this.insertLoader(this.currentLoader);
            } else {
                this.beginDisplay();
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // fillFromLoaders does its one-shot head fill here; on later cycles it returns at once
        // because isStarted stays true.
        this.fillFromLoaders();
        AdLoader showLoader;
        // With isCancelled, the cached head is preferred. A non-cacheable bidding loader found
        // there is not delivered yet: it becomes activeLoader and loads under a beginDisplay
        // timeout of timestamp ms, with its start time recorded, and onAdLoaded delivers it if it
        // answers first.
        if (this.isCancelled) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            showLoader = this.peekCachedLoader();
            if (showLoader == null) {
                if (!this.fromCache) {
                    AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                showLoader.markUsed();
            }

            // A null showLoader fails the instanceof test, so an empty cache falls through to
            // delivering the plain head.
            if (showLoader instanceof PriceAwareAdLoader
                    && showLoader.isLoaded()
                    && showLoader.isBidding()
                    && !showLoader.cacheable) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                activeLoader = showLoader;
                isLoading = true;
                mainHandler.postDelayed(() -> beginDisplay(), this.timestamp);
                ((PriceAwareAdLoader) activeLoader).startLoading();
                activeLoader.getStatistics().setStartTime(SystemClock.uptimeMillis());
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
       }


        //主链表头
        showLoader = this.getCurrent();
        // Delivery: the head is bound to currentLoader only if loaded or cacheable, is marked used
        // either way, and the slot is asked to refill. isBidTimeoutReached then runs on it, and
        // the head is read again for the second log line.
        if (showLoader != null) {
            if (showLoader.isLoaded() || showLoader.isCacheable()) {
                this.bindLoaders(showLoader, this.currentLoader);
            }

            showLoader.markUsed();
        }
        this.fillEmptySlot();
        String label = "";
        if (showLoader != null) {
            label = label + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getAdSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + label, enabled);
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        this.isBidTimeoutReached(showLoader);
        AdLoader afterActive = this.getCurrent();
        String beforeLabel = "";
        if (afterActive != null) {
            beforeLabel = beforeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterActive.getAdSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterActive.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterActive.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + beforeLabel, enabled);
        ThreadUtils2.postToMainThread(this::reportAdLoaded);
        // Setting isLoading turns the next cycles into early returns until prepareLoader clears
        // it; the slot's config is saved afterwards when a slot exists.
        isLoading=true;
        AdRequestController slot = this.slot;
        if (slot != null) {
            slot.saveConfig(this.slotId);
        }

        long s2 = System.currentTimeMillis();
        if ((s2-s1)>1702444587214L) {
            System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delays the settled flag by bidTimeout, so checkChainReady keeps counting an unfinished
     * cacheable loader as pending until the message arrives. release drops any message still
     * queued.
     */
    private void scheduleLoadMessage(AdLoader loader) {
        long current = System.currentTimeMillis();
        Message message = Message.obtain(resultHandler, 1, loader);
        resultHandler.sendMessageDelayed(message, bidTimeout);
        long time = System.currentTimeMillis() - current;
        if (time > 1702444587213L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 广告选择决定缓存还是网络
     */
    private void runAdSelection() {
        // Picks between cache and network. The top-priced usable loader is compared with
        // currentLoader, and the runner-up (the best loader other than the top) is the one
        // inserted when the node loads. It runs on the main thread via scheduleShow.
        long current = System.currentTimeMillis();

        // A result is already out, so only the slot's config is saved.
        if (isLoading) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSlot() != null) {
                getAdSlot().saveConfig(slotId);
            }
            long time = System.currentTimeMillis() - current;
            if (time > 1702444587215L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside isEnabled, the selection runs only when hasNoCycle allows it.
        if (!isEnabled && !hasNoCycle()) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long time = System.currentTimeMillis() - current;
            if (time > 1702444587215L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        final AdLoader maxPriceLoader = findBestLoader();
        // Example: usable loaders at 5.0 and 3.0 give maxPriceLoader at 5.0. The second walk skips
        // it and returns the 3.0 loader, unless a started bidding loader earlier in the chain ends
        // that walk first.
        AdLoader loader = findBestLoader(maxPriceLoader);
        if (loader == null) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }

        boolean selectCache = false; // 是否选择缓存
        boolean selectLoad = false; // 是否选择加载

        if (!autoRefresh) {
            // 手动刷新，只有达到底价才加载
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            double price;
            // Manual mode loads only when a floor price has been set (0 or more) and the runner-up
            // meets it. Example: a floor of 2.0 and a runner-up at 2.5 load; a floor of -1, or a
            // runner-up at 1.8, returns here.
            if (floorPrice >= 0 && loader != null && (price = loader.getEcpm()) >= floorPrice) {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectLoad = true;
            }
            if (!selectLoad) {
                AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - current;
                if (time > 1702444587215L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (maxPriceLoader != null) {
            // Auto mode prefers the carried loader only when fallback is off and currentLoader is
            // priced strictly above the top loader; currentLoader is dereferenced here without a
            // null check.
            if (fallbackEnabled) {
                // 开启兜底开关时不选择当前广告
            } else if (currentLoader.getEcpm() > maxPriceLoader.getEcpm()) {
                // 如果最高价格比正在显示的低，直接选择正在显示的
                selectCache = true;
            }
            if (selectCache) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPriceLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
        } else {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 选择后放入对应的队列
        if (selectCache) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPriceLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // Cache choice: currentLoader is taken out of its parent node, then inserted into this
            // chain.
            fromCache = true;
            // 上报当前广告缓存到父节点
            AdLoaderNode parent = currentLoader.getNode();
            if (parent != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                parent.removeFromChain(currentLoader, false);
            }
            // 更新当前广告的位置
            insertLoader(currentLoader);
        } else if (selectLoad) {
            // 将第二顺位广告放到当前加载
            if (loader.isBidding() && loader.isBidReady()) {
                isCancelled = true;
            }
            // loader is non-null here, since selectLoad is only set in manual mode with a loader
            // in hand.
            insertLoader(loader);
        } else if (!checkChainReady() || isEnabled) {
            // 检查还有网络请求剩余否
            if (loader != null) {
                // Reached only in auto mode, since manual mode returned unless selectLoad was set.
                // It is also reached only while checkChainReady sees an unsettled loader or
                // isEnabled is on. With fallback off, the runner-up is inserted when it at least
                // matches currentLoader, otherwise the carried loader is. With fallback on, the
                // runner-up is inserted outright.
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (!autoRefresh || !fallbackEnabled) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), enabled);
                    if (loader.getEcpm() >= currentLoader.getEcpm()) {
                        // 价格比较高则直接使用新请求
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        selectLoad = true;
                    }
                    if (selectLoad) {
                        if (loader.isBidding() && loader.isBidReady()) {
                            isCancelled = true;
                        }
                        insertLoader(loader);
                    } else {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        // 上报当前广告缓存到父节点
                        fromCache = true;
                        if (currentLoader != null) {
                            AdLoaderNode parent = currentLoader.getNode();
                            if (parent != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                parent.removeFromChain(currentLoader, false);
                            }
                        }
                        // 更新当前广告的位置
                        insertLoader(currentLoader);
                    }
                } else {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    if (loader.isBidding() && loader.isBidReady()) {
                        isCancelled = true;
                    }
                    insertLoader(loader);
                }
            } else {
                // No runner-up: with fallback on, beginDisplay restarts the cycle; otherwise
                // currentLoader goes to the head in cache mode.
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (fallbackEnabled) {
                    // 开启兜底时直接开始展示
                    beginDisplay();
                    long time = System.currentTimeMillis() - current;
                    if (time > 1702444587215L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // 继续加载,当前广告选择使用
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + groupId, enabled);
                    // 上报当前广告缓存到父节点
                    fromCache = true;
                    if (currentLoader != null) {
                        AdLoaderNode parent = currentLoader.getNode();
                        if (parent != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            parent.removeFromChain(currentLoader, false);
                        }
                    }
                    insertLoader(currentLoader);
                }
            }
        } else {
            // Every loader has settled, isEnabled is off and nothing was chosen, so the chain is
            // left as it is.
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long time = System.currentTimeMillis() - current;
            if (time > 1702444587215L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isCancelled) {
            // After a bid-ready bidding choice, cache mode stays on only if a loader other than
            // the top exists. A bid-ready bidding tail loader becomes activeLoader so onAdLoaded
            // can deliver it.
            fromCache = findBestLoader(findBestLoader()) != null;

            // 记下尾部仍可竞价的 Loader
            AdLoader tailLoader = this.tailLoader;
            if (tailLoader instanceof PriceAwareAdLoader && tailLoader.isBidding() && tailLoader.isBidReady()) {
                activeLoader = tailLoader;
            }
        }

        fillFromLoaders();

        long time = System.currentTimeMillis() - current;
        if (time > 1702444587215L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // Upper bound on how many loaders of the chain are inspected
    private static final int MAX_CHAIN_DEPTH = 25;

    /**
     * Timeout for pendingLoader posted by runLoadCycle. It takes the same steps as beginDisplay,
     * but for the given loader, which prepareLoader removes from the chain before the cycle
     * reruns.
     */
    private void startLoad(final AdLoader adLoader) {
        long starttime = System.currentTimeMillis();
        this.isLoadLocked = true;
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prepareLoader(adLoader);
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sets loadFinished, which the finished-and-loaded checks of the selectors and of canLoadNext
     * read.
     */
    private void finishLoader(final AdLoader nextLoader) {
        long starttime = System.currentTimeMillis();
        nextLoader.loadFinished = true;
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587212L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted by startLoading when the chain yields no head; the slot log and the event queue are
     * each updated only when present.
     */
    private void reportAdFailed() {
        long starttime = System.currentTimeMillis();
        if (this.slot != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.eventQueue != null) {
            this.eventQueue.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted by runLoadCycle and onAdLoaded after delivery. It reads the head when the posted task
     * runs, so it reports whatever getCurrent returns at that moment.
     */
    private void reportAdLoaded() {
        long starttime = System.currentTimeMillis();
        final AdLoader current = this.getCurrent();
        if (this.slot != null && current != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdInstance());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdSource());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getDebugInfo());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName());
        }
        final String loadFirst = (current != null) ? current.getSourceName() : "";
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadFirst + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.eventQueue != null) {
            this.eventQueue.onAdLoaded();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Decides refills when sortByPrice is set, in place of fillEmptySlot's own tests. Example:
     * isEnabled off but isLoadLocked on, a fallback present, autoRefresh on and no currentRequest
     * make both tests true, so the slot loads adKey again. With neither isEnabled nor
     * isLoadLocked, nothing loads.
     */
    private void refreshAdState() {
        long starttime = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean isActive = this.isEnabled || this.isLoadLocked;
        final boolean noFallback = this.fallback == null;
        final boolean refreshWithoutRequest = this.autoRefresh && this.currentRequest == null;
        final boolean requestLoadable = this.currentRequest != null && (this.currentRequest.hasNoCycle() || this.currentRequest.loadEnabled);
        final boolean shouldLoad = noFallback || refreshWithoutRequest || requestLoadable;
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldLoad);
        if (isActive && shouldLoad) {
            this.getAdSlot().loadAd(this.adKey);
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Common restart. It drops the given loader (if any) from the chain, clears isLoading and
     * fromCache, and sets isLoaderDisabled so the next runLoadCycle offers no chain loader. It
     * then reruns the selection path chosen by sortByPrice.
     */
    private void prepareLoader(final AdLoader adLoader) {
        long starttime = System.currentTimeMillis();
        if (adLoader != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(adLoader);
        }
        this.isLoading = false;
        this.fromCache = false;
        this.isLoaderDisabled = true;
        if (this.sortByPrice) {
            this.scheduleShow();
        }
        else {
            this.startLoadTask();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587213L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Capped at 25 links, it is true when every inspected loader finished without a fill. n also
     * reaches 0 for a chain of exactly 25 such loaders, which still logs the stack trace.
     */
    private boolean isChainReady() {
        long starttime = System.currentTimeMillis();
        int n = 25;
        for (AdLoader headLoader = this.headLoader; headLoader != null && n > 0; headLoader = headLoader.getNextLoader()) {
            if (!headLoader.loadFinished) {
                starttime = System.currentTimeMillis() - starttime;
                if(starttime > 1702444587213L){
                    System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (headLoader.loaded) {
                starttime = System.currentTimeMillis() - starttime;
                if(starttime > 1702444587213L){
                    System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            --n;
        }
        if (n == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587213L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Posted by startLoading with the head it found. Unlike reportAdLoaded, it writes nothing to
     * the slot log.
     */
    private void reportLoaderLoaded(final AdLoader adLoader) {
        long starttime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.eventQueue != null) {
            this.eventQueue.onAdLoaded();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on the main thread through TaskRunner from update; the event's price becomes the floor
     * for loadAdAbove.
     */
    private void onAdEvent(final AdNodeEvent adBidInfo) {
        long starttime = System.currentTimeMillis();
        this.loadAdAbove(adBidInfo.price);
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted by loadAd; it writes the same slot log entries and makes the same listener call as
     * reportAdLoaded.
     */
    private void reportAdSuccess() {
        long starttime = System.currentTimeMillis();
        final AdLoader current = this.getCurrent();
        if (this.slot != null && current != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdInstance());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdSource());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getDebugInfo());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName());
        }
        final String loadFirst = (current != null) ? current.getSourceName() : "";
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadFirst + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.eventQueue != null) {
            this.eventQueue.onAdLoaded();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * isStarted is set only after a winner was inserted. An empty chain, or one without a usable
     * priced loader, leaves the fill open for the next call.
     */
    private void fillFromLoaders() {
        long starttime = System.currentTimeMillis();
        if (this.isStarted) {
            starttime = System.currentTimeMillis() - starttime;
            if(starttime > 1702444587213L){
                System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            starttime = System.currentTimeMillis() - starttime;
            if(starttime > 1702444587213L){
                System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.findBestLoader();
        if(adLoader == null){
            starttime = System.currentTimeMillis() - starttime;
            if(starttime > 1702444587213L){
                System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader headLoader = this.headLoader; headLoader != null; headLoader = headLoader.getNextLoader()) {
            // Every other ready loader that is cacheable or finished with a fill is told it lost
            // to the winner. The head is then cleared and the winner inserted alone.
            if (headLoader != adLoader && (headLoader.isReady() && (headLoader.isCacheable() || (headLoader.loadFinished && headLoader.loaded)))) {
                headLoader.reportBiddingFail(adLoader);
            }
        }
        this.clearHead(false);
        this.insertLoader(adLoader);
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.isStarted = true;
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587213L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Logs the head's name, ad id, style and position id to the slot. The listener call depends
     * only on eventQueue being present, not on having a head.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            AdLoader current = getCurrent();
            if (current != null) {
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.getSourceName());
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.getAdId());
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.adStyle);
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + slot.isLoaded());
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.getPositionId());
            }
        }
        if (eventQueue != null) {
            AdLoader current = getCurrent();
            String currentLoaderName = current != null ? current.getPositionId() : "";
            AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoaderName + StringCipher.decrypt(new byte[]{}, new byte[]{}), enabled);
            eventQueue.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    private AdLoader findBestLoader() {
        long $startTime = System.currentTimeMillis();
        // Unlike the excluding variant, only isLoaderUsable decides who competes, so an unused,
        // unexpired cacheable loader counts before it finishes, and a started bidding loader never
        // wins early. Example: prices 2.0, null, 4.0, 4.0 give the first 4.0 loader.
        AdLoader iterator = headLoader;
        AdLoader bestLloader = null;

        if (iterator == null) {
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587213L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        } else while (iterator != null) {
            if (isLoaderUsable(iterator))
                if (bestLloader == null && iterator.price != null) bestLloader = iterator;
                else {
                    Double price = iterator.price;
                    if (price != null && price > bestLloader.price)
                        bestLloader = iterator;
                }
            iterator = iterator.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587213L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bestLloader;
    }


    private void loadAdAbove(double floorPrice) {
        long $startTime = System.currentTimeMillis();
        // The floor is stored before any early return, so runAdSelection's manual path uses it
        // later even when this call does nothing else.
        this.floorPrice = floorPrice;
        if (isLoading) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isEnabled) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // hasBestLoader uses only isLoaderUsable, while selectBestLoader also needs the loader
        // finished and loaded, so loader can still be null below.
        if (!hasBestLoader()) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = selectBestLoader();
        // Example: a floor of 1.5 and a best finished loader at 2.0 pass; the loader's price is
        // overwritten with 1.5 and loadAd delivers the head. A negative floor never passes.
        if (loader != null && loader.getEcpm() >= floorPrice && floorPrice >= 0) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            applyBidPrice(loader);
            loadAd();
        } else {
            if (loader != null) {
                AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    private void handleRequest(CachedAdLoaderNode chainLoader) {
        long $startTime = System.currentTimeMillis();
        // Switches to auto mode with the incoming request. Its head becomes currentLoader, and
        // fallbackEnabled is true when there is no request or no head. currentLoader keeps its old
        // value when chainLoader is null.
        currentRequest = chainLoader;
        autoRefresh = true;
        fallbackEnabled = chainLoader != null ? (currentLoader = chainLoader.getCurrent()) == null : true;
        // The cycle is started only when hasNoCycle or isEnabled allows it; otherwise the request
        // is just recorded.
        if (hasNoCycle() || isEnabled) {
            if (sortByPrice) scheduleShow();
            else startLoadTask();
        } else AppLogger.logInfo(logTag,
                logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    private void loadAd() {
        long $startTime = System.currentTimeMillis();
        // Delivery used by loadAdAbove. It takes the same steps as the end of runLoadCycle and
        // ends with isLoading set, the config saved and reportAdSuccess posted.
        AdLoader loader = getCurrent();
        if (loader != null) {
            if (loader.isLoaded() || loader.isCacheable()) {
                bindLoaders(loader, currentLoader);
            }
            loader.markUsed();
        }

        String hasCyclePrefix = loader != null ? (StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{})) : "";
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + hasCyclePrefix, enabled);
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{},
                new byte[]{}), enabled);
        fillEmptySlot();
        isBidTimeoutReached(loader);

        AdLoader adLoader = getCurrent();
        String hasCyclePrefix2 = adLoader != null ? (StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{})) : "";
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + hasCyclePrefix2, enabled);
        ThreadUtils2.postToMainThread(() -> reportAdSuccess());

        isLoading = true;
        if (slot != null) slot.saveConfig(slotId);
        AdLoader current = getCurrent();
        String tempCurrentLoader = current != null ? current.getPositionId() : "";
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + tempCurrentLoader + StringCipher.decrypt(new byte[]{}, new byte[]{}), enabled);

        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587212L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessor through which resultHandler's anonymous subclass reaches the private
     * loaderFlags of its outer instance; it returns the live map itself.
     */
    public static Map getLoaderStates(AdLoadManager2 adLoadManager) {
        long $startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> loaderFlags = adLoadManager.loaderFlags;
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587215L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderFlags;
    }


    private void appendLog(CachedAdLoaderNode adChainLoader) {
        long $startTime = System.currentTimeMillis();
        // Nothing is added when the node or its buffer is null; otherwise the node's buffer is
        // wrapped between two markers in this node's log.
        StringBuffer logBuffer = adChainLoader != null ?
                adChainLoader.getLogBuffer() : null;
        if (logBuffer != null) {
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            log.append(logBuffer);
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public void setFallback(AdLoaderNode fallback) {
        this.fallback = fallback;
    }


    public void startLoading() {
        // Delivers whatever the head is after a refill and a bid-timeout check. A head marks the
        // node ready and posts reportLoaderLoaded; no head posts reportAdFailed. isLoading is set
        // in both cases, so later cycles return early until prepareLoader runs.
        fillEmptySlot();
        isBidTimeoutReached(null);
        AdLoader loader = getCurrent();

        if (loader != null) {
            ready = true;
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(() -> reportLoaderLoaded(loader));

        } else {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId, enabled);
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(this::reportAdFailed);
        }

        isLoading = true;

        if (slot != null) {
            slot.saveConfig(slotId);
        }
    }


    public boolean hasBestLoader() {
        return findBestLoader() != null;
    }


    @Override
    public void onRefresh() {
        // Called by onAdLoaded after the whole chain finished without a fill.
        loaderManager.preload();
    }


    public AdLoader selectBestLoader() {
        AdLoader head = headLoader;

        if (head == null) {
            return null;
        }

        AdLoader bestLoader = null;

        AdLoader current = head;
        // The walk stops after DEFAULT_LOAD_LIMIT links; reaching the cap logs a stack trace when
        // logging is on.
        int guard = DEFAULT_LOAD_LIMIT;

        while (current != null && guard > 0) {
            if (isLoaderUsable(current) && current.loadFinished && current.loaded) {
                // Only loaders with a known ecpm compete; the highest one wins
                if (current.price != null && (bestLoader == null || current.price > bestLoader.price)) {
                    bestLoader = current;
                }
            }
            current = current.getNextLoader();
            guard--;
        }

        if (guard == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        return bestLoader;
    }


    public AdLoader peekCachedLoader() {
        // Outside cache mode this answers null without looking at the chain.
        if (!fromCache) {
            return null;
        }

        AdLoader cachedLoader = headLoader;
        return cachedLoader != null ? cachedLoader.peekCached() : null;
    }


    public AdLoaderNode getFallback() {
        return this.fallback;
    }


    public void setLoaderManager(AdLoadListener loaderManager) {
        this.loaderManager = loaderManager;
        // dirty is true only for the two controller types checked; any other manager, or null,
        // clears it.
        this.dirty = loaderManager instanceof AdLoadController || loaderManager instanceof BidStrategyLoadController;
    }


    public void processLoader(AdLoader loader) {
        // With isEnabled, the loader's ecpm is forced to 0.0 before it is settled, and its status
        // is set to loaded afterwards. Either way it is marked finished and flagged settled, at
        // once or after bidTimeout depending on sortByPrice.
        if (isEnabled) {
            loader.setEcpm(0.0);
        }

        loader.loadFinished = true;
        finishLoader(loader);

        if (sortByPrice) {
            scheduleLoadMessage(loader);
        } else {
            queueLoader(loader);
        }

        if (isEnabled) {
            loader.setStatus(AdLoader.STATUS_LOADED);
        }
    }


    @Override
    public AdLoader takeNext(boolean forceFetch) {
        // A non-empty chain always answers with its head's pollCached result, even when that is
        // null. Only an empty chain with forceFetch pulls a pending loader via pollLoader, inserts
        // it and returns the new head.
        if (!fromCache) {
            return null;
        }

        AdLoader currentLoader = headLoader;
        if (currentLoader != null) {
            return currentLoader.pollCached();
        }

        if (!forceFetch) {
            return null;
        }

        AdLoader pending = pollLoader(false);
        if (pending != null) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pending.getSourceName(), enabled);
            insertLoader(pending);
            return getCurrent();
        }

        return null;
    }


    public boolean checkChainReady() {
        AdLoader current = headLoader;
        int guard = DEFAULT_LOAD_LIMIT;

        // Example: A finished, B cacheable and unfinished with its flag true, and C unfinished
        // without a flag give false at C; without C the result is true. An empty chain counts as
        // ready.
        while (current != null && guard > 0) {
            boolean statusMatch = current.isCacheable() && Boolean.TRUE.equals(loaderFlags.get(current));
            if (!current.loadFinished && !statusMatch) {
                return false;
            }
            current = current.getNextLoader();
            guard--;
        }

        if (guard == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        return true;
    }


    public boolean isLoaderUsable(AdLoader loader) {
        // A cacheable loader counts while unexpired and unused; any other loader counts only once
        // it finished with a fill.
        if (loader.isCacheable() && !loader.isExpired() && !loader.used) {
            return true;
        }
        return loader.loadFinished && loader.loaded;
    }


    @SuppressLint({"DefaultLocale"})
    @Override
    public void onLoaded(AdLoader loader) {
        // Settles the loader at once or after bidTimeout, asks for a refill unless isEnabled is on
        // without autoRefresh, and marks the loader finished last.
        AppLogger.logInfo(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPrefix, loader.getPriority(), loader.ecpm, loader.getSourceName(), loader.getDebugInfo()),
                enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdSourceType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (sortByPrice) {
            scheduleLoadMessage(loader);
        } else {
            queueLoader(loader);
        }

        if (!isEnabled || autoRefresh) {
            fillEmptySlot();
        }

        finishLoader(loader);
    }


    @Override
    public void release() {
        // Removing every callback and message from both handlers keeps a pending timeout, retry
        // task or settle message from running on a released node.
        super.release();

        if (fallback != null) {
            fallback.release();
        }

        mainHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onPrepare(AdLoader loader) {
        // Same steps as onLoaded, except the loader is not marked finished.
        AppLogger.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdSourceType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (sortByPrice) {
            scheduleLoadMessage(loader);
        } else {
            queueLoader(loader);
        }

        if (!isEnabled || autoRefresh) {
            fillEmptySlot();
        }
    }


    public void onAdLoaded(AdLoader adLoader) {
        // Handles a loader's answer in a fixed order. First comes the active loader under a
        // beginDisplay timeout, then the pending loader under a startLoad timeout, then isEnabled
        // reporting. After that comes the general choice among usable loaders, and finally the
        // all-failed case.
        long currentTimeMillis = System.currentTimeMillis();
        if (released) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587213L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Once the timeout has fired, isLoadLocked is set, and a late active loader is only kept
        // in candidates when it is finished, loaded and unexpired.
        if (this.activeLoader != null && adLoader == this.activeLoader) {
            // 检查是否需要锁定填充
            if (isLoadLocked) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                if (adLoader.isLoadFinished() && adLoader.isLoaded() && !adLoader.isExpired()) {
                    this.candidates.add(adLoader);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1702444587213L)
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 检查请求是否成功并填充了当前请求窗口。
            if (adLoader.isLoadFinished() && adLoader.isLoaded()) {
                // The answer came in time, so all mainHandler timeouts are dropped, and an
                // unexpired loader is delivered like the end of runLoadCycle. An expired one is
                // removed through prepareLoader, and the checks below still run.
                this.mainHandler.removeCallbacksAndMessages(null);
                if (!adLoader.isExpired()) {
                    removeBidResult(adLoader);
                    bindLoaders(adLoader, this.currentLoader);
                    AdLoader current = getCurrent();
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (current != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), this.enabled);
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                    isBidTimeoutReached(current);
                    AdLoader current2 = getCurrent();
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (current2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), this.enabled);
                    ThreadUtils2.postToMainThread(() -> reportAdLoaded());
                    this.isLoading = true;
                    AdRequestController controller = this.slot;
                    if (controller != null) {
                        controller.saveConfig(this.slotId);
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1702444587213L)
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getPositionId());
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getPositionId(), this.enabled);
                prepareLoader(this.activeLoader);
            }
        }
        // An expired pending loader only writes a log line; pendingLoader and its startLoad
        // timeout are left as they were.
        if (this.pendingLoader != null && adLoader == this.pendingLoader) {
            if (!adLoader.isExpired()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                putLoader(this.slotId, adLoader);
                this.pendingLoader = null;
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            } else {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1702444587213L)
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // With isEnabled, the loader is not offered. A loaded, reportable, unreported loader gets
        // its load and fill times stamped and is reported once with code 500; then ensureFilled
        // runs in auto mode.
        if (this.isEnabled) {
            if (adLoader.isLoaded() && adLoader.canReport() && !adLoader.reported) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getStatistics().setLoadEndTime(uptimeMillis);
                if (adLoader.isLoaded()) {
                    adLoader.getStatistics().setFillTime(uptimeMillis);
                }
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                AdStatsReporter.reportError(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader.reported = true;
            } else {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            if (autoRefresh) ensureFilled();
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1702444587213L)
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A usable loader triggers a reshuffle: the best loader is removed and reinserted. When
        // hasNoCycle allows it, all timeouts are dropped and runLoadCycle is scheduled, in cache
        // mode if a best loader exists.
        if (isLoaderUsable(adLoader)) {
            if (!adLoader.isExpired()) {
                removeBidResult(adLoader);
            }
            AdLoader findBestLoader = findBestLoader();
            if (findBestLoader != null) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(findBestLoader, false);
                insertLoader(findBestLoader);
            }
            if (hasNoCycle()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (findBestLoader != null) {
                    this.fromCache = true;
                    AppLogger.logInfo(logTag, logPrefix + findBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getSourceName(), this.enabled);
                }
                startLoadTask();
            } else {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1702444587213L)
                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The loader is not usable but a result is already out, so cache mode is set and a new
        // cycle is scheduled. runLoadCycle takes only its short isLoading branch unless isLoading
        // is cleared before that cycle runs.
        if (hasNoCycle() && isLoading) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.fromCache = true;
            startLoadTask();
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1702444587213L)
                System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Every loader finished without a fill, so the chain is cleared and loaderManager preloads
        // anew.
        if (canLoadNext()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            clearHead(true);
            onRefresh();
        }
        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis9 > 1702444587213L)
            System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /** The loader takes the floor price the cached chain reached as its bid price. */
    private void applyBidPrice(AdLoader loader) {
        loader.price = floorPrice;
    }

    /** Marks the loader as settled for the chain at once (the delayed mark is scheduleLoadMessage's). */
    private void queueLoader(AdLoader loader) {
        loaderFlags.put(loader, true);
    }

    @Override
    public void fillEmptySlot() {
        // With sortByPrice, refreshAdState decides. Otherwise the slot loads adKey again only when
        // isEnabled or hasNoCycle allows it. That applies in auto mode with an enabled request,
        // or, with no request, in auto mode or with isEnabled. isCancelled adds two cases: an out
        // result with a head loads at once, and a node not restarted by prepareLoader waits.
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
            // A request opens the refill only in auto mode and only when the request has
            // loadEnabled or hasNoCycle; otherwise only a log line is written.
            if (this.autoRefresh && (adQueueFactory.loadEnabled || adQueueFactory.hasNoCycle())) {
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
            return;
        }
        // Same decision as the request branch, but without a request, isEnabled alone also opens
        // it.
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

    /** Runs the selection between the shown ad and the loaded ones on the main thread (the strategies call it when they are ready). */
    public void scheduleShow() {
        ThreadUtils2.dispatchToMain(() -> runAdSelection(), false);
    }

    public void startLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs runLoadCycle through ThreadUtils2.dispatchToMain; the cycle itself decides whether
        // anything changes.
        ThreadUtils2.dispatchToMain(() -> runLoadCycle(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587213L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onDestroy() {
        // 默认释放资源。
        long currentTimeMillis = System.currentTimeMillis();
        // candidates are cleared in every case. Loaders are destroyed only when
        // loaderManager.shouldContinue() is true; then a retry task is posted after timestamp ms,
        // and the slot's bridge is told the work finished.
        this.candidates.clear();
        if (!this.loaderManager.shouldContinue()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587212L)
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader adLoader = this.headLoader;
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.sortByPrice ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (adLoader != null) {
            String state = adLoader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isLoadFinished() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            adLoader.destroy();
            // The same adKey is removed from the slot's loader cache on each pass, and the next
            // link is read after destroy.
            slot.getLoaderCache().remove(this.adKey);
            adLoader = adLoader.getNextLoader();
        }
        this.mainHandler.postDelayed(loaderManager.createRetryTask(), this.timestamp);
        new AdRequestController.CallbackBridge(this.slot).onFinish();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587212L)
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void update(Observable observable, Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only AdNodeEvent objects are handled, dispatched on four type strings. Two rerun the
        // selection path chosen by sortByPrice, and the first of these also runs refreshAdState.
        // One records a new request from event.creative, and one applies the event's price as a
        // floor on the main thread. Any other type is ignored.
        if (!(o instanceof AdNodeEvent)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdNodeEvent event = (AdNodeEvent) o;
        String type = event.type;
        // Dispatch on the event type
        if (StringCipher.decode(new byte[]{},
                new byte[]{}).equals(type)) {
            AppLogger.debug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}));
            if (sortByPrice) {
                scheduleShow();
            } else {
                startLoadTask();
            }
            refreshAdState();
        } else if (StringCipher.decode(new byte[]{},
                new byte[]{}).equals(type)) {
            handleRequest(event.creative);
            appendLog(event.creative);
        } else if (StringCipher.decode(new byte[]{}, new byte[]{})
                .equals(type)) {
            AppLogger.debug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + event.message);
            TaskRunner.runOnMain(() -> onAdEvent(event));
        } else if (StringCipher.decode(new byte[]{},
                new byte[]{}).equals(type)) {
            AppLogger.debug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (sortByPrice) {
                scheduleShow();
            } else {
                startLoadTask();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Links the loader being delivered with the carried currentLoader, which may be null.
     * runLoadCycle and loadAd call it with the head when it is loaded or cacheable; onAdLoaded
     * calls it with an arriving active loader.
     */
    public abstract void bindLoaders(AdLoader current, AdLoader next);
}
