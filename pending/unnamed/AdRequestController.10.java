package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 串联广告请求控制器
 */
public class AdRequestController {

    public String adSourceName;

    /**
     * 请求key
     */
    private String logTag;

    /**
     * 广告加载器链
     */
    private AdLoaderNode loaderChain;

    /**
     * 广告位id
     */
    private final String positionId;

    private int adPositionType;

    /**
     * 广告事件监听器
     */
    private AdEventDispatcher adListener2;

    private final PositionAdController2 adFactory;

    private ViewState2 adParams;

    /**
     * 当前使用的广告加载器
     */
    private AdLoader currentLoader2;

    private boolean loading;

    private LoaderProvider displayer;

    private AdStateTracker stateTracker;

    private long lastLoadTime2;

    private boolean adLoaded = false;

    /**
     * 控制标识，按位记录不同的状态
     */
    private int stateFlags = 0;

    /**
     * 日志构建器
     */
    private StringBuilder logBuffer;

    /**
     * 应用上下文
     */
    private Context context;

    private String vAdPosId;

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
        double bidLimit = adConfigBean != null ? adConfigBean.getBidEcpmLimit() : -1;
        AdLogger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + bidLimit);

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
        getOrCreateEntry(adKey).setCount(limit);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public AdLoader getAvailableLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader currentAdLoader = loaderChain != null ? loaderChain.getCurrent() : null;
        if (currentAdLoader != null) {
            AdLogger.info(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getAdType() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getWeight() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.isBidding() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentAdLoader.getLoadStatus() + StringDecoder.decode(new byte[]{},new byte[]{})+ loaderChain.getAdKey()
            );
        }
        // 已加载且当前 loader 为空或已展示时，改用备用 loader
        if (adLoaded && (currentAdLoader == null || currentAdLoader.hasShown())) {
            currentAdLoader = findFallbackLoader();
        }
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return currentAdLoader;
    }

    public int getLoadCount2() {
        long startTime = System.currentTimeMillis();
        int result = adPositionType;
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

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
        long startTime = System.currentTimeMillis();
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
        AdLoader currentLoader = getAvailableLoader();
        if (currentLoader != null && currentLoader.hasShown()) {
            releaseLoader(currentLoader);
        }
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void resumeLoading() {
        long startTime = System.currentTimeMillis();
        addFlags(1 << 4);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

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
        if (DebugSwitch.isEnabled()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
        }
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
        if (params != null) {
            adParams = params;
        }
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
        String realSlotId = getSlotId();
        String loaderCount = getLoadCount();
        String demandsCount = getRequestCountText();
        String demandPrice = getPriority();
        List<AdLoader> loaders = new ArrayList<>();
        if (isPeak2) {
            loaders.add(AdLoaderPools.scenePool().findLoader(loaderCount, isBelowBidLimit));
        }
        loaders.add(AdLoaderPools.passbackPool().findPassbackLoader(demandsCount, getPlacementId(), getCustomSlotId(), isBelowBidLimit));
        loaders.add(AdLoaderPools.slotPool().findSlotLoader(realSlotId, isBelowBidLimit));
        // 底池 loader 只在允许时参与比较
        final PositionConfigBean adConfigBean = AdCacheManager.getPositionConfig(positionId);
        if (BottomAdPoolManager.getInstance().checkPoolAllowed(positionId, adConfigBean)) {
            loaders.add(AdLoaderPools.bottomPool().findBottomLoader(demandPrice));
        }
        Collections.sort(loaders, new AdLoaderPriceComparator());
        AdLoader loader = loaders.get(0);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587311L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loader;
    }

    public boolean isLoadBusy() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1 << 5);
        long difference = System.currentTimeMillis() - startTime;
        if (difference > 1702444587310L) {
            System.out.println(difference +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
