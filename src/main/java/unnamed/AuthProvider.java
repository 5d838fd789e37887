package unnamed;

import android.content.Context;

/**
 * Alipay sign-in.
 */
public interface AuthProvider {

    void loginWithAlipay(Context context, AuthCallback2 callback);

    void prefetchLogin(Context context, AuthCallback2 callback);
}
