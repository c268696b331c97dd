/*
 * Reports the span of one list segment, chosen by the inherited current index, shifted by a fixed
 * start offset.
 */
package renvolix;

import java.util.List;

public final class ChunkIndexTimeline extends TimelineBase {

    public final List<Segment> segments;
    public final long startOffset;

    public ChunkIndexTimeline(long startOffset, List<Segment> list) {
        // Indices run from 0 to the last segment; an empty list gives -1 as the upper index.
        super(0L, list.size() - 1);
        this.startOffset = startOffset;
        this.segments = list;
    }

    @Override
    public final long getStartTimeUs() {
        ensureCurrent();
        return this.startOffset + ((Segment) this.segments.get((int) this.currentIndex)).offset;
    }

    @Override
    public final long getEndTimeUs() {
        ensureCurrent();
        Segment last = (Segment) this.segments.get((int) this.currentIndex);
        return this.startOffset + last.offset + last.duration;
    }
}
