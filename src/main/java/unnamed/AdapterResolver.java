/*
 * Maps an ad loader to a cached adapter by comparing the loader's source name with four decoded
 * names, falling back to one shared custom adapter. Each branch builds its adapter lazily through
 * a matching slot class and reuses it on every later call. Slot classes share SlotBase, which
 * creates a TimedChannel and sets its max size from the slot's getPriority. Each getPriority reads
 * its own count field from the waterfallParallel config, or uses DEFAULT_PRIORITY when that config
 * is absent.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 适配器解析器。
 * 用于解析{@link AdLoader}对应的广告适配器{@link AdAdapter}。
 */
public class AdapterResolver {
    // 各个广告槽使用的适配器
    private AdAdapter nativeAdapter;
    private AdAdapter splashAdapter;
    private AdAdapter rewardAdapter;
    private AdAdapter fullScreenAdapter;
    /**
     * Shared by every source name that matches none of the four named branches.
     */
    private AdAdapter customAdapter;

    /**
     * 根据广告加载器解析对应的广告适配器，每种适配器只创建一次。
     *
     * @param loader 广告加载器
     * @return 返回对应的广告适配器
     */
    public AdAdapter resolveAdapter(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader must be non-null; a null source name is safe here because equals is called on
        // the decoded string, so it falls through to the custom branch.
        String sourceType = loader.getSourceName();
        AdAdapter adAdapter;
        // Branches are tested in this order and the first match returns, so each source name maps
        // to exactly one adapter field.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            // Created only on first use; later calls return the same instance, so its max size
            // stays fixed at the value read when it was created.
            if (rewardAdapter == null) {
                RewardSlot rewardSlot = new RewardSlot();
                rewardAdapter = rewardSlot.createAdapter(sourceType);
            }
            adAdapter = rewardAdapter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adAdapter;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (nativeAdapter == null) {
                NativeSlot nativeSlot = new NativeSlot();
                nativeAdapter = nativeSlot.createAdapter(sourceType);
            }
            adAdapter = nativeAdapter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adAdapter;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (fullScreenAdapter == null) {
                FullScreenSlot fullScreenSlot = new FullScreenSlot();
                fullScreenAdapter = fullScreenSlot.createAdapter(sourceType);
            }
            adAdapter = fullScreenAdapter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adAdapter;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (splashAdapter == null) {
                SplashSlot splashSlot = new SplashSlot();
                splashAdapter = splashSlot.createAdapter(sourceType);
            }
            adAdapter = splashAdapter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adAdapter;
        }
        if (customAdapter == null) {
            CustomSlot customSlot = new CustomSlot();
            // The custom adapter is built with a decoded name, not the loader's source name, so
            // every unmatched source shares one adapter of that name.
            customAdapter = customSlot.createAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        adAdapter = customAdapter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adAdapter;
    }

    /**
     * 广告槽基类抽象
     */
    public static abstract class SlotBase implements AdLoadable {

        /**
         * 默认缓存广告数
         */
        public static final int DEFAULT_PRIORITY = 1;

        /**
         * A private constructor lets only classes nested in AdapterResolver extend SlotBase, and
         * each subclass can still call it as a nested member.
         */
        private SlotBase() {}

        /**
         * 获取广告源配置
         *
         * @return 广告源配置，未配置时为null
         */
        public GlobalAdConfig.ParallelConfig getSlotConfig() {
            long startTime = System.currentTimeMillis();
            // The configuration is fetched afresh on every call; nothing is cached in the slot.
            GlobalAdConfig adConfig = AdCacheManager.getSourceShowCount();
            // Returns null when either the whole config or its waterfallParallel part is missing;
            // callers then use DEFAULT_PRIORITY.
            if (adConfig != null && adConfig.waterfallParallel != null) {
                GlobalAdConfig.ParallelConfig parallelConfig = adConfig.waterfallParallel;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587285L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return parallelConfig;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587285L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        @Override
        public AdAdapter createAdapter(final String sourceName) {
            long startTime = System.currentTimeMillis();
            // Each call makes a new TimedChannel; reuse comes only from the caching in
            // resolveAdapter.
            AdAdapter adAdapter = new TimedChannel(sourceName);
            // For example, with no config this is 1; with a config whose field for this slot is 3,
            // the channel's max size becomes 3.
            int maxSize = getPriority(sourceName);
            adAdapter.setMaxSize(maxSize);
            // Debug log of the source name and the chosen max size, useful for checking which
            // config field applied.
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587285L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adAdapter;
        }
    }

    /**
     * 信息流广告槽
     */
    public static final class NativeSlot extends SlotBase {

        /**
         * Only resolveAdapter, as code nested in the same outer class, can create this slot.
         */
        private NativeSlot() {}

        @Override
        public int getPriority(String source) {
            long startTime = System.currentTimeMillis();
            // Starts from 1 and is replaced only when a config exists; a configured 0 or negative
            // value is used as-is, with no fallback.
            int priority = DEFAULT_PRIORITY;
            // getSlotConfig is called twice here, and each call reads the configuration again.
            if (getSlotConfig() != null) {
                priority = getSlotConfig().csjParallelNum;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priority;
        }

    }

    /**
     * 开屏广告槽
     */
    public static final class SplashSlot extends SlotBase {

        private SplashSlot() {}

        @Override
        public int getPriority(String source) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;
            if (getSlotConfig() != null) {
                // The splash slot takes its count from the gdtParallelNum field.
                priority = getSlotConfig().gdtParallelNum;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587285L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priority;
        }
    }

    /**
     * 全屏（插屏）广告槽
     */
    public static final class FullScreenSlot extends SlotBase {

        private FullScreenSlot() {}

        @Override
        public int getPriority(String source) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;
            if (getSlotConfig() != null) {
                // The full-screen slot takes its count from the baiduParallelNum field.
                priority = getSlotConfig().baiduParallelNum;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priority;
        }
    }

    /**
     * 激励视频广告槽
     */
    public static final class RewardSlot extends SlotBase {

        private RewardSlot() {}

        @Override
        public int getPriority(String source) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;
            if (getSlotConfig() != null) {
                // The reward slot takes its count from the ksParallelNum field.
                priority = getSlotConfig().ksParallelNum;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587285L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priority;
        }
    }

    /**
     * 自定义广告槽
     */
    public static final class CustomSlot extends SlotBase {

        private CustomSlot() {}

        @Override
        public int getPriority(String source) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;
            if (getSlotConfig() != null) {
                // Every unmatched source shares this count through the single custom adapter.
                priority = getSlotConfig().elsePlatformParallelNum;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587286L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priority;
        }
    }
}
