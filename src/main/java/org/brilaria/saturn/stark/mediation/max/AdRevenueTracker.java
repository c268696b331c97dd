package org.brilaria.saturn.stark.mediation.max;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdjustTracker2;
import renvolix.AppInfo3;
import renvolix.Event;
import renvolix.RevenueTracker;
import renvolix.TaskExecutor4;

public final class AdRevenueTracker {
    private static final String LOG_TAG = StringDecoder.decode("");

    private AdRevenueTracker() {
    }

    private static volatile AdRevenueTracker instance;

    public static AdRevenueTracker getInstance() {
        if (null == instance) {
            synchronized (AdRevenueTracker.class) {
                if (null == instance) {
                    instance = new AdRevenueTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Reports the paid revenue of an ad to the analytics and attribution trackers.
     */
    public final void trackRevenue(final AppInfo3 appInfo, final MaxAd ad) {
        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    appInfo.setLanguage(ad.getNetworkName());
                    Event.Builder builder = new Event.Builder();
                    builder.report(appInfo, Adjust.getAdid(), ad.getPlacement(), ad.getNetworkPlacement(), ad.getRevenue(), StringDecoder.decode(""), 0);

                    Bundle bundle = new Bundle();
                    bundle.putDouble(StringDecoder.decode(""), ad.getRevenue());
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    bundle.putString(StringDecoder.decode(""), String.valueOf(ad.getFormat()));
                    bundle.putString(StringDecoder.decode(""), ad.getNetworkName());
                    RevenueTracker.getInstance().trackBundle(bundle);
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(StringDecoder.decode(""));
                    adjustAdRevenue.setRevenue(ad.getRevenue(), StringDecoder.decode(""));
                    adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
                    adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
                    adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                    AdjustTracker2.getInstance().trackPurchase(appInfo.getAppId(), ad.getRevenue(), StringDecoder.decode(""));
                    if (StringDecoder.decode("").equals(appInfo.getModel())) {
                        AdjustTracker2.getInstance().trackRevenue(appInfo.getAppId(), ad.getRevenue(), StringDecoder.decode(""));
                    }
                } catch (final Exception e) {
                    // ignore
                }
            }
        });
    }
}
