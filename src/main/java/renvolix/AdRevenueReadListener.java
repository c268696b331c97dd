/*
 * When Adjust hands back the device's advertising id, records the held MaxAd's revenue with the
 * tracker, reporting it in USD.
 */
package renvolix;

import com.adjust.sdk.OnAdidReadListener;
import com.applovin.mediation.MaxAd;

public final class AdRevenueReadListener implements OnAdidReadListener {

    public final MaxAd ad;
    public final AppInfo tracker;

    public AdRevenueReadListener(AppInfo tracker, MaxAd ad) {
        this.tracker = tracker;
        this.ad = ad;
    }

    @Override
    public final void onAdidRead(String adId) {
        AdEventRecord event = new AdEventRecord();
        MaxAd ad = this.ad;
        // A precision of "exact" is sent as 3; any other value, including null, is sent as 0,
        // since the literal is the receiver of equals.
        event.recordRevenue(this.tracker, adId, ad.getPlacement(), ad.getNetworkPlacement(), ad.getRevenue(), "USD", "exact".equals(ad.getRevenuePrecision()) ? 3 : 0);
    }
}
