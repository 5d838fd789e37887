/*
 * Chooses the ad loader for one placement from the request's cache key and the configured ad type,
 * and passes the same six arguments to every constructor. A key that does not match, an unlisted
 * type, or a null adConfig all lead to a null return, so callers must check for null before using
 * the loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {
    public static AdLoader createLoader(Context context, AdRequestBase requestConfig, PositionConfigBean.PositionConfigItem adConfig, AdListener listener, ViewState2 loadContext, String placementId) {
        long startTime = System.currentTimeMillis();
        try {
            AdLoader result = null;
            // A null requestConfig becomes an empty key and a null adConfig becomes type -1, so
            // the lookup below never dereferences null.
            String requestKey = requestConfig != null ? requestConfig.getCacheKey() : "";
            int adType = adConfig != null ? adConfig.getAdType() : -1;
            // Only requests carrying this one key reach the switch; every other key skips it and
            // returns null.
            if (requestKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                switch (adType) {
                    // Types 1 and 3 both build the reward-video adapter. Types 2, 6 and 8, and any
                    // value above 11, fall to default and leave result null.
                    case 1:
                        result = new RewardVideoAdAdapter(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    case 3:
                        result = new RewardVideoAdAdapter(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    case 4:
                        result = new InteractionAdLoader(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    case 5:
                        result = new KsSplashAd(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    case 7:
                        result = new FeedAdLoader(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    case 9:
                        result = new AdNativeLoader(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    case 10:
                        result = new KsInterstitialAdLoader(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    case 11:
                        result = new FullScreenVideoAdWrapper(context, requestConfig, adConfig, listener, loadContext, placementId);
                        break;
                    default:
                        break;
                }
            }
            return result;
        } finally {
            // The finally block runs after the return value is fixed, so timing covers every
            // branch, including the null result.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587530L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
