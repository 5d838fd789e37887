package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonUtils2 {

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
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
