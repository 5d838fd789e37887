package unnamed;

/**
 * The host ad service (ComponentManager.getAdService): loads an ad for a placement config and tells
 * whether an ad source type bids. The public ad facade implements it.
 */
public interface AdService extends AppModule2 {

    AdWrapperBase loadAd(AdConfig4 config, RequestCallback callback);

    boolean isBidding(String sourceType);
}
