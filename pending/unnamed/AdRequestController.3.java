package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Context context;
    private String vAdPosId;
    private String cacheKey;
    private String adUnitId;

    private int stateFlags = 0;
    private final String positionId;
    private final AtomicBoolean loadingFlag;

    private ViewState2 adParams;
    private final PositionAdController2 adFactory;

    private static final int FLAG_SHOWN = 1 << 3;
    private static final int FLAG_CLICKED = 1 << 7;

    private AdEventDispatcher adListener2;
    private long lastLoadTime;
    private static final int MAX_LOAD_ATTEMPTS = 16;
    private boolean fillInProgress;
    private AdLoaderNode loaderChain;
    private AdLoader currentLoader2;

    private int retryCount;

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
        String adUnitId = mController.adUnitId;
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

    private void finishLoading() {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            loadingFlag.compareAndSet(true, false);
            if (!fillInProgress) {
                AdRequestRegistry.getInstance().unregister(this);
            }
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLoadTask() {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            TaskExecutor.execute(() -> loadAd());
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587310L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoaderAttached(AdLoader loader) {
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            adFactory.fillFromRequest(this);
            if (loadingFlag.get()) {
                executeTask(new PageInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            EventReporter6.reportResponse(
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
            getEventLog(msg).log(str);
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

    private void showAd(Activity activity, int options){
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            if (!isBusy()) {
                AdLoaderNode loader = loaderChain;
                if (loader != null) {
                    adFactory.reportAdEvent(this, this.positionId, loader.getAdKey());
                    EventReporter6.reportKeyValue(this.positionId, loaderChain.getAdKey());
                    loaderChain.showAd(activity, options);
                }
            }
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(AdRequestController adRequestController,final PageInfo pageInfo){
        long startTime, consumeTime;
        startTime = System.currentTimeMillis();
        {
            adRequestController.executeTask(pageInfo);
        }
        consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1702444587311L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
