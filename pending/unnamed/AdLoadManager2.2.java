package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器基类，负责广告加载流程的管理
 */
public abstract class AdLoadManager2 extends AdLoaderNode implements Observer {

    private static final int DEFAULT_LOAD_LIMIT = 25;

    // 主线程Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public  AdLoader currentLoader;
    public AdLoaderNode fallback;

    // 状态标志
    public  boolean isLoading;
    private boolean isCancelled;;
    public  boolean autoRefresh;
    private boolean isLoaderDisabled;
    public  boolean isLoadLocked;
    public  boolean fallbackEnabled;
    public boolean isEnabled;

    private  AdLoader activeLoader;

    private  AdLoader pendingLoader;

    /**
     * 广告竞价
     */
    private void runLoadCycle() {
        long s1 = System.currentTimeMillis();
        if (isLoading) { // 正在加载中
            if (currentLoader != null) {
                AdLoader cur = getCurrent();
                if (cur != null && cur == currentLoader) {
                    long s2 = System.currentTimeMillis();
                    if ((s2-s1)>1702444587214L) {
                        System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (currentLoader.getNode() != null) {
                    currentLoader.getNode().putLoader(slotId, currentLoader);
                    if (this.currentLoader.getController() != null) {
                        this.currentLoader.getController().saveConfig(slotId);
                    }
                }
            }
            long s2 = System.currentTimeMillis();
            if ((s2-s1)>1702444587214L) {
                System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        } else {

            if (!isEnabled && !isLoadLocked && !isInterstitialBlocked()) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return;
            }
        }

        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader loader = this.isLoaderDisabled ? null : this.findBestLoader();
        if (loader == null) {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }
        int shouldBid = 0;
        AdLoader node = null;
        if (!this.autoRefresh) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (loader != null && fallback != null) {
                AdConfig config = this.fallback.getDefaultConfig();
                AdLoader config1 = config.primaryLoader;
                node = config.fallbackLoader;
                double newEcpm = loader.getPrice();
                if (config1 != null) {
                    double configEcpmp = config1.getPrice();
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config1.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configEcpmp);
                    shouldBid=1;
                    if (newEcpm >= configEcpmp) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        node = config1;
                    } else {
                        if (config1.supportsEcpmCache) {
                            shouldBid=0;
                            node = null;
                        }else{
                            if (node != null) {
                                double sConfigecpm = node.getPrice();
                                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sConfigecpm);
                                if (newEcpm >= sConfigecpm) {
                                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    shouldBid=1;
                                }else{
                                    shouldBid=0;
                                    node = null;
                                }
                            } else {
                                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                    }
                } else {
                    if (node != null) {
                        double sConfigecpm = node.getPrice();
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sConfigecpm);
                        if (newEcpm >= sConfigecpm) {
                            shouldBid=1;
                            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }else{
                            node = null;
                        }
                    }
                }
            }
            if (shouldBid==0) {
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return;
            }
        }
        if (loader != null) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            boolean bidComplete = true;
            boolean bidLimit = this.slot.isInterstitial();
            Double bidLimit1 = this.slot.getBidLimitEcpm();
            if (bidLimit) {
                if (bidLimit1 != null && loader.getEcpm() < bidLimit1) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.bidValue
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getBidLimitEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                    for (AdLoader bidLoader = loader; bidLoader != null; bidLoader = bidLoader.getNextLoader()) {
                        if (!bidLoader.isLoadSucceeded()) {
                            continue;
                        }
                        if (bidLoader.isBiddingSource()) {
                            bidLoader.notifyBidResult(loader);
                        } else {
                            if (bidLoader.hasResult && bidLoader.supportsEcpmCache) {
                                bidLoader.notifyBidResult(loader);
                            }
                        }
                    }
                    removeBidResult(false);
                    this.fromCache = true;
                    this.isCancelled = false;
                    if (this.currentLoader != null) {
                        AdLoaderNode currentHandler = this.currentLoader.getNode();
                        if (currentHandler != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentHandler.removeFromChain(this.currentLoader, false);
                        }
                        insertLoader(this.currentLoader);
                    }
                    bidComplete = false;//不进行比价操作
                } else {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getBidLimitEcpm(), enabled);
                }
            }
            if (bidComplete) {
                if (shouldBid == 0 && (!autoRefresh || !fallbackEnabled)) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), enabled);
                    if (loader.getEcpm() >= this.currentLoader.getEcpm()) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        AdLoader bidLoader = this.findCompetitor(loader);
                        loader.setCompetitor(bidLoader != null && bidLoader.getEcpm() > this.currentLoader.getEcpm() ? bidLoader : this.currentLoader);
                        if (loader.isLoadSucceeded() && loader.isBiddingSource()) {
                            this.isCancelled = true;
                        }
                        insertLoader(loader);
                    } else {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                        this.fromCache = true;
                        if (this.slot.isInterstitial() && this.slot.getBidLimitEcpm() != null && loader.getPrice() >= this.slot.getBidLimitEcpm()) {
                            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getBidLimitEcpm(), enabled);
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.removeFromChain(loader, false);
                            loader.setCompetitor(null);
                            if (loader.isBiddingSource()) {
                                if (!loader.supportsEcpmCache) {
                                    isLoading = true;
                                    pendingLoader = loader;
                                    AdLoader finalLoader = loader;
                                    mainHandler.postDelayed(() -> startLoad(finalLoader), timestamp);
                                    ((PriceAwareAdLoader)loader).activate();
                                }
                            } else {
                                if (loader.supportsEcpmCache) {
                                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                    putLoader(slotId, loader);
                                    settleBidResult(loader);
                                }
                            }
                        }
                        if (this.currentLoader != null) {
                            AdLoaderNode currentHandler = this.currentLoader.getNode();
                            if (currentHandler != null) {
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                currentHandler.removeFromChain(this.currentLoader, false);
                            }
                        }
                        this.insertLoader(this.currentLoader); }
                } else {
                    if (shouldBid != 0) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (this.autoRefresh && this.fallbackEnabled) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    AdLoader optimalLoader = this.findCompetitor(loader);
                    loader.setCompetitor(node == null || !node.hasResult || !node.supportsEcpmCache || optimalLoader != null && !(node.getEcpm() > optimalLoader.getEcpm()) ? optimalLoader : node);
                    if (loader.isLoadSucceeded() && loader.isBiddingSource()) {
                        this.isCancelled = true;
                    }
                    insertLoader(loader);
                }
            }
        } else {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (!this.fallbackEnabled) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, enabled);
                this.fromCache = true;
                if (this.currentLoader != null) {
                    AdLoaderNode currentHandler = this.currentLoader.getNode();
                    if (currentHandler != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        currentHandler.removeFromChain(this.currentLoader, false);
                    }
                }
                this.insertLoader(this.currentLoader);
            } else {
                this.runFallbackLoad();
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        this.fillFromLoaders();
        AdLoader express_show;
        if (this.isCancelled) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            express_show = this.getSelectedLoader();
            if (express_show == null) {
                if (!this.fromCache) {
                    AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                express_show.onSelected();
            }

            if (express_show instanceof PriceAwareAdLoader
                    && express_show.isLoadSucceeded()
                    && express_show.isBiddingSource()
                    && !express_show.supportsEcpmCache) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                activeLoader = express_show;
                isLoading = true;
                mainHandler.postDelayed(() -> beginDisplay(), this.timestamp);
                ((PriceAwareAdLoader) activeLoader).activate();
                activeLoader.tracker.setStartTime(SystemClock.uptimeMillis());
                long s2 = System.currentTimeMillis();
                if ((s2-s1)>1702444587214L) {
                    System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
       }


        //主链表头
        express_show = this.getCurrent();
        if (express_show != null) {
            if (express_show.isLoadSucceeded() || express_show.hasCachedAd()) {
                this.bindLoaders(express_show, this.currentLoader);
            }

            express_show.onSelected();
        }
        this.fillEmptySlot();
        String label = "";
        if (express_show != null) {
            label = label + StringDecoder.decode(new byte[]{}, new byte[]{}) + express_show.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + express_show.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + express_show.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + label, enabled);
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        this.isBidTimeoutReached(express_show);
        AdLoader afterActive = this.getCurrent();
        String beforeLabel = "";
        if (afterActive != null) {
            beforeLabel = beforeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterActive.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterActive.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterActive.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + beforeLabel, enabled);
        ThreadUtils2.postToMainThread(this::reportAdLoaded);
        isLoading=true;
        AdRequestController slot = this.slot;
        if (slot != null) {
            slot.saveConfig(this.slotId);
        }

        long s2 = System.currentTimeMillis();
        if ((s2-s1)>1702444587214L) {
            System.out.println((s2-s1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
