/*
 * Loads and shows one AdMob interstitial for the mediation layer. loadMediationAd takes unit_id,
 * starts AdMob initialization if needed, and calls startLoadAd. startLoadAd picks a context,
 * builds a request that uses the refresh interval as its timeout, and posts InterstitialAd.load to
 * the main thread with an AdmobInterstitialListener for this adapter. isAdReady() requires both
 * the public mInterstitialAd and the public isAdReady flag. show clears that flag before showing,
 * and destroy drops the ad after detaching its callbacks.
 */
package org.brilaria.saturn.stark.mediation.admob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import renvolix.AdFullScreenCallback;
import renvolix.AdmobInterstitialListener;
import renvolix.CustomInterstitialAd;
import renvolix.TaskDispatcher;
import renvolix.NetworkAdHelper;
import renvolix.CacheManager;
import renvolix.LogTag;
import renvolix.SdkContext;

import java.util.Map;

@SuppressLint("LongLogTag")
public final class AdmobInterstitialAdapter extends CustomInterstitialAd {
    private static final String TAG = "Nova-AdmobInterstitialAdapter";

    private String mUnitId;

    /**
     * isAdReady() is true only when this ad is present and the flag below is set, and show clears
     * the flag.
     */
    public InterstitialAd mInterstitialAd;
    public boolean isAdReady;
    private volatile String networkName;
    private volatile String networkPlacementId;

    /**
     * Runs later as a posted main-thread task, so it uses whatever mUnitId holds when the task
     * runs.
     */
    private void runStartLoadAd(Context context, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, mUnitId, adRequest, callback);
    }

    private void startLoadAd() {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));
        // The current activity is preferred over the SDK context. With neither, code 2005 is
        // reported and nothing is posted.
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

        AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(LogTag.getInstance().getRefreshInterval()).build();
        Log.d(TAG, String.format("admob\u805a\u5408\u7684\u8d85\u65f6\u65f6\u95f4\u662f%1$s\u6beb\u79d2", LogTag.getInstance().getRefreshInterval()));
        InterstitialAdLoadCallback callback = new AdmobInterstitialListener(this);
        // context is reassigned above, so the lambda cannot capture it. The application context is
        // copied into this final local instead.
        final Context applicationContext = context.getApplicationContext();

        SdkContext.getInstance().runOnMainThread(() -> runStartLoadAd(applicationContext, adRequest, callback));
        // Logged right after posting, possibly before the load task has run.
        logRealRequest();
    }

    @Override
    public boolean isAdReady() {
        return isAdReady && mInterstitialAd != null;
    }

    @Override
    public void show(Activity activity) {
        Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));

        // The ready flag is cleared so the same ad is not offered again. Without an ad or an
        // activity, a 4003 error from NetworkAdHelper goes to the listener's attachAd instead.
        if (mInterstitialAd != null && activity != null) {
            isAdReady = false;
            mInterstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
            mInterstitialAd.show(activity);
        } else {
            Log.d(TAG, "#show,mInterstitialAd is null");
            if (this.mCustomInterstitialEventListener != null) {
                ((CacheManager) this.mCustomInterstitialEventListener).attachAd(NetworkAdHelper.createError("4003", null, null));
            }
        }
    }

    @Override
    public String getNetworkName() {
        if (mInterstitialAd == null) {
            return null;
        }
        // Read once from the response info and reused. An empty result is read again on the next
        // call.
        if (TextUtils.isEmpty(networkName)) {
            networkName = LogTag.getNetworkName(mInterstitialAd.getResponseInfo());
        }
        return networkName;
    }

    @Override
    public String getNetworkPlacementId() {
        if (mInterstitialAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(networkPlacementId)) {
            networkPlacementId = LogTag.getPlacementId(mUnitId, mInterstitialAd.getResponseInfo());
        }
        return networkPlacementId;
    }

    @Override
    public String getMediationPlacementId() {
        return mUnitId;
    }

    @Override
    public String getMediationName() {
        AdMobInitializer.getInstance();
        return "AdMob";
    }

    @Override
    public String getMediationSDKVersion() {
        AdMobInitializer.getInstance();
        try {
            // VersionInfo.toString() is returned as is. Any Throwable is logged under its own tag
            // and yields an empty string.
            return MobileAds.getVersion().toString();
        } catch (Throwable e) {
            Log.d("Nova-AdmobConst", e.getMessage());
            return "";
        }
    }

    @Override
    public void loadMediationAd(Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // A null or empty unit_id reports 3003 and loads nothing. A non-String value throws
        // ClassCastException at the cast.
        mUnitId = (String) serverExtras.get("unit_id");
        if (!TextUtils.isEmpty(mUnitId)) {
            AdMobInitializer.getInstance().startInitIfNeeded();
            startLoadAd();
        } else {
            Log.d(TAG, "#loadMediationAd:placementId is empty.");
            if (this.mLoadListener != null) {
                ((TaskDispatcher) this.mLoadListener).reportTrackerEvent("3003", "admob mediation unitId is empty.");
            }
        }
    }

    @Override
    public void destroy() {
        Log.d(TAG, "#destroy");
        // The full-screen and paid callbacks are detached before the reference is dropped.
        // Afterwards isAdReady() is false and the network getters return null, even though the
        // isAdReady field is left as it was.
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(null);
            mInterstitialAd.setOnPaidEventListener(null);
            mInterstitialAd = null;
        }
    }

}
