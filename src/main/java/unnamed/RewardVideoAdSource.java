/*
 * Reward-video ad source that hands every constructor argument unchanged to RewardVideoAdapter and
 * only reports its type as AdSourceType.REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdSource extends RewardVideoAdapter {

    public RewardVideoAdSource(Context context, AdRequestBase adRequestBase, PositionConfigBean.PositionConfigItem adSourceConfig, AdListener listener, ViewState2 state, String queryId) {
        super(context, adRequestBase, adSourceConfig, listener, state, queryId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // The type is a constant, so every call returns the same value; the timing print around it
        // matches the other classes.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444586767L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return type;
    }


}
