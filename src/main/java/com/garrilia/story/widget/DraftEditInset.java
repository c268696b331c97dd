/*
 * Item decoration that adds a fixed bottom gap under the last adapter item of a RecyclerView and
 * leaves every other item's offsets as the base class sets them.
 */
package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import renvolix.CommonUtils8;

public final class DraftEditInset extends RecyclerView.ItemDecoration {

    public static final int lastItemMargin;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // Without an adapter or a layout manager there is no count to test, so the offsets stay
        // untouched.
        if (adapter == null || layoutManager == null) return;

        int itemCount = adapter.getItemCount();

        // extra bottom space below the last item only
        if (position < itemCount && position == (itemCount - 1)) {
            // With itemCount 5, only position 4 gets here and receives the margin.
            outRect.bottom = lastItemMargin;
        }
    }

    static {
        // Converted once when the class loads, so all instances share the same pixel value.
        lastItemMargin = CommonUtils8.dpToPx(80.0F);
    }
}
