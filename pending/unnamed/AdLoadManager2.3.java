package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager2 extends LoaderNode implements Observer {
    private static final int DEFAULT_LOAD_LIMIT = 25;

    public boolean fallbackEnabled;
    public boolean isLoading;
    public AdLoader currentLoader;
    private boolean isCancelled;
    public boolean autoRefresh;
    public boolean isEnabled;
    private AdLoader activeLoader;
    private double floorPrice = -1;

    private void scheduleLoadMessage(AdLoader loader) {
        long current = System.currentTimeMillis();
        Message message = Message.obtain(resultHandler, 1, loader);
        resultHandler.sendMessageDelayed(message, timeout);
        long time = System.currentTimeMillis() - current;
        if (time > 1702444587213L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告选择决定缓存还是网络
     */
    private void runAdSelection() {
        long current = System.currentTimeMillis();

        if (isLoading) {
            AppAdLog.saveLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSlot() != null) {
                getAdSlot().notifySlot(slotId);
            }
            long time = System.currentTimeMillis() - current;
            if (time > 1702444587215L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isEnabled && !hasNoCycle()) {
            AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long time = System.currentTimeMillis() - current;
            if (time > 1702444587215L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppAdLog.saveLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        final AdLoader maxPriceLoader = findBestLoader();
        AdLoader loader = getSecondLoader();
        if (loader == null) {
            AppAdLog.saveLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppAdLog.saveLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }

        boolean selectCache = false; // 是否选择缓存
        boolean selectLoad = false; // 是否选择加载

        if (!autoRefresh) {
            // 手动刷新，只有达到底价才加载
            AppAdLog.saveDetailLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            double price;
            if (floorPrice >= 0 && loader != null && (price = loader.getEcpm()) >= floorPrice) {
                AppAdLog.saveLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectLoad = true;
            }
            if (!selectLoad) {
                AppAdLog.saveDetailLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - current;
                if (time > 1702444587215L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (maxPriceLoader != null) {
            if (fallbackEnabled) {
                // 开启兜底开关时不选择当前广告
            } else if (currentLoader.getCpm() > maxPriceLoader.getEcpm()) {
                // 如果最高价格比正在显示的低，直接选择正在显示的
                selectCache = true;
            }
            if (selectCache) {
                AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getCpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPriceLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
        } else {
            AppAdLog.saveDetailLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 选择后放入对应的队列
        if (selectCache) {
            AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getCpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPriceLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            fromCache = true;
            // 上报当前广告缓存到父节点
            LoaderNode parent = currentLoader.getParent();
            if (parent != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                parent.removeFromChain(currentLoader, false);
            }
            // 更新当前广告的位置
            insertLoader(currentLoader);
        } else if (selectLoad) {
            // 将第二顺位广告放到当前加载
            if (loader.isBidding() && loader.isBidReady()) {
                isCancelled = true;
            }
            insertLoader(loader);
        } else if (hasMoreLoaders() || isEnabled) {
            // 检查还有网络请求剩余否
            if (loader != null) {
                AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (!autoRefresh || !fallbackEnabled) {
                    AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), enabled);
                    if (loader.getEcpm() >= currentLoader.getEcpm()) {
                        // 价格比较高则直接使用新请求
                        AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        selectLoad = true;
                    }
                    if (selectLoad) {
                        if (loader.isBidding() && loader.isBidReady()) {
                            isCancelled = true;
                        }
                        insertLoader(loader);
                    } else {
                        AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        // 上报当前广告缓存到父节点
                        fromCache = true;
                        if (currentLoader != null) {
                            LoaderNode parent = currentLoader.getParent();
                            if (parent != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                parent.removeFromChain(currentLoader, false);
                            }
                        }
                        // 更新当前广告的位置
                        insertLoader(currentLoader);
                    }
                } else {
                    AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    if (loader.isBidding() && loader.isBidReady()) {
                        isCancelled = true;
                    }
                    insertLoader(loader);
                }
            } else {
                AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (fallbackEnabled) {
                    // 开启兜底时直接开始展示
                    beginDisplay();
                    long time = System.currentTimeMillis() - current;
                    if (time > 1702444587215L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // 继续加载,当前广告选择使用
                    AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + groupId, enabled);
                    // 上报当前广告缓存到父节点
                    fromCache = true;
                    if (currentLoader != null) {
                        LoaderNode parent = currentLoader.getParent();
                        if (parent != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            parent.removeFromChain(currentLoader, false);
                        }
                    }
                    insertLoader(currentLoader);
                }
            }
        } else {
            AppAdLog.saveLogIf(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long time = System.currentTimeMillis() - current;
            if (time > 1702444587215L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isCancelled) {
            fromCache = getSecondLoader() != null;

            // 记下尾部仍可竞价的 Loader
            AdLoader tailLoader = getTailLoader();
            if (tailLoader instanceof BiddingAdLoader && tailLoader.isBidding() && tailLoader.isBidReady()) {
                activeLoader = tailLoader;
            }
        }

        fillFromLoaders();

        long time = System.currentTimeMillis() - current;
        if (time > 1702444587215L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
