/*
 * Starts the login for a named scene and reports the outcome through the given callback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * A scene's login with whatever third-party login is at hand.
 */
public interface LoginProvider {

    void login(String scene, Context activity, LoginCallback loginCallback);
}
