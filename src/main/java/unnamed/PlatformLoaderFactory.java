/*
 * Builds a platform's ad loader from one request and its position config.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A platform's loader factory, named by AdPlatformConfig.loaderFactoryClass.
 */
public interface PlatformLoaderFactory {

    /**
     * A factory may return null when it cannot serve the request, as PangleLoaderFactory does.
     */
    AdLoader createLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem configItem,
                          AdListener adListener, ViewState2 viewState, String logTag);
}
