/*
 * A callback with two outcomes: a signed-out answer, or a failure to get one.
 */
package unnamed;

/**
 * The answer of SessionGuard's check: whether the user is signed out of the account session.
 */
public interface LogoutListener {

    void onResult(boolean isLoggedOut);

    void onFailure();
}
