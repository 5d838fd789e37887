/*
 * loadAd returns the ad wrapper at once for a config and a callback; isBidding and isAdBlocked
 * answer by source type and by placement id.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * The host ad service (ComponentManager.getAdService): loads an ad for a placement config and tells
 * whether an ad source type bids. The public ad facade implements it.
 */
public interface AdService extends RegistryModule {

    AdWrapperBase loadAd(AdPlacementConfig config, RequestCallback callback);

    boolean isBidding(AInfoAdSourceType sourceType);

    /** The placement is switched off by the global config (ComponentManager.getAdComponent's check). */
    boolean isAdBlocked(String placementId);
}
