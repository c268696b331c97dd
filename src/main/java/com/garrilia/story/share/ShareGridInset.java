/*
 * Adds vertical spacing to the cells of a four-column grid, setting the top row apart from later
 * rows.
 */
package com.garrilia.story.share;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renvolix.CommonUtils8;

public class ShareGridInset extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int firstRowTopInset;

    public final int bottomInset;

    public final int rowGapInset;

    public ShareGridInset() {
        spanCount = 4;
        firstRowTopInset = CommonUtils8.dpToPx(24);
        bottomInset = CommonUtils8.dpToPx(18);
        rowGapInset = CommonUtils8.dpToPx(6);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Positions 0 to 3 form the first row and get 24dp above and 6dp below; later rows get 6dp
        // above and 18dp below. A view with no adapter position reports -1, so it takes the
        // first-row insets.
        if (childAdapterPosition < spanCount) {
            outRect.top = firstRowTopInset;
            outRect.bottom = rowGapInset;
        } else {
            outRect.top = rowGapInset;
            outRect.bottom = bottomInset;
        }
    }

}
