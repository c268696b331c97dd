/*
 * Receives load results for an Ad Manager interstitial and reports them to the owning
 * GamInterstitialAdapter. On success it stores the ad on the adapter, logs a fill response,
 * attaches a paid-event listener, marks the adapter ready and notifies its load listener. On
 * failure it logs the error code and message and forwards both to the listener as a tracker event.
 * In both paths the load listener is cast to TaskDispatcher.
 */
package renvolix;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import org.brilaria.saturn.stark.mediation.gam.GamInterstitialAdapter;

public final class GamInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final GamInterstitialAdapter adapter;

    public GamInterstitialLoadCallback(GamInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd adLoaded) {
        Object[] params = new Object[2];
        GamInterstitialAdapter adapter = this.adapter;
        adapter.mInterstitialAd = adLoaded;
        Log.d("Nova-GamInterstitialAdapter", "#onAdLoaded");
        // Only the logging is guarded; an exception here is logged by its message and does not
        // stop the ad from getting its listener and being marked ready.
        try {
            adapter.logRealResponse(200, "fill", adapter.getNetworkName(), adapter.getNetworkPlacementId());

            params[0] = adapter.getNetworkName();
            params[1] = adapter.getNetworkPlacementId();
            Log.d("Nova-GamInterstitialAdapter", String.format("#onAdLoaded,networkName:%1$s,placementId:%2$s", params));

        } catch (Exception e) {
            Log.d("Nova-GamInterstitialAdapter", e.getMessage());
        }
        // Reads adapter.mInterstitialAd, assigned just above, so the paid-event listener goes on
        // the ad that was just delivered.
        adapter.mInterstitialAd.setOnPaidEventListener(new AdOptions(this, 11));
        adapter.isAdReady = true;
        BaseLoadListener baseLoadListener = adapter.mLoadListener;
        if (baseLoadListener != null) {
            ((TaskDispatcher) baseLoadListener).handleLoadAd(null);
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String errorMsg;

        int errorCode = loadAdError.getCode();
        String message = loadAdError.getMessage();
        GamInterstitialAdapter adapter = this.adapter;

        adapter.logRealResponse(errorCode, message);
        Log.d("Nova-GamInterstitialAdapter", String.format("#onAdFailedToLoad,adError.getCode():%1$s,adError.getMessage():%2$s", Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()));

        if (adapter.mLoadListener != null) {
            BaseLoadListener loadListener = adapter.mLoadListener;
            // The numeric error code becomes the event's first argument as a string, e.g. code 3
            // becomes "3", and the message is the second.
            errorMsg = "" + loadAdError.getCode();
            message = loadAdError.getMessage();
            ((TaskDispatcher) loadListener).reportTrackerEvent(errorMsg, message);
        }

    }
}
