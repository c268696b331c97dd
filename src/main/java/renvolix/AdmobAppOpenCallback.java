/*
 * Receives the result of a Google Mobile Ads app-open load for an AdmobSplashAdapter and hands it
 * back to that adapter. A failure is logged and reported as a tracker event, with the error code
 * turned into a string. A success stores the ad on the adapter, logs a fill, attaches a paid-event
 * listener and tells the load listener the ad is ready. Both paths cast the adapter's load
 * listener to TaskDispatcher, so any listener set there must be of that type.
 */
package renvolix;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.brilaria.saturn.stark.mediation.admob.AdmobSplashAdapter;

public final class AdmobAppOpenCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdmobSplashAdapter adapter;

    public AdmobAppOpenCallback(AdmobSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.adapter.logRealResponse(error.getCode(), error.getMessage());
        Log.d("Nova-AdmobSplashAdapter", String.format("#onAdFailedToLoad,adError.getCode():%1$s,adError.getMessage():%2$s", error.getCode(), error.getMessage()));
        // A null listener skips reporting, and the failure is then only logged.
        if (this.adapter.mLoadListener != null) {
            ((TaskDispatcher) this.adapter.mLoadListener).reportTrackerEvent("" + error.getCode(), error.getMessage());
        }

    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        AppOpenAd ad = (AppOpenAd) loadedAd;
        this.adapter.mAppOpenAd = ad;
        // A failure while building the fill log is caught here, so it cannot stop the paid
        // listener and load notification below.
        try {
            this.adapter.logRealResponse(200, "fill", this.adapter.getNetworkName(), this.adapter.getNetworkPlacementId());
            Log.d("Nova-AdmobSplashAdapter", String.format("#onAdLoaded,networkName:%1$s,placementId:%2$s", this.adapter.getNetworkName(), this.adapter.getNetworkPlacementId()));
        } catch (Exception e) {
            Log.d("Nova-AdmobSplashAdapter", e.getMessage());
        }

        this.adapter.mAppOpenAd.setOnPaidEventListener(new TaskHolder(this));
        // handleLoadAd gets null; the ad itself is reached through the adapter.
        if (this.adapter.mLoadListener != null) {
            ((TaskDispatcher) this.adapter.mLoadListener).handleLoadAd(null);
        }

    }
}
