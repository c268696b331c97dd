package renvolix;

import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.garrilia.story.android.StringDecoder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class AdRevenueReporter {
    private static volatile AdRevenueReporter      clickCallback;
    private static final    String                 fromCode         = StringDecoder.decode("");

    private AdRevenueReporter() {}

    public static AdRevenueReporter getInstance() {
        if (clickCallback == null) {
            synchronized (AdRevenueReporter.class) {
                if (clickCallback == null) {
                    clickCallback = new AdRevenueReporter();
                }
            }
        }
        return clickCallback;
    }
    public final String getNetworkName(ResponseInfo info) {
        if (info == null) return null;
        try {
            String[] parts = info.getMediationAdapterClassName().split(StringDecoder.decode(""));
            return parts[parts.length - 1].replaceAll(StringDecoder.decode(""), "").replaceAll(StringDecoder.decode(""), "");
        } catch (Exception e) {
            return null;
        }
    }

    public final String getPlacement(String adUnitId, ResponseInfo info) {
        try {
            if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return adUnitId;
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return info.getAdapterResponses().get(0).getCredentials().getString(StringDecoder.decode(""));
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return info.getAdapterResponses().get(0).getCredentials().getString(StringDecoder.decode(""));
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterInfo = info.getAdapterResponses().get(0);
                if (adapterInfo.getCredentials().containsKey(StringDecoder.decode(""))) {
                    String placement = adapterInfo.getCredentials().getString(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(placement)) {
                        return adapterInfo.getCredentials().getString(StringDecoder.decode(""));
                    } else {
                        List<String> placements = Arrays.asList(placement);
                        return placements != null && placements.size() != 0 ? placements.get(0) : adapterInfo.getCredentials().getString(StringDecoder.decode(""));
                    }
                } else {
                    return adapterInfo.getCredentials().getString(StringDecoder.decode(""));
                }
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return info.getAdapterResponses().get(0).getCredentials().getString(StringDecoder.decode(""));
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return info.getAdapterResponses().get(0).getCredentials().getString(StringDecoder.decode(""));
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                AdapterResponseInfo adapterInfo = info.getAdapterResponses().get(0);
                if (adapterInfo.getCredentials().containsKey(StringDecoder.decode(""))) {
                    return adapterInfo.getCredentials().getString(StringDecoder.decode(""));
                } else {
                    return adapterInfo.getCredentials().getString(StringDecoder.decode(""));
                }
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return info.getAdapterResponses().get(0).getCredentials().getString(StringDecoder.decode(""));
            } else if (info.getMediationAdapterClassName().toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                return info.getAdapterResponses().get(0).getCredentials().getString(StringDecoder.decode(""));
            }
        } catch (Exception ignore) {}
        return null;
    }

    public final void reportRevenue(AppInfo3 appInfo, ResponseInfo info, AdValue adValue, String adUnitId) {
        appInfo.setOrientation(adValue.getPrecisionType());
        appInfo.setScale((double) adValue.getValueMicros() / 1e6);
        appInfo.setNetworkType(TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    appInfo.setLanguage(getNetworkName(info));
                    (new Event.Builder()).logAdRevenue(appInfo, Adjust.getAdid(), "",
                            getPlacement(adUnitId, info),
                            (double) adValue.getValueMicros() / 1e6,
                            TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode(), adValue.getPrecisionType());
                    Bundle bundle = new Bundle();
                    bundle.putDouble(StringDecoder.decode(""), (double) adValue.getValueMicros() / 1e6);
                    bundle.putString(StringDecoder.decode(""),
                            TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    bundle.putString(StringDecoder.decode(""), String.valueOf(adValue.getPrecisionType()));
                    bundle.putString(StringDecoder.decode(""), getNetworkName(info));
                    RevenueTracker.getInstance().trackBundle(bundle);
                    AdjustAdRevenue revenue = new AdjustAdRevenue(StringDecoder.decode(""));
                    revenue.setRevenue((double) adValue.getValueMicros() / 1e6, TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    revenue.setAdRevenueNetwork(getNetworkName(info));
                    revenue.setAdRevenuePlacement(getPlacement(adUnitId, info));
                    revenue.setAdRevenueUnit(adUnitId);
                    Adjust.trackAdRevenue(revenue);
                    AdjustTracker2.getInstance().trackPurchase(appInfo.getAppId(), (double) adValue.getValueMicros() / 1e6,
                            TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    if (StringDecoder.decode("").equals(appInfo.getModel())) {
                        AdjustTracker2.getInstance().
                                trackRevenue(appInfo.getAppId(), (double) adValue.getValueMicros() / 1e6,
                                        TextUtils.isEmpty(adValue.getCurrencyCode()) ? StringDecoder.decode("") : adValue.getCurrencyCode());
                    }
                } catch (Exception ignored) {}
            }
        });
    }
}
