/*
 * A TtFeedAdLoader subclass that PangleLoaderFactory builds for ad type 23. Every call goes to the
 * parent class unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PangleFeedAdLoader extends TtFeedAdLoader {
    public PangleFeedAdLoader(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem configItem, AdListener listener, ViewState2 viewState, String adId) {
        super(context, request, configItem, listener, viewState, adId);
    }

    @Override
    public void bindActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Binding is left wholly to TtFeedAdLoader, and the code around it only measures the time
        // taken.
        super.bindActivity(activity);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586864L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
