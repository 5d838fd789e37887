package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    private static final int DEFAULT_SIZE = 64;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AdPositionState positionState;
    private String adPositionTypeName;
    private LoaderChain loaderChain;
    private String cacheKey;
    private AdRequestRecord requestRecord;
    public String requestTag;
    private int adPositionType;
    private long loadTime;
    private boolean autoPreload;
    private String vAdPosId;
    private final String positionId;
    private final AtomicBoolean loadingFlag;
    private ViewState2 adParams;
    private final PositionAdController2 adFactory;
    private final Handler mainHandler;
    private boolean fillInProgress;
    private Context context;
    private AdBidListener callback;
    private long requestStartTime;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean busy = new AtomicBoolean();
    private int stateFlags = 0;
    private boolean adLoaded = false;
    private AdLoader currentLoader = null;
    private String logTag;

    private void destroy() {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 原子操作标记忙状态
        busy.set(true);
        // 解除回调上的监听
        if (callback != null) {
            callback.setListener(null);
        }
        // 获取当前加载器
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            // 检查是否可释放
            if (!AdRequestCoordinator.getInstance().isLoadable(this)) {
                AppLogger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (loader.Ii111i()) {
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





    public static PositionAdController2 getAdManager(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        PositionAdController2 controller2= adRequestController.adFactory;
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

    public static boolean setReady(AdRequestController adRequestController, boolean readyView) {
        long startTime = System.currentTimeMillis();
        adRequestController.fillInProgress = readyView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readyView;
    }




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
        if (loader1.il1l1lili() >= loader2.il1l1lili()) {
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




    private void notifyLoadFailed(PageInfo errorPage) {
        long startTime = System.currentTimeMillis();
        // 通知工厂加载失败
        adFactory.onAdLoaded(this, getAvailableLoader(), errorPage);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void loadAd(final Activity activity, final int index, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +   positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +( loaderChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) +fillInProgress+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isBusy() || stateFlags == 0 || positionConfig == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587311L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = getAvailableLoader();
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
        AdLoader nextLoader = selectLoader();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader);
        if (nextLoader != null
                && !nextLoader.Ii111i()
                && !isBelowBidLimit(positionConfig, nextLoader)) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.IIilillI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.i11Iill11I() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.il1l1lili() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.lllIl11() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.i1IIiIliiI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            if (nextLoader.i11Iill11I()) {
                nextLoader = nextLoader.iliil1li(activity, AdRequestController.this, adParams, cacheKey, callback);
                if (nextLoader != null && loaderChain != null) {
                    nextLoader.II1iii1I1(loaderChain);
                }
            }
            if (nextLoader != null) {
                adFactory.recordRequest(AdRequestController.this, positionId, cacheKey);
                adLoaded = true;
                currentLoader = nextLoader;
                String adKey = loaderChain != null ? loaderChain.getAdKey() : getCacheKey();
                ErrorReporter.report(positionId, adKey);
                nextLoader.l1ill1iIIi(activity, index, true);
                ConfigRecord record = getOrCreateEntry(adKey);
                if (record != null && record.isEnabled()) {
                    prepareAd(positionConfig);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1702444587311L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        reportAdEvent(positionConfig, index);
        if (callback != null) {
            PageInfo errorInfo = new PageInfo();
            errorInfo.setPages(701);
            errorInfo.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onAdFailed(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    public static void executeLoad(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        // 直接调用注册逻辑
        adRequestController.registerForLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setVAdPosId(AdRequestController adRequestController, String vAdPosId) {
        long startTime = System.currentTimeMillis();
        adRequestController.vAdPosId = vAdPosId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587311L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    private void clearState() {
        long startTime = System.currentTimeMillis();
        stateFlags = 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587310L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
