/*
 * Holds AdItem objects by string key in one process-wide instance, so code that puts an item and
 * code that reads it later share one map. Nothing here removes entries. Looking up a null or empty
 * key returns null without reading the map.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ObjectRegistry {
    private static volatile ObjectRegistry instance;
    /**
     * LinkedTreeMap keeps insertion order, and a second put with the same key replaces the earlier
     * item.
     */
    private LinkedTreeMap<String, AdItem> entries = new LinkedTreeMap<>();

    public static ObjectRegistry getInstance() {
        long __tc = System.currentTimeMillis();
        // The volatile field and the second check inside the lock together keep racing first calls
        // to a single instance.
        if (instance == null) {
            synchronized (ObjectRegistry.class) {
                if (instance == null) {
                    instance = new ObjectRegistry();
                }
            }
        }
        ObjectRegistry instance = ObjectRegistry.instance;
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444587274L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void put(String key, AdItem object) {
        long __tc = System.currentTimeMillis();
        entries.put(key, object);
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444587274L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdItem get(String key) {
        long __tc = System.currentTimeMillis();
        // get(null) and get("") both return null, the same as an unknown key, so callers cannot
        // tell these cases apart.
        if (TextUtils.isEmpty(key)) {
            long __tc_duration = System.currentTimeMillis() - __tc;
            if (__tc_duration > 1702444587274L) {
                System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdItem adItem = entries.get(key);
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444587274L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }
}
