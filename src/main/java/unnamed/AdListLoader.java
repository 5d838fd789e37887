/*
 * loadAds delivers its ranked items later through AdCallback3. The build, sort, rank and prepare
 * steps each take and return a list, so they can be chained, and setPositionConfig supplies the
 * config they work from.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

import unnamed.AdPipeline.AdItem;

/**
 * Turns a position's config into the ranked list of ad items with their loaders (AdPipeline).
 */
public interface AdListLoader {

    void loadAds(AdCallback3<List<AdItem>> callback);

    List<AdItem> buildAdItems();

    List<AdItem> sortItems(List<AdItem> items, Comparator<AdItem> comparator);

    List<AdItem> assignRanks(List<AdItem> items);

    List<AdItem> prepareItems(List<AdItem> items);

    void setPositionConfig(PositionConfigBean config);

    void setLogTag(String tag, String prefix);
}
