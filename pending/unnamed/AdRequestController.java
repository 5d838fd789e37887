package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {

    // -------------------- State flags --------------------
    private static final int FLAG_FAILED = 1024;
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
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private AdBidListener callback;
    private long lastLoadTime;
    private String vAdPosId;
    private LoaderProvider loaderProvider;
    private String cacheKey;
    private AdLoader currentLoader;
    private AdBidInfo adConfig;
    private long loadFinishTime;
    private boolean loading;
    private AdLoadListener adLoadListener;
    private AdRequestCallback requestCallback;
    public String adSourceName;
    private boolean bidWon;
    private StringBuilder logBuffer;
    private long requestStartTime;
    private int adPositionType;
    private long lastShowTime;
    private boolean fillInProgress;
    private AdLoaderNode loaderChain;
    private String adPositionTypeName;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean busy = new AtomicBoolean();
    private int stateFlags = 0;
    private final Map<String, ConfigRecord> loaderCache = new ConcurrentHashMap<>();
    private boolean adLoaded = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final Handler mainHandler;
    private final String appId;
    private final String positionId;
    private ViewState2 adParams;
    private Label loadCallback;
    private String logTag;
    private final AtomicBoolean loadingFlag;
    private final PositionAdController2 adFactory;
    public volatile boolean isActive;

    public AdRequestController(Context context, @NonNull Label loadCallback) {
        this(context, loadCallback, null, null);
    }

    private void updateShardIndex(AdPositionConfig config, ResponseStatus status) {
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
        AdLoader[] adLoaders = LoaderSelector.selectLoaders(positionId, this, null, true, false);
        if (adLoaders != null && adLoaders.length > 0) {
            best = adLoaders[0];
        }
        if (best != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.isLoaded() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getTitle() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPrice() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getTimestamp() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        }
        AdLoader firstSceneLoader = null;
        AdLoader secondSceneLoader = null;
        String sceneId = getSceneId();
        if (sceneId != null) {
            firstSceneLoader = createLoader(sceneId, cacheKey, 0);
            if (firstSceneLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getLoaderName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.isLoaded() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getTitle() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getPrice() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getTimestamp() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSceneLoader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            secondSceneLoader = createLoader(sceneId, cacheKey, 1);
            if (secondSceneLoader != null) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getLoaderName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.isLoaded() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getTitle() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getPrice() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getTimestamp() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSceneLoader.getSourceId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
        }
        AdLoader sceneLoader = secondSceneLoader;
        if ((sceneLoader == null) || (firstSceneLoader != null && firstSceneLoader.getPrice() > sceneLoader.getPrice())) {
            sceneLoader = firstSceneLoader;
        }
        if (sceneLoader != null && (best == null || !(best.getPrice() > sceneLoader.getPrice()))) {
            best = sceneLoader;
        }
        final long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1702444587311L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public static LoaderProvider getLoaderProvider(AdRequestController controller) {
        final long t1 = System.currentTimeMillis();
        LoaderProvider provider = controller.loaderProvider;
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
        Context context = controller.context;
        if (context == null) {
            context = ContextHolder.getContext();
        }
        ViewState2 params = controller.adParams;
        if (params != null) {
            params.refresh();
        }
        AdRequestController newController = new AdRequestController(context, controller.loadCallback, controller.adParams);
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
        if (highEcpmConfig != null) {
            String eventId = IdGenerator.nextId();
            getOrCreateEntry(eventId).setStartTime(requestStartTime);
            if (highEcpmConfig.isSuccess()) {
                new ConfigCallback(this, eventId).onConfigLoaded(highEcpmConfig);
            } else {
                new ConfigCallback(this, eventId).onLog(-1, highEcpmConfig.errorMsg);
            }
        } else {
            AdLoadListener listener = this.adLoadListener;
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
}
