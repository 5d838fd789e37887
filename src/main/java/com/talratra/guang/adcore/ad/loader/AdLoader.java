/*
 * Abstract base that every platform ad source extends, holding the shared state that chains,
 * pools, bidding and reports read. A load goes through startLoad, which stamps the start and calls
 * the subclass's loadAd. The subclass then ends the load with handleLoadSuccess, or with
 * setErrorMessage followed by handleLoadFailure; both stamp the end time and notify the listener.
 * A show goes through show, which calls showAd once and counts it. Loaders link to neighbours
 * through next and prev references, and peekCached and pollCached walk the next links to hand out
 * the first ready, unused ad.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdConfig5;
import unnamed.AdCacheManager3;
import unnamed.AdCounter;
import unnamed.AdErrorListener;
import unnamed.AdInfo2;
import unnamed.AdListener;
import unnamed.AdLoaderNode;
import unnamed.AdPositionConfig;
import unnamed.AdRequestBase;
import unnamed.AdRequestController;
import unnamed.AdSourceTypeMap;
import unnamed.Label;
import unnamed.Library;
import unnamed.PageInfo;
import unnamed.SettingsResolver;
import unnamed.ViewState2;

/**
 * The base of every ad source: one ad of one platform for one position. A subclass loads the
 * platform's ad in {@link #loadAd()} and shows it in {@link #showAd(Activity)}; the base keeps the
 * state that the loader chains, caches and bidding read (price, load and show state, the chain
 * links) and reports a failed load to the listener.
 */
public abstract class AdLoader {

    /**
     * Lifecycle codes held in status. startLoad sets LOADING, and the end of the load sets LOADED
     * or FAILED. show sets SHOWN and destroy sets DESTROYED. cancelLoad only turns LOADING back
     * into IDLE.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SHOWN = 4;
    public static final int STATUS_DESTROYED = 5;

    /**
     * Construction inputs. The context, request and config item are final; adListener and
     * viewState are replaced when copyForShow binds the ad to another request.
     */
    public final Context hostContext;
    public final AdRequestBase adRequest;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener adListener;
    public ViewState2 viewState;
    /** the app's ad position this loader serves */
    public final String positionId;
    /** the platform's code of the ad */
    public final String codeId;
    /**
     * The concrete subclass's simple name, so each platform's log lines carry their own class.
     */
    public final String logTag;
    /** statistics of this load, handed to the reporters */
    public final AdPositionConfig adReportHelper = new AdPositionConfig();

    /**
     * Starts at the config item's eCPM price and can be replaced through setEcpm; getAdData and
     * getDebugInfo report the current value.
     */
    public double ecpm;
    /** the price a bidding loader was given (setLoadInfo); null until it is known */
    public Double price;
    public int priority;
    public int winPrice;
    public boolean bidding;
    public boolean biddingEnabled;
    /**
     * Volatile so that a write made on one thread, such as from an SDK callback, is seen by
     * readers on another thread.
     */
    public volatile boolean loadStarted;
    public volatile boolean loaded;
    public volatile boolean loadFinished;
    public volatile boolean pending;
    public volatile boolean cancelled;
    public boolean skipped;
    public boolean cacheable;
    public boolean bidReady;
    public boolean filled;
    public boolean eligible = true;
    /**
     * Starts IDLE; setStatus lets callers write any code directly, outside the transitions the
     * lifecycle methods make.
     */
    public int status = STATUS_IDLE;
    public String errorMessage;
    /**
     * Wall-clock time of a successful load or of setCreatedAt. The value 0 means none, and
     * isExpired then never treats the ad as expired.
     */
    public long loadedAt;
    /**
     * Lifetime in minutes, counted from loadedAt; 0 or less turns expiry off.
     */
    public int expireMinutes;
    public AdRequestController controller;
    /** rank of this loader within its priority level (the loader list's order) */
    public int sequence;
    public int slotIndex;
    public java.util.Map<String, Object> extras;
    /** taken from the preload pool rather than loaded for this request */
    public boolean preloaded;
    public boolean used;
    /** the load result of this loader was reported */
    public boolean reported;
    /** this loader's place in its chain node */
    public int chainIndex;
    public int shareCount;
    public String failReason;
    /**
     * Set only by setFailReason and read through isShowFailed; nothing in this class clears it.
     */
    private volatile boolean showFailed;
    public PositionConfigBean positionConfig;
    public Label loadCallback;
    public long timeout;
    public String adSpaceId;
    public int adStyle;
    public boolean showLimitChecked;
    /** the chain node that holds this loader */
    private AdLoaderNode node;
    /** the token that loaders of one platform in one chain share (AdLoaderSync) */
    public String requestToken;
    public int sessionId;
    /** the auto strategy's entry for this platform and the option chosen for this ad's price */
    public SettingsResolver.ResolvedEntry strategyEntry;
    public Library.Metrics strategyMetrics;

