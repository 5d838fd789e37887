/*
 * Keeps a newest-first history of AdInfo4 records as one JSON array under a single key in an MMKV
 * store. saveRecord hands the work to BackgroundExecutor. There addRecord reads the whole list,
 * prepends the new record and writes the whole list back. The single instance comes from a lazily
 * initialised holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String HISTORY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Inserting at index 0 keeps the newest record first; a missing or unreadable history starts a
     * fresh list, so stored text that fails to parse is overwritten.
     */
    private static void addRecord(AdInfo4 r) {
        List<AdInfo4> reminders = HistoryStore.loadHistory();
        if (reminders == null) {
            reminders = new ArrayList<>();
        }
        reminders.add(0, r);
        HistoryStore.saveHistory(reminders);
    }

    /**
     * Returns null when the store is unavailable, when the stored text is empty, or when parsing
     * throws, because the exception is swallowed.
     */
    private static List<AdInfo4> loadHistory() {
        MMKV mmKV = MmkvProvider.getInstance().getMmkv(MMKV_ID);
        if (mmKV != null) {
            try {
                String sr = mmKV.decodeString(HISTORY_KEY, "");
                if (!TextUtils.isEmpty(sr)) {
                    return JSON.parseArray(sr, AdInfo4.class);
                }
            } catch (Exception e) {
            }
            return null;
        }
        return null;
    }

    /**
     * Does nothing when the provider returns no store, so the record is dropped.
     */
    private static void saveHistory(List<AdInfo4> list) {
        MMKV mmKV = MmkvProvider.getInstance().getMmkv(MMKV_ID);
        if (mmKV == null) {
            return;
        }
        mmKV.encode(HISTORY_KEY, JSON.toJSONString(list));
    }

    public static HistoryStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public void saveRecord(AdInfo4 r) {
        BackgroundExecutor.getInstance().execute(() -> HistoryStore.addRecord(r));
    }

    private HistoryStore() {
        MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class InstanceHolder {
        /**
         * The JVM initialises this holder class on the first getInstance call, so the instance is
         * created lazily and only once without explicit locking.
         */
        private static final HistoryStore INSTANCE = new HistoryStore();

        private InstanceHolder() {
        }

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }

}
