package org.lib.alexcommonproxy;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics proxy library's event entry (a reporting service, not rebuilt): each
 * event named with its parameters goes to the log, and nowhere else.
 */
public final class EventProxy {
    private static final String TAG = "EventProxy";

    private EventProxy() {
    }

    public static void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + params);
    }
}
