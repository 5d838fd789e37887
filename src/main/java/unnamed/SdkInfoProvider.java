/*
 * Adapts the shared SDK configuration held by AppBootstrap to the AppConfigModule interface, so
 * callers can query IDs, channels, flags and mode values through one object. Most getters read a
 * field from AppBootstrap.getConfig() or a static helper and return it unchanged. A few methods
 * send data the other way, forwarding events, payloads and JSON fields to AppBootstrap,
 * PayloadDispatcher and AdStatsReporter. Only getProductId, isConfigMissing, getSubChannel,
 * isImeiDisabled and getAdSourceList check for a missing config; the other config getters expect
 * it to be present before they are called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond what AppContextHolder keeps; each call re-reads AppBootstrap,
 * so results track config changes made elsewhere.
 */
public class SdkInfoProvider extends AppContextHolder implements AppConfigModule {

    @Override
    public int getServerMode() {
        // Every method in this class uses the same wrapper: take a start time, do the work, and
        // print the elapsed milliseconds only when they exceed the fixed threshold. The wrapper
        // never changes what the method returns.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfig config = AppBootstrap.getConfig();
        // Dereferences the config directly, so a null config throws NullPointerException here;
        // isConfigMissing can be checked first.
        int version = config.getVersion();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return version;
    }

