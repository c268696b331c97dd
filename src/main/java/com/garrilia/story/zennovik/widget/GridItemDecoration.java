/*
 * Spaces and paints dividers between RecyclerView items in grid layouts. getItemOffsets reserves
 * horizontalSpace on the right and verticalSpace at the bottom of each item, dropping one of them
 * for items it counts as last row or last column. onDrawOver fills bands of those sizes in
 * dividerPaint's colour next to every attached child, on top of the items.
 */
package com.garrilia.story.zennovik.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint;
    public final int horizontalSpace;
    public final int verticalSpace;

    public GridItemDecoration(int color, int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        Paint paint = new Paint();
        paint.setColor(color);
        this.dividerPaint = paint;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            // Other layout managers get -1; the row and column tests below then evaluate to false
            // without using it, so every item gets both spaces.
            spanCount = -1;
        }
        int size = parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager layoutManager1 = parent.getLayoutManager();
        // Only positions at or after size - size % spanCount count as the last row: with 10 items
        // and 3 spans that is position 9 alone, and with 9 items no position qualifies. A
        // horizontal staggered grid swaps the row and column tests.
        boolean isLastRow = layoutManager1 instanceof GridLayoutManager ? position >= size - (size % spanCount)
                : (layoutManager1 instanceof StaggeredGridLayoutManager) && ((((StaggeredGridLayoutManager) layoutManager1).getOrientation() == StaggeredGridLayoutManager.VERTICAL) ? position >= size - (size % spanCount) : (position + 1) % spanCount == 0);

        RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
        // Each position whose next index is a multiple of spanCount ends a column, e.g. 2, 5 and 8
        // for 3 spans.
        boolean isLastColumn = layoutManager2 instanceof GridLayoutManager ? (position + 1) % spanCount == 0
                : (layoutManager2 instanceof StaggeredGridLayoutManager) && ((((StaggeredGridLayoutManager) layoutManager2).getOrientation() == 1) ? (position + 1) % spanCount == 0 : position >= size - (size % spanCount));

        // The last-row test wins, so an item that is both keeps its right space and loses only the
        // bottom one.
        if (isLastRow) {
            outRect.set(0, 0, this.horizontalSpace, 0);
        } else if (isLastColumn) {
            outRect.set(0, 0, 0, this.verticalSpace);
        } else {
            outRect.set(0, 0, this.horizontalSpace, this.verticalSpace);
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        int count = childCount;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A full-width band of height verticalSpace starts under each child's bottom margin,
            // so children in one row redraw the same band.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect((float) left, (float) top, (float) right, (float) (top + this.verticalSpace), this.dividerPaint);
        }
        int lineTop = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int columnCount = parent.getChildCount();
        for (int j = 0; j < columnCount; j++) {
            View columnChild = parent.getChildAt(j);
            RecyclerView.LayoutParams columnParams = (RecyclerView.LayoutParams) columnChild.getLayoutParams();
            // A full-height band of width horizontalSpace starts right of each child's right
            // margin.
            int lineLeft = columnChild.getRight() + columnParams.rightMargin;
            c.drawRect((float) lineLeft, (float) lineTop, (float) (lineLeft + this.horizontalSpace), (float) bottom, this.dividerPaint);
        }
    }
}