    /**
     * show sets shown once and destroy sets closed; either one makes isReady false.
     */
    private volatile boolean shown;
    private volatile boolean closed;
    /**
     * Links set by onLowerLoaded, onHigherLoaded and the setters; peekCached follows only
     * nextLoader.
     */
    private AdLoader nextLoader;
    private AdLoader prevLoader;

    public AdLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, ViewState2 viewState, String positionId) {
        this.hostContext = context;
        this.adRequest = adRequest;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.viewState = viewState;
        this.positionId = positionId;
        // With a null config item the code id is null and ecpm stays 0, and getSourceName and
        // getAdType fall back to null and 0 in the same way.
        this.codeId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.logTag = getClass().getSimpleName();
        if (positionConfigItem != null) {
            this.ecpm = positionConfigItem.getEcpmPrice();
        }
    }

    /** Requests the platform's ad. */
    public abstract void loadAd();

    /** Shows the loaded ad in the activity. */
    public abstract void showAd(Activity activity);

    /** The kind of ad, looked up from the platform and the ad type. */
    public AdSourceType getAdSourceType() {
        return AdSourceTypeMap.resolveSourceType(this);
    }

    /** Starts the load once. */
    public void startLoad() {
        // Nothing in this class resets loadStarted, so a second call does not request again, even
        // after a failed or cancelled load.
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        status = STATUS_LOADING;
        // Uptime is used for the start and end stamps, so the measured duration does not move when
        // the wall clock is changed.
        adReportHelper.setStartTime(SystemClock.uptimeMillis());
        loadAd();
    }

    /** Shows the ad once; the priority is the caller's rank of this loader. */
    public void show(Activity activity, int priority) {
        // shown is set before showAd runs, so a call made from inside showAd returns early instead
        // of showing twice.
        if (shown) {
            return;
        }
        shown = true;
        status = STATUS_SHOWN;
        adReportHelper.setPriority(priority);
        showAd(activity);
        // The show is counted only after showAd returns; if showAd throws, neither the count nor
        // recordLoad happens. A null key is passed when there is no config item.
        AdCounter.getInstance().increment(positionConfigItem != null ? positionConfigItem.getRecordShowCountKey() : null);
        AdCounter.getInstance().recordLoad(this);
    }

    /** Drops the load in flight: its late result is not used. */
    public void cancelLoad() {
        // Only a LOADING status goes back to IDLE. A loader that already loaded or failed keeps
        // its status, and the cancelled flag alone marks its result as unwanted.
        cancelled = true;
        pending = false;
        if (status == STATUS_LOADING) {
            status = STATUS_IDLE;
        }
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public boolean isReady() {
        // Ready means loaded, not shown, not destroyed and not past its lifetime. For example, an
        // ad loaded at time t with expireMinutes 30 stops being ready after t plus 1,800,000 ms.
        return loaded && !shown && !closed && !isExpired();
    }

    public void destroy() {
        // With the listener cleared, later handleLoadSuccess or handleLoadFailure calls still
        // update state but notify no one.
        status = STATUS_DESTROYED;
        closed = true;
        adListener = null;
    }

    /** Records why the load failed; {@link #handleLoadFailure()} reports it. */
    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    /** Ends a failed load and tells the listener. */
    public void handleLoadFailure() {
        loadFinished = true;
        loaded = false;
        status = STATUS_FAILED;
        adReportHelper.setEndTime(SystemClock.uptimeMillis());
        // The listener is read once into a local, so a concurrent destroy that clears the field
        // cannot null it between the type check and the call.
        AdListener listener = this.adListener;
        // An AdErrorListener gets a PageInfo with pages set to -1 and the error text as its title;
        // any other listener gets onAdFailed with the text. errorMessage is null unless
        // setErrorMessage ran first.
        if (listener instanceof AdErrorListener) {
            PageInfo error = new PageInfo();
            error.setPages(-1);
            error.setTitle(errorMessage);
            ((AdErrorListener) listener).onError(error);
        } else if (listener != null) {
            listener.onAdFailed(errorMessage);
        }
    }

    /** Ends a successful load: the ad is ready, its load time is kept for the reload limit, and the listener is told. */
    public void handleLoadSuccess() {
        loadFinished = true;
        loaded = true;
        status = STATUS_LOADED;
        // loadedAt uses wall-clock time because isExpired compares it with currentTimeMillis,
        // while the report stamps stay on uptime.
        loadedAt = System.currentTimeMillis();
        adReportHelper.setEndTime(SystemClock.uptimeMillis());
        AdCacheManager3.recordLoadTime(this);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Tells the platform that this ad lost the bidding to the winner. */
    public void reportBiddingFail(AdLoader winner) {
    }

    public void bindActivity(Activity activity) {
    }

    /** The platform's raw data of the ad (JSON or a map), for the reports. */
    public Object getExtraData() throws Throwable {
        return null;
    }

    /** The platform's own info object of the loaded ad. */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    /** Whether the platform can bid for this ad in real time. */
    public boolean supportsBidding() {
        return false;
    }

    /**
     * canLoad and canReport default to true, so a subclass overrides them only to block loading or
     * reporting.
     */
    public boolean canLoad() {
        return true;
    }

    public boolean canReport() {
        return true;
    }

    /** A loader below this one in price has loaded. */
    public void onLowerLoaded(AdLoader lowerLoader) {
        // A lower-priced neighbour becomes prevLoader and a higher one nextLoader, so following
        // the next links moves up in price.
        setPrevLoader(lowerLoader);
    }

    /** A loader above this one in price has loaded. */
    public void onHigherLoaded(AdLoader higherLoader) {
        setNextLoader(higherLoader);
    }

    /** Bidding hooks: asks the platform's bid (server-side bidding), fires its tracking URLs, reports its parameters. */
    public void requestBidding() {
    }

    public void requestTrackingUrls() {
    }

    public void reportBiddingParams() {
    }

    /** Called before {@link #dispatchLoadInfo()} when the load info is set. */
    public void prepareLoadInfo() {
    }

    /** Called when the load info (position code, eCPM) is set. */
    public void dispatchLoadInfo() {
    }

    public AdRequestBase getAdSource() {
        return adRequest;
    }

    public AdRequestController getController() {
        return controller;
    }

    public AdPositionConfig getStatistics() {
        return adReportHelper;
    }

    public String getAdId() {
        return codeId;
    }

    /** The key of this ad: its platform and code. */
    public String getAdKey() {
        // String concatenation turns a missing part into the text null. For example, platform x
        // and code 123 give x:123, and a missing platform gives null:123.
        return getSourceName() + ":" + codeId;
    }

    /** A line about this loader for the logs. */
    public String getDebugInfo() {
        return logTag + " " + getSourceName() + " " + codeId + " ecpm=" + ecpm + " status=" + status;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSourceId() {
        return adRequest != null ? adRequest.getCacheKey() : null;
    }

    public String getSourceName() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    public void setBiddingEnabled(boolean biddingEnabled) {
        this.biddingEnabled = biddingEnabled;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClosed() {
        return closed;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    public boolean isExpired() {
        // The product is computed in long (60_000L), so a large minute count does not overflow
        // int. Both guards must be positive, or the ad never expires.
        return loadedAt > 0 && expireMinutes > 0
                && System.currentTimeMillis() - loadedAt > expireMinutes * 60_000L;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public long getLoadedAt() {
        return loadedAt;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isBidReady() {
        return bidReady;
    }

    /** Whether this loader stands in for a platform that cannot load (it never has an ad to show). */
    public boolean isInvalid() {
        return false;
    }

    /** Picked by AbnormalParamFilter: its position is requested again. */
    public boolean selected;

    public void markSelected(boolean selected) {
        this.selected = selected;
    }

    /** Marks the loader as taken for a show, so no other request takes it. */
    public void markUsed() {
        used = true;
    }

    /** The show of this ad was refused; the reason goes to the reports. */
    public void setFailReason(String reason) {
        failReason = reason;
        showFailed = true;
    }

    /** The loaded ad is now kept in a pool (AdSlotCache's pools, AdLoaderPool): a pool trims and expires it from now on. */
    public void onCached() {
        cacheable = true;
    }

    /** Which of AdSlotCache's flagged pools holds it (AdConfig5.TYPE_ONE/TWO/THREE; TYPE_NONE for the plain pool). */
    public int poolType;

    public void setPoolType(int poolType) {
        this.poolType = poolType;
    }

    public boolean isTypeOne() {
        // poolType is 0 until setPoolType is called; these checks only compare it with AdConfig5's
        // constants.
        return poolType == AdConfig5.TYPE_ONE;
    }

    public boolean isTypeTwo() {
        return poolType == AdConfig5.TYPE_TWO;
    }

    public boolean isTypeThree() {
        return poolType == AdConfig5.TYPE_THREE;
    }

    /** A pool took it from its controller: the controller no longer drives it. */
    public void markStale() {
        // markStale and clearCache only drop the controller reference. Neither touches the load or
        // show state, so the ad can stay ready.
        controller = null;
    }

    /** The controller failed: the pooled ad is no longer tied to it. */
    public void clearCache() {
        controller = null;
    }

    /** One more waiting request takes this loaded ad (AdRequestCoordinator hands one load to its duplicates). */
    public void incrementShareCount() {
        shareCount++;
    }

    public boolean isShowFailed() {
        return showFailed;
    }

    /** This loader's request token; the first loader of a platform hands its token to the others. */
    public String getRequestToken() {
        // The UUID is made on the first call and then kept, so every later call returns the same
        // token. A token written to the field beforehand is returned as it is.
        if (requestToken == null) {
            requestToken = java.util.UUID.randomUUID().toString();
        }
        return requestToken;
    }

    /** Binds this loaded ad to the request that shows it: its controller, view and listener. */
    public AdLoader copyForShow(Context context, AdRequestController controller, ViewState2 viewState, String key,
                                AdListener listener) {
        // Rebinds and returns this same object rather than a new one, so the previous controller,
        // view and listener are replaced for every holder of the reference.
        this.controller = controller;
        this.viewState = viewState;
        this.adListener = listener;
        return this;
    }

    /** The platform's extra info of the loaded ad (the SDK's getExtraInfo), for the logs and the pools. */
    public void setExtras(java.util.Map<String, Object> extras) {
        this.extras = extras;
    }

    public java.util.Map<String, Object> getExtraInfo() {
        return extras;
    }

    /** This loader's place in its pool's price order (AdSlotCache numbers its set on each store). */
    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public void bindEntry(SettingsResolver.ResolvedEntry entry, Library.Metrics metrics) {
        this.strategyEntry = entry;
        this.strategyMetrics = metrics;
    }

    /** The position config this loader was made from (a strategy loader keeps the whole config). */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /** The request's label, handed to the bid retries of a strategy loader. */
    public void setLoadCallback(Label loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** Binds this loader to the controller of the request it loads for. */
    public void bindStrategy(AdRequestController controller, String positionId) {
        this.controller = controller;
        // The position id goes to adSpaceId, not to the final positionId set at construction.
        this.adSpaceId = positionId;
    }

    public void setAdSpaceId(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    /** Whether the position's show count limit was checked for this ad (its shows are counted). */
    public void setShowLimitChecked(boolean showLimitChecked) {
        this.showLimitChecked = showLimitChecked;
    }

    /** What the request hands its caller about the loaded ad: code, position, price, rank and kind. */
    public AdInfo2 getAdData() {
        // Builds a fresh AdInfo2 on each call. The price is the current ecpm, so a later setEcpm
        // changes what the next call reports.
        AdInfo2 info = new AdInfo2();
        info.setAdUnitId(codeId);
        info.setPlacementId(positionId);
        info.setPrice(ecpm);
        info.setPriority(priority);
        info.setSourceType(getAdSourceType());
        return info;
    }

    /** The key of the request this loader was loaded for: its chain node's key. */
    public String getInstanceId() {
        // Null until setOwner binds a chain node.
        return node != null ? node.adKey : null;
    }

    /** The platform's ad object ({@link #getAdInfo()}), or null when the platform does not give it. */
    public Object getAdInstance() {
        try {
            // Any Throwable from the subclass, including Errors, is caught and turned into null.
            return getAdInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    /** The first loader from this one along the chain whose ad is ready to show. */
    public AdLoader peekCached() {
        // Starts with this loader itself, then follows nextLoader. A loader that an earlier poll
        // marked used is skipped, even if it is still ready.
        for (AdLoader loader = this; loader != null; loader = loader.getNextLoader()) {
            if (loader.isReady() && !loader.used) {
                return loader;
            }
        }
        return null;
    }

    /** Takes the first loader from this one along the chain whose ad is ready to show. */
    public AdLoader pollCached() {
        // The chosen loader is marked used, so a later peek or poll on the same chain moves past
        // it.
        AdLoader loader = peekCached();
        if (loader != null) {
            loader.markUsed();
        }
        return loader;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    public int getAdIndex() {
        return chainIndex;
    }

    /** When this ad was loaded into the cache; its expiry counts from here. */
    public void setCreatedAt(long createdAt) {
        // Overwrites loadedAt, so the expiry countdown restarts from the given time; a value of 0
        // turns expiry off.
        this.loadedAt = createdAt;
    }

    public boolean isBannerLoader() {
        // Both checks resolve the source type again on each call.
        return getAdSourceType() == AdSourceType.BANNER;
    }

    public boolean isInterstitialLoader() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    public AdLoaderNode getNode() {
        return node;
    }

    public void setOwner(AdLoaderNode node) {
        this.node = node;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getPrevLoader() {
        return prevLoader;
    }

    public void setPrevLoader(AdLoader prevLoader) {
        this.prevLoader = prevLoader;
    }
}
