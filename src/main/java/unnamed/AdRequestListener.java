/*
 * isFiltered returns true for an item to drop, judging one config item at a time.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Decides whether a config item of a position is left out of its loader chain (AdPlatformFilter, in debug builds).
 */
public interface AdRequestListener {

    boolean isFiltered(PositionConfigBean.PositionConfigItem configItem);
}
