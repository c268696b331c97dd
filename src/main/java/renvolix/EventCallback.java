package renvolix;

/**
 * The events of one rewarded ad showing (RewardAdManager hands them an AdOptions, kind 20, through
 * the ad's setEventCallback): click, impression, reward, play failure and close.
 */
public interface EventCallback {
    void onAdClick();

    void onAdShown();

    void onRewardEarned();

    void onRewardPlayFailed(NetworkAdHelper networkAdHelper);

    void onAdShowRewarded();

    void onRewardedClosed();
}
