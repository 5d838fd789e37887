package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器类
 * 该类负责处理各种广告请求、加载、缓存和展示等操作
 */
public class AdRequestController {

    private final String appId;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long DEFAULT_TIMEOUT_MS = 5000L;

    private final Map<String, LoaderStatus> loaderCache = new java.util.concurrent.ConcurrentHashMap<>();

    private final String positionId;

    private boolean bidWon;

    private String logTag;//日志标签

    private boolean loading;

    private String adPositionTypeName;

    private int adPositionType;

    private long debugLog;

    public String adSourceName;

    private final PositionController adFactory;

    private final AtomicBoolean loadingFlag;

    private AdRequestCallback callback2;

    private boolean adLoaded = false;

    private long lastLoadTime2;

    private AdEventDispatcher adListener2;

    private AdLoader currentLoader2;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;//高价配置

    private Context context;

    private Label adListener;

    private AdLoadContext adParams;

    private AdLoaderNode loaderChain;

    private static final int FLAG_FAILED = 1024;

    private static final int BATCH_SIZE = 512;

    private static final int FLAG_CLOSED = 2;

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
        RequestConfig loadParams = new RequestConfig();
        loadParams.setHandle(this);
        loadParams.setToken(positionId);
        loadParams.setListener(adListener2); // 设置回调监听器
        loadParams.setContext(context);
        loadParams.setOptions(adParams);

        loadParams.setPath(config.getStgId());
        loadParams.setPriority(config.getAdPositionType());
        loadParams.setPages(loader.getLoadType() == 0 ? 0 : 1);
        loadParams.setUrl(loader.getLoadKey());
        loaderChain = CascadeAdLoader.createAndLoad(loadParams, loader); //创建广告加载链（loaderChain）
        // 记录广告来源
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        adFactory.onCachedLoaderUsed(config);
        loaderChain.start();
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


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
        loadParams.setPages(loader.getLoadType() == 0 ? 0 : 1);

        AdRequestController controller = loader.getController();
        if (controller != null) {
            controller.bidWon = true;
            if (controller.isPreloadRequest() || controller.isShareRequest()) {
                if (controller.isShareRequest()) {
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
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        adFactory.onLoaderUsed(config);
        loaderChain.start();
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void requestAdForKey(AdRequestController controller, String key, PositionConfigBean config) {
        long _ss = System.currentTimeMillis();
        controller.requestAd(key, config);
        long elapsed = System.currentTimeMillis() - _ss;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader resolveAdLoader(PositionConfigBean config) {
        long _ss = System.currentTimeMillis();
        String captchaId = getSlotId();
        String pageName = getLoadCount();
        String branch = getRequestCountText();
        int i1 = 0;
        if (getAdStats() != null && getAdStats().getLocked()) {
            i1 = 1; // 检查锁定状态
        }
        // 从工厂获取广告加载器
        AdLoader loader1 = null;
        if (i1 == 0 && AdPreloadManager.getInstance().isPositionAllowed(positionId, config)) {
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
            if (i1 != 0) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader loader2 = AdSlotCache.getEventFactory().getLoader(branch, getCustomSlotId(), getPlacementId(), false);
        boolean enable = AdSlotCache.getEventFactory().isShared(captchaId, branch);
        if (loader2 != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceId());
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm());
        } else {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 从缓存获取加载器
        AdLoader loaderFromCache = null;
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

        if (loader1 == null && loaderFromCache == null) {
            if (!enable) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader = null;
            }
        }

        if (loader != null) { // 如果有价格高广告数据
            if (loader1 != null && loader != loader1) {
                // 记录预加载广告自身的价格与胜出广告的价格
                loader1.getStatistics().setOwnEcpm(loader1.getEcpm());
                double lowPrice = loader.getEcpm();
                loader1.getStatistics().setWinnerEcpm(lowPrice);
            }
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            loader.markUsed();
            if (loader.isFromPreload()) {
                adSourceName = pageName;
            }
            if (loader.isFromSharedPool()) {
                adSourceName = branch;
            }
            adSourceName = captchaId;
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


}
