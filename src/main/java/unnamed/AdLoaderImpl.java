/*
 * Adds no behavior of its own: its one constructor passes the context, source, position config
 * item, listener, view state and ad type unchanged to ErrorAdLoader, so every load runs through
 * that class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The loader ExtraChannelLoaderFactory makes for its one extra channel (ad type 1). That channel's SDK is not
 * part of this project, so the loader is a stand-in that fails its load like ErrorAdLoader and lets the
 * chain go on to the next source.
 */
public class AdLoaderImpl extends ErrorAdLoader {

    public AdLoaderImpl(Context context, AdRequestBase source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener listener, ViewState2 viewState, String adType) {
        super(context, source, positionConfigItem, listener, viewState, adType);
    }
}
