/*
 * Item decoration for a horizontal list that gives the first and last items a wide outer margin
 * and all other items equal side spacing. The leading edge follows the stored RecyclerView's
 * layout direction, so in right-to-left layouts the first item's margin is on its right.
 */
package com.garrilia.story.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分享RecyclerView的分割项显示给两边添加内边距，同时不影响项与项之间的间距
 */

public final class BottomShareView$initShareRecyclerView$1$2 extends RecyclerView.ItemDecoration {
      public final RecyclerView recyclerView;
      public final int edgePadding;
      public final int itemSpacing;

      public BottomShareView$initShareRecyclerView$1$2(RecyclerView recyclerView, int edgePadding, int itemSpacing) {
            this.recyclerView = recyclerView;
            this.edgePadding = edgePadding;
            this.itemSpacing = itemSpacing;
      }

      @Override
      public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();
            int edge = this.edgePadding;
            int spacing = this.itemSpacing;
            // Every item carries spacing on each inner side, so neighbours are two spacings apart.
            // With a 30dp edge and 10dp spacing, the first item gets 30dp outside and a 20dp gap
            // to the next. In a one-item list position 0 wins, so only the leading side gets the
            // edge.
            if (position == 0) {
                  if (this.recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        outRect.right = edge;
                        outRect.left = spacing;
                  } else {
                        outRect.left = edge;
                        outRect.right = spacing;
                  }
            } else if (position == itemCount - 1) {
                  if (this.recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        outRect.left = edge;
                        outRect.right = spacing;
                  } else {
                        outRect.left = spacing;
                        outRect.right = edge;
                  }
            } else {
                  outRect.left = spacing;
                  outRect.right = spacing;
            }

      }
}
