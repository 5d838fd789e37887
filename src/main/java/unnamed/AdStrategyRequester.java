package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * Sends requests to the ad strategy configuration endpoints.
 * <p>
 * Provides methods to request auto-strategy configuration and strategy files from the
 * remote server, including both protobuf-based and JSON-based request variants.
 * Extends {@link NetworkRequestBase} for signed request support.
 */
public class AdStrategyRequester extends NetworkRequestBase {

    /**
     * Constructs an AdStrategyRequester with the given context.
     *
     * @param context the Android context
     */
    public AdStrategyRequester(Context context) {
        super(context);
    }

    /**
     * Returns one of two request paths.
     *
     * @param test selects which of the two paths is returned
     * @return the request path string
     */
    private String getRequestPath(boolean test) {
        long currentTimeMillis = System.currentTimeMillis();
        if (test) {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587068L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587068L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Returns one of two strategy request paths.
     *
     * @param test selects which of the two values is returned
     * @return the request string
     */
    private String getRequestHost(boolean test) {
        long currentTimeMillis = System.currentTimeMillis();
        if (test) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587068L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587068L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Requests the auto-strategy configuration from the remote server.
     * <p>
     * Sends a signed protobuf request and delivers the parsed
     * {@link AdAutoStrategyProto.AdAutoStrategyResponse} via the callback.
     * </p>
     *
     * @param listener callback for the successful response
     * @param errorListener callback for error handling
     */
    public void requestStrategy(ApiCallbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String sign = sign(getRequestHost(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtoRequest) ProtoRequest.builderFor(AppBootstrap.getApplication(),
                AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setRequestBody(requestBuilder.build()).url(sign)
                .method(Request.Method.POST).successListener(listener).errorListener(errorListener).build()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587068L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base URL for the strategy endpoint.
     *
     * @return the base URL string
     */
    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587068L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * Returns the secret key for this request, chosen by the configured server mode.
     *
     * @return the secret key string
     */
    @Override
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ModuleRegistry.getModule(AppConfigModule.class).getServerMode() == 0) {
            String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587068L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secretKey;
        }
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587068L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Generates a signed URL for the given request path.
     *
     * @param requestPath the raw request path
     * @return the signed URL string
     */
    public String sign(String requestPath) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildSignature = AppInfoBuilder.buildSignature(getSecretKey(), getBaseUrl(), requestPath);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587068L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    /**
     * Requests the strategy file from the remote server.
     * <p>
     * Sends a signed protobuf request and delivers the parsed
     * {@link AdAutoStrategyFileProto.AdAutoStrategyFileResponse} via the callback.
     * </p>
     *
     * @param listener callback for the successful response
     * @param errorListener callback for error handling
     */
    public void requestStrategyFile(ApiCallbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String sign = sign(getRequestPath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtoRequest) ProtoRequest.builderFor(AppBootstrap.getApplication(),
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setRequestBody(requestBuilder.build())
                .url(sign).method(Request.Method.POST).successListener(listener).errorListener(errorListener).build()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587068L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a signed JSON request with an empty body to the remote server.
     * <p>
     * Delivers the JSON response via the callback.
     * </p>
     *
     * @param listener callback for the successful response
     * @param errorListener callback for error handling
     */
    public void postStrategyJson(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String sign = sign(getRequestPath(false));
        JSONObject body = new JSONObject();
        ((JsonRequestFactory) JsonRequestFactory.newBuilder(AppBootstrap.getApplication()).url(sign).jsonBody(body)
                .successListener(listener).shouldCache(false).errorListener(errorListener)
                .method(Request.Method.POST).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587068L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
