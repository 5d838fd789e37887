/*
 * Saves and reads one JSON text of daily ad stats in an MMKV store; the store name and the value
 * key both come from StringDecoder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class AdDailyStatsStore {

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveJson(String json) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
        if (mmkv != null) {
            mmkv.encode(valueKey, json);
        }
    }

    public static AdDailyStats loadConfig() {
        String json = loadJson();
        try {
            // Text that cannot be parsed yields null instead of an exception.
            return JSON.parseObject(json, AdDailyStats.class);
        } catch (Exception e) {
            // ignore parse errors
        }
        return null;
    }


    public static String loadJson() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
        // A store that is not available reads as an empty string, the same as a missing value.
        return mmkv != null ? mmkv.decodeString(valueKey, "") : "";
    }
}
