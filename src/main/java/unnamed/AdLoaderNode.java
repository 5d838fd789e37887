/*
 * Keeps an ordered, doubly linked chain of AdLoader objects for one ad request. The chain is held
 * through headLoader and tailLoader, and linkLoader, insertLoader, setHead and removeFromChain
 * keep each loader pointing back to its owning node. Nodes form a singly linked list through next,
 * which setNext limits to the same concrete class; applyBidPrices and release walk along it. Bid
 * prices become resolved entries that go to the request controller, to the loaders and to later
 * nodes. Each loader loads once, posted to the main thread, and subclasses supply preparing,
 * loading, showing and picking through the abstract methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载节点基类 - 链表式广告加载器
 * <p>
 * 职责：
 * 1. 维护一个广告加载器链表（多个Loader按价格/优先级排列）
 * 2. 管理竞价结果
 * 3. 提供广告展示、加载等能力
 * <p>
 * 子类需要实现具体广告类型的展示逻辑
 */
public abstract class AdLoaderNode {

    /**
     * 广告请求控制器
     */
    public final AdRequestController slot;

    /**
     * 广告唯一key（加载信息的主key）
     */
    public String adKey;

    /**
     * 广告优先级
     */
    public int priority;

    /**
     * 广告配置组ID
     */
    public final String groupId;

    /**
     * 当前广告类型
     */
    public final String scene;
    /**
     * 请求的策略ID（配置的 stgId）
     */
    public final String requestId;

    /**
     * 当前广告位ID
     */
    public final String slotId;

    /**
     * 广告事件监听器
     */
    @Nullable
    public AdErrorListener eventQueue;

    /**
     * 视图状态监听器
     */
    public final ViewState2 listener;

    /**
     * 上下文
     */
    public final Context context;

    /**
     * 最大保留数量
     */
    private final int maxCount;

    /**
     * 重试配置
     */
    public RequestConfig.Retry bidConfig;

    /**
     * 缓存计数
     */
    public int cacheSize;

    /**
     * 当前广告是否准备好展示
     */
    public boolean ready;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 日志TAG
     */
    public String logTag;

    /**
     * 日志前缀
     */
    public String logPrefix;

    /**
     * 竞价结果（key: 广告源名称, value: 解析后的竞价结果）
     */
    public Map<String, SettingsResolver.ResolvedEntry> bidResults;

    /**
     * 候选加载器列表
     */
    public List<AdLoader> candidates;

    /**
     * 全局配置开关
     */
    public boolean sortByPrice;

    /**
     * 链表头：第一个加载器
     */
    public AdLoader headLoader;

    /**
     * 链表尾：最后一个加载器
     */
    public AdLoader tailLoader;

    /**
     * 日志
     */
    public StringBuffer log;

    /**
     * 来自请求配置的竞价开关
     */
    public boolean bidding;
    /**
     * 来自请求配置的严格模式开关
     */
    public boolean enabled;

    /**
     * 广告位ID
     */
    @Nullable
    public final String bidPlacement;

    /**
     * 竞价超时配置
     */
    public final int bidTimeout;

    /**
     * 排序脏数据标记
     */
    public boolean dirty;

    /**
     * 加载后是否上报加载记录
     */
    public boolean loadEnabled;

    /**
     * 是否使用了缓存
     */
    public boolean fromCache;

    /**
     * Read back by isExpired; this class never sets it, so it stays false unless a subclass or
     * caller assigns it.
     */
    public boolean expired;

    public boolean marked;

    /**
     * 是否已释放
     */
    public boolean released;

    /**
     * 链表中的下一个节点
     * <p>
     * 用于串联多个AdLoaderNode节点
     */
    public AdLoaderNode next;

