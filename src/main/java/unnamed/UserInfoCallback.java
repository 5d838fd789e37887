/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package unnamed;

/** Receives the user's switch state that UserConfigManager.fetchUserInfo fetched (statusCode -1, -2 or 500 when it failed). */
public interface UserInfoCallback {
    void onUserInfo(AdResponse adResponse);
}
