/*
 * Handles one pool of cached ad loaders on top of AdSlotCache. Most methods build a key by putting
 * a StringDecoder.decode prefix in front of the slot id, then pass that key to an inherited cache
 * operation such as addLoader2, pollLoader, requestLoader or clearSlot. As a result, entries
 * stored under this prefix stay apart from keys built any other way in the shared slotMap. canLoad
 * is the one method with its own logic: it checks a name-keyed set for a loader whose controller
 * belongs to the requested slot. Store-side calls (putLoader, cacheLoader, addLoadersFrom) must
 * run before any request or query can find a loader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager4 extends AdSlotCache implements AdLoaderManager2 {
    /**
     * Appends a decoded suffix to the inherited logTag, so log lines from this pool are labelled
     * apart from other AdSlotCache subclasses.
     */
    public AdCacheManager4() {
        super();
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false at once for a null uniqueName. Note that the key is built from uniqueName, not
     * slotId, and slotId is only compared against each loader's controller.
     */
    @Override
    public boolean canLoad(String slotId, String uniqueName) {
        long start = System.currentTimeMillis();

        if (uniqueName == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Example: for slotId "A" and uniqueName "u", the key is the prefix followed by "u". If
        // that set holds loaders whose controllers report "B" and "A", the loop skips "B" and
        // returns true on "A".
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueName;
        if (slotMap.containsKey(key)) {
            ConcurrentSkipListSet entries = slotMap.get(key);
            AbstractSet candidates = entries;
            // Expired entries are purged before the scan so that a stale loader cannot make the
            // method return true.
            if (candidates != null && !entries.isEmpty()) {
                cleanupExpired(entries);
            }
            if (AppBootstrap.isDebugMode()) {
                AppLogger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            // When ads are globally disabled, only loaders that are not idle are kept. In the
            // example, if the "A" loader is idle it is dropped and the method returns false.
            if (GlobalAdConfigManager.getInstance().isAdDisabled()) {
                HashSet filtered = new HashSet<>();
                for (CachedAdEntry entry : (ConcurrentSkipListSet<CachedAdEntry>) entries) {
                    if (!isIdle(entry.loader)) {
                        filtered.add(entry);
                    }
                }
                candidates = filtered;
            }
            Iterator iterator = candidates.iterator();
            while (iterator.hasNext()) {
                AdRequestController sourceLoader = ((CachedAdEntry) iterator.next()).loader.getController();
                // Loaders with no controller yet are skipped rather than dereferenced.
                if (sourceLoader == null || !sourceLoader.getSlotId().equals(slotId)) {
                    continue;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1702444587268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader createLoader(String slotId, String uniqueName, int type) {
        long start = System.currentTimeMillis();
        AdLoader loader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, uniqueName, type);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public String describeSlot(String slotId) {
        long start = System.currentTimeMillis();
        StringBuilder codeEqualCond = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        ConcurrentSkipListSet<CachedAdEntry> concurrentSkipListSet = slotMap.get(key);
        if (concurrentSkipListSet != null) {
            codeEqualCond.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            codeEqualCond.append(key);
            codeEqualCond.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAdEntry entry : concurrentSkipListSet) {
                codeEqualCond.append(entry.loader.getDebugInfo());
                codeEqualCond.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = codeEqualCond.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void putLoader(String slotId, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.onCached();
        loader.setPoolType(AdConfig5.TYPE_ONE);
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String slotId, AdLoader loader) {
        long start = System.currentTimeMillis();
        putLoader(slotId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoadersFrom(String slotId, LoaderProvider provider) {
        long start = System.currentTimeMillis();
        storeSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, provider.getLoaderSet(slotId));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String slotId, @Nullable String adActionSource, @Nullable String displayType) {
        long start = System.currentTimeMillis();
        AdLoader loader = requestLoader(AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).setCacheable(false).setTag(adActionSource).setAdUnitId(displayType).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader createLoader(String slotId, @Nullable String displayType, @Nullable String tagId, @Nullable AdLoader refreshCount, boolean startLoading, boolean isFocusable) {
        long start = System.currentTimeMillis();
        AdLoader loader = requestLoader(AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).setCacheable(true).setTag(displayType).setAdUnitId(tagId).setLoader(refreshCount).setSilent(startLoading).setAutoLoad(isFocusable).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader obtainLoader(String slotId, @Nullable String displayType, @Nullable String tagId, boolean isFocusable) {
        long start = System.currentTimeMillis();
        AdLoader loader = requestLoader(AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).setCacheable(true).setTag(displayType).setAdUnitId(tagId).setAutoLoad(isFocusable).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable String displayType, @Nullable String tagId, @Nullable AdLoader loader, boolean startLoading) {
        long start = System.currentTimeMillis();
        AdLoader[] requestTwoLoaders = requestTwoLoaders(AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).setCacheable(true).setTag(displayType).setAdUnitId(tagId).setLoader(loader).setSilent(startLoading).setAutoLoad(true).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTwoLoaders;
    }

    @Override
    public Set<CachedAdEntry> getLoaders(String slotId, boolean allowFailover) {
        long start = System.currentTimeMillis();
        Set slotLoaders = getSlotLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, allowFailover);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotLoaders;
    }

    @Override
    public boolean isLoaderReady(String slotId, @Nullable String adActionSource, @Nullable String displayType) {
        long start = System.currentTimeMillis();
        boolean hasLoaderByName = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adActionSource, displayType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaderByName;
    }

    @Override
    public Collection<? extends SortedSet<CachedAdEntry>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        Collection allSlots = getAllSlots();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSlots;
    }

    @Override
    public Set<CachedAdEntry> getLoaderSet(String slotId) {
        long start = System.currentTimeMillis();
        Set loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void cacheLoader(String slotId, AdLoader loader) {
        long start = System.currentTimeMillis();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String slotId) {
        long start = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
