/*
 * Declares a key-based cache of AdLoader objects on top of LoaderProvider. It offers save, store,
 * find and get by key, batch and get-or-create lookups that take an optional loader and a flag,
 * removal, and boolean and int reads.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache2 extends LoaderProvider {
    /**
     * Constant that StringDecoder builds from two byte arrays when the interface is initialized.
     */
    String storageKeyExtra = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, boolean defaultValue);

    void saveLoader(String key, AdLoader loader);

    AdLoader findLoader(String key);

    void storeLoader(String key, AdLoader loader);

    AdLoader getLoader(String key);

    AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean extra);

    AdLoader getOrCreateLoader(String key, @Nullable AdLoader loader, boolean extra);

    void remove(String key);
}
