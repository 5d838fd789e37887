/*
 * A registry module: one call starts a payment for an order and answers through a callback, the
 * other stores text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Alipay: pays an order and keeps the sign-in answer. */
public interface AuthHandler extends RegistryModule {
    void startAuthFlow(Activity activity, String orderInfo, String orderId, PayResultCallback callback);

    void saveAuthToken(Context context, String authInfo);
}
