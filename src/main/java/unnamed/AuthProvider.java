/*
 * Two sign-in calls, each of which reports its outcome to the given callback.
 */
package unnamed;

import android.content.Context;

/**
 * Alipay sign-in.
 */
public interface AuthProvider {

    void loginWithAlipay(Context context, AlipayAuthCallback callback);

    void prefetchLogin(Context context, AlipayAuthCallback callback);
}
