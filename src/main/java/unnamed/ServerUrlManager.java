/*
 * A singleton that posts an empty body to the encrypted user/url path and calls back once per
 * request.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks the app's server for the url it holds for this device. UserConfigManager turns the user's ad
 * switch on when one is given; a failed request answers an empty url, so the config is applied either way.
 */
public class ServerUrlManager {

    public interface UrlCallback {
        void onUrl(String url);
    }

    private static final ServerUrlManager INSTANCE = new ServerUrlManager();

    public static ServerUrlManager getInstance() {
        return INSTANCE;
    }

    public void fetchUrl(Context context, UrlCallback callback) {
        ConfigFetcher client = new ConfigFetcher(context);
        // A missing url field and a failed request both still reach onUrl, so the callback runs
        // whether or not the call succeeds.
        client.postJson(client.encryptWithSecret("user/url"), new JSONObject(),
                response -> callback.onUrl(response.optString("url")), error -> callback.onUrl(""));
    }
}
