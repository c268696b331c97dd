/*
 * Presents several child ExoPlayer timelines as one. It maps global window and period indices to a
 * child index plus an offset, using lookup and offset methods that subclasses provide. Navigation
 * first steps within the current child, then moves across children in playlist order, or in
 * ShuffleOrder order when shuffle is on, skipping empty children. Period and window uids are
 * wrapped as a Pair of the child uid and the child's own uid, and the uid lookups unwrap that
 * pair. Repeat-all (mode 2) is applied at this level rather than inside a child.
 */
package renvolix;

import android.util.Pair;

import java.util.Objects;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;

public abstract class ConcatenatedTimeline extends Timeline {
    public final ShuffleOrder shuffleOrder;
    /**
     * Fixed from the shuffle order's length at construction, so it must equal the number of
     * children the subclass serves.
     */
    public final int childCount;

    public ConcatenatedTimeline(ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // With no children there are no windows; -1 is the timeline value for "no index".
        if (childCount == 0) {
            return -1;
        }
        int firstChildIndex = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
        // Skips empty children; example: with children holding 0, 0 and 3 windows, unshuffled, the
        // walk lands on child 2 and returns its offset plus its first window.
        while (getTimelineOfChild(firstChildIndex).isEmpty()) {
            firstChildIndex = getNextChildIndex(firstChildIndex, shuffleModeEnabled);
            if (firstChildIndex == -1) {
                return -1;
            }
        }
        return getChildWindowOffset(firstChildIndex) + getTimelineOfChild(firstChildIndex)
                .getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }
        // Unshuffled, the backward walk stops below child 0 instead of wrapping; shuffled,
        // getPreviousIndex gives -1 before the first entry of the order.
        int lastChildIndex = shuffleModeEnabled ? shuffleOrder.getLastIndex() : childCount - 1;
        while (getTimelineOfChild(lastChildIndex).isEmpty()) {
            if (shuffleModeEnabled) {
                lastChildIndex = shuffleOrder.getPreviousIndex(lastChildIndex);
            } else {
                lastChildIndex = lastChildIndex > 0 ? lastChildIndex - 1 : -1;
            }
            if (lastChildIndex == -1) {
                return -1;
            }
        }
        return getChildWindowOffset(lastChildIndex) + getTimelineOfChild(lastChildIndex)
                .getLastWindowIndex(shuffleModeEnabled);
    }

    // Repeat mode 2 (repeat all) is handled here, so children are queried with mode 0.
    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Example: with child window offsets 0 and 3, global window 4 belongs to child 1 as local
        // window 1.
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowIndexInChild = getChildWindowOffset(childIndex);
        int nextWindowIndexInChild =
                getTimelineOfChild(childIndex)
                        .getNextWindowIndex(
                                windowIndex - firstWindowIndexInChild,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        // The child's answer is used whenever it has a next window, which also covers repeat-one,
        // since that mode is passed through to the child.
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }
        int nextChildIndex =
                getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && getTimelineOfChild(nextChildIndex).isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            int firstWindowIndex = getChildWindowOffset(nextChildIndex);
            return firstWindowIndex + getTimelineOfChild(nextChildIndex).getFirstWindowIndex(shuffleModeEnabled);
        } else if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        } else {
            return -1;
        }
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowIndexInChild = getChildWindowOffset(childIndex);
        int previousWindowIndexInChild =
                getTimelineOfChild(childIndex)
                        .getPreviousWindowIndex(
                                windowIndex - firstWindowIndexInChild,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (previousWindowIndexInChild != -1) {
            return firstWindowIndexInChild + previousWindowIndexInChild;
        }
        // Mirrors getNextWindowIndex: once the child has no earlier window, move to the previous
        // non-empty child and enter at its last window.
        int previousChildIndex;
        if (shuffleModeEnabled) {
            previousChildIndex = shuffleOrder.getPreviousIndex(childIndex);
        } else {
            previousChildIndex = childIndex > 0 ? childIndex - 1 : -1;
        }
        while (previousChildIndex != -1 && getTimelineOfChild(previousChildIndex).isEmpty()) {
            if (shuffleModeEnabled) {
                previousChildIndex = shuffleOrder.getPreviousIndex(previousChildIndex);
            } else {
                previousChildIndex = previousChildIndex > 0 ? previousChildIndex - 1 : -1;
            }
        }
        if (previousChildIndex != -1) {
            int firstWindowIndex = getChildWindowOffset(previousChildIndex);
            return firstWindowIndex + getTimelineOfChild(previousChildIndex).getLastWindowIndex(shuffleModeEnabled);
        } else if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        } else {
            return -1;
        }
    }

    @Override
    public final Timeline.Period getPeriod(
            int periodIndex, Timeline.Period window, boolean setIds) {
        // The child fills the caller's Period in place; only windowIndex is shifted into the
        // global range and, when ids are asked for, the uid is wrapped.
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstWindowIndexInChild = getChildWindowOffset(childIndex);
        int firstPeriodIndexInChild = getChildPeriodOffset(childIndex);
        getTimelineOfChild(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, window, setIds);
        window.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            Object newUid = getChildUid(childIndex);
            // requireNonNull fails fast if the child left the uid null even though setIds was
            // true.
            window.uid =
                    Pair.create(newUid, Objects.requireNonNull(window.uid));
        }
        return window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // A uid that is not a Pair cannot be one of this timeline's wrapped period uids.
        if (!(uid instanceof Pair)) {
            return -1;
        }

        Pair<?, ?> childUidAndPeriodUid = (Pair<?, ?>) uid;

        Object childUid = childUidAndPeriodUid.first;
        Object periodUid = childUidAndPeriodUid.second;
        int childIndex = getChildIndexByUid(childUid);
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = getTimelineOfChild(childIndex).getIndexOfPeriod(periodUid);
        // A child-local -1 stays -1; otherwise the child's period offset is added.
        return periodIndexInChild == -1 ? -1 : getChildPeriodOffset(childIndex) + periodIndexInChild;
    }

    @Override
    public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period window) {
        // The cast is unchecked, so the uid must be a Pair in the form this timeline produces; it
        // is stored back on the period unchanged, since it is already wrapped.
        Pair<?, ?> childUidAndPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndPeriodUid.first;
        Object periodUid = childUidAndPeriodUid.second;
        int childIndex = getChildIndexByUid(childUid);
        int firstWindowIndexInChild = getChildWindowOffset(childIndex);
        Timeline reference = getTimelineOfChild(childIndex);
        reference.getPeriodByUid(periodUid, window);
        window.windowIndex += firstWindowIndexInChild;
        window.uid = uid;
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstPeriodIndexInChild = getChildPeriodOffset(childIndex);
        Object periodUidInChild =
                getTimelineOfChild(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        // Builds the same pair that getPeriod builds with setIds, so getIndexOfPeriod can reverse
        // it.
        return Pair.create(getChildUid(childIndex), periodUidInChild);
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window period, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowIndexInChild = getChildWindowOffset(childIndex);
        int firstPeriodIndexInChild = getChildPeriodOffset(childIndex);
        getTimelineOfChild(childIndex).getWindow(windowIndex - firstWindowIndexInChild, period, defaultPositionProjectionUs);
        Object childUid = getChildUid(childIndex);
        // A child window carrying the single-window uid is represented by the bare child uid; any
        // other uid is paired with the child uid.
        Object newUid = !Timeline.Window.SINGLE_WINDOW_UID.equals(period.uid)
                ? Pair.create(childUid, period.uid) : childUid;
        period.uid = newUid;
        // Period indices move into the global range; example: with a child period offset of 5,
        // local periods 0 to 1 become 5 to 6.
        period.firstPeriodIndex += firstPeriodIndexInChild;
        period.lastPeriodIndex += firstPeriodIndexInChild;
        return period;
    }

    /**
     * Unshuffled, returns -1 after the last child instead of wrapping; shuffled, the ShuffleOrder
     * gives -1 at the end of its order.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getNextIndex(childIndex);
        } else {
            return childIndex < childCount - 1 ? childIndex + 1 : -1;
        }
    }

    public abstract int getChildIndexByUid(Object childUid);

    public abstract int getChildIndexByPeriod(int periodIndex);

    public abstract int getChildIndexByWindow(int windowIndex);

    public abstract Object getChildUid(int childIndex);

    /**
     * Offset of the child's first period, or first window for the method below, in the combined
     * index space; subtracting it gives the child-local index.
     */
    public abstract int getChildPeriodOffset(int childIndex);

    public abstract int getChildWindowOffset(int childIndex);

    public abstract Timeline getTimelineOfChild(int childIndex);
}
