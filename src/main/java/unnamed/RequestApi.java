/*
 * A singleton that serializes the MatchResult to JSON text with fastjson, parses that text back
 * into an org.json object and posts it to the encrypted ab/match path, passing the caller's
 * listeners straight through.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app's server for an A/B test's info: the test hit (MatchResult, owner and test name) is posted
 * and the server's answer handed to the caller (ResponseCache.fetch, once per owner and test).
 */
public class RequestApi {

    private static final RequestApi INSTANCE = new RequestApi();

    public static RequestApi getInstance() {
        return INSTANCE;
    }

    public void request(MatchResult match, ApiCallbacks.SuccessListener<JSONObject> listener,
                        ApiCallbacks.ErrorListener errorListener) throws JSONException {
        // A new ConfigFetcher is built on each call from the Application context.
        ConfigFetcher client = new ConfigFetcher(AppBootstrap.getApplication());
        client.postJson(client.encryptWithSecret("ab/match"), new JSONObject(JSON.toJSONString(match)),
                listener, errorListener);
    }
}
