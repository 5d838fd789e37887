package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem configItem,
                                          AdListener adListener, ViewState2 viewState, String appId) {
        long startTime = System.currentTimeMillis();
        final String adPlatform = adRequest != null ? adRequest.getCacheKey() : "";
        int sdkType = -1;
        if (configItem != null) {
            sdkType = configItem.getAdType();
        }
        AdLoader adLoader = null;
        // Only one ad platform is handled here; the loader is picked by ad type
        if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (sdkType) {
                case 2:
                    adLoader = new AdType2Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 3:
                    adLoader = new AdType3Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 9:
                    adLoader = new AdType9Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 10:
                    adLoader = new AdType10Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 11:
                    adLoader = new AdType11Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 13:
                    adLoader = new AdType13Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 14:
                    adLoader = new AdType14Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, adRequest, configItem, adListener, viewState, appId);
                    break;
                default:
                    break;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586974L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
