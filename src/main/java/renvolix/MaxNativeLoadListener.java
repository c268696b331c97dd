package renvolix;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.brilaria.saturn.stark.mediation.max.MaxNativeAdapter;

/**
 * MaxNativeAdapter's MAX native load listener (the container's adData, which the loader is handed; the
 * role of MultiCallback there), as AdmobNativeAd answers AdMob: a loaded ad is kept on the container and
 * the adapter, logged as a fill and handed to the adapter's load listener; a failure is reported with
 * MAX's code and message; a click is the container's click.
 */
public final class MaxNativeLoadListener extends MaxNativeAdListener {
    public final MaxNativeAdapter adapter;
    public final MaxNativeAdContainer container;

    public MaxNativeLoadListener(MaxNativeAdapter adapter, MaxNativeAdContainer container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        container.maxAd = ad;
        adapter.maxAd = ad;
        try {
            adapter.logRealResponse(200, "fill", adapter.getNetworkName(), adapter.getNetworkPlacementId());
        } catch (Exception e) {
            Log.d("Nova-MaxNativeAdapter", String.valueOf(e.getMessage()));
        }
        if (adapter.mLoadListener != null) {
            ((TaskDispatcher) adapter.mLoadListener).handleLoadAd(container);
        }
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        if (adapter.mLoadListener != null) {
            ((TaskDispatcher) adapter.mLoadListener).reportTrackerEvent(String.valueOf(error.getCode()), error.getMessage());
        }
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        container.logAdClick();
    }
}
