/*
 * Declares what the ad core reads from the host app as one registry module: identity, channel, SDK
 * version, debug and privacy switches, the ad source list and an event sink. handleEvent is the
 * only sink. reportEvent and reportError both route to it, the latter under the event name
 * "error". The long run of default getters answers empty text, zero or null, so an implementation
 * overrides only the values its build sets.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * The app-wide configuration module, found through ModuleRegistry.getModule(AppConfigModule.class);
 * SdkInfoProvider implements it.
 */
public interface AppConfigModule extends RegistryModule {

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

    /** A failure (its message and the data it failed on, as AesCipher2 sends it) reported as an app event. */
    default void reportError(JSONObject error) {
        // The error object goes unchanged as handleEvent's params.
        handleEvent("error", error);
    }

    /** No app config is set: the default event service is used. */
    boolean isConfigMissing();

    /** The app's own event service class (AdServiceHolder instantiates it). */
    Class<? extends AdSource> getConfigClass();

    /**
     * The host build's values that AdConfigKeys and DeviceInfoReporter read (getSdkVersionCode is
     * getSDKVersionCode); this app's build sets none of the others, so each answers its empty value.
     */
    default String getAppKey() { return ""; }
    default String getToken() { return ""; }
    default String getDeviceKey() { return ""; }
    /**
     * Bridges the two spellings, so an implementation that overrides only getSDKVersionCode is
     * read the same way through getSdkVersionCode.
     */
    default int getSdkVersionCode() { return getSDKVersionCode(); }
    /**
     * Each cache key getter from A through Ba answers empty text unless it is overridden. None
     * falls back to another, so each needed key must be overridden on its own.
     */
    default String getCacheKeyA() { return ""; }
    default String getCacheKeyB() { return ""; }
    default String getCacheKeyC() { return ""; }
    default String getCacheKeyD() { return ""; }
    default String getCacheKeyE() { return ""; }
    default String getCacheKeyF() { return ""; }
    default String getCacheKeyG() { return ""; }
    default String getCacheKeyH() { return ""; }
    default String getCacheKeyI() { return ""; }
    default String getCacheKeyJ() { return ""; }
    default String getLoggerTag() { return ""; }
    default String getLogPrefix() { return ""; }
    default String getCacheKeyK() { return ""; }
    default String getCacheKeyL() { return ""; }
    default String getCacheKeyM() { return ""; }
    default String getCacheKeyN() { return ""; }
    default String getCacheKeyO() { return ""; }
    default String getCacheKeyP() { return ""; }
    default String getCacheKeyQ() { return ""; }
    default String getCacheKeyR() { return ""; }
    default String getCacheKeyS() { return ""; }
    default String getCacheKeyT() { return ""; }
    default String getCacheKeyU() { return ""; }
    default String getCacheKeyV() { return ""; }
    /**
     * Answers 0 unless an implementation overrides it.
     */
    default long getTimeoutMillis() { return 0L; }
    default String getCacheKeyW() { return ""; }
    default String getCacheKeyX() { return ""; }
    default String getCacheKeyY() { return ""; }
    default String getCacheKeyZ() { return ""; }
    default String getCacheKeyAa() { return ""; }
    default String getCacheKeyAb() { return ""; }
    default String getCacheKeyAc() { return ""; }
    default int getRetryCount() { return 0; }
    default String getCacheKeyAd() { return ""; }
    default String getCacheKeyAe() { return ""; }
    default String getCacheKeyAf() { return ""; }
    default String getCacheKeyAg() { return ""; }
    default String getCacheKeyAh() { return ""; }
    default String getCacheKeyAi() { return ""; }
    default String getCacheKeyAj() { return ""; }
    default String getCacheKeyAk() { return ""; }
    default String getCacheKeyAl() { return ""; }
    default String getCacheKeyAm() { return ""; }
    default String getCacheKeyAn() { return ""; }
    default String getCacheKeyAo() { return ""; }
    default String getCacheKeyAp() { return ""; }
    default String getCacheKeyAq() { return ""; }
    default String getCacheKeyAr() { return ""; }
    default String getCacheKeyAs() { return ""; }
    default String getCacheKeyAt() { return ""; }
    default String getCacheKeyAu() { return ""; }
    default String getCacheKeyAv() { return ""; }
    default String getCacheKeyAw() { return ""; }
    default String getCacheKeyAx() { return ""; }
    default String getCacheKeyAy() { return ""; }
    default String getCacheKeyAz() { return ""; }
    /**
     * getRetryCount and getMaxRetries are separate defaults; overriding one leaves the other at 0.
     */
    default int getMaxRetries() { return 0; }
    default String getCacheKeyBa() { return ""; }
    default String getSdkKey() { return ""; }
    /**
     * An int kept apart from getTimeoutMillis above; overriding one leaves the other at 0.
     */
    default int getTimeoutMs() { return 0; }
    /** The host build's answer to AdFilterUtils.isTargetRegion, ahead of the channel check; this build sets none. */
    default Boolean getTargetRegionOverride() { return null; }
}
