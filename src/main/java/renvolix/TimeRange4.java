/*
 * Time range with a timeline holder and base start and end, kept by TimeRangeBase, plus its own
 * start and end times.
 */
package renvolix;

public final class TimeRange4 extends TimeRangeBase {
    public final long endTime;

    public final long startTime;

    public TimeRange4(TimelineHolder timelineHolder, long baseStart, long baseEnd, long startTime, long endTime) {
        super(timelineHolder, baseStart, baseEnd);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
