/*
 * Builds an ExoPlayer timeline that chains the same child timeline loopCount times, so child index
 * i is loop iteration i. Every lookup is plain arithmetic on the per-loop period and window
 * counts. The unshuffled order of length loopCount keeps iterations in sequence. Each child's uid
 * is its Integer index, and getTimelineOfChild returns the same timeline for every index.
 */
package renvolix;

import com.google.android.exoplayer2.Timeline;

/**
 * Timeline that repeats a child timeline a fixed number of times.
 */
public final class LoopingMediaSource extends ConcatenatedTimeline {


    public final Timeline sourceMediaPeriod;
    public final int periodsPerLoop;
    public final int windowsPerLoop;
    public final int loopCount;

    public LoopingMediaSource(Timeline timeline, int i) {
        super(new com.google.android.exoplayer2.source.ShuffleOrder.UnshuffledShuffleOrder(i));
        this.sourceMediaPeriod = timeline;
        this.periodsPerLoop = timeline.getPeriodCount();
        this.windowsPerLoop = timeline.getWindowCount();
        this.loopCount = i;
        if (periodsPerLoop > 0) {
            // Keeps periodsPerLoop * loopCount within int range; for example, 3 periods per loop
            // allow up to 715827882 loops. An empty child timeline skips the check because its
            // total is 0.
            boolean z = i <= Integer.MAX_VALUE / periodsPerLoop;
            if (!z) {
                Logger2.throwIllegalState("LoopingMediaSource contains too many periods");
                throw null;
            }
        }
    }

    @Override
    public final int getPeriodCount() {
        return periodsPerLoop * loopCount;
    }

    @Override
    public final int getWindowCount() {
        return windowsPerLoop * loopCount;
    }

    @Override
    public final int getChildIndexByUid(Object obj) {
        // Any uid that is not an Integer returns -1. An Integer is returned as the index with no
        // range check.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        return (Integer) obj;
    }

    @Override
    public final int getChildIndexByPeriod(int i) {
        // Example: with 4 periods per loop, period 9 belongs to loop 2, and
        // getChildPeriodOffset(2) gives that loop's first period, 8.
        return i / periodsPerLoop;
    }

    @Override
    public final int getChildIndexByWindow(int i) {
        return i / windowsPerLoop;
    }

    @Override
    public final Object getChildUid(int i) {
        return i;
    }

    @Override
    public final int getChildPeriodOffset(int i) {
        return i * periodsPerLoop;
    }

    @Override
    public final int getChildWindowOffset(int i) {
        return i * windowsPerLoop;
    }

    @Override
    public final Timeline getTimelineOfChild(int i) {
        return sourceMediaPeriod;
    }
}
