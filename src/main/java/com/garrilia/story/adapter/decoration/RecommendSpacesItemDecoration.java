/*
 * Gives every RecyclerView item a gap of a fixed number of pixels on one side: the right side for
 * left-to-right layouts and the left side for right-to-left ones.
 */
package com.garrilia.story.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecommendSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 左右间距
     */
    public final int spacing;

    public RecommendSpacesItemDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(
        @NonNull final Rect outRect,
        @NonNull final View view,
        @NonNull final RecyclerView parent,
        @NonNull final RecyclerView.State state
    ) {
        // The direction is read from the item view's resource configuration, so it follows the
        // app's configured locale direction.
        final int layoutDirection = view.getContext().getResources().getConfiguration().getLayoutDirection();
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // RecyclerView clears outRect before each call, so only this one side gets space; with
            // spacing 12 an LTR item gets right 12 and left 0, the last item included.
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}
