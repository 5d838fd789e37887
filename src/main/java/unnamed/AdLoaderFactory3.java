/*
 * Builds the ad loader for one ad request. The request's cache key must match a single decoded
 * platform value, and the config item's ad type then picks the concrete loader class. Every loader
 * is built with the same six arguments, so the caller's context, listener, view state and app id
 * reach it unchanged. If the key does not match or the type is not handled, the method returns
 * null, so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem configItem,
                                          AdListener adListener, ViewState2 viewState, String appId) {
        long startTime = System.currentTimeMillis();
        // A null request gives an empty key instead of throwing, so the equals call below never
        // runs on null.
        final String adPlatform = adRequest != null ? adRequest.getCacheKey() : "";
        // Stays -1 when configItem is null. No case handles -1, so that path reaches default and
        // the method returns null.
        int sdkType = -1;
        if (configItem != null) {
            sdkType = configItem.getAdType();
        }
        AdLoader adLoader = null;
        // Only one ad platform is handled here; the loader is picked by ad type
        if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 2 through 15 each build exactly one loader, and 14 and 15 both build an
            // AdBannerLoader. For example, ad type 14 or 15 returns a new AdBannerLoader, while 1,
            // 16 or -1 falls to default and leaves adLoader null.
            switch (sdkType) {
                case 2:
                    adLoader = new BaiduSplashAd(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 3:
                    adLoader = new BaiduFeedAd(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 4:
                    adLoader = new BaiduFeedAd2(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 5:
                    adLoader = new BaiduFeedAdLoader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 6:
                    adLoader = new BaiduFeedAdLoader2(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 7:
                    adLoader = new BaiduNativeFeedAd(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 8:
                    adLoader = new BaiduNativeFeedLoader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 9:
                    adLoader = new BaiduExpressAd(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 10:
                    adLoader = new ExpressInterstitialAdapter(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 11:
                    adLoader = new FullScreenVideoLoader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 12:
                    adLoader = new BaiduRewardVideoAd(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 13:
                    adLoader = new RewardVideoLoader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 14:
                    adLoader = new AdBannerLoader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 15:
                    adLoader = new AdBannerLoader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                default:
                    break;
            }
        }
        // The elapsed time of the selection is compared with a fixed threshold and printed with a
        // decoded suffix only above it. It never affects the returned loader.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586974L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when the key did not match or the ad type has no case above.
        return adLoader;
    }
}