    @Override
    public String getProductId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Guarded against a missing config: returns null instead of throwing when AppBootstrap has
        // no config yet.
        String configName = AppBootstrap.getConfig() != null ? AppBootstrap.getConfig().getAppName() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return configName;
    }

    @Override
    public boolean isConfigMissing() {
        long currentTimeMillis = System.currentTimeMillis();
        // True exactly when AppBootstrap.getConfig() returns null; getters without a null guard
        // rely on this being false.
        boolean missing = AppBootstrap.getConfig() == null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return missing;
    }

    @Override
    public String getSdkVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The returned name is a decoded constant and does not depend on the config or the
        // application.
        String text = StringDecoder.decode(new byte[] {}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return text;
    }

    @Override
    public boolean useDefaultDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Answers from DebugConfig's debug flag rather than from the shared config.
        boolean debugEnabled = DebugConfig.isDebugEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return debugEnabled;
    }

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the config's ad-enabled flag; not part of the interface, and it needs a non-null
        // config.
        boolean adEnabled = AppBootstrap.getConfig().isAdEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return adEnabled;
    }

    @Override
    public Class<? extends AdSource> getConfigClass() {
        long currentTimeMillis = System.currentTimeMillis();
        // The class object comes straight from the config, so it can be null if the config holds
        // none.
        Class<? extends AdSource> configClass = AppBootstrap.getConfig().getSourceClass();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return configClass;
    }

    @Override
    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String configLabel = AppBootstrap.getConfig().getLabel();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return configLabel;
    }

    @Override
    public String getExtraParam() {
        long currentTimeMillis = System.currentTimeMillis();
        String extraData = AppBootstrap.getConfig().getExtraData();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return extraData;
    }

    @Override
    public String getAppType() {
        long currentTimeMillis = System.currentTimeMillis();
        String sdkInfo = AppBootstrap.getSdkInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return sdkInfo;
    }

    @Override
    public int getSDKVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        // A fixed version code, independent of the installed package and of the config.
        return 30011;
    }

    @Override
    public int getMode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fetched before the debug check because the fallback path below needs it for the package
        // name and version lookup.
        Context application = AppBootstrap.getApplication();
        if (isDebug()) {
            // In debug mode a stored setting can override the mode; the key and default both come
            // from decoded constants.
            String readDefaultString = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[] {}, new byte[]{}), StringDecoder.decode(new byte[] {}, new byte[]{}));
            // A non-numeric stored value makes Integer.parseInt throw NumberFormatException, which
            // propagates to the caller. Example: "5" returns 5, while "0", "-2" or null fall
            // through to the version code.
            if (readDefaultString != null && Integer.parseInt(readDefaultString) > 0) {
                int parseInt = Integer.parseInt(readDefaultString);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
                }
                return parseInt;
            }
        }
        // Fallback for release builds, and for debug builds without a positive override: the
        // installed package's own version code.
        int versionCode = AppUtils2.getVersionCode(application, application.getPackageName());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public void handleEvent(String str, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards the event name and JSON unchanged; nothing is filtered or deferred here.
        AppBootstrap.trackEvent(str, json);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long currentTimeMillis = System.currentTimeMillis();
        // Also consulted by getMode to decide whether the stored override may apply.
        boolean debug = AppBootstrap.isDebugMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return debug;
    }

    @Override
    public String getIdentifierKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String cachedValue = AppBootstrap.getConfig().getCachedValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return cachedValue;
    }

    @Override
    public boolean isImeiDisabled() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfig adConfig = AppBootstrap.getConfig();
        if (adConfig == null) {
            // Logs a fixed message when no config is present; the result below is then false.
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[]{}));
        } else {
            // Chooses one of two decoded labels for the log line, depending on whether mode equals
            // 1.
            String modeText = adConfig.mode == 1 ? StringDecoder.decode(new byte[] {}, new byte[]{}) : StringDecoder.decode(new byte[] {}, new byte[]{});
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[]{}) + modeText);
        }
        // Only a present config with mode 1 yields true; any other mode value, or no config,
        // yields false.
        boolean imeiDisabled = adConfig != null && adConfig.mode == 1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return imeiDisabled;
    }

    @Override
    public boolean isSecureSettingIdDisabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the config's tracking-enabled flag as the answer, and needs a non-null config.
        boolean trackingEnabled = AppBootstrap.getConfig().isTrackingEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return trackingEnabled;
    }

    public boolean isSdkEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports AppBootstrap's readiness state, not a value from the config.
        boolean initializing = AppBootstrap.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return initializing;
    }

    @Override
    public String getPresetUniqueId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        // Constant result; the config is never consulted for this ID.
        return "";
    }

    @Override
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as stored in the config; no formatting or validation happens here.
        String configToken = AppBootstrap.getConfig().getToken();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return configToken;
    }

    @Override
    public String getAndroidId() {
        long currentTimeMillis = System.currentTimeMillis();
        String storedId = AppBootstrap.getConfig().getStoredId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return storedId;
    }

    @Override
    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The device ID is computed by AppBootstrap from the current application context rather
        // than read from the config.
        String deviceId = AppBootstrap.getDeviceId(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public String getLaunchType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Taken from AdStatsReporter's device token, not from the config.
        String deviceToken = AdStatsReporter.getDeviceToken();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return deviceToken;
    }

    @Override
    public boolean isDeferringEvents() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns PrivacyPolicyManager's agreed flag directly as this method's result.
        boolean privacyAgreed = PrivacyPolicyManager.getInstance().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return privacyAgreed;
    }

    public int getMaxCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes AppBootstrap's integer privacy state through unchanged as the count.
        int privacyState = AppBootstrap.getPrivacyState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return privacyState;
    }

    public JSONObject getConfigJson() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh JSON object from the application on every call; nothing is cached here.
        JSONObject buildDeviceJson = DeviceInfoUtils.buildDeviceJson(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return buildDeviceJson;
    }

    public String getConfigValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes AppBootstrap's user token through unchanged.
        String userToken = AppBootstrap.getUserToken();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return userToken;
    }

    public void storeValue(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the context and string to PayloadDispatcher; this class stores nothing itself.
        PayloadDispatcher.dispatchPayload(context, str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    @Override
    public String getDeviceName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Read from the config's stored key; needs a non-null config.
        String storedKey = AppBootstrap.getConfig().getStoredKey();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return storedKey;
    }

    @Override
    public List<String> getAdSourceList() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfig adConfig = AppBootstrap.getConfig();
        // Stays null when no config exists, so callers must handle a null list as well as an empty
        // one.
        List list = null;
        if (adConfig == null) {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[]{}));
        } else {
            // Returns the config's own items list reference, not a copy, so changes made by
            // callers show up in the config. The raw List is returned as List<String> unchecked.
            list = adConfig.items;
            // Logs the list contents through joinList before returning.
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[]{}) + joinList(list));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return list;
    }

    public void processJsonPayload(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh payload per call: the event name is a fixed decoded constant, and only the ID
        // and value come from the JSON.
        EventPayload payload = new EventPayload();
        payload.eventName = StringDecoder.decode(new byte[] {}, new byte[]{});
        // With org.json, optString returns an empty string when the key is missing, so absent
        // fields become empty, not null. A null json throws NullPointerException.
        String eventId = json.optString(StringDecoder.decode(new byte[] {}, new byte[]{}));
        String eventValue = json.optString(StringDecoder.decode(new byte[] {}, new byte[]{}));
        payload.eventId = eventId;
        payload.eventValue = eventValue;
        // Reported synchronously on the calling thread; this method does not queue or batch the
        // payload.
        AdStatsReporter.report(payload);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    @Override
    public String getSubChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null-guarded like getProductId: yields null when no config is set.
        String configDetail = AppBootstrap.getConfig() != null ? AppBootstrap.getConfig().getDetail() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return configDetail;
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The application is stored by AppContextHolder; this override adds only the timing
        // wrapper.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    /**
     * Formats a list for log output as a prefix, then each element followed by a separator, then a
     * suffix. Example: [a, b] gives prefix, a, separator, b, separator, suffix, so a separator
     * also follows the last element.
     */
    private String joinList(List<?> list) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
        // A null or empty list skips the loop, so the result is just the prefix followed by the
        // suffix.
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                // Elements go through StringBuilder.append(Object), so a null element is written
                // as the text "null".
                sb.append(obj);
                sb.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return result;
    }
}
