/*
 * Keeps an ordered, list-backed JSON array whose elements may be any object, usually booleans,
 * numbers, strings, nested JsonObject or JsonArray values, JsonObject.NULL, or null holes. Values
 * come in through the add and put methods, through constructors that wrap collections or Java
 * arrays, or through org.json's JSONTokener, whose arrays and objects fromLibrary converts
 * recursively. The opt accessors fall back to a default on a bad index or an unconvertible value,
 * while the get accessors throw JSONException, and both hand conversion to JsonCoercion. Output is
 * written through writeTo into a JSONStringer, which toString and toIndentedString share.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonArray {
    /**
     * Null entries are holes left when put writes past the end. The tokener constructor takes over
     * the list of the freshly parsed array instead of building its own.
     */
    private final List<Object> values;

    public JsonArray() {
        this.values = new ArrayList();
    }


    public JsonArray addBoolean(boolean z) {
        this.values.add(Boolean.valueOf(z));
        return this;
    }

    public boolean optBoolean(int i) {
        return optBooleanOrDefault(i, false);
    }

    public boolean optBooleanOrDefault(int i, boolean z) {
        // A null from JsonCoercion, for a missing index or a value it cannot read as a boolean,
        // falls back to z.
        Boolean aBoolean = JsonCoercion.toBoolean(optObject(i));
        return aBoolean != null ? aBoolean.booleanValue() : z;
    }

    public Object optObject(int i) {
        // Out-of-range indexes, negative ones included, give null instead of throwing. Every opt
        // accessor and isNull relies on this.
        if (i < 0 || i >= this.values.size()) {
            return null;
        }
        return this.values.get(i);
    }

    public JsonArray putBoolean(int i, boolean z) throws JSONException {
        return put(i, Boolean.valueOf(z));
    }

    public JsonObject optJsonObject(int i) {
        Object optObject = optObject(i);
        if (optObject instanceof JsonObject) {
            return (JsonObject) optObject;
        }
        return null;
    }

    public JsonArray optJsonArray(int i) {
        Object optObject = optObject(i);
        if (optObject instanceof JsonArray) {
            return (JsonArray) optObject;
        }
        return null;
    }

    public String optString(int i) {
        return optStringOrDefault(i, "");
    }


    public double optDouble(int i) {
        // NaN as the default means a missing value cannot be mistaken for any real number, so
        // callers check it with Double.isNaN.
        return optDoubleOrDefault(i, Double.NaN);
    }

    public JsonObject getJsonObject(int i) throws JSONException {
        Object object = getObject(i);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonCoercion.typeMismatchForKey(i, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long optLong(int i) {
        return optLongOrDefault(i, 0L);
    }

    public Object getObject(int i) throws JSONException {
        try {
            // Unlike optObject, a stored null hole throws here too. A negative or too-large index
            // is caught from List.get and reported together with the current size.
            Object obj = this.values.get(i);
            if (obj != null) {
                return obj;
            }
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IndexOutOfBoundsException unused) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray addLong(long j) {
        this.values.add(Long.valueOf(j));
        return this;
    }

    public JsonArray putLong(int i, long j) throws JSONException {
        return put(i, Long.valueOf(j));
    }

    public long optLongOrDefault(int i, long j) {
        Long aLong = JsonCoercion.toLong(optObject(i));
        return aLong != null ? aLong.longValue() : j;
    }

    @RequiresApi(api = 19)
    public JsonArray(Collection collection) {
        this();
        if (collection != null) {
            for (Object obj : collection) {
                // Each element is passed through JsonObject.wrap before it is stored, and a null
                // collection gives an empty array.
                addObject(JsonObject.wrap(obj));
            }
        }
    }

    public JsonArray put(double d) throws JSONException {
        // checkDouble validates the value first, and the double it returns is what gets stored.
        this.values.add(Double.valueOf(JsonCoercion.checkDouble(d)));
        return this;
    }

    public JsonArray(JSONTokener jSONTokener) throws JSONException {
        // The tokener's next value is converted to this package's types, and anything other than
        // an array is rejected as a type mismatch.
        Object nextValue = fromLibrary(jSONTokener.nextValue());
        if (!(nextValue instanceof JsonArray)) {
            throw JsonCoercion.typeMismatch(nextValue, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.values = ((JsonArray) nextValue).values;
    }

    /** A value the library's tokener gives (its own arrays, objects and null) as this ordered JSON holds it. */
    private static Object fromLibrary(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JsonArray array = new JsonArray();
            // Walks by index so element order is kept, and nested arrays and objects recurse.
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                array.addObject(fromLibrary(((JSONArray) value).get(i)));
            }
            return array;
        }
        if (value instanceof JSONObject) {
            JsonObject object = new JsonObject();
            // Keys are copied in the order the library's keys() iterator yields them.
            for (Iterator<String> names = ((JSONObject) value).keys(); names.hasNext(); ) {
                String name = names.next();
                object.put(name, fromLibrary(((JSONObject) value).get(name)));
            }
            return object;
        }
        // The library's null sentinel is replaced by JsonObject.NULL, so isNull and equals see a
        // single null marker. Other values are returned as they are.
        return value == JSONObject.NULL ? JsonObject.NULL : value;
    }

    public JsonArray(String str) throws JSONException {
        this(new JSONTokener(str));
    }

    @RequiresApi(api = 19)
    public JsonArray(Object obj) throws JSONException {
        // Primitive arrays work too, because java.lang.reflect.Array reads and boxes each element.
        // A non-array throws, and a null argument throws NullPointerException at getClass.
        if (!obj.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getClass());
        }
        int length = Array.getLength(obj);
        this.values = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            addObject(JsonObject.wrap(Array.get(obj, i)));
        }
    }

    public JsonArray put(int i, int i2) throws JSONException {
        return put(i, Integer.valueOf(i2));
    }

    public JsonArray put(int i, double d) throws JSONException {
        return put(i, Double.valueOf(d));
    }

    public int optIntOrDefault(int i, int i2) {
        Integer integer = JsonCoercion.toInteger(optObject(i));
        return integer != null ? integer.intValue() : i2;
    }

    public JsonArray addInt(int i) {
        this.values.add(Integer.valueOf(i));
        return this;
    }

    public boolean getBoolean(int i) throws JSONException {
        Object object = getObject(i);
        Boolean aBoolean = JsonCoercion.toBoolean(object);
        if (aBoolean != null) {
            return aBoolean.booleanValue();
        }
        throw JsonCoercion.typeMismatchForKey(i, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getDouble(int i) throws JSONException {
        Object object = getObject(i);
        Double aDouble = JsonCoercion.toDouble(object);
        if (aDouble != null) {
            return aDouble.doubleValue();
        }
        throw JsonCoercion.typeMismatchForKey(i, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getString(int i) throws JSONException {
        Object object = getObject(i);
        String str = JsonCoercion.toStr(object);
        if (str != null) {
            return str;
        }
        throw JsonCoercion.typeMismatchForKey(i, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getInt(int i) throws JSONException {
        Object object = getObject(i);
        Integer integer = JsonCoercion.toInteger(object);
        if (integer != null) {
            return integer.intValue();
        }
        throw JsonCoercion.typeMismatchForKey(i, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLong(int i) throws JSONException {
        Object object = getObject(i);
        Long aLong = JsonCoercion.toLong(object);
        if (aLong != null) {
            return aLong.longValue();
        }
        throw JsonCoercion.typeMismatchForKey(i, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JsonArray getJsonArray(int i) throws JSONException {
        Object object = getObject(i);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonCoercion.typeMismatchForKey(i, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double optDoubleOrDefault(int i, double d) {
        Double aDouble = JsonCoercion.toDouble(optObject(i));
        return aDouble != null ? aDouble.doubleValue() : d;
    }

    public String optStringOrDefault(int i, String str) {
        String str2 = JsonCoercion.toStr(optObject(i));
        return str2 != null ? str2 : str;
    }

    public Object remove(int i) {
        if (i < 0 || i >= this.values.size()) {
            return null;
        }
        return this.values.remove(i);
    }

    public void writeTo(JSONStringer jSONStringer) throws JSONException {
        jSONStringer.array();
        for (Object obj : this.values) {
            jSONStringer.value(obj);
        }
        jSONStringer.endArray();
    }

    public String toIndentedString(int i) throws JSONException {
        JSONStringer jSONStringer = new JSONStringer(i);
        writeTo(jSONStringer);
        return jSONStringer.toString();
    }

    @Override
    public String toString() {
        try {
            JSONStringer jSONStringer = new JSONStringer();
            writeTo(jSONStringer);
            return jSONStringer.toString();
        } catch (JSONException unused) {
            // Returns null instead of throwing when the stringer rejects a value. toIndentedString
            // lets the same exception escape.
            return null;
        }
    }


    public JsonObject toJsonObject(JsonArray jsonArray) throws JSONException {
        JsonObject jsonObject = new JsonObject();
        // Pairs names taken from the argument with values from this array, up to the shorter
        // length. For example, names [a, b, c] with values [1, 2] give {a: 1, b: 2}. It returns
        // null, not an empty object, when either array is empty.
        int min = Math.min(jsonArray.length(), this.values.size());
        if (min == 0) {
            return null;
        }
        for (int i = 0; i < min; i++) {
            jsonObject.put(JsonCoercion.toStr(jsonArray.optObject(i)), optObject(i));
        }
        return jsonObject;
    }


    public int length() {
        return this.values.size();
    }


    public void addValue(Object obj) throws JSONException {
        // Same as addObject except that numbers are validated first, and it returns nothing
        // instead of this.
        if (obj instanceof Number) {
            JsonCoercion.checkDouble(((Number) obj).doubleValue());
        }
        addObject(obj);
    }

    public JsonArray addObject(Object obj) {
        this.values.add(obj);
        return this;
    }

    public JsonArray put(int i, Object obj) throws JSONException {
        if (obj instanceof Number) {
            JsonCoercion.checkDouble(((Number) obj).doubleValue());
        }
        // Grows the list with null holes up to index i. For example, put(3, x) on a one-element
        // array stores null at 1 and 2 and x at 3. A negative index fails in set.
        while (this.values.size() <= i) {
            this.values.add(null);
        }
        this.values.set(i, obj);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof JsonArray) {
            // Equality and hash code follow the backing list, so two arrays are equal when their
            // elements are equal in the same order.
            return ((JsonArray) obj).values.equals(this.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public boolean isNull(int i) {
        Object optObject = optObject(i);
        // An out-of-range index, a stored null hole and JsonObject.NULL all count as null.
        return optObject == null || optObject == JsonObject.NULL;
    }

    public int optInt(int i) {
        return optIntOrDefault(i, 0);
    }

    public String join(String str) throws JSONException {
        JSONStringer jSONStringer = new JSONStringer();
        // Opens the stringer in its NULL scope instead of calling array(), so no brackets are
        // written. The separator is appended straight to out between values.
        jSONStringer.open(JSONStringer.Scope.NULL, "");
        int size = this.values.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                jSONStringer.out.append(str);
            }
            jSONStringer.value(this.values.get(i));
        }
        JSONStringer.Scope scope = JSONStringer.Scope.NULL;
        jSONStringer.close(scope, scope, "");
        return jSONStringer.out.toString();
    }
}
