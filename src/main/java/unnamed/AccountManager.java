/*
 * Copies the server's user config into the user module as a session token. Nothing changes when
 * the user module is not registered, the result is null or its tag is empty. A non-empty tag
 * replaces the token set earlier.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Hands the user config the server sent to the account: its token becomes the user module's session token.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void onResponse(AdResultInfo result) {
        UserService userService = ServiceLocator.getModule(UserService.class);
        if (userService != null && result != null && !TextUtils.isEmpty(result.tag)) {
            userService.setSessionToken(result.tag);
        }
    }
}
