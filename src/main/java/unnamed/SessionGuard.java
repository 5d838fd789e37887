package unnamed;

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
    }

    public void clearSession(boolean navigated) {
        this.navigated = navigated;
    }

    public void requestCheck(LogoutListener listener) {
        listener.onResult(navigated);
    }
}
