/*
 * Receives AdMob interstitial load results for an AdmobInterstitialAdapter and writes them into
 * that adapter. A failure is logged and passed to the adapter's load listener. A loaded ad is
 * stored, marked ready and announced. The same object is then attached as the ad's paid-event
 * listener, so each paid event is reported as an impression. The adapter's mInterstitialAd has to
 * be set by onAdLoaded before onPaidEvent can run, because the paid listener is attached only
 * there.
 */
package renvolix;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.brilaria.saturn.stark.mediation.admob.AdmobInterstitialAdapter;

public final class AdmobInterstitialListener extends InterstitialAdLoadCallback implements OnPaidEventListener {
    public final AdmobInterstitialAdapter adapter;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AdmobInterstitialAdapter admobInterstitialAdapter = this.adapter;
        int code = adError.getCode();
        String message = adError.getMessage();
        // The raw code and message are logged on the adapter first. The load listener, when
        // present, gets the code as a decimal string, so a code of 3 is reported as "3".
        admobInterstitialAdapter.logRealResponse(code, message);
        Log.d("Nova-AdmobInterstitialAdapter", String.format("#onAdFailedToLoad,adError.getCode():%1$s,adError.getMessage():%2$s", new Object[]{Integer.valueOf(adError.getCode()), adError.getMessage()}));
        if (admobInterstitialAdapter.mLoadListener != null) {
            ((TaskDispatcher) admobInterstitialAdapter.mLoadListener).reportTrackerEvent("" + adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd adObj) {
        Object[] objArr;
        InterstitialAd interstitialAd = (InterstitialAd) adObj;
        AdmobInterstitialAdapter admobInterstitialAdapter = this.adapter;
        // The ad is stored before anything else because setOnPaidEventListener below and
        // onPaidEvent both reach the ad through this field.
        admobInterstitialAdapter.mInterstitialAd = interstitialAd;
        Log.d("Nova-AdmobInterstitialAdapter", "#onAdLoaded");
        try {
            admobInterstitialAdapter.logRealResponse(200, "fill", admobInterstitialAdapter.getNetworkName(), admobInterstitialAdapter.getNetworkPlacementId());
            objArr = new Object[]{admobInterstitialAdapter.getNetworkName(), admobInterstitialAdapter.getNetworkPlacementId()};
            Log.d("Nova-AdmobInterstitialAdapter", String.format("#onAdLoaded,networkName:%1$s,placementId:%2$s", objArr));
        } catch (Exception e) {
            // A failure while logging the fill is only logged, so the ad is still wired up, marked
            // ready and announced below.
            Log.d("Nova-AdmobInterstitialAdapter", e.getMessage());
        }
        admobInterstitialAdapter.mInterstitialAd.setOnPaidEventListener(this);
        admobInterstitialAdapter.isAdReady = true;
        if (admobInterstitialAdapter.mLoadListener != null) {
            ((TaskDispatcher) admobInterstitialAdapter.mLoadListener).handleLoadAd(null);
        }
    }

    /** The ad's paid event is reported as the other AdMob formats report theirs. */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        Log.d("Nova-AdmobInterstitialAdapter", "onPaidEvent: adValue = " + adValue);
        AdmobInterstitialAdapter admobInterstitialAdapter = this.adapter;
        LogTag.getInstance().reportImpression(admobInterstitialAdapter.getTrackerInfo(), admobInterstitialAdapter.mInterstitialAd.getResponseInfo(), adValue, admobInterstitialAdapter.mInterstitialAd.getAdUnitId());
    }

    public AdmobInterstitialListener(AdmobInterstitialAdapter admobInterstitialAdapter) {
        this.adapter = admobInterstitialAdapter;
    }
}
