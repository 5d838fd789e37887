/*
 * Builds three small JSON bodies and posts each through the shared send helper, to a path first
 * passed through ConfigFetcher's encryptWithSecret. The device call posts an empty body and wants
 * the answer; the event report carries a code and a reason and passes no listeners; the status
 * report carries only a state, with or without listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserConfigManager's requests to the app's server: the device's base config (token, switch, user type,
 * member flag; JsonConfigParser.parseBaseConfig reads the answer), and the reports of an error code and of
 * a status change, which need no answer.
 */
public class ReportRequest extends ConfigFetcher {

    public ReportRequest(Context context) {
        super(context);
    }

    public void uploadDeviceInfo(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        send("user/device", new JSONObject(), listener, errorListener);
    }

    public void reportEvent(int code, String reason) {
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
            body.put("reason", reason);
        } catch (JSONException e) {
            return;
        }
        send("user/event", body, null, null);
    }

    public void reportStatus(int state) {
        reportStatus(state, null, null);
    }

    public void reportStatus(int state, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("state", state);
        } catch (JSONException e) {
            return;
        }
        send("user/status", body, listener, errorListener);
    }

    private void send(String path, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> listener,
                      ApiCallbacks.ErrorListener errorListener) {
        // Every request goes through here, so the path is always encrypted before postJson.
        postJson(encryptWithSecret(path), body, listener, errorListener);
    }
}
