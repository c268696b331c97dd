/*
 * A LinearLayoutManager whose smooth scroll brings the target item to the center of the list
 * rather than just into view.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler Linear LayoutManager
 */

public final class PreviewImageLayoutManager extends LinearLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call, given the target position, and handed to
        // startSmoothScroll.
        PreviewImageLayoutManager.RecyclerviewSmoothScroller scroller = new PreviewImageLayoutManager.RecyclerviewSmoothScroller(recyclerView != null ? recyclerView.getContext() : null);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    protected PreviewImageLayoutManager() {
        super(null);
    }

    public final static class RecyclerviewSmoothScroller extends LinearSmoothScroller {
        // Scrolls so that the view's center lines up with the box's center.
        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: box 0..1000 and view 700..900 give boxCenter 500, viewHalf 100 and dt 500 -
            // 800 = -300, which moves the view back until its center sits at 500. snapPreference
            // is ignored, and odd sizes round down in the integer division.
            int boxCenter=(boxEnd - boxStart) / 2 + boxStart;
            int viewHalf=(viewEnd - viewStart) / 2;
            int dtToFit = boxCenter - (viewHalf+viewStart);
            return dtToFit;
        }

        public RecyclerviewSmoothScroller(Context context) {
            super(context);
        }
    }
}
