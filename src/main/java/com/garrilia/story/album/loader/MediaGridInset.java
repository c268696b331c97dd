/*
 * Spaces grid items so that every column keeps the same content width and every row after the
 * first gets top spacing. The outer edges get no space.
 */
package com.garrilia.story.album.loader;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MediaGridInset extends RecyclerView.ItemDecoration {

    public final int columns;
    public final int spacing;

    public MediaGridInset(int spanCount, int spacing) {
        this.columns = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        int itemCount = parent.getAdapter().getItemCount();
        // For example, with columns 3 and spacing 12, column 0 gets left 0 and right 8, column 1
        // gets 4 and 4, and column 2 gets 8 and 0. Each item gives up 8 pixels, and neighbouring
        // gaps add up to 12.
        outRect.left = column * spacing / columns;
        outRect.right = spacing - (column + 1) * spacing / columns;
        // Items in the first row get no top offset.
        if (position >= columns) {
            outRect.top = spacing;
        }
    }

}
