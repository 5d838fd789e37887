/*
 * Drives the request lifecycle of one ad position. An entry method such as initLoad, resetState or
 * updateConfig clears stateFlags, adds the bits that mark the request kind, and calls loadAd.
 * loadAd either reuses a preloaded, cached or stored loader, or asks AdConfigManager2 for the
 * position config through a ConfigCallback. On success ConfigCallback builds a loader chain with
 * requestAccount and schedules executeLoad after the chain timestamp times the chain length, and
 * handleLoadResult reports each loader result once. Ads are shown through startLoad, which posts
 * showAd2, or through the activity overload of loadAd. Events reach listeners through the
 * dispatcher built in startLoader, and destroy sets busy so that later loads, shows and config
 * callbacks return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds mutable state for one request. Its methods run on the main thread, on TaskExecutor and
 * from config callbacks, but only handleLoadResult is synchronized. busy and loadingFlag are
 * atomics; most other fields are plain and have no such guard.
 */
public class AdRequestController {

    // -------------------- State flags --------------------
    private static final int FLAG_FAILED = 1024;
    /**
     * Each constant is one bit of stateFlags. The query methods test the bits as follows: 1
     * isLoading, 2 isClosed, 4 isAvailable and isSkipped, 8 isDestroyed, 16 checkFlag, 32
     * isLoadBusy, 64 isInterstitial, 128 hasClickFlag, 256 isFlag256Set, 512 isBanner, 1024
     * hasFailedFlag, 2048 isFeed. Several constants further down reuse these values under other
     * names, so trace a bit by its number rather than its name.
     */
    private static final int FLAG_CLOSED = 2;
    private static final int FLAG_RETRY = 2048;
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_BIDDING = 32;
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_SHOWN = 8;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_CLICKED = 128;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_RESET = 256;
    private static final int FLAG_PENDING = 4;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    /**
     * Set by updateConfig together with bit 64. deliverHighEcpmConfig replays this item, and
     * getBidLimitEcpm reads its bidLimitEcpm, returning null while the item is unset.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * Optional bid listener. When it is non-null, ConfigCallback forwards every config success and
     * error to it before doing its own handling.
     */
    private AdBidListener callback;
    private long lastLoadTime;
    /**
     * Virtual position id taken from the position config. When it is non-empty, it is the key for
     * AdRequestCoordinator.enqueue and it replaces positionId in getSlotId.
     */
    private String vAdPosId;
    private LoaderProvider loaderProvider;
    /**
     * Device token from AdStatsReporter, refreshed by loadAd once the readiness, busy, blacklist,
     * bit 64 and bit 1024 checks pass. It keys the ConfigRecord for this request, is the title of
     * the Settings2 request and the tag of its ConfigCallback, and getEventKey returns it for
     * event logging.
     */
    private String cacheKey;
    /**
     * Loader last handed to show by the activity overload of loadAd. getAvailableLoader falls back
     * to it when adLoaded is set and the chain's current loader is missing or already shown.
     * continueWithLoader attaches it to loaderChain.
     */
    private AdLoader currentLoader;
    /**
     * Bid info stored by setStatusListener, which is the only method in this class that adds bit
     * 4. getPrice returns its price. handleLoadResult reads its timestamp, ad id, source name and
     * extra only while bit 4 is set.
     */
    private AdBidInfo adConfig;
    private long loadFinishTime;
    /**
     * Plain field, separate from bit 1. requestAccount sets it false when it releases a previous
     * chain, and the dispatcher's onAdClosed sets it true through setSkipLogging. The debug toast
     * in requestAccount fires only while it is false. The static isLoading(controller) returns
     * this field.
     */
    private boolean loading;
    private AdLoadListener adLoadListener;
    /**
     * Key under which this request's loaders are stored and looked up. It is usually the slot id.
     * It becomes the position type as text when resolveAdLoader picks the preloaded or event
     * loader, or when ConfigCallback runs for a bit 64 or bit 1024 request. getLoaderConfig builds
     * its provider from this value on first use, so the value at that moment is the one that
     * sticks.
     */
    public String adSourceName;
    /**
     * Set true by displayAdForKey, both on this controller and on the loader's owning controller.
     * No code in this class sets it back to false, and isLoaded returns it.
     */
    private boolean bidWon;
    /**
     * Request log kept only in debug mode. appendLog grows it, and getLogText creates it on
     * demand, so the report extra is an empty string rather than null.
     */
    private StringBuilder logBuffer;
    /**
     * SystemClock.uptimeMillis taken when loadAd starts a normal request. requestAccount subtracts
     * it from the current uptime to get the chain's timeoutMs. Bit 64 requests report it as their
     * request time and end time.
     */
    private long requestStartTime;
    private int adPositionType;
    private long lastShowTime;
    /**
     * Set true by cancelTimeout and set false by setReady(false) just before ConfigCallback
     * schedules executeLoad. While it is true, the activity overload of loadAd shows the chain's
     * loader directly. finishLoading notifies the coordinator of failure only while it is false.
     */
    private boolean fillInProgress;
    /**
     * Head of the loader chain for the current request. requestAccount, displayLoadedAd and
     * displayAdForKey replace it. showAd2, getAvailableLoader, logStage, getChainLength and
     * isChainReady read it or walk it.
     */
    private AdLoaderNode loaderChain;
    private String adPositionTypeName;
    /**
     * Copy-on-write, so a listener can be added while another thread iterates the list. The list
     * object itself is passed to the AdEventDispatcher in startLoader.
     */
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set true by destroy and never cleared in this class. After destroy, loadAd, showAd2, the
     * activity overload of loadAd and both ConfigCallback handlers return early.
     */
    private final AtomicBoolean busy = new AtomicBoolean();
    /**
     * Bit set of the request-kind flags defined above. Entry methods call clearState before adding
     * bits, so a request normally carries only the bits its own entry adds. resumeLoading is the
     * only adder that keeps the bits already set.
     */
    private int stateFlags = 0;
    /**
     * One ConfigRecord per key, such as a device token, loader instance id, scene or tag, created
     * lazily by getOrCreateEntry. A record carries timestamps, counters, a label and the
     * AdPositionConfig that handleLoadResult reports.
     */
    private final Map<String, ConfigRecord> loaderCache = new ConcurrentHashMap<>();
    /**
     * Set when a loader is handed to show, and cleared at the start of each loadAd that passes the
     * busy check. While it is set, getAvailableLoader may return currentLoader instead of the
     * chain's current loader.
     */
    private boolean adLoaded = false;
    private AdLoader cachedLoader = null;
    private Context context;
    /**
     * Main-looper handler that only runs the delayed executeLoad. cancelTimeout and
     * ConfigCallback.onSuccess each drop every pending message on it.
     */
    private final Handler mainHandler;
    /**
     * When the Label text is a known app id, appId keeps that text and positionId is the id mapped
     * from it. Otherwise appId is null and positionId is the text itself.
     */
    private final String appId;
    private final String positionId;
    private ViewState2 adParams;
    private Label loadCallback;
    /**
     * Starts as a decoded prefix followed by positionId. setRequestKey overwrites it, and
     * getAdUnitId and getLogPrefix return it.
     */
    private String logTag;
    /**
     * Second guard against overlapping loads. loadAd sets it with compareAndSet(false, true) and
     * stops if it was already true. cancelTimeout and finishLoading release it. onLoaderAttached
     * treats a still-held flag as a 500 failure.
     */
    private final AtomicBoolean loadingFlag;

    /**
     * Per-position controller created from positionId. It receives strategy setup, request
     * records, cache hits, failures and timing from this class, and its state serves as the pool
     * in reports.
     */
    private final PositionController adFactory;
    /**
     * Cleared by loadAd and set by the dispatcher's onAdFailed when the message equals a fixed
     * marker. It is volatile, so a write on one thread is visible to readers on another.
     */
    public volatile boolean isActive;


    /**
     * Constructor without view params or listener; it delegates to the four-argument constructor,
     * which also builds the dispatcher.
     */
    public AdRequestController(Context context, @NonNull Label loadCallback) {
        this(context, loadCallback, null, null);
    }


