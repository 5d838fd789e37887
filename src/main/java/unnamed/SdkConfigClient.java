package unnamed;

import org.json.JSONObject;

/**
 * Client that sends SDK configuration values to the server.
 * <p>
 * Extends {@link BaseApiManager} for consistent API request handling.
 */
public class SdkConfigClient extends NetworkRequestBase {
    private static volatile SdkConfigClient INSTANCE;

    /**
     * Private constructor to enforce singleton pattern.
     */
    private SdkConfigClient() {
        super(AppHelper.getApplication());
    }

    /**
     * Returns the singleton instance of SdkConfigClient.
     * Uses double-checked locking for thread-safe lazy initialization.
     *
     * @return the singleton SdkConfigClient instance
     */
    public static SdkConfigClient getInstance() {
        if (INSTANCE == null) {
            synchronized (SdkConfigClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SdkConfigClient();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Sends an SDK configuration item to the server.
     *
     * @param name            the name of the configuration item
     * @param value           the value of the configuration item
     * @param type            the type of the configuration item
     * @param successListener callback for successful response
     * @param errorListener   callback for error handling
     * @return the response handle for the queued request
     */
    public RequestHandle sendRequest(String name, String value, int type,
                                           ApiCallbacks.SuccessListener<JSONObject> successListener,
                                           ApiCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        JSONObject objectData = DeviceInfoUtils.buildDeviceJson(context);
        objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        ServerJsonRequest request = new ServerJsonRequest(url,
                DeviceInfoUtils.wrapRequest(objectData, DebugConfig.isDebug()),
                successListener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Returns the service path for SDK configuration requests.
     *
     * @return the service path
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
