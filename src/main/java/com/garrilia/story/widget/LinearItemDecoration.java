/*
 * Gives every list item 12 dp on its right, and gives only the item at adapter position 0 a 14 dp
 * left margin so the list starts with a wider gap.
 */
package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import renvolix.CommonUtils8;

public final class LinearItemDecoration extends RecyclerView.ItemDecoration {

    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed reports NO_POSITION (-1) and gets the offsets for items that are
        // not first.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.left = CommonUtils8.dpToPx( 14.0f);
            outRect.right = CommonUtils8.dpToPx( 12.0f);
        } else {
            outRect.left = CommonUtils8.dpToPx( 0.0f);
            outRect.right = CommonUtils8.dpToPx( 12.0f);
        }
    }
}
