/*
 * Immutable pair of long start and end values, with no check that start precedes end.
 */
package renvolix;

public final class TimeRange6 {
    public final long start;
    public final long end;

    public TimeRange6(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
