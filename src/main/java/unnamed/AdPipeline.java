/*
 * Turns a position's ad configs into ranked ad items with loaders and passes them to a main-thread
 * callback. loadAds posts dispatchResults to a background thread. That method builds one AdItem
 * per config entry, sorts the items by eCPM from highest to lowest, and gives items with equal
 * prices the same rank. prepareItems then resolves a loader for each item through
 * LoaderChainBuilder, drops the items that get none, registers the rest with an AdLoaderSync and
 * the node, and returns a read-only list that the callback receives on the main thread.
 * positionConfig must be non-null when loading, because buildAdItems reads it without a check.
 * logTag and logPrefix, set by setLogTag, label every log line.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * 广告加载管线，流程如下：
 * 1.将PositionConfig中的广告配置转换为AdItem列表
 * 2.按eCPM降序排序AdItem，同时为AdItem赋予分优先级
 * 3.根据各AdItem的配置创建广告加载器，并交给AdLoaderSync
 * 4.将成功创建加载器的AdItem列表回调给下游。
 */
public class AdPipeline implements AdListLoader {
    /**
     * Copied into every load request as isBidding.
     */
    public boolean bidding;
    /**
     * Supplies the ad key, context, scene, slot, bid config and group id to each load, plus the id
     * passed to getAdSourceById; every created loader is also linked to this node.
     */
    public AdLoaderNode adContext;
    public RequestConfig adSource;
    public String logPrefix;
    public PositionConfigBean positionConfig;
    public String logTag;

    /**
     * logTag and logPrefix stay null until setLogTag is called.
     */
    public AdPipeline(AdLoaderNode ctx, PositionConfigBean cfg, RequestConfig source, boolean bidding) {
        this.bidding = bidding;
        this.positionConfig = cfg;
        this.adContext = ctx;
        this.adSource = source;
    }

