/*
 * Receives the result of loading a rewarded interstitial and updates the shared state of the
 * adapter it holds. On failure it logs the error code and message, sends them as a tracker event
 * when a load listener is set, and drops any stored ad. On success it marks the adapter ready,
 * stores the ad and logs a fill. It then attaches paid-event and full-screen callbacks to the ad
 * and tells the listener the load finished.
 */
package renvolix;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import org.brilaria.saturn.stark.mediation.admob.AdmobRewardInterstitialAdapter;

public final class AdmobRewardInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdmobRewardInterstitialAdapter adapter;

    public AdmobRewardInterstitialLoadCallback(AdmobRewardInterstitialAdapter adVar) {
        this.adapter = adVar;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.adapter.logRealResponse(loadAdError.getCode(), loadAdError.getMessage());
        Log.d("Nova-AdmobRewardInterstitialAdapter",
                String.format("#onAdFailedToLoad,adError.getCode():%1$s,adError.getMessage():%2$s",
                Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()));
        if (this.adapter.mLoadListener != null) {
            // The numeric code is sent as text, so code 3 becomes "3".
            String strValueOf = "" + loadAdError.getCode();
            ((TaskDispatcher) this.adapter.mLoadListener).reportTrackerEvent(strValueOf, loadAdError.getMessage());
        }
        // Cleared after reporting so the adapter keeps no ad from an earlier load.
        this.adapter.mRewardedInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        this.adapter.isAdReady = true;
        this.adapter.mRewardedInterstitialAd = rewardedInterstitialAd;
        // A failure while logging the fill is only logged, so the callbacks and the listener below
        // are still set up.
        try {
            AdmobRewardInterstitialAdapter admobRewardInterstitialAdapter = this.adapter;
            admobRewardInterstitialAdapter.logRealResponse(200, "fill", admobRewardInterstitialAdapter.getNetworkName(),
                    admobRewardInterstitialAdapter.getNetworkPlacementId());
            Log.d("Nova-AdmobRewardInterstitialAdapter",
                    String.format("#onAdLoaded,networkName:%1$s,placementId:%2$s",
                    admobRewardInterstitialAdapter.getNetworkName(), admobRewardInterstitialAdapter.getNetworkPlacementId()));
        } catch (Exception e2) {
            Log.d("Nova-AdmobRewardInterstitialAdapter", e2.getMessage());
        }
        // Reads the ad back from the adapter field set above; both new callbacks are given this
        // callback object.
        this.adapter.mRewardedInterstitialAd.setOnPaidEventListener(new ObjectHolder2(this));
        this.adapter.mRewardedInterstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
        // handleLoadAd gets null here, and only after the ad is stored and wired, so the listener
        // is told once the ad is ready to show.
        if (this.adapter.mLoadListener != null) {
            ((TaskDispatcher) this.adapter.mLoadListener).handleLoadAd(null);
        }
    }
}
