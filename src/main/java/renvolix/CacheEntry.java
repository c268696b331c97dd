/*
 * Holds a Timeline with an index and a position, all in final fields that the constructor sets
 * once.
 */
package renvolix;

import com.google.android.exoplayer2.Timeline;

public final class CacheEntry {
    public final Timeline timeline;
    public final int index;
    public final long position;

    public CacheEntry(Timeline timeline, int index, long position) {
        this.timeline = timeline;
        this.index = index;
        this.position = position;
    }
}
