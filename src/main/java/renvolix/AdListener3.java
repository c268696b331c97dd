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

    @Override
    public void onAdImpression() {
        ToastUtils.cancel();
        this.storyHelper.onRelease();
    }
}
