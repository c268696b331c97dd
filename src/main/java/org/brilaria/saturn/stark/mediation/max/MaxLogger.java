package org.brilaria.saturn.stark.mediation.max;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.garrilia.story.android.StringResolver;

import renvolix.AppInfo;
import renvolix.ConfigFactory;
import renvolix.TaskExecutor4;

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

    public void reportImpress(final AppInfo mTrackerInfo, final MaxAd ad) {

        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ConfigFactory.reportAdImpression(mTrackerInfo, ad);
            }
        });

    }
}
