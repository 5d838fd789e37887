/*
 * Creates an AdLoader for one ad position. It reads the request's cache key and the item's ad type
 * and logs them under a tag built from the position id. It returns null unless the key equals one
 * fixed decoded value, ignoring case. Otherwise it hands construction to AdLoaderFactory2 and logs
 * either the loader's simple class name or a warning that carries the ad type when the factory
 * returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderProvider implements PlatformLoaderFactory {

    @Override
    public AdLoader createLoader(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewState2 viewState, String positionId) {
        long startTime = System.currentTimeMillis();
        // A null request or item is tolerated: the defaults of an empty key and an ad type of -1
        // keep the logging and the comparison below free of null dereferences.
        String cacheKey = request != null ? request.getCacheKey() : "";
        int adType = item != null ? item.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Any other key ends here with null, before the factory is called, so callers must expect
        // null even for a valid item.
        if (!cacheKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed milliseconds exceed the fixed threshold, so
        // normally nothing is printed.
        if(delta > 1702444586754L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The result may also be null from the factory itself; the branch below only logs that
        // case and still returns it.
        AdLoader loader = AdLoaderFactory2.createAdLoader(context, request, item, listener, viewState, positionId);
        if (loader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444586754L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return loader;
    }

}