    /**
     * Runs on the background thread posted by loadAds. Ranks are assigned after sorting because
     * assignRanks only compares each item with its predecessor.
     */
    private void dispatchResults(AdCallback3<List<AdItem>> callback) {
        long startMs = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdItem> adList = this.buildAdItems();
        adList = this.sortItems(adList, new AdPipeline.EcpmComparator());
        adList = this.assignRanks(adList);
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adList.size());
        final List<AdItem> finalList = this.prepareItems(adList);
        // The list handed over is final and read-only, so the main-thread callback can use it
        // after this thread has moved on.
        ThreadUtils2.postToMainThread(() -> {
            long callbackStartMs = System.currentTimeMillis();
            callback.onResult(finalList);
            long callbackElapsedMs = System.currentTimeMillis() - callbackStartMs;
            if (callbackElapsedMs > 1702444587262L) {
                System.out.println(callbackElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logItems(List<AdItem> items) {
        long startMs = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdCallback3<List<AdItem>> eCallback) {
        long startMs = System.currentTimeMillis();
        // The zero delay still moves config conversion and loader creation off the caller's
        // thread, so loadAds returns before the callback runs.
        ThreadUtils2.postBackgroundDelayed(() -> dispatchResults(eCallback), 0);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loader's sequence copies the item's rank, so loaders whose prices are equal share a
     * sequence number.
     */
    public void bindLoader(AdItem item, AdLoader loader) {
        long startMs = System.currentTimeMillis();
        loader.sequence = item.rank;
        item.loader = loader;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * 根据positionConfig转换为AdItem列表，每个AdItem对应配置文件中的一条广告配置
     */
    @Override
    public List<AdItem> buildAdItems() {
        long startMs = System.currentTimeMillis();
        List<AdItem> adItems = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> config = positionConfig.getAdConfig();
        // A null or empty config produces an empty list, and the callback then receives an empty
        // list.
        if (config != null && config.size() > 0) {
            for (PositionConfigBean.PositionConfigItem k : config) {
                AdItem item = new AdItem();
                item.config = k;
                adItems.add(item);
            }
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    @Override
    public List<AdItem> sortItems(List<AdItem> items, Comparator<AdItem> comparator) {
        long startMs = System.currentTimeMillis();
        // Sorts the given list in place and returns the same instance.
        Collections.sort(items, new AdPipeline.EcpmComparator());
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    @Override
    public List<AdItem> prepareItems(List<AdItem> items) {
        long startMs = System.currentTimeMillis();
        AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdItem> ret = new ArrayList<AdItem>();
        // One source entry is looked up from the global config, keyed by the node's getMaxCount()
        // value, and passed to every loader resolution.
        GlobalAdConfig.AdSourceItem sourceItem = GlobalAdConfigManager.getInstance().getAdSourceById(this.adContext.getMaxCount());
        AdPlatformFilter dists = null;
        // The platform filter exists only in debug mode; otherwise null is passed as the nullable
        // listener to resolveAdLoader.
        if (AppBootstrap.isDebugMode()) {
            dists = new AdPlatformFilter();
        }
        // Each call creates one sync, keyed by the node's group id, and every loader that is
        // created is registered with it.
        AdLoaderSync sync = new AdLoaderSync(this.adContext.getGroupId());
        LoaderChainBuilder.LoadRequest ctx = buildLoaderContext();
        // needToast is OR-ed across all items, so at most one toast is shown after the loop,
        // however many items asked for it.
        boolean needToast = false;
        for (AdItem item : items) {
            PositionConfigBean.PositionConfigItem posItem = item.config;
            LoaderChainBuilder.LoadResult result = resolveAdLoader(posItem, sourceItem, ctx, dists);
            needToast |= result.needToast;
            AdLoader loader = result.loader;
            // Skip items for which no loader could be created
            if (loader == null) {
                continue;
            }
            bindLoader(item, loader);
            ret.add(item);
            sync.syncLoader(loader);
            this.adContext.linkLoader(loader);
        }
        if (needToast) {
            Toast.makeText(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // Logs each kept item's ad id, loader eCPM and sequence. The size check keeps this loop,
        // which reads before it tests, from calling get(0) on an empty list.
        if (AppLogger.isEnabled() && ret.size() > 0) {
            int p = 0;
            while (true) {
                AdItem item = ret.get(p);
                AppLogger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.sequence + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (++p >= ret.size()) {
                    break;
                }
            }
        }
        // The read-only wrapper stops the callback from changing the list.
        ret = java.util.Collections.unmodifiableList(ret);
        this.logItems(ret);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /* * Calculate the rank.
     * For items with equal ecpm prices, the rank is the same.  */
    @Override
    public List<AdItem> assignRanks(List<AdItem> items) {
        // Ranks start at 1 and rise only when the price changes. For example, sorted prices 5.0,
        // 5.0 and 3.0 get ranks 1, 1 and 2. The -999.0 seed makes the first item rank 1 unless its
        // own price is exactly -999.0, in which case it gets rank 0. The input must already be
        // sorted, or equal prices that are not adjacent get different ranks.
        long startMs = System.currentTimeMillis();
        double previousEcpm = -999.0;
        int cur = 0;
        for (AdItem item : items) {
            PositionConfigBean.PositionConfigItem cfg = item.config;
            double ep = cfg.getEcpmPrice();
            // Exact double inequality is used, so prices must match exactly to share a rank.
            if (previousEcpm != ep) {
                ++cur;
            }
            item.rank = cur;
            if (AppLogger.isEnabled()) {
                AppLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ep + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur);
            }
            previousEcpm = ep;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long startMs = System.currentTimeMillis();
        positionConfig = config;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderChainBuilder.LoadResult resolveAdLoader(PositionConfigBean.PositionConfigItem item, GlobalAdConfig.AdSourceItem sourceItem, LoaderChainBuilder.LoadRequest proxy, @Nullable AdRequestListener callback){
        long startMs = System.currentTimeMillis();
        // The result is returned whether or not a loader was made. When the loader is null,
        // prepareItems skips the item, and a non-empty reason is logged here first.
        LoaderChainBuilder.LoadResult cached = LoaderChainBuilder.loadPositionItem(proxy, item, sourceItem, callback);
        if (cached.loader == null) {
            if (!TextUtils.isEmpty(cached.reason)) {
                //* In case of failure, logs the reason.
                AppLogger.debugChunked(this.logTag, this.logPrefix + cached.reason);
            }
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1702444587262L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    public LoaderChainBuilder.LoadRequest buildLoaderContext() {
        long startMs = System.currentTimeMillis();
        // Built once per prepareItems call and shared by every item. The timeout and the backoff
        // come from the node's bid config.
        LoaderChainBuilder.LoadRequest req = new LoaderChainBuilder.LoadRequest();
        req.adSpaceId = this.adContext.adKey;
        req.isBidding = this.bidding;
        req.context = this.adContext.context;
        req.positionConfig = this.positionConfig;
        req.scene = this.adContext.scene;
        req.strategyConfig = this.adContext.slot;
        req.trackingConfig = this.adContext.bidConfig.getBackoff();
        req.timeoutMs = this.adContext.bidConfig.getTimeout();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return req;
    }

    @Override
    public void setLogTag(String tag, String msg) {
        long startMs = System.currentTimeMillis();
        logPrefix = msg;
        logTag = tag;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587262L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * ad price highest--> lowest
     */
    public static final class EcpmComparator implements Comparator<AdItem> {
        /**
         * Delegates to compareEcpm so that sorting puts higher eCPM first.
         */
        @Override
        public int compare(AdItem item1, AdItem item2) {
            long startMs = System.currentTimeMillis();
            int result = compareEcpm(item1, item2);
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1702444587262L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Arguments are swapped in Double.compare to get descending order. For example, item1 at
         * 3.0 against item2 at 5.0 returns a positive value, so 5.0 sorts first. The same object
         * compares as 0. Both configs are read before the identity check, so each item needs a
         * non-null config.
         */
        public int compareEcpm(AdItem item1, AdItem item2) {
            long startMs = System.currentTimeMillis();
            double ecpm1 = item1.config.getEcpmPrice();
            double ecpm2 = item2.config.getEcpmPrice();
            if (item1 == item2) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1702444587262L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            else {
                int result = Double.compare(ecpm2, ecpm1);
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1702444587262L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    /**
     * One ad config of the position in the pipeline: the config, its rank by eCPM and the loader made for it.
     */
    public static class AdItem {
        /**
         * Set by buildAdItems from one position config entry.
         */
        public PositionConfigBean.PositionConfigItem config;
        /**
         * Rank from 1 upwards, assigned by assignRanks; equal prices share a rank.
         */
        public int rank;
        /**
         * Set by bindLoader. Items that got no loader are left out of the list prepareItems
         * returns.
         */
        public AdLoader loader;
        /** set once the dispatcher has started this item's loader */
        public final java.util.concurrent.atomic.AtomicBoolean started = new java.util.concurrent.atomic.AtomicBoolean();
        /** the auto strategy's entry for the platform and the option chosen for the item's price */
        public SettingsResolver.ResolvedEntry entry;
        public Library.Metrics metrics;
    }
}