    /**
     * 构造函数 - 从请求配置初始化
     *
     * @param config 请求配置对象
     */
    public AdLoaderNode(RequestConfig config) {
        // The controller is used right away for slotId and logTag, so config.getHandle() must not
        // return null here, even though isBidTimeoutReached checks slot for null later.
        slot = config.getHandle();                      // 广告请求控制器
        // adKey is the key passed to the controller in applyConfig, incrementCount, isEntryValid
        // and createLoader, so all those calls address this request's entry.
        adKey = config.getUrl();              // 初始key
        // A priority of 0 makes applyBidPrices bind a resolved entry to every loader in the chain.
        priority = config.getPages();             // 优先级
        groupId = config.getToken();              // 配置ID
        scene = config.getTitle();          // 广告类型
        requestId = config.getPath();
        slotId = slot.getSceneId();                // 唯一ID
        // eventQueue may be null, in which case sendEvent drops events; release also sets it to
        // null.
        eventQueue = config.getListener();              // 事件监听
        listener = config.getOptions();                // 视图监听
        context = config.getContext();              // 上下文
        // maxCount is handed to SettingsResolver.findBestRule as its third argument when bid
        // prices are resolved.
        maxCount = config.getPriority();                  // 最大保留数量
        bidConfig = config.getRetry();  // 重试配置
        cacheSize = config.getIndex();             // 缓存计数
        // ready starts false and isReady only reports it; this class never sets it to true, so
        // that change belongs to subclasses.
        ready = false;                                  // 初始未准备好
        logTag = slot.getLogPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});  // 日志TAG
        candidates = new ArrayList<>();                 // 候选列表
        // Captured once from the global manager at construction; later changes to the global flag
        // do not reach this node.
        sortByPrice = GlobalAdConfigManager.getInstance().isAdDisabled();
        // A StringBuffer collects the trace text across calls; hasNoCycle sends its whole content
        // when it reports a cycle.
        log = new StringBuffer();                      // 日志缓冲区
        // 从config中读取相关配置
        bidding = config.isVisible();
        enabled = config.isEnabled();
        // bidPlacement may be null and is passed unchanged to findBestRule and
        // ResolvedEntry.create.
        bidPlacement = config.getLabel();                           // 广告位ID
        // bidTimeout is passed as the first argument to findBestRule in applyBidPrices.
        bidTimeout = config.getSize();
        // In this class dirty is only read back by isDirty.
        dirty = false;
    }

    /**
     * 核心加载逻辑：带预加载检查
     * <p>
     * 流程：
     * 1. 检查是否已加载过（loadStarted标记）
     * 2. 标记为已加载
     * 3. 调用子类的onPrepare执行具体加载
     *
     * @param loader 要加载的加载器
     */
    private void loadOnce(AdLoader loader) {
        // loadStarted is shared with loadWithReport, so a loader started by either path is skipped
        // by both afterwards; a second loadAsync or loadLater for the same loader returns here
        // without calling onPrepare again.
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 标记为已加载
        loader.startLoad();
        // The flag is set before onPrepare runs, so a reentrant call with the same loader from
        // inside onPrepare is stopped by the guard above.
        loader.loadStarted = true;
        // onPrepare runs on whatever thread called loadOnce, which is the main thread when reached
        // through loadAsync.
        onPrepare(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 带上报的加载逻辑
     * <p>
     * 流程：
     * 1. 检查是否已加载过（loadStarted标记）
     * 2. 标记为已加载
     * 3. 调用子类的onLoaded执行具体加载
     * 4. 如果开启loadEnabled，上报加载记录
     *
     * @param loader 要加载的加载器
     */
    private void loadWithReport(AdLoader loader) {
        // Same once-only guard as loadOnce, but the subclass hook is onLoaded and a bid record may
        // follow.
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 标记为已加载
        loader.startLoad();
        loader.loadStarted = true;
        onLoaded(loader);
        // When loadEnabled is true, a bid record is stored after onLoaded returns, built from the
        // loader's statistics, source name, ad id and index and the current time.
        if (loadEnabled) {
            BidRecordCache.getInstance().recordBid(false, loader.getStatistics().getPlacementKey(), loader.getSourceName(), loader.getStatistics().getAdTypeName(), loader.getAdId(), loader.getAdIndex(), loader.getStatistics().getScoreOrDefault(), loader.getStatistics().getUsername(), false, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从链表中移除加载器
     * <p>
     * 处理三种情况：
     * 1. 头节点：更新headLoader指针
     * 2. 尾节点：更新tailLoader指针
     * 3. 中间节点：更新prev和next的引用
     *
     * @param loader  要移除的加载器
     * @param release 是否释放加载器资源
     */
    private void detachLoader(AdLoader loader, boolean release) {
        // A null loader is ignored. A loader owned by another node is handed to that owner, which
        // runs these same steps on its own chain with the same release flag.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查加载器是否属于当前链表
        AdLoaderNode owner = loader.getNode();
        // Only the owner unlinks or destroys a loader; a loader with no owner is never destroyed
        // here even with release set, and one that still has prev or next pointers only leaves a
        // trace.
        if (owner != this) {
            if (owner != null) {
                // 不属于当前链表，但有所有者，交给所有者处理
                owner.detachLoader(loader, release);
            } else if (loader.getPrevLoader() != null || loader.getNextLoader() != null) {
                // 无所有者但有指针，只记录日志
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 在当前链表中查找loader
            AdLoader current = headLoader;
            // The search walks next pointers from the head; if loader is not in this chain,
            // current ends as null, no links are touched, and release still destroys the loader
            // below.
            if (loader != current) {
                while (current != null && current != loader) {
                    current = current.getNextLoader();
                }
                if (current == headLoader) {
                    current = null;
                }
            }

            // 从prev/next链中断开
            if (current != null) {
                // Head removal: the second loader becomes head and loses its prev link; if there
                // was none, the chain is now empty and tail is cleared too. Example: A<->B,
                // removing A leaves head B with prev null and tail B.
                if (current == headLoader) {
                    // 更新头节点
                    headLoader = current.getNextLoader();
                    if (headLoader != null) {
                        headLoader.setPrevLoader(null);
                    } else {
                        tailLoader = null;
                    }
                } else if (current == tailLoader) {
                    // 更新尾节点
                    tailLoader = current.getPrevLoader();
                    // Tail removal: the previous loader becomes tail and its next link is cut.
                    // Example: A<->B<->C, removing C leaves tail B with next null.
                    if (current.getPrevLoader() != null) {
                        current.getPrevLoader().setNextLoader(null);
                    }
                } else {
                    // 修复中间节点的指针
                    if (current.getPrevLoader() != null) {
                        // Middle removal joins the two neighbours to each other, so A<->B<->C
                        // becomes A<->C.
                        current.getPrevLoader().setNextLoader(current.getNextLoader());
                    }
                    if (current.getNextLoader() != null) {
                        current.getNextLoader().setPrevLoader(current.getPrevLoader());
                    }
                }
                // 清理指针
                current.setPrevLoader(null);
                // The removed loader's own links are cleared in every found case, so it can be
                // linked into another chain without carrying its old neighbours along.
                current.setNextLoader(null);
            }

            // 释放加载器
            if (release) {
                // destroy runs only on the owner's side and after the unlink; the loader's owner
                // reference is not cleared in this method.
                loader.destroy();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送事件
     *
     * @param event 事件对象
     */
    public void sendEvent(PageInfo event) {
        // The field is copied into a local before the null check, so the check and the call use
        // the same reference; once release clears eventQueue, events are dropped.
        long startTime = System.currentTimeMillis();
        AdErrorListener listener = this.eventQueue;
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every event goes to onError whatever it carries; reportEvent is the caller in this
        // class.
        listener.onError(event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告key
     *
     * @return 广告key
     */
    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        String value = this.adKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 检查是否可用缓存中的广告替换
     * <p>
     * 逻辑：
     * 1. 如果slot不在加载中，直接返回false
     * 2. 查找全局缓存中的广告
     *    - 如果属于其他控制器且价格更高（或没有当前loader），执行替换
     * 3. 缓存中没有时，尝试从底部缓存池获取
     *
     * @param loader 当前加载器（可为null）
     * @return 是否已替换
     */
    public boolean isBidTimeoutReached(AdLoader loader) {
        // Tries to swap this chain's head for a ready ad from elsewhere and returns true only when
        // the head was replaced. Example: a current loader at ecpm 1.5 and a cached loader from
        // another controller at 2.0 gives a swap; at 2.0 against 2.0 nothing changes and the
        // result is false.
        long startTime = System.currentTimeMillis();
        // slot不存在，直接返回false
        if (this.slot == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // slot不在加载中，直接返回false
        if (!this.slot.isLoading()) {
            // Outside a loading phase the head is left as it is and false is returned.
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 查找全局缓存中的广告
        AdLoader cachedLoader = AdSlotCache.getEventFactory().getLoader(AdRequestController.getAdUnitId(this.slot), this.slot.getPlacementId(), this.slot.getCustomSlotId());

        // getLoader with the three ids drives the decision, while obtainLoader with the same ids
        // produces the loader that is installed; if obtainLoader returns null, no swap happens and
        // the method falls through to false.
        if (cachedLoader != null) {
            // 找到缓存的广告
            if (cachedLoader.getController() != this.slot) {
                // 不是同一个控制器
                AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 如果没有当前loader，或者缓存的价格更高
                if (loader == null) {
                    // 创建新加载器并替换
                    AdLoader newLoader = AdSlotCache.getEventFactory().obtainLoader(AdRequestController.getAdUnitId(this.slot), this.slot.getPlacementId(), this.slot.getCustomSlotId(), false);
                    // With no current loader, any cached ad from another controller is taken
                    // regardless of its price.
                    if (newLoader != null) {
                        AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(newLoader);
                        // fromCache is set on this path and on the fallback path, but not on the
                        // higher-price swap below.
                        this.fromCache = true;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444587220L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (loader.getEcpm() < cachedLoader.getEcpm()) {
                    // 缓存的价格更高，执行替换
                    AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Here the cached ad wins only on a strictly higher ecpm than the current
                    // loader.
                    AdLoader newLoader = AdSlotCache.getEventFactory().obtainLoader(AdRequestController.getAdUnitId(this.slot), this.slot.getPlacementId(), this.slot.getCustomSlotId(), false);
                    if (newLoader != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 将当前loader移出链表并注册到pool
                        removeFromChain(loader, false);
                        // The displaced loader is unlinked without being destroyed, then
                        // registered with the controller under slotId so it stays reachable, and
                        // its tracker data is synced to its own controller before the new head is
                        // set.
                        putLoader(this.slotId, loader);

                        // 同步tracker信息
                        if (loader.getController() != null) {
                            loader.getController().syncTrackerFrom(loader.getAdKey(), loader);
                        }

                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // After setHead both head and tail point at the new loader.
                        setHead(newLoader);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444587220L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else {
                // 同一个控制器，不替换
                AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 缓存中没有找到广告
            AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 检查底部缓存池是否允许
            boolean canUseFallback = BottomAdPoolManager.getInstance().checkPoolAllowed(this.slot.getPlacementId(), AdCacheManager.getPositionConfig(this.slot.getPlacementId()));

            // The fallback pool is used only on a cache miss, only with no current loader, and
            // only when checkPoolAllowed agrees; a refused pool is logged and the result is false.
            if (loader == null && canUseFallback) {
                // 没有当前loader，从底部缓存池获取
                AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The fallback lookup uses the position id, not the three ids used for the cache.
                AdLoader fallbackLoader = AdSlotCache.getMarkerFactory().findLoader(this.slot.getPositionId());
                if (fallbackLoader != null) {
                    AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getSourceName());
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setHead(fallbackLoader);
                    this.fromCache = true;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587220L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (!canUseFallback) {
                // 底部缓存池未允许，跳过调用
                AppLogger.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // false covers every path where the head is unchanged, including a current loader present
        // on a cache miss.
        return false;
    }

    /**
     * 比较两个加载器
     * <p>
     * 比较逻辑（优先级从高到低）：
     * 1. 价格：price高的优先
     * 2. 优先级：level高的优先
     * 3. 序列号：sequence大的优先
     *
     * @param a 加载器A
     * @param b 加载器B
     * @return 比较结果：a>b返回1，a<b返回-1，都为null返回0
     */
    public int compareLoaders(AdLoader a, AdLoader b) {
        // Orders by ecpm, then priority, then sequence; a non-null loader ranks above null and two
        // nulls compare equal. Example: ecpm 2.0 against 1.0 gives 1 without looking further;
        // equal ecpm with priority 3 against 5 gives -1.
        long startTime = System.currentTimeMillis();
        // 处理null情况
        if (a == null || b == null) {
            if (a != null && b == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            if (a == null && b != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 先比价格
        if (a.getEcpm() != b.getEcpm()) {
            int result = a.getEcpm() > b.getEcpm() ? 1 : -1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 价格相同，再比优先级
        if (a.getPriority() != b.getPriority()) {
            int result = a.getPriority() > b.getPriority() ? 1 : -1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 优先级也相同，比序列号
        int result = a.getSequence() > b.getSequence() ? 1 : -1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告请求控制器
     *
     * @return 广告请求控制器
     */
    public AdRequestController getAdSlot() {
        long startTime = System.currentTimeMillis();
        AdRequestController value = this.slot;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 检查是否需要重新排序
     *
     * @return 是否需要重新排序
     */
    public boolean isDirty() {
        long startTime = System.currentTimeMillis();
        boolean value = this.dirty;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 将链表中指定范围的loader ID记录到日志
     * <p>
     * 遍历startLoader到endLoader之间的所有loader
     *
     * @param startLoader 起始loader
     * @param endLoader   结束loader
     */
    public void appendRange(AdLoader startLoader, AdLoader endLoader) {
        // Walks next pointers from startLoader and stops after writing endLoader; if endLoader is
        // never reached, it writes up to the end of the chain. hasNoCycle passes the revisited
        // node as end, so only the path up to that node's first visit is written and the walk
        // stays finite.
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = startLoader;

        while (currentLoader != null) {
            // 记录当前loader的ID用于日志
            log.append(currentLoader.getAdId());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 到达结束节点，停止遍历
            if (currentLoader == endLoader) {
                currentLoader = null;
            } else {
                // 继续遍历下一个
                currentLoader = currentLoader.getNextLoader();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 追加loader到链表尾部
     *
     * @param loader 要追加的loader
     */
    public void linkLoader(AdLoader loader) {
        // Appends at the tail without first unlinking loader from anywhere, so the caller must
        // pass a loader that is not in a chain; its existing next link is kept as it is.
        long startTime = System.currentTimeMillis();
        // 记录日志
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 链表为空时，设置为头节点
        if (this.headLoader == null) {
            // On an empty chain loader becomes both head and tail through the assignment below.
            this.headLoader = loader;
        } else {
            // 插入到尾部
            this.tailLoader.setNextLoader(loader);
            // This branch relies on tailLoader being non-null whenever headLoader is, which the
            // linking methods in this class keep.
            loader.setPrevLoader(this.tailLoader);
        }

        // 更新尾指针
        this.tailLoader = loader;

        // 设置归属和索引
        loader.setOwner(this);
        // indexOf runs after the link, so the stored index equals the number of loaders before it;
        // appending to a chain of 3 stores 3.
        loader.setChainIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空头节点
     *
     * @param cancelLoad 是否取消正在进行的加载
     */
    public void clearHead(boolean cancelLoad) {
        // Only headLoader is cleared: tailLoader and the links between loaders stay as they were,
        // and the loader is neither unlinked nor destroyed. An empty chain is left alone even when
        // cancelLoad is true.
        long startTime = System.currentTimeMillis();
        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 取消头节点的加载
        if (cancelLoad) {
            this.headLoader.cancelLoad();
        }
        // 清空头节点
        this.headLoader = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找广告加载器
     *
     * @param excludeLoader 参考加载器
     * @param refresh       是否刷新
     * @return 广告加载器
     */
    public AdLoader findLoader(AdLoader excludeLoader, boolean refresh) {
        // Delegates to LoaderSelector with this node's group id and controller; excludeLoader and
        // refresh are passed through unchanged.
        long startTime = System.currentTimeMillis();
        AdLoader result = LoaderSelector.requestLoader(this.groupId, this.slot, excludeLoader, refresh);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查loader是否为takeNext(false)返回的加载器
     *
     * @param loader 要检查的loader
     * @return 是否为当前链表头
     */
    public boolean isHead(AdLoader loader) {
        // The answer depends on the subclass's takeNext(false), not on headLoader; a null loader
        // always gives false.
        long startTime = System.currentTimeMillis();
        // 获取当前链表头
        AdLoader currentHead = takeNext(false);

        // 比较是否为同一个loader
        boolean result = currentHead != null && currentHead == loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 选择最佳loader
     * <p>
     * 选择规则：
     * 1. eligible=true的loader才有资格
     * 2. 价格最高的优先
     * 3. 价格相同时，level高的优先
     * 4. level相同时，sequence大的优先
     *
     * @param candidates 候选loader列表
     * @return 获胜者loader，无合格者返回null
     */
    public AdLoader selectBest(List<AdLoader> candidates) {
        // Scans once, skipping loaders whose eligible flag is false. Comparisons are strict, so
        // among loaders equal in ecpm, priority and sequence the first in list order wins.
        // Example: A(ecpm 2, priority 1), B(ecpm 2, priority 3), C(ecpm 1) gives B.
        long startTime = System.currentTimeMillis();
        if (candidates == null || candidates.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader winner = null;

        for (AdLoader loader : candidates) {
            if (!loader.eligible) {
                continue;
            }

            // 选择逻辑：价格最高 > 优先级最高 > 序列号最大
            if (winner == null || winner.getEcpm() < loader.getEcpm() || (winner.getEcpm() == loader.getEcpm() && (winner.getPriority() < loader.getPriority() || (winner.getPriority() == loader.getPriority() && winner.getSequence() < loader.getSequence())))) {
                winner = loader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // null when the list is null, empty or holds no eligible loader.
        return winner;
    }

    /**
     * 获取广告配置组ID
     *
     * @return 广告配置组ID
     */
    public String getGroupId() {
        long startTime = System.currentTimeMillis();
        String value = this.groupId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 移除竞价结果
     * <p>
     * 仅调用控制器的incrementCount
     *
     * @param loader 要移除结果的loader
     */
    public void removeBidResult(AdLoader loader) {
        // The controller entry is chosen by this node's adKey.
        long startTime = System.currentTimeMillis();
        getAdSlot().incrementCount(this.adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找第一个filled=false的loader
     *
     * @return 第一个满足条件的loader，没有则返回null
     */
    public AdLoader findFirstValid() {
        // Returns the first loader from the head whose filled flag is false, or null when the
        // chain is empty or every loader is filled. Example: A filled, B and C not filled gives B.
        long startTime = System.currentTimeMillis();
        AdLoader startLoader = this.headLoader;

        while (startLoader != null) {
            if (startLoader.filled) {
                // 跳过已填充的loader
                startLoader = startLoader.getNextLoader();
            } else {
                // 找到后停止遍历
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startLoader;
    }

    /**
     * 从链表中移除指定loader并释放
     *
     * @param loader 要移除的loader
     */
    public void removeLoader(AdLoader loader) {
        // Unlinks and asks for destruction, which detachLoader carries out only when the loader
        // has an owner node.
        long startTime = System.currentTimeMillis();
        removeFromChain(loader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载器
     *
     * @param sortByPrice 第一个选择参数
     */
    public AdLoader pollLoader(boolean sortByPrice) {
        // Same as fetchLoader with refresh false.
        long startTime = System.currentTimeMillis();
        AdLoader result = fetchLoader(sortByPrice, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 应用竞价价格
     * <p>
     * 流程：
     * 1. 计算最高分、平均分及最高分来源
     * 2. 为每个来源生成竞价结果并通过CallbackBridge回调
     * 3. 固定优先级（priority == 0）时，为链表中每个loader设置竞价结果
     * 4. 把结果应用到控制器并广播到后续节点
     *
     * @param prices 竞价价格映射
     * @param next   下一个节点（可为null）
     */
    public void applyBidPrices(Map<String, Double> prices, AdLoaderNode next) {
        // prices is modified, because an extra entry holding the average is added before the
        // results are built, and it must not be null. Example: {A=2.0, B=-1.0, C=4.0} skips B in
        // the first pass, giving validCount 2, maxScore 4.0 with topKey C, a total of 6.0 and
        // avgScore 3.0.
        long startTime = System.currentTimeMillis();
        String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdRequestController.CallbackBridge handler = new AdRequestController.CallbackBridge(this.slot);
        String topKey = defaultKey;
        // maxScore starts at 0.0, so if no price is above zero, topKey keeps the default key and
        // maxScore stays 0.0.
        double maxScore = 0.0;
        double avgScore = 0;
        double totalScore = 0;
        SettingsResolver.ResolvedEntry winnerEntry = null;
        Map<String, SettingsResolver.ResolvedEntry> results = null;
        if (prices.size() > 0) {
            results = new HashMap<>();
            int validCount = 0;
            // 遍历竞价结果，计算平均分并找出最高竞价源
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double value = entry.getValue();
                String sourceKey = entry.getKey();
                // Negative prices are left out of the count, the maximum and the total, but they
                // stay in the map and are still resolved in the second pass.
                if (value < 0) {
                    continue;
                }
                validCount++;
                // 更新最高竞价源
                if (maxScore < value) {
                    topKey = sourceKey;
                    maxScore = value;
                }
                totalScore += value;
            }

            // 计算平均分
            if (totalScore > 0) {
                avgScore = totalScore / validCount;
            }

            // 添加平均分字段
            prices.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgScore);

            // 遍历所有竞价项
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                // 特殊字段转换
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    key = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                SettingsResolver.ResolvedEntry resolved = null;
                // 有下一个节点，设置竞价结果
                if (next != null) {
                    // Entries are resolved only when a next node exists; without one, every key
                    // maps to null in results and nothing is sent to the handler.
                    double overrideValue = entry.getValue();

                    // 负数竞价值用最高分替代
                    boolean negative = false;
                    // A negative price is resolved at maxScore, and the entry's name is then set
                    // to topKey; in the example, B resolves at 4.0 with name C.
                    if (overrideValue < 0) {
                        overrideValue = maxScore;
                        negative = true;
                    }
                    AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + overrideValue + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // 创建竞价结果
                    resolved = SettingsResolver.findBestRule(this.bidTimeout, this.bidPlacement, this.maxCount, overrideValue, entry.getKey());

                    // 第一个结果或最高分来源的结果作为获胜结果
                    if (winnerEntry == null || entry.getKey().equals(topKey)) {
                        // The first entry fills the winner slot and topKey's entry overwrites it
                        // when reached; later entries from other sources replace it only while it
                        // is still null, which happens when resolution returned null.
                        winnerEntry = resolved;
                    }

                    // A failed resolution marks next's group id as failed in the global manager
                    // and puts null into results for that key.
                    if (resolved == null) {
                        // 创建失败，记录失败的配置组
                        AppLogger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + overrideValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        GlobalAdConfigManager.getInstance().addFailedId(next.getGroupId());
                    } else {
                        // 设置最高分、平均分和最高分来源
                        resolved.start = maxScore;
                        resolved.end = avgScore;
                        resolved.label = topKey;

                        // 负数情况下更新名称
                        if (negative) {
                            resolved.name = topKey;
                        }
                        // 记录日志
                        AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + overrideValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.describe());

                        // 回调bid结果
                        handler.onEvent(resolved);
                    }
                }
                // 将结果放入映射
                results.put(entry.getKey(), resolved);
            }

            // 固定优先级时为每个loader设置竞价结果
            if (priority == 0) {
                // With priority 0, each loader gets the entry matching its source name, or a fresh
                // entry built from the placement, maxScore, avgScore and topKey when there is none
                // or it is null.
                AdLoader current = this.headLoader;

                while (current != null) {
                    // 获取当前loader的竞价结果
                    SettingsResolver.ResolvedEntry entry = results.get(current.getSourceName());

                    // 没有结果则创建默认结果
                    if (entry == null) {
                        entry = SettingsResolver.ResolvedEntry.create(this.bidPlacement, maxScore, avgScore, topKey);
                    }

                    // 设置结果，第二个参数为null
                    current.bindEntry(entry, null);

                    current = current.getNextLoader();
                }
            }
        }

        // 保存竞价结果
        this.bidResults = results;

        // 没有竞价结果则创建默认结果
        if (winnerEntry == null) {
            // winnerEntry is never null past here, so applyConfig always gets an entry; with an
            // empty prices map it is built from maxScore 0.0, avgScore 0 and the default key, and
            // bidResults is set to null.
            winnerEntry = SettingsResolver.ResolvedEntry.create(this.bidPlacement, maxScore, avgScore, topKey);
        }

        // 应用竞价结果到控制器
        if (getAdSlot() != null) {
            getAdSlot().applyConfig(this.adKey, winnerEntry);
        }

        // 广播竞价结果到后续节点
        AdLoaderNode current = next;
        // The same results map instance is shared by next and every node after it, so a change
        // made through one node is seen by all. The type check runs after stepping forward, so the
        // winner entry is set on nodes after next that are AdPositionLoader instances.
        while (current != null) {
            current.bidResults = results;
            current = current.next;
            if (current instanceof AdPositionLoader) {
                AdPositionLoader positionLoader = ((AdPositionLoader) current);
                positionLoader.adResult = winnerEntry;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前loader是否准备好展示
     *
     * @return 是否已准备好
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean value = this.ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 当前节点没有下一个节点且链表检查通过时，填充空广告位
     */
    public void ensureFilled() {
        // Acts only on the last node of the node list. hasNoCycle also returns false while any
        // loader has not finished, so fillEmptySlot waits until every loader reports
        // isLoadFinished, and it may cut a cycle before the slot is filled.
        long startTime = System.currentTimeMillis();
        // 当前节点是最后一个节点
        if (this.next == null && hasNoCycle()) {
            AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 填充空广告位
            fillEmptySlot();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告优先级
     *
     * @return 优先级（为0时竞价结果会设置到每个loader）
     */
    public void setPriority(int priority) {
        // Setting 0 makes applyBidPrices bind entries to every loader in the chain.
        this.priority = priority;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取当前广告加载器
     *
     * @return 广告加载器
     */
    public AdLoader getCurrent() {
        // Returns whatever the subclass's takeNext(true) returns; headLoader is not read here.
        long startTime = System.currentTimeMillis();
        AdLoader result = takeNext(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据key和索引从控制器获取加载器
     *
     * @param key   查找key
     * @param index 索引位置
     * @return 加载器
     */
    public AdLoader findByKeyAndIndex(String key, int index) {
        long startTime = System.currentTimeMillis();
        // The controller's createLoader receives key, this node's adKey and index, in that order.
        AdLoader result = slot.createLoader(key, this.adKey, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查链表是否为空
     *
     * @return 链表为空返回true
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Tests only headLoader, so after clearHead the chain counts as empty even though
        // tailLoader may still be set.
        boolean result = this.headLoader == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查所有广告是否都已结束且没有一个符合条件
     *
     * @return 是否全部失败
     */
    public boolean isAllExpired() {
        // True only when every loader is filled and none is eligible; an unfilled loader, or a
        // filled eligible one, ends the walk with false. An empty chain gives true. Example: A
        // filled and ineligible, then B filled and eligible, gives false at B.
        long startTime = System.currentTimeMillis();
        // 遍历链表，检查所有广告状态
        AdLoader current = this.headLoader;

        while (current != null) {
            if (current.filled) {
                // 有广告符合条件
                if (current.eligible) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587220L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    current = current.getNextLoader();
                }
            } else {
                // 有广告未结束
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587220L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查链表
     * <p>
     * 1. 遇到无效的loader返回false
     * 2. 使用HashSet检测环，检测到环时断开并上报
     *
     * @return 链表中的loader是否都有效
     */
    public boolean hasNoCycle() {
        // Walks next pointers and keeps each visited loader in a HashSet. The first loader whose
        // isLoadFinished is false ends it with false at once, before any cycle further on is
        // looked for. On revisiting a loader it cuts the link into it and reports, leaving a
        // finite chain and a result of true.
        long startTime = System.currentTimeMillis();
        // 遍历loader链表
        AdLoader current = this.headLoader;
        AdLoader previous = null;

        // 已访问节点集合
        Set<AdLoader> visited = new HashSet<>();

        while (current != null) {
            // 节点有效性检查
            if (!isLoaderValid(current)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587220L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // 检测到环，节点已被访问
            if (visited.contains(current)) {
                // 记录详细日志
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendRange(this.headLoader, current);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 打破环：将前一个节点的next指向null
                AdLoader prevNode = previous;
                // Example: A->B->C->B visits A, B and C, then meets B again with previous C; C's
                // next is cleared, giving A->B->C, and B's prev link is not changed.
                if (prevNode != null) {
                    prevNode.setNextLoader(null);
                }

                // 上报循环错误
                AdStatsReporter.reportCodeAndMessage(1, log.toString());
                break;
            }

            // 记录已访问节点
            visited.add(current);
            previous = current;

            // 移动到下一个节点
            current = current.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 计算loader在链表中的索引
     *
     * @param loader 目标loader
     * @return 索引位置（从0开始），链表为空返回-1
     */
    public int indexOf(AdLoader loader) {
        // Counts steps from the head and returns -1 only for an empty chain. A loader absent from
        // a non-empty chain yields the chain length, so 3 loaders and an absent loader give 3;
        // that case ends only if the chain has no cycle.
        long startTime = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        int index = 0;

        if (node == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // 遍历到目标节点，计算索引
        while (node != null && node != loader) {
            node = node.getNextLoader();
            index++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 注册加载器到控制器
     *
     * @param key    注册key
     * @param loader 要注册的加载器
     */
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Registers through the controller under key; isBidTimeoutReached uses slotId as the key
        // for a displaced loader.
        slot.registerLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取最大保留数量
     *
     * @return 最大数量
     */
    public int getMaxCount() {
        long startTime = System.currentTimeMillis();
        int value = this.maxCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 异步执行加载
     *
     * @param loader 要加载的加载器
     */
    public void loadAsync(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Posts loadOnce to the main thread through ThreadUtils2 and returns at once; the
        // once-only guard is checked when the posted task runs, not here.
        ThreadUtils2.dispatchToMain(() -> loadOnce(loader), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查目标loader是否在有效位置
     * <p>
     * 验证条件：
     * 1. 从头节点到目标loader，所有节点都已填充
     * 2. 遇到符合条件但未取消的节点，返回false
     *
     * @param loader 目标loader
     * @return 是否在有效位置
     */
    public boolean isValidPosition(AdLoader loader) {
        // Walks from the head towards loader and answers false when an earlier loader is not
        // filled, or is eligible and not cancelled. The walk also ends with true at the chain's
        // end or at the first loader whose sequence is above loader's. The head must be non-null
        // unless loader is null. Example: head A filled and cancelled, then B as loader, gives
        // true.
        long startTime = System.currentTimeMillis();
        AdLoader chain = this.headLoader;

        while (chain != loader) {
            // 节点未填充
            if (!chain.filled) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587220L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 节点符合条件且未取消
            if (chain.eligible && !chain.cancelled) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587220L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // 移动到下一个节点
            chain = chain.getNextLoader();

            if (chain == null) {
                break;
            }

            // 序列号超过目标时停止
            if (chain.getSequence() > loader.getSequence()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取加载上报开关
     *
     * @return 加载上报开关
     */
    public boolean getLoadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.loadEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 设置下一个节点
     * 类型检查：确保next节点类型与当前节点类型一致
     *
     * @param next 下一个节点
     */
    public void setNext(AdLoaderNode next) {
        // Requires next to have exactly the same runtime class as this node, so a subclass of it
        // is refused too. A null argument fails with NullPointerException from getClass. The
        // public next field can still be assigned directly without this check.
        long startTime = System.currentTimeMillis();
        // 检查类型是否匹配
        if (next.getClass() != this.getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // 设置下一个节点
        this.next = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 统计链表中的loader数量
     *
     * @return loader数量
     */
    public int countLoaders() {
        // Counts along next pointers and ends only if the chain has no cycle, which hasNoCycle
        // restores.
        long startTime = System.currentTimeMillis();
        // 遍历链表，统计数量
        AdLoader current = this.headLoader;
        int count = 0;

        while (current != null) {
            count++;
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 从链表中移除指定loader
     * <p>
     * 处理逻辑：
     * 1. 如果是头节点，移除并更新headLoader
     * 2. 如果是尾节点，移除并更新tailLoader
     * 3. 如果是中间节点，调整prev和next的引用
     * 4. 清理loader的所有指针
     *
     * @param loader      要移除的loader
     * @param sortByPrice 是否释放加载器资源
     */
    public void removeFromChain(AdLoader loader, boolean sortByPrice) {
        // The second parameter is the release flag handed to detachLoader. The trace line is
        // written before the unlink, even when the loader is not in this chain.
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, sortByPrice);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查loader是否有效
     *
     * @param loader 要检查的loader
     * @return loader.isLoadFinished()的结果
     */
    public boolean isLoaderValid(AdLoader loader) {
        // Valid here means the loader reports isLoadFinished; hasNoCycle stops at the first loader
        // for which it is false.
        long startTime = System.currentTimeMillis();
        // 检查loader是否完成
        boolean hasNoCycle = loader.isLoadFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNoCycle;
    }

    /**
     * 异步执行带上报的加载
     *
     * @param loader 要加载的loader
     */
    public void loadLater(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Like loadAsync, but posts loadWithReport, so the hook is onLoaded and a bid record may
        // follow; both share the loadStarted guard.
        ThreadUtils2.dispatchToMain(() -> loadWithReport(loader), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将指定loader设置为头节点
     *
     * @param loader 要设置为头的加载器
     */
    public void setHead(AdLoader loader) {
        // Makes loader the only loader that head and tail point to; the loaders linked before are
        // not unlinked or destroyed, and loader's own prev and next links are kept.
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 初始化头尾指针
        this.headLoader = loader;
        this.tailLoader = loader;

        // 确保loader有归属
        if (loader.getNode() == null) {
            // For a loader with no owner, removeLoader takes the no-owner path in detachLoader,
            // which neither unlinks nor destroys it. Head and tail are assigned again and this
            // node becomes its owner. A loader that already has an owner, even another node, keeps
            // that owner.
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 断开原有指针
            removeLoader(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setOwner(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从控制器选择加载器
     *
     * @param sortByPrice 第一个选择参数
     * @param refresh     是否刷新
     */
    public AdLoader fetchLoader(boolean sortByPrice, boolean refresh) {
        long startTime = System.currentTimeMillis();
        // Delegates to the controller's selectBestLoader with both flags passed unchanged.
        AdLoader result = this.slot.selectBestLoader(sortByPrice, refresh);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告位默认配置，默认返回null
     *
     * @return 广告配置对象
     */
    public AdConfig getDefaultConfig() {
        // Always null at this level; subclasses can override it to supply an AdConfig.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 设置时间戳
     *
     * @param timestamp 时间戳
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        // The timestamp is only stored and read back; nothing in this class compares it.
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 查找所有可用的loader
     *
     * @param excludeLoader 参考加载器
     * @param sortByPrice   选择参数
     * @return loader数组
     */
    public AdLoader[] findAllLoaders(AdLoader excludeLoader, boolean sortByPrice) {
        long startTime = System.currentTimeMillis();
        // Delegates to LoaderSelector.selectLoaders with the group id, the controller and both
        // arguments, adding false as the last argument.
        AdLoader[] result = LoaderSelector.selectLoaders(this.groupId, this.slot, excludeLoader, sortByPrice, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 插入loader到头节点前
     *
     * @param loader 要插入的loader
     */
    public void insertLoader(AdLoader loader) {
        // Moves loader to the front. A loader already at the head returns after the first trace
        // line. Any other loader is first unlinked without being destroyed from wherever it is, so
        // a loader from another node's chain moves here.
        long startTime = System.currentTimeMillis();
        // 记录loader信息用于日志
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 如果已经在头节点，直接返回
        if (loader == this.headLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 从原位置移除
        removeFromChain(loader, false);

        // 插入到头部
        if (this.headLoader != null) {
            // Example: chain B<->C, inserting A gives A<->B<->C with head A; tail is reset to the
            // old head only when the old head had no successor, as in a chain holding only B.
            this.headLoader.setPrevLoader(loader);
            loader.setNextLoader(this.headLoader);

            // 检查头节点的下一个是否为空
            if (this.headLoader.getNextLoader() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            // 链表为空
            loader.setPrevLoader(null);
            loader.setNextLoader(null);
            this.tailLoader = loader;
        }

        // 更新头指针
        this.headLoader = loader;

        // 设置归属和索引
        loader.setOwner(this);
        // Always stores index 0, since loader is the head when indexOf runs.
        loader.setChainIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取下一个节点
     *
     * @return 下一个节点
     */
    public AdLoaderNode getNext() {
        long startTime = System.currentTimeMillis();
        AdLoaderNode value = this.next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 检查广告是否过期
     *
     * @return 是否过期
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean value = this.expired;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 检查是否有竞价结果
     *
     * @return 是否有竞价结果
     */
    public boolean hasBidResult() {
        long startTime = System.currentTimeMillis();
        // False when there is no controller; otherwise the controller decides whether the entry
        // under adKey is valid.
        boolean result = getAdSlot() != null && getAdSlot().isEntryValid(this.adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查当前广告是否来自缓存
     *
     * @return 是否来自缓存
     */
    public boolean isFromCache() {
        long startTime = System.currentTimeMillis();
        boolean value = this.fromCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Releases this node and, recursively, every node after it along next; each node clears
        // its listener, so later sendEvent calls drop events. Loaders are not destroyed here and
        // the next links stay in place.
        long startTime = System.currentTimeMillis();
        // 标记为已释放
        this.released = true;
        // 清除事件监听器
        this.eventQueue = null;
        // 递归释放下一个节点
        if (this.next != null) {
            this.next.release();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件
     *
     * @param loader 加载器（可为null，为null时只发送事件）
     */
    public void reportEvent(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // 创建事件
        PageInfo event = new PageInfo();
        // The event and the statistics report below use the same code, 515.
        event.setPages(515);
        event.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 发送给监听器
        sendEvent(event);
        // The listener is notified first, so it hears the event even without a loader; only with a
        // loader is the response also reported to AdStatsReporter, with the loader's statistics
        // and the controller's pool, or null when there is no controller.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 获取loader的AdItem
        AdPositionConfig adItem = loader.getStatistics();

        // 上报事件
        AdStatsReporter.reportResponse(adItem, this.slot != null ? this.slot.getPool() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充空广告位
     */
    public abstract void fillEmptySlot();

    /**
     * 添加观察者（空实现）
     *
     * @param observer 观察者
     */
    public void addObserver(Observer observer) {
        // Does nothing at this level; the observer is not stored.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新回调
     */
    public abstract void onRefresh();

    /**
     * 销毁（子类实现）
     */
    public abstract void onDestroy();

    /**
     * 是否可展示
     *
     * @return 是否可展示
     */
    public abstract boolean canShow();

    /**
     * 展示广告
     *
     * @param activity 当前Activity
     * @param sceneId  场景ID
     */
    public abstract void showAd(Activity activity, int sceneId);

    /**
     * 获取链表中的加载器
     *
     * @param isChained 选择参数
     * @return 加载器
     */
    public abstract AdLoader takeNext(boolean isChained);

    /**
     * 准备广告（子类实现）
     *
     * @param loader 广告加载器
     */
    public abstract void onPrepare(AdLoader loader);

    /**
     * 加载广告（子类实现）
     *
     * @param loader 广告加载器
     */
    public abstract void onLoaded(AdLoader loader);

    /** The strategy id of the config the chain was built from. */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Starts the chain: a loader that has its ad already is reported, the others load.
     */
    public void startLoading() {
        // Walks the chain from the head once. Loaders already loaded go straight to onLoaded on
        // the calling thread, without the loadStarted guard or the bid record of loadWithReport;
        // the rest go through loadAsync and are prepared later on the main thread.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.loaded) {
                onLoaded(loader);
            } else {
                loadAsync(loader);
            }
        }
    }

    /**
     * The chain's pick: the head it starts from, the loaded candidate and the loader shown after it.
     */
    public static class AdConfig {
        /**
         * The three fields are plain public references with no checks; this class fills none of
         * them, and getDefaultConfig returns null here.
         */
        public AdLoader head;
        public AdLoader candidate;
        public AdLoader selected;
    }
}
