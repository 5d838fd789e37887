/*
 * Lets the host app build the native ad view for a given context and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The app's own view for a native ad of a placement (AdPlacementConfig.getViewFactory), which the public ad
 * facade hands to the ad core through AdViewCreator.
 */
public interface AdViewFactory {

    NativeAdTemplate createAdView(Context context, ViewGroup parent);
}
