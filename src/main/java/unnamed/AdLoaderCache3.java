/*
 * Wraps the slot-keyed ad loader cache inherited from AdSlotCache behind the LoaderCacheApi calls,
 * delegating each public call to a base-class operation and timing it with
 * System.currentTimeMillis, printing the elapsed milliseconds only when they exceed a fixed
 * constant. The one method with its own logic, addLoadersFrom, pulls a slot's entries from a
 * LoaderProvider and prunes expired entries. When a configured threshold exists, it also hands
 * bidding loaders whose eCPM meets that threshold to the event factory, then passes what is left
 * to moveLoaders. Calls route through each other, so putLoader's work also runs storeLoader's own
 * timing wrapper.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Keeps no state of its own beyond the inherited logTag and released fields, which the
 * constructors set.
 */
public final class AdLoaderCache3 extends AdSlotCache implements LoaderCacheApi {

    public AdLoaderCache3() {
        // Runs after the implicit no-argument super constructor, so it extends whatever tag the
        // base class assigned rather than replacing it.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader getLoader(String slot) {
        long i = System.currentTimeMillis();
        // Builds a cacheable request with no preset loader, silent off and auto-load off, via the
        // four-argument requestLoader below.
        AdLoader request = requestLoader(slot, null, false, false);
        long j = System.currentTimeMillis() - i;
        // Same elapsed-time check used by every method here: output happens only when the measured
        // duration is larger than this constant.
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    @Override
    public AdLoader createLoader(String slot, String unitId, int count) {
        long i = System.currentTimeMillis();
        // Forwards the unit id and count unchanged to the base pollLoader and returns its result,
        // which may be whatever the base returns for an empty slot.
        AdLoader poll = pollLoader(slot, unitId, count);
        long j = System.currentTimeMillis() - i;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poll;
    }

    @Override
    public void putLoader(String slot, AdLoader loader) {
        long l = System.currentTimeMillis();
        // Goes through this class's storeLoader override, so the add is timed twice: once here and
        // once inside storeLoader.
        storeLoader(slot, loader);
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void addLoadersFrom(String slot, LoaderProvider loaderProvider) {
        long l = System.currentTimeMillis();
        // A null or empty set skips all filtering and moveLoaders and only logs a warning with the
        // slot.
        Set<CachedAdEntry> set = loaderProvider.getLoaderSet(slot);
        if (set != null && !set.isEmpty()) {
            // Stays empty when the config is disabled or no threshold is set, so moveLoaders then
            // receives the whole set and nothing to remove.
            Set<CachedAdEntry> loadersToRemove = new HashSet<>();
            if (GlobalAdConfigManager.isEnabledInConfig()) {
                Double threshold = GlobalAdConfigManager.getDoubleConfig();
                if (threshold != null) {
                    double thresholdValue = threshold;
                    AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdValue);
                    for (CachedAdEntry entry : set) {
                        AdLoader adLoader = entry.loader;
                        // Expired loaders are dropped regardless of bidding state or eCPM.
                        if (adLoader.isExpired()) {
                            loadersToRemove.add(entry);
                        } else {
                            int loaderId = adLoader.getSequence();
                            // The comparison is inclusive. For example, with a threshold of 5.0, a
                            // bidding loader at eCPM 6.2 or 5.0 is forwarded and removed, while
                            // one at 4.0 stays in the set.
                            if (adLoader.isBidding() && adLoader.getEcpm() >= thresholdValue) {
                                AppLogger.debug(logTag, adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdValue);
                                // Keys the loader in the event factory by its sequence number as a
                                // string, so two loaders with the same sequence would share one
                                // key.
                                AdSlotCache.getEventFactory().putLoader(String.valueOf(loaderId), entry.loader);
                                loadersToRemove.add(entry);
                            } else if (!adLoader.isBidding()) {
                                AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // removeAll returning false means it reported no change, in which case each
                    // marked entry is removed one at a time as a second attempt.
                    if (!loadersToRemove.isEmpty() && !set.removeAll(loadersToRemove)) {
                        for (CachedAdEntry cachedAdEntry : loadersToRemove) {
                            set.remove(cachedAdEntry);
                        }
                    }
                    // Logs the count left after pruning, which is the set later handed to
                    // moveLoaders.
                    AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Receives the provider's set after any in-place removals, together with the entries
            // taken out of it.
            moveLoaders(slot, set, loadersToRemove);
        } else {
            AppLogger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsLoader(String slot) {
        long currentTime = System.currentTimeMillis();
        // Answer comes entirely from the base hasAvailableLoader. This wrapper adds only timing.
        boolean contains = hasAvailableLoader(slot);
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1702444587267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    @Override
    public void cleanupExpired(ConcurrentSkipListSet<CachedAdEntry> loaders) {
        long currentTime = System.currentTimeMillis();
        // Delegates to the base cleanup on the caller's set, so any removals happen on that same
        // concurrent set.
        super.cleanupExpired(loaders);
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1702444587267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoaders(String slot) {
        long l = System.currentTimeMillis();
        clearSlot(slot);
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String slot, AdLoader loader) {
        long l = System.currentTimeMillis();
        // Delegates to the base removeLoader2 with the same arguments. The call is kept as
        // written, whatever the method names suggest.
        removeLoader2(slot, loader);
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String slot, AdLoader loader) {
        long l = System.currentTimeMillis();
        // Delegates to the base addLoader2. Both putLoader and external callers reach the base
        // store through this method.
        addLoader2(slot, loader);
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedAdEntry> getLoaders(String slot, boolean validateExpiry) {
        long l = System.currentTimeMillis();
        // Passes validateExpiry straight through, so whether expired entries are filtered is
        // decided by the base getSlotLoaders.
        Set<CachedAdEntry> loaders = getSlotLoaders(slot, validateExpiry);
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader requestLoader(String slotId, @Nullable AdLoader loader, boolean silent, boolean autoLoad) {
        long l = System.currentTimeMillis();
        // Every request built here is marked cacheable. Only the loader, silent and auto-load
        // flags vary with the arguments.
        AdLoader adLoader = requestLoader(AdRequest.Builder.create(slotId)
                .setCacheable(true)
                .setLoader(loader)
                .setSilent(silent)
                .setAutoLoad(autoLoad)
                .build());
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader requestAutoLoader(String slotId,boolean isAutoLoad) {
        long l = System.currentTimeMillis();
        // Equivalent to requestLoader(slotId, null, false, isAutoLoad), built directly.
        AdLoader request = requestLoader(AdRequest.Builder.create(slotId)
                .setCacheable(true)
                .setLoader(null)
                .setSilent(false)
                .setAutoLoad(isAutoLoad)
                .build());
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public Collection<? extends SortedSet<CachedAdEntry>> getAllLoaderSets() {
        long currentTime = System.currentTimeMillis();
        // Returns the base collection of per-slot sorted sets without copying in this method.
        Collection<? extends SortedSet<CachedAdEntry>> loaderSet = getAllSlots();
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1702444587267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public Set<CachedAdEntry> getLoaderSet(String slot) {
        long l = System.currentTimeMillis();
        // Calls the one-argument base getLoaders, unlike the two-argument override above that
        // takes an expiry flag.
        Set<CachedAdEntry> loaders = getLoaders(slot);
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader[] requestLoaders(String slotId, @Nullable AdLoader loader, boolean silent) {
        long l = System.currentTimeMillis();
        // Clears tag and ad unit id and always enables auto-load before asking the base for a pair
        // of loaders. The array is returned as the base produced it.
        AdLoader[] twoAdLoaders = requestTwoLoaders(AdRequest.Builder.create(slotId)
                .setCacheable(true)
                .setTag(null)
                .setAdUnitId(null)
                .setLoader(loader)
                .setSilent(silent)
                .setAutoLoad(true)
                .build());
        long j = System.currentTimeMillis() - l;
        if (j > 1702444587267L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return twoAdLoaders;
    }

    public AdLoaderCache3(String adLoaderProvider) {
        super(adLoaderProvider);
    }

    public AdLoaderCache3(String adLoaderProvider, boolean z) {
        super(adLoaderProvider);
        // Sets the inherited released flag after the base constructor has run, overriding any
        // value it assigned.
        this.released = z;
    }
}
