/*
 * Small helpers for reports and JSON: the maker name in a stable form, the screen's width and
 * height as the device is held, and a key-by-key copy from one JSON object to another.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonUtils2 {

    /** The device maker in lower case, for the reports. */
    public static String getNormalizedManufacturer() {
        String manufacturer = android.os.Build.MANUFACTURER;
        // A missing maker gives an empty string. Locale.ROOT keeps lower-casing the same under
        // every device locale.
        return manufacturer == null ? "" : manufacturer.trim().toLowerCase(java.util.Locale.ROOT);
    }

    /** The screen's width as the device holds it: the real width upright (rotation 0 or 2), the height turned. */
    public static int selectByMode(int rotation, int width, int height) {
        // For example, rotation 1 on a 1080 by 2340 screen gives 2340.
        return rotation == 0 || rotation == 2 ? width : height;
    }

    /** The screen's height as the device holds it (the other side of {@link #selectByMode}). */
    public static int selectByModeInverse(int rotation, int width, int height) {
        return rotation == 0 || rotation == 2 ? height : width;
    }

    /**
     * Copies every key of source into target (target's value is replaced).
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A key that put rejects is skipped, and the copy carries on with the remaining
                // keys.
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
