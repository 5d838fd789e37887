/*
 * A lazily created singleton that builds signed requests to one server and queues them on the
 * inherited requestQueue. Each post method signs a source string against getBaseUrl() with
 * DeviceInfoUtils and the debug flag to get the URL. It then usually builds a JSON body of device
 * data plus call-specific fields and passes it through DeviceInfoUtils.wrapRequest. Every request
 * is marked to use the alternate host before it is queued, and it is returned wrapped in a
 * RequestHandle. Outcomes reach the caller only through the given success and error listeners.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ApiRequestManager extends NetworkRequestBase
{

	/**
	 * Volatile so that a thread reading a non-null instance outside the lock sees a fully
	 * constructed object.
	 */
	private volatile static ApiRequestManager instance = null;

	private ApiRequestManager()
	{
		super(AppHelper.getApplication());
	}

	/**
	 * Double-checked locking: the outer check skips the lock once the instance exists, and the
	 * inner check stops two threads that both saw null from each creating an instance.
	 */
	public static ApiRequestManager getInstance()
	{
		if (instance == null)
		{
			synchronized (ApiRequestManager.class)
			{
				if (instance == null)
				{
					instance = new ApiRequestManager();
				}
			}
		}
		return instance;
	}

    @Override
    public String getBaseUrl()
    {
        // Every post method signs its URL against this value, so a change here moves all of them.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

	public RequestHandle postSignedRequest(final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		// The device id sits between two decoded fixed parts, and this whole string is the signing
		// source rather than a body field.
		String sourceValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getDeviceId(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{});
		String url = DeviceInfoUtils.buildSignedStringWithSource(sourceValue, getBaseUrl(), DebugConfig.isDebug());
		// A null body means this request carries no JSON payload, so everything it sends is in the
		// signed URL.
		ServerJsonRequest serverJsonRequest = new ServerJsonRequest(url, null, successListener, errorListener);
		serverJsonRequest.setUseAltHost(true);
		requestQueue.add(serverJsonRequest);
		return RequestHandle.wrap(serverJsonRequest);
	}

	public RequestHandle postWithCode(int actionCode, final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		// Sent in the body next to actionCode, so the server receives both the caller's code and
		// this id.
		String extraAct = AppHelper.getOrCreateUuid();
		String url1 = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());

		JSONObject param1 = DeviceInfoUtils.buildDeviceJsonWrapper(context, false);
		param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraAct);
		param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCode);

		JSONObject jsonString1 = DeviceInfoUtils.wrapRequest(param1, DebugConfig.isDebug());
		ServerJsonRequest request1 = new ServerJsonRequest(url1, jsonString1, successListener, errorListener);
		request1.setUseAltHost(true);
		requestQueue.add(request1);
		return RequestHandle.wrap(request1);
	}

	public RequestHandle postWithDeviceInfo(final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String url1 = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
		JSONObject param1 = DeviceInfoUtils.buildDeviceJson(context);
		// Any failure while adding the optional fields below is printed and swallowed. The request
		// is still sent with the fields that were put before the failure.
		try
		{
            String lastActionString = DeviceInfo2.getDeviceId(context);
            // An empty or null id skips the compressed field entirely instead of sending an empty
            // value.
            if (!TextUtils.isEmpty(lastActionString))
            {
				// The id bytes are compressed at level 3 and then Base64 encoded with NO_WRAP, so
				// the result has no line breaks inside the JSON string.
				byte[] data = QuickLz.compress(lastActionString.getBytes(), 3);
				String compressedResult = new String(Base64.encode(data, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
				param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), compressedResult);
            }
            ComponentManager companion = ComponentManager.Companion.getInstance();
			String extraAct = ModuleRegistry.getModule(AppConfigModule.class).getPresetUniqueId();
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraAct);
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().isStoredFlagSet());
            companion.getAssetService().refresh();
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvStringDefault());
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvStringValue());
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvString());
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		JSONObject jsonString1 = DeviceInfoUtils.wrapRequest(param1, DebugConfig.isDebug());
		ServerJsonRequest request1 = new ServerJsonRequest(url1, jsonString1, successListener, errorListener);
		request1.setUseAltHost(true);
		requestQueue.add(request1);
		return RequestHandle.wrap(request1);
	}

	public RequestHandle postBasic(final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String url1 = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
		JSONObject param1 = DeviceInfoUtils.buildDeviceJsonWrapper(context, false);
		JSONObject jsonString1 = DeviceInfoUtils.wrapRequest(param1, DebugConfig.isDebug());
		ServerJsonRequest request1 = new ServerJsonRequest(url1, jsonString1, successListener, errorListener);
		request1.setUseAltHost(true);
		requestQueue.add(request1);
		return RequestHandle.wrap(request1);
	}

	/**
	 * The caller's value is put under one extra key. On Android, JSONObject.put with a null value
	 * removes that key, so a null param leaves it out of the body.
	 */
	public RequestHandle postWithParam(String param, final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String requestUrl = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
		JSONObject requestParams = DeviceInfoUtils.buildDeviceJson(context);
		requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

		JSONObject requestJson = DeviceInfoUtils.wrapRequest(requestParams, DebugConfig.isDebug());
		ServerJsonRequest request = new ServerJsonRequest(requestUrl, requestJson, successListener, errorListener);
		request.setUseAltHost(true);
		requestQueue.add(request);
		return RequestHandle.wrap(request);
	}
}
