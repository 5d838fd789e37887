// Stand-in for Umeng's crash reporter UMCrash: keeps the app version and the callback; it reports nothing.
package com.umeng.umcrash;

public class UMCrash {

    public static String appVersion;
    public static String subVersion;
    public static String buildId;
    public static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        UMCrash.appVersion = version;
        UMCrash.subVersion = subVersion;
        UMCrash.buildId = buildId;
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) {
        UMCrash.callback = callback;
    }
}
