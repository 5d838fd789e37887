/*
 * Builds an ad loader for one placement. It reads the request's cache key and the config item's ad
 * type and logs them. When the key does not match one fixed value, ignoring case, it returns null.
 * Otherwise it passes the same arguments to AdLoaderFactory3 and logs either the class of the
 * loader that came back or that none came back. The whole call is timed, and the elapsed time is
 * printed only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BaiduLoaderFactory implements PlatformLoaderFactory {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});


    @Override
    public AdLoader createLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 viewState2, String logTag) {
        long ts = System.currentTimeMillis();
        // A null request gives an empty key, so the comparison below cannot throw.
        String positionId = adRequest != null ? adRequest.getCacheKey() : "";
        // Stays -1 when no config item is given, and it appears only in the log lines.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        final String simpleName = StringDecoder.decode(new byte[]{},
                new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(simpleName, StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adType);

        // Any key other than the expected one ends the call here, and AdLoaderFactory3 is never
        // consulted.
        if (!positionId.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            AppLogger.error(simpleName, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Elapsed milliseconds, printed only past the fixed threshold, on both the
            // early-return path and the normal path.
            ts = System.currentTimeMillis() - ts;
            if (ts > 1702444586962L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Callers must be ready for a null loader.
            return null;
        }
        // This factory only filters by key, and picking a loader for the ad type is left to
        // AdLoaderFactory3, which may itself return null.
        AdLoader loader = AdLoaderFactory3.createAdLoader(context, adRequest, positionConfigItem, adListener, viewState2, logTag);
        if (loader != null) {
            AppLogger.info(simpleName, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLogger.warn(simpleName, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adType + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444586962L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }

}
