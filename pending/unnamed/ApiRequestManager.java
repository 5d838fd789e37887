package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ApiRequestManager extends BaseApiManager
{

	private volatile static ApiRequestManager instance = null;

	private ApiRequestManager()
	{
		super(AppHelper.getApplication());
	}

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
    public String getTag()
    {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

	public HttpResponse2 postSignedRequest(final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String sourceValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getDeviceId(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{});
		String url = DeviceInfoUtils.buildSignedStringWithSource(sourceValue, getBaseUrl(), DebugConfig.isDebug());
		ServerJsonRequest serverJsonRequest = new ServerJsonRequest(url, null, successListener, errorListener);
		serverJsonRequest.setUseAltHost(true);
		RequestQueue2.add(serverJsonRequest);
		return HttpResponse2.execute(serverJsonRequest);
	}

	public HttpResponse2 postWithCode(int actionCode, final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String extraAct = AppHelper.getOrCreateUuid();
		String url1 = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());

		JSONObject param1 = DeviceInfoUtils.buildDeviceJsonWrapper(context, false);
		param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraAct);
		param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCode);

		String jsonString1 = DeviceInfoUtils.wrapJson(param1, DebugConfig.isDebug());
		ServerJsonRequest request1 = new ServerJsonRequest(url1, jsonString1, successListener, errorListener);
		request1.setUseAltHost(true);
		RequestQueue2.add(request1);
		return HttpResponse2.execute(request1);
	}

	public HttpResponse2 postWithDeviceInfo(final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String url1 = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
		JSONObject param1 = DeviceInfoUtils.buildDeviceJson(context);
		try
		{
            String lastActionString = DeviceInfo2.getDeviceId(context);
            if (!TextUtils.isEmpty(lastActionString))
            {
				byte[] data = QuickLz.compress(lastActionString.getBytes(), 3);
				String compressedResult = new String(Base64.encode(data, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
				param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), compressedResult);
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
			String extraAct = companion.getInstance().getInfoProvider().getInfoValue();
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraAct);
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().isStoredFlagSet());
            companion.getInstance().getStateProvider().refreshState();
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvStringDefault());
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvStringValue());
			param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvString());
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		String jsonString1 = DeviceInfoUtils.wrapJson(param1, DebugConfig.isDebug());
		ServerJsonRequest request1 = new ServerJsonRequest(url1, jsonString1, successListener, errorListener);
		request1.setUseAltHost(true);
		RequestQueue2.add(request1);
		return HttpResponse2.execute(request1);
	}

	public HttpResponse2 postBasic(final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String url1 = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
		JSONObject param1 = DeviceInfoUtils.buildDeviceJsonWrapper(context, false);
		String jsonString1 = DeviceInfoUtils.wrapJson(param1, DebugConfig.isDebug());
		ServerJsonRequest request1 = new ServerJsonRequest(url1, jsonString1, successListener, errorListener);
		request1.setUseAltHost(true);
		RequestQueue2.add(request1);
		return HttpResponse2.execute(request1);
	}

	public HttpResponse2 postWithParam(String param, final ApiCallbacks.SuccessListener<JSONObject> successListener, final ApiCallbacks.ErrorListener errorListener) throws Exception
	{
		String requestUrl = DeviceInfoUtils.buildSignedStringWithSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
		JSONObject requestParams = DeviceInfoUtils.buildDeviceJson(context);
		requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

		String requestJson = DeviceInfoUtils.wrapJson(requestParams, DebugConfig.isDebug());
		ServerJsonRequest request = new ServerJsonRequest(requestUrl, requestJson, successListener, errorListener);
		request.setUseAltHost(true);
		RequestQueue2.add(request);
		return HttpResponse2.execute(request);
	}
}
