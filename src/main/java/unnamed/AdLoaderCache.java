/*
 * Keeps ad loaders in a per-slot cache: each incoming slot, scene or position string gets a
 * decoded prefix and is handed to an inherited AdSlotCache operation. Callers use bare slot names
 * while the shared slotMap holds prefixed keys, so a loader stored through one method is found by
 * another only if both apply the same prefix. The lookup methods build an AdRequest whose
 * cacheable, silent and auto-load flags differ from method to method. Each method times itself
 * with System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends AdSlotCache implements AdLoaderManager3 {

    /**
     * The no-argument constructor appends a decoded suffix to the inherited logTag, while the
     * constructor taking loggerTag passes it to the superclass unchanged.
     */
    public AdLoaderCache() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache(String loggerTag) {
        super(loggerTag);
    }

    /**
     * Polls a loader from the prefixed scene key for the given posId and adx and returns whatever
     * pollLoader gives back, unchanged.
     */
    @Override
    public AdLoader createLoader(String scene, String posId, int adx) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene, posId, adx);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Only a duration above this constant is printed; every method below ends with the same
        // check.
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Starts the text with a decoded header and looks up the set under the prefixed key, not under
     * slot itself.
     */
    @Override
    public String describeSlot(String slot) {
        long currentTimeMillis = System.currentTimeMillis();
        String scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdEntry> loaders = slotMap.get(scene);
        // An unknown slot leaves only the header, so the result is never null.
        if (loaders != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(scene).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sort order, and its iterator is weakly
            // consistent, so loaders added or removed concurrently never throw but may or may not
            // appear; each debug line is followed by a decoded separator.
            for (CachedAdEntry entry : loaders) {
                builder.append(entry.loader.getDebugInfo()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String buildDescribeslot = builder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildDescribeslot;
    }

    /**
     * Clears the set under the prefixed key through clearSlot.
     */
    @Override
    public void clearLoaders(String slot) {
        long currentTimeMillis = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to removeLoader, so a put marks the loader cached, sets its pool type and adds it
     * in exactly the way removeLoader does.
     */
    @Override
    public void putLoader(String slot, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoader(slot, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The provider is asked for its set under the bare slot name, but the set is stored under the
     * prefixed name, so the provider and this cache key the same slot differently.
     */
    @Override
    public void addLoadersFrom(String slot, LoaderProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        storeSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, provider.getLoaderSet(slot));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a cacheable, auto-loading request for the prefixed slot with no tag and no ad unit
     * id, carrying sources (possibly null) as the loader and stopSourceRequest as the silent flag,
     * then returns the array from requestTwoLoaders.
     */
    @Override
    public AdLoader[] getLoaders(String slot, @Nullable AdLoader sources, boolean stopSourceRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
            .setCacheable(true)
            .setTag(null)
            .setAdUnitId(null)
            .setLoader(sources)
            .setSilent(stopSourceRequest)
            .setAutoLoad(true)
            .build();
        AdLoader[] loaders = requestTwoLoaders(request);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Counts loaders under the prefixed slot; ready is passed through, and countLoaders decides
     * what it filters on.
     */
    @Override
    public int getLoaderCount(String slot, boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        int requestLoaderCount = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, ready);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestLoaderCount;
    }

    /**
     * Adds sources under the prefixed slot directly, skipping the onCached and pool-type steps
     * that removeLoader applies first.
     */
    @Override
    public void addLoader(String slot, AdLoader sources) {
        long currentTimeMillis = System.currentTimeMillis();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, sources);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loader must be non-null, since it is dereferenced before anything else; it is marked cached
     * and given pool type TYPE_TWO before addLoader2 inserts it.
     */
    @Override
    public void removeLoader(String slot, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onCached();
        loader.setPoolType(AdConfig5.TYPE_TWO);
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-loader request that is cacheable and not silent, with no preset loader; autoReload
     * becomes the auto-load flag.
     */
    @Override
    public AdLoader getLoader(String slot, boolean autoReload) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
            .setCacheable(true)
            .setLoader(null)
            .setSilent(false)
            .setAutoLoad(autoReload)
            .build();

        AdLoader requestLoader = requestLoader(request);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestLoader;
    }

    @Override
    public Set<CachedAdEntry> getLoaders(String slot, boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedAdEntry> slotLoaders = getSlotLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, ready);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotLoaders;
    }

    /**
     * Same request as getLoader except that it is not cacheable and auto-load is left at the
     * builder default.
     */
    @Override
    public AdLoader findLoader(String slot) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
            .setCacheable(false)
            .setLoader(null)
            .setSilent(false)
            .build();

        AdLoader requestLoader = requestLoader(request);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestLoader;
    }

    /**
     * Only a positive slot triggers a preload: slot 7 logs and calls requestPreload with "7",
     * while 0 or a negative slot does nothing beyond the timing.
     */
    @Override
    public void onSlotEmpty(int slot) {
        long currentTimeMillis = System.currentTimeMillis();
        if (slot > 0) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}));
            String posId = String.valueOf(slot);
            String empty = "";
            AdPreloadManager.getInstance().requestPreload(posId, empty);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result of getAllSlots through a raw Collection, so the element type is not
     * checked at this point.
     */
    @Override
    public Collection<? extends SortedSet<CachedAdEntry>> getAllLoaderSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection collection = getAllSlots();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Calls the one-argument getLoaders with the prefixed key, unlike the two-argument
     * getLoaders(slot, ready), which goes through getSlotLoaders.
     */
    @Override
    public Set<CachedAdEntry> getLoaderSet(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedAdEntry> entries = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Cacheable single-loader request in which generateGotoIntent becomes the silent flag and
     * waitResult becomes the auto-load flag; sources may be null.
     */
    @Override
    public AdLoader obtainLoader(String position, @Nullable AdLoader sources, boolean generateGotoIntent, boolean waitResult) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequest source = AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position)
            .setCacheable(true)
            .setLoader(sources)
            .setSilent(generateGotoIntent)
            .setAutoLoad(waitResult)
            .build();
        AdLoader requestSDKResponse = requestLoader(source);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestSDKResponse;
    }

    /**
     * Reports what hasAvailableLoader says about the prefixed position.
     */
    @Override
    public boolean hasLoader(String position) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean requestSdkResponse = hasAvailableLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestSdkResponse;
    }
}
