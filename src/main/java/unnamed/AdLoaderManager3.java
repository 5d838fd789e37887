/*
 * Declares a string-keyed registry of AdLoader instances on top of LoaderProvider. Loaders can be
 * added, put, removed, cleared, counted, checked for, looked up or obtained per key, with boolean
 * flags that select cached entries, generation of a new loader, or removal on read; what those
 * flags do is left to implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器管理类接口
 */
public interface AdLoaderManager3 extends LoaderProvider {

    String AD_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    void clearLoaders(String key);

    AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean remove);

    int getLoaderCount(String key, boolean includeCached);


    void addLoader(String key, AdLoader loader);

    void putLoader(String key, AdLoader loader);

    void removeLoader(String key, AdLoader loader);

    AdLoader getLoader(String key, boolean includeCached);

    AdLoader findLoader(String key);

    AdLoader obtainLoader(String key, @Nullable AdLoader loader, boolean generate,
        boolean remove);

    boolean hasLoader(String key);
}
