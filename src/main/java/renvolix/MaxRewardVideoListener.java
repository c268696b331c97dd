/*
 * Relays AppLovin MAX rewarded-ad callbacks to the MaxRewardVideoAdapter given at construction.
 * Each callback casts the adapter's mCustomRewardVideoEventListener to MultiCallbackHolder2, or
 * its mLoadListener to TaskDispatcher, skips that call when the field is null, and logs under the
 * Nova-MaxRewardAdapter tag. A successful load fills the adapter's tracker info and maxAd before
 * the load listener is told. A failed load goes through logRealResponse and is then reported with
 * its code and message. The adapter's shown flag is shared state that limits the display report to
 * the first display.
 */
package renvolix;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import org.brilaria.saturn.stark.mediation.max.MaxRewardVideoAdapter;

final public class MaxRewardVideoListener implements MaxRewardedAdListener {

    public final MaxRewardVideoAdapter adapter;

    public MaxRewardVideoListener(MaxRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (adapter.mCustomRewardVideoEventListener != null) {
            ((MultiCallbackHolder2) adapter.mCustomRewardVideoEventListener).reportExpose();
        }
        Log.d("Nova-MaxRewardAdapter", String.format("#onAdClicked,NetworkName:%1$s;getNetworkPlacement:%2$s", ad.getNetworkName(), ad.getNetworkPlacement()));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (adapter.mCustomRewardVideoEventListener != null) {
            ((MultiCallbackHolder2) adapter.mCustomRewardVideoEventListener).reportLoad();
        }
        Log.d("Nova-MaxRewardAdapter", String.format("#onAdHidden,NetworkName:%1$s;getNetworkPlacement:%2$s", ad.getNetworkName(), ad.getNetworkPlacement()));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        adapter.logRealResponse(
                error.getCode(),
                error.getMessage()
        );
        // The error code becomes text by string concatenation, so code 204 is reported as "204".
        if (adapter.mLoadListener != null) {
            ((TaskDispatcher) adapter.mLoadListener).reportTrackerEvent(error.getCode() + "", error.getMessage());
        }
        // Here the NetworkName and placement slots hold the error code and message, and %1$S
        // prints the code upper-cased.
        Log.d("Nova-MaxRewardAdapter", String.format("#onAdLoadFailed,NetworkName:%1$S;getNetworkPlacement:%2$s", error.getCode(), error.getMessage()));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("Nova-MaxRewardAdapter", String.format("#onAdDisplayed,NetworkName:%1$s;getNetworkPlacement:%2$s", ad.getNetworkName(), ad.getNetworkPlacement()));
        // shown is set before the listener call, so later onAdDisplayed calls on this adapter only
        // log while shown stays true.
        if (!adapter.shown) {
            adapter.shown = true;
            if (adapter.mCustomRewardVideoEventListener != null) {
                ((MultiCallbackHolder2) adapter.mCustomRewardVideoEventListener).reportStay();
            }
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (adapter.mCustomRewardVideoEventListener != null) {
            ((MultiCallbackHolder2) adapter.mCustomRewardVideoEventListener).setUserProperty(String.valueOf(error.getCode()), error.getMessage());
        }
        Log.d("Nova-MaxRewardAdapter", String.format("#onAdDisplayFailed,NetworkName:%1$S;getNetworkPlacement:%2$s", error.getCode(), error.getMessage()));
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (adapter.mCustomRewardVideoEventListener != null) {
            ((MultiCallbackHolder2) adapter.mCustomRewardVideoEventListener).reportImpression();
        }
        Log.d("Nova-MaxRewardAdapter","#onUserRewarded：NetworkName:"+ad.getNetworkName());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        // Revenue is copied as MAX reports it, and the currency is always recorded as USD.
        adapter.getTrackerInfo().sampleRate = (ad.getRevenue());
        adapter.getTrackerInfo().countryCode = ("USD");
        // The value is 3 when the precision is "exact" and 0 for any other value, null included,
        // because equals is called on the literal.
        adapter.getTrackerInfo().osVersion = ("exact".equals(ad.getRevenuePrecision()) ? 3 : 0);
        // A successful load is logged as code 200 with "fill" plus the network name and placement.
        adapter.logRealResponse(
                200,
                "fill",
                ad.getNetworkName(),
                ad.getNetworkPlacement()
        );
        // maxAd must be stored before handleLoadAd and before the log below, which reads the
        // placement through adapter.maxAd.
        adapter.maxAd = ad;
        // handleLoadAd gets null; the loaded ad is reached through adapter.maxAd instead.
        if (adapter.mLoadListener != null) {
            ((TaskDispatcher) adapter.mLoadListener).handleLoadAd(null);
        }
        Log.d("Nova-MaxRewardAdapter", String.format("RevenuePrecision:%1$s", ad.getRevenuePrecision()));
        Log.d("Nova-MaxRewardAdapter", String.format("#onAdLoaded,NetworkName:%1$s;getNetworkPlacement:%2$s", ad.getNetworkName(), adapter.maxAd.getNetworkPlacement()));
    }
}
