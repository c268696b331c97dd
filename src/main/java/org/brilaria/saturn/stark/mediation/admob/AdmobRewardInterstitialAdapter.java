/*
 * Loads and shows one AdMob rewarded interstitial for the mediation layer. loadMediationAd takes
 * unit_id, starts AdMob initialization if needed, and calls startLoadAd. startLoadAd posts
 * RewardedInterstitialAd.load to the main thread with an AdmobRewardInterstitialLoadCallback for
 * this adapter. show passes runOnReward to the SDK as the reward callback. runOnReward records the
 * reward, marks the event listener initialized and posts a RewardNotifyTask to the main thread.
 * The network getters cache values read from the loaded ad's response info.
 */
package org.brilaria.saturn.stark.mediation.admob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import renvolix.AdEventRecord;
import renvolix.AdCacheEntry;
import renvolix.AdmobRewardInterstitialLoadCallback;
import renvolix.BaseAd;
import renvolix.NetworkAdHelper;
import renvolix.TaskDispatcher;
import renvolix.LogTag;
import renvolix.MultiCallbackHolder2;
import renvolix.RewardInterstitialAd;
import renvolix.MultiCallbackHolder;
import renvolix.RewardNotifyTask;
import renvolix.SdkContext;

import java.util.Map;

@SuppressLint("LongLogTag")
public final class AdmobRewardInterstitialAdapter extends RewardInterstitialAd {
    private static final String TAG = "Nova-AdmobRewardInterstitialAdapter";
    private String mUnitId = "";
    /**
     * isAdReady() needs both this ad and the flag below. show clears the flag whether or not
     * showing succeeds.
     */
    public RewardedInterstitialAd mRewardedInterstitialAd;
    public boolean isAdReady;
    private volatile String networkName;
    private volatile String networkPlacementId;


    /**
     * Acts only when an event listener is set, and that listener must be a MultiCallbackHolder2.
     * Its secondary must be a RewardInterstitialAd and its primary a MultiCallbackHolder, or the
     * casts throw. The reward is recorded on that ad's tracker info before the ad is wrapped in an
     * AdCacheEntry for the posted notification.
     */
    public void runOnReward(RewardItem rewardItem) {
        Log.d(TAG, "#onReward");
        if (this.mCustomRewardInterEventListener != null) {
            MultiCallbackHolder2 dispatcher = (MultiCallbackHolder2) this.mCustomRewardInterEventListener;
            AdEventRecord record = new AdEventRecord();
            BaseAd customAd = (RewardInterstitialAd) dispatcher.secondary;
            record.recordReward(customAd.getTrackerInfo());
            dispatcher.initialized = true;
            MultiCallbackHolder callback = (MultiCallbackHolder) dispatcher.primary;
            AdCacheEntry adSlot = AdCacheEntry.of(customAd);
            SdkContext.getInstance().runOnMainThread(new RewardNotifyTask(callback, adSlot, 1));
        }
    }

    private void runStartLoadAd(Context context, AdRequest adRequest) {
        // A fresh load callback is made for each load, and mUnitId is read when the posted task
        // runs.
        AdmobRewardInterstitialLoadCallback adLoadCallback = new AdmobRewardInterstitialLoadCallback(this);
        RewardedInterstitialAd.load(context,
                mUnitId, adRequest, adLoadCallback);
    }

    private void startLoadAd() {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));
        // The current activity is preferred over the SDK context. With neither, code 2005 is
        // reported.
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
        // A Throwable from reading the application context or posting the task is logged and
        // reported as -9999 with its message. In that case logRealRequest is skipped.
        try {
            Context applicationContext = context.getApplicationContext();

            SdkContext.getInstance().runOnMainThread(() -> runStartLoadAd(applicationContext, adRequest));
            logRealRequest();
        } catch (Throwable e) {
            Log.d(TAG, e.getMessage());
            if (this.mLoadListener != null) {
                ((TaskDispatcher) this.mLoadListener).reportTrackerEvent("-9999", e.getMessage());
            }
        }
    }

    @Override
    public boolean isAdReady() {
        return mRewardedInterstitialAd != null && isAdReady;
    }

    @Override
    public void show(Activity activity) {
        Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));
        // The flag is cleared before the checks, so even a failed show leaves the ad not ready.
        // Without an ad or an activity, code 4002 is reported with the message taken from the
        // second element of NetworkAdHelper's error pair.
        isAdReady = false;
        if (mRewardedInterstitialAd != null && activity != null) {
            mRewardedInterstitialAd.show(activity, this::runOnReward);
        } else {
            if (this.mCustomRewardInterEventListener != null) {
                String message = (String) NetworkAdHelper.createError("4002", null, null).second;
                ((MultiCallbackHolder2) this.mCustomRewardInterEventListener).reportEvent("4002", message);
            }
        }

    }

    @Override
    public String getNetworkName() {
        if (mRewardedInterstitialAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(networkName)) {
            // Looked up through LogTag's instance once and reused. An empty result is looked up
            // again on the next call.
            networkName = LogTag.getInstance().getNetworkName(mRewardedInterstitialAd.getResponseInfo());
        }
        return networkName;
    }

    @Override
    public String getNetworkPlacementId() {
        if (mRewardedInterstitialAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(networkPlacementId)) {
            networkPlacementId = LogTag.getInstance().getPlacementId(mUnitId, mRewardedInterstitialAd.getResponseInfo());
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
        return "com.google.android.gms.ads.MobileAds";
    }

    @Override
    public void loadMediationAd(Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // A null or empty unit_id reports 3003 and loads nothing, and a non-String value throws
        // ClassCastException.
        mUnitId = (String) serverExtras.get("unit_id");
        if (!TextUtils.isEmpty(mUnitId)) {
            AdMobInitializer.getInstance().startInitIfNeeded();
            startLoadAd();
        } else {
            Log.d(TAG, "#loadMediationAd:placementId is empty.");
            if (this.mLoadListener != null) {
                ((TaskDispatcher) this.mLoadListener).reportTrackerEvent("3003", "unitId is empty.");
            }
        }
    }

    @Override
    public void destroy() {
        Log.d(TAG, "#destroy");
        // The callbacks are detached before the reference is dropped. Afterwards isAdReady() is
        // false and the network getters return null.
        if (mRewardedInterstitialAd != null) {
            mRewardedInterstitialAd.setFullScreenContentCallback(null);
            mRewardedInterstitialAd.setOnPaidEventListener(null);
            mRewardedInterstitialAd = null;
        }
    }

}
