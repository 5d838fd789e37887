/*
 * Declares a loader pool keyed by string. Single loaders are read, written and removed by key, and
 * expired entries are dropped from a set the caller passes in. Requests return one loader or an
 * array and take an optional loader plus flags whose effect is left to the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentSkipListSet;

/**
 * The default ("record") pool's interface, as AdLoaderCache3 implements it.
 */
public interface LoaderCacheApi extends LoaderProvider {

    AdLoader getLoader(String key);

    void putLoader(String key, AdLoader loader);

    void storeLoader(String key, AdLoader loader);

    boolean containsLoader(String key);

    void cleanupExpired(ConcurrentSkipListSet<CachedAdEntry> loaders);

    void removeLoaders(String key);

    AdLoader requestLoader(String key, @Nullable AdLoader loader, boolean silent, boolean autoLoad);

    AdLoader requestAutoLoader(String key, boolean autoLoad);

    AdLoader[] requestLoaders(String key, @Nullable AdLoader loader, boolean silent);
}
