/*
 * Keeps one shared map from code id to AdSourceIDConfig, which init fills from
 * AdCacheManager.loadAdSourceIdConfigs. getInstance throws IllegalStateException until init has
 * created the instance, so init, reload or reset must run before any instance method. reset
 * empties the current map and then reloads, and reload simply calls init again. The lookups return
 * an empty map or null when the map field is null, instead of throwing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    /**
     * Null until the first init call; nothing in this class sets it back to null.
     */
    private static AdSourceConfigManager instance;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced wholesale on every init, so it may hold whatever the cache loader returns,
     * including null, which both getters check for.
     */
    private Map<String, AdSourceIDConfig> adSourceIdConfigs = new HashMap<>();

    private AdSourceConfigManager() {
    }

    /**
     * Unlike a lazy singleton, this never creates the instance itself; a call before init fails
     * immediately.
     */
    public static AdSourceConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed-time check only prints; it never changes the value returned or thrown.
            if (j > 1702444587200L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        AdSourceConfigManager adSourceConfigManager = instance;
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1702444587200L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceConfigManager;
    }

    /**
     * The Context argument is never read, which is why reload can pass null; the instance is
     * created once, but every call re-reads and replaces the map and logs its contents.
     */
    @Deprecated
    public static void init(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        AdSourceConfigManager adSourceConfigManager = instance;
        adSourceConfigManager.adSourceIdConfigs = AdCacheManager.loadAdSourceIdConfigs();
        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceConfigManager.adSourceIdConfigs.toString());
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1702444587200L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * clear() empties the existing map object itself, so a map obtained earlier from
     * getAdSourceIdConfigs is emptied too before reload installs the new one; with no instance
     * yet, this only reloads.
     */
    public static void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfigManager adSourceConfigManager = instance;
        if (adSourceConfigManager != null) {
            adSourceConfigManager.adSourceIdConfigs.clear();
        }
        reload();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1702444587200L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null works because init never reads its context.
     */
    public static void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        init(null);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1702444587200L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live field map, not a copy; in the null case a fresh empty map is returned, and
     * anything put into it is not kept.
     */
    public Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = adSourceIdConfigs;
        if (map == null) {
            HashMap<String, AdSourceIDConfig> hashMap = new HashMap<>();
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1702444587200L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1702444587200L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns null in three cases: the map is null, codeId is absent, or codeId maps to null; for
     * example, an unknown codeId returns null without calling get.
     */
    public AdSourceIDConfig getAdSourceConfig(String codeId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adSourceIdConfigs == null) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1702444587200L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!adSourceIdConfigs.containsKey(codeId)) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1702444587200L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig config = this.adSourceIdConfigs.get(codeId);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1702444587200L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
