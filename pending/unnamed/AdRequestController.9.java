package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestController {

    private final String positionId;
    private final PositionAdController2 adFactory;
    private int adPositionType;
    private AdBidInfo adConfig;
    private AdLoaderNode loaderChain;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private boolean bidWon;
    private AdRequestCallback callback2;
    private static final int FLAG_SHOWN = 1 << 3;

    private AdLoader currentLoader2;

    private AdLoader currentLoader = null;

    public String adSourceName;

    /**
     * 设置回调并开始加载
     */
    public void loadWithCallback(AdRequestCallback callback) {
        long start = System.currentTimeMillis();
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
        ConfigRecord loaderNode = getOrCreateEntry(loaderInstanceId);

        boolean visited = loaderNode.isEnabled();
        int metric6 = loaderNode.getPriority();
        int offset = loaderNode.getCount();
        int state = loaderNode.getLevel();
        String tag3 = loaderNode.getName();
        AdPositionConfig nodeConfig = loaderNode.getOwner();
        int metric7 = nodeConfig.getLevel();
        boolean active2 = nodeConfig.isActive2();
        String tag4 = nodeConfig.getCategory2();
        nodeConfig.setSessionToken(adFactory.getCurrentKey());
        boolean continueWaiting = false;
        if (!visited) {
            AdLoader loader = getAvailableLoader();

            long timeout = nodeConfig.getDuration();
            long endTimeStr = SystemClock.uptimeMillis();

            // 兜底：当前加载器属于本次请求且数值更高时，改用它
            if (currentLoader != null && currentLoader.getInstanceId().equals(loaderInstanceId)) {
                if (loader == null || loader.getEcpm() < currentLoader.getEcpm()) {
                    loader = currentLoader;

                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig configCopy;

                if (loader.isShared() && !loader.getInstanceId().equals(loaderInstanceId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    configCopy = nodeConfig;

                    if (isAvailable()) {
                        configCopy.setAdPositionType(configCopy.getThumbnailUrl());
                        configCopy.setRegion(configCopy.getUsername());
                        configCopy.setThreshold(configCopy.getWeight2());
                        configCopy.setAlias(configCopy.getAddress());
                        configCopy.setStartTime2(SystemClock.elapsedRealtime() - adConfig.getTimestamp());
                    }
                } else {
                    configCopy = loader.getPositionConfig();

                    configCopy.setFamily(loader.getSourceId());

                    if (isAvailable()) {
                        configCopy.setAdPositionType(loader.getSourceId());
                        configCopy.setRegion(loader.getAdSource().getName());
                        configCopy.setThreshold(loader.getEcpm());
                        configCopy.setAlias(loader.getPositionConfig().getAddress());
                        configCopy.setStartTime2(loader.getLoadTime() - adConfig.getTimestamp());
                    }
                }

                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getThumbnailUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getAlias() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getWeight2());

                //现在统一的设置回调状态
                applyResponse(configCopy, getPool());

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
                configCopy.setAutoSwitch(nodeConfig.getAutoSwitch());
                configCopy.setOffset(metric6);
                configCopy.setState(offset);
                configCopy.setRowCount(state);
                configCopy.setNoteText(tag3);
                configCopy.setIndex(metric7);
                configCopy.setActive2(active2);
                configCopy.setHost(tag4);

                // 计算并设置所用时间
                long currentSignal = loaderNode.getExpireTime();
                long deviceId = endTimeStr - currentSignal;  // 流转所用时间
                if (deviceId <= 0) {
                    deviceId = SystemClock.uptimeMillis() - currentSignal;  // 兜底方案
                }
                adFactory.setExpireTime(deviceId);

                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configCopy.getThumbnailUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter6.reportPerformanceMetrics(configCopy, currentSignal, endTimeStr, deviceId);
                loaderNode.setEnabled(true);
                if (loaderNode.isVisible()) {
                    loaderNode.setVisible(false);
                    adFactory.storeChain(loaderChain);
                }

                //记录本次竞价日志
                AdPositionConfig target;
                target = loader.getPositionConfig();
                BidRecordCache.getInstance().recordBid(true, target.getPositionKey(), loader.getSourceType(), target.getAlias(), loader.getSourceId(), loader.getExtraInfo(), target.getScoreOrDefault(), target.getUsername(), false, java.lang.System.currentTimeMillis());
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

                nodeConfig.setCacheSize(hashCode());
                nodeConfig.setOffset(metric6);
                nodeConfig.setState(offset);
                nodeConfig.setRowCount(state);
                nodeConfig.setNoteText(tag3);
                nodeConfig.setEndTime(SystemClock.uptimeMillis());

                EventReporter6.reportPerformanceMetrics(nodeConfig, timeout, endTimeStr, nodeConfig.getDuration2());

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
        saveConfig(adSourceName);
        if (continueWaiting) {
            prepareAd(null);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1702444587311L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + suffix);
        }
    }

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
}
