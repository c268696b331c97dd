package org.brilaria.saturn.stark.mediation.admob;

import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.garrilia.story.android.StringDecoder;

import renvolix.AdjustTracker2;
import renvolix.AppInfo3;
import renvolix.Event;
import renvolix.RevenueTracker;
import renvolix.TaskExecutor4;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * @Description Revenue reporting for AdMob
 */
public final class AdRevenueReporter {
    private static final String defaultKey = StringDecoder.decode("");

    public static AdRevenueReporter getInstance() {

        if (instance == null) {
            synchronized (AdRevenueReporter.class) {
                if (instance == null) {
                    instance = new AdRevenueReporter();
                }
            }
        }

        return instance;
    }

    public final String getNetworkName(ResponseInfo responseInfo) {
        if (responseInfo == null) return null;
        try {
            final String[] strings = responseInfo.getMediationAdapterClassName().split(StringDecoder.decode(""));
            final String readableName = strings[strings.length - 1].replaceAll(StringDecoder.decode(""), "")
                    .replaceAll(StringDecoder.decode(""), "");
            return readableName;
        } catch (Exception ignoredException) {
        }
        return null;
    }

    public final String getCredentialValue(String placement, ResponseInfo responseInfo) {
        try {
            if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return placement;
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                if (adapterResponseInfo.getCredentials().containsKey(StringDecoder.decode(""))) {
                    String allPlacements = adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(allPlacements)) {
                        return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
                    }
                    List<String> all = Arrays.asList(allPlacements);
                    if (all == null || all.size() == 0) {
                        return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
                    } else {
                        return all.get(0);
                    }

                } else {
                    return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
                }
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                if (adapterResponseInfo.getCredentials().containsKey(StringDecoder.decode(""))) {
                    return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
                } else {
                    return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
                }
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
            } else if (responseInfo.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterResponseInfo = responseInfo.getAdapterResponses().get(0);
                return adapterResponseInfo.getCredentials().getString(StringDecoder.decode(""));
            }
        } catch (Exception ignoreException) {
        }
        return null;
    }

    public final void trackRevenue(AppInfo3 appInfo, ResponseInfo responseInfo, AdValue adValue, String placement) {
        appInfo.setOrientation(adValue.getPrecisionType());
        appInfo.setScale(adValue.getValueMicros() / 1000000.0);
        appInfo.setNetworkType(TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    appInfo.setLanguage(getNetworkName(responseInfo));
                    new Event.Builder().track(appInfo, Adjust.getAdid(), "", getCredentialValue(placement, responseInfo), adValue.getValueMicros() / 1000000.0, TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode(), adValue.getPrecisionType());
                    Bundle params = new Bundle();
                    params.putDouble(StringDecoder.decode(""), adValue.getValueMicros() / 1000000.0);
                    params.putString(StringDecoder.decode(""), TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    params.putString(StringDecoder.decode(""), String.valueOf(adValue.getPrecisionType()));
                    params.putString(StringDecoder.decode(""), getNetworkName(responseInfo));
                    RevenueTracker.getInstance().trackBundle(params);
                    // adjust
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(StringDecoder.decode(""));
                    adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0, TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    adjustAdRevenue.setAdRevenueNetwork(getNetworkName(responseInfo));
                    adjustAdRevenue.setAdRevenuePlacement(getCredentialValue(placement, responseInfo));
                    adjustAdRevenue.setAdRevenueUnit(placement);
                    Adjust.trackAdRevenue(adjustAdRevenue);
                    AdjustTracker2.getInstance().trackPurchase(appInfo.getAppId(), adValue.getValueMicros() / 1000000.0, TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    if (StringDecoder.decode("").equals(appInfo.getModel())) {
                        AdjustTracker2.getInstance().trackRevenue(appInfo.getAppId(), adValue.getValueMicros() / 1000000.0, TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    private volatile static AdRevenueReporter instance = null;

    private AdRevenueReporter() {

    }

}
