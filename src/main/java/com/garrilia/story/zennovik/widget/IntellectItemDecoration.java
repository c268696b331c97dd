/*
 * Sets horizontal offsets for items of a RecyclerView. The first item gets edgeSpacing on its
 * left, the last gets edgeSpacing on its right, and every other side uses startSpacing on the left
 * and endSpacing on the right.
 */
package com.garrilia.story.zennovik.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IntellectItemDecoration extends RecyclerView.ItemDecoration {
    public final int edgeSpacing;
    public final int startSpacing;
    public final int endSpacing;

    public IntellectItemDecoration(int edgeSpacing, int startSpacing, int endSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter, outRect is left as passed in.
        if (adapter != null) {
            int adapterItemCount = adapter.getItemCount();
            int adapterPosition = parent.getChildAdapterPosition(view);
            // With a single item only this branch runs, so that item has edgeSpacing left and
            // endSpacing right.
            if (adapterPosition == 0) {
                outRect.left = this.edgeSpacing;
                outRect.right = this.endSpacing;
            } else if (adapterPosition == adapterItemCount - 1) {
                outRect.left = this.startSpacing;
                outRect.right = this.edgeSpacing;
            } else {
                outRect.left = this.startSpacing;
                outRect.right = this.endSpacing;
            }
        }
    }
}
