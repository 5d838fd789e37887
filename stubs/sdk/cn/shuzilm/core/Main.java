// Stand-in for Shuzilm's device-id service (cn.shuzilm.core.Main): answers fixed-format ids, not a real device's.
package cn.shuzilm.core;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {

    private static String appKey;
    private static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String appKey) {
        Main.appKey = appKey;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** "D" and 32 hex digits, fixed for the app. */
    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("D" + hex("anms:" + context.getPackageName() + ":" + appKey));
    }

    /** "Q" and 32 hex digits, fixed for the app. */
    public static void getQueryID(Context context, String userToken, String extra, int mode, Listener listener) {
        listener.handler("Q" + hex("query:" + context.getPackageName() + ":" + appKey));
    }

    private static String hex(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
