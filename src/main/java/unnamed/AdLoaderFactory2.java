/*
 * Picks an ad loader for one ad request from the request's cache key and the position config's ad
 * type. The static factory first requires the cache key to equal a decoded constant. It then maps
 * the integer ad type through a switch to one loader class and passes all six arguments unchanged
 * to that class's constructor. Any other key, or a type with no case, yields null, so callers must
 * be ready for a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createAdLoader(Context context, AdRequestBase adRequestBase,
                                          PositionConfigBean.PositionConfigItem configItem,
                                          AdListener adListener, ViewState2 viewState, String adToken) {
        AdLoader adLoader = null;
        // A null config item gives -1, which matches no case, so the result is null.
        int adType = configItem != null ? configItem.getAdType() : -1;
        // A null request becomes an empty key rather than throwing, so equals() below is never
        // called on null.
        String adProvider = adRequestBase != null ? adRequestBase.getCacheKey() : "";
        // Only a request whose key equals this decoded value gets a loader; any other key skips
        // the switch and returns null without looking at the ad type.
        if (adProvider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The mapped types are not contiguous: 3, 6 through 13, 22 and 23. For example, a type
            // of 5 reaches default and leaves the loader null.
            switch (adType) {
                case 3:
                    adLoader = new NativeExpressAdWrapper(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 22:
                    adLoader = new GdtNativeSplashAd(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 23:
                    adLoader = new GdtInterstitialAdapter(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 6:
                    adLoader = new RewardVideoAdapter(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 7:
                    adLoader = new GdtNativeAdLoader(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 8:
                    adLoader = new SplashAdProvider(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 9:
                    adLoader = new TencentInterstitialAd(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 10:
                    adLoader = new BannerAd(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 11:
                    adLoader = new UnifiedNativeAd(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 12:
                    adLoader = new GdtInterstitialAd(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                case 13:
                    adLoader = new RewardVideoAdSource(context, adRequestBase, configItem, adListener, viewState, adToken);
                    break;
                // An unknown type is not an error here; the null is simply passed back to the
                // caller.
                default:
                    break;
            }
        }
        return adLoader;
    }
}
