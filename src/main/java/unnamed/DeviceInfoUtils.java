/*
 * Builds the JSON description of the device and app that goes with requests, plus the prefixed,
 * timestamped strings and wrapper objects placed around them. buildDeviceInfo assembles a fresh
 * object on every call unless setUseCache(true) was called; in that case buildCachedDeviceInfo
 * fills one shared static object, refreshes its changing fields on each call and returns a copy.
 * Both paths read the id through getDeviceId and end with a lowercased hash over the app key, the
 * id and a millisecond timestamp, which is also stored. The string builders take a source or
 * channel name from PreferenceStore when allowSelfChannel is set and from AppInfoBuilder
 * otherwise, then append the flag inverted to 1 or 0 and the current time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.talratra.guang.convert.Convert;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TimeZone;

public class DeviceInfoUtils {
    /**
     * Convert.aEn1 form of the device id for the cached path. It is set only while empty, so a
     * later change of id is not picked up until resetCachedDeviceId clears it.
     */
    private static String cachedDeviceId;
    /**
     * Shared object filled by buildCachedDeviceInfo. Callers receive a reparsed copy, so edits to
     * a returned object never reach it; it is kept for the life of the process.
     */
    private static JSONObject cachedDeviceJson;
    /**
     * Set by setUseCache; while true, every buildDeviceInfo call is handed to the cached path.
     */
    private static boolean useCache;

    private static StringBuilder sdkVersionCache;

    /**
     * A null context gives an empty object. A JSONException stops filling at the failing key, and
     * the partly filled object is still returned.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeAll, boolean allowDeviceId) {

        if (useCache) {
            return buildCachedDeviceInfo(context, includeAll, allowDeviceId);
        }
        // Start of the elapsed-time measurement taken at the end of the method.
        long startTime = SystemClock.elapsedRealtime();
        JSONObject jsonObject = new JSONObject();

        if (context != null) {
            try {
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), getPlatformType());

                // The plain id is added only when both flags are true. With includeAll false and
                // allowDeviceId true, only the encoded entry from the next block appears.
                if (includeAll && allowDeviceId) {
                    String deviceId = getDeviceId(context);
                    jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), deviceId);
                }
                //设备id
                if (allowDeviceId) {
                    try {
                        // If CipherUtil.encode throws, the same key receives the unencoded id, so
                        // the key is present whenever allowDeviceId is true.
                        jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                                CipherUtil.encode(getDeviceId(context)));
                    } catch (Exception e) {
                        jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), getDeviceId(context));
                    }
                }
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppInfo.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppInfo.getVersionCode(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), ModuleRegistry.getModule(AppConfigModule.class).getProductId());
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four entries get the constant -1 on every call, in this path and in the cached
                // one.
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppInfoBuilder.getTypedAppKey());
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), TimeZone.getDefault().getID());
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), DeviceInfo3.getScreenSize(context));
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), getSdkVersion());
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), DeviceInfo3.getNetworkType(context));
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                // ChannelUtils.getChannel is read a second time here and stored under a second
                // key.
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));

                // oaid and cdid are added only when the mdid info and that value are non-null, so
                // either key can be missing.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getChannelSignature().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), mdidInfo.getOaid());
                    }
                    if (mdidInfo.getCdid() != null) {
                        jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }

                // Density comes from the application object through AppHelper, not from the passed
                // context.
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppHelper.getApplication().getResources().getDisplayMetrics().densityDpi);
                // One timestamp serves both the stored field and the signature input, so the two
                // always agree.
                long timestamp = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), timestamp);
                // Signature input is decoded separators around the app key, the id (only when
                // allowDeviceId), the timestamp and two trailing decoded segments. With
                // allowDeviceId false the id is left out but its separators stay.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                stringBuilder.append(AppInfoBuilder.getTypedAppKey());
                stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                if (allowDeviceId) {
                    stringBuilder.append(getDeviceId(context));
                }
                stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                stringBuilder.append(timestamp);
                stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                stringBuilder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                String signature = HashUtil.hash(stringBuilder.toString()).toLowerCase();
                jsonObject.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        StringDecoder.decodeString(new byte[]{}, new byte[]{});
        StringDecoder.decodeString(new byte[]{}, new byte[]{});
        String costLog = StringDecoder.decodeString(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);
        return jsonObject;
    }

    // Debug builds may take the device id from stored preferences first
    public static String getDeviceId(Context context) {
        // In debug builds a non-empty stored value wins; an empty or missing one falls through to
        // the rule below.
        if (DebugConfig.isEnabled()) {
            MediaStoreSettings preferences = MediaStoreSettings.getInstance();
            String deviceId = preferences.getString(StringDecoder.decodeString(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }

        // Otherwise the Android id is returned only when the SettingsStore opt-out flag is set. In
        // every other case the result is the empty string, which callers still store and put into
        // the signature input.
        if (SettingsStore.getInstance().isOptOutFlag()) {
            return DeviceInfo3.getAndroidId(context);
        }
        return "";
    }

    /**
     * Read from AppConfigModule on every call; nothing is cached here.
     */
    public static String getSdkVersion() {
        return ModuleRegistry.getModule(AppConfigModule.class).getSdkVersionName();
    }

    /**
     * Synchronized, so concurrent callers fill, change and copy the shared cachedDeviceJson one at
     * a time. With a null context nothing is refreshed and the copy is taken from what earlier
     * calls stored.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean includeAll, boolean allowDeviceId) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Model, versions, channel, time zone, screen size and manufacturer are written
                // only on the first call. A later change, such as a time zone switch, is not
                // reflected until the process restarts.
                if (cachedDeviceJson == null) {
                    cachedDeviceJson = new JSONObject();

                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), getPlatformType());
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppInfo.getVersionName(context, context.getPackageName()));
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppInfo.getVersionCode(context, context.getPackageName()));
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppInfoBuilder.getTypedAppKey());
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), TimeZone.getDefault().getID());
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), DeviceInfo3.getScreenSize(context));
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }

                //删除
                cachedDeviceJson.remove(StringDecoder.decodeString(new byte[]{}, new byte[]{}));

                if (includeAll && allowDeviceId) {
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), getDeviceId(context));
                }

                //删除
                cachedDeviceJson.remove(StringDecoder.decodeString(new byte[]{}, new byte[]{}));

                // Unlike the uncached path, the encoded id comes from Convert.aEn1, not
                // CipherUtil.encode. It is computed once and reused until resetCachedDeviceId
                // empties it.
                if (allowDeviceId) {
                    String deviceId = getDeviceId(context);
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(deviceId)) {
                        cachedDeviceId = Convert.aEn1(deviceId);
                    }
                    try {
                        cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                // Product id and SDK version are written only while their stored value is empty,
                // so the first non-empty value is kept for all later calls.
                String currentValue = cachedDeviceJson.optString(StringDecoder.decodeString(new byte[]{}, new byte[]{}), "");
                if (TextUtils.isEmpty(currentValue)) {
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), ModuleRegistry.getModule(AppConfigModule.class).getProductId());
                }
                currentValue = cachedDeviceJson.optString(StringDecoder.decodeString(new byte[]{}, new byte[]{}), "");
                if (TextUtils.isEmpty(currentValue)) {
                    cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), getSdkVersion());
                }
                //删除
                cachedDeviceJson.remove(StringDecoder.decodeString(new byte[]{}, new byte[]{}));

                // Network type and channel are refreshed on every call, because they can change
                // while the process runs.
                cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), DeviceInfo3.getNetworkType(context));

                cachedDeviceJson.remove(StringDecoder.decodeString(new byte[]{}, new byte[]{}));

                cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));

                // oaid and cdid are written only when non-null, as in the uncached path.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getChannelSignature().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), mdidInfo.getOaid());
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }

                //删除
                cachedDeviceJson.remove(StringDecoder.decodeString(new byte[]{}, new byte[]{}));

                cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), AppHelper.getApplication().getResources().getDisplayMetrics().densityDpi);
                // Same timestamp rule as the uncached path: the stored field and the signature
                // input share one reading.
                long timestamp = System.currentTimeMillis();
                //删除
                cachedDeviceJson.remove(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), timestamp);
                // Same layout as the uncached signature input, but with one trailing decoded
                // segment fewer. The two paths therefore hash different strings for the same data.
                StringBuilder append = new StringBuilder(StringDecoder.decodeString(new byte[]{}, new byte[]{}) + AppInfoBuilder.getTypedAppKey() + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                if (allowDeviceId) {
                    append.append(getDeviceId(context));
                }
                append.append(StringDecoder.decodeString(new byte[]{}, new byte[]{})).append(timestamp).append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                String signature = HashUtil.hash(append.toString()).toLowerCase();
                cachedDeviceJson.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Taken before the copy, so the reparse below is not part of the measured time.
        long endTime = SystemClock.elapsedRealtime();
        JSONObject jsonObject;
        try {
            // Serializing and reparsing gives the caller an independent copy of the shared object.
            // If the reparse fails, the shared object itself is returned, and changes to it would
            // affect later calls.
            jsonObject = new JSONObject(cachedDeviceJson.toString());
        } catch (JSONException e) {
            return cachedDeviceJson;
        }
        StringDecoder.decodeString(new byte[]{}, new byte[]{});
        StringDecoder.decodeString(new byte[]{}, new byte[]{});
        String costLog = StringDecoder.decodeString(new byte[]{}, new byte[]{}) + (endTime - startTime);

        return jsonObject;
    }

    /**
     * Affects only later buildDeviceInfo calls. Turning it off does not clear cachedDeviceJson, so
     * turning it back on reuses the fields stored before.
     */
    public static void setUseCache(boolean useCache) {
        DeviceInfoUtils.useCache = useCache;
    }

    /**
     * The next cached build with a non-empty id encodes it again. Until then the stored object
     * keeps the old encoded value.
     */
    public static void resetCachedDeviceId() {
        cachedDeviceId = "";
    }

    /**
     * Release builds use the mode from AppConfigModule; debug builds use the parsed config int
     * from SettingsStore.
     */
    public static int getPlatformType() {
        if (!DebugConfig.isEnabled()) {
            return ModuleRegistry.getModule(AppConfigModule.class).getMode();
        }
        return SettingsStore.getInstance().getParsedConfigInt();
    }

    /**
     * Resolves the source name, then delegates. message2 ends up before message1 in the result.
     */
    public static String buildSignedStringWithSource(String message1, String message2, boolean allowSelfChannel) {
        String sourceName = getSourceName(allowSelfChannel);
        return buildSignedString(sourceName, message1, message2, allowSelfChannel);
    }

    /**
     * Order is s, s2, s1, a decoded separator, the inverted flag, a separator, literal "0", a
     * separator and the time in ms. With allowSelfChannel true the flag segment is 0, so the
     * result reads like this: s s2 s1 sep 0 sep 0 sep time. The result changes every millisecond.
     */
    public static String buildSignedString(String s, String s1, String s2, boolean allowSelfChannel) {
        return s + s2 + s1 + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + (!allowSelfChannel ? 1 : 0) + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Starts from AppInfoBuilder.getTypedPrefix. With the flag set and a non-empty stored value,
     * the substring tests run in order and the first match wins. No match, an empty value or a
     * false flag keeps the prefix.
     */
    public static String getChannelType(boolean allowSelfChannel) {
        String channelType = AppInfoBuilder.getTypedPrefix();
        if (allowSelfChannel) {
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            String infoData = preferenceStore.getValue();
            if (!infoData.isEmpty()) {
                if (infoData.contains(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    channelType = StringDecoder.decodeString(new byte[]{}, new byte[]{});
                } else if (infoData.contains(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    channelType = StringDecoder.decodeString(new byte[]{}, new byte[]{});
                } else if (infoData.contains(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
                    channelType = StringDecoder.decodeString(new byte[]{}, new byte[]{});
                }
            }
        }
        return channelType;
    }

    /**
     * This check and the next two compare getSourceName, with the debug flag passed as
     * allowSelfChannel. Debug builds therefore compare the stored value or its decoded default,
     * and release builds compare the typed host.
     */
    public static boolean isPrimarySource() {
        return getSourceName(DebugConfig.isEnabled()).equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }

    public static boolean isSecondarySource() {
        return getSourceName(DebugConfig.isEnabled()).equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }

    public static boolean isTertiarySource() {
        return getSourceName(DebugConfig.isEnabled()).equals(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * Order is value2, value1, two decoded segments, appId, the inverted flag, literal "0", then
     * the time in ms, with decoded separators between them.
     */
    public static String buildQueryString(int appId, String value1, String value2, boolean allowSelfChannel) {
        return value2 + value1 + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + appId + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + (!allowSelfChannel ? 1 : 0) + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildQueryStringWithTag(int appId, String value1, boolean allowSelfChannel) {
        // getConstantTag gives the same string whatever the flag, so only the flag segment differs
        // between calls.
        return buildQueryString(appId, value1, DeviceInfoUtils.getConstantTag(allowSelfChannel), allowSelfChannel);
    }

    /**
     * zone_id takes the appId position and mTime the value1 position. The leading name comes from
     * getChannelType.
     */
    public static String buildQueryStringForChannel(int zone_id, String mTime, boolean allowSelfChannel) {
        String channelName = getChannelType(allowSelfChannel);
        return buildQueryString(zone_id, mTime, channelName, allowSelfChannel);
    }

    public static String buildQueryStringForSource(int appId, String value1, boolean allowSelfChannel) {
        return buildQueryString(appId, value1, getSourceName(allowSelfChannel), allowSelfChannel);
    }

    public static String prependSourceName(String value, boolean allowSelfChannel) {
        return getSourceName(allowSelfChannel) + value;
    }

    public static String getConstantTag(boolean allowSelfChannel) {
        return StringDecoder.decodeString(new byte[]{}, new byte[]{});
    }

    /**
     * With the flag set, the stored value is returned if non-empty, else a decoded default.
     * Without it, PreferenceStore is not read and the typed host is returned.
     */
    public static String getSourceName(boolean allowSelfChannel) {
        if (allowSelfChannel) {
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            String infoData = preferenceStore.getValue();
            if (!infoData.isEmpty()) {
                return infoData;
            }
            return StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        return AppInfoBuilder.getTypedHost();
    }

    /**
     * Unlike getSourceName, a stored value equal to one decoded string is first swapped for
     * another. An empty result falls back to the typed host, not a decoded default.
     */
    public static String getChannel(boolean allowSelfChannel) {
        String channel = AppInfoBuilder.getTypedHost();
        if (allowSelfChannel) {
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            String infoData = preferenceStore.getValue();
            if (StringDecoder.decodeString(new byte[]{}, new byte[]{}).equals(infoData)) {
                infoData = StringDecoder.decodeString(new byte[]{}, new byte[]{});
            }
            if (!infoData.isEmpty()) {
                return infoData;
            }
        }
        return channel;
    }

    public static JSONObject getBasicDeviceInfo(Context context) {
        // includeAll false and allowDeviceId true, so only the encoded id is included.
        return getDeviceInfo(context, false);
    }

    public static JSONObject getDeviceInfo(Context context, boolean includeAll) {
        return buildDeviceInfo(context, includeAll, true);
    }

    public static JSONObject buildDeviceJson(Context context) {
        return buildDeviceJsonWrapper(context, true);
    }

    /**
     * Always calls buildDeviceInfo with includeAll false. On JSONException the wrapper comes back
     * without its entry.
     */
    public static JSONObject buildDeviceJsonWrapper(Context context, boolean allowDeviceId) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, allowDeviceId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * The name is chosen by the debug flag, and no inverted-flag segment is added, unlike
     * buildQueryString.
     */
    public static String buildTaggedString(int appId, String value1) {
        String emptyValue = DeviceInfoUtils.getSourceName(DebugConfig.isEnabled());
        return emptyValue + value1 + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + appId + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Builds the same three-entry wrapper as wrapRequest: constant 0, inverted flag, then the
     * payload nested. The payload itself is not encoded. On failure the bare input is returned, so
     * callers can get either shape.
     */
    public static JSONObject encryptRequest(JSONObject jsonObject, boolean allowSelfChannel) {
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 0);
            jsonObject2.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), !allowSelfChannel ? 1 : 0);
            jsonObject2.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return jsonObject2;
    }

    /**
     * The second entry is 1 when allowSelfChannel is false, else 0. If a put throws, the unwrapped
     * input is returned.
     */
    public static JSONObject wrapRequest(JSONObject jsonObject, boolean allowSelfChannel) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 0);
            wrapper.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), !allowSelfChannel ? 1 : 0);
            wrapper.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return wrapper;
    }

    public static String appendTimestamp(String message) {
        // Appends a separator and the current time only when the message lacks a decoded marker. A
        // null message is returned as null.
        return (message != null && !message.contains(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) ? (message + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + System.currentTimeMillis()) : message;
    }
}
