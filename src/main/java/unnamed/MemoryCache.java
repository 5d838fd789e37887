package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values AppBootstrap keeps in memory for the running process (AdLogger logs how many it holds).
 */
public class MemoryCache {

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public int getSize() {
        return values.size();
    }

    /** The device's OAID, once it is known. */
    public String getOaid() {
        return values.get("oaid");
    }
}
