/*
 * Bidding ad source on TTAdSdk. Preparing a load sets an error message and then starts loading.
 * getBidToken asks the SDK's ad manager for a bidding token for the slot that buildAdSlot returns.
 * showAd does nothing except time itself. The constructor forwards all its arguments to
 * BiddingAdSource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲广告
 */
public class TtBiddingAd extends BiddingAdSource {
    public TtBiddingAd(Context context, AdRequestBase config, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState2 adLoadContext, String posId) {
        super(context, config, item, listener, adLoadContext, posId);
    }

    @Override
    public void onPrepareLoad() {
        long __tc = System.currentTimeMillis();
        // The message is set before startLoad, so the base class already holds it when loading
        // begins.
        setErrorMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        startLoad();
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586886L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long __tc = System.currentTimeMillis();
        // buildAdSlot comes from the base class, and the arguments true and 2 go to
        // getBiddingToken as written.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586886L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void showAd(Activity activity) {
        long __tc = System.currentTimeMillis();
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586886L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
