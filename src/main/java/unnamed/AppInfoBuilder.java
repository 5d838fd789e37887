/*
 * Gathers app, device and user values into strings and JSON objects for other code to send or
 * store. Every key, fixed value and log suffix here comes from StringDecoder.decode. Seven
 * getTyped* accessors ask the AppConfigModule from ModuleRegistry for its mode and pick one of
 * four decoded strings for mode 0, 2, 3 or any other. buildDeviceInfo fills a flat JSON object
 * from the config module, UserService, DeviceInfo3 and android.os.Build, and wrapWithDeviceInfo
 * adds it to a caller's object and then nests the result with wrapInJson. Most methods time
 * themselves with System.currentTimeMillis and print the elapsed time only when it exceeds one
 * fixed constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and constants and no mutable fields, so results depend only on the
 * registered modules, the device, system properties and the clock.
 */
public class AppInfoBuilder {
    /**
     * Same value as TYPE_NONE, so a comparison against either constant gives the same answer;
     * neither constant is read anywhere in this class.
     */
    @Deprecated
    public static final int LEGACY_TYPE_NONE = 0;
    /**
     * Zero, the same number the getTyped* accessors test first against getMode, though this
     * constant is not used in those tests.
     */
    public static final int TYPE_NONE = 0;

    /**
     * Returns the registry lookup as is, with no null check, so if no AppConfigModule is
     * registered the failure only surfaces when a caller first calls a method on the result.
     */
    private static AppConfigModule getConfig() {
        // Start time for the elapsed-time check below; both readings are wall-clock milliseconds,
        // so a clock change between them can make the difference negative or large.
        long css = System.currentTimeMillis();
        AppConfigModule config = ModuleRegistry.getModule(AppConfigModule.class);
        long cse = System.currentTimeMillis() - css;
        // reports calls that took longer than the threshold
        if (cse > 1702444587641L) {
            // Writes to standard output, not to the Android log, and appends a decoded suffix
            // after the number of milliseconds.
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Picks among four decoded strings by config mode: 0, 2 and 3 each have a branch and every
     * other value falls to the last one. For example, mode 1 fails all three tests and returns
     * value4.
     */
    public static String getTypedName() {
        // Timing starts before getConfig, so the measured time includes the registry lookup as
        // well as the decode.
        long css = System.currentTimeMillis();
        AppConfigModule config = getConfig();
        // getMode is called again for each test rather than read once, so up to three calls happen
        // before the last branch is reached.
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse = System.currentTimeMillis() - css;
            if (cse > 1702444587641L) {
                System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse2 = System.currentTimeMillis() - css;
            if (cse2 > 1702444587641L) {
                System.out.println(cse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (config.getMode() == 3) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse3 = System.currentTimeMillis() - css;
            if (cse3 > 1702444587641L) {
                System.out.println(cse3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse4 = System.currentTimeMillis() - css;
            if (cse4 > 1702444587641L) {
                System.out.println(cse4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        }
    }

    /**
     * Same four-way mode dispatch as getTypedName, each branch returning its own decoded string; a
     * missing config module throws at the first getMode call.
     */
    public static String getTypedString() {
        long css = System.currentTimeMillis();
        AppConfigModule config = getConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse = System.currentTimeMillis() - css;
            if (cse > 1702444587641L) {
                System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse2 = System.currentTimeMillis() - css;
            if (cse2 > 1702444587641L) {
                System.out.println(cse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (config.getMode() == 3) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse3 = System.currentTimeMillis() - css;
            if (cse3 > 1702444587641L) {
                System.out.println(cse3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse4 = System.currentTimeMillis() - css;
            if (cse4 > 1702444587641L) {
                System.out.println(cse4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        }
    }

    /**
     * Follows the same mode rules: 0, 2, 3, and everything else including negative modes share the
     * final branch.
     */
    public static String getTypedSecret() {
        long css = System.currentTimeMillis();
        AppConfigModule config = getConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse = System.currentTimeMillis() - css;
            if (cse > 1702444587641L) {
                System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse2 = System.currentTimeMillis() - css;
            if (cse2 > 1702444587641L) {
                System.out.println(cse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (config.getMode() == 3) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse3 = System.currentTimeMillis() - css;
            if (cse3 > 1702444587641L) {
                System.out.println(cse3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse4 = System.currentTimeMillis() - css;
            if (cse4 > 1702444587641L) {
                System.out.println(cse4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        }
    }

    /**
     * Another mode-keyed accessor; its return value comes only from StringDecoder, so the mode is
     * the sole input that changes it.
     */
    public static String getTypedToken() {
        long css = System.currentTimeMillis();
        AppConfigModule config = getConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse = System.currentTimeMillis() - css;
            if (cse > 1702444587641L) {
                System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse2 = System.currentTimeMillis() - css;
            if (cse2 > 1702444587641L) {
                System.out.println(cse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (config.getMode() == 3) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse3 = System.currentTimeMillis() - css;
            if (cse3 > 1702444587641L) {
                System.out.println(cse3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse4 = System.currentTimeMillis() - css;
            if (cse4 > 1702444587641L) {
                System.out.println(cse4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        }
    }

    /**
     * Mode dispatch identical in shape to the accessors above; each call repeats the registry
     * lookup rather than caching the module.
     */
    public static String getTypedValue() {
        long css = System.currentTimeMillis();
        AppConfigModule config = getConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse = System.currentTimeMillis() - css;
            if (cse > 1702444587641L) {
                System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse2 = System.currentTimeMillis() - css;
            if (cse2 > 1702444587641L) {
                System.out.println(cse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (config.getMode() == 3) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse3 = System.currentTimeMillis() - css;
            if (cse3 > 1702444587641L) {
                System.out.println(cse3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse4 = System.currentTimeMillis() - css;
            if (cse4 > 1702444587641L) {
                System.out.println(cse4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        }
    }

    /**
     * Returns one of four decoded strings by mode, like the other getTyped* accessors, and prints
     * its elapsed time only past the fixed threshold.
     */
    public static String getTypedDeviceKey() {
        long css = System.currentTimeMillis();
        AppConfigModule config = getConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse = System.currentTimeMillis() - css;
            if (cse > 1702444587641L) {
                System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse2 = System.currentTimeMillis() - css;
            if (cse2 > 1702444587641L) {
                System.out.println(cse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (config.getMode() == 3) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse3 = System.currentTimeMillis() - css;
            if (cse3 > 1702444587641L) {
                System.out.println(cse3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse4 = System.currentTimeMillis() - css;
            if (cse4 > 1702444587641L) {
                System.out.println(cse4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        }
    }

    /**
     * Last of the mode-keyed accessors; mode 2 and mode 3 have separate branches even though the
     * structure matches the mode 0 branch.
     */
    public static String getTypedAppKey() {
        long css = System.currentTimeMillis();
        AppConfigModule config = getConfig();
        if (config.getMode() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse = System.currentTimeMillis() - css;
            if (cse > 1702444587641L) {
                System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (config.getMode() == 2) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse2 = System.currentTimeMillis() - css;
            if (cse2 > 1702444587641L) {
                System.out.println(cse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (config.getMode() == 3) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse3 = System.currentTimeMillis() - css;
            if (cse3 > 1702444587641L) {
                System.out.println(cse3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cse4 = System.currentTimeMillis() - css;
            if (cse4 > 1702444587641L) {
                System.out.println(cse4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        }
    }

    /** The server address: the system property "server.address", else this machine on BuildConfig.PORT. */
    public static String getTypedHost() {
        return System.getProperty("server.address", "http://127.0.0.1:" + BuildConfig.PORT + "/");
    }

    /**
     * Delegates to getTypedHost, so the prefix follows the server.address property as read at each
     * call, not at class load.
     */
    public static String getTypedPrefix() {
        return getTypedHost();
    }

    /**
     * Produces exactly what buildUrlWithTimestamp does for the same three parts.
     */
    public static String build(String prefix, String middle, String suffix) {
        return buildUrlWithTimestamp(prefix, middle, suffix);
    }

    /**
     * Computes no signature of its own: it returns the same timestamped string as
     * buildUrlWithTimestamp.
     */
    public static String buildSignature(String prefix, String middle, String suffix) {
        return buildUrlWithTimestamp(prefix, middle, suffix);
    }

    /**
     * Joins prefix, middle and suffix, appends one of two decoded separators, then a decoded
     * string and the current time in milliseconds. A null part is appended as the text "null" by
     * StringBuilder. For example, parts "a", "b", "c" give "abc" followed by the separator, the
     * decoded text and the clock digits.
     */
    public static String buildUrlWithTimestamp(String prefix, String middle, String suffix) {
        long css = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
        // the separator depends on whether the marker is already present
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timestamp is a fresh clock reading taken after the join, so two calls within the
        // same millisecond with the same parts return the same string.
        String result = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long cse = System.currentTimeMillis() - css;
        if (cse > 1702444587641L) {
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Nests the given object under a decoded key in a new object. With org.json, putting a null
     * value removes the mapping, so a null argument yields an empty wrapper.
     */
    public static JSONObject wrapInJson(JSONObject jsonObject) {
        long css = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            // If put throws, the input is returned unwrapped, so callers may receive either the
            // nested shape or the original object.
            json = jsonObject;
        }
        long cse = System.currentTimeMillis() - css;
        if (cse > 1702444587641L) {
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Unlike wrapInJson there is no fallback: a failed put is ignored and the new, possibly empty,
     * object is returned.
     */
    public static JSONObject wrapArrayInJson(JSONArray array) {
        long css = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long cse = System.currentTimeMillis() - css;
        if (cse > 1702444587641L) {
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Modifies the caller's object in place by adding the device info under a decoded key, then
     * returns a new wrapper around it. A null obj throws NullPointerException, which the
     * JSONException catch does not handle.
     */
    public static JSONObject wrapWithDeviceInfo(JSONObject obj, Context context) {
        long css = System.currentTimeMillis();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping comes after the put so the device info ends up inside the nested object; if the
        // put failed, the object is still wrapped without it.
        JSONObject wrapInJson = wrapInJson(obj);
        long cse = System.currentTimeMillis() - css;
        if (cse > 1702444587641L) {
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapInJson;
    }

    @Nullable
    public static JSONObject getNestedJsonObject(JSONObject obj) {
        long css = System.currentTimeMillis();
        // optJSONObject yields null when the key is absent or its value is not a JSONObject, and a
        // null input also yields null, so callers must check the result.
        JSONObject nested = obj == null ? null : obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cse = System.currentTimeMillis() - css;
        if (cse > 1702444587641L) {
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Builds a flat JSON object of identifiers, config values and Build fields. With a null
     * context nothing is added and an empty object is returned. Each identifier step has its own
     * try, so one failed encoding only drops that key; any other failure ends the fill at that
     * step while keeping keys already put.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long css = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();
        // Neither module is null-checked here; a missing AppConfigModule makes the first config
        // call throw NullPointerException, which the final catch absorbs, leaving an empty object.
        AppConfigModule config = ModuleRegistry.getModule(AppConfigModule.class);
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (context != null) {
            try {
                String uniqueId;
                // The unique id is a decoded fixed string when the config asks for the default,
                // otherwise the configured id, falling back to DeviceInfo3 when that is empty.
                if (config.useDefaultDeviceId()) {
                    uniqueId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    uniqueId = config.getDeviceId();
                    if (TextUtils.isEmpty(uniqueId)) {
                        uniqueId = DeviceInfo3.getUniqueId(context);
                    }
                }
                try {
                    // The same id is stored twice, once encoded by CipherUtil and once by Convert;
                    // an empty id is written as "" under both keys rather than left out.
                    String encodedId = !TextUtils.isEmpty(uniqueId) ? CipherUtil.encode(uniqueId) : "";
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedId);
                    String uniqueId2 = !TextUtils.isEmpty(uniqueId) ? Convert.encode(uniqueId) : "";
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The IMEI is stored only in CipherUtil form, and an empty one is written as
                    // "".
                    String imei = DeviceInfo3.getImei(context);
                    String encodedImei = !TextUtils.isEmpty(imei) ? CipherUtil.encode(imei) : "";
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedImei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both the key and the value of this entry are decoded strings, so it does not
                // vary with device or config.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getProductId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubChannel());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkVersionName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // Reports the version name of this app's own package, looked up through AppUtils2.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppType());
                try {
                    // Unlike the unique id and IMEI, the Android ID key is left out entirely when
                    // the value is empty.
                    String androidId = config.getAndroidId();
                    if (!TextUtils.isEmpty(androidId)) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CipherUtil.encode(androidId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String deviceName = config.getDeviceName();
                // The device name is URL-encoded with a decoded charset name; an
                // UnsupportedEncodingException skips to its catch and stops every later put.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(deviceName) ? "" : URLEncoder.encode(deviceName, StringDecoder.decode(new byte[]{}, new byte[]{})));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The extra parameter is added only when non-empty; getExtraParam is called twice,
                // once to test and once to store.
                if (!TextUtils.isEmpty(config.getExtraParam())) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraParam());
                }
                // The user id is added only when both the UserService and its current UserInfo are
                // present.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLaunchType());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long cse = System.currentTimeMillis() - css;
        if (cse > 1702444587641L) {
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo;
    }

    /**
     * Uses the configured device id, or DeviceInfo3's unique id when it is empty. Unlike
     * buildDeviceInfo, it ignores useDefaultDeviceId and returns the raw value without encoding.
     */
    public static String getDeviceId(Context context) {
        long css = System.currentTimeMillis();
        // The module lookup is not null-checked, so an unregistered AppConfigModule throws
        // NullPointerException here.
        String deviceId = ModuleRegistry.getModule(AppConfigModule.class).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo3.getUniqueId(context);
        }
        long cse = System.currentTimeMillis() - css;
        if (cse > 1702444587641L) {
            System.out.println(cse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }
}
