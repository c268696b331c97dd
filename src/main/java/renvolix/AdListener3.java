package renvolix;

public final class AdListener3 implements AdEventListener {
    public final RewardAdManager rewardAdManager;
    public final StoryHelper storyHelper;
    public final RewardAd rewardAd;

    public AdListener3(RewardAdManager rewardAdManager, StoryHelper storyHelper, RewardAd rewardAd, String adTag) {
        this.rewardAdManager = rewardAdManager;
        this.storyHelper = storyHelper;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdClicked() {
        this.storyHelper.onPrepare();
    }

    @Override
    public void onAdClosed() {
        RewardAdManager.onRewardClosed(this.rewardAdManager, this.rewardAd);
        this.storyHelper.onExit();
    }

    /** A reward ad that could not be shown: the caller is told to exit, as when no ad is cached. */
    @Override
    public void onAdFailed(NetworkAdHelper error) {
        this.storyHelper.onExit();
    }

    @Override
    public void onAdImpression() {
        ToastUtils.cancelToast();
        this.storyHelper.onRelease();
    }

    /** The reward ad's reward (RewardAd's AdOptions 20 on onRewardEarned) goes to the caller. */
    public void onRewarded() {
        this.storyHelper.onReward(true);
    }

    /** The ad could not be played: the caller hears whether the reward was earned before. */
    public void onPlayFailed() {
        this.storyHelper.onFinished(this.rewardAd.rewarded);
    }
}
