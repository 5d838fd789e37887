/*
 * Declares a contract, extending LoaderProvider, for keeping AdLoader instances under string keys,
 * where lookups may be narrowed by two nullable source strings. Implementations store, fetch,
 * create, obtain, list, check and remove loaders; no behavior is fixed here beyond these
 * signatures.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager2 extends LoaderProvider {

    /**
     * Interface fields are implicitly public static final, so this value is decoded once, when the
     * interface is initialized.
     */
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean canLoad(String reqSize, String snapFirst);

    void putLoader(String key,
                   AdLoader old);

    AdLoader getLoader(String key, @Nullable String source, @Nullable String abSource);

    AdLoader createLoader(String key,
                          @Nullable String source,
                          @Nullable String abSource,
                          @Nullable AdLoader playerType,
                          boolean transfer,
                          boolean now);

    AdLoader obtainLoader(String key, @Nullable String source, @Nullable String abSource, boolean now);


    AdLoader[] getLoaders(String key, @Nullable String source, @Nullable String abSource, @Nullable AdLoader diff, boolean graph);

    boolean isLoaderReady(String key, @Nullable String source, @Nullable String abSource);

    void cacheLoader(String key, AdLoader loader);

    void removeLoader(String key);
}
