package com.veltatix.base.utils;

import renvolix.UtilityHub;

/** The editor's times (microseconds) as the screens show them: "mm:ss", "h:mm:ss" from an hour on. */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    public static String formatTime(long timeUs) {
        return UtilityHub.formatDuration(timeUs);
    }

    public static String formatDuration(long timeUs) {
        return UtilityHub.formatDuration(timeUs);
    }
}
