/*
 * Two ways to post to the server's user/config path: sendStats with an empty body, whose answer
 * the caller handles, and the static report helpers, each posting a one-key body with a permission
 * step's state and no listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app's server for the signed-in user's daily config, which UserConfigManager parses with
 * JsonConfigParser.parseAppConfig. The request carries the device info as every request of the app does.
 */
public class StatsReporter extends ConfigFetcher {

    public StatsReporter(Context context) {
        super(context);
    }

    public void sendStats(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        sendStats(new JSONObject(), listener, errorListener);
    }

    private void sendStats(JSONObject body, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        postJson(decryptWithSecret("user/config"), body, listener, errorListener);
    }

    /** The permission screen's steps (AnswerCheckPermissionActivity), each sent as one state in the request's body. */
    public static void reportStateTwo() {
        // This helper sends the integer 2 while the others send booleans, so the server sees a
        // number under permission_state.
        report("permission_state", 2);
    }

    public static void reportLaunch() {
        report("permission_launch", true);
    }

    public static void reportPermissionSetting(boolean granted) {
        report("permission_storage", granted);
    }

    public static void reportPermissionStatus(boolean granted) {
        report("permission_phone_state", granted);
    }

    public static void reportConsent(boolean agreed) {
        report("permission_consent", agreed);
    }

    /**
     * Each call builds a new StatsReporter on the application context, so the helpers need no
     * instance; a failed put leaves the body empty, yet it is still sent.
     */
    private static void report(String state, Object value) {
        JSONObject body = new JSONObject();
        try {
            body.put(state, value);
        } catch (JSONException ignored) {
        }
        new StatsReporter(AppHelper.getApplication()).sendStats(body, null, null);
    }
}
