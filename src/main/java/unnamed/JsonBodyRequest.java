/*
 * Sends the given JSON object as the request body, serialized as UTF-8 text and declared as JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A BaseRequest whose body is a JSON object. */
public class JsonBodyRequest<T> extends BaseRequest<T> {

    private final JSONObject requestBody;

    public JsonBodyRequest(int method, String url, JSONObject requestBody, ApiCallbacks.SuccessListener<T> listener,
                        ApiCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // With no object there is no body at all; otherwise the bytes are UTF-8, the charset named
        // in the content type.
        return requestBody == null ? null : requestBody.toString().getBytes(StandardCharsets.UTF_8);
    }
}
