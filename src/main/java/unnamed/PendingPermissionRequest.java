/*
 * Lets a paused permission request either go on or stop.
 */
package unnamed;

/** A permission request waiting on a rationale: ask again, or give up. */
public interface PendingPermissionRequest {

    void proceed();

    void cancel();
}
