/*
 * Spacing for a two-span StaggeredGridLayoutManager grid. Items in an even span get 12 dp on the
 * left and 6 dp on the right, and items in an odd span get the mirror of that. Every item gets 6
 * dp above and below, and the last adapter item gets 80 dp below. With no adapter or layout
 * manager, another span count or an unassigned span, the offsets stay as the superclass set them.
 */
package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import renvolix.CommonUtils8;

public  final class MyStoryGridInset extends RecyclerView.ItemDecoration {
    public static final int OUTER_SPACING = CommonUtils8.dpToPx(12.0f);
    public static final int INNER_SPACING = CommonUtils8.dpToPx(6.0f);
    public static final int LAST_ITEM_BOTTOM = CommonUtils8.dpToPx(80.0f);

    public final void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (adapter != null && manager != null) {
            int spanCount = 0;
            int spanIndex = 0;
            if (manager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager)manager).getSpanCount();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                // StaggeredGridLayoutManager gives its children this LayoutParams type, and
                // getSpanIndex is -1 before the child is assigned a span.
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams)layoutParams).getSpanIndex();
            }

            int itemCount = adapter.getItemCount();
            if (position < itemCount && spanCount == 2 && spanIndex != -1) {
                // Facing columns meet with 6 + 6 = 12 dp, matching the 12 dp outer edges.
                if (spanIndex % 2 == 0) {
                    outRect.left = OUTER_SPACING;
                    outRect.right = INNER_SPACING;
                    outRect.top = INNER_SPACING;
                    outRect.bottom = INNER_SPACING;
                } else {
                    outRect.left = INNER_SPACING;
                    outRect.right = OUTER_SPACING;
                    outRect.top = INNER_SPACING;
                    outRect.bottom = INNER_SPACING;
                }

                // For example, with 10 items, position 9 gets 80 dp at the bottom instead of 6.
                if (position == --itemCount) {
                    outRect.bottom = LAST_ITEM_BOTTOM;
                }

            }
        }
    }
}
