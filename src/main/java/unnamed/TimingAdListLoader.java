/*
 * Wraps an AdPipeline and times each overridden step with System.currentTimeMillis, printing the
 * elapsed milliseconds when they exceed a fixed threshold. Most of its own logic is in
 * buildAdItems. That method turns each entry of positionConfig's ad config into an AdItem. It
 * looks up a resolved bid entry per platform in the node's bidResults map, then picks metrics by
 * the entry's ecpm price. logItems also reports the item count to EventTracker2, and bindLoader
 * also binds each item's entry and metrics into its loader. The sort, prepare, rank and setter
 * overrides add timing only around the superclass call.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 计时广告列表加载器
 */
public class TimingAdListLoader extends AdPipeline {
    /**
     * The same node handed to the superclass, kept here so findAdapter can read its bidResults map
     * by platform key.
     */
    public CachedAdLoaderNode registry;

    public TimingAdListLoader(CachedAdLoaderNode node,
                              PositionConfigBean positionConfig,
                              RequestConfig requestConfig,
                              boolean isPreload) {
        super(node, positionConfig, requestConfig, isPreload);
        registry = node;
    }

    @Override
    public void logItems(List<AdItem> items) {
        // Each override reads the clock before and after the superclass call and prints the
        // difference only when it exceeds the threshold.
        long start = System.currentTimeMillis();
        super.logItems(items);
        // Runs after super.logItems and sends the list size as a long event, so items must be
        // non-null or size() throws.
        EventTracker2.getInstance(AppBootstrap.getApplication()).sendLongEvent("ad_item_count", items.size());
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdCallback3 callback) {
        final long start = System.currentTimeMillis();
        super.loadAds(callback);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdItem item, AdLoader loader) {
        long start = System.currentTimeMillis();
        super.bindLoader(item, loader);
        // Called after the superclass binding, so the loader receives the same entry and metrics
        // that buildAdItems stored on this item.
        loader.bindEntry(item.entry, item.metrics);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdItem> buildAdItems() {
        long start = System.currentTimeMillis();

        List<AdItem> result = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty config list skips the loop, and an empty result is returned.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                double price = configItem.getEcpmPrice();

                // A platform missing from bidResults falls back to a fixed key inside findAdapter;
                // entry is null when neither key maps to a value.
                SettingsResolver.ResolvedEntry entry = findAdapter(configItem.getAdPlatform());
                // findOption runs only when an entry exists. A null metrics therefore covers both
                // a missing entry and a price with no matching option, and the branches below tell
                // these apart.
                Library.Metrics metrics = entry == null ? null : SettingsResolver.findOption(price, entry);
                if (metrics != null) {
                    // A positive entry.start acts as a price floor. With start 2.0, an item priced
                    // 1.5 is warned about and skipped; start 0 turns the check off. The floor is
                    // tested only after metrics were found.
                    if (entry.start > 0 && price < entry.start) {
                        AppLogger.warn(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entry.value + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entry.start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // Accepted items carry the resolved entry, the source config item and the
                    // chosen metrics, which bindLoader later hands to the loader.
                    AdItem item = new AdItem();
                    item.entry = entry;
                    item.config = configItem;
                    item.metrics = metrics;
                    result.add(item);
                    // The info log is gated on AppLogger.isEnabled, so the long string
                    // concatenation is skipped when logging is off.
                    if (AppLogger.isEnabled()) {
                        AppLogger.info(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entry.value + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + metrics.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + metrics.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (entry == null) {
                    // The platform has no entry under its own key or the fallback key, so the
                    // config item is dropped with a warning.
                    if (AppLogger.isEnabled()) {
                        AppLogger.warn(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // An entry exists but findOption returned no metrics for this price, so this
                    // item is dropped as well.
                    if (AppLogger.isEnabled()) {
                        AppLogger.warn(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.value
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Result keeps the adConfig order, minus any items skipped above.
        return result;
    }
    /**
     * Uses the platform key when bidResults contains it, otherwise a fixed decoded key, so
     * platforms without their own entry share that one. Returns null when the chosen key maps to
     * nothing.
     */
    public SettingsResolver.ResolvedEntry findAdapter(String key) {
        long start = System.currentTimeMillis();
        String resultKey = registry.bidResults.containsKey(key) ? key
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        SettingsResolver.ResolvedEntry entry = registry.bidResults.get(resultKey);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    @Override
    public List sortItems(List items, Comparator comparator) {
        long start = System.currentTimeMillis();
       // These overrides declare raw List, and the superclass result is assigned to List<AdItem>
       // without a checked cast; behaviour is otherwise the superclass's.
       List<AdItem> rst = super.sortItems(items, comparator);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return rst;
    }

    @Override
    public List prepareItems(List items) {
        long start = System.currentTimeMillis();
       List<AdItem> rst = super.prepareItems(items);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return rst;
    }

    @Override
    public List assignRanks(List items) {
        long start = System.currentTimeMillis();
       List<AdItem> rst = super.assignRanks(items);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return rst;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogTag(String logTag, String logPrefix) {
        long start = System.currentTimeMillis();
        super.setLogTag(logTag, logPrefix);
        long dt = System.currentTimeMillis() - start;
        if (dt > 1702444587252L){
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
