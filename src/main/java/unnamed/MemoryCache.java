/*
 * Holds string values for the running process in a concurrent map, and reads the OAID from the
 * channel signature's MDID info rather than from that map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values AppBootstrap keeps in memory for the running process (AdLogger logs how many it holds).
 */
public class MemoryCache {

    static final String QUERY_ID = "queryId";

    /**
     * ConcurrentHashMap lets several threads read and write without a lock, and it rejects null
     * keys and values.
     */
    final Map<String, String> values = new ConcurrentHashMap<>();

    public int getSize() {
        return values.size();
    }

    /** The device's OAID, as the channel signature's MIIT lookup found it (null until then). */
    public String getOaid() {
        com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean info = com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getChannelSignature().getMdidInfo();
        // Returns null while the channel signature has no MDID info.
        return info != null ? info.getOaid() : null;
    }

    /** The device's query id (AppBootstrap.putMemoryValue keeps it; null until then). */
    public String getQueryId() {
        // Null until a value has been stored under QUERY_ID.
        return values.get(QUERY_ID);
    }
}
