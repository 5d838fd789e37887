/*
 * Stores string values in a named MMKV store, under a decoded prefix plus a key taken from the
 * JSON argument. Reads fall back to the default shared-preferences store under the same composite
 * key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonCacheStore {
    /**
     * The store name is decoded once, when the class loads.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false when the store is unavailable or encode fails. A missing key field gives "",
     * so every such call writes to the bare prefix.
     */
    public static boolean putCachedValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = StorageProvider.getInstance().getMmkv(mmkvName);
        return mmkv != null && mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
    }

    public static void removeCachedValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = StorageProvider.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static String getCachedValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the JSON has no default, "" is used, so a missing entry returns "".
        String defaultValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String storedValue = "";
        MMKV mmkv = StorageProvider.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            storedValue = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // Fall back to the shared-preferences store when MMKV has nothing beyond the default
        if (defaultValue.equals(storedValue)) {
            // This also runs when MMKV really holds a value equal to the default, so a
            // shared-preferences value for the key can override it.
            storedValue = SpStore.openDefault(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return storedValue;
    }
}
