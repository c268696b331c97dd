/*
 * Mutable holder for timeline and source start and end times, plus length and offset, all as
 * longs.
 */
package renvolix;

public final class PlaybackTimes {
    public long timelineStart;
    public long timelineEnd;
    public long sourceStart;
    public long sourceEnd;
    public long length;
    public long offset;
}
