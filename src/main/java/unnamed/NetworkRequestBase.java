/*
 * Base for network clients that holds the application context and a Volley RequestQueue from
 * VolleyHelper, builds requests tagged with this instance, and cancels them by that tag.
 * Subclasses supply getBaseUrl, which the signature helpers, except encryptWithKey, pass as the
 * middle argument of AppInfoBuilder.buildSignature, with a first argument taken from
 * AppInfoBuilder and the given text last. postRequest and getRequest pass this instance to
 * JsonRequestHelper.requestModel. cancelAll clears the queue and context, so createRequestHelper
 * called afterwards hands null to ApiRequestBuilder.create.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class NetworkRequestBase {

    /**
     * Public and mutable; cancelAll sets it to null.
     */
    public Context context;
    /**
     * Set to null by cancelAll, which also makes a second cancelAll call skip the cancel step.
     */
    public RequestQueue requestQueue;

    /**
     * Keeps the application context so this object does not hold on to an Activity; the queue is
     * obtained for that same context.
     */
    public NetworkRequestBase(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = VolleyHelper.getSharedQueue(this.context);
    }

    /**
     * Returns AppInfoBuilder.getTypedName(), used as the first buildSignature argument by
     * encryptWithKey.
     */
    public String getSecretKey() {
        long j = System.currentTimeMillis();
        String str = AppInfoBuilder.getTypedName();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Delegates to encryptWithKey with the base URL as key text, for example "x" becomes
     * buildSignature(getTypedName(), getBaseUrl(), "x").
     */
    public String encryptWithSecret(String text) {
        long j = System.currentTimeMillis();
        String str = encryptWithKey(getBaseUrl(), text);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same shape as encryptWithCurrentKey, but uses AppInfoBuilder.getTypedHost() as the first
     * argument.
     */
    public String decryptWithSecret(String encryptedText) {
        long j = System.currentTimeMillis();
        String str = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedHost(), getBaseUrl(), encryptedText);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The only helper whose middle buildSignature argument comes from the caller instead of
     * getBaseUrl.
     */
    public String encryptWithKey(String keyText, String plainText) {
        long j = System.currentTimeMillis();
        String str = AppInfoBuilder.buildSignature(getSecretKey(), keyText, plainText);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Uses AppInfoBuilder.getTypedPrefix() as the first argument, with the base URL in the middle.
     */
    public String decryptWithKey(String plainText) {
        long j = System.currentTimeMillis();
        String str = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedPrefix(), getBaseUrl(), plainText);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read anew on every helper call, never cached, so a subclass may return a different value
     * over time.
     */
    public abstract String getBaseUrl();

    /**
     * Uses AppInfoBuilder.getTypedToken() as the first argument.
     */
    public String encryptWithCurrentKey(String plainText) {
        long j = System.currentTimeMillis();
        String str = AppInfoBuilder.buildSignature(AppInfoBuilder.getTypedToken(), getBaseUrl(), plainText);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the runtime subclass's simple name, not NetworkRequestBase.
     */
    public String getClassName() {
        long j = System.currentTimeMillis();
        String simpleName = getClass().getSimpleName();
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleName;
    }


    /**
     * The tag set here is this instance, which is exactly what the cancelAll filter compares
     * against.
     */
    public JsonApiRequest.ApiRequestBuilder createRequestHelper() {
        long j = System.currentTimeMillis();
        JsonApiRequest.ApiRequestBuilder createRequestHelper = JsonApiRequest.ApiRequestBuilder.create(context, requestQueue).setTag(this);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createRequestHelper;
    }

    public void cancelAll() {
        long j = System.currentTimeMillis();
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long j = System.currentTimeMillis();
                    long k = System.currentTimeMillis() - j;
                    if (k > 1702444587637L) {
                        System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Matches by identity, so only requests tagged with this very instance are
                    // cancelled, even when the queue is shared with other instances.
                    return request.getTag() == NetworkRequestBase.this;
                }
            });
            // Clearing the queue after cancelling means later calls to cancelAll skip the cancel
            // step; context is cleared even when the queue was already null.
            requestQueue = null;
        }
        context = null;
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Issues a POST through JsonRequestHelper.requestModel, with jsonBody as the model class T;
     * the optional callback is typed for the raw JSONObject, while the required one receives a
     * ResponseWrapper of T.
     */
    public <T extends BaseModel> void postRequest(Object uri, String parameters, Class<T> jsonBody,
                                                  @Nullable ResultCallback4<JSONObject> callback,
                                                  @NonNull ResultCallback4<ResponseWrapper<T>> nullable) {
        long j = System.currentTimeMillis();
        JsonRequestHelper.requestModel(this, uri, Request.Method.POST, parameters, jsonBody, callback, nullable);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same as postRequest, except that it uses the GET method.
     */
    public <T extends BaseModel> void getRequest(Object uri, String parameters, Class<T> jsonBody,
                                                 @Nullable ResultCallback4<JSONObject> callback,
                                                 @NonNull ResultCallback4<ResponseWrapper<T>> nullable) {
        long j = System.currentTimeMillis();
        JsonRequestHelper.requestModel(this, uri, Request.Method.GET, parameters, jsonBody, callback, nullable);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587637L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
