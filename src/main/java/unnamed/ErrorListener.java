/*
 * A single callback for the failure path; the ApiError carries the details.
 */
package unnamed;

/** Receives the error of an in-app purchase call. */
public interface ErrorListener {
    void onError(ApiError error);
}
