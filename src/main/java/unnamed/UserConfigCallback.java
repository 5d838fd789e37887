/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package unnamed;

/** Receives the user config that UserConfigManager.requestConfig fetched (statusCode -1, -2 or 500 when it failed). */
public interface UserConfigCallback {
    void onResult(AdResultInfo result);
}
