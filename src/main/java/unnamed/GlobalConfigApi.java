/*
 * Sends two configuration requests through request builders: a JSON POST in postConfig and a
 * protobuf POST in requestGlobalConfig. Both get their URL from decryptWithKey, which passes a
 * decoded path to AppInfoBuilder.buildSignature together with the typed app key and getBaseUrl.
 * Both bodies carry the support-group packages from AppBootstrap's config and the
 * PersistentCounter count. Both use a 10-second timeout with one retry and a backoff multiplier of
 * 1.0. setMethod(1) is Volley's POST constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigApi extends NetworkRequestBase {
    /**
     * Decoded once, at class load, in the static block below.
     */
    private static final String configKey;
    
    static {
        configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    public GlobalConfigApi(final Context context) {
        super(context);
    }
    
    public void postConfig(final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The signed URL is rebuilt on every call, so changes to the app key or base URL take
        // effect on the next request.
        final String decryptWithKey = this.decryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // If a put throws, the exception is swallowed and the request still goes out with whatever
        // keys were added before the failure.
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getSupportGroupPackages());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PersistentCounter.getInstance().getCount());
        }
        catch (JSONException ex) {}
        ((JsonRequestFactory) JsonRequestFactory.newBuilder(AppBootstrap.getApplication()).setUrl(decryptWithKey).setBody(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f)).build()).execute();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444587071L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public String getBaseUrl() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444587071L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }
    
    @Override
    public String decryptWithKey(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The result comes from buildSignature over the typed app key, this class's base URL and
        // the path s; no other transformation is applied here.
        final String buildSignature = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedAppKey(), this.getBaseUrl(), s);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444587071L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }
    
    public void requestGlobalConfig(final ApiCallbacks.SuccessListener<GlobalAdConfig> successListener, final ApiCallbacks.ErrorListener errorListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String decryptWithKey = this.decryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The (int) cast keeps only the low 32 bits of the long count, so counts above
        // Integer.MAX_VALUE wrap to other values in the request.
        final GlobalConfigBeanPb.Req.Builder setSupportGroupPackages = GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int)PersistentCounter.getInstance().getCount()).setSupportGroupPackages(AppBootstrap.getConfig().getSupportGroupPackages());
        ((ProtoRequest) ProtoRequest.builderFor(AppBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setRequestBody(setSupportGroupPackages.build()).setUrl(decryptWithKey).setMethod(1).setSuccessListener(resp -> {
            final long currentTimeMillis2 = System.currentTimeMillis();
            // A null success listener is allowed. The response is then dropped without being
            // converted, while errors still go to errorListener.
            if (successListener != null) {
                // AdConfigConverter turns the protobuf response into the GlobalAdConfig that
                // callers receive.
                successListener.onSuccess(AdConfigConverter.toGlobalConfig((GlobalConfigBeanPb.Resp) resp));
            }
            final long n = System.currentTimeMillis() - currentTimeMillis2;
            if (n > 1702444587071L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorListener).setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f)).build()).execute();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444587071L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
