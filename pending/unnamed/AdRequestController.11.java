package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责广告位请求、加载以及展示的控制器。
 */
public class AdRequestController {

    private static final int FLAG_CLOSED = 1 << 1;
    private static final int FLAG_SHOWN = 1 << 3;
    private static final int FLAG_BIDDING = 1 << 5;
    private static final int FLAG_RESET = 1 << 8;
    private static final int FLAG_PENDING = 1 << 2;
    private static final int FLAG_ACTIVE = 1 << 0;
    private final AtomicBoolean loadingFlag;
    private final PositionAdController2 adFactory;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public volatile boolean isActive;
    private final Handler mainHandler;
    private long debugLog;
    private long lastLoadTime2;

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

    public int getLevel(String tag) {
        return getOrCreateEntry(tag).getLevel();
    }

    private String logTag;

    private AdEventDispatcher adListener2;
    private AdLoader currentLoader2;
    private AdBidInfo adConfig;
    private ViewState2 adParams;
    private Context context;
    private Label adListener;
    private final String positionId;
    private final String appId;
    private String vAdPosId;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    /** 广告监听列表 */
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 获取广告位控制器的当前状态。
     */
    public ResponseStatus getPool() {
        return adFactory.getState();
    }

    public AdRequestController(Context context, @NonNull Label holder, ViewState2 param) {
        this(context, holder, param, null);
    }

    public AdRequestController(Context context, @NonNull Label holder, ViewState2 param, AdListener callback) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager3.getInstance().containsPosId(holder.getText())) {
            this.appId = holder.getText();
            this.positionId = AdConfigManager3.getInstance().getPosIdOrDefault(this.appId);
        } else {
            this.appId = null;
            this.positionId = holder.getText();
        }

        this.adParams = (param);
        this.startLoader(callback);
        this.adListener = (holder);
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.loadingFlag = new AtomicBoolean(false);
        this.adFactory = new PositionAdController2(this.positionId);
        this.isActive = false;
    }

    public void registerLoader(String tag, AdLoader loader) {
        getLoaderConfig().register(tag, loader);
    }

    public void incrementCount(String from) {
        ConfigRecord entry = this.getOrCreateEntry(from);
        entry.setPriority(entry.getPriority() + 1);
    }

    /**
     * 获取当前监听器。
     */
    public AdErrorListener getCallback() {
        return this.adListener2;
    }

    public boolean checkFlag() {
        return hasFlag(1 << 4);
    }

    /**
     * 获取当前日志标签。
     */
    public String getLogPrefix() {
        return logTag;
    }

    public void showAd(Activity activity, ViewState2 operation) {
        this.startLoad(activity, -1, operation);
    }

    public void resetState2() {
        clearState();
        addFlags(FLAG_RESET);
        addFlags(FLAG_CLOSED);
        loadAd();
    }

    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long debugFlagType, long debugExtraInfo) {
        clearState();
        addFlags(1 << 6);
        this.highEcpmConfig = config;
        this.lastLoadTime2 = debugFlagType;
        this.debugLog = debugExtraInfo;
        loadAd();
    }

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

        public boolean isReady() {
            return AdRequestController.isReady(owner);
        }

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

    public static class ConfigCallback implements AdBidListener {
        private final String tag;
        private final AdRequestController owner;

        public ConfigCallback(AdRequestController owner, String tag) {
            this.tag = tag;
            this.owner = owner;
        }

        private void handleLoadFailure(String errorMsg) {
            AdRequestController controller = this.owner;
            controller.appendLog(errorMsg);
            if (AdRequestController.getEventDispatcher(owner) != null) {
                AdRequestController.getEventDispatcher(owner).onAdFailed(errorMsg);
            }
        }

        private void handleNoAdAvailable() {
            if (owner.isAvailable()) {
                AppLogger.info(AdRequestController.getAdUnitId(owner), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                owner.loadAd(tag);
            }
            if (AdRequestController.getEventDispatcher(owner) != null) {
                AdRequestController.getEventDispatcher(owner).onAdFailed(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + AdRequestController.getScene(owner) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + AdRequestController.getPositionId(owner) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        private void handleConfigFailure(PositionConfigBean bean) {
            owner.appendLog(bean.getAdPosName());
            if (AdRequestController.getEventDispatcher(owner) != null) {
                AdRequestController.getEventDispatcher(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
