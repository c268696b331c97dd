/*
 * Adapts AppLovin MAX native ads to BaseNativeAdapter. loadMediationAd reads the unit id and an
 * optional AD_TYPE, initializes MaxInitManager for the unit, then starts the load on the calling
 * thread. startLoadAd wires a MaxNativeAdContainer with a load listener, an event listener and a
 * MaxNativeAdLoader, stores it as the current container and loads. Readiness is read from the
 * container's maxAd field, which this file never sets, and destroy hands teardown to the
 * container.
 */
package org.brilaria.saturn.stark.mediation.max;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import renvolix.BaseNativeAdapter;
import renvolix.TaskDispatcher;
import renvolix.MaxNativeAdContainer;
import renvolix.MaxNativeEventListener;
import renvolix.MaxNativeLoadListener;
import renvolix.ObjectHolder2;
import renvolix.SdkContext;

import java.util.Map;

public final class MaxNativeAdapter extends BaseNativeAdapter {
    private static final String TAG = "Nova-MaxNativeAdapter";
    /**
     * Container for the latest load; each startLoadAd replaces it and destroy nulls it.
     */
    MaxNativeAdContainer maxNativeAd;
    private String mUnitId;

    public MaxAd maxAd;

    private void startLoadAd(String unitId) {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));

        // The event listener is built before the activity check and is stored only when loading
        // proceeds.
        final MaxNativeEventListener adListener = new MaxNativeEventListener(this);
        Activity context = SdkContext.getInstance().getCurrentActivity();
        if (context == null) {
            Log.d(TAG, "#startLoadAd:activity is null or is not active");
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", String.format("load ad error,%1$s is not active.", context == null ? "null" : context.getClass().getName()));
            }
            return;
        }

        // Every container field is filled before the loader gets its listener and loads, so
        // callbacks find a complete container.
        MaxNativeAdContainer addContainer = new MaxNativeAdContainer();
        addContainer.adData = new MaxNativeLoadListener(this, addContainer);
        addContainer.adListener = adListener;
        MaxNativeAdLoader loader = addContainer.nativeAdLoader = new MaxNativeAdLoader(unitId, context);
        maxNativeAd = addContainer;
        // The revenue listener wraps the container rather than the adapter.
        loader.setRevenueListener(new ObjectHolder2(addContainer));
        addContainer.nativeAdLoader.setNativeAdListener(addContainer.adData);
        addContainer.nativeAdLoader.loadAd();
        logRealRequest();
    }

    /** Ready once MAX handed its container the loaded ad, until the adapter is destroyed. */
    @Override
    public boolean isAdReady() {
        return maxNativeAd != null && maxNativeAd.maxAd != null;
    }

    @Override
    public void destroy() {
        if (maxNativeAd != null) {
            // Teardown is done through the container's execute; dropping the reference makes
            // isAdReady false.
            maxNativeAd.execute();
            maxNativeAd = null;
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
        return "com.applovin.sdk.AppLovinSdk";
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
    public void loadMediationAd(final Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        // A missing or null value becomes "", and any non-null value is converted with toString
        // before the emptiness check, which reports code 3003.
        String placementId = (serverExtras.containsKey("unit_id") && serverExtras.get("unit_id") != null) ? serverExtras.get("unit_id").toString() : "";
        if (TextUtils.isEmpty(placementId)) {
            Log.d(TAG, "#loadMediationAd:unitId is empty!");
            if (mLoadListener != null) {
                ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "unitId is empty.");
            }
            return;
        }

        // When present, AD_TYPE overrides fromServerAdType and the tracker's channel name; when
        // absent, both keep their values.
        if (serverExtras.containsKey("AD_TYPE") && serverExtras.get("AD_TYPE") != null) {
            fromServerAdType = ((String) serverExtras.get("AD_TYPE"));
            getTrackerInfo().channelName = fromServerAdType;
            Log.d("Nova-CloudLogRecordxx", "serverExtras.containsKey(Const.LOAD_PARAM_KEY.AD_TYPE):" + fromServerAdType);
        }

        // mUnitId is only updated after validation, so a rejected load keeps the previous id.
        mUnitId = placementId;
        MaxInitManager.getInstance().initForUnit(mUnitId);
        startLoadAd(placementId);
    }
}
