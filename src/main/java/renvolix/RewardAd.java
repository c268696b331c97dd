package renvolix;

import android.util.Log;

/**
 * The rewarded wrapper ad. AdLoader3.createRewardAd picks its adapter by the placement's type
 * (REWARD or REWARDINTER, both a RewardVideoAdWrapper) and fills its load params; AdOptions
 * (kind 20) records the reward and the play failure of one showing for the listener.
 */
public final class RewardAd extends BaseWrapperAd {
    public RewardVideoAdWrapper adWrapper;
    public String adapterType;
    public volatile AdEventListener adEventListener;
    public volatile boolean rewarded;
    public volatile boolean playFailed;

    public RewardAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public final AppInfo getRequest() {
        RewardVideoAdWrapper wrapper = this.adWrapper;
        if (wrapper != null) {
            return wrapper.getTrackerInfo();
        }
        return null;
    }

    @Override
    public final void setRequestId(String str) {
        RewardVideoAdWrapper wrapper = this.adWrapper;
        if (wrapper != null) {
            wrapper.setShowUnitId(str);
        }
    }

    public final String getAdType() {
        RewardVideoAdWrapper wrapper = this.adWrapper;
        if (wrapper != null) {
            return wrapper.getAdType();
        }
        return "R";
    }

    /**
     * The checks of InterstitialWrapperAd.loadAd for the two reward types: global switch off 3006,
     * no type 3001, the type's switch off 3007, no adapter 3004.
     */
    @Override
    public final void performLoad() {
        if (!AppStrategyConfig.getInstance().novaEnable) {
            notifyAdLoadFail(NetworkAdHelper.createError("3006", null, null));
            return;
        }
        if (this.adapterType == null || this.adapterType.isEmpty()) {
            notifyAdLoadFail(NetworkAdHelper.createError("3001", null, null));
            return;
        }
        if ((this.adapterType.equals("REWARD") && !AppStrategyConfig.getInstance().novaRewardEnable)
                || (this.adapterType.equals("REWARDINTER") && !AppStrategyConfig.getInstance().novaRewardInterstitialEnable)) {
            notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
            return;
        }
        RewardVideoAdWrapper wrapper = this.adWrapper;
        if (wrapper == null) {
            notifyAdLoadFail(NetworkAdHelper.createError("3004", null, null));
            return;
        }
        Log.d("Nova-RewardWrapperAd", "load adapterAdType " + this.adapterType);
        wrapper.setCallback(new ObjectHolder2(this));
        // The request id is the tracker's trigger id, as InterstitialWrapperAd sets it; the
        // mediation keeps the loaded ad under it until the show.
        this.extras.next = (String) this.adInfo.tertiary;
        wrapper.loadAd(this.extras);
    }
}
