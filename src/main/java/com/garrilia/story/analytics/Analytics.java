package com.garrilia.story.analytics;

import com.garrilia.story.statistics.EventLogger;

/**
 * The home editor page's event calls, in the default-argument form its code uses, handed to the
 * app's EventLogger.
 */
public final class Analytics {

    public static void logEvent$default(String event, String s1, String s2, String s3, String s4, String s5, String s6,
                                        String s7, String s8, String s9, String s10, String s11, int mask, Object marker) {
        EventLogger.logFullEvent(event, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, null, null, null);
    }

    public static void logEvent$default(String event, String s1, String s2, String s3, String s4, String s5, Long duration,
                                        String s6, String s7, int mask, Object marker) {
        EventLogger.logLongDetailEvent(event, s1, s2, s3, s4, s5, duration, s6, s7, null);
    }
}
