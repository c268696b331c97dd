/*
 * Loads and shows an Ad Manager interstitial through the Google Mobile Ads SDK for the mediation
 * layer. loadMediationAd checks the unit id, and startLoadAd posts AdManagerInterstitialAd.load to
 * the main thread with a GamInterstitialLoadCallback holding this adapter. The public fields
 * mInterstitialAd and isAdReady are assigned outside this class. Here, show clears the flag and
 * attaches an AdFullScreenCallback, and destroy drops the ad. No SDK initialization call is made
 * before loading.
 */
package org.brilaria.saturn.stark.mediation.gam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import renvolix.AdFullScreenCallback;
import renvolix.CustomInterstitialAd;
import renvolix.GamInitializer;
import renvolix.GamInterstitialLoadCallback;
import renvolix.CacheManager;
import renvolix.NetworkAdHelper;
import renvolix.SdkContext;
import renvolix.TaskDispatcher;

import java.util.Map;

@SuppressLint("LongLogTag")
public final class GamInterstitialAdapter extends CustomInterstitialAd {
    private static final String TAG = "Nova-GamInterstitialAdapter";
    public boolean isAdReady;
    /**
     * An empty or missing id still overwrites the previous value before loading stops with error
     * 3003.
     */
    public String mUnitId;

    public AdManagerInterstitialAd mInterstitialAd;

    public GamInterstitialAdapter() {
    }

    /***
     * 加载广告
     */
    @Override
    public void loadMediationAd(final Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        mUnitId = (String) serverExtras.get("unit_id");
        if (TextUtils.isEmpty(mUnitId)) {
            Log.d(TAG, "#loadMediationAd:placementId is empty.");
            if (null != mLoadListener) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "adManager mediation unitId is empty.");
            }
            return;
        }
        startLoadAd();
    }


    private void startLoadAd() {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));
        Context currentActivity = SdkContext.getInstance().getCurrentActivity();
        // The chosen context itself, possibly an activity, is passed to the load rather than its
        // application context.
        Context context = currentActivity == null ? SdkContext.getContext() : currentActivity;
        if (context != null) {
            // A default request with no HTTP timeout set.
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            GamInterstitialLoadCallback loadCallback = new GamInterstitialLoadCallback(this);
            SdkContext.getInstance().runOnMainThread(() -> loadInterstitialAdAsync(context, adRequest, loadCallback));
            logRealRequest();
        } else {
            if (null != mLoadListener) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", "context is null");
            }
        }
    }

    private void loadInterstitialAdAsync(Context applicationObj, AdManagerAdRequest adRequestObj, AdManagerInterstitialAdLoadCallback interstitialAdObj) {
        AdManagerInterstitialAd.load(applicationObj, mUnitId, adRequestObj, interstitialAdObj);
    }

    @Override
    public String getNetworkName() {
        if (mInterstitialAd == null) {
            return null;
        }
        ResponseInfo responseInfo = mInterstitialAd.getResponseInfo();
        try {
            // Turns the adapter class name into a short network name. For
            // "a.b.FooMediationAdapter", the last dot-separated part is "FooMediationAdapter", and
            // removing "MediationAdapter" gives "Foo". For "a.b.BarAdapter", the result is "Bar".
            // Removing "MediationAdapter" first keeps "FooMediation" from being the result. A null
            // response info or class name throws, is logged, and null is returned.
            String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
            String[] splitedString = mediationAdapterClassName.split("\\.");
            String name = splitedString[splitedString.length-1].replaceAll("MediationAdapter", "").replaceAll("Adapter", "");
            return name;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getNetworkPlacementId() {
        // Returns the requested unit id, not a value from the response info.
        return mUnitId;
    }

    @Override
    public boolean isAdReady() {
        // The flag is cleared only when show actually starts, so a failed show leaves the ad still
        // ready.
        return isAdReady && mInterstitialAd != null;
    }

    /***
     * 展示广告
     */
    @Override
    public void show(Activity activity) {
        Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));
        if (mInterstitialAd != null && activity != null) {
            isAdReady = false;
            AdFullScreenCallback fullScreenCallback = new AdFullScreenCallback(this, 4);
            mInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
            mInterstitialAd.show(activity);
        } else {
            Log.d(TAG, "#show,mInterstitialAd is null");
            if (mCustomInterstitialEventListener != null) {
                // With no ad or no activity, error 4003 is handed to the interstitial event
                // listener through attachAd.
                NetworkAdHelper adStatus = NetworkAdHelper.createError("4003", null, null);
                ((CacheManager) mCustomInterstitialEventListener).attachAd(adStatus);
            }
        }
    }

    @Override
    public void destroy() {
        Log.d(TAG, "#destroy");
        if (mInterstitialAd != null) {
            // Only the reference is dropped; no SDK callbacks are detached here.
            mInterstitialAd = null;
        }
    }

    @Override
    public String getMediationName() {
        GamInitializer.getInstance();
        return "MAX";
    }

    @Override
    public String getMediationPlacementId() {
        return mUnitId;
    }

    @Override
    public String getMediationSDKVersion() {
        GamInitializer.getInstance();
        try {
            // Any throwable while reading the SDK version is logged and turned into an empty
            // string.
            return MobileAds.getVersion().toString();
        } catch (Throwable e) {
            Log.d("Nova-GamConst", e.getMessage());
            return "";
        }
    }
}
