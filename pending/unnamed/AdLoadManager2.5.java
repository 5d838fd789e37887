package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载管理器抽象基类
 * 负责管理多个 AdLoader 加载器，按价格选出加载器并通知加载结果
 */
public abstract class AdLoadManager2 extends AdLoaderNode implements Observer {
    public boolean autoRefresh;
    private static final int DEFAULT_LOAD_LIMIT = 25;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double floorPrice = -1d;
    public boolean fallbackEnabled;
    public boolean isLoading;
    public boolean isEnabled;
    public AdChainLoader currentRequest;
    public AdLoader currentLoader;

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            AdLoader current = getCurrent();
            if (current != null) {
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.getSourceInfo().getName());
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.getPlatformPositionId());
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.getAdStyle());
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + slot.isLoaded());
                slot.appendLog(StringCipher.decrypt(new byte[]{}, new byte[]{}) + current.getPositionId());
            }
        }
        if (eventQueue != null) {
            AdLoader current = getCurrent();
            String currentLoaderName = current != null ? current.getPositionId() : "";
            AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoaderName + StringCipher.decrypt(new byte[]{}, new byte[]{}), enabled);
            eventQueue.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader() {
        long $startTime = System.currentTimeMillis();
        AdLoader iterator = headLoader;
        AdLoader bestLloader = null;

        if (iterator == null) {
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587213L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        } else while (iterator != null) {
            if (isLoaderReady(iterator))
                if (bestLloader == null && iterator.biddingEcpm != null) bestLloader = iterator;
                else {
                    Double price = iterator.biddingEcpm;
                    if (price != null && price > bestLloader.biddingEcpm)
                        bestLloader = iterator;
                }
            iterator = iterator.getNext();
        }

        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587213L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bestLloader;
    }

    private void loadAdAbove(double floorPrice) {
        long $startTime = System.currentTimeMillis();
        this.floorPrice = floorPrice;
        if (isLoading) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isEnabled) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!canSelectLoader()) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - $startTime;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = pickLoader();
        if (loader != null && loader.getEcpm() >= floorPrice && floorPrice >= 0) {
            AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            applyBidPrice(loader);
            loadAd();
        } else {
            if (loader != null) {
                AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.debugChunked(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + floorPrice + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRequest(AdChainLoader chainLoader) {
        long $startTime = System.currentTimeMillis();
        currentRequest = chainLoader;
        autoRefresh = true;
        fallbackEnabled = chainLoader != null ? (currentLoader = chainLoader.getCurrent()) == null : true;
        if (hasNoCycle() || isEnabled) {
            if (sortByPrice) scheduleShow();
            else startLoadTask();
        } else AppLogger.logInfo(logTag,
                logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAd() {
        long $startTime = System.currentTimeMillis();
        AdLoader loader = getCurrent();
        if (loader != null) {
            if (loader.isLoadSucceeded() || loader.hasCache()) {
                bindLoaders(loader, currentLoader);
            }
            loader.markUsed();
        }

        String hasCyclePrefix = loader != null ? (StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getSource() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{})) : "";
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + hasCyclePrefix, enabled);
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{},
                new byte[]{}), enabled);
        fillEmptySlot();
        isBidTimeoutReached(loader);

        AdLoader adLoader = getCurrent();
        String hasCyclePrefix2 = adLoader != null ? (StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getSource() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{})) : "";
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + hasCyclePrefix2, enabled);
        ThreadUtils2.postToMainThread(() -> reportAdSuccess());

        isLoading = true;
        if (slot != null) slot.saveConfig(slotId);
        AdLoader adLoader2 = getCurrent();
        String tempCurrentLoader = adLoader2 != null ? adLoader2.getPositionId() : "";
        AppLogger.logInfo(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + tempCurrentLoader + StringCipher.decrypt(new byte[]{}, new byte[]{}), enabled);

        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587212L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AdLoadManager2 adLoadManager) {
        long $startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> loaderFlags = adLoadManager.loaderFlags;
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587215L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderFlags;
    }

    private void appendLog(AdChainLoader adChainLoader) {
        long $startTime = System.currentTimeMillis();
        StringBuffer logBuffer = adChainLoader != null ?
                adChainLoader.getLogBuffer() : null;
        if (logBuffer != null) {
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            log.append(logBuffer);
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - $startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
