/*
 * Immutable pair of start and end times; the constructor takes the start first.
 */
package renvolix;

public final class TimeRange3 {
    public final long endUs;
    public final long startUs;

    public TimeRange3(long j, long j2) {
        this.startUs = j;
        this.endUs = j2;
    }
}
