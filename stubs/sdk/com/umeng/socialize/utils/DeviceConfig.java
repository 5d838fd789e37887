// Stand-in for Umeng social's DeviceConfig: fixed-format device id and MAC, not read from a device.
package com.umeng.socialize.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceConfig {

    /** 16 hex digits derived from the app's package name. */
    public static String getDeviceId(Context context) {
        String seed = "umeng-device:" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
    }

    /** The address Android answers to apps that may not read the real one. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
