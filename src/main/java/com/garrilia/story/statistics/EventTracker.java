package com.garrilia.story.statistics;

/** The full event in the form with defaults that its callers use (mask and marker as Kotlin passes them): EventLogger.logFullEvent. */
public final class EventTracker {
    public static void logEvent(String eventName, String language, String featureName, String editable, String errorMessage,
                                String sceneType, String errorCode, String privacy, String vipSource, String publicStatus,
                                String resultCode, String contentLength, Integer language2, String featureName2,
                                String editable2, int mask, Object marker) {
        EventLogger.logFullEvent(eventName, language, featureName, editable, errorMessage, sceneType, errorCode, privacy,
                vipSource, publicStatus, resultCode, contentLength, language2, featureName2, editable2);
    }
}
