package org.brilaria.saturn.stark.mediation.max;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.garrilia.story.android.StringResolver;

import org.brilaria.saturn.stark.base.common.impression.ImpressionUploader;
import org.brilaria.saturn.stark.base.stats.event.ReportManager;
import org.brilaria.saturn.stark.base.thread.ThreadPool;
import org.brilaria.saturn.stark.base.tracker.TrackerInfo;

public final class MaxLogger {

    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final String TAG = StringResolver.resolve("");


    private static volatile MaxLogger instance;

    private MaxLogger() {

    }

    public static MaxLogger getInstance() {
        if (instance == null) {
            synchronized (MaxLogger.class) {
                if (instance == null) {
                    instance = new MaxLogger();
                }
            }
        }
        return instance;
    }

    public void reportImpress(final TrackerInfo mTrackerInfo, final MaxAd ad) {

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mTrackerInfo.setNetworkName(ad.getNetworkName());
                    new ImpressionUploader.Builder().upload(mTrackerInfo, Adjust.getAdid(), ad.getPlacement(), ad.getNetworkPlacement(), ad.getRevenue(), StringResolver.resolve(""), 0);

                    Bundle bundle = new Bundle();
                    bundle.putDouble(StringResolver.resolve(""), ad.getRevenue());
                    bundle.putString(StringResolver.resolve(""), StringResolver.resolve(""));
                    bundle.putString(StringResolver.resolve(""), String.valueOf(ad.getFormat()));
                    bundle.putString(StringResolver.resolve(""), ad.getNetworkName());
                    ReportManager.getInstance().report(bundle);


                    AdjustAdRevenue adRevenue = new AdjustAdRevenue(StringResolver.resolve(""));
                    adRevenue.setRevenue(ad.getRevenue(), StringResolver.resolve(""));
                    adRevenue.setAdRevenueNetwork(ad.getNetworkName());
                    adRevenue.setAdRevenueUnit(ad.getAdUnitId());
                    adRevenue.setAdRevenuePlacement(ad.getPlacement());
                    Adjust.trackAdRevenue(adRevenue);
                } catch (Exception e) {
                }
            }
        });

    }
}
