/*
 * Adapts AppLovin MAX interstitial ads to CustomInterstitialAd. loadMediationAd validates the unit
 * id, initializes MaxInitManager for it and calls startLoadAd directly on the calling thread.
 * startLoadAd binds a MaxInterstitialAd to the current activity, sets the disable_b2b_ad_unit_ids
 * extra from the "a_c_p" asset setting, attaches listeners and loads. It appends to
 * MaxInitManager.unitIds, a comma-separated string shared by every caller of that singleton. show
 * displays the ad when MAX reports it ready and otherwise reports error 4003 to the event
 * listener.
 */
package org.brilaria.saturn.stark.mediation.max;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import renvolix.AppUtils;
import renvolix.CacheManager;
import renvolix.CustomInterstitialAd;
import renvolix.NetworkAdHelper;
import renvolix.TaskDispatcher;
import renvolix.ReaderWrapper;
import renvolix.PlacementManager;
import renvolix.SdkContext;
import renvolix.AccountConfig;

import java.util.Map;

@SuppressLint("LongLogTag")
public final class MaxInterstitialAdapter extends CustomInterstitialAd {

    private static final String TAG = "Nova-MaxInterstitialAdapter";

    /**
     * Read by the network getters; this class never assigns it and only clears it in destroy.
     */
    public MaxAd maxAd;
    private MaxInterstitialAd mInterstitialAd;
    private String mUnitId;

    private void startLoadAd() {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));
        // A current activity is required. When it is null, code 2005 is reported; the message then
        // always reads "load ad error,null is not active.".
        Activity context = SdkContext.getInstance().getCurrentActivity();
        if (context == null) {
            Log.d(TAG, "#startLoadAd:activity is null or is not active");
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", String.format("load ad error,%1$s is not active.", context == null ? "null" : context.getClass().getName()));
            }
            return;
        }

        mInterstitialAd = new MaxInterstitialAd(mUnitId, context);
        // The unit id in square brackets is searched for in the "a_c_p" setting. For unit "abc", a
        // match needs "[abc]" somewhere in it. A missing setting is treated as empty and so never
        // matches.
        String disableStr = "[" + mUnitId + "]";
        String newPlacementId = "";
        String sConfig = AppUtils.getAssetProperty(PlacementManager.getInstance().config, "a_c_p", null);
        Log.e("Nova-FOR-TEST", String.format("a_c_p_max:%1$s", sConfig));
        if (null == sConfig) {
            sConfig = "";
        }
        boolean contains = sConfig.contains(disableStr);
        if (!contains) {
            // The unit is appended once to the shared list. For example, "" becomes "abc", then
            // adding "def" gives "abc,def". The presence test is a substring match on the joined
            // string, and the whole list is passed to this ad.
            if (!MaxInitManager.getInstance().unitIds.contains(mUnitId)) {
                newPlacementId = !TextUtils.isEmpty(MaxInitManager.getInstance().unitIds) ? "," : "";
                MaxInitManager.getInstance().unitIds = MaxInitManager.getInstance().unitIds + (newPlacementId + mUnitId);
            }
            mInterstitialAd.setExtraParameter("disable_b2b_ad_unit_ids", MaxInitManager.getInstance().unitIds);
            Log.d("Nova-FOR-TEST", String.format("placement %1$s disable auto cache", MaxInitManager.getInstance().unitIds));
        } else {
            // On a match, the stored sdkKey is passed instead, and only when it is non-empty;
            // otherwise the extra is not set.
            if (!TextUtils.isEmpty(MaxInitManager.getInstance().sdkKey)) {
                mInterstitialAd.setExtraParameter("disable_b2b_ad_unit_ids", MaxInitManager.getInstance().sdkKey);
            }
            Log.d("Nova-FOR-TEST", String.format("placement %1$s enable auto cache", mUnitId));
        }
        // Listeners are attached before loadAd so callbacks from this load reach the adapter.
        mInterstitialAd.setListener(new ReaderWrapper(this));
        mInterstitialAd.setRevenueListener(new AccountConfig(this, 15));
        mInterstitialAd.loadAd();
        logRealRequest();
    }

    @Override
    public void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setListener(null);
            mInterstitialAd.setRevenueListener(null);
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }

        maxAd = null;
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
        // Any Throwable raised while reading the SDK version, including linkage errors, yields an
        // empty string.
        try {
            return AppLovinSdk.VERSION;
        } catch (Throwable e) {
            Log.d("Nova-MaxConst", e.getMessage());
            return "";
        }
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
    public boolean isAdReady() {
        // Ready only while the ad object exists and MAX reports it loaded; destroy makes this
        // false.
        return (mInterstitialAd != null && mInterstitialAd.isReady());
    }

    @Override
    public void loadMediationAd(Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // mUnitId is stored before validation, so getMediationPlacementId returns the given value,
        // even null or empty, after a rejected load.
        String placementId = (String) serverExtras.get("unit_id");
        this.mUnitId = placementId;
        if (TextUtils.isEmpty(placementId)) {
            Log.d(TAG, "#loadMediationAd:unitId is empty!");
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "admob mediation unitId is empty.");
            }
            return;
        }
        MaxInitManager.getInstance().initForUnit(mUnitId);
        startLoadAd();

    }

    @Override
    public void show(Activity context) {
        try {
            Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));
            // A not-ready ad and any exception thrown while showing both report error 4003 through
            // the event listener, cast to CacheManager.
            if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                mInterstitialAd.showAd();
            } else {
                if (mCustomInterstitialEventListener != null) {
                    ((CacheManager) mCustomInterstitialEventListener).attachAd(NetworkAdHelper.createError("4003", null, null));
                }
            }
        } catch (Exception ignore) {
            if (mCustomInterstitialEventListener != null) {
                ((CacheManager) mCustomInterstitialEventListener).attachAd(NetworkAdHelper.createError("4003", null, null));
            }
            Log.d(TAG, String.valueOf(ignore.getMessage()));
        }
    }
}
