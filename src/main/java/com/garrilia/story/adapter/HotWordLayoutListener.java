/*
 * Waits for the hot-word holder's RecyclerView to finish a layout pass, then asks its
 * FlexboxLayoutManager to lay out again, just once.
 */
package com.garrilia.story.adapter;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class HotWordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SearchHistoryAndHotWordAdapter.HotWordHolder holder;

    @Override
    public final void onGlobalLayout() {
        RecyclerView recyclerView = this.holder.getRecyclerView();
        // Unregistering first makes this a one-shot listener; otherwise the relayout requested
        // below would fire it again on every pass.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // getClass() throws if there is no layout manager, and the cast throws unless it is a
        // FlexboxLayoutManager.
        lm.getClass();
        ((FlexboxLayoutManager) lm).requestLayout();
    }

    public HotWordLayoutListener(SearchHistoryAndHotWordAdapter.HotWordHolder hotWordHolder) {
        this.holder = hotWordHolder;
    }
}
