/*
 * Turns a successful JSON response into an AdResultInfo and finishes loading it for a
 * UserConfigManager. onSuccess casts the response and passes it to handleResponse. handleResponse
 * parses the response, sets status 200, sends a tracking event, then asks ServerUrlManager for a
 * URL, and that asynchronous result goes to resolveAndLoad. resolveAndLoad marks the result
 * enabled when a URL arrives, then either hands the ad request to the configured user-id object or
 * applies the config directly. Each method times itself and prints only past a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.PrintStream;

public class JsonResponseHandler implements ApiCallbacks.SuccessListener {

    public final UserConfigManager owner;

    public JsonResponseHandler(UserConfigManager owner) {
        this.owner = owner;
    }

    private void resolveAndLoad(final AdResultInfo result, String url) {
        long start = System.currentTimeMillis();
        // A null or empty URL leaves enabled as the parser set it; it is never reset to false
        // here.
        if (!TextUtils.isEmpty(url)) {
            result.enabled = true;
        }

        // When a user-id object exists, the config is applied later through ConfigResultCallback
        // instead of here.
        if (AppBootstrap.getConfig().getUserId() != null) {
            AppBootstrap.getConfig().getUserId()
                .onAdRequest(result, new ConfigResultCallback(this, result));
        } else {
            // With no user-id object, the config is applied immediately with null as the flag
            // argument.
            UserConfigManager.callApplyConfig(owner, result, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587352L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }

    @Override
    public void onSuccess(Object response) {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if the listener receives anything but a JSONObject.
        handleResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587352L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }

    public void handleResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
            new byte[]{}) + response);

        AdResultInfo resultInfo = JsonConfigParser.parseAppConfig(response);

        // Status is set to 200 after parsing, whatever the response contained.
        resultInfo.statusCode = 200;

        String tagStr = resultInfo.tag;
        boolean hasContent = resultInfo.enabled;

        // The tracking event carries the parsed tag, enabled state, retry count and cache origin,
        // and is sent before any URL is fetched.
        UserConfigManager.sendTrackEvent(owner, StringDecoder.decode(new byte[]{},
            new byte[]{}), tagStr, hasContent, resultInfo.retryCount, resultInfo.fromCache);

        // The lambda captures resultInfo; resolveAndLoad runs whenever fetchUrl invokes it, which
        // may be after this method returns.
        ServerUrlManager.getInstance().fetchUrl(AppBootstrap.getApplication()
            .getApplicationContext(), UrlResolvedCallback -> resolveAndLoad(resultInfo, UrlResolvedCallback));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587352L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }
}
