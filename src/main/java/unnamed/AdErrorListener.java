/*
 * Adds to AdListener the callbacks that carry data: PageInfo for an error and for prepare, and
 * AdInfo3 for the ad's info.
 */
package unnamed;

/**
 * The ad listener with the callbacks that carry an error or the ad's info.
 */
public interface AdErrorListener extends AdListener {

    void onError(PageInfo error);

    void onAdInfo(AdInfo3 info);

    void onAdPrepare(PageInfo info);

    /** The platform granted an extra reward (Kuaishou's extra-reward verify). */
    default void onExtraReward(ExtraRewardInfo info) {
    }
}
