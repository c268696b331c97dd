/*
 * Relays AdMob banner callbacks to an AdmobBannerAdapter. Fills and failures are recorded through
 * logRealResponse and passed to the adapter's load listener, clicks go to its banner event
 * listener, and impressions are handled half a second later. Each callback reads the adapter's
 * listener fields at that moment, and each forward checks for null first. In onAdLoaded, the
 * loaded view must be stored on the adapter before a paid-event listener is attached to it.
 */
package renvolix;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.brilaria.saturn.stark.mediation.admob.AdmobBannerAdapter;

public final class AdmobBannerListener extends AdListener {

    public final AdmobBannerAdapter adapter;
    public final AdView view;

    public AdmobBannerListener(AdmobBannerAdapter admobBannerAdapter, AdView adView) {
        adapter = admobBannerAdapter;
        view = adView;
    }

    @Override
    public final void onAdClicked() {
        // The try covers only logging, so a failed name or placement lookup is logged and the
        // click is still reported below.
        try {
            Log.d("Nova-AdmobBannerAdapter",
                    String.format("#onAdClicked,networkName:%1$s,placementId:%2$s",
                            adapter.getNetworkName(),
                            adapter.getNetworkPlacementId()));
        } catch (Exception e) {
            Log.d("Nova-AdmobBannerAdapter", e.getMessage());
        }
        if (adapter.mCustomBannerEventListener != null) {
            ((MultiCallbackHolder2) adapter.mCustomBannerEventListener).reportClick();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        adapter.logRealResponse(loadAdError.getCode(), loadAdError.getMessage());
        Log.d("Nova-AdmobBannerAdapter",
                String.format("#onAdFailedToLoad,adError.getCode():%1$s,adError.getMessage():%2$s",
                        loadAdError.getCode(),
                        loadAdError.getMessage()));
        // The numeric error code is passed as a string, for example 3 becomes "3", together with
        // the AdMob message.
        if (adapter.mLoadListener != null) {
            ((TaskDispatcher) adapter.mLoadListener).reportTrackerEvent(String.valueOf(loadAdError.getCode()),
                    loadAdError.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // The no-argument Handler binds to the calling thread's Looper, so TaskRunnable4 runs on
        // that thread about 500 ms after the impression.
        Handler handler = new Handler();
        handler.postDelayed(new TaskRunnable4(this, 5), 500L);
    }

    @Override
    public final void onAdLoaded() {
        // This must come first, because the paid-event listener below is attached through
        // adapter.mBannerView rather than the local view.
        adapter.mBannerView = view;
        Log.d("Nova-AdmobBannerAdapter", "#onAdLoaded");
        try {
            adapter.logRealResponse(200, "fill", adapter.getNetworkName(), adapter.getNetworkPlacementId());
            Log.d("Nova-AdmobBannerAdapter",
                    String.format("#onAdLoaded,networkName:%1$s,placementId:%2$s",
                            adapter.getNetworkName(),
                            adapter.getNetworkPlacementId()));
        } catch (Exception e) {
            Log.d("Nova-AdmobBannerAdapter", e.getMessage());
        }
        adapter.mBannerView.setOnPaidEventListener(new DelegateHolder(this, 0));
        // A null argument to handleLoadAd is how success is reported, as opposed to
        // reportTrackerEvent on failure.
        if (adapter.mLoadListener != null) {
            ((TaskDispatcher) adapter.mLoadListener).handleLoadAd(null);
        }
    }
}
