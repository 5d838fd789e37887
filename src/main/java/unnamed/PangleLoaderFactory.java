/*
 * Chooses and builds the ad loader for one ad request. The request's cache key must match this
 * platform's key. The position config's ad type then picks the loader class, and all six arguments
 * go unchanged to its constructor. A mismatched key, or a type with no case, returns null. Every
 * result is logged under a tag built from adLogTag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class PangleLoaderFactory implements PlatformLoaderFactory {

    /**
     * The result is one of the loaders below or null, so the code that calls this must handle
     * null.
     */
    @Override
    public AdLoader createLoader(
            final Context context,
            final AdRequestBase adRequestConfig,
            final PositionConfigBean.PositionConfigItem positionConfigItem,
            final AdListener adListener,
            final ViewState2 containerContext,
            final String adLogTag) {

        long startTime = System.currentTimeMillis();
        // A null request leaves the key empty, and the empty key is checked below like any other
        // key.
        String adFlag = "";
        if (adRequestConfig != null) {
            adFlag = adRequestConfig.getCacheKey();
        }
        // -1 stands for a missing position config. No case matches it, so it always ends in null.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLogTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The key is compared while ignoring case, and a mismatch returns null at once, before any
        // loader is created.
        if (!adFlag.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adFlag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long realSpend = System.currentTimeMillis() - startTime;
            if (realSpend > 1702444586867L) {
                System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The key and the type are read again the same way, so they equal the values checked
        // above.
        AdLoader adLoader = null;
        if (adRequestConfig != null) {
            adFlag = adRequestConfig.getCacheKey();
        } else {
            adFlag = "";
        }
        adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // This check is exact, unlike the one above. A key that matched there only by ignoring
        // case skips the switch, leaves adLoader null and is logged as a warning.
        if (adFlag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The type is matched by its integer value. Types without a case, such as 3, 9, 10,
            // 11, 13, 14, 18, 19 and 24, fall to default and give null.
            switch (adType) {
                case 1:
                    adLoader = new TtBiddingAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 2:
                    adLoader = new RewardVideoAdProvider(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 4:
                    adLoader = new TtFeedAdLoader(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 5:
                    adLoader = new CsjFullScreenAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 6:
                    adLoader = new PangleNativeAd2(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 7:
                    adLoader = new CsjSplashAdWrapper(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 8:
                    adLoader = new PangleDrawFeedAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                // Types 12 and 20 both build an ExpressNativeAd.
                case 12:
                    adLoader = new ExpressNativeAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 15:
                    adLoader = new ExpressAdAdapter(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 16:
                    adLoader = new NativeExpressAdLoader(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 17:
                    adLoader = new ExpressFeedAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 20:
                    adLoader = new ExpressNativeAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 21:
                    adLoader = new PangleNativeAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 22:
                    adLoader = new SplashAdLoader(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 23:
                    // Type 23 gets PangleFeedAdLoader, which only forwards to TtFeedAdLoader, the
                    // loader for type 4.
                    adLoader = new PangleFeedAdLoader(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                // Types 25, 26 and 27 each have their own full-screen video loader class.
                case 25:
                    adLoader = new FullScreenVideoAdLoader(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 26:
                    adLoader = new FullScreenVideoAdWrapper2(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                case 27:
                    adLoader = new PangleFullScreenVideoAd(
                            context,
                            adRequestConfig,
                            positionConfigItem,
                            adListener,
                            containerContext,
                            adLogTag);
                    break;
                default:
                    break;
            }
        }
        // The chosen loader is logged by its simple class name, and a null result is logged with
        // its type. For example, a null config gives type -1, then null and a warning.
        if (adLoader != null) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLogger.warn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444586867L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
