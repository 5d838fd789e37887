package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲广告
 */
public class TtBiddingAd extends BaseBiddingAd {
    public TtBiddingAd(Context context, AdRequestConfig config, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdLoadContext adLoadContext, String posId) {
        super(context, config, item, listener, adLoadContext, posId);
    }

    @Override
    public void onPrepareLoad() {
        long __tc = System.currentTimeMillis();
        setEndpoint(StringDecoder.decode(new byte[]{},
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
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586886L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void onAttachActivity(Activity activity) {
        long __tc = System.currentTimeMillis();
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586886L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