    /**
     * Copies the pool path into the session token and maps the request kind to a shard index. Bit
     * 4 gives 3 and is checked first, then bit 64 gives 4. Otherwise only requests with bit 2 or
     * bit 32 can get a nonzero index: 1 with bit 256, and 2 with bit 512 or bit 2048. Example:
     * resetState2 sets 256|2 and gets 1, resetOnResume sets 512|2 and gets 2, initLoad sets 1 and
     * gets 0.
     */
    private void applyResponse(AdPositionConfig config, ResponseStatus status) {
        final long t1 = System.currentTimeMillis();
        config.setSessionToken(status.getPath());
        if (isAvailable()) {
            config.setShardIndex(3);
        } else if (isInterstitial()) {
            config.setShardIndex(4);
        } else {
            if (isClosed() || isLoadBusy()) {
                if (isFlag256Set()) {
                    config.setShardIndex(1);
                } else if (isBanner()) {
                    config.setShardIndex(2);
                } else if (isFeed()) {
                    config.setShardIndex(2);
                } else {
                    config.setShardIndex(0);
                }
            } else {
                config.setShardIndex(0);
            }
        }
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Picks the higher-priced loader among the cached one and the two scene loaders.
    private AdLoader pickLoader() {
        final long t1 = System.currentTimeMillis();
        AdLoader best = null;
        // LoaderSelector returns candidates for positionId. Only the first one becomes the
        // baseline; a null or empty result leaves no baseline, and the scene loaders decide alone.
        AdLoader[] adLoaders = LoaderSelector.selectLoaders(positionId, this, null, true, false);
        if (adLoaders != null && adLoaders.length > 0) {
            best = adLoaders[0];
        }
        if (best != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.isLoaded() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoadedAt() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        }
        AdLoader firstSceneLoader = null;
        AdLoader secondSceneLoader = null;
        // Scene loaders come from the LoaderProvider keyed by adSourceName, with cacheKey and
        // priorities 0 and 1 as arguments. When there is no scene id, neither scene loader is
        // created.
        String sceneId = getSceneId();
        if (sceneId != null) {
            firstSceneLoader = createLoader(sceneId, cacheKey, 0);
            if (firstSceneLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.isLoaded() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getLoadedAt() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            secondSceneLoader = createLoader(sceneId, cacheKey, 1);
            if (secondSceneLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.isLoaded() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getLoadedAt() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
        }
        // Of the two scene loaders, the second is kept unless the first has a strictly higher
        // eCPM, so a tie favors the priority-1 loader. Example: first 12 and second 8 keep the
        // first; first 8 and second 8 keep the second.
        AdLoader sceneLoader = secondSceneLoader;
        if ((sceneLoader == null) || (firstSceneLoader != null && firstSceneLoader.getEcpm() > sceneLoader.getEcpm())) {
            sceneLoader = firstSceneLoader;
        }
        // The chosen scene loader replaces the baseline unless the baseline is strictly higher, so
        // a tie goes to the scene loader. Example: baseline 12 against scene 12 returns the scene
        // loader, while baseline 15 against scene 12 keeps the baseline.
        if (sceneLoader != null && (best == null || !(best.getEcpm() > sceneLoader.getEcpm()))) {
            best = sceneLoader;
        }
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }


    /**
     * Static accessors from here on give the nested callback classes and the dispatcher access to
     * private fields and methods through a controller reference. Most of them only read or write a
     * single field.
     */
    public static LoaderProvider getLoaderProvider(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        LoaderProvider provider = controller.getLoaderConfig();
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }


    public static void recordStage(AdRequestController controller, String stage) {
        final long t1 = System.currentTimeMillis();
        controller.logStage(stage);
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdLoader resolveLoaderFor(AdRequestController controller, PositionConfigBean bean) {
        final long t1 = System.currentTimeMillis();
        AdLoader loader = controller.resolveAdLoader(bean);
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    public static void cancelTimeoutOf(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        controller.cancelTimeout();
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry that runs the activity overload of loadAd, the one that selects a loader, on
     * the given controller. The instance startLoad with ViewState2 params only posts showAd2; do
     * not confuse the two.
     */
    public static void startLoad(AdRequestController controller, Activity activity, int position, PositionConfigBean bean) {
        final long t1 = System.currentTimeMillis();
        controller.loadAd(activity, position, bean);
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Builds a fresh controller with the same callback and parameters.
    public static AdRequestController recreate(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        // A destroyed controller has a null context, so the application context is used in its
        // place.
        Context context = controller.context;
        if (context == null) {
            context = AppBootstrap.getApplication();
        }
        // Extras are cleared on the params object itself, and the new controller then receives
        // that same cleared object.
        ViewState2 params = controller.adParams;
        if (params != null) {
            params.clearExtras();
        }
        // The new controller starts with no flags, no chain and a new dispatcher without a
        // listener. A caller still has to run one of the entry methods to load anything.
        AdRequestController newController = new AdRequestController(context, controller.adListener, controller.adParams);
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587310L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newController;
    }


    public static AdBidListener getBidListener(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        AdBidListener listener = controller.callback;
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }


    public static String getPositionId(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        String positionId = controller.positionId;
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }


    public static String setVAdPosId(AdRequestController controller, String posId) {
        final long t1 = System.currentTimeMillis();
        controller.vAdPosId = posId;
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }


    // Replays the stored high-eCPM config through a new callback, or reports failure when none is stored.
    private void deliverHighEcpmConfig() {
        final long t1 = System.currentTimeMillis();
        // The stored item is replayed as if it were a config response, under a newly generated id.
        // The id's record is stamped with the current requestStartTime. Success and error then run
        // through the same ConfigCallback code as a live response.
        if (highEcpmConfig != null) {
            String eventId = IdGenerator.createUniqueId();
            getOrCreateEntry(eventId).setTimestamp(requestStartTime);
            if (highEcpmConfig.isSuccess()) {
                new ConfigCallback(this, eventId).onSuccess(highEcpmConfig);
            } else {
                new ConfigCallback(this, eventId).onError(-1, highEcpmConfig.errorMsg);
            }
        } else {
            // Without a stored item there is nothing to replay, so only the dispatcher's failure
            // callback fires, if a dispatcher exists.
            AdEventDispatcher listener = this.adListener2;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isLoading(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        boolean loading = controller.loading;
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }


    public static AdLoadListener getAdLoadListener(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        AdLoadListener listener = controller.adLoadListener;
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    private long debugLog;

    private AdRequestCallback callback2;

    private long lastLoadTime2;

    private AdEventDispatcher adListener2;

    private AdLoader currentLoader2;

    private Label adListener;

    private static final int BATCH_SIZE = 512;


    /**
     * Writes the plain loading field, not a logging switch. The dispatcher's onAdClosed passes
     * true, and the argument is returned unchanged.
     */
    public static boolean setSkipLogging(AdRequestController controller, boolean skipLogging) {
        long _ss=System.currentTimeMillis();
        controller.loading = skipLogging;
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skipLogging;
    }


    // ==================== 广告加载内部方法 ====================

    private void displayLoadedAd(PositionConfigBean config, AdLoader loader) {
        long _ss = System.currentTimeMillis();
        // Starts a chain for a loader this controller already holds. The request carries this
        // controller's ids, dispatcher, context and params. pages is 0 for a bidding loader and 1
        // otherwise, and the url is the loader's own ad key. Unlike displayAdForKey, it sets up
        // the auto strategy and marks no controller as won.
        RequestConfig loadParams = new RequestConfig();
        loadParams.setHandle(this);
        loadParams.setToken(positionId);
        loadParams.setListener(adListener2); // 设置回调监听器
        loadParams.setContext(context);
        loadParams.setOptions(adParams);

        loadParams.setPath(config.getStgId());
        loadParams.setPriority(config.getAdPositionType());
        loadParams.setPages(loader.isBidding() ? 0 : 1);
        loadParams.setUrl(loader.getAdKey());
        // loaderChain is replaced before startLoading runs, so getAvailableLoader and showAd2
        // already see the new chain from this point on.
        loaderChain = CascadeAdLoader.createAndLoad(loadParams, loader); //创建广告加载链（loaderChain）
        // 记录广告来源
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        adFactory.setupAutoStrategy(config);
        loaderChain.startLoading();
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Builds the request like displayLoadedAd, but the url is the given token and the manual
     * strategy is set up. It marks both the loader's owning controller and this controller as won.
     */
    private void displayAdForKey(PositionConfigBean config, AdLoader loader, String token) {

        long _ss = System.currentTimeMillis();

        RequestConfig loadParams = new RequestConfig();
        loadParams.setHandle(this);
        loadParams.setToken(positionId);
        loadParams.setListener(adListener2); // 设置回调监听器
        loadParams.setContext(context);
        loadParams.setOptions(adParams);
        loadParams.setPath(config.getStgId());
        loadParams.setPriority(config.getAdPositionType());
        loadParams.setUrl(token);
        loadParams.setPages(loader.isBidding() ? 0 : 1);

        // When the loader belongs to a controller, its statistics are adjusted. A bit 1024 owner
        // gets this config's module and position fields, and a bit 4 owner without bit 1024 is
        // left unchanged. Any other owner gets one of two fixed load-source values, chosen by
        // whether the config came from local cache.
        AdRequestController controller = loader.getController();
        if (controller != null) {
            controller.bidWon = true;
            if (controller.isAvailable() || controller.hasFailedFlag()) {
                if (controller.hasFailedFlag()) {
                    loader.getStatistics().setModuleId(config.getModuleId());
                    loader.getStatistics().setModuleName(config.getModuleName());
                    loader.getStatistics().setAdPosName(config.getAdPosName());
                    loader.getStatistics().setAdPositionType(config.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else if (config.isLocalCacheConfig()) {
                loader.getStatistics().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                loader.getStatistics().setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 使用 CascadeAdLoader 加载广告
        loaderChain = CascadeAdLoader.createAndLoad(loadParams, loader);
        bidWon = true;

        // ==== 获取广告来源 ====
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        adFactory.setupManualStrategy(config);
        loaderChain.startLoading();
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static bridge to requestAccount, used by ConfigCallback.onSuccess to build the chain for a
     * tag.
     */
    public static void requestAdForKey(AdRequestController controller, String key, PositionConfigBean config) {
        long _ss = System.currentTimeMillis();
        controller.requestAccount(key, config);
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private AdLoader resolveAdLoader(PositionConfigBean config) {
        long _ss = System.currentTimeMillis();
        // Collects up to three candidates: a preloaded loader keyed by pageName, an event-factory
        // loader keyed by branch plus the custom slot id and placement id, and a record-cache
        // loader keyed by the slot id. pageName and branch both come from adPositionType, so the
        // first two sources use the same text key.
        String captchaId = getSlotId();
        String pageName = getLoadCount();
        String branch = getRequestCountText();
        int locked = 0;
        // A locked stats object keeps the preload source out of the comparison entirely.
        if (getAdStats() != null && getAdStats().getLocked()) {
            locked = 1; // 检查锁定状态
        }
        // 从工厂获取广告加载器
        AdLoader loader1 = null;
        // When preloading is allowed but no preloaded loader exists yet, a preload is started for
        // this key. This request continues with the other sources.
        if (locked == 0 && AdPreloadManager.getInstance().isPositionAllowed(positionId, config)) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader1 = AdSlotCache.getStringFactory().getLoader(pageName, false);
            if (loader1 != null) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceId());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getEcpm());
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager.getInstance().preloadPosition(pageName);
            }
        } else {
            if (locked != 0) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader loader2 = AdSlotCache.getEventFactory().obtainLoader(branch, getCustomSlotId(), getPlacementId(), false);
        // canLoad is computed for every call, but it is used only below, when neither the preload
        // source nor the cache source produced a loader.
        boolean enable = AdSlotCache.getEventFactory().canLoad(captchaId, branch);
        if (loader2 != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceId());
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm());
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 从缓存获取加载器
        AdLoader loaderFromCache = null;
        // The cache source is consulted only when the config enables cache; otherwise
        // loaderFromCache stays null.
        if (config.isEnableCache()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromCache = AdSlotCache.getRecordFactory().getLoader(captchaId);
            if (loaderFromCache != null) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromCache.getSourceId());
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromCache.getEcpm());
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 比较3路广告选择价格高的
        AdLoader loader = selectHigherPriceLoader(loaderFromCache, selectHigherPriceLoader(loader1, loader2));

        // The inner comparison favors the preloaded loader on ties, and the outer one favors the
        // cached loader. Example: preload 5, event 8 and cache 8 first give the event loader, and
        // then the cache loader wins the tie. When only the event loader exists and canLoad is
        // false, it is discarded and null is returned.
        if (loader1 == null && loaderFromCache == null) {
            if (!enable) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader = null;
            }
        }

        if (loader != null) { // 如果有价格高广告数据
            // A preloaded loader that lost records its own eCPM and the winner's eCPM in its
            // statistics for reporting.
            if (loader1 != null && loader != loader1) {
                // 记录预加载广告自身的价格与胜出广告的价格
                loader1.getStatistics().setOwnEcpm(loader1.getEcpm());
                double lowPrice = loader.getEcpm();
                loader1.getStatistics().setWinnerEcpm(lowPrice);
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            // The winner is marked used, and adSourceName becomes the key of the source it came
            // from. That key decides which provider getLoaderConfig creates and where saveConfig
            // stores loaders.
            loader.markUsed();
            if (loader == loader1) {
                adSourceName = pageName;
            } else if (loader == loader2) {
                adSourceName = branch;
            } else {
                adSourceName = captchaId;
            }
            long elapsed = System.currentTimeMillis() - _ss;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    private String adUnitId;
    private static final int MAX_LOAD_ATTEMPTS = 16;

    private int retryCount;


    /**
     * ORs the mask into stateFlags and leaves the other bits unchanged. Example: adding 2 to 128
     * gives 130, for which both isClosed and hasClickFlag return true.
     */
    private void addFlags(int flags) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            stateFlags = flags | stateFlags;
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587310L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 清除指定标识位
     */
    private void removeFlags(int flags) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            // Clears only the bits of the mask. Example: clearing 2048 from 2050 leaves 2.
            // clearRetry uses this after each load result.
            stateFlags = ~flags & stateFlags;
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587310L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取广告单元id
     * @return 广告单元id
     */
    public static String getAdUnitId(AdRequestController mController) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        // Returns logTag, the same value getLogPrefix returns. The dispatcher uses it as its log
        // tag.
        String adUnitId = mController.logTag;
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }


    public static String getVAdPosId(AdRequestController mController) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        String vAdPosId = mController.vAdPosId;
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }


    /**
     * Releases the load guard. Unless cancelTimeout has already set fillInProgress, it also tells
     * the coordinator that this request failed.
     */
    private void finishLoading() {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            loadingFlag.compareAndSet(true, false);
            if (!fillInProgress) {
                AdRequestCoordinator.getInstance().notifyFailed(this);
            }
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs the whole loadAd on TaskExecutor instead of the caller's thread.
     */
    private void postLoadTask() {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            TaskExecutor.getInstance().execute(() -> loadAd());
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587310L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Hands this controller to the position controller to fill. If the load guard is still held at
     * that point, a 500 failure is posted to the main thread. The loader argument is not used.
     */
    private void onLoaderAttached(AdLoader loader) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            adFactory.fillFromRequest(this);
            if (loadingFlag.get()) {
                postLoadFailed(new PageInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns currentLoader2, the loader given to setCurrentLoader, not the chain's current
     * loader.
     */
    public static AdLoader getLoader(AdRequestController mController) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        AdLoader loader = mController.currentLoader2;
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Builds and sends a 701 response report for a show that found no loader. Position fields come
     * from the given config or, when it is null, from the config cached for positionId. The show
     * index loadP is sent as the source.
     */
    private void reportAdEvent(PositionConfigBean arParamBean, int loadP) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            AdPositionConfig report = new AdPositionConfig();
            if (adParams != null) {
                report.setTitle(adParams.getTitle());
                report.setPositionId(positionId);
                report.setAlias2(adParams.getTitle());
                report.setPayload(adParams.getExtras());
            }
            // When neither config exists, only the title, id and extras from adParams are
            // reported, and only if params are set.
            if (arParamBean == null) {
                arParamBean = AdCacheManager.getPositionConfig(this.positionId);
            }
            if (arParamBean != null) {
                report.setCpAdPosId(arParamBean.getCpAdPosId());
                report.setVAdPosId(arParamBean.getVAdPosId());
                report.setVadPosName(arParamBean.getVadPosName());
                report.setAdPosName(arParamBean.getAdPosName());
                report.setAdPositionType(arParamBean.getAdPositionType());
                report.setAdPositionTypeName(arParamBean.getAdPositionTypeName());
                report.setEndpoint2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                report.setSource(String.valueOf(loadP));
                report.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                report.setMessage(arParamBean.getStgId());
                report.setDescription2(arParamBean.getStgName());
                report.setSignature(arParamBean.getCrowdId());
                report.setNote2(arParamBean.getModuleId());
                report.setGroupName(arParamBean.getModuleName());
                report.setMaxItems(arParamBean.getEcpmLimit());
                report.setCacheKey(cacheKey);
            }
            AdStatsReporter.reportResponse(
                    report,
                    getPool(),
                    701,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores a label for the chain's shape under key msg. hasS1 means some node holds fewer than
     * two loaders, hasS2 that some node holds two or more, and loadOnly that the head is an
     * AdLoadManager2. Only hasS2 and loadOnly pick among four fixed labels; hasS1 just lets the
     * walk stop early. getLoaderStatus reads the label back.
     */
    private void logStage(String msg) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            boolean loadOnly = this.loaderChain instanceof AdLoadManager2;
            boolean hasS1 = false;
            boolean hasS2 = false;
            // 遍历加载链，判断是否同时存在单个和多个加载器的节点
            AdLoaderNode loader = this.loaderChain;
            while (loader != null) {
                if (loader.countLoaders() < 2) {
                    if (!hasS1) hasS1 = true;
                } else {
                    if (!hasS2) hasS2 = true;
                }
                if (hasS1 && hasS2) break;
                loader = loader.getNext();
            }
            String str = hasS2 ?
                    loadOnly ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    loadOnly ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{});
            getOrCreateEntry(msg).setName(str);
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587310L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static ViewState2 getPositionConfig(AdRequestController mController){
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        ViewState2 params = mController.adParams;
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }


    /**
     * Stores the count and returns the value that was passed in.
     */
    public static int setRetryCount(AdRequestController adRequestController, int retryCount) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            adRequestController.retryCount = retryCount;
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }


    /**
     * Static bridge to displayLoadedAd, used when ConfigCallback finds a bit 8 request with a
     * stored loader.
     */
    public static void applyPositionConfig(AdRequestController adRequestController,final PositionConfigBean positionConfigBean, AdLoader adLoader){
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            adRequestController.displayLoadedAd(positionConfigBean,adLoader);
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void showAd2(Activity activity, int options){
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            // Shows only while the controller is not destroyed and a chain exists; otherwise the
            // call does nothing. The request is recorded and the key reported against the chain's
            // ad key before the chain's showAd runs.
            if (!isBusy()) {
                AdLoaderNode loader = loaderChain;
                if (loader != null) {
                    adFactory.recordRequest(this, this.positionId, loader.getAdKey());
                    AdStatsReporter.reportKeyValue(this.positionId, loaderChain.getAdKey());
                    loaderChain.showAd(activity, options);
                }
            }
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static bridge that sends a dispatcher error to the position controller on the main thread
     * through postLoadFailed.
     */
    public static void reportError(AdRequestController adRequestController,final PageInfo pageInfo){
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            adRequestController.postLoadFailed(pageInfo);
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int BATCH_SIZE2 = 0x40;
    private LoaderProvider displayer;


    /**
     * Central load routine, called again by every entry method. After the readiness, busy and
     * blacklist checks, it branches on stateFlags in a fixed order: bit 64 replays highEcpmConfig,
     * bit 1024 replays callback2's result, bit 1 tries preload and cache sources, bit 8 shows
     * currentLoader2, bit 128 reuses a record-cache loader, and anything else requests the config
     * with a ConfigCallback. The order matters because one request can carry several bits.
     */
    private void loadAd() {
        long t0 = System.currentTimeMillis();
        // 0. 检查SDK就绪
        if (!AppBootstrap.isReady()) {
            AdEventDispatcher adCallback = adListener2;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1. 检查是否忙碌
        if (isBusy()) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 重置状态
        isActive = false;
        adLoaded = false;

        // 3. 黑名单检查
        AdConfigResult showCounts = AdCacheManager.getSourceShowCount();
        List<String> blacklist = showCounts != null ? showCounts.closePositionList : null;
        if (blacklist != null && blacklist.size() > 0 && blacklist.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdEventDispatcher adCallback = adListener2;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 4. 重置加载器
        adFactory.reset();
        // Bit 64 replays run on TaskExecutor and return at once. They skip requestStartTime,
        // cacheKey and every later branch, so those keep the values of the previous request.
        if (isInterstitial()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> deliverHighEcpmConfig());
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Bit 1024 requests likewise replay callback2's result on TaskExecutor and return before
        // any timing or key is set.
        if (hasFailedFlag()) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> onResponseReceived());
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 5. 日志记录
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigBean configBean = AdCacheManager.getPositionConfig(positionId);
        int regSortType = configBean != null ? configBean.getBidStrategyType() : 0;
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Settings2.modeName(regSortType));

        // 6. 生成设备标识
        String deviceId = AdStatsReporter.getDeviceToken();
        // A new device token is fetched for each load that reaches this point. It becomes the key
        // of this request's ConfigRecord and the tag of its ConfigCallback.
        cacheKey = deviceId;

        // Preload branch for bit 1, which only initLoad adds. A request event is reported first,
        // and the config is bound to the position controller before any loader is tried.
        if (isLoading()) {
            AdPositionConfig reqData = new AdPositionConfig();
            reqData.setPositionId(positionId);
            reqData.setCacheKey(deviceId);
            AdStatsReporter.reportEvent(reqData);

            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                adPositionTypeName = configBean.getAdPositionTypeName();
                adFactory.bindConfig(configBean, deviceId);
                adSourceName = getSlotId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // If the coordinator accepts this controller into the queue for vAdPosId,
                    // loading stops here. A refusal falls through to loading directly.
                    AdRequestCoordinator registry = AdRequestCoordinator.getInstance();
                    if (registry.enqueue(vAdPosId, this)) {
                        AppLogger.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - t0;
                        if (elapsed > 1702444587310L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only the caller that flips the guard from false to true continues; a second
            // concurrent call logs an error and returns.
            if (!loadingFlag.compareAndSet(false, true)) {
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1702444587310L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 7. 尝试已有的可用加载器
            if (!isChainReady()) {
                AdLoader currentLoader = getAvailableLoader();
                if (currentLoader != null && !currentLoader.isLoaded() && !isBelowBidLimit(configBean, currentLoader) && !CachedAdEntry.isLoaderValid(currentLoader)) {
                    AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdEventDispatcher cb = adListener2;
                    if (cb != null) {
                        cb.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1702444587310L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The position controller records a cache hit under the params title, or null without
            // params, before the preload sources are consulted.
            String statsTitle = getAdStats() != null ? getAdStats().getTitle() : null;
            adFactory.onCacheHit(statsTitle);

            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                adPositionTypeName = configBean.getAdPositionTypeName();
                // A winning loader is shown through displayAdForKey with the device token as url.
                // Unless the config's bid mode is active, the config is still requested without a
                // callback, so no ConfigCallback runs for that request.
                AdLoader loaderFromPos = resolveAdLoader(configBean);
                if (loaderFromPos != null && !isBelowBidLimit(configBean, loaderFromPos)) {
                    displayAdForKey(configBean, loaderFromPos, deviceId);
                    if (!Settings2.isModeActive(regSortType)) {
                        Settings2 request = Settings2.builder()
                                .withName(appId)
                                .withLabel(positionId)
                                .withTitle(deviceId)
                                .withWeight(getPrice())
                                .withCount(getStatusCode())
                                .withMode(regSortType)
                                .build();
                        AdConfigManager2.getInstance(context).loadPosition(request);
                    }
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1702444587310L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 8. 已有广告 → 直接显示
        if (isDestroyed() && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            adPositionType = configBean.getAdPositionType();
            adPositionTypeName = configBean.getAdPositionTypeName();
            adSourceName = getSlotId();
            AdLoader currentAd = this.currentLoader2;
            if (currentAd != null) {
                displayLoadedAd(configBean, currentAd);
                AppLogger.verbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 9. 复用缓存中的加载器
        if (hasClickFlag() && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            String cacheKey = getSlotId();
            AdLoader cachedLoader = AdSlotCache.getRecordFactory().getLoader(cacheKey);
            if (cachedLoader != null && !isBelowBidLimit(configBean, cachedLoader)) {
                AppLogger.debugChunked(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adFactory.setupAutoStrategy(configBean);
                AdEventDispatcher cb = adListener2;
                if (cb != null) {
                    cb.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1702444587310L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 10. 默认逻辑：发起新请求
        AppLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The record's timestamp marks the start of the config request. ConfigCallback.onSuccess
        // keeps it as createTime, and onError measures elapsed time from it.
        ConfigRecord task = getOrCreateEntry(deviceId);
        task.setTimestamp(SystemClock.uptimeMillis());
        // The default request carries this controller's price, which is null without adConfig, its
        // status code from getStatusCode and the bid mode. Its ConfigCallback is keyed by the same
        // device token as the record above.
        Settings2 request = Settings2.builder()
                .withName(appId)
                .withLabel(positionId)
                .withTitle(deviceId)
                .withWeight(getPrice())
                .withCount(getStatusCode())
                .withMode(regSortType)
                .withDescriptor(new ConfigCallback(this, deviceId))
                .build();
        AdConfigManager2.getInstance(context).loadPosition(request);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A null loader is ignored. Otherwise the load is cancelled before the loader is destroyed.
     */
    private void releaseLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1702444587311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.cancelLoad();
        loader.destroy();

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int DEFAULT_SIZE = 64;
    public String requestTag;
    private long loadTime;
    private boolean autoPreload;


    /**
     * Tears the request down; runOnWorker schedules it. busy is set first so that callbacks
     * arriving meanwhile stop, then the dispatcher's primary listener is detached. A loader is
     * released only if the coordinator still reports this controller as loadable and the loader
     * has expired. context and adParams are nulled last, which is why recreate falls back to the
     * application context.
     */
    private void destroy() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 原子操作标记忙状态
        busy.set(true);
        // 解除回调上的监听
        if (adListener2 != null) {
            adListener2.setPrimaryListener(null);
        }
        // 获取当前加载器
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            // 检查是否可释放
            if (!AdRequestCoordinator.getInstance().isLoadable(this)) {
                AppLogger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Only an expired loader is cancelled and destroyed here; an unexpired one is left
                // as it is.
                if (loader.isExpired()) {
                    AppLogger.debugChunked(logTag,   this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                    // 执行释放逻辑
                    releaseLoader(loader);
                }
            }
        }
        // 清空持有资源
        this.context = null;
        this.adParams= null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public static Handler getHandler(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        Handler handler = adRequestController.mainHandler;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }






    public static PositionController getAdManager(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        PositionController controller2= adRequestController.adFactory;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller2;
    }



    public static long getStartTime(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        long  sta =  adRequestController.requestStartTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sta;
    }



    /**
     * Runs when the delayed executeLoad fires. It drops every pending main-handler message,
     * releases the load guard, and sets fillInProgress so that the activity overload of loadAd
     * shows the chain's loader directly.
     */
    private void cancelTimeout() {
        long startTime = System.currentTimeMillis();
        // 移除所有待处理的回调和消息
        mainHandler.removeCallbacksAndMessages(null);
        // 原子操作重置加载标志
        loadingFlag.compareAndSet(true, false);
        // 标记填充就绪状态
        fillInProgress = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes fillInProgress and returns the value. ConfigCallback passes false right before it
     * schedules executeLoad.
     */
    public static boolean setReady(AdRequestController adRequestController, boolean readyView) {
        long startTime = System.currentTimeMillis();
        adRequestController.fillInProgress = readyView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readyView;
    }





    /**
     * Null-safe choice of the higher eCPM. A null second argument and an exact tie both return the
     * first argument. Example: 4.0 against 4.0 returns loader1, and null against a 2.0 loader
     * returns loader2.
     */
    private AdLoader selectHigherPriceLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader2 == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587310L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        if (loader1 == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587310L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587310L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader2;
    }





    /**
     * Reports the failure to the position controller together with whatever getAvailableLoader
     * returns at that moment, which may be null.
     */
    private void notifyLoadFailed(PageInfo errorPage) {
        long startTime = System.currentTimeMillis();
        // 通知工厂加载失败
        adFactory.onAdLoaded(this, getAvailableLoader(), errorPage);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Show path that selects a loader. While the fill is in progress, the chain's loader is shown
     * directly. Otherwise pickLoader chooses among the selector and scene loaders, an already
     * shown winner is copied for a new show, and finding nothing is reported as 701.
     */
    private void loadAd(final Activity activity, final int index, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +   positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +( loaderChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) +fillInProgress+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        // With no flags set, no entry method has run since the last clearState, so there is
        // nothing to show. A null config or a destroyed controller also stops here.
        if (isBusy() || stateFlags == 0 || positionConfig == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587311L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = getAvailableLoader();
        // fillInProgress is set by cancelTimeout when the delayed executeLoad fires. In that case
        // the chain's loader is taken and loadWithActivity posts showAd2.
        if (fillInProgress && loader != null) {
            adLoaded = true;
            currentLoader = loader;
            loadWithActivity(activity, index);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587311L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        vAdPosId = positionConfig.getVAdPosId();
        adPositionType = positionConfig.getAdPositionType();
        adPositionTypeName = positionConfig.getAdPositionTypeName();
        AdLoader nextLoader = pickLoader();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader);
        // A candidate is used only if it exists, has not expired and is not below the bid floor.
        // The floor check applies only to bidding loaders.
        if (nextLoader != null
                && !nextLoader.isExpired()
                && !isBelowBidLimit(positionConfig, nextLoader)) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getRequestToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.isCacheable() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSequence() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            // An already shown loader is replaced by a copy bound to this controller, its params,
            // cacheKey and dispatcher. The copy, if one is created, is attached to the current
            // chain.
            if (nextLoader.isShown()) {
                nextLoader = nextLoader.copyForShow(activity, AdRequestController.this, adParams, cacheKey, adListener2);
                if (nextLoader != null && loaderChain != null) {
                    nextLoader.setOwner(loaderChain);
                }
            }
            if (nextLoader != null) {
                adFactory.recordRequest(AdRequestController.this, positionId, cacheKey);
                adLoaded = true;
                currentLoader = nextLoader;
                // The ad key comes from the chain when one exists and from cacheKey otherwise. It
                // also names the ConfigRecord checked below.
                String adKey = loaderChain != null ? loaderChain.getAdKey() : getCacheKey();
                AdStatsReporter.reportKeyValue(positionId, adKey);
                nextLoader.show(activity, index);
                ConfigRecord record = getOrCreateEntry(adKey);
                // continueWithLoader runs only when that record is already enabled, which
                // handleLoadResult sets after it reports.
                if (record != null && record.isEnabled()) {
                    continueWithLoader(positionConfig);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1702444587311L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Reached when no usable loader was found or the copy came back null. The 701 report and
        // onError both go out, and the dispatcher's onError in turn calls postLoadFailed.
        reportAdEvent(positionConfig, index);
        if (adListener2 != null) {
            PageInfo errorInfo = new PageInfo();
            errorInfo.setPages(701);
            errorInfo.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener2.onError(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }




    /**
     * Runs only cancelTimeout. This is the task ConfigCallback posts with a delay after it builds
     * a chain.
     */
    public static void executeLoad(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        // 直接调用注册逻辑
        adRequestController.cancelTimeout();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Clears every flag bit. Entry methods call this before adding their own bits.
     */
    private void clearState() {
        long startTime = System.currentTimeMillis();
        stateFlags = 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int FLAG_CLOSING = 2;
    private static final int FLAG_PRE_LOAD = 4;
    private boolean stopped;


    /**
     * Makes the chain the owner of currentLoader and stores the loader in its node under the
     * node's slotId. If the loader or the chain is missing, or the loader has no node, only an
     * error is logged.
     */
    private void continueWithLoader(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader nextLoader = currentLoader;
        AdLoaderNode loadNext;
        if (nextLoader != null && (loadNext = loaderChain) != null) {
            nextLoader.setOwner(loadNext);
            if (currentLoader.getNode() != null) {
                AdLoader loader = currentLoader;
                loader.getNode().putLoader(loader.getNode().slotId, loader);
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loaderChain);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posts notifyLoadFailed so the position controller learns of the failure on the main thread,
     * whatever thread the error came from.
     */
    private void postLoadFailed(PageInfo page) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> notifyLoadFailed(page));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the loader chain for a config response. The call does nothing when the config has
     * neither an ad config nor a bid strategy. In that case loaderChain keeps its previous value,
     * so ConfigCallback sees a missing chain only if none existed before.
     */
    private void requestAccount(String token, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1702444587310L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any previous chain is released before the new one is built. In debug mode a toast warns
        // when that chain's loader was not ready and loading was false.
        AdLoaderNode previousChain = loaderChain;
        boolean z = false;
        if (previousChain != null) {
            if (DebugConfig.isDebugMode()) {
                AdLoader loader = getAvailableLoader();
                if (loader != null && !loader.isReady() && !loading) {
                    AppLogger.warn(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AppLogger.warn(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            loading = false;
            loaderChain.release();
        }
        // timeoutMs is the time already spent since requestStartTime. Example: requestStartTime
        // 10000 and a current uptime of 10350 give 350.
        long elapsed = SystemClock.uptimeMillis() - requestStartTime;
        // isBidding is true for requests carrying bit 2, 64, 32, 4 or 1024. Example: initLoad (bit
        // 1) and setCurrentLoader (bit 8) give false, while resetState (2|128) and reloadState
        // (512|32) give true.
        boolean restricted = isClosed() || isInterstitial() || isLoadBusy() || isAvailable() || hasFailedFlag() ? true : z;
        LoaderChainBuilder.LoadRequest builder = new LoaderChainBuilder.LoadRequest();
        builder.adSpaceId = token;
        builder.scene = appId;
        builder.isBidding = restricted;
        builder.context = context;
        builder.strategyConfig = this;
        builder.positionConfig = positionConfig;
        builder.trackingConfig = adListener;
        builder.timeoutMs = elapsed;
        // LoaderChainBuilder may return null, and ConfigCallback checks for that right after this
        // call.
        loaderChain = LoaderChainBuilder.loadPosition(builder);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1702444587310L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posts the whole loadAd to the main thread.
     */
    private void postLoadAds() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> loadAd());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static Context getContext(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }


    public static String getAppId(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = controller.appId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * Static bridge to displayAdForKey, used when ConfigCallback finds a preloaded winner for a
     * bit 1 request.
     */
    public static void invokeDisplayAdForKey(AdRequestController controller, PositionConfigBean bean, AdLoader loader, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.displayAdForKey(bean, loader, key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * For bit 1024 requests, replays the result held by callback2 under a new device-token record
     * stamped with the current uptime. Success and error then go through the same ConfigCallback
     * code as a live response. With no callback or no result, only a failure is dispatched.
     */
    private void onResponseReceived() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback2 != null && callback2.getResult() != null) {
            String token = AdStatsReporter.getDeviceToken();
            ConfigRecord record = getOrCreateEntry(token);
            record.setTimestamp(SystemClock.uptimeMillis());
            if (callback2.getResult().isSuccess()) {
                new ConfigCallback(this, token).onSuccess(callback2.getResult());
            } else {
                new ConfigCallback(this, token).onError(-1, callback2.getResult().errorMsg);
            }
        } else {
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // True when every bit of the given mask is set in stateFlags
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every bit of the mask must be set. Example: flags 130 with mask 2 give true, while mask
        // 3 gives false because bit 1 is clear.
        boolean isSet = (this.stateFlags & flag) == flag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    /**
     * Reads bit 4, the same bit isAvailable reads; setStatusListener is the entry that adds it.
     */
    public boolean isSkipped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = hasFlag(FLAG_PRE_LOAD);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    /**
     * Position type as text. getLoadCount and getRequestCountText return the same string.
     */
    public String getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * Returns the label logStage stored under this key, creating an empty record first if none
     * exists.
     */
    public String getLoaderStatus(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = getOrCreateEntry(key).getName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    public ViewState2 getAdStats() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState2 state = adParams;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }


    /**
     * Bit 2048, added by resetAndLoad together with bit 2. clearRetry removes it after each load
     * result.
     */
    public boolean isFeed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = hasFlag(2048);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    /**
     * Outside debug mode nothing is stored and a fixed decoded string is returned. In debug mode
     * each call appends the text plus a newline and returns the whole log so far.
     */
    public String appendLog(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!DebugConfig.isDebugMode()) {
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1702444587310L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(str);
        logBuffer.append("\n");
        String s = logBuffer.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * Bit 1, added only by initLoad. This is distinct from the plain loading field that the static
     * isLoading(controller) reads.
     */
    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = hasFlag(1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }
    private static final int FLAG_BIT6 = 64;


    /**
     * 获取或创建广告缓冲区引用对象。
     *
     * @return 广告缓冲区引用对象
     */
    public LoaderProvider getLoaderConfig() {
        long __t = System.currentTimeMillis();
        try {
            // Created once per controller and then reused, since no code here resets it. The flags
            // present at the first call decide the provider kind: bit 64 first, then bit 1024,
            // otherwise the record kind. adSourceName at that moment is its key.
            if (displayer != null) {
                return displayer;
            }

            if (isInterstitial()) {
                displayer = AdSlotCache.createStringHandle(adSourceName);
            } else if (hasFailedFlag()) {
                displayer = AdSlotCache.createMarker(adSourceName);
            } else {
                displayer = AdSlotCache.createRecord(adSourceName);
            }
            return displayer;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 获取或创建与缓存键关联的标记。
     *
     * @param cacheKey 缓存键
     * @return 标记实例
     */
    /** The records of this request's loads, by key. */
    public Map<String, ConfigRecord> getLoaderCache() {
        return loaderCache;
    }

    /** A chain node of this request has run out of ads: load the position again. */
    public void loadAd(String key) {
        // The key is appended to the debug log, and then the whole load runs again under the
        // current flags.
        appendLog(key);
        loadAd();
    }

    public ConfigRecord getOrCreateEntry(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            // A record is created on first access, so a lookup by any key returns a record, never
            // null. The closed state of a new record is taken from
            // GlobalAdConfigManager.isAdAllowed for this position, and isEntryReady later returns
            // it.
            if (loaderCache.containsKey(cacheKey)) {
                return loaderCache.get(cacheKey);
            }
            ConfigRecord record = new ConfigRecord();
            record.setClosed(GlobalAdConfigManager.getInstance().isAdAllowed(positionId));
            loaderCache.put(cacheKey, record);
            return record;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 保存广告缓冲区引用标记到缓存。
     *
     * @param cacheKey 缓存键，用于标识不同的广告。
     */
    public void saveConfig(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            // Pushes the provider's loaders into the factory that matches the request kind, using
            // the same order as getLoaderConfig: the string factory for bit 64, the marker factory
            // for bit 1024, otherwise the record factory.
            LoaderProvider displayer = getLoaderConfig();
            if (isInterstitial()) {
                AdSlotCache.getStringFactory().addLoadersFrom(cacheKey, displayer);
            } else if (hasFailedFlag()) {
                AdSlotCache.getMarkerFactory().addLoadersFrom(cacheKey, displayer);
            } else {
                AdSlotCache.getRecordFactory().addLoadersFrom(cacheKey, displayer);
            }
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 添加广告监听器，用于监听广告的加载、展示等事件。
     *
     * @param listener 广告监听器
     */
    public void addListener(AdListener listener) {
        long __t = System.currentTimeMillis();
        try {
            // Adds the listener to the copy-on-write list that was passed to the dispatcher; null
            // is not rejected here.
            listeners.add(listener);
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 获取当前可用的广告加载器中的广告数据。
     *
     * @return 广告数据
     */
    public AdInfo2 getAdData() {
        long __t = System.currentTimeMillis();
        try {
            // Returns null when no loader is available.
            AdLoader loader = getAvailableLoader();
            return loader != null ? loader.getAdData() : null;
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /***
     * 获取广告价格
     * @return 广告价格
     */
    public Double getPrice() {
        long __t = System.currentTimeMillis();
        try {
            // Returns null when setStatusListener has not stored bid info. loadAd passes this
            // value as the weight of config requests.
            if (adConfig == null) {
                return null;
            }
            return adConfig.getPrice();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * 检查是否设置了特定标志位
     *
     * @return 如果设置了标志位，则返回true；否则返回false
     */
    public boolean isFlag256Set() {
        long __t = System.currentTimeMillis();
        try {
            return hasFlag(256);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * 判断广告是否已加载并准备好。
     *
     * @return true - 广告已加载并准备好展示；false - 否则。
     */
    public boolean isLoadedAndReady() {
        long __t = System.currentTimeMillis();
        try {
            // True only when a loader is available and it reports ready.
            return getAvailableLoader() != null && getAvailableLoader().isReady();
        } finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 检查指定缓存键对应记录的关闭状态。
     *
     * @param cacheKey 缓存键，用于标识不同的广告。
     * @return 记录的关闭状态
     */
    public boolean isEntryReady(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            // Returns the record's closed state, which for a new record comes from
            // GlobalAdConfigManager.isAdAllowed.
            return getOrCreateEntry(cacheKey).isClosed();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 重置状态并加载广告
     */
    public void resetAndLoad() {
        long __t = System.currentTimeMillis();
        try {
            // Entry for bit 2048 plus bit 2. applyResponse then gives shard 2, and requestAccount
            // marks the chain as bidding.
            clearState();
            addFlags(FLAG_RETRY);
            addFlags(2);
            loadAd();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 重置状态并重新加载广告
     */
    public void reloadCache() {
        long __t = System.currentTimeMillis();
        try {
            // Entry for bit 2 alone. applyResponse gives shard 0, getStatusCode gives -1, and
            // requestAccount marks bidding.
            clearState();
            addFlags(2);
            loadAd();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 检查指定缓存键的广告缓冲区是否有效。
     *
     * @param cacheKey 缓存键，用于标识不同的广告。
     * @return true - 广告缓冲区有效；false - 否则。
     */
    public boolean isEntryValid(String cacheKey) {
        long __t = System.currentTimeMillis();
        try {
            // True once handleLoadResult has processed this key.
            return getOrCreateEntry(cacheKey).isEnabled();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 判断广告是否已失败。
     *
     * @return true: 广告已失败
     */
    public boolean hasFailedFlag() {
        long __t = System.currentTimeMillis();
        try {
            // Bit 1024, added only by loadWithCallback. It routes loadAd to onResponseReceived and
            // selects the marker provider and the marker factory.
            return hasFlag(FLAG_FAILED);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 初始化加载广告。
     */
    public void initLoad() {
        long __t = System.currentTimeMillis();
        try {
            AppLogger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entry for bit 1 alone, the only entry that reaches the preload branch of loadAd.
            clearState();
            addFlags(FLAG_ACTIVE);
            loadAd();
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * 加载广告，并指定 Activity 和优先级。
     *
     * @param activity 当前 Activity
     * @param priority 优先级
     */
    public void loadWithActivity(Activity activity, int priority) {
        long __t = System.currentTimeMillis();
        try {
            // Calls the instance startLoad with null params, so adParams is kept and only showAd2
            // is posted.
            startLoad(activity, priority, null);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 将条目中的配置写入对应记录的广告位配置。
     *
     * @param cacheKey 标记的 key
     * @param entry    标记的 entry
     */
    public void applyConfig(String cacheKey, SettingsResolver.ResolvedEntry entry) {
        long __t = System.currentTimeMillis();
        try {
            // Nothing is written when the entry is null or the record has no owner config.
            // ConfigCallback.onSuccess is what stores that owner.
            if (entry == null) {
                return;
            }
            ConfigRecord record = getOrCreateEntry(cacheKey);
            AdPositionConfig config = record.getOwner();
            if (config == null) {
                return;
            }

            config.setHint(entry.text);
            config.setConfigKey(entry.label);
            config.setEcpmValue(entry.value);
            config.setScaleFactor(entry.start);
            config.setNote(entry.key);
            // This setDepth(2) is overwritten right below. The depth ends as the config's sequence
            // when that is positive, otherwise 2. Example: sequence 5 gives 5, and sequence 0
            // gives 2.
            config.setDepth(2);
            // 有配置的序号时使用配置值，否则为 2
            if (config.getSequence() > 0) {
                config.setDepth(config.getSequence());
            } else {
                config.setDepth(2);
            }
            // 章节
            Library.Chapter rule = entry.rule;
            // The chapter index and position range are copied only when the entry carries a rule.
            if (rule != null) {
                config.setChapterIndex(rule.getChapterIndex());
                config.setPosIndexRange(rule.getPageOffset(), rule.getPageSize());
            }
        }finally {
            long __cost =System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 获取加载器链
     *
     * @return 加载器链
     */
    public AdLoaderNode getSettings() {
        long __t = System.currentTimeMillis();
        try {
            // Returns the chain head, the same value getLoaderChain returns.
            return loaderChain;
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587311L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }


    /**
     * 是否有点击标记
     *
     * @return true 有点击标记
     */
    public boolean hasClickFlag() {
        long __t = System.currentTimeMillis();
        try {
            // Bit 128, added only by resetState.
            return hasFlag(FLAG_CLICKED);
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }



    /**
     * 创建广告事件分发器
     */
    public void startLoader(AdListener listener) {
        long __t = System.currentTimeMillis();
        try {
            // Wraps the listener and the listener list in a dispatcher whose overrides do this
            // controller's bookkeeping before calling super. Calling this again replaces
            // adListener2, so the controller then calls only the new dispatcher.
            adListener2 = new AdEventDispatcher(listener, listeners) {
                private void runFallbackAsync() {
                    long __t = System.currentTimeMillis();
                    try {
                        // Asks the position controller for a fallback using the loader available
                        // when the posted task runs, not the one present when the ad started.
                        PositionController factory = AdRequestController.getAdManager(AdRequestController.this);
                        AdRequestController controller = AdRequestController.this;
                        factory.onFallback(controller, controller.getAvailableLoader());
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdStart() {
                    long __t = System.currentTimeMillis();
                    try {
                        AdLogger.logEventName(AdRequestController.getEventKey(AdRequestController.this));
                        //尝试兜底
                        ThreadUtils2.postToMainThread(this::runFallbackAsync);
                        super.onAdStart();
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onError(PageInfo message) {
                    long __t = System.currentTimeMillis();
                    try {
                        AdLogger.logSlotInfo(AdRequestController.getEventKey(AdRequestController.this), message);
                        // The error goes to the position controller through postLoadFailed before
                        // the listeners see it.
                        AdRequestController.reportError(AdRequestController.this, message);
                        super.onError(message);
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                    long __t = System.currentTimeMillis();
                    try {
                        // A close sets the loading field to true through setSkipLogging before
                        // listeners are told.
                        AdRequestController.setSkipLogging(AdRequestController.this, true);
                        super.onAdClosed();
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long __t = System.currentTimeMillis();
                    try {
                        AppLogger.debugChunked(AdRequestController.getAdUnitId(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (AdRequestController.this.isLoading()) {
                            AdLogger.logPositionEvent(AdRequestController.getEventKey(AdRequestController.this), message);
                        }
                        // Failure and success both remove bit 2048, so a retry mark from
                        // resetAndLoad lasts for one result only.
                        AdRequestController.clearRetry(AdRequestController.this);
                        // Only a message equal to this fixed marker sets isActive. Other failures
                        // leave it as loadAd cleared it.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                            AdRequestController.this.isActive = true;
                        }

                        super.onAdFailed(message);
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdLoaded() {
                    long __t = System.currentTimeMillis();
                    try {
                        AdLoader loader = AdRequestController.this.getAvailableLoader();
                        AppLogger.debugChunked(AdRequestController.getAdUnitId(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getStatus() : -1));
                        // A bidding ad below the floor is turned into a failure, so listeners
                        // never get onAdLoaded for it.
                        if (AdRequestController.this.isBelowBidLimit(null, loader)) {
                            onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }

                        if (AdRequestController.this.isLoading()) {
                            AdLogger.logAdLoad(AdRequestController.getEventKey(AdRequestController.this), AdRequestController.this.getAvailableLoader());
                        }
                        AdRequestController.clearRetry(AdRequestController.this);
                        super.onAdLoaded();


                        // After destroy, a late-loaded ad is parked for reuse if it has not
                        // expired, has not been shown and has a nonzero expiry. Bit 64 requests
                        // use the string factory and other requests the record factory, both keyed
                        // by adSourceName.
                        if (AdRequestController.this.isBusy() && loader != null && !loader.isExpired() && !loader.isShown() && loader.getExpireMinutes() != 0) {
                            if (AdRequestController.this.isInterstitial()) {
                                AdSlotCache.getStringFactory().putLoader(AdRequestController.this.adSourceName, loader);
                            } else {
                                AdSlotCache.getRecordFactory().addLoader2(AdRequestController.this.adSourceName, loader);
                            }
                        }
                    }finally {
                        long __cost = System.currentTimeMillis() - __t;
                        if (__cost > 1702444587307L) {
                            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
        }finally {
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1702444587310L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Deprecated
    public static final String T = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Shows with index -1 and keeps the current params.
     */
    public void loadAdForActivity(Activity activity) {
        long u = System.currentTimeMillis();
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry for bits 2 and 128, which lead loadAd into the record-cache reuse branch.
     */
    public void resetState() {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(FLAG_CLOSED);
        addFlags(128);
        loadAd();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Device token from the last loadAd that got far enough to set it; null before that.
     */
    public String getCacheKey() {
        long u = System.currentTimeMillis();
        String result = cacheKey;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Schedules destroy through ThreadUtils2.dispatchToMain instead of running it inline.
     */
    public void runOnWorker() {
        long u = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(this::destroy, false);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getPlacementId() {
        long u = System.currentTimeMillis();
        String result = positionId;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean isBlockedByChain() {
        long u = System.currentTimeMillis();
        if (loaderChain != null) {
            // True when the chain can show and its current loader clears the bid floor. No chain,
            // or a chain that cannot show, gives false.
            if (loaderChain.canShow()) {
                boolean result = !isBelowBidLimit(null, getAvailableLoader());
                long elapsed = System.currentTimeMillis() - u;
                if (elapsed > 1702444587311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - u;
            if (elapsed > 1702444587311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Raises the record's level by one. getLevel reads it back, and handleLoadResult reports it as
     * the row count.
     */
    public void incrementLoadCount(String name) {
        long u = System.currentTimeMillis();
        ConfigRecord tracker = getOrCreateEntry(name);
        tracker.setLevel(tracker.getLevel() + 1);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bit 2, added by reloadCache, resetAndLoad, resetState, resetOnResume and resetState2.
     */
    public boolean isClosed() {
        long u = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_CLOSED);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * True once destroy has run.
     */
    public boolean isBusy() {
        long u = System.currentTimeMillis();
        boolean result = busy.get();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public AdLoader getActiveLoader() {
        long u = System.currentTimeMillis();
        AdLoader result = currentLoader;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Ad source of the available loader, or null when there is no loader.
     */
    public AdRequestBase getAdInfo() {
        long u = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        AdRequestBase result = loader != null ? loader.getAdSource() : null;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * True once any call to displayAdForKey has marked this controller as won.
     */
    public boolean isLoaded() {
        long u = System.currentTimeMillis();
        boolean result = bidWon;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Entry for bits 512 and 32. applyResponse gives shard 2, and requestAccount marks bidding.
     */
    public void reloadState() {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(512);
        addFlags(FLAG_BIDDING);
        loadAd();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Copies ids, names and scores from the loader's statistics onto the record's owner config.
     * Nothing happens when the record has no owner yet.
     */
    public void syncTrackerFrom(String managerName, AdLoader loader) {
        long u = System.currentTimeMillis();
        ConfigRecord tracker = getOrCreateEntry(managerName);
        AdPositionConfig meta = loader.getStatistics();
        AdPositionConfig info = tracker.getOwner();
        if (info != null) {
            info.setLegacyToken(meta.getLegacyId());
            info.setPath2(meta.getOwner3());
            info.setTag(meta.getUsername());
            info.setFamily(meta.getThumbnailUrl());
            info.setScale(meta.getWeight2());
            info.setRatio(meta.getScoreOrDefault());
            info.setActive(meta.isFeatureEnabled());
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Counts the nodes starting at the head, or at the fallback when the head is an
     * AdLoadManager2; the count starts at zero. Example: head, next, next gives 3, and a null
     * chain gives 0. ConfigCallback multiplies this count by the chain timestamp to get the
     * executeLoad delay.
     */
    public int getChainLength() {
        long u = System.currentTimeMillis();
        AdLoaderNode node = loaderChain;
        if (node instanceof AdLoadManager2) {
            node = ((AdLoadManager2) node).getFallback();
        }
        int count = FLAG_ACTIVE - 1;
        while (node != null) {
            node = node.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    /**
     * Passes the available loader to onLoaderAttached, which ignores that argument and works on
     * this controller.
     */
    public void bindCurrentLoader() {
        long u = System.currentTimeMillis();
        onLoaderAttached(getAvailableLoader());
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same text as getPriority and getLoadCount.
     */
    public String getRequestCountText() {
        long u = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Bit 512, added by reloadState and resetOnResume.
     */
    public boolean isBanner() {
        long u = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Entry for bit 4 that also stores the bid info. With that bit, applyResponse gives shard 3,
     * getStatusCode gives 3, and handleLoadResult copies bid details into the report.
     */
    public void setStatusListener(AdBidInfo info) {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(FLAG_PENDING);
        adConfig = info;
        loadAd();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry for bits 512 and 2. applyResponse gives shard 2, and getStatusCode gives 5.
     */
    public void resetOnResume() {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(512);
        addFlags(FLAG_CLOSED);
        loadAd();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getPositionId() {
        long u = System.currentTimeMillis();
        String result = positionId;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Bit 64, added only by updateConfig. loadAd then replays highEcpmConfig instead of sending a
     * request.
     */
    public boolean isInterstitial() {
        long u = System.currentTimeMillis();
        boolean result = hasFlag(BATCH_SIZE2);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * False without a chain; otherwise asks the chain whether this loader is its head.
     */
    public boolean containsLoader(AdLoader loader) {
        long u = System.currentTimeMillis();
        if (loaderChain != null) {
            boolean result = loaderChain.isHead(loader);
            long elapsed = System.currentTimeMillis() - u;
            if (elapsed > 1702444587311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Delegates to the lazily created LoaderProvider, so a first call here decides the provider
     * kind.
     */
    public AdLoader createLoader(String sdkName, String positionId, int priority) {
        long u = System.currentTimeMillis();
        AdLoader result = getLoaderConfig().createLoader(sdkName, positionId, priority);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Asks the position controller for the value it logs under this name.
     */
    public long getCacheExpiry(String name) {
        long u = System.currentTimeMillis();
        long result = adFactory.logStartTime(name);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Bit 8, added only by setCurrentLoader.
     */
    public boolean isDestroyed() {
        long u = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 设置回调并开始加载
     */
    public void loadWithCallback(AdRequestCallback callback) {
        long start = System.currentTimeMillis();
        // Entry for bit 1024. callback2 holds the result that onResponseReceived replays.
        clearState();
        callback2 = callback;
        addFlags(1024);
        loadAd();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1702444587310L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + suffix);
        }
    }


    /**
     * 检查标志位 4 是否已设置
     */
    public boolean isAvailable() {
        // Bit 4, from setStatusListener. It is the first bit checked by applyResponse and by the
        // tag chains in handleLoadResult and ConfigCallback.
        long start = System.currentTimeMillis();
        boolean ret = hasFlag(4);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1702444587310L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + suffix);
        }
        return ret;
    }


    /**
     * 处理一次加载的结果（同步方法）
     */
    public synchronized void handleLoadResult(String loaderInstanceId) {
        long start = System.currentTimeMillis();
        // Synchronized, so one call per loader instance id at a time does the reporting. The first
        // call that finds the record not yet enabled reports and then enables it; later calls for
        // the same id only log. saveConfig runs on every call, while continueWithLoader runs only
        // after a report.
        ConfigRecord loaderNode = getOrCreateEntry(loaderInstanceId);

        boolean visited = loaderNode.isEnabled();
        int priority = loaderNode.getPriority();
        int offset = loaderNode.getCount();
        int state = loaderNode.getLevel();
        String nodeName = loaderNode.getName();
        AdPositionConfig nodeConfig = loaderNode.getOwner();
        int ownerLevel = nodeConfig.getLevel();
        boolean active2 = nodeConfig.isActive2();
        String category = nodeConfig.getCategory2();
        nodeConfig.setSessionToken(adFactory.getCurrentKey());
        boolean continueWaiting = false;
        if (!visited) {
            AdLoader loader = getAvailableLoader();

            long timeout = nodeConfig.getDuration();
            long endTimeStr = SystemClock.uptimeMillis();

            // 兜底：当前加载器属于本次请求且数值更高时，改用它
            if (currentLoader != null && loaderInstanceId.equals(currentLoader.getInstanceId())) {
                // currentLoader replaces the available loader when it carries this instance id and
                // either no loader is available or it pays strictly more. Example: available 3.0
                // and currentLoader 4.5 with the same id give currentLoader.
                if (loader == null || loader.getEcpm() < currentLoader.getEcpm()) {
                    loader = currentLoader;

                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig configCopy;

                // For a cacheable loader from a different instance, the record's own config is the
                // report target. Otherwise the loader's statistics are the target, and their
                // family is set to the loader's source id.
                if (loader.isCacheable() && !loaderInstanceId.equals(loader.getInstanceId())) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    configCopy = nodeConfig;

                    // With bit 4 the winner fields are copied within the record config, and the
                    // start offset is the elapsed realtime minus the bid info timestamp.
                    if (isAvailable()) {
                        configCopy.setAdPositionType(configCopy.getThumbnailUrl());
                        configCopy.setRegion(configCopy.getUsername());
                        configCopy.setThreshold(configCopy.getWeight2());
                        configCopy.setAlias(configCopy.getAddress());
                        configCopy.setStartTime2(SystemClock.elapsedRealtime() - adConfig.getTimestamp());
                    }
                } else {
                    configCopy = loader.getStatistics();

                    configCopy.setFamily(loader.getSourceId());

                    if (isAvailable()) {
                        configCopy.setAdPositionType(loader.getSourceId());
                        configCopy.setRegion(loader.getSourceName());
                        configCopy.setThreshold(loader.getEcpm());
                        configCopy.setAlias(loader.getStatistics().getAddress());
                        configCopy.setStartTime2(loader.getLoadedAt() - adConfig.getTimestamp());
                    }
                }

                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getThumbnailUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getAlias() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getWeight2());

                //现在统一的设置回调状态
                applyResponse(configCopy, getPool());

                // One fixed tag per request kind, checked in the order 4, 64, 1024, 256, 512,
                // 2048. A request with none of these bits keeps whatever tag the target already
                // had.
                if (isAvailable()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    configCopy.setTag2(text);
                    configCopy.setLabel2(adConfig.getAdId());
                    configCopy.setLocale(adConfig.getSourceName());
                    configCopy.setThreshold2(adConfig.getPrice());
                    configCopy.setAdUnitName(adConfig.getExtra());
                } else if (isInterstitial()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    configCopy.setTag2(text);
                } else if (hasFailedFlag()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    configCopy.setTag2(text);
                } else if (isFlag256Set()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    configCopy.setTag2(text);
                } else if (isBanner()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    configCopy.setTag2(text);
                } else if (isFeed()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    configCopy.setTag2(text);
                }

                if (loader.getAdInstance() != null) {
                    configCopy.setCacheSize(loader.getAdInstance().hashCode());
                }
                // Counters and the label from the record are copied onto the report, so it carries
                // this request's priority, count, level and stage label next to the loader's own
                // data.
                configCopy.setAutoSwitch(nodeConfig.getAutoSwitch());
                configCopy.setOffset(priority);
                configCopy.setState(offset);
                configCopy.setRowCount(state);
                configCopy.setNoteText(nodeName);
                configCopy.setIndex(ownerLevel);
                configCopy.setActive2(active2);
                configCopy.setHost(category);

                // 计算并设置所用时间
                long currentSignal = loaderNode.getExpireTime();
                // Elapsed time from the record's expire time to the end stamp. A non-positive
                // result is recomputed against the current uptime. Example: expire time 1000 and
                // end 1500 give 500.
                long deviceId = endTimeStr - currentSignal;  // 流转所用时间
                if (deviceId <= 0) {
                    deviceId = SystemClock.uptimeMillis() - currentSignal;  // 兜底方案
                }
                adFactory.setExpireTime(deviceId);

                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getThumbnailUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdStatsReporter.reportPerformanceMetrics(configCopy, currentSignal, endTimeStr, deviceId);
                // Enabling the record is what makes later calls for this id log only. A visible
                // record is hidden once, and the chain is stored in the position controller.
                loaderNode.setEnabled(true);
                if (loaderNode.isVisible()) {
                    loaderNode.setVisible(false);
                    adFactory.storeChain(loaderChain);
                }

                //记录本次竞价日志
                AdPositionConfig target;
                // The bid is logged from the loader's statistics, not from the report target
                // chosen above.
                target = loader.getStatistics();
                BidRecordCache.getInstance().recordBid(true, target.getPositionKey(), loader.getSourceName(), target.getAlias(), loader.getSourceId(), loader.getAdType(), target.getScoreOrDefault(), target.getUsername(), false, java.lang.System.currentTimeMillis());
            } else {
                // 没有可用的加载器
                applyResponse(nodeConfig, getPool());

                if (isAvailable()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    nodeConfig.setTag2(text);
                } else if (isInterstitial()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    nodeConfig.setTag2(text);
                } else if (hasFailedFlag()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    nodeConfig.setTag2(text);
                } else if (isFlag256Set()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    nodeConfig.setTag2(text);
                } else if (isBanner()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    nodeConfig.setTag2(text);
                } else if (isFeed()) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    nodeConfig.setTag2(text);
                }

                // Without a loader, the record config itself is reported, with this controller's
                // hash as cache size and the current uptime as end time.
                nodeConfig.setCacheSize(hashCode());
                nodeConfig.setOffset(priority);
                nodeConfig.setState(offset);
                nodeConfig.setRowCount(state);
                nodeConfig.setNoteText(nodeName);
                nodeConfig.setEndTime(SystemClock.uptimeMillis());

                AdStatsReporter.reportPerformanceMetrics(nodeConfig, timeout, endTimeStr, nodeConfig.getDuration2());

                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nodeConfig.getDuration2());
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                adFactory.setExpireTime(nodeConfig.getDuration2());
                loaderNode.setEnabled(true);
                if (loaderNode.isVisible()) {
                    loaderNode.setVisible(false);
                    adFactory.storeChain(loaderChain);
                }
            }
            continueWaiting = true;
        } else {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs whether or not this call reported, so the provider's loaders are pushed into the
        // matching factory on every result.
        saveConfig(adSourceName);
        if (continueWaiting) {
            continueWithLoader(null);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1702444587311L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + suffix);
        }
    }


    /**
     * Position type as text; resolveAdLoader uses it as the preload key.
     */
    public String getLoadCount() {
        long start = System.currentTimeMillis();
        String ret = String.valueOf(adPositionType);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1702444587310L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + suffix);
        }
        return ret;
    }



    /**
     * @return vAdPosId
     */
    public String getCustomSlotId() {
        long startTime = System.currentTimeMillis();
        String result = vAdPosId;
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * 判断当前 loader 的价格是否低于配置的最低价格
     * @return true-低于最低价格
     */
    public boolean isBelowBidLimit(PositionConfigBean adConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A missing loader and a non-bidding loader are never below the floor.
        if (adLoader == null || !adLoader.isBidding()) {
            long difference = System.currentTimeMillis() - startTime;
            if (difference > 1702444587311L) {
                System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (adConfigBean == null) {
            adConfigBean = AdCacheManager.getPositionConfig(positionId);
        }
        // The floor comes from the given config, or from the config cached for positionId, and is
        // -1 when neither exists, so any non-negative eCPM then passes. Example: eCPM 3.5 against
        // floor 5.0 is below it, while 3.5 against 3.5 is not.
        double bidLimit = adConfigBean != null ? adConfigBean.getBidEcpmLimit() : -1;
        AppLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + bidLimit);

        boolean result = adLoader.getEcpm() < bidLimit;
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * 设置广告位的策略是否启用
     *
     * @param adKey   广告位的key
     * @param enabled 是否启用
     */
    public void setStrategyEnabled(String adKey, boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Precondition: the record for adKey must already have an owner config, which
        // ConfigCallback.onSuccess stores.
        getOrCreateEntry(adKey).getOwner().setEnabled(enabled);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 设置广告位的策略限制
     *
     * @param adKey 广告位的key
     * @param limit 限制的数量
     */
    public void setStrategyLimit(String adKey, int limit) {
        long startTime = System.currentTimeMillis();
        // Sets the record's count, which handleLoadResult reports as the state.
        getOrCreateEntry(adKey).setCount(limit);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    public AdLoader getAvailableLoader() {
        long startTime = System.currentTimeMillis();
        // The chain's current loader is the first choice. With adLoaded set, a missing or already
        // shown chain loader is replaced by currentLoader. Example: a shown chain loader with
        // adLoaded true gives currentLoader, while with adLoaded false the shown loader itself is
        // returned.
        AdLoader currentAdLoader = loaderChain != null ? loaderChain.getCurrent() : null;
        if (currentAdLoader != null) {
            AppLogger.info(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getAdType() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.isBidding() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getStatus() + StringDecoder.decode(new byte[]{},new byte[]{})+ loaderChain.getAdKey()
            );
        }
        // 已加载且当前 loader 为空或已展示时，改用备用 loader
        if (adLoaded && (currentAdLoader == null || currentAdLoader.isShown())) {
            currentAdLoader = getActiveLoader();
        }
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return currentAdLoader;
    }


    /**
     * Raw position type as an int.
     */
    public int getLoadCount2() {
        long startTime = System.currentTimeMillis();
        int result = adPositionType;
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * Entry for bit 32 alone. requestAccount marks bidding, and applyResponse gives shard 0.
     */
    public void resetAll() {
        long startTime = System.currentTimeMillis();
        clearState();
        addFlags(1 << 5);
        loadAd();
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * The scene id is adSourceName; pickLoader creates no scene loaders while it is null.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String resultId = adSourceName;
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return resultId;
    }


    /**
     * 处理广告关闭事件
     * 通知监听器广告已关闭，并释放已展示的 loader
     */
    public void handleAdClosed() {
        // Listeners hear the close first. The available loader is then cancelled and destroyed
        // only if it has been shown; an unshown one is kept.
        long startTime = System.currentTimeMillis();
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
        AdLoader currentLoader = getAvailableLoader();
        if (currentLoader != null && currentLoader.isShown()) {
            releaseLoader(currentLoader);
        }
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Adds bit 16 without clearing other bits and without loading; checkFlag reads it.
     */
    public void resumeLoading() {
        long startTime = System.currentTimeMillis();
        addFlags(1 << 4);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Entry for bits 256 and 32. applyResponse gives shard 1, and getStatusCode gives 2.
     */
    public void restartLoading() {
        long startTime = System.currentTimeMillis();
        clearState();
        addFlags(1 << 8);
        addFlags(1 << 5);
        loadAd();
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * loader 链为空，或链上每个节点都已全部过期时返回 true
     */
    public boolean isChainReady() {
        // A missing chain counts as ready. Otherwise every node must report all of its loaders
        // expired, and the first node that does not gives false.
        long startTime = System.currentTimeMillis();
        AdLoaderNode node = loaderChain;
        if (node == null) {
            long difference = System.currentTimeMillis() - startTime;
            if (difference > 1702444587311L) {
                System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        while (node != null) {
            if (!node.isAllExpired()) {
                long difference = System.currentTimeMillis() - startTime;
                if (difference > 1702444587311L) {
                    System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            node = node.getNext();
        }
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }


    /**
     * Entry for bit 8. It stores the loader so that loadAd, or ConfigCallback once a config
     * arrives, shows it through displayLoadedAd.
     */
    public void setCurrentLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        clearState();
        addFlags(1 << 3);
        currentLoader2 = adLoader;
        loadAd();
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * vAdPosId 为空时返回广告位id
     *
     * @return slotId
     */
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result;
        // An empty vAdPosId, null included, falls back to positionId.
        if (TextUtils.isEmpty(vAdPosId)) {
            result = positionId;
            long difference = System.currentTimeMillis() - startTime;
            if (difference > 1702444587310L) {
                System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        result = vAdPosId;
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * 调试模式下弹出提示，并通知 adFactory
     */
    @Deprecated
    public void showWarningToast() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // The position controller is told of the failure in every build; the toast is shown only
        // in debug mode.
        adFactory.onLoadFailed(adParams != null ? adParams.getTitle() : null);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 设置请求key
     *
     * @param key 请求key
     */
    public void setRequestKey(String key) {
        long startTime = System.currentTimeMillis();
        // Sets logTag, which is used as the log tag and returned by getAdUnitId and getLogPrefix.
        this.logTag = key;
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 在主线程显示广告
     *
     * @param context      页面
     * @param secondaryLoc 子位置索引
     * @param params       参数，为空时沿用原有参数
     */
    public void startLoad(final Activity context, final int secondaryLoc, ViewState2 params) {
        long startTime = System.currentTimeMillis();
        // Null params keep the current adParams; non-null params replace them before the show is
        // posted.
        if (params != null) {
            adParams = params;
        }
        // showAd2 runs later on the main thread, so the busy and chain checks happen there, not at
        // this call.
        ThreadUtils2.postToMainThread(() -> showAd2(context, secondaryLoc));
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 获取日志文本内容
     * 如果日志构建器为空，则初始化并返回空字符串
     *
     * @return 日志文本
     */
    public String getLogText() {
        long startTime = System.currentTimeMillis();
        // Creates the buffer on demand, so the returned text is never null.
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String result = logBuffer.toString();
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * 从各个来源取出候选 loader，排序后返回第一个
     */
    public AdLoader selectBestLoader(boolean isPeak2, boolean isBelowBidLimit) {
        long startTime = System.currentTimeMillis();
        // Gathers candidates from up to four sources into one list, sorts it with
        // AdLoaderPriceComparator and returns the first entry. The event and record candidates are
        // always added, so the list has at least two entries and get(0) cannot fail, though
        // entries may be null. The string-factory candidate is added only when isPeak2 is true,
        // and the marker candidate only when the bottom pool allows this position.
        String realSlotId = getSlotId();
        String loaderCount = getLoadCount();
        String demandsCount = getRequestCountText();
        String demandPrice = getPriority();
        List<AdLoader> loaders = new ArrayList<>();
        if (isPeak2) {
            loaders.add(AdSlotCache.getStringFactory().getLoader(loaderCount, isBelowBidLimit));
        }
        loaders.add(AdSlotCache.getEventFactory().obtainLoader(demandsCount, getPlacementId(), getCustomSlotId(), isBelowBidLimit));
        loaders.add(AdSlotCache.getRecordFactory().getLoader(realSlotId));
        // 底池 loader 只在允许时参与比较
        final PositionConfigBean adConfigBean = AdCacheManager.getPositionConfig(positionId);
        if (BottomAdPoolManager.getInstance().checkPoolAllowed(positionId, adConfigBean)) {
            loaders.add(AdSlotCache.getMarkerFactory().findLoader(demandPrice));
        }
        Collections.sort(loaders, new AdLoaderPriceComparator());
        AdLoader loader = loaders.get(0);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loader;
    }


    /**
     * Bit 32, added by reloadState, restartLoading and resetAll.
     */
    public boolean isLoadBusy() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1 << 5);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }


    /**
     * Returns null until updateConfig stores an item.
     */
    public Double getBidLimitEcpm() {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmConfig;
        if (item == null) {
            return null;
        }
        return item.bidLimitEcpm;
    }


    /**
     * 按顺序检查各状态，返回第一个成立的状态码；都不成立时返回 -1。
     */
    public int getStatusCode() {
        // Checks the flags in the order 256, 4, 4, 512, 2048, 1024, and the first match wins.
        // Example: restartLoading (256|32) gives 2, resetOnResume (512|2) gives 5, and initLoad
        // gives -1.
        if (isFlag256Set()) {
            return 2;
        }
        if (isAvailable()) {
            return 3;
        }
        if (isSkipped()) {
            return 4;
        }
        if (isBanner()) {
            return 5;
        }
        if (isFeed()) {
            return 6;
        }
        if (hasFailedFlag()) {
            return 7;
        }
        return -1;
    }


    /**
     * Level of the record under this tag, creating the record if needed.
     */
    public int getLevel(String tag) {
        return getOrCreateEntry(tag).getLevel();
    }


    /**
     * 获取广告位控制器的当前状态。
     */
    public ResponseStatus getPool() {
        // State of the position controller, used as the pool in reports and in applyResponse.
        return adFactory.getState();
    }


    /**
     * Constructor without a listener; it delegates to the four-argument constructor.
     */
    public AdRequestController(Context context, @NonNull Label holder, ViewState2 param) {
        this(context, holder, param, null);
    }


    /**
     * The Label's text decides how appId and positionId are derived. The dispatcher is created
     * before logTag, loadingFlag and adFactory are assigned; its overrides read those fields only
     * when they fire, not during construction.
     */
    public AdRequestController(Context context, @NonNull Label holder, ViewState2 param, AdListener callback) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (GlobalAdConfigManager.getInstance().containsPosId(holder.getText())) {
            this.appId = holder.getText();
            this.positionId = GlobalAdConfigManager.getInstance().getPosIdOrDefault(this.appId);
        } else {
            this.appId = null;
            this.positionId = holder.getText();
        }

        this.adParams = (param);
        this.startLoader(callback);
        this.adListener = (holder);
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.loadingFlag = new AtomicBoolean(false);
        this.adFactory = new PositionController(this.positionId);
        this.isActive = false;
    }


    /**
     * Adds a loader under this tag to the lazily created provider.
     */
    public void registerLoader(String tag, AdLoader loader) {
        getLoaderConfig().addLoader(tag, loader);
    }


    /**
     * Raises the record's priority by one; handleLoadResult reports it as the offset.
     */
    public void incrementCount(String from) {
        ConfigRecord entry = this.getOrCreateEntry(from);
        entry.setPriority(entry.getPriority() + 1);
    }


    /**
     * 获取当前监听器。
     */
    public AdErrorListener getCallback() {
        // Returns the dispatcher, typed as the error listener.
        return this.adListener2;
    }


    /**
     * Bit 16, added by resumeLoading.
     */
    public boolean checkFlag() {
        return hasFlag(1 << 4);
    }


    /**
     * 获取当前日志标签。
     */
    public String getLogPrefix() {
        return logTag;
    }


    /**
     * Shows with index -1; non-null params replace adParams first.
     */
    public void showAd(Activity activity, ViewState2 operation) {
        this.startLoad(activity, -1, operation);
    }


    /**
     * Entry for bits 256 and 2. applyResponse gives shard 1, and getStatusCode gives 2.
     */
    public void resetState2() {
        clearState();
        addFlags(FLAG_RESET);
        addFlags(FLAG_CLOSED);
        loadAd();
    }


    /**
     * Entry for bit 64. It stores the item and the two extra values, and loadAd then replays the
     * item instead of sending a request.
     */
    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long debugFlagType, long debugExtraInfo) {
        clearState();
        addFlags(1 << 6);
        this.highEcpmConfig = config;
        this.lastLoadTime2 = debugFlagType;
        this.debugLog = debugExtraInfo;
        loadAd();
    }


    /**
     * Forwards events for one controller to that controller's position controller or to its
     * records, and holds a strong reference to the owner.
     */
    public static final class CallbackBridge {

        private final AdRequestController owner;


        public CallbackBridge(AdRequestController owner) {
            this.owner = owner;
        }


        public void onFinish() {
            AdRequestController.getAdManager(owner).markPreloaded();
        }


        public void onEvent(SettingsResolver.ResolvedEntry priceBean) {
            AdRequestController.getAdManager(owner).applyPriceBean(priceBean);
        }


        /**
         * Returns fillInProgress, which is true once the delayed executeLoad has run.
         */
        public boolean isReady() {
            return AdRequestController.isReady(owner);
        }


        /**
         * Writes the value into both the scale factor and the eCPM, and the ad unit id into both
         * the key and the hint, of the scene record's owner config. A record without an owner is
         * left unchanged.
         */
        public void updateEcpm(double val, String adUnitId, String scene) {
            ConfigRecord entry = this.owner.getOrCreateEntry(scene);
            AdPositionConfig config = entry.getOwner();
            if (config != null) {
                config.setScaleFactor(val);
                config.setEcpmValue(val);
                config.setConfigKey(adUnitId);
                config.setHint(adUnitId);
            }
        }


        public void onClick() {
            AdRequestController.getAdManager(owner).markFailedState();
        }
    }


    /**
     * AdBidListener that handles one config response for one tag. The tag is the device token from
     * loadAd, or the generated id from deliverHighEcpmConfig, and it keys the ConfigRecord that
     * holds the request's timing and report.
     */
    public static class ConfigCallback implements AdBidListener {

        private final String tag;

        private final AdRequestController owner;


        public ConfigCallback(AdRequestController owner, String tag) {
            this.tag = tag;
            this.owner = owner;
        }


        /**
         * Logs the message and reports failure to the dispatcher; onError posts this to the main
         * thread.
         */
        private void handleLoadFailure(String errorMsg) {
            AdRequestController controller = this.owner;
            controller.appendLog(errorMsg);
            if (AdRequestController.getEventDispatcher(owner) != null) {
                AdRequestController.getEventDispatcher(owner).onAdFailed(errorMsg);
            }
        }


        /**
         * For bit 4 requests, loadAd runs once more before the failure is reported. The failure
         * message names the scene and the position.
         */
        private void handleNoAdAvailable() {
            if (owner.isAvailable()) {
                AppLogger.info(AdRequestController.getAdUnitId(owner), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                owner.loadAd();
            }
            if (AdRequestController.getEventDispatcher(owner) != null) {
                AdRequestController.getEventDispatcher(owner).onAdFailed(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + owner.getSceneId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + AdRequestController.getPositionId(owner) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }


        /**
         * Logs the config's position name and reports failure with it.
         */
        private void handleConfigFailure(PositionConfigBean bean) {
            owner.appendLog(bean.getAdPosName());
            if (AdRequestController.getEventDispatcher(owner) != null) {
                AdRequestController.getEventDispatcher(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }


        /**
         * 配置加载成功时调用
         */
        @Override
        public void onSuccess(PositionConfigBean positionConfig) {
            long __t0 = System.currentTimeMillis();
            // A null or destroyed owner drops the response completely, before the bid listener
            // sees it.
            if (owner == null || owner.isBusy()) {
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The bid listener hears about success before any owner state changes.
            if (getBidListener(owner) != null) {
                getBidListener(owner).onSuccess(positionConfig);
            }
            setVAdPosId(owner, positionConfig.getVAdPosId());
            owner.adPositionType = positionConfig.getAdPositionType();
            setAdPositionTypeName(owner, positionConfig.getAdPositionTypeName());
            getAdManager(owner).bindConfig(positionConfig, tag);
            // Bit 64 and bit 1024 requests key their cache by the position type text, all others
            // by the slot id. getLoaderConfig builds its provider from this value on first use.
            if (owner.isInterstitial() || owner.hasFailedFlag()) {
                owner.adSourceName = String.valueOf(positionConfig.getAdPositionType());
            } else {
                owner.adSourceName = owner.getSlotId();
            }
            // An auto or bid strategy config disables the global ad config manager.
            if (positionConfig.isAutoStrategy() || positionConfig.isBidStrategy()) {
                AppLogger.info(AdStatsReporter.logTag, owner.getLogPrefix() + StringCipher.decode(new byte[]{}, new byte[]{}));
                GlobalAdConfigManager.getInstance().disable();
            }
            // Bit 1 requests try the coordinator queue and then the preload sources, as loadAd
            // does.
            if (owner.isLoading()) {
                // 优先尝试加入协调器队列
                if (!TextUtils.isEmpty(getVAdPosId(owner))) {
                    boolean joined = AdRequestCoordinator.getInstance().enqueue(getVAdPosId(owner), owner);
                    if (joined) {
                        AppLogger.verbose(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionId(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + getVAdPosId(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - __t0;
                        if (elapsed > 1702444587309L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.verbose(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionId(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + getVAdPosId(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                // A preloaded winner is shown with this tag as url, and the response is finished.
                AdLoader keyLoader = resolveLoaderFor(owner, positionConfig);
                if (keyLoader != null) {
                    invokeDisplayAdForKey(owner, positionConfig, keyLoader, tag);
                    long elapsed = System.currentTimeMillis() - __t0;
                    if (elapsed > 1702444587309L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Bit 8 with a stored loader shows that loader with the new config, and the response
            // is finished.
            if (owner.isDestroyed() && getLoader(owner) != null) {
                applyPositionConfig(owner, positionConfig, getLoader(owner));
                AppLogger.verbose(getAdUnitId(owner), getPositionId(owner) + " " + getVAdPosId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Bit 128 with a record-cache loader under adSourceName reports loaded without
            // building a chain.
            if (owner.hasClickFlag() && AdSlotCache.getRecordFactory().getLoader(owner.adSourceName) != null) {
                AppLogger.debugChunked(getAdUnitId(owner), getPositionId(owner) + " " + getVAdPosId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                getAdManager(owner).setupAutoStrategy(positionConfig);
                if (getEventDispatcher(owner) != null) {
                    getEventDispatcher(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // From here on a chain is built. The manual strategy is set up, and the bottom pool's
            // minimum cache count for this type becomes the target number in both reports.
            getAdManager(owner).setupManualStrategy(positionConfig);
            int adPositionTypeInt = positionConfig.getAdPositionType();
            long adtargetnumber = BottomAdPoolManager.getInstance().getMinCacheCount(adPositionTypeInt);
            // 获取缓存记录
            ConfigRecord slot = owner.getOrCreateEntry(tag);
            // createTime is when loadAd stamped the record; it becomes the start time of the
            // summary report below.
            long createTime = slot.getTimestamp();
            // 配置为空但带有策略 ID 时，只上报后在主线程交给失败处理
            if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) {
                // An empty config that still has a strategy id is reported as a summary and then
                // failed on the main thread, without building a chain.
                AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(positionConfig);
                adPositionConfig.setOwnerHash(owner.hashCode());
                AdStatsReporter.applyLimits(adPositionConfig, positionConfig);
                // 基础配置
                adPositionConfig.setTag(tag);
                adPositionConfig.setSourceKey(getPositionId(owner));
                adPositionConfig.setStartTime(SystemClock.uptimeMillis());
                if (owner.isAvailable()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isInterstitial()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFailedFlag()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBanner()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFeed()) {
                    adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    adPositionConfig.setRequestType(positionConfig.isConfigFromCache()
                            ? StringCipher.decode(new byte[]{}, new byte[]{})
                            : StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                adPositionConfig.setConfigFromCache(positionConfig.isConfigFromCache());
                // Bit 64 requests report requestStartTime as their request time; all others use
                // the current uptime.
                if (owner.isInterstitial()) {
                    adPositionConfig.setRequestTime(getStartTime(owner));
                } else {
                    adPositionConfig.setRequestTime(SystemClock.uptimeMillis());
                }
                // 其他字段设置
                adPositionConfig.setStatus(0);
                adPositionConfig.setAdTargetNumber(adtargetnumber);
                adPositionConfig.setPositionId(owner.getPositionId());
                if (getPositionConfig(owner) != null) {
                    adPositionConfig.setUuid(getPositionConfig(owner).getUuid());
                }
                AdStatsReporter.reportSummary(adPositionConfig);
                AppLogger.verbose(getAdUnitId(owner), getPositionId(owner) + " " + getVAdPosId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.postToMainThread(() -> handleConfigFailure(positionConfig));
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The record's timestamp moves to the fetch start, so onError and later timing measure
            // from here, while createTime keeps the earlier value.
            long fetchStartTime = SystemClock.uptimeMillis();
            // 更新请求开始时间
            slot.setTimestamp(fetchStartTime);
            AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(positionConfig);
            // 基础配置
            adPositionConfig.setTag(tag);
            adPositionConfig.setSourceKey(getPositionId(owner));
            adPositionConfig.setFillAdTargetNum(positionConfig.getFillAdTargetNum());
            adPositionConfig.setStartTime(fetchStartTime);
            if (owner.isAvailable()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isInterstitial()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFailedFlag()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBanner()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFeed()) {
                adPositionConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                adPositionConfig.setRequestType(positionConfig.isConfigFromCache()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            adPositionConfig.setAdTargetNumber(adtargetnumber);
            adPositionConfig.setConfigFromCache(positionConfig.isConfigFromCache());
            adPositionConfig.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            adPositionConfig.setPositionId(owner.getPositionId());
            if (getPositionConfig(owner) != null) {
                adPositionConfig.setUuid(getPositionConfig(owner).getUuid());
            }
            adPositionConfig.setReportExtra(owner.getLogText());
            AdStatsReporter.applyLimits(adPositionConfig, positionConfig);
            // The detailed config becomes the record's owner. applyConfig, syncTrackerFrom,
            // updateEcpm and handleLoadResult fill it in later.
            slot.setOwner(adPositionConfig);
            // 单独构建一份用于汇总上报的配置
            AdPositionConfig summaryConfig = AdPositionConfig.fromBean(positionConfig);
            AdStatsReporter.applyLimits(summaryConfig, positionConfig);
            summaryConfig.setTag(tag);
            summaryConfig.setOwnerHash(owner.hashCode());
            summaryConfig.setSourceKey(getPositionId(owner));
            summaryConfig.setStartTime(createTime);
            if (owner.isAvailable()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isInterstitial()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFailedFlag()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBanner()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFeed()) {
                summaryConfig.setRequestType(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean configFromCache = positionConfig.isConfigFromCache();
                byte[] encoded = new byte[1];
                String requestType;
                if (configFromCache) {
                    encoded[0] = 29;
                    requestType = StringCipher.decode(encoded, new byte[]{});
                } else {
                    encoded[0] = 28;
                    requestType = StringCipher.decode(encoded, new byte[]{});
                }
                summaryConfig.setRequestType(requestType);
            }
            summaryConfig.setConfigFromCache(positionConfig.isConfigFromCache());
            summaryConfig.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
            if (owner.isInterstitial()) {
                summaryConfig.setRequestTime(getStartTime(owner));
            } else {
                summaryConfig.setRequestTime(SystemClock.uptimeMillis());
            }
            // 其他字段设置
            summaryConfig.setStatus(0);
            summaryConfig.setAdTargetNumber(adtargetnumber);
            summaryConfig.setPositionId(owner.getPositionId());
            if (getPositionConfig(owner) != null) {
                summaryConfig.setUuid(getPositionConfig(owner).getUuid());
            }
            AdStatsReporter.reportSummary(summaryConfig);
            // These debug log lines come after setReportExtra read the log above, so this
            // request's owner report does not contain them.
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getAppId(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getCpAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getVAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPosName());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId());
            AppLogger.debugChunked(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAppId(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugChunked(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAppId(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{})
                    + positionConfig.getVAdPosId());
            // Builds the chain. It stays null, or keeps the previous chain, when the config has no
            // ad config and no bid strategy.
            requestAdForKey(owner, tag, positionConfig);
            // 检查加载器链是否可用
            if (getLoaderChain(owner) == null) {
                AppLogger.error(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAppId(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + getPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                // Without a chain, the no-ad failure is handled on the main thread, and bit 4
                // requests load once more there.
                ThreadUtils2.postToMainThread(() -> handleNoAdAvailable());
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1702444587309L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The chain-shape label is stored under this tag before the flag is reset and the
            // chain's onDestroy runs.
            recordStage(owner, tag);
            AppLogger.debugChunked(getAdUnitId(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
            // 重置加载标志
            setReady(owner, false);
            getLoaderChain(owner).onDestroy();
            int len = owner.getChainLength();
            // Any executeLoad still pending from an earlier response is removed, so only the
            // latest timer runs. The delay is the chain timestamp times the chain length. Example:
            // timestamp 1500 with three nodes delays executeLoad by 4500 ms.
            getHandler(owner).removeCallbacksAndMessages(null);
            Handler handler = getHandler(owner);
            AdRequestController controller = owner;
            // 按加载器链长度延迟执行加载
            handler.postDelayed(() -> {
                long __tExec = System.currentTimeMillis();
                executeLoad(controller);
                long execElapsed = System.currentTimeMillis() - __tExec;
                if (execElapsed > 1702444587309L) {
                    System.out.println(execElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }, getLoaderChain(owner).getTimestamp() * len);
            long elapsed = System.currentTimeMillis() - __t0;
            if (elapsed > 1702444587309L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Same as the public constructor, with the arguments in the other order.
         */
        ConfigCallback(String tag, AdRequestController owner) {
            this.tag = tag;
            this.owner = owner;
        }


        @Override
        public void onError(int responseCode, String rawLog) {
            long callStartTime = System.currentTimeMillis();

            // Uses the same guard as onSuccess: a null or destroyed owner drops the error before
            // the bid listener sees it.
            if (owner == null || owner.isBusy()) {
                long callEndTime = System.currentTimeMillis();
                long duration = callEndTime - callStartTime;
                if (duration > 1702444587309L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdRequestController.getBidListener(owner) != null) {
                AdRequestController.getBidListener(owner).onError(responseCode, rawLog);
            }

            // 获取请求开始时间
            long requestStart = owner.getOrCreateEntry(tag).getTimestamp();

            // 判断异常状态并输出日志
            if (responseCode == -2) {
                // Code -2 gets a multi-line error block in the log; any other code gets a single
                // line.
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getAdPositionTypeName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode + " " + rawLog + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(null, AdRequestController.getAdPositionTypeName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode + " " + rawLog);
            }

            long requestEnd = SystemClock.uptimeMillis();
            // Elapsed time since the record's timestamp. Example: a timestamp of 20000 and a
            // current uptime of 20800 give 800 ms in the info log.
            long elapsed = requestEnd - requestStart;
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getAdPositionTypeName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);

            AdPositionConfig config = new AdPositionConfig();
            config.setCacheSize(owner.hashCode());
            config.setTag(tag);
            config.setAdPositionTypeName(AdRequestController.getAdPositionTypeName(owner));
            config.setStartTime(requestStart);

            // Bit 64 requests report requestStartTime as the end time; all others report the
            // current uptime.
            if (owner.isInterstitial()) {
                config.setEndTime(AdRequestController.getStartTime(owner));
            } else {
                config.setEndTime(SystemClock.uptimeMillis());
            }

            // 按当前状态设置标记
            if (owner.isAvailable()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isInterstitial()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFailedFlag()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBanner()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFeed()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The response code goes into the view count field and the raw message into the
            // position name field of the report.
            config.setViewCount(responseCode);
            config.setCpAdPosName(rawLog);
            config.setPositionId(owner.getPositionId());

            if (AdRequestController.getPositionConfig(owner) != null) {
                config.setPayload(AdRequestController.getPositionConfig(owner).getExtras());
            }

            // 上报统计事件
            AdStatsReporter.reportEvent(config);
            // A slot event of type 3 with the raw message is also sent through EventTracker2,
            // using the owner's context.
            EventTracker2.getInstance(AdRequestController.getContext(owner)).reportAdSlot(3, AdRequestController.getAdPositionTypeName(owner), "", "", rawLog);

            // The failure reaches the dispatcher on the main thread only after all reporting is
            // done.
            ThreadUtils2.postToMainThread(() -> handleLoadFailure(rawLog));

            long callEndTime = System.currentTimeMillis();
            long duration = callEndTime - callStartTime;
            if (duration > 1702444587309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    private static final int FLAG_1024 = 0x400;
    private static final int FLAG_2048 = 0x800;
    private int mainFlags;

    /**
     * Static accessors for fields that ConfigCallback and the dispatcher cannot reach directly.
     */
    public static String getAdPositionTypeName(AdRequestController controller) {
        return controller.adPositionTypeName;
    }

    public static void setAdPositionTypeName(AdRequestController controller, String name) {
        controller.adPositionTypeName = name;
    }

    public static AdEventDispatcher getEventDispatcher(AdRequestController controller) {
        return controller.adListener2;
    }

    public static String getEventKey(AdRequestController controller) {
        return controller.cacheKey;
    }

    /**
     * Returns fillInProgress.
     */
    public static boolean isReady(AdRequestController controller) {
        return controller.fillInProgress;
    }

    public static AdLoaderNode getLoaderChain(AdRequestController controller) {
        return controller.loaderChain;
    }

    /**
     * Removes bit 2048 and leaves every other bit as it is.
     */
    public static void clearRetry(AdRequestController controller) {
        controller.removeFlags(FLAG_RETRY);
    }
}
