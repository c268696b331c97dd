/*
 * Gives items at odd adapter positions a fixed left gap, so in a two-column grid only the right
 * column moves right and a gutter opens between the columns.
 */
package com.garrilia.story.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CombSubDialog$onViewCreated$5$1 extends RecyclerView.ItemDecoration {
    public final int spacing;
    public CombSubDialog$onViewCreated$5$1(int spacing) {
        super();
        this.spacing = spacing;
    }
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Java's % keeps the sign: position 3 gives 1 and gets the gap, position 4 gives 0 and
        // gets none, and a detached view's -1 gives -1, so it is treated as odd.
        int i = parent.getChildAdapterPosition(view);
        // 右列的 item 左侧留出间距
        if (i % 2 != 0) {
            outRect.left = spacing;
        } else {
            outRect.left = 0;
        }

    }
}
