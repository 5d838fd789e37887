/*
 * Keeps one JSON object as a string under a single key of an application-wide preference store;
 * readJson parses it back and writeJson serializes it and overwrites the old value.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPrefsStore {
    // 用于存储JSON
    private final PreferenceStore2 prefs = new PreferenceStore2(AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Missing or empty content yields a fresh empty object, but unparsable content yields null, so
     * callers get either.
     */
    public JSONObject readJson() {
        String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }

        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void writeJson(JSONObject json) {
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
    }
}
