/*
 * Receives the steps and the outcome of a permission check.
 */
package unnamed;

/** The host's side of the main-business service's permission check. */
public interface PermissionCallback {

    /** The permission screen is about to open. */
    void onBeforeRequest();

    /** Nothing needs asking. */
    void onAlreadyGranted();

    /**
     * The user granted the permission.
     */
    void onAllowed();

    /**
     * The user refused the permission.
     */
    void onRejected();
}
