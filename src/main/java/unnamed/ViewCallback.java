/*
 * A factory hook: the int type tells the implementation which template to build for the given ad
 * and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The listener a ViewState2 holds for its view: it makes the view of a native ad of the given type.
 */
public interface ViewCallback {

    NativeAdTemplate create(int type, Context context, ViewGroup parent, AdNativeBase<?> ad);
}
