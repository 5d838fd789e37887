package unnamed;

import android.content.Context;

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
        createRequestHelper().setUrl(encryptWithSecret("user/config"))
                .setBody(new JSONObject())
                .onSuccess(listener)
                .onError(errorListener)
                .setMethod(1)
                .build()
                .execute();
    }
}
