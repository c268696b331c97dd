package com.dorralor.xapm.utils;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

public final class AlexLogWrapper {

    public static Context context;

    public static final AlexLogWrapper INSTANCE = new AlexLogWrapper();

    public final void init(Application context) {
        AlexLogWrapper.context = context;
    }

    public final void logApm(String message) {
        org.zenlatec.analytics.AnalyticsLogger.logApm(message);
    }

    public final void logApmData(int i, Bundle bundle) {
        org.zenlatec.analytics.AnalyticsLogger.getLogger(StringDecoder.decode("")).logEvent(i, bundle);
    }

    public final void logEvent(String eventId) {
        String packageName;
        Bundle bundle;

        if (context == null) {
            return;
        }

        Context context = AlexLogWrapper.context;

        packageName = context.getPackageName().toString();

        if (packageName == null || packageName.length() == 0) {
            return;
        }

        bundle = new Bundle();

        bundle.putString(StringDecoder.decode(""), packageName);
        bundle.putString(StringDecoder.decode(""), eventId);

        org.zenlatec.analytics.AnalyticsLogger.getLogger(StringDecoder.decode("")).logEvent(67244405, bundle);
    }

    public final void logEvent(String str, String value) {

        Bundle bundle = new Bundle();

        bundle.putString(StringDecoder.decode(""), str);
        bundle.putString(StringDecoder.decode(""), value);
        org.zenlatec.analytics.AnalyticsLogger.getLogger(StringDecoder.decode("")).logEvent(67244405, bundle);
    }
}
