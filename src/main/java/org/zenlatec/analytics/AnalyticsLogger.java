package org.zenlatec.analytics;

import android.os.Bundle;
import android.util.Log;

import renvolix.AppContext2;

/**
 * A named event logger: events go on to the app's event log (AppContext2.logEvent) under the
 * logger's name.
 */
public final class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";

    private final String name;

    private AnalyticsLogger(String name) {
        this.name = name;
    }

    public static AnalyticsLogger getLogger(String name) {
        return new AnalyticsLogger(name);
    }

    public static void logApm(String message) {
        Log.d(TAG, message);
    }

    public void logEvent(int eventId, Bundle bundle) {
        AppContext2.logEvent(name, eventId, bundle);
    }
}
