/*
 * Static helpers. isSame treats two nulls as equal, and remember stores values in a process-wide
 * map where a repeated key overwrites the earlier value.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** Small comparisons for the page bridge: whether two values are the same, and the last value kept under a key. */
public class Checks {

    private static final Map<String, String> remembered = new HashMap<>();

    public static boolean isSame(String value, String other) {
        return TextUtils.equals(value, other);
    }

    public static synchronized void remember(String value, String key) {
        remembered.put(key, value);
    }
}
