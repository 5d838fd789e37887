/*
 * Gives BaseRequest a text body, which is sent as UTF-8 bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** A BaseRequest that sends a text body. */
public class BaseStringRequest<T> extends BaseRequest<T> {

    private final String body;

    public BaseStringRequest(int method, String url, String body, ApiCallbacks.SuccessListener<T> listener,
                             ApiCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // A null body returns null, so Volley writes no body. Otherwise the text is always encoded
        // as UTF-8, whatever the content type says.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
