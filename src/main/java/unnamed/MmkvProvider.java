/*
 * Initializes MMKV with the application context, then hands out MMKV stores by id, opening each
 * through MmkvStore2 once and caching it in a map. init must run before the first store is opened.
 * getStore and openStore are plain aliases of getMmkv.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's MMKV stores (by id, per process as MmkvStore2 names them) once MMKV is initialized.
 */
public class MmkvProvider {

    private static final MmkvProvider instance = new MmkvProvider();

    private final Map<String, MMKV> stores = new HashMap<>();

    protected MmkvProvider() {
    }

    public static MmkvProvider getInstance() {
        return instance;
    }

    public void init() {
        MMKV.initialize(AppContext.getContext());
    }

    /**
     * Synchronized because the HashMap is not thread-safe; without the lock, two callers could
     * open the same id twice.
     */
    public synchronized MMKV getMmkv(String id) {
        MMKV mmkv = stores.get(id);
        if (mmkv == null) {
            mmkv = MmkvStore2.getStore(id);
            stores.put(id, mmkv);
        }
        return mmkv;
    }

    public MMKV getStore(String id) {
        return getMmkv(id);
    }

    public MMKV openStore(String id) {
        return getMmkv(id);
    }

    /** Empties every store opened so far. */
    public synchronized void clear() {
        // Only stores already opened through this provider are cleared, and they stay cached
        // afterwards.
        for (MMKV mmkv : stores.values()) {
            mmkv.clearAll();
        }
    }
}
