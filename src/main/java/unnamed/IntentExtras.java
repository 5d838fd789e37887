/*
 * Copies the entries of a JSON payload, or a single string pair, into an Intent's extras.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Copies a payload's values into an Intent's extras (WebActivityLauncher).
 */
public class IntentExtras {

    public static void addJsonExtra(Intent intent, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Extras already on the intent take precedence: a key that is already present is
            // skipped, so the payload never overwrites it.
            if (!intent.hasExtra(key)) {
                // optString stores every value as text, so a number 5 arrives as the extra "5".
                intent.putExtra(key, json.optString(key));
            }
        }
    }

    public static void addStringExtras(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
