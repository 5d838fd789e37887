/*
 * Loads interaction-type ads through the shared native loader flow, differing only in its source
 * type and in showing the ad as soon as an activity is bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends AdNativeLoader {
    public InteractionAdLoader(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem configItem,
                               AdListener listener, ViewState2 adLoadContext, String positionId) {
        super(context, request, configItem, listener, adLoadContext, positionId);
    }

    @Override
    public void bindActivity(Activity activity) {
        // Binding an activity shows the ad immediately, with no separate show call.
        showAd(activity);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
