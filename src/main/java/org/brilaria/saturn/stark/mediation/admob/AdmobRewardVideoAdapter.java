/*
 * Loads and shows a rewarded video through the Google Mobile Ads SDK for the mediation layer.
 * loadMediationAd reads the unit id, starts SDK initialization if needed, and schedules
 * RewardedAd.load on the main thread. The load uses an AdmobRewardedLoadCallback that holds this
 * adapter. The public fields mRewardedAd and isAdReady are assigned outside this class: within it,
 * show only clears isAdReady and destroy only clears mRewardedAd. Failures are reported by error
 * code to the load listener or to the reward event listener.
 */
package org.brilaria.saturn.stark.mediation.admob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import renvolix.AdmobRewardedLoadCallback;
import renvolix.NetworkAdHelper;
import renvolix.RewardVideoAd;
import renvolix.MultiCallbackHolder2;
import renvolix.SdkContext;
import renvolix.LogTag;
import renvolix.TaskDispatcher;

import java.util.Map;

@SuppressLint("LongLogTag")
public final class AdmobRewardVideoAdapter extends RewardVideoAd {
    private static final String TAG = "Nova-AdmobRewardVideoAdapter";
    /**
     * Filled on the first lookup by the getter below and cached. The field is volatile, so a value
     * written on one thread is seen by others.
     */
    private volatile String networkName;
    private volatile String networkPlacementId;
    public boolean isAdReady;

    public RewardedAd mRewardedAd;
    private String mUnitId = "";

    public AdmobRewardVideoAdapter() {
    }

    /***
     * 加载广告
     */
    @Override
    public void loadMediationAd(final Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // The cast throws ClassCastException if the extras hold a non-String under "unit_id". An
        // empty or missing id overwrites the previous value, then stops here with error 3003 and
        // no load.
        mUnitId = (String) serverExtras.get("unit_id");
        if (TextUtils.isEmpty(mUnitId)) {
            Log.d(TAG, "#loadMediationAd:placementId is empty.");
            if (null != mLoadListener) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "unitId is empty.");
            }
            return;
        }
        AdMobInitializer.getInstance().startInitIfNeeded();
        startLoadAd();
    }


    private void startLoadAd() {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));
        // Prefers the current activity and falls back to the SDK's stored context. Error 2005 is
        // reported only when both are null.
        Context context = SdkContext.getInstance().getCurrentActivity();
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context != null) {

            LogTag.getInstance();
            // The refresh interval from LogTag becomes this request's HTTP timeout in
            // milliseconds.
            AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(LogTag.getRefreshInterval()).build();
            LogTag.getInstance();
            Log.d(TAG, String.format("admob聚合的超时时间是%1$s毫秒", LogTag.getRefreshInterval()));
            try {
                Context applicationContext = context.getApplicationContext();

                // The load gets the application context rather than the activity. A throwable from
                // scheduling the load or from logRealRequest is reported as -9999.
                SdkContext.getInstance().runOnMainThread(() -> loadRewardedAdAsync(applicationContext, adRequest));

                logRealRequest();
            } catch (final Throwable e) {
                Log.d(TAG, e.getMessage());
                if (null != mLoadListener) {
                    ((TaskDispatcher) mLoadListener).reportTrackerEvent("-9999", e.getMessage());
                }
            }
            return;
        }
        if (null != mLoadListener) {
            ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", "context is null");
        }
    }

    private void loadRewardedAdAsync(Context applicationContext, AdRequest adRequest) {
        RewardedAd.load(applicationContext, mUnitId, adRequest, new AdmobRewardedLoadCallback(this));
    }


    @Override
    public String getNetworkName() {
        if (mRewardedAd == null) {
            return null;
        }
        // Resolved lazily from the loaded ad's response info and cached; an empty result is looked
        // up again on the next call.
        if (TextUtils.isEmpty(networkName)) {
            LogTag.getInstance();
            networkName = LogTag.getNetworkName(mRewardedAd.getResponseInfo());
        }
        return networkName;
    }

    @Override
    public String getNetworkPlacementId() {
        if (mRewardedAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(networkPlacementId)) {
            LogTag.getInstance();
            networkPlacementId = LogTag.getPlacementId(mUnitId, mRewardedAd.getResponseInfo());
        }
        return networkPlacementId;
    }

    @Override
    public boolean isAdReady() {
        // Both checks are needed because the ad object still exists after show has cleared the
        // flag, so a shown ad is not reported ready again.
        return mRewardedAd != null && isAdReady;
    }

    /***
     * 展示广告
     */
    @Override
    public void show(Activity activity) {
        Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));
        // Cleared before the null checks, so even a failed show leaves the adapter not ready.
        isAdReady = false;
        if (mRewardedAd != null && activity != null) {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    dispatchReward(rewardItem);
                }
            });
        } else {
            // 通知
            if (mCustomRewardVideoEventListener != null) {
                // With no ad or no activity, the message is taken from the second element of the
                // 4002 error value. The code and message then go to the reward event listener.
                String message = (String) NetworkAdHelper.createError("4002", null, null).second;
                ((MultiCallbackHolder2) mCustomRewardVideoEventListener).setUserProperty("4002", message);
            }
        }
    }

    /**
     * Called from the reward listener when the user earns the reward. The RewardItem is not read;
     * the listener is only notified through reportImpression.
     */
    public void dispatchReward(RewardItem rewardItem) {
        Log.d(TAG, "#onReward");
        if (mCustomRewardVideoEventListener != null) {
            ((MultiCallbackHolder2) mCustomRewardVideoEventListener).reportImpression();
        }
    }

    @Override
    public void destroy() {
        Log.d(TAG, "#destroy");
        if (mRewardedAd != null) {
            // Detaches callbacks before dropping the reference, so the released ad no longer calls
            // back into this adapter.
            mRewardedAd.setFullScreenContentCallback(null);
            mRewardedAd.setOnPaidEventListener(null);
        }
        mRewardedAd = null;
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
