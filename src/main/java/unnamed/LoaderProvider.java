/*
 * A keyed store of ad loaders. Loaders are made or added under a string key, can be merged in from
 * another provider, and are read back as sets of cached entries.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * What the four loader pools (AdLoaderCache3, AdCacheManager4, AdLoaderManager, AdLoaderCache on AdSlotCache) have in common:
 * store a loaded loader under a key, take the loaders another pool keeps under a key, and read the price-sorted sets.
 */
public interface LoaderProvider {

    AdLoader createLoader(String key, String unitId, int mode);

    String describeSlot(String key);

    void addLoader(String key, AdLoader loader);

    void addLoader2(String key, AdLoader loader);

    void addLoadersFrom(String key, LoaderProvider provider);

    Set<CachedAdEntry> getLoaders(String key, boolean cleanup);

    Set<CachedAdEntry> getLoaderSet(String key);

    /**
     * Returns the set for every key at once, each one a SortedSet.
     */
    Collection<? extends SortedSet<CachedAdEntry>> getAllLoaderSets();
}
