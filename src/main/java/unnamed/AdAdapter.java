/*
 * A per-channel container of loaders: tryAdd reports whether the loader was taken, and remove
 * carries a flag for whether its ad was used.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A channel's pool of loaded ads with a maximum size (AdLoaderPool, TimedChannel), picked per loader by AdapterResolver.
 */
public interface AdAdapter {

    String getChannelName();

    int size();

    void remove(AdLoader loader, boolean isUsed);

    boolean tryAdd(AdLoader loader);

    void setMaxSize(int maxSize);
}
