/*
 * Builds a loader only when the adapter's cache key names the expected platform, and hands the
 * creation to AdLoaderFactory6. Each outcome is logged under a tag built from the cache key. When
 * the key does not match, or the delegate builds nothing, the caller gets null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class KsLoaderFactory implements PlatformLoaderFactory {

    @Override
    public AdLoader createLoader(Context context, AdRequestBase adRequestConfig, PositionConfigBean.PositionConfigItem configItem,
                                    AdListener adListener, ViewState2 adLoadContext, String cacheKey) {
        // A missing adapter gives an empty key and a missing config item gives type -1, so the log
        // lines below still have values.
        String streamNamePrefix = adRequestConfig != null ? adRequestConfig.getCacheKey() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String keyPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(keyPrefix, StringDecoder.decode(new byte[]{},
            new byte[]{}) + streamNamePrefix + StringDecoder.decode(new byte[]{},
            new byte[]{}) + adType);
        // The comparison ignores case. Any other key is logged as an error and returns null
        // without calling the delegate.
        if (!streamNamePrefix.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
            new byte[]{}))) {
            AppLogger.error(keyPrefix, StringDecoder.decode(new byte[]{},
                new byte[]{})
                + streamNamePrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            return null;
        }
        AdLoader adLoader = AdLoaderFactory6.createLoader(context, adRequestConfig, configItem, adListener, adLoadContext, cacheKey);
        // On success the loader's class name is logged. When the delegate returns null, the ad
        // type goes into a warning and null is passed on.
        if (adLoader != null) {
            AppLogger.info(keyPrefix, StringDecoder.decode(new byte[]{},
                new byte[]{})
                + adLoader.getClass().getSimpleName());
        } else {
            AppLogger.warn(keyPrefix, StringDecoder.decode(new byte[]{},
                new byte[]{})
                + adType + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return adLoader;
    }

}
