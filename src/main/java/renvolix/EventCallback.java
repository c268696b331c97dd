package renvolix;

/**
 * The show listener of one rewarded ad showing (RewardAdManager hands the ad's RewardVideoAdWrapper
 * an AdOptions, kind 20, through setListener): an AdShowListener's click, impression, play failure
 * and close, plus the reward and the rewarded impression.
 */
public interface EventCallback extends AdShowListener {
    void onRewardEarned();

    void onAdShowRewarded();
}
