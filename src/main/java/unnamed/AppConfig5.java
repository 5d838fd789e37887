package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * The app-wide configuration module, found through ModuleRegistry.getModule(AppConfig5.class);
 * SdkInfoProvider implements it.
 */
public interface AppConfig5 extends AppModule2 {

    int getMode();

    String getDeviceId();

    boolean useDefaultDeviceId();

    String getProductId();

    String getChannel();

    String getSubChannel();

    String getSdkVersionName();

    int getSDKVersionCode();

    String getAppId();

    String getAppType();

    String getAndroidId();

    String getDeviceName();

    String getExtraParam();

    String getLaunchType();

    boolean isDebug();

    boolean isImeiDisabled();

    String getPresetUniqueId();

    String getIdentifierKey();

    boolean isSecureSettingIdDisabled();

    int getServerMode();

    boolean isDeferringEvents();

    List<String> getAdSourceList();

    void handleEvent(String event, JSONObject params);

    /** Another name of handleEvent. */
    default void reportEvent(String event, JSONObject params) {
        handleEvent(event, params);
    }

    /** No app config is set: the default event service is used. */
    boolean isConfigMissing();

    /** The app's own event service class (AdServiceHolder instantiates it). */
    Class<? extends AdSource> getConfigClass();
}
