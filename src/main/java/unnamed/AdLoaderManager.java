/*
 * Wraps the inherited slot cache so that each call turns a unit id into a slot key by prepending
 * the same decoded prefix, then hands off to an AdSlotCache method such as requestLoader,
 * addLoader2, pollLoader or clearSlot. Every overridden method reads System.currentTimeMillis
 * before and after its work. It prints the elapsed milliseconds plus a decoded suffix only when
 * that span exceeds a fixed threshold. Nested calls, such as getLoader into getOrCreateLoader and
 * addLoader into saveLoader, are therefore timed at both levels. State lives in the superclass,
 * including slotMap and logTag, and describeSlot reads slotMap directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Ad loader cache keyed by a prefixed slot id. Every entry point measures its own duration
 * and prints it when it exceeds a fixed threshold.
 */
public final class AdLoaderManager extends AdSlotCache implements AdLoaderCache2 {

    /**
     * Appends a decoded suffix to the inherited logTag; the loggerName constructor passes its
     * argument to the superclass and does not append anything.
     */
    public AdLoaderManager() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderManager(String loggerName) {
        super(loggerName);
    }

    @Override
    public AdLoader[] getLoaders(String unitId, @Nullable AdLoader newAd, boolean loadSilent) {
        long startTime = System.currentTimeMillis();
        // Builds a cacheable, auto-loading request with tag and ad unit id explicitly set to null;
        // newAd may be null and goes in as the loader, and loadSilent as the silent flag.
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId).setCacheable(true)
                .setTag(null)
                .setAdUnitId(null)
                .setLoader(newAd)
                .setSilent(loadSilent)
                .setAutoLoad(true)
                .build();
        // requestTwoLoaders decides how the array is filled; this method only times the call and
        // returns the array unchanged.
        AdLoader[] result = requestTwoLoaders(request);
        long costTime = System.currentTimeMillis() - startTime;
        // Cost is in milliseconds; the same threshold check appears in every method here, and its
        // output goes to standard out, not through logTag.
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return result;
    }

    @Override
    public AdLoader getOrCreateLoader(String unitId, @Nullable AdLoader newAd, boolean loadSilent) {
        long startTime = System.currentTimeMillis();
        // Unlike the array-returning getLoaders, this leaves tag, ad unit id and auto-load at the
        // builder defaults and sets only cacheable, loader and silent.
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId).setCacheable(true)
                .setLoader(newAd)
                .setSilent(loadSilent)
                .build();
        AdLoader loader = requestLoader(request);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return loader;
    }

    @Override
    public void storeLoader(String unitId, AdLoader newAd) {
        long startTime = System.currentTimeMillis();
        // Stores newAd as-is under the prefixed key. saveLoader does the same but first calls
        // onCached and sets pool type TYPE_THREE, so choose between them by whether those side
        // effects are wanted.
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, newAd);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
    }

    @Override
    public AdLoader createLoader(String unitId, String errMessage, int loadSilent) {
        long startTime = System.currentTimeMillis();
        // Hands the prefixed key to pollLoader, passing errMessage and the int loadSilent through
        // unchanged, so whether a loader is created or removed is up to pollLoader.
        AdLoader loader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, errMessage, loadSilent);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return loader;
    }

    @Override
    public String describeSlot(String unitId) {
        long startTime = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
        // The builder starts with a decoded header, so a slot with no entry in slotMap still
        // yields that header alone.
        final StringBuilder keys = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Iterating a ConcurrentSkipListSet is weakly consistent, so entries added or removed
        // during the loop may or may not appear in the text.
        final ConcurrentSkipListSet<CachedAdEntry> loaders = slotMap.get(slotKey);
        if (loaders != null) {
            keys.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            keys.append(slotKey);
            keys.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries are visited in the set's sort order. Two entries give header, marker, key,
            // marker, info1, separator, info2, separator.
            for (final CachedAdEntry adLoader : loaders) {
                keys.append(adLoader.loader.getDebugInfo());
                keys.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = keys.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return description;
    }

    @Override
    public void addLoader(String unitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw unitId; saveLoader applies the prefix itself, so prefixing here as well
        // would store the loader under a doubled key.
        saveLoader(unitId, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
    }

    @Override
    public void addLoadersFrom(String unitId, LoaderProvider provider) {
        long startTime = System.currentTimeMillis();
        // The provider is queried with the unprefixed unitId, while its set is stored under the
        // prefixed key.
        storeSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, provider.getLoaderSet(unitId));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
    }

    @Override
    public boolean getBoolean(String unitId, boolean loadSilent) {
        long startTime = System.currentTimeMillis();
        // The prefixed key and loadSilent go to hasLoaderForKey unchanged; the boolean comes
        // straight from it.
        boolean result = hasLoaderForKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, loadSilent);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String unitId) {
        long startTime = System.currentTimeMillis();
        // Reuses getOrCreateLoader with no new loader and silent set to false. That method builds
        // the cacheable request and adds the prefix, so neither is done here.
        AdLoader loader = getOrCreateLoader(unitId, null, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return loader;
    }

    @Override
    public boolean isCacheEnabled() {
        // No work happens between the two timestamps, and the method returns false whatever the
        // cache holds.
        long startTime = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return false;
    }

    @Override
    public int getInt(String unitId, boolean loadSilent) {
        long startTime = System.currentTimeMillis();
        // The count comes from countLoaders on the prefixed key, with loadSilent forwarded as
        // given.
        int result = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, loadSilent);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String unitId) {
        long startTime = System.currentTimeMillis();
        // Uses the same key as getOrCreateLoader but marks the request non-cacheable and sets no
        // loader or silent flag; requestLoader decides what that flag changes.
        AdRequest request = AdRequest.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId).setCacheable(false).build();
        AdLoader loader = requestLoader(request);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return loader;
    }

    @Override
    public void remove(String unitId) {
        long startTime = System.currentTimeMillis();
        // clearSlot receives the prefixed key, so passing an already prefixed id would target a
        // different slot.
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
    }

    @Override
    public Set<CachedAdEntry> getLoaders(String unitId, boolean b) {
        long startTime = System.currentTimeMillis();
        // Returns cached entries rather than loaders; b is forwarded unchanged to getSlotLoaders.
        Set<CachedAdEntry> cachedAdEntries = getSlotLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, b);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return cachedAdEntries;
    }

    @Override
    public void onSlotEmpty(int unitId) {
        long startTime = System.currentTimeMillis();
        // Logs a decoded message in chunks under logTag, then has the BottomAdPoolManager
        // singleton load its config. The log line is written first, so it appears even if
        // loadConfig throws.
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().loadConfig();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedAdEntry>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // getAllSlots yields a raw Collection, which is returned as-is through the generic return
        // type.
        Collection slots = getAllSlots();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return slots;
    }

    @Override
    public Set<CachedAdEntry> getLoaderSet(String unitId) {
        long startTime = System.currentTimeMillis();
        // Calls the single-argument getLoaders, which is not one of the two overloads declared in
        // this class, with the prefixed key.
        Set<CachedAdEntry> result = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
        return result;
    }

    @Override
    public void saveLoader(String unitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Calls onCached and sets the pool type before addLoader2, so the loader is already marked
        // when it enters the slot. A null loader throws NullPointerException here, before anything
        // is stored.
        loader.onCached();
        loader.setPoolType(AdConfig5.TYPE_THREE);
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587271L) {
            final StringBuilder builder = new StringBuilder();
            builder.append(costTime);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(builder);
        }
    }

}
