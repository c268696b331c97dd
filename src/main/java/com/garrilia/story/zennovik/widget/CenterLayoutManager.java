/*
 * Linear layout manager whose smooth scrolls are all run by one CenteringSmoothScroller, created
 * with the manager and reused for each request.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renvolix.CenteringSmoothScroller;

public final class CenterLayoutManager extends LinearLayoutManager {
    public final CenteringSmoothScroller smoothScroller;

    public CenterLayoutManager(Context context) {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, laid out without reversal.
        super(context, 0, false);
        this.smoothScroller = new CenteringSmoothScroller(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.smoothScroller = new CenteringSmoothScroller(context);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = this.smoothScroller;
        if (scroller != null) {
            scroller.setTargetPosition(position);
        }
        // Position 0 jumps there at once with no animation; any other position starts the shared
        // scroller, whose target was just set above.
        if (position == 0) {
            scrollToPosition(position);
        } else {
            startSmoothScroll(scroller);
        }
    }
}
