/*
 * Adapts AppLovin MAX app open ads to CustomSplashAd. loadMediationAd validates the unit id,
 * initializes MaxInitManager and calls startLoadAd. That method creates a MaxAppOpenAd on the
 * current activity, or the application context when there is none, and attaches listeners. It then
 * posts an AppOpenTask to the main thread, which re-enters through the static entry points, so the
 * actual loadAd runs after this call returns. show passes the unit id to showAd or reports error
 * 4003.
 */
package org.brilaria.saturn.stark.mediation.max;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import renvolix.AppOpenTask;
import renvolix.CustomSplashAd;
import renvolix.TaskHolder;
import renvolix.NetworkAdHelper;
import renvolix.TaskDispatcher;
import renvolix.LogTag;
import renvolix.MultiRoleAdapter;
import renvolix.SdkContext;
import renvolix.RequestHandler;
import renvolix.ResourceHelper;

import java.util.Map;

public class MaxOpenAdAdapter extends CustomSplashAd {

    private static final String TAG = "Nova-MaxOpenAdAdapter";
    /**
     * Read by the network getters; this class never assigns it.
     */
    public MaxAd mMaxAd;
    private MaxAppOpenAd maxAppOpenAd;
    /**
     * Starts empty, so getMediationPlacementId returns "" before any load; a load without unit_id
     * sets it to null.
     */
    private String mUnitId = "";

    // Entry points used by AppOpenTask.
    public static void runLoadAppOpenAd(MaxOpenAdAdapter adapter) {
        adapter.loadAppOpenAd();
    }

    public static void runPostAppOpenAdTask(MaxOpenAdAdapter adapter) {
        adapter.postAppOpenAdTask();
    }

    /**
     * startLoadAd assigns maxAppOpenAd before posting the task. It is null here only when destroy
     * ran first, and then no load is made.
     */
    private void loadAppOpenAd() {
        // The field is copied once so the null check and the load use the same reference.
        MaxAppOpenAd appOpenAd = maxAppOpenAd;
        if (appOpenAd == null) {
            return;
        }
        appOpenAd.loadAd();
    }

    private void postAppOpenAdTask() {
        // Posts an AppOpenTask with the value 1 to the main thread, unlike the 0 posted by
        // startLoadAd.
        SdkContext.getInstance().runOnMainThread(new AppOpenTask(this, 1));
    }

    private void startLoadAd() {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));

        Activity activity = SdkContext.getInstance().getCurrentActivity();
        // Prefers the current activity and falls back to the SDK's application context; code 2005
        // is reported only when both are null.
        Context context = (activity == null ? SdkContext.getContext() : activity);
        if (context == null) {
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", "context is null");
            }
            return;
        }

        Log.d(TAG, String.format("max聚合的超时时间是%1$s毫秒", LogTag.getRefreshInterval()));
        maxAppOpenAd = new MaxAppOpenAd(mUnitId, context);

        MaxAppOpenAd finalMaxAppOpenAd = maxAppOpenAd;
        finalMaxAppOpenAd.setRevenueListener(new TaskHolder(this));
        finalMaxAppOpenAd.setListener(new MultiRoleAdapter(this, 14));
        // The load is deferred to the main thread; between here and that task, destroy can null
        // the field.
        SdkContext.getInstance().runOnMainThread(new AppOpenTask(this, 0));
        logRealRequest();
    }

    @Override
    public void destroy() {
        Log.d(TAG, "#destroy");
        // After destroy, isAdReady returns false and show reports error 4003.
        if (maxAppOpenAd != null) {
            maxAppOpenAd.destroy();
            maxAppOpenAd = null;
        }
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
        try {
            return AppLovinSdk.VERSION;
        } catch (Throwable e) {
            Log.d("Nova-MaxConst", e.getMessage());
            return "";
        }
    }

    @Override
    public String getNetworkName() {
        if (mMaxAd != null) {
            return mMaxAd.getNetworkName();
        }
        return null;
    }

    @Override
    public String getNetworkPlacementId() {
        if (mMaxAd != null) {
            return mMaxAd.getNetworkPlacement();
        }
        return null;
    }

    @Override
    public boolean isAdReady() {
        return (maxAppOpenAd != null && maxAppOpenAd.isReady());
    }

    @Override
    public void loadMediationAd(Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // mUnitId is stored before validation, so getMediationPlacementId reflects the rejected
        // value.
        String placementId = (String) serverExtras.get("unit_id");
        this.mUnitId = placementId;
        if (TextUtils.isEmpty(placementId)) {
            Log.d(TAG, "#loadMediationAd:placementId is empty.");
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "unitId is empty.");
            }
            return;
        }
        MaxInitManager.getInstance().initForUnit(mUnitId);
        startLoadAd();
    }

    @Override
    public void show(Activity context) {
        // A null ad or null activity sends error 4003 through the listener's source, cast to
        // RequestHandler. The activity is only null-checked and is not passed to showAd.
        if (maxAppOpenAd == null || context == null) {
            Log.d(TAG, "#show,mAppOpenAd is null");
            if (mCustomSplashEventListener != null) {
                ((RequestHandler) ((ResourceHelper) mCustomSplashEventListener).source).submit(NetworkAdHelper.createError("4003", null, null));
            }
            return;
        }

        Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));
        maxAppOpenAd.showAd(mUnitId);
    }
}
