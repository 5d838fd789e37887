/*
 * A singleton flag with one deferred step: bindActivity parks an activity and a PrivacyCallback,
 * and the next setNavigated(false) hands them to PrivacyPolicyManager.requestPrivacy exactly once.
 * clearSession changes the flag without that step, and requestCheck passes the current flag to the
 * listener synchronously.
 */
package unnamed;

import android.app.Activity;

/**
 * Whether the user has left the account session (after withdrawing the privacy consent, the app
 * closes the session and the session starts anew).
 */
public class SessionGuard {

    private static final SessionGuard INSTANCE = new SessionGuard();

    private boolean navigated;

    public static SessionGuard getInstance() {
        return INSTANCE;
    }

    public boolean isNavigated() {
        return navigated;
    }

    public void setNavigated(boolean navigated) {
        this.navigated = navigated;
        if (!navigated && boundCallback != null) {
            // The callback is read and cleared before the request, so a setNavigated(false) made
            // from inside requestPrivacy cannot start it a second time.
            PrivacyCallback callback = boundCallback;
            boundCallback = null;
            PrivacyPolicyManager.getInstance().requestPrivacy(boundActivity, callback);
        }
    }

    private Activity boundActivity;
    private PrivacyCallback boundCallback;

    /** The session is left: this activity's privacy flow waits until the session starts anew. */
    public void bindActivity(Activity activity, PrivacyCallback callback) {
        this.boundActivity = activity;
        this.boundCallback = callback;
    }

    public void clearSession(boolean navigated) {
        this.navigated = navigated;
    }

    public void requestCheck(LogoutListener listener) {
        listener.onResult(navigated);
    }
}
