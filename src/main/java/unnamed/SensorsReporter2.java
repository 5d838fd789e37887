/*
 * Reports app analytics through SensorsDataAPI. initSensors must run first: it picks the server
 * host, configures and starts the SDK, and registers super properties sent with every later event.
 * It then uploads device profile properties and the install event. The other methods go through
 * SensorsDataAPI.sharedInstance(), so they rely on that start. uploadProfile is the shared path
 * for user properties: it stamps the current date onto the object and sends it either as set-once
 * or as an overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class SensorsReporter2 {

    /**
     * Compares the product id's hash first and only then the full string, the same shape as a
     * switch on strings. A matching hash alone is not enough, because different strings can share
     * a hash. Returns true for exactly two product ids.
     */
    private static boolean isTrackingChannel() {
        String str = ApplicationProvider.getInstance().getConfig().getProductId();
        int hashCode = str.hashCode();
        if (hashCode == 1597327688) {
            if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            return false;
        } else if (hashCode == 1597329609 && str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置一次性用户属性
     */
    public static void setUserProfileOnce(String value) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // Sent as set-once, so a value already stored for this property is kept.
            uploadProfile(json, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initSensors(Application app) {
        String host;
        String url = DeviceInfoUtils.getSourceName(DebugConfig.isDebug());

        // When debug mode changes the source name, a different host is chosen than in release.
        if (!DeviceInfoUtils.getSourceName(false).equals(url)) {
            host = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            host = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        SAConfigOptions saConfigOptions =  new SAConfigOptions(host);
        // 3 = app start | app end
        saConfigOptions.setAutoTrackEventType(3)
                       .enableLog(DebugConfig.isDebug());
        // Data collection is disabled here whenever isOptOutFlag() returns false, and this happens
        // before the SDK starts.
        if (!SettingsStore.getInstance().isOptOutFlag()) saConfigOptions.disableDataCollect();
        SensorsDataAPI.startWithConfigOptions(app, saConfigOptions);
        // Super properties attach to every later tracked event. Any failure while building them is
        // ignored, so startup continues.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApplicationProvider.getInstance().getConfig().getProductId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(app));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(app, app.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApplicationProvider.getInstance().getConfig().getSDKVersionCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception ignore) {
        }

        // Both calls use sharedInstance(), so they must come after startWithConfigOptions.
        reportDeviceInfo(app);
        trackInstall();

    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportDeviceInfo(Context context) {
        String remoteChannel =  ComponentManager.getInstance().getUserService().getUserId();
        String channel=ChannelUtils.getChannel(context);
        // The user id is used when it is non-empty; if it is null or empty, the channel stands in.
        if (TextUtils.isEmpty(remoteChannel))remoteChannel=channel;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApplicationProvider.getInstance().getConfig().getProductId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApplicationProvider.getInstance().getConfig().getAppId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),remoteChannel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApplicationProvider.getInstance().getConfig().getSDKVersionCode());
            // The identity fields in this block are set once, so later calls do not replace values
            // already stored.
            uploadProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This try block is separate from the first, so a failure there still lets these
        // properties upload.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AppUtils2.getVersionName(context,context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),ReflectChecker.isSupported());
            // Uses an overwriting set, so the version name and the ReflectChecker result refresh
            // on each call.
            uploadProfile(jsonObject,false);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    public static void trackEvent(String sensorsEvent, JSONObject sensorsProperties) {
        // The event is sent first, whether or not the debug-only block below runs.
        SensorsDataAPI.sharedInstance().track(sensorsEvent, sensorsProperties);
        // In debug builds the event name and properties are wrapped into one object and passed
        // through JsonUtils.formatJson; the JSONException catch keeps this path from affecting the
        // event already sent.
        if (DebugConfig.isDebug()) {
            try {
                JSONObject eventObject = new JSONObject();
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sensorsEvent);
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sensorsProperties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(eventObject.toString());
            } catch (JSONException e) {
                // Do nothing
            }
        }
    }


    /**
     * 上传用户属性
     */
    public static void uploadProfile(JSONObject properties, boolean isOnce) {
        if (properties == null)
            return;
        try {
            // The caller's object is changed in place: a date entry formatted from the current
            // time is added before upload.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatter.formatDate(new Date()));
            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is skipped.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }

    }

    public static void noOp() {
    }

}
