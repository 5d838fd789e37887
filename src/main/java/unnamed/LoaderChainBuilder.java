/*
 * Builds the loader structure for one ad position from its configuration and returns the object
 * callers start loading from. loadPosition first walks the bid configs and puts bidding-capable
 * loaders under one controller, bidding or non-bidding depending on the request. It then walks the
 * regular configs, creating a new node each time the priority level changes and linking to it
 * loaders produced by loadPositionItem. createStrategyLoader resolves the platform adapter and
 * configures the loader that createLoader builds. When a controller exists, the node list becomes
 * its fallback and the controller is returned; otherwise the list head is returned. Most methods
 * time themselves and print the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static builders plus the nested request, result and filter types they pass between
 * each other, so no instance state is shared between calls.
 */
public class LoaderChainBuilder {

    /**
     * Reads every input from request, so positionConfig and strategyConfig must be non-null, and
     * the global config must hold a source for the position type, or a NullPointerException
     * escapes. Returns the controller with the node list as fallback, or the head of the node
     * list, or null when no bid loader reached a controller and no regular config produced a node.
     */
    public static AdLoaderNode loadPosition(LoadRequest request) {
        long startTime = System.currentTimeMillis();
        try {
            String posId = request.adSpaceId;
            boolean isBidding = request.isBidding;
            Context ctx = request.context;
            PositionConfigBean posInfo = request.positionConfig;
            AdRequestController handle = request.strategyConfig;
            String token = handle.getPlacementId();
            String title = request.scene;
            AdErrorListener listener = handle.getCallback();
            ViewState2 options = handle.getAdStats();
            Label callback = request.trackingConfig;

            long timeout = request.timeoutMs;

            int index = posInfo.getAutoStrategyType();
            boolean enabled = posInfo.isAutoStrategy();
            boolean checkSlave = posInfo.isBidStrategy();
            // True only when bid strategy is on, the bid list is non-empty and the config did not
            // come from cache. For example, bid strategy on with three bid configs read from cache
            // gives false: the bid loop below still runs over those three configs, but the regular
            // configs are kept instead of being replaced.
            boolean freshEnabled = checkSlave
                    && posInfo.getBidConfigs() != null
                    && posInfo.getBidConfigs().size() > 0
                    && !posInfo.isConfigFromCache();
            if (AppLogger.isEnabled()) {
                // Warns only in the mismatched case where bid strategy is on but fresh bid mode is
                // off; the two branches separate a cached config from an empty or missing bid
                // list.
                if (checkSlave && !freshEnabled) {
                    if (posInfo.isConfigFromCache()) {
                        AppLogger.warn(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + token
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLogger.warn(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + token
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            String extra = posInfo.getAutoStrategyId();
            // Collects each regular loader during the second loop and the chosen controller at the
            // end, keyed by the placement id.
            AdLoaderSync advisor = new AdLoaderSync(token);
            int category = posInfo.getAdPositionType();
            GlobalAdConfigManager posPicker = GlobalAdConfigManager.getInstance();
            // The source found for the position type supplies the ad style passed to every loader
            // and the priority stamped on the controllers and nodes.
            GlobalAdConfig.AdSourceItem advise = posPicker.getAdSourceById(category);
            int size = advise.adStyle;
            int priority = advise.priority;

            // Null lists become empty lists so the loops below simply do nothing instead of
            // failing.
            ArrayList<PositionConfigBean.PositionConfigItem> masterConfigs = posInfo.getBidConfigs() != null
                    ? posInfo.getBidConfigs() : new ArrayList<>();
            ArrayList<PositionConfigBean.PositionConfigItem> nodeConfigs = posInfo.getAdConfig() != null
                    ? posInfo.getAdConfig() : new ArrayList<>();
            // 竞价配置生效时，普通配置只保留一个空配置项
            if (freshEnabled) {
                // In fresh bid mode the regular configs are replaced by one blank item so that the
                // second loop still builds exactly one node to act as fallback. Because isInterval
                // is true in this mode, no loader is ever created from that blank item.
                nodeConfigs = new ArrayList<>();
                PositionConfigBean.PositionConfigItem mergedItem =
                        new PositionConfigBean.PositionConfigItem();
                nodeConfigs.add(mergedItem);
            }
            // Set when the debug filter drops any config in either loop; it only controls whether
            // a single toast is shown after both loops.
            boolean longValueClamp = false;
            // The debug filter exists only in debug mode; when it is null the isFiltered checks
            // are skipped entirely.
            AdRequestListener dispatchCallback = AppBootstrap.isDebugMode()
                    ? new AdPlatformFilter()
                    : null;
            // One Retry instance is shared by every RequestConfig built below, so all controllers
            // and nodes see the same tracking callback and timeout.
            RequestConfig.Retry retry = new RequestConfig.Retry();
            retry.setBackoff(callback);
            retry.setTimeout(timeout);
            // 竞价配置加载器
            ChainedAdLoader controller = null;
            AdLoadChainHandler controller2 = null;
            for (PositionConfigBean.PositionConfigItem advice : masterConfigs) {
                // Configs dropped by the debug filter are skipped before any loader exists, so
                // nothing is reported to statistics for them.
                if (dispatchCallback != null && dispatchCallback.isFiltered(advice)) {
                    longValueClamp = true;
                    continue;
                }
                AdLoader loader = createStrategyLoader(posId, ctx, advice, listener,
                        options, callback, timeout, token, handle, size);
                // A null loader means no adapter or an error loader; createStrategyLoader has
                // already reported it, so only logging remains before skipping.
                if (loader == null) {
                    String requestAppId = advice.getAdPlatform();
                    AppLogger.error(null, StringCipher.decode(new byte[]{}, new byte[]{}) + requestAppId);
                    AppLogger.error(null, requestAppId + StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                loader.setPositionConfig(posInfo);
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}), advice.getAdId());
                // The three checks run in a fixed order and the first match wins; report codes 1,
                // 2 and 3 record which check dropped the config.
                PlatformFilter filterPredicate = new PlatformFilter();
                if (filterPredicate.isExcludedPlatform(advice)) {
                    AdStatsReporter.reportFiltered(loader.getStatistics(), 1);
                    AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (filterPredicate.isExcludedItem(advice)) {
                    AdStatsReporter.reportFiltered(loader.getStatistics(), 2);
                    AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                } else if (filterPredicate.shouldSkip(advice)) {
                    AdStatsReporter.reportFiltered(loader.getStatistics(), 3);
                    AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // Only loaders that say they are bidding join a controller; other loaders from the
                // bid list pass the filters but are linked nowhere.
                if (loader.isBidding()) {
                    // The controller's config uses level 0, while the nodes in the second loop use
                    // their own priority levels.
                    RequestConfig factory = new RequestConfig();
                    factory.setHandle(handle);
                    factory.setPages(0);
                    factory.setToken(token);
                    factory.setTitle(title);
                    factory.setListener(listener);
                    factory.setContext(ctx);
                    factory.setOptions(options);
                    factory.setPath(posInfo.getStgId());
                    factory.setPriority(category);
                    factory.setUrl(posId);
                    factory.setIndex(posInfo.getFillAdTargetNum());
                    factory.setRetry(retry);
                    factory.setVisible(enabled);
                    factory.setSize(index);
                    factory.setLabel(extra);
                    factory.setEnabled(checkSlave);
                    // For a bidding request each loader must support bidding; otherwise bidding is
                    // turned off on it, code 508 is reported and it is left out.
                    if (isBidding) {
                        if (!loader.supportsBidding()) {
                            loader.setBiddingEnabled(false);
                            AdStatsReporter.reportError(loader.getStatistics(), 508,
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            AppLogger.error(null, StringCipher.decode(new byte[]{}, new byte[]{})
                                    + advice.getAdPlatform());
                            continue;
                        }
                        // The first accepted loader creates the controller and its strategy from
                        // createStrategy; later loaders are only linked to the existing
                        // controller.
                        if (controller2 == null) {
                            controller2 = new AdLoadChainHandler(factory);
                            controller2.setPriority(priority);
                            controller2.setLoaderManager(createStrategy(controller2, enabled, freshEnabled));
                        }
                        controller2.linkLoader(loader);

                        // Stamps the controller's priority onto the loader's statistics after
                        // linking, so the loader reports the priority of the group it joined.
                        loader.getStatistics().setPriority(controller2.getPriority());
                    } else {
                        if (controller == null) {
                            controller = new ChainedAdLoader(factory);
                            controller.setPriority(priority);
                            controller.setLoaderManager(createStrategy(controller, enabled, freshEnabled));
                        }
                        controller.linkLoader(loader);
                        loader.getStatistics().setPriority(controller.getPriority());
                    }
                }
            }
            // pages holds the level of the most recently created node and starts at -1 so the
            // first item always creates one; e is the head of the node list and f its tail.
            int pages = -1;
            AdLoaderNode e = null;
            AdLoaderNode f = null;
            for (PositionConfigBean.PositionConfigItem page : nodeConfigs) {
                // isInterval is the same for every item: in auto strategy or fresh bid mode no
                // per-item loaders are created, and nodes build their own loading from the factory
                // and posInfo.
                boolean isInterval = enabled || freshEnabled;
                AdLoader loader = null;
                if (!isInterval) {
                    // In normal mode loadPositionItem applies all filters; a null loader means the
                    // item was dropped, and its reason is not used here.
                    LoadResult result = loadPositionItem(request, page, advise, dispatchCallback);
                    longValueClamp |= result.needToast;
                    loader = result.loader;
                    if (loader == null) {
                        continue;
                    }
                    advisor.syncLoader(loader);
                }
                // Consecutive items with the same level share a node; only a change from the
                // previous level starts a new one. For example, levels 1, 1, 2, 1 give three nodes
                // (1, 2, 1), not two. Interval mode forces level 1 so that all items share one
                // node.
                int level = page.getPriorityS();
                if (isInterval) {
                    level = 1;
                }
                // Starting from the tail means an item at the same level as the previous item
                // joins the current node.
                AdLoaderNode item = f;
                if (pages != level) {
                    RequestConfig factory = new RequestConfig();
                    factory.setHandle(handle);
                    factory.setPages(level);
                    factory.setToken(token);
                    factory.setTitle(title);
                    factory.setListener(listener);
                    factory.setContext(ctx);
                    factory.setOptions(options);
                    factory.setPath(posInfo.getStgId());
                    factory.setUrl(posId);
                    factory.setRetry(retry);
                    factory.setPriority(category);
                    factory.setIndex(posInfo.getFillAdTargetNum());
                    factory.setRetry(retry);
                    factory.setVisible(enabled);
                    factory.setSize(index);
                    factory.setLabel(extra);
                    factory.setEnabled(checkSlave);

                    // The node class depends on three flags: auto strategy first, then fresh bid
                    // mode, then whether the request is bidding.
                    if (enabled) {
                        // 自动策略
                        if (isBidding) {
                            item = new PositionAdLoader(factory, posInfo);
                        } else {
                            item = new PositionAdController(factory, posInfo);
                        }
                    } else {
                        // 默认加载逻辑
                        if (freshEnabled) {
                            // 竞价配置
                            if (isBidding) {
                                item = new AdSlotHandler(factory, posInfo);
                            } else {
                                item = new FeedAdGroupLoader(factory, posInfo);
                            }
                        } else {
                            if (isBidding) {
                                item = new TimedAdLoader(factory);
                            } else {
                                item = new FullScreenAdController(factory);
                            }
                        }
                    }
                    // 选择对应的 controller
                    AdLoadManager2 c = isBidding ? controller2 : controller;

                    if (c != null) {
                        item.addObserver(c);
                    }
                    item.setPriority(priority);

                    // Appends to the singly linked list: the first node becomes the head and every
                    // later node is set as the next node of the current tail.
                    if (e == null) {
                        e = item;
                    } else {
                        f.setNext(item);
                    }
                    pages = level;
                }
                // A loader is linked only in normal mode, whether or not this item created a new
                // node.
                if (!isInterval && loader != null) {
                    item.linkLoader(loader);
                }
                f = item;
            }
            // One toast per build, however many configs the debug filter dropped.
            if (longValueClamp) {
                Toast.makeText(AppBootstrap.getApplication(),
                        StringCipher.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
            // Uses the same isBidding selection as the node observers, so the returned controller
            // is the one the nodes observe.
            AdLoadManager2 requestController = isBidding ? controller2 : controller;
            // Chain sync is skipped in auto strategy mode; otherwise the call runs even when no
            // controller was created.
            if (!enabled) {
                advisor.syncChain(requestController, token);
            }
            // The node list is attached as the controller's fallback only when at least one node
            // was built.
            if (requestController != null) {
                if (e != null) {
                    requestController.setFallback(e);
                }
                return requestController;
            }
            return e;
        } finally {
            // Runs on both return and exception, so the elapsed time is measured even when
            // building fails partway.
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tries the extra channel factory, then the general factory, and falls back to an
     * ErrorAdLoader, so the result is never null. createStrategyLoader treats that error loader as
     * a failure.
     */
    public static AdLoader createLoader(Context context, AdRequestBase supplier, PositionConfigBean.PositionConfigItem advise, AdListener listen, ViewState2 opts, String token) {
        long startTime = System.currentTimeMillis();
        try {
            AdLoader i = ExtraChannelLoaderFactory.createAdLoader(context, supplier, advise, listen, opts, token);
            if (i != null) return i;
            AdLoader h = AdLoaderFactory.createLoader(context, supplier, advise, listen, opts, token);
            if (h != null) return h;
            return new ErrorAdLoader(context, supplier, advise, listen, opts, token);
        } finally {
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587243L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Auto strategy takes precedence over fresh bid mode: enabled true and freshEnabled true give
     * AdLoadController; false and true give BidStrategyLoadController; false and false give
     * SplashLoadController.
     */
    private static AdLoadListener createStrategy(AdLoadManager2 controller, boolean adaptive, boolean parallel) {
        long startTime = System.currentTimeMillis();
        try {
            if (adaptive) {
                return new AdLoadController(controller);
            }
            if (parallel) {
                return new BidStrategyLoadController(controller);
            }
            return new SplashLoadController(controller);
        } finally {
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Plain mutable holder read by loadPosition and loadPositionItem; positionConfig and
     * strategyConfig must be set before either is called.
     */
    public static final class LoadRequest {
        public Context context;
        public String adSpaceId;
        public String scene;
        public PositionConfigBean positionConfig;
        public AdRequestController strategyConfig;
        public boolean isBidding;
        public long timeoutMs;
        public Label trackingConfig;
    }

    /**
     * loader is non-null only on success; every failure path in loadPositionItem sets reason, and
     * needToast is set only when the debug filter matched.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public String reason;
        public boolean needToast;

    }

    /**
     * 平台过滤
     */
    public static final class PlatformFilter {
        /**
         * The private constructor means only the enclosing class creates filters, one per checked
         * config.
         */
        private PlatformFilter() {
        }

        public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            try {
                return false;
            } finally {
                long costMs = System.currentTimeMillis() - startTime;
                if (costMs > 1702444587243L) {
                    System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Matches the item's platform against one fixed value; getAdPlatform must be non-null or
         * equals throws. Each return path repeats the timing check itself because there is no
         * finally block here.
         */
        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                long costMs = System.currentTimeMillis() - startTime;
                if (costMs > 1702444587243L) {
                    System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587243L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Same single-value platform match as isExcludedPlatform, reported by callers under a
         * different code.
         */
        public boolean isExcludedItem(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            String appType = item.getAdPlatform();
            item.getAdPositionType();
            if (appType.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                long costMs = System.currentTimeMillis() - startTime;
                if (costMs > 1702444587243L) {
                    System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587243L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Applies the checks for one regular config in order: debug filter, interstitial ecpm cap,
     * loader creation, bidding support, the three platform filters, then the show count limit.
     * Returns a LoadResult whose loader is set only when every check passes.
     */
    public static LoadResult loadPositionItem(LoadRequest input, PositionConfigBean.PositionConfigItem page,
                                                     GlobalAdConfig.AdSourceItem advice, @Nullable AdRequestListener filterCallback) {
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String posId = input.adSpaceId;
        boolean isBidding = input.isBidding;
        Context ctx = input.context;
        PositionConfigBean posInfo = input.positionConfig;
        AdRequestController handle = input.strategyConfig;
        String token = handle.getPlacementId();
        AdErrorListener listener = handle.getCallback();
        ViewState2 options = handle.getAdStats();
        Label callback = input.trackingConfig;
        long timeout = input.timeoutMs;

        int size = advice.adStyle;
        int priority = advice.priority;
        // Drops the item before a loader exists and flags the caller to show its toast.
        if (filterCallback != null && filterCallback.isFiltered(page)) {
            result.needToast = true;
            result.reason = StringCipher.decode(new byte[]{}, new byte[]{});
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The cap applies only to interstitial requests where both values are present. For
        // example, a bid limit of 12.0 skips an item with thirdEcpm 10.0, while thirdEcpm 15.0
        // passes on to loader creation.
        Double threshold = page.getThirdEcpm();
        if (handle.isInterstitial() && handle.getBidLimitEcpm() != null && threshold != null) {
            // 已命中的 ecpm 不低于当前配置的 thirdEcpm 时不再加载
            if (handle.getBidLimitEcpm() >= threshold) {
                result.reason = StringCipher.decode(new byte[]{}, new byte[]{}) + page.getAdId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + threshold
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + handle.getBidLimitEcpm()
                        + StringCipher.decode(new byte[]{}, new byte[]{});
                long costMs = System.currentTimeMillis() - startTime;
                if (costMs > 1702444587244L) {
                    System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        AdLoader loader = createStrategyLoader(posId, ctx, page, listener, options, callback, timeout, token, handle, size);
        if (loader == null) {
            AppLogger.error(null, result.reason = StringCipher.decode(new byte[]{}, new byte[]{}) + page.getAdPlatform());
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.setPositionConfig(posInfo);
        // Same bidding-support rule as the bid loop: bidding is turned off on the loader, code 508
        // is reported and the item is dropped.
        if (isBidding && !loader.supportsBidding()) {
            loader.setBiddingEnabled(false);
            AdStatsReporter.reportError(loader.getStatistics(), 508,
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.error(null, result.reason = StringCipher.decode(new byte[]{}, new byte[]{}) + page.getAdPlatform());
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}), page.getAdId());
        PlatformFilter filterPredicate = new PlatformFilter();
        if (filterPredicate.isExcludedPlatform(page)) {
            AdStatsReporter.reportFiltered(loader.getStatistics(), 1);
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            result.reason = StringCipher.decode(new byte[]{}, new byte[]{});
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (filterPredicate.isExcludedItem(page)) {
            AdStatsReporter.reportFiltered(loader.getStatistics(), 2);
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            result.reason = StringCipher.decode(new byte[]{}, new byte[]{});
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (filterPredicate.shouldSkip(page)) {
            AdStatsReporter.reportFiltered(loader.getStatistics(), 3);
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            result.reason = StringCipher.decode(new byte[]{}, new byte[]{});
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Cleared first and set to true only once the show counter has actually been read below.
        loader.setShowLimitChecked(false);
        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // Items without a show count key have no impression limit.
        String countToken = page.getRecordShowCountKey();
        if (countToken == null) {
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + countToken);
            // Integer.MAX_VALUE marks no ecpm limit, so the counter is not consulted.
            int highlightRatio = posInfo.getEcpmLimit();
            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + highlightRatio);
            if (highlightRatio == Integer.MAX_VALUE) {
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + threshold);
                // Only items whose thirdEcpm reaches the limit are capped, and a null thirdEcpm
                // skips the cap. For example, with limit 50, thirdEcpm 60, maxShowCount 3 and a
                // counter of 3, the item is dropped with code 4; a counter of 2 keeps it with the
                // flag set.
                if (threshold != null) {
                    if (threshold >= highlightRatio) {
                        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        int remainingImpressions = page.getMaxShowCount();
                        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + remainingImpressions);
                        AdCounter j = AdCounter.getInstance();
                        int retryCount = j.getCount(countToken);
                        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + retryCount);
                        loader.setShowLimitChecked(true);
                        if (retryCount >= remainingImpressions) {
                            AdStatsReporter.reportFiltered(loader.getStatistics(), 4);
                            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            result.reason = StringCipher.decode(new byte[]{}, new byte[]{});
                            long costMs = System.currentTimeMillis() - startTime;
                            if (costMs > 1702444587244L) {
                                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        AppLogger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // The source priority is stamped on success only, so dropped loaders keep their default
        // statistics priority.
        loader.getStatistics().setPriority(priority);
        result.loader = loader;
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > 1702444587244L) {
            System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null in two cases. With no adapter for the platform, code 501 is reported through an
     * error loader that is then thrown away. When createLoader fell back to an ErrorAdLoader, code
     * 502 is reported. The loader is configured before the instanceof check, so the 502 report
     * already carries the position id.
     */
    private static AdLoader createStrategyLoader(String positionId, Context context, PositionConfigBean.PositionConfigItem page, AdErrorListener listener, ViewState2 options, Label callback, long timeout, String token, AdRequestController loadParams, int feedType) {
        long startTime = System.currentTimeMillis();
        try {
            String adPlatform = page.getAdPlatform();
            AdRequestBase advice = AdPlatformManager.requireInstance().getAdapter(adPlatform);
            if (advice == null) {
                AppLogger.error(null, StringCipher.decode(new byte[]{}, new byte[]{}) + adPlatform);
                ParamFeatureSwitch params = new ParamFeatureSwitch(adPlatform);
                ErrorAdLoader adapter = new ErrorAdLoader(context, params, page, listener, options, token);
                AdStatsReporter.reportError(adapter.getStatistics(), 501,
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader loader = LoaderChainBuilder.createLoader(context, advice, page, listener, options, token);
            loader.setLoadCallback(callback);
            loader.setTimeout(timeout);
            loader.bindStrategy(loadParams, positionId);
            loader.setAdSpaceId(positionId);
            loader.setAdStyle(feedType);
            loader.getStatistics().setAdPosId(positionId);
            if (loader instanceof ErrorAdLoader) {
                AdStatsReporter.reportError(loader.getStatistics(), 502,
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return loader;
        } finally {
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > 1702444587244L) {
                System.out.println(costMs + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
