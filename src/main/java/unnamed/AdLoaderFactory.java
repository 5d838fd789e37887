/*
 * Builds ad loaders and request channels by reflection from platform configuration looked up in
 * AdPlatformManager. createLoader takes the request's cache key, finds that platform's config,
 * instantiates its loader factory class and passes loader creation to it. createChannelFor does
 * the same lookup from a channel key and instantiates the config's request class. A missing config
 * or a failed instantiation yields null rather than an exception, so callers must check the
 * result. Each method times itself and prints its runtime when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    /**
     * 按平台配置创建广告加载器
     *
     * @param context    上下文
     * @param adDataBean 广告请求参数
     * @param adListener 广告监听器
     * @param adViewInfo 广告容器
     * @return 广告加载器，找不到对应平台时为 null
     */
    public static AdLoader createLoader(Context context, AdRequestBase adDataBean,
                                        PositionConfigBean.PositionConfigItem adSource, AdListener adListener, ViewState2 adViewInfo, String adPosition) {
        long startTime = System.currentTimeMillis();
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null request is not dereferenced; its key becomes empty and the lookup proceeds with
        // that key.
        String cacheKey = adDataBean != null ? adDataBean.getCacheKey() : "";
        AdPlatformConfig adPlatformConfig = AdPlatformManager.getConfig(cacheKey);
        // A new factory instance is created reflectively on every call. When no config is found,
        // instantiation is skipped.
        PlatformLoaderFactory sdkLoader = adPlatformConfig != null ? instantiateLoader(adPlatformConfig.loaderFactoryClass) : null;
        AdLoader adLoader;
        // Only a non-null factory is asked for a loader, and its result is returned as is, so it
        // may itself be null.
        if (sdkLoader != null) {
            adLoader = sdkLoader.createLoader(context, adDataBean, adSource, adListener, adViewInfo, adPosition);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587224L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            // With no platform factory, a warning naming the cache key is logged and null is
            // returned.
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1702444587224L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Uses the no-argument constructor through Class.newInstance. Any Exception, such as a missing
     * or inaccessible constructor, a failed cast or a null class, is caught and yields null.
     */
    private static PlatformLoaderFactory instantiateLoader(Class<?> loaderClass) {
        long startTime = System.currentTimeMillis();
        PlatformLoaderFactory factory;
        try {
            factory = (PlatformLoaderFactory) loaderClass.newInstance();
        } catch (Exception exception) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587224L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1702444587224L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Returns a fresh request object of the config's sdkClass, or null when the channel key has no
     * config.
     */
    public static AdRequestBase createChannelFor(String channelKey) {
        long startTime = System.currentTimeMillis();
        AdPlatformConfig configuration = AdPlatformManager.getConfig(channelKey);
        if (configuration != null) {
            AdRequestBase channel = instantiateChannel(configuration.sdkClass);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1702444587224L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        } else {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1702444587224L) {
                System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * A null class, a failed reflective construction or a failed cast all give null. Only a
     * successfully created instance is logged, together with its cache key.
     */
    private static AdRequestBase instantiateChannel(Class<?> channelClass) {
        long startTime = System.currentTimeMillis();
        AdRequestBase adRequestBase = null;
        if (channelClass != null) {
            try {
                adRequestBase = (AdRequestBase) channelClass.newInstance();
            } catch (Exception exception) {
                adRequestBase = null;
            }
        }
        if (adRequestBase != null) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestBase.getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestBase);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587224L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestBase;
    }
}
