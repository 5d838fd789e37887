/*
 * Extends TimedJsonRequest by adding one fixed header and gzip-compressing the JSON body the
 * superclass produces, so the receiving end must accept a gzip body. Both constructors pass
 * straight through; the second also sets a timeout in milliseconds.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class EncryptedJsonRequest extends TimedJsonRequest {
    public EncryptedJsonRequest(int method, String url, JSONObject jsonRequest, String tag, NetResponse.SuccessListener<JSONObject> listener, NetResponse.ErrorListener errorListener) {
        super(method, url, jsonRequest, tag, listener, errorListener);
    }

    public EncryptedJsonRequest(int method, String url, JSONObject jsonRequest, String tag, NetResponse.SuccessListener<JSONObject> listener, NetResponse.ErrorListener errorListener, int timeOutMs) {
        super(method, url, jsonRequest, tag, listener, errorListener, timeOutMs);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // The header is put into the map returned by the superclass, so that map must be mutable.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1702444587646L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // Compresses whatever bytes the superclass builds from jsonRequest; the body is never sent
        // uncompressed.
        byte[] bodyGzip = FileUtils2.gzipCompress(super.getBody());
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1702444587646L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyGzip;
    }
}
