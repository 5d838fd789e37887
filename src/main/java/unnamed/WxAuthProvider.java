/*
 * Both sign-in paths take a Context and report through a ResultCallback rather than a return
 * value.
 */
package unnamed;

import android.content.Context;

/**
 * WeChat sign-in (through Umeng) and its removal.
 */
public interface WxAuthProvider {

    void loginWithWeChat(Context context, ResultCallback callback);

    void openLoginPage(Context context, ResultCallback callback);
}
