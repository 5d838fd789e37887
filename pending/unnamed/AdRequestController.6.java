package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestController {

    private static final int FLAG_CLOSING = 2;
    private static final int FLAG_PRE_LOAD = 4;
    private static final int FLAG_RESET = 256;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final String appId;
    private Context context;

    private AdEventDispatcher adListener2;
    private AdRequestCallback callback2;
    private int adPositionType;
    private String vAdPosId;
    private AdStatusListener adListener;
    private RequestParams requestParams;

    private AdLoaderNode loaderChain;

    private String logTag;

    private long requestStartTime;

    private final Map<String, ConfigRecord> loaderCache = new ConcurrentHashMap<>();

    private ViewState2 adParams;

    private long debugLog;

    private int stateFlags = 0;

    private StringBuilder logBuffer;

    private AdLoader currentLoader = null;
    private boolean loading;
    private boolean stopped;

    private void continueWithLoader(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader nextLoader = currentLoader;
        AdLoaderNode loadNext;
        if (nextLoader != null && (loadNext = loaderChain) != null) {
            nextLoader.bindNode(loadNext);
            if (currentLoader.getNode() != null) {
                AdLoader loader = currentLoader;
                loader.loadByKey(loader.getNode().getSlotId());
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

    private void postLoadFailed(PageInfo page) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils.postRunnable(() -> notifyLoadFailed(page));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long elapsed = SystemClock.uptimeMillis() - requestStartTime;
        boolean restricted = isClosed() || isInterstitial() || isLoadBusy() || isAvailable() || hasFailedFlag() ? true : z;
        LoaderChainFactory.Builder builder = new LoaderChainFactory.Builder();
        builder.token = token;
        builder.appId = appId;
        builder.restricted = restricted;
        builder.context = context;
        builder.controller = this;
        builder.positionConfig = positionConfig;
        builder.requestParams = requestParams;
        builder.elapsedTime = elapsed;
        loaderChain = LoaderChainFactory.create(builder);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1702444587310L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLoadAds() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils.postRunnable(() -> loadAds());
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

    public static void invokeDisplayAdForKey(AdRequestController controller, PositionConfigBean bean, AdLoader loader, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.displayAdForKey(bean, loader, key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587311L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onResponseReceived() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback2 != null && callback2.getResult() != null) {
            String token = EventReporter6.getDeviceToken();
            ConfigRecord record = getOrCreateEntry(token);
            record.setTimestamp(SystemClock.uptimeMillis());
            if (callback2.getResult().isSuccess()) {
                new ConfigCallback(this, token).onConfigLoaded(callback2.getResult());
            } else {
                new ConfigCallback(this, token).onLog(-1, callback2.getResult().errorMsg);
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
    private boolean contains(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = (this.stateFlags & i) == i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    public boolean isSkipped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = contains(FLAG_PRE_LOAD);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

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

    public boolean isFeed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = contains(2048);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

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

    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSet = contains(1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587310L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }
}
