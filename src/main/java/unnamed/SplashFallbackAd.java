/*
 * Reuses ExpressInterstitialAdapter for loading and rendering, passing every constructor argument
 * straight through, and only changes the reported source type to SPLASH. The override also times
 * itself and prints only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashFallbackAd extends ExpressInterstitialAdapter {
    public SplashFallbackAd(Context context, AdRequestBase adRequestBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 viewState2, String adId) {
        super(context, adRequestBase, positionConfigItem, adListener, viewState2, adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the only behavior that differs from the interstitial parent shown here.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586976L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
