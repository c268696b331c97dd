/*
 * Loads one AdMob banner for the mediation layer. loadMediationAd takes the unit id from the
 * server extras, asks AdMobInitializer to start initialization if needed, and posts startLoadAd to
 * the main thread. startLoadAd picks a context (current activity first, then the SDK context) and
 * maps the SIZE extra to a fixed AdSize, or falls back to an anchored adaptive size from the
 * screen width. It then requests the ad with LogTag's refresh interval as the HTTP timeout. The
 * network getters cache values read from mBannerView's response info, and destroy detaches its
 * listeners and releases it.
 */
package org.brilaria.saturn.stark.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

import renvolix.BannerAd;
import renvolix.AdmobBannerListener;
import renvolix.TaskDispatcher;
import renvolix.LogTag;
import renvolix.SdkContext;

import java.util.Map;

public final class AdmobBannerAdapter extends BannerAd {
    private static final String TAG = "Nova-AdmobBannerAdapter";
    private String mPlacementId;
    /**
     * Filled lazily by the getters below. Because they are volatile, a value computed on one
     * thread is visible on others. A null or empty value is computed again on the next call.
     */
    private volatile String networkName;
    private volatile String networkPlacementId;


    /**
     * This adapter does not drive refresh, so both refresh hooks do nothing.
     */
    @Override
    public void startRefresh() {//no-op
    }

    @Override
    public void stopRefresh() {//no-op
    }

    /**
     * Builds an anchored adaptive size for the current orientation from the full display width in
     * dp. Example: widthPixels 1080 at density 2.625 gives 411.43, and the int cast truncates that
     * to 411. With neither an activity nor an SDK context, there is no display and the plain
     * AdSize.BANNER is returned.
     */
    private AdSize getAdSize() {
        Display display = null;
        Activity activity = SdkContext.getInstance().getCurrentActivity();
        // context starts as the activity so that the same variable can be passed to the AdMob size
        // call whichever source supplied the display.
        Context context = activity;
        if (context != null) {
            display = activity.getWindowManager().getDefaultDisplay();
        } else if (SdkContext.getContext() != null) {
            context = SdkContext.getContext();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
        }

        if (display == null) {
            return AdSize.BANNER;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        float adWidth = (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) adWidth);
    }

    /**
     * The getters below return null while this is null, and destroy sets it back to null.
     */
    public AdView mBannerView;

    private void startLoadAd(Map<String, Object> serverExtras) {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mPlacementId));

        // The current activity is preferred and the SDK context is the fallback. With neither,
        // code 2005 is reported and no request is made.
        Context context = SdkContext.getInstance().getCurrentActivity();
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context == null) {
            if (this.mLoadListener != null) {
                ((TaskDispatcher) this.mLoadListener).reportTrackerEvent("2005", "context is null");
            }
            return;
        }

        // The view is built on the application context rather than on the activity itself.
        AdView adView = new AdView(context.getApplicationContext());
        AdSize adSize = AdSize.BANNER;
        // An exact "WxH" SIZE string selects a fixed AdMob size. Any other string, a null value
        // (read as empty), or a missing key uses getAdSize instead. Example: "300x250" gives
        // MEDIUM_RECTANGLE, while "300x600" falls to the default branch.
        if (serverExtras.containsKey("SIZE")) {
            Object value = serverExtras.get("SIZE");
            final String size = value != null ? value.toString() : "";
            switch (size) {
                case "320x100":
                    adSize = AdSize.LARGE_BANNER;
                    break;
                case "320x50":
                    adSize = AdSize.BANNER;
                    break;
                case "468x60":
                    adSize = AdSize.FULL_BANNER;
                    break;
                case "300x250":
                    adSize = AdSize.MEDIUM_RECTANGLE;
                    break;
                case "728x90":
                    adSize = AdSize.LEADERBOARD;
                    break;
                default:
                    adSize = getAdSize();
            }
        } else {
            adSize = getAdSize();
        }
        adView.setAdSize(adSize);
        adView.setAdUnitId(mPlacementId);
        adView.setAdListener(new AdmobBannerListener(this, adView));

        // The same refresh-interval value, in milliseconds, is used as the request timeout and
        // written to the log on the next line.
        AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(LogTag.getInstance().getRefreshInterval()).build();
        Log.d(TAG, String.format("admob\u805a\u5408\u7684\u8d85\u65f6\u65f6\u95f4\u662f%1$s\u6beb\u79d2", LogTag.getInstance().getRefreshInterval()));
        adView.loadAd(adRequest);
        // Called as soon as loadAd has been issued, not when the ad arrives.
        logRealRequest();
    }

    @Override
    public View getBannerView() {
        return mBannerView;
    }

    @Override
    public String getNetworkName() {
        if (mBannerView == null) {
            return null;
        }
        if (TextUtils.isEmpty(networkName)) {
            networkName = LogTag.getNetworkName(mBannerView.getResponseInfo());
        }
        return networkName;
    }

    @Override
    public String getNetworkPlacementId() {
        if (mBannerView == null) {
            return null;
        }
        if (TextUtils.isEmpty(networkPlacementId)) {
            // Combines the mediation unit id with the loaded response info and keeps the result
            // for later calls.
            networkPlacementId = LogTag.getPlacementId(mPlacementId, mBannerView.getResponseInfo());
        }
        return networkPlacementId;
    }

    @Override
    public String getMediationPlacementId() {
        return mPlacementId;
    }

    @Override
    public String getMediationName() {
        AdMobInitializer.getInstance();
        return "AdMob";
    }

    @Override
    public String getMediationSDKVersion() {
        AdMobInitializer.getInstance();
        // Joins the SDK VersionInfo parts with dots; for example, parts 1, 2 and 3 give "1.2.3".
        VersionInfo version = MobileAds.getVersion();
        return version.getMajorVersion() + "." + version.getMinorVersion() + "." + version.getMicroVersion();
    }

    @Override
    public void loadMediationAd(Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // Only the presence of the key is checked, so a null value still becomes mPlacementId.
        // Without the key, code 3003 is reported and nothing loads.
        if (serverExtras.containsKey("unit_id")) {
            mPlacementId = (String) serverExtras.get("unit_id");
        } else {
            Log.d(TAG, "#loadMediationAd:placementId is empty.");
            if (this.mLoadListener != null) {
                ((TaskDispatcher) this.mLoadListener).reportTrackerEvent("3003", "placementId is empty.");
            }
            return;
        }

        AdMobInitializer.getInstance().startInitIfNeeded();

        // startLoadAd creates and loads an AdView, so it is posted to the main thread.
        // Initialization has already been started before that.
        SdkContext.getInstance().runOnMainThread(() -> startLoadAd(serverExtras));
    }


    @Override
    public void destroy() {
        Log.d(TAG, "#destroy");
        // Both listeners are cleared before destroy, and the field is nulled so the getters return
        // null afterwards.
        if (mBannerView != null) {
            mBannerView.setAdListener(null);
            mBannerView.setOnPaidEventListener(null);
            mBannerView.destroy();
            mBannerView = null;
        }
    }

}
