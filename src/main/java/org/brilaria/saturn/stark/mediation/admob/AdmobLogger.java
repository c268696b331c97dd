package org.brilaria.saturn.stark.mediation.admob;

import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.garrilia.story.android.StringResolver;

import org.brilaria.saturn.stark.base.tracking.event.AnalyticsTracker;
import org.brilaria.saturn.stark.base.info.TrackerInfo;
import org.brilaria.saturn.stark.base.core.revenue.ImpressionReporter;
import org.brilaria.saturn.stark.base.thread.TaskExecutor;

public final class AdmobLogger {
    private static final String TAG = StringResolver.resolve("");
    private static final boolean DEBUG = false;
    private static volatile AdmobLogger instance = null;

    private AdmobLogger() {
    }

    public static AdmobLogger getInstance() {
        if (instance == null) {
            synchronized (AdmobLogger.class) {
                if (instance == null) {
                    instance = new AdmobLogger();
                }
            }
        }
        return instance;
    }

    public final String getNetworkName(ResponseInfo responseInfo) {
        if (responseInfo == null) return null;
        return responseInfo.getMediationAdapterClassName();
    }

    public final String getNetworkPlacementId(String placementId, ResponseInfo responseInfo) {
        try {
            String adapterClassName = responseInfo.getMediationAdapterClassName();
            if (adapterClassName.contains(StringResolver.resolve(""))) {
                return placementId;
            }

            AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
            Bundle bundle = adapterResponseInfo.getCredentials();
            return bundle.getString(StringResolver.resolve(""));
        } catch (Exception e) {
            return null;
        }
    }


    public final void reportImpress(final TrackerInfo mTrackerInfo, final ResponseInfo info, final AdValue value, final String unitId) {
        mTrackerInfo.setPrecisionType(value.getPrecisionType());
        mTrackerInfo.setRevenue(value.getValueMicros() / 1E6d);
        mTrackerInfo.setCurrency(TextUtils.isEmpty(value.getCurrencyCode()) ? StringResolver.resolve("") : value.getCurrencyCode());

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mTrackerInfo.setNetworkName(getNetworkName(info));
                    new ImpressionReporter.Builder().report(
                            mTrackerInfo,
                            Adjust.getAdid(),
                            "",
                            getNetworkPlacementId(unitId, info),
                            value.getValueMicros() / 1E6d,
                            TextUtils.isEmpty(value.getCurrencyCode()) ? StringResolver.resolve("") : value.getCurrencyCode(),
                            value.getPrecisionType());
                    Bundle extBundle = new Bundle();
                    extBundle.putDouble(StringResolver.resolve(""), value.getValueMicros() / 1E6d);
                    extBundle.putString(StringResolver.resolve(""), TextUtils.isEmpty(value.getCurrencyCode()) ? StringResolver.resolve("") : value.getCurrencyCode());
                    extBundle.putString(StringResolver.resolve(""), String.valueOf(value.getPrecisionType()));
                    extBundle.putString(StringResolver.resolve(""), getNetworkName(info));
                    AnalyticsTracker.getInstance().track(extBundle);
                    AdjustAdRevenue adRevenue = new AdjustAdRevenue(StringResolver.resolve(""));
                    adRevenue.setRevenue(value.getValueMicros() / 1E6d, TextUtils.isEmpty(value.getCurrencyCode()) ? StringResolver.resolve("") : value.getCurrencyCode());
                    adRevenue.setAdRevenueNetwork(getNetworkName(info));
                    adRevenue.setAdRevenuePlacement(getNetworkPlacementId(unitId, info));
                    adRevenue.setAdRevenueUnit(unitId);
                    Adjust.trackAdRevenue(adRevenue);
                } catch (Exception e){
                }
            }
        });
    }
}
