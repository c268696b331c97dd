/*
 * Sets horizontal gaps around list items, in pixels: itemSpacing on each item's inner sides, and
 * edgeSpacing on the outer side of the first and last items.
 */
package com.garrilia.story.zennovik.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewItemDecoration extends RecyclerView.ItemDecoration {
    public int edgeSpacing;
    public int itemSpacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemSpacing = this.itemSpacing;
        int edgeSpacing = this.edgeSpacing;
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Neighbors each add itemSpacing, so the gap between two items is twice itemSpacing. For
        // example, itemSpacing 8 and edgeSpacing 16 give 16 at both ends and 16 between items. A
        // single item matches position 0 first, so it gets edgeSpacing on the left and itemSpacing
        // on the right.
        if (position == 0) {
            outRect.left = edgeSpacing;
            outRect.right = itemSpacing;
        } else if (position ==itemCount-1) {
            outRect.left = itemSpacing;
            outRect.right = edgeSpacing;
        } else {
            outRect.left = itemSpacing;
            outRect.right = itemSpacing;
        }
    }

}
