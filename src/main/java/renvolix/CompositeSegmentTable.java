/*
 * Joins the timelines of an ordered list of segments into one, storing where each segment's
 * windows and periods start in the combined numbering. The constructor fills parallel arrays
 * indexed by segment position, plus a map from uid to position. The ConcatenatedTimeline overrides
 * then answer lookups from those arrays without walking the segments again.
 */
package renvolix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CompositeSegmentTable extends ConcatenatedTimeline {
    public final int totalItems;
    public final int[] itemStarts;
    public final HashMap uidIndex;
    public final int totalViews;
    public final Object[] uids;
    public final MediaTimeline[] segments;
    public final int[] viewStarts;

    public CompositeSegmentTable(ArrayList segments, ShuffleOrdering shuffleOrder) {
        super(shuffleOrder);
        // For example, two segments with 2 and 3 windows give itemStarts {0, 2} and totalItems 5;
        // periods are summed the same way into viewStarts and totalViews.
        int size = segments.size();
        this.viewStarts = new int[size];
        this.itemStarts = new int[size];
        this.segments = new MediaTimeline[size];
        this.uids = new Object[size];
        this.uidIndex = new HashMap();
        Iterator it = segments.iterator();
        int items = 0;
        int views = 0;
        int idx = 0;
        while (it.hasNext()) {
            Object obj = it.next();
            int i = idx + 1;
            RequestProvider segment = (RequestProvider) obj;
            this.segments[idx] = segment.getRequest();
            this.itemStarts[idx] = items;
            this.viewStarts[idx] = views;
            items += this.segments[idx].getWindowCount();
            views += this.segments[idx].getPeriodCount();
            this.uids[idx] = segment.getUid();
            // A uid seen twice maps to its later position, since put replaces the earlier entry.
            this.uidIndex.put(this.uids[idx], idx);
            idx = i;
        }
        this.totalItems = items;
        this.totalViews = views;
    }

    @Override
    public final int getPeriodCount() {
        return this.totalViews;
    }

    @Override
    public final int getWindowCount() {
        return this.totalItems;
    }

    @Override // ConcatenatedTimeline
    public final int getChildIndexByUid(Object uid) {
        // An unknown uid, null included, returns -1.
        Integer n = (Integer) uidIndex.get(uid);
        if (n == null) {
            return -1;
        } else {
            return n;
        }
    }

    @Override // ConcatenatedTimeline
    public final int getChildIndexByPeriod(int view) {
        return Util2.searchFloor(view + 1, viewStarts);
    }

    @Override // ConcatenatedTimeline
    public final int getChildIndexByWindow(int item) {
        return Util2.searchFloor(item + 1, itemStarts);
    }

    @Override // ConcatenatedTimeline
    public final Object getChildUid(int i) {
        // i must be a segment position below the list size, or the array access throws.
        return uids[i];
    }

    @Override // ConcatenatedTimeline
    public final int getChildPeriodOffset(int i) {
        return this.viewStarts[i];
    }

    @Override // ConcatenatedTimeline
    public final int getChildWindowOffset(int i) {
        return this.itemStarts[i];
    }

    @Override // ConcatenatedTimeline
    public final MediaTimeline getTimelineOfChild(int i) {
        return this.segments[i];
    }
}
