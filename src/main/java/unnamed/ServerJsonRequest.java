/*
 * Posts a JSON body through TimedJsonRequest with the POST method; when encrypted is set, getBody
 * gzips the parent's body bytes before they are sent.
 */
package unnamed;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * A POST of a JSON body to the app's server, whose answer is unwrapped as TimedJsonRequest does.
 */
public class ServerJsonRequest extends TimedJsonRequest {

    private boolean useAltHost;
    private boolean encrypted;

    public ServerJsonRequest(String url, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, "", successListener, errorListener);
    }

    public void setUseAltHost(boolean useAltHost) {
        this.useAltHost = useAltHost;
    }

    /** An encrypted request sends its body gzipped, as EncryptedJsonRequest does. */
    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public byte[] getBody() {
        // The flag is read when the body is requested, so setEncrypted must be called before the
        // request is queued.
        return encrypted ? FileUtils2.gzipCompress(super.getBody()) : super.getBody();
    }
}
