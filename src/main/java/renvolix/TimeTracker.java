package renvolix;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named time marks for the analytics events: recordTime marks a label now, elapsedSince tells the
 * milliseconds since that mark, or -1 when the label was never marked.
 */
public final class TimeTracker {
    private static final ConcurrentHashMap<String, Long> marks = new ConcurrentHashMap<>();

    public static void recordTime(String label) {
        marks.put(label, SystemClock.elapsedRealtime());
    }

    public static long elapsedSince(String label) {
        Long mark = marks.get(label);
        return mark == null ? -1L : SystemClock.elapsedRealtime() - mark;
    }
}
