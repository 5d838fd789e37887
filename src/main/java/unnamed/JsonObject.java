/*
 * Holds name-value pairs in insertion order and writes them through the ordered JSONStringer, so
 * the output keeps the order in which names were put. wrap turns arbitrary values into JSON-ready
 * ones: maps become nested JsonObjects, and collections or arrays become JsonArrays. put checks
 * numbers before storing them.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The ordered JSON object that JsonArray holds: its names keep the order they were put in. */
public class JsonObject {

    /** JSON's null, as a value that can be held. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            // NULL is equal both to itself and to null, so NULL.equals(value) is also true for a
            // missing value.
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The value as JSON holds it: null as NULL, collections, arrays and maps as ordered JSON. */
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonObject || o == NULL || o instanceof String
                || o instanceof Number || o instanceof Boolean || o instanceof Character) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                // Collections and arrays go to JsonArray, whose construction can throw
                // JSONException; any such failure makes wrap return null.
                return new JsonArray((Collection) o);
            }
            if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                JsonObject object = new JsonObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    // Keys become strings through String.valueOf, so a null key becomes "null";
                    // values are wrapped recursively.
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
        } catch (JSONException ignored) {
            return null;
        }
        // Any other object is kept as its toString text.
        return o.toString();
    }

    /** Puts the value under the name (a null value removes the name). */
    public JsonObject put(String name, Object value) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        if (value == null) {
            values.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // JsonCoercion.checkDouble runs before the map is touched, so a number it throws on is
            // never stored.
            JsonCoercion.checkDouble(((Number) value).doubleValue());
        }
        values.put(name, value);
        return this;
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        // The object opens in the empty-object scope, and close accepts either the empty or the
        // non-empty scope, so an object with no entries closes the same way as a filled one.
        stringer.open(JSONStringer.Scope.EMPTY_OBJECT, "{");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.close(JSONStringer.Scope.EMPTY_OBJECT, JSONStringer.Scope.NONEMPTY_OBJECT, "}");
    }
}
