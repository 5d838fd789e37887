package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends AdNativeLoader {
    public InteractionAdLoader(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem configItem,
                               AdListener listener, AdLoadContext adLoadContext, String positionId) {
        super(context, request, configItem, listener, adLoadContext, positionId);
    }

    @Override
    public void bindActivity(Activity activity) {
        showWithActivity(activity);
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.INTERACTION;
    }
}
