package com.garrilia.story.statistics;

/**
 * The make-same screen's event reports in the form with defaults that its calls use (mask and marker as
 * Kotlin passes them; every default is null): CommonStatistick's events, as the make-story editor sends
 * them: logEvent the click event (logClick, its export click with the filter's name), logAction the
 * operation event (logOperation, its export's resources and errors) and logSimpleEvent the show event (logShow).
 */
public final class EventStatistics {
    private EventStatistics() {
    }

    public static void logEvent$default(String name, String from, String category, String type, String text,
                                        String url, String style, String animation, String id, String flag,
                                        String container, String resultCode, Integer selectionPosition,
                                        String packageName, String toDestination, int mask, Object marker) {
        CommonStatistickKt.logClick(name, from, category, type, text, url, style, animation, id, flag, container,
                resultCode, selectionPosition, packageName, toDestination);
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
