/*
 * Gives the item at position 0 a leading gap of firstSpace and the item at itemCount - 1 a
 * trailing gap of lastSpace, with left and right swapped in RTL. Every other item gets zero
 * horizontal offset, and top and bottom offsets are not set.
 */
package com.garrilia.story.zennovik.crop.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public final int firstSpace;

    public final int lastSpace;

    /**
     * Fixed at construction, so the trailing gap goes on position itemCount - 1 whatever size the
     * adapter has later.
     */
    public final int itemCount;

    public SpacesItemDecoration(int firstSpace, int lastSpace, int itemCount) {
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
        this.itemCount = itemCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The direction is read from the resource configuration, not from the RecyclerView's own
        // layout direction.
        int layoutDirection = parent.getResources().getConfiguration().getLayoutDirection();
        int pos = parent.getChildAdapterPosition(view);
        // With itemCount 1, position 0 takes this branch, so firstSpace is applied and lastSpace
        // never is.
        if (pos == 0) {
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.left = 0;
                outRect.right = firstSpace;
            } else {
                outRect.left = firstSpace;
                outRect.right = 0;
            }
        } else if (pos == itemCount - 1) {
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.left = lastSpace;
                outRect.right = 0;
            } else {
                outRect.left = 0;
                outRect.right = lastSpace;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
