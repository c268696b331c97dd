package com.garrilia.story.log;

import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static final Set<String> LOGGED_ONCE = new HashSet<>();

    private LogUtils() {
    }

    public static void logEvent(String name, Map<String, ?> params) {
        Log.d(TAG, params == null ? name : name + " " + params);
    }

    public static void logEvent$default(String name, Map<String, ?> params, int mask, Object unused) {
        logEvent(name, (mask & 2) != 0 ? null : params);
    }

    /** Logs the event the first time its name is given in this process. */
    public static synchronized void logOnce(String name) {
        if (LOGGED_ONCE.add(name)) {
            logEvent(name, null);
        }
    }
}
