/*
 * Same as ApiCallbacks, but with only a private constructor, so no code outside this class can
 * create one.
 */
package unnamed;

/** The request listeners (ApiCallbacks) under another name. */
public class NetResponse<T> extends ApiCallbacks<T> {

    private NetResponse() {
        super(null, null, null);
    }
}
