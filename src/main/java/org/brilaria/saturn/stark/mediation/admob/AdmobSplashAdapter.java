/*
 * Loads and shows an app-open ad through the Google Mobile Ads SDK as a splash ad for the
 * mediation layer. loadMediationAd reads the unit id and an optional orientation, then starts SDK
 * initialization if needed. It then creates an AdmobAppOpenCallback holding this adapter and posts
 * the load to the main thread. The public field mAppOpenAd is assigned outside this class; show
 * attaches an AdFullScreenCallback, and destroy drops both callbacks and the ad. The loadCallback
 * field is shared between startLoadAd, the posted load and destroy.
 */
package org.brilaria.saturn.stark.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import renvolix.AdFullScreenCallback;
import renvolix.AdmobAppOpenCallback;
import renvolix.CustomSplashAd;
import renvolix.NetworkAdHelper;
import renvolix.SdkContext;
import renvolix.LogTag;
import renvolix.RequestHandler;
import renvolix.ResourceHelper;
import renvolix.TaskDispatcher;

import java.util.Map;

public final class AdmobSplashAdapter extends CustomSplashAd {
    private static final String TAG = "Nova-AdmobSplashAdapter";
    private volatile String networkName;
    private volatile String networkPlacementId;
    private String mUnitId = "";
    private int orientation;
    public AppOpenAd mAppOpenAd;

    /**
     * Kept in a field rather than captured by the posted task, so destroy can null it and stop a
     * load that has not started yet.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenContentCallback;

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
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "unitId is empty.");
            }
            return;
        }
        // Reset to -1 on every load, and stays -1 when ORIENTATION is absent. A value such as "1"
        // parses to 1. A non-numeric string or a non-String value throws, is only logged, and
        // leaves -1.
        orientation = -1;
        try {
            Object orientationObj = serverExtras.get("ORIENTATION");
            if (orientationObj != null) {
                orientation = Integer.parseInt((String) orientationObj);
            }
        } catch (Throwable e) {
            Log.d(TAG, e.getMessage());
        }

        AdMobInitializer.getInstance().startInitIfNeeded();
        startLoadAd();
    }


    private void startLoadAd() {
        Log.d(TAG, "#startLoadAd,mPlacementId:");
        Context context = SdkContext.getInstance().getCurrentActivity();
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context != null) {

            this.loadCallback = new AdmobAppOpenCallback(this);

            // The application context, not the activity, is passed to the load.
            Context applicationContext = context.getApplicationContext();


            LogTag.getInstance();
            AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(LogTag.getRefreshInterval()).build();
            LogTag.getInstance();
            Log.d(TAG, String.format("admob聚合的超时时间是%1$s毫秒", LogTag.getRefreshInterval()));
            // The load runs after two main-thread posts: this one, then the one inside
            // dispatchAppOpenAdLoad.
            SdkContext.getInstance().runOnMainThread(() -> dispatchAppOpenAdLoad(applicationContext, adRequest));
            logRealRequest();
            return;
        }
        if (null != mLoadListener) {
            ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", "context is null");
        }
    }

    private void dispatchAppOpenAdLoad(Context applicationContext, AdRequest adRequest) {
        SdkContext.getInstance().runOnMainThread(() -> loadAppOpenAdAsync(applicationContext, adRequest));
    }

    private void loadAppOpenAdAsync(Context applicationContext, AdRequest adRequest) {
        // Read once into a local. If destroy ran before this task, the field is null and no load
        // is started.
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        if (callback == null) {
            return;
        }
        AppOpenAd.load(applicationContext, mUnitId, adRequest, callback);
    }


    @Override
    public String getNetworkName() {
        if (mAppOpenAd == null) {
            return null;
        }
        // Resolved lazily from the loaded ad's response info and cached; an empty result is looked
        // up again on the next call.
        if (TextUtils.isEmpty(networkName)) {
            LogTag.getInstance();
            networkName = LogTag.getNetworkName(mAppOpenAd.getResponseInfo());
        }
        return networkName;
    }

    @Override
    public String getNetworkPlacementId() {
        if (mAppOpenAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(networkPlacementId)) {
            LogTag.getInstance();
            networkPlacementId = LogTag.getPlacementId(mUnitId, mAppOpenAd.getResponseInfo());
        }
        return networkPlacementId;
    }

    @Override
    public boolean isAdReady() {
        // There is no separate ready flag: the ad counts as ready while the reference is set, and
        // show does not clear it.
        return mAppOpenAd != null;
    }

    /***
     * 展示广告
     */
    @Override
    public void show(Activity activity) {
        if (mAppOpenAd != null && activity != null) {
            Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));
            // A new callback is created and attached before each show, so full-screen events from
            // this showing reach this adapter.
            fullScreenContentCallback = new AdFullScreenCallback(this, 3);
            mAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            mAppOpenAd.show(activity);
        } else {
            Log.d(TAG, "#show,mAppOpenAd is null");
            if (mCustomSplashEventListener != null) {
                // When the ad or the activity is missing, error 4003 goes through the
                // splash listener (a ResourceHelper) to its RequestHandler.
                NetworkAdHelper adStatus = NetworkAdHelper.createError("4003", null, null);
                ((RequestHandler) ((ResourceHelper) mCustomSplashEventListener).source).submit(adStatus);
            }
        }
    }


    @Override
    public void destroy() {
        Log.d(TAG, "#destroy");
        // Clearing loadCallback also stops any load still waiting in the main-thread queue.
        loadCallback = null;
        fullScreenContentCallback = null;
        if (mAppOpenAd != null) {
            // Detaches the SDK callbacks before dropping the reference, so the released ad cannot
            // call back into this adapter.
            mAppOpenAd.setFullScreenContentCallback(null);
            mAppOpenAd.setOnPaidEventListener(null);
        }
        mAppOpenAd = null;
    }

    @Override
    public String getMediationName() {
        AdMobInitializer.getInstance();
        return "AdMob";
    }

    @Override
    public String getMediationPlacementId() {
        return mUnitId;
    }

    @Override
    public String getMediationSDKVersion() {
        AdMobInitializer.getInstance();
        return "com.google.android.gms.ads.MobileAds";
    }


}
