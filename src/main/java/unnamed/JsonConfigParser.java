/*
 * Turns org.json objects and strings into config holder objects. parseAppConfig and
 * parseBaseConfig both fill their shared base fields through fillBaseConfig. fillBaseConfig uses
 * parseToggleConfig for one nested object and parseStringList for arrays, and parseAppConfig then
 * adds its own fields on top, which works because AdResultInfo is accepted where an AdResponse is
 * expected. parseBundle parses a raw string into three string lists. Each public method dumps its
 * result as fastjson JSON when AppBootstrap reports debug mode, and every key is produced by
 * StringDecoder at the point of use.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser {

    /**
     * Returns a new list even when the array is null or empty, so callers can assign it without a
     * null check. Element order and duplicates are kept, and optString converts non-string
     * elements to text. Entries that come out empty are dropped, so ["a", "", "b"] yields [a, b].
     */
    private static List<String> parseStringList(JSONArray array) {
        long startTime = System.currentTimeMillis();
        List<String> value = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String item = array.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    value.add(item);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A null json does not return null: it returns an AdResultInfo that keeps its constructor
     * defaults. Base fields are filled before the fields specific to this type. Missing boolean
     * keys read as false and missing string keys as an empty string.
     */
    public static AdResultInfo parseAppConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AdResultInfo info = new AdResultInfo();
        if (json != null) {
            fillBaseConfig(info, json);
            info.showAd = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.adUnitId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.placementId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.sourceUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.closeable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.skippable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // The has() guard means an absent key leaves whatever expireTime AdResultInfo starts
            // with. A present key with a non-numeric value is overwritten with 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                info.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            info.reloadable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info.posterUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.actionUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // parseStringList never returns null, so entries is always a list, possibly empty.
            info.entries = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            info.extra = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            info.callbackId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This also runs when json was null, in which case it logs the default-filled object.
        if (AppBootstrap.isDebugMode()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(info));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * This is the only parser here that returns null, and only for a null or empty string. Input
     * that is not a JSON object, such as "[1]" or broken text, throws inside the try. In that case
     * the exception is printed and a non-null BundleConfig comes back with none of its lists
     * assigned.
     */
    public static BundleConfig parseBundle(String jsonString) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(jsonString)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        BundleConfig config = new BundleConfig();
        try {
            JSONObject map = new JSONObject(jsonString);
            // The three lists are read independently, so a missing array gives an empty list for
            // that field only.
            config.primaryList = parseStringList(map.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.secondaryList = parseStringList(map.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.tertiaryList = parseStringList(map.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppBootstrap.isDebugMode()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Mutates target in place instead of creating an object, so both public parsers can share it.
     * A null json leaves target untouched. Defaults differ per field: enabled falls back to true,
     * loadType to 1, and retryCount and lastSuccessTime to 0.
     */
    private static void fillBaseConfig(AdResponse target, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        target.tag = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        target.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        target.loadType = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // adData becomes null when the nested value is absent or not an object, because
        // optJSONObject then yields null.
        target.adData = parseToggleConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        target.fromCache = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        target.message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.loading = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        target.adIds = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        target.lastSuccessTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a null object, otherwise a ToggleConfig with enabled defaulting to false
     * and timeout to 0.
     */
    private static ToggleConfig parseToggleConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ToggleConfig config = new ToggleConfig();
        config.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.timeout = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Unlike parseAppConfig, this does not check json itself and relies on the null guard inside
     * fillBaseConfig, so null input yields an AdResponse with its constructor defaults.
     */
    public static AdResponse parseBaseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AdResponse info = new AdResponse();
        fillBaseConfig(info, json);
        if (AppBootstrap.isDebugMode()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(info));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
