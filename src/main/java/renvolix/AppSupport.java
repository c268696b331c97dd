package renvolix;

/**
 * Whether the share page offers a reward video to remove the watermark (SwitchCallable 20), else the
 * subscription screen: the reward ads' manager (CardUtils.getAdManager(2)) lets the watermark's reward
 * placement show, the placement that RewardedAdPresenter loads for it.
 */
public final class AppSupport {
    private AppSupport() {
    }

    public static boolean isRewardAvailable() {
        return CardUtils.getAdManager(2).isEnabled("ZennovikAn_UnMark_Rewarded_VC67");
    }
}
