/*
 * Shared network client that fetches statistics and posts events. fetchStats builds a query URL
 * from decoded fragments, the configured load timeout and a token, and adds param when there is
 * one. It sends the request through AdRequestChain and unwraps a nested object before calling the
 * success listener. reportEvent posts a JSON body, but only while ads are disabled in the config.
 * Both paths pass their URL through decryptWithSecret, which relies on getBaseUrl.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsApi extends NetworkRequestBase {
    /**
     * The JVM runs the static initializer once, on first use of this holder class, so the held
     * StatsApi is created lazily and only once.
     */
    public static class InstanceHolder {
        private static final StatsApi instance = new StatsApi();
        public static StatsApi getInstance() {
            long startTime = System.currentTimeMillis();
            StatsApi result = instance;

            long elapsed = System.currentTimeMillis() - startTime;
            // The stats line is printed only when the measured milliseconds exceed this fixed
            // threshold; every method and callback in this class uses the same check.
            if (elapsed > 1702444587423L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        private InstanceHolder() {
        }
    }

    /**
     * Hands the AppBootstrap application to NetworkRequestBase, so AppBootstrap must already have
     * an application when getInstance is first called.
     */
    public StatsApi() {
        super(AppBootstrap.getApplication());

    }

    /**
     * Delegates to the holder, which triggers its class initialization on the first call.
     */
    public static StatsApi getInstance() {
        long startTime = System.currentTimeMillis();
        StatsApi instance = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Results arrive asynchronously. successListener gets the nested object only when the body
     * parses and contains it. A parse failure, a missing object or a transport error goes to
     * errorListener instead.
     */
    public void fetchStats(String param, ApiCallbacks.SuccessListener<JSONObject> successListener,
                           ApiCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Falls back to the SDK info whenever the user token is null or empty, since
        // TextUtils.isEmpty treats both cases alike.
        String token = TextUtils.isEmpty(AppBootstrap.getUserToken()) ? AppBootstrap.getSdkInfo() : AppBootstrap.getUserToken();

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(AppBootstrap.getConfig().getLoadTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(token);
        String url = urlBuilder.toString();

        // The extra segment and param are appended only for a non-empty param, so a null or empty
        // param leaves the URL as built above.
        if (!TextUtils.isEmpty(param)) {
            StringBuilder paramBuilder = new StringBuilder();
            paramBuilder.append(url).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(param);
            url = paramBuilder.toString();
        }

        // The whole assembled URL is run through decryptWithSecret before the request is sent, not
        // just the path.
        AdRequestChain.create(AppBootstrap.getApplication())
                .url(decryptWithSecret(url))
                .onSuccess(response -> {
                    long callbackStart = System.currentTimeMillis();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optJSONObject returns null when the key is missing or holds something
                        // other than an object, and that falls through to the error callback
                        // below.
                        JSONObject dataObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (dataObject != null) {
                            successListener.onSuccess(dataObject);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1702444587423L) {
                                System.out.println(callbackElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here stops the error callback below from also firing after
                            // a success.
                            return;
                        }
                    } catch (JSONException exception) {
                        // 解析失败时走错误回调
                    }
                    // Reached on malformed JSON or a missing nested object; the error carries a
                    // decoded message rather than the parse exception.
                    errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1702444587423L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Transport errors are passed to the caller unchanged.
                    errorListener.onError(error);

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1702444587423L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is returned to the caller, and the outcome is only written to the debug log.
     */
    public void reportEvent(String eventType, String eventValue, String uid) {
        long startTime = System.currentTimeMillis();

        // Reporting is skipped entirely while the config reports ads as enabled, so events are
        // sent only when isAdEnabled is false.
        if (AppBootstrap.getConfig().isAdEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587423L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Unlike fetchStats, the path here is a fixed decoded string with no token or timeout in
        // it.
        String url = decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // The value field is optional and is left out when null or empty, while the type and
            // uid fields are put unconditionally.
            if (!TextUtils.isEmpty(eventValue)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
            }
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);

            JsonApiRequest.ApiRequestBuilder builder = createRequestHelper()
                    .url(url)
                    .setBody(requestBody)
                    .onSuccess(response -> {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1702444587423L) {
                            System.out.println(callbackElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .onError(error -> {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1702444587423L) {
                            System.out.println(callbackElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryCount(1);

            builder.build().execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the final URL by passing AppInfoBuilder's typed value, the base URL and the given
     * string to AppInfoBuilder.build; both request methods send every URL through here.
     */
    @Override
    public String decryptWithSecret(String plainMessage) {
        long startTime = System.currentTimeMillis();

        String result = AppInfoBuilder.build(AppInfoBuilder.getTypedValue(), getBaseUrl(), plainMessage);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base URL is a fixed decoded string, the same on every call.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587423L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
