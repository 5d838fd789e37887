/*
 * Keeps a context, a parent and an optional factory, and makes the native ad view on demand by
 * handing the first two to the factory.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Makes the view of a native ad from the placement's view factory; with no factory there is none.
 */
public class AdViewCreator {

    private final Context context;
    private final ViewGroup parent;
    private final AdViewFactory factory;

    public AdViewCreator(Context context, ViewGroup parent, AdViewFactory factory) {
        this.context = context;
        this.parent = parent;
        this.factory = factory;
    }

    public NativeAdTemplate create() {
        // A null factory gives null, so callers must handle a missing view.
        return factory != null ? factory.createAdView(context, parent) : null;
    }
}
