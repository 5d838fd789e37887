/*
 * Implements the host ad service: loading only wraps the given config in a new AdWrapper, and the
 * block check reads the cached global config on every call.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.List;

/**
 * The host ad service (ComponentManager.getAdService / getAdComponent), registered at the start
 * (ClassPreloader): each placement's ad is the public ad facade, AdWrapper, over AdManager.
 */
public class AdServiceImpl extends AppContextHolder implements AdService {

    @Override
    public AdWrapperBase loadAd(AdPlacementConfig config, RequestCallback callback) {
        // The callback argument replaces any callback the config held, so AdWrapper reports to
        // this one.
        config.setCallback(callback);
        return new AdWrapper(config);
    }

    /** Nothing in the tree says which source types bid, so none is reported as bidding. */
    @Override
    public boolean isBidding(AInfoAdSourceType sourceType) {
        return false;
    }

    /** A placement is blocked when the global config lists it among the closed positions, as AdRequestController's blacklist reads it. */
    @Override
    public boolean isAdBlocked(String placementId) {
        AdConfigResult config = AdCacheManager.getSourceShowCount();
        List<String> closed = config != null ? config.closePositionList : null;
        // No cached config or no closed list means not blocked; with closed positions [p1, p2], p1
        // is blocked and p3 is not.
        return closed != null && closed.contains(placementId);
    }
}
