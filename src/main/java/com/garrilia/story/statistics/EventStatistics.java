package com.garrilia.story.statistics;

/**
 * The make-same screen's event reports in the form with defaults that its calls use (mask and marker as
 * Kotlin passes them; every default is null): logEvent is EventLogger's full event, logAction the
 * operation event (CommonStatistick's logOperation, as the make-story editor reports its export's
 * resources and errors) and logSimpleEvent the show event (logShow).
 */
public final class EventStatistics {
    private EventStatistics() {
    }

    public static void logEvent$default(String name, String language, String featureName, String editable,
                                        String errorMessage, String sceneType, String errorCode, String privacy,
                                        String vipSource, String publicStatus, String resultCode,
                                        String contentLength, Integer language2, String featureName2,
                                        String editable2, int mask, Object marker) {
        EventLogger.logFullEvent(name, language, featureName, editable, errorMessage, sceneType, errorCode, privacy,
                vipSource, publicStatus, resultCode, contentLength, language2, featureName2, editable2);
    }

    public static void logAction$default(String name, String from, String category, String fromPosition,
                                         String toPosition, String url, String type, String animation,
                                         String resultCode, String trigger, String action, Integer toPositionX,
                                         String packageName, int mask, Object marker) {
        CommonStatistickKt.logOperation(name, from, category, fromPosition, toPosition, url, type, animation,
                resultCode, trigger, action, toPositionX, packageName);
    }

    public static void logSimpleEvent$default(String name, String from, String type, String text, String animation,
                                              String style, Long duration, String container, String flag,
                                              int mask, Object marker) {
        CommonStatistickKt.logShow(name, from, type, text, animation, style, duration, container, flag);
    }
}
