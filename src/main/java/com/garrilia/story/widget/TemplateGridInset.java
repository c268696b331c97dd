/*
 * Spaces the items of a two-column staggered grid. The outer side of each column gets a 12 dp
 * inset and the inner side 6 dp, so the two inner insets add up to the same 12 dp as each screen
 * edge. Items after the headers get a top gap, and the last item gets extra space below.
 */
package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import renvolix.CommonUtils8;

public final class TemplateGridInset extends RecyclerView.ItemDecoration {
    public static final int gapLarge = CommonUtils8.dpToPx(12.0f);
    public static final int bottomSpacing = CommonUtils8.dpToPx(80.0f);
    public static final int gapSmall = CommonUtils8.dpToPx(6.0f);
    /**
     * Number of leading header items; positions up to headerCount + 1 get no top inset.
     */
    public final int headerCount;

    public TemplateGridInset(final int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (adapter != null) {
            if (layoutManager != null) {
                int spanCount;
                int spanIndex;
                // Other layout managers leave spanCount at 0, which fails the two-column check
                // below, so their items get no inset.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
                    spanIndex = ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();
                    // Full-span items of type 6 and all items of type 5 get no inset
                    if (((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).isFullSpan() && adapter.getItemViewType(childAdapterPosition) == 6
                            || adapter.getItemViewType(childAdapterPosition) == 5) {
                        return;
                    }
                }
                else {
                    spanIndex = 0;
                    spanCount = 0;
                }
                final int itemCount = adapter.getItemCount();
                // Only a two-span grid with a known span index is handled; even span indexes take
                // the large gap on the left.
                if (childAdapterPosition < itemCount && spanCount == 2 && spanIndex != -1) {
                    final int gapSmall = TemplateGridInset.gapSmall;
                    final int gapLarge = TemplateGridInset.gapLarge;
                    if (spanIndex % 2 == 0) {
                        rect.left = gapLarge;
                        rect.right = gapSmall;
                    }
                    else {
                        rect.left = gapSmall;
                        rect.right = gapLarge;
                    }
                    // With headerCount 1, positions 0 to 2 get no top gap and position 3 onward
                    // gets 12 dp.
                    if (childAdapterPosition > this.headerCount + 1) {
                        rect.top = gapLarge;
                    }
                    // The last adapter item gets 80 dp of space below it.
                    if (childAdapterPosition == itemCount - 1) {
                        rect.bottom = TemplateGridInset.bottomSpacing;
                    }
                }
            }
        }
    }
}
