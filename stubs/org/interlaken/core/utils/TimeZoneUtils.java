package org.interlaken.core.utils;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Stand-in for the interlaken time zone helper: the default zone's current offset from UTC. */
public final class TimeZoneUtils {
    public static long getOffset(TimeUnit unit) {
        long offsetMs = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return unit.convert(offsetMs, TimeUnit.MILLISECONDS);
    }
}
