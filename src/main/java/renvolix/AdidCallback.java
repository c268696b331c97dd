package renvolix;

import android.text.TextUtils;

import com.adjust.sdk.OnAdidReadListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Reports one paid event of an AdMob ad (kind 0, from LogTag.reportImpression) or a GAM
 * interstitial (kind 1, from AdOptions) as revenue once Adjust has read its adid: the network's
 * placement, the value in units (1500000 micros give 1.5) and its currency, USD when the ad gives
 * none, as AdRevenueReadListener reports a MAX ad's.
 */
public final class AdidCallback implements OnAdidReadListener {
    public final AppInfo tracker;
    public final String unitId;
    public final ResponseInfo responseInfo;
    public final AdValue adValue;

    /** Both kinds report alike; the reporter that builds the callback is not read. */
    public AdidCallback(Object reporter, AppInfo tracker, String unitId, ResponseInfo responseInfo, AdValue adValue, int kind) {
        this.tracker = tracker;
        this.unitId = unitId;
        this.responseInfo = responseInfo;
        this.adValue = adValue;
    }

    @Override
    public final void onAdidRead(String adId) {
        String currency = TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode();
        new AdEventRecord().recordRevenue(tracker, adId, "", LogTag.getPlacementId(unitId, responseInfo),
                adValue.getValueMicros() / 1000000d, currency, adValue.getPrecisionType());
    }
}
