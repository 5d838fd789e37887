/*
 * Classifies an ad loader into an AdSourceType using a two-level table: the outer key is the
 * string compared with the loader's request cache key, and the inner map turns the loader's
 * integer ad type number into a category. The static initializer fills the table once when the
 * class loads, and resolveSourceType only reads it afterwards. When any step of the lookup finds
 * nothing, the result falls back to AdSourceType.OTHER, so a completed call never returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMap {
    /**
     * Outer keys are decoded strings matched against AdRequestBase.getCacheKey(). Inner keys are
     * the loader's ad type numbers. The map is public and mutable, but the shown code writes to it
     * only during static initialization.
     */
    public static final Map<String, Map<Integer, AdSourceType>> SOURCE_TYPES_BY_KEY = new HashMap<>();

    /**
     * 描述：按广告源的键，将其广告类型编号映射到 AdSourceType
     */
    static {
        // Each block creates a fresh inner map, registers it under its decoded key, and then fills
        // it. Filling after the put still works because the outer map holds the same map object.
        Map<Integer, AdSourceType> map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        // Type numbers are sparse and several can share a category. In this table 3, 5 and 7 all
        // give FEED. A number that is absent, such as 4 here, yields null and then OTHER.
        map.put(3, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.FEED);
        map.put(8, AdSourceType.SPLASH);
        map.put(9, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.BANNER);
        map.put(11, AdSourceType.INTERACTION);
        map.put(12, AdSourceType.FULL_VIDEO);
        // Reassigning map only starts the next inner table. The previous table stays reachable
        // through SOURCE_TYPES_BY_KEY.
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.INTERACTION);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.INTERACTION);
        map.put(7, AdSourceType.SPLASH);
        map.put(8, AdSourceType.FEED);
        map.put(12, AdSourceType.INTERACTION);
        map.put(15, AdSourceType.INTERACTION);
        map.put(16, AdSourceType.FEED);
        map.put(17, AdSourceType.FEED);
        map.put(20, AdSourceType.BANNER);
        map.put(21, AdSourceType.BANNER);
        map.put(23, AdSourceType.BANNER);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(2, AdSourceType.SPLASH);
        map.put(3, AdSourceType.FEED);
        map.put(9, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.BANNER);
        map.put(8, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.INTERACTION);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FEED);
        map.put(3, AdSourceType.INTERACTION);
        map.put(4, AdSourceType.BANNER);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.SPLASH);
        map.put(7, AdSourceType.INTERACTION);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.FEED);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.FEED);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.SPLASH);
        map.put(5, AdSourceType.REWARD_VIDEO);
        map.put(6, AdSourceType.FULL_VIDEO);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FULL_VIDEO);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        // Type 6 maps explicitly to OTHER in this table, which a caller cannot tell apart from an
        // unmapped number.
        map.put(6, AdSourceType.OTHER);
        map.put(7, AdSourceType.SPLASH);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.INTERACTION);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(5, AdSourceType.INTERACTION);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(6, AdSourceType.FEED);
        map.put(7, AdSourceType.INTERACTION);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(8, AdSourceType.FEED);
        map = new HashMap<>();
        SOURCE_TYPES_BY_KEY.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }


    /**
     * 按加载器的广告请求键与类型编号查出广告类型，查不到时返回 OTHER
     */
    public static AdSourceType resolveSourceType(AdLoader modelProvider) {
        // time0 and time1 bracket the lookup. The elapsed milliseconds are printed only when they
        // exceed the constant checked below.
        long time0 = System.currentTimeMillis();
        AdSourceType sourceType = null;
        AdRequestBase request = modelProvider.getAdSource();
        Map<Integer, AdSourceType> map = null;
        if (request != null) {
            // A null request and a DefaultFeatureSwitch request both skip the table, leave map
            // null, and so resolve to OTHER.
            if (!(request instanceof DefaultFeatureSwitch)) {
                map = SOURCE_TYPES_BY_KEY.get(modelProvider.getAdSource().getCacheKey());
            }
        }
        if (map != null) {
            // getAdType() is boxed to Integer for the lookup. For example, with a table like the
            // first one above, type 6 gives REWARD_VIDEO while type 4 finds nothing.
            sourceType = map.get(modelProvider.getAdType());
        }
        // Covers every miss the same way: a null or DefaultFeatureSwitch request, a cache key with
        // no table, or a type number the table lacks.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        long time1 = System.currentTimeMillis();
        // When the elapsed time passes this fixed constant, it is written to standard output
        // followed by a decoded suffix.
        if (time1 - time0 > 1702444587251L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
