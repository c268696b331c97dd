/*
 * Adapts AppLovin MAX banner ads to the BannerAd contract. loadMediationAd reads the unit id,
 * initializes MaxInitManager for it and posts a task to the main thread. That task re-enters
 * through runForwardLoadMediationAd into startLoadAd, which picks a format from the SIZE extra and
 * builds a MaxAdView at the format's adaptive height. It then attaches listeners and starts a load
 * with auto refresh stopped. startRefresh and stopRefresh toggle refresh only while a view exists,
 * and destroy detaches and releases it.
 */
package org.brilaria.saturn.stark.mediation.max;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import renvolix.BannerAd;
import renvolix.AccountConfig;
import renvolix.TaskDispatcher;
import renvolix.BannerAdViewListener;
import renvolix.SdkContext;
import renvolix.TaskRunnable5;

import java.util.Map;

public final class MaxBannerAdapter extends BannerAd {

    private static final String TAG = "Nova-MaxBannerAdapter";

    /**
     * The view built by the last load; getBannerView returns it, so callers get null before a load
     * completes its setup and after destroy.
     */
    public MaxAdView adView;
    /**
     * Read by the network getters; this class never assigns it and only clears it in destroy.
     */
    public MaxAd maxAd;
    private String mUnitId;

    // Entry point used by TaskRunnable5 to run the load on the main thread.
    public static void runForwardLoadMediationAd(MaxBannerAdapter adapter, Map map) {
        adapter.forwardLoadMediationAd(map);
    }

    private void forwardLoadMediationAd(Map<String, Object> serverExtras) {
        startLoadAd(serverExtras);
    }

    private void startLoadAd(Map<String, Object> serverExtras) {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));
        // A missing or null SIZE becomes an empty string and falls to the default case. For
        // example, "300x250" gives MREC, "728x90" gives LEADER, and "320x50" or "" gives BANNER.
        String adSize = (serverExtras.containsKey("SIZE") && serverExtras.get("SIZE") != null) ? serverExtras.get("SIZE").toString() : "";

        MaxAdFormat format;
        switch (adSize) {
            case "300x250":
                format = MaxAdFormat.MREC;
                break;
            case "728x90":
                format = MaxAdFormat.LEADER;
                break;
            default:
                format = MaxAdFormat.BANNER;
                break;
        }

        // Without a context, code 2005 goes to the load listener and no view is created, so adView
        // keeps its previous value.
        Context context = SdkContext.getContext();
        if (context == null) {
            Log.d(TAG, "#startLoadAd:context is null");
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", "context is null");
            }
            return;
        }

        adView = new MaxAdView(mUnitId, format, context);
        MaxAdFormat finalFormat = format;

        // The width fills the parent, and the height is the chosen format's adaptive height for
        // that width.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        //转成px
        int height = AppLovinSdkUtils.dpToPx(context, finalFormat.getAdaptiveSize(width, context).getHeight());
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // Enable adaptive banners.
        adView.setExtraParameter("adaptive_banner", "true");

        // Listeners are attached before loadAd so callbacks from this load reach the adapter.
        adView.setListener(new BannerAdViewListener(this, serverExtras));
        adView.setRevenueListener(new AccountConfig(this, 13));
        adView.loadAd();
        // Refresh is stopped right after the load request, so it only runs once startRefresh is
        // called.
        adView.stopAutoRefresh();
        logRealRequest();
    }

    @Override
    public void destroy() {
        // Listeners are cleared before destroy so the released view sends no more callbacks here;
        // adView is nulled, so a second call only clears maxAd.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.setRevenueListener(null);
            adView.destroy();
            adView = null;
        }
        maxAd = null;
    }

    @Override
    public View getBannerView() {
        return adView;
    }

    @Override
    public String getMediationName() {
        return "MAX";
    }

    @Override
    public String getMediationPlacementId() {
        return mUnitId;
    }

    @Override
    public String getMediationSDKVersion() {
        return AppLovinSdk.VERSION;
    }

    @Override
    public String getNetworkName() {
        if (maxAd != null) {
            return maxAd.getNetworkName();
        }
        return null;
    }

    @Override
    public String getNetworkPlacementId() {
        if (maxAd != null) {
            return maxAd.getNetworkPlacement();
        }
        return null;
    }

    @Override
    public void loadMediationAd(Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // Only the key's presence is checked and its value is cast to String. Initialization runs
        // on the calling thread, while the view is built later on the main thread.
        if (serverExtras.containsKey("unit_id")) {
            mUnitId = (String) serverExtras.get("unit_id");
            MaxInitManager.getInstance().initForUnit(mUnitId);
            SdkContext.getInstance().runOnMainThread(new TaskRunnable5(1, this, serverExtras));
        } else {
            Log.d(TAG, "#loadMediationAd:unitId is empty!");
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "unitId is empty!");
            }
        }
    }

    @Override
    public void startRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
        }
    }

    @Override
    public void stopRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }
}
