package renvolix;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;

/**
 * The load callback of the AdMob reward video adapter. A loaded ad is stored in the adapter and
 * wired to the paid-event listener (AdOptions kind 2) and the full-screen callback
 * (AdFullScreenCallback kind 2) before the adapter's load listener is told.
 */
public final class AdmobRewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdmobRewardVideoAdapter adapter;

    public AdmobRewardedLoadCallback(AdmobRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.adapter.logRealResponse(loadAdError.getCode(), loadAdError.getMessage());
        Log.d("Nova-AdmobRewardVideoAdapter",
                String.format("#onAdFailedToLoad,adError.getCode():%1$s,adError.getMessage():%2$s",
                Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()));
        if (this.adapter.mLoadListener != null) {
            ((TaskDispatcher) this.adapter.mLoadListener).reportTrackerEvent("" + loadAdError.getCode(), loadAdError.getMessage());
        }
        this.adapter.mRewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        this.adapter.isAdReady = true;
        this.adapter.mRewardedAd = rewardedAd;
        try {
            AdmobRewardVideoAdapter admobRewardVideoAdapter = this.adapter;
            admobRewardVideoAdapter.logRealResponse(200, "fill", admobRewardVideoAdapter.getNetworkName(),
                    admobRewardVideoAdapter.getNetworkPlacementId());
            Log.d("Nova-AdmobRewardVideoAdapter",
                    String.format("#onAdLoaded,networkName:%1$s,placementId:%2$s",
                    admobRewardVideoAdapter.getNetworkName(), admobRewardVideoAdapter.getNetworkPlacementId()));
        } catch (Exception e) {
            Log.d("Nova-AdmobRewardVideoAdapter", e.getMessage());
        }
        this.adapter.mRewardedAd.setOnPaidEventListener(new AdOptions(this, 2));
        this.adapter.mRewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 2));
        if (this.adapter.mLoadListener != null) {
            ((TaskDispatcher) this.adapter.mLoadListener).handleLoadAd(null);
        }
    }
}
