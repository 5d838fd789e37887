/*
 * Its members fall into setup (loaders, tags, placement id), the flow for each AdLoader (load,
 * cancel, retry, failure, moving on to the next), and state (reset, stop, destroy, queries and a
 * text description). cancelRequest's flag chooses whether the next loader is dispatched, and
 * tryLoadNext reports by a boolean whether it moved on.
 */
package unnamed;

import unnamed.AdPipeline.AdItem;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Loads the ad items of one position in priority order and keeps their state.
 */
public interface AdLoadCallback {

    void setLoaders(List<AdItem> loaders);

    void setTags(String tag, String group, String slot);

    void load(AdLoader loader, boolean multiFlow);

    void cancelRequest(AdLoader loader, boolean dispatchNext);

    void retry();

    void reset();

    void markStopped();

    void destroy();

    boolean isLoaded(AdLoader loader);

    boolean tryLoadNext(AdLoader currentLoader);

    void onLoadFailed(AdLoader loader, int errorCode);

    boolean isStopped();

    void setPlacementId(String id);

    boolean isAllExpired();

    boolean isHigherPriority(AdLoader current, AdLoader compare);

    String describeState(AdLoader loader);
}
