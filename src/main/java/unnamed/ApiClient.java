/*
 * Builds signed JSON POST requests for a server API and queues them. Each request starts from
 * device data collected by DeviceInfoUtils.buildDeviceJson, and some add fields for their call.
 * Every post method follows the same order: sign a URL, build the device JSON, add fields, wrap it
 * with DeviceInfoUtils.wrapRequest, create a ServerJsonRequest with the alternate-host flag set,
 * add it to the inherited requestQueue and return a RequestHandle for it. URLs are signed in one
 * of two ways: buildSignedStringWithSource with getApiPath, or buildSignedString with
 * getSourceName and getBaseUrl. Results reach callers only through the listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends NetworkRequestBase {
    /**
     * Shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static ApiClient instance;

    /**
     * The constructor is public, so code can still create separate instances beside the shared
     * one. It passes the application context to the base class.
     */
    public ApiClient() {
        super(AppHelper.getApplication());
    }

    /**
     * The method is synchronized, so two threads calling it for the first time cannot each create
     * an instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Sends only the device JSON. Signing or JSON errors are thrown to the caller before anything
     * is queued, so listeners fire only for requests that were queued.
     */
    public RequestHandle postSigned(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        // wrapRequest gets the same debug flag as the signer, so the URL and the body are built
        // for the same mode.
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), successListener, errorListener);
        // The alternate-host flag is set on every request this class builds.
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Copies seven CallbackResult fields into the body under separate keys. With org.json, putting
     * a null value removes the key, so a null field is simply left out.
     */
    public RequestHandle postWithParams(CallbackResult result, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        // The keys are decoded at call time. If two of them decode to the same text, the later put
        // overwrites the earlier value.
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.firstInfo);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.secondInfo);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.thirdInfo);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.fourthInfo);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.fifthInfo);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.sixthInfo);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.seventhInfo);
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Adds the two Alipay identifiers from the bean to the device data.
     */
    public RequestHandle postAlipayAuth(AlipayAuthBean bean, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Of the CallbackResult fields, only fourthInfo is sent.
     */
    public RequestHandle postWithId(CallbackResult result, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.fourthInfo);
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Same shape as postSigned. The two differ only in the decoded first argument passed to the
     * signer.
     */
    public RequestHandle postBasic(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postToEndpoint(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        // Signs with the debug-dependent source name and getBaseUrl, not getApiPath.
        String signedUrl = DeviceInfoUtils.buildSignedString(DeviceInfoUtils.getSourceName(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Adds stored settings and the user id, where present, to the device data. It also tags the
     * successful response with the source name used for signing.
     */
    public RequestHandle postWithUserInfo(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        // The source is kept in a local variable so the success callback attaches the same value
        // that went into the signature.
        String source = DeviceInfoUtils.getSourceName(DebugConfig.isDebug());
        String signedUrl = DeviceInfoUtils.buildSignedString(source, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        int storedInt = SettingsStore.getInstance().getStoredInt();
        // Only positive values are sent. Zero or a negative stored int leaves the key out.
        if (storedInt > 0) {
            deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storedInt);
        }
        String userId = ComponentManager.getInstance().getUserService().getUserId();
        // TextUtils.isEmpty covers both null and "", so a missing user id is not sent.
        if (!TextUtils.isEmpty(userId)) {
            deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        // Unlike the two values above, this flag is always sent, whether true or false.
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().isStoredFlagSet());
        // Attach the source name to the response before handing it on
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), json -> {
            try {
                // If put fails, the exception is ignored and successListener still gets the
                // response without the source.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            } catch (JSONException ignored) {
            }
            successListener.onSuccess(json);
        }, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * The caller's code goes into the body as an int next to the device data.
     */
    public RequestHandle postWithCode(int code, ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoUtils.buildSignedString(DeviceInfoUtils.getSourceName(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject deviceJson = DeviceInfoUtils.buildDeviceJson(this.context);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        ServerJsonRequest request = new ServerJsonRequest(signedUrl, DeviceInfoUtils.wrapRequest(deviceJson, DebugConfig.isDebug()), successListener, errorListener);
        request.setUseAltHost(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Supplies the path argument that the buildSignedStringWithSource calls sign.
     */
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Supplies the base URL that the buildSignedString calls sign.
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
