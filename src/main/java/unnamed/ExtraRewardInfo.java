package unnamed;

/**
 * What AdErrorListener.onExtraReward hands on: the extra reward that the ad platform granted (it carries no data yet).
 */
public class ExtraRewardInfo {
}
