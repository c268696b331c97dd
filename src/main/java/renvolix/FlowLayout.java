package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Lays children out in rows. onMeasure closes a row by child count (maxColumnCount), while
 * onLayout wraps by available width, so measured and laid-out rows can differ.
 */
public abstract class FlowLayout extends ViewGroup {

    public int alignment;
    public int maxColumnCount;

    /**
     * rows, rowHeights and rowWidths are parallel: entry j of each describes the same row.
     * Subclasses must create these lists, currentRow, offsets and offsetViews before the first
     * layout, since onLayout uses them without null checks.
     */
    public ArrayList rowWidths;
    public ArrayList rowHeights;
    public ArrayList rows;
    public List<View> currentRow;

    public int direction;

    public HashMap<Integer, Integer> offsets;
    public HashMap<Integer, View> offsetViews;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measures the width and height of this FlowLayout and its children.
    // Rows are broken after maxColumnCount children; unless a size spec is EXACTLY,
    // the size is taken from the children.
    @Override
    public void onMeasure(final int widthSpecId, final int heightSpecId) {

        // width and height of this FlowLayout
        int width = 0;
        int height = 0;

        // cumulative row width and height
        int rowWidth = 0;
        int rowHeight = 0;

        int maxWidth = MeasureSpec.getSize(widthSpecId);
        int widthMode = MeasureSpec.getMode(widthSpecId);
        int heightSize = MeasureSpec.getSize(heightSpecId);
        int mheightMode = MeasureSpec.getMode(heightSpecId);

        // child view's layout parameters
        MarginLayoutParams params;

        // total number of children
        final int count = getChildCount();
        int column = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // A GONE last child still closes the open row, so that row's width and height are
            // counted.
            if (child.getVisibility() == GONE) {
                if (i == count - 1) {// last child
                    width = Math.max(rowWidth, width);
                    height += rowHeight;
                }
                continue;
            }
            // measure child
            measureChild(child, widthSpecId, heightSpecId);
            // update params with the child's layout params
            params = (MarginLayoutParams) child.getLayoutParams();

            // the child's view's width and margins
            int vwidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // the child's view's height and margins
            int vheight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // With maxColumnCount 0 or less, every child starts its own row. The child opening a
            // new row sets column to 1, counting itself.
            if (column >= maxColumnCount) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = vwidth;
                column = 1;
            } else {
                rowWidth += vwidth;
                vheight = Math.max(rowHeight, vheight);
                column++;
            }
            rowHeight = vheight;
            if (i == count - 1) { // last child
                width = Math.max(rowWidth, width);
                height += rowHeight;
            }
        }

        // if the width mode specified for this layout is EXACT, we can keep the size of this layout
        // otherwise, the layout will set its width as the width calculated from the children
        width = widthMode == MeasureSpec.EXACTLY ? maxWidth : width + getPaddingLeft() + getPaddingRight();
        height = mheightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }
    /**
     * Rounds half up for positive dp; for example, 10 dp at density 1.25 gives 12.5 + 0.5 = 13 px.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    // Positions child elements with appropriate row and column layout
    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {


        // clear the row information
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        final int width = getWidth();
        int rowHeight = 0;
        int rowWidth = 0;

        final int childCount = getChildCount();

        // sort child views into appropriate rows

        MarginLayoutParams params;

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE)
                continue;
            params = (MarginLayoutParams) view.getLayoutParams();
            // get size of the view
            final int measureWidth = view.getMeasuredWidth();
            final int measureHeight = view.getMeasuredHeight();

            // check if there is enough space left to fit the child view width
            if (measureWidth + rowWidth + params.leftMargin + params.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()) {
                // if not, go to the next row
                rowHeights.add(rowHeight);
                rows.add(currentRow);
                rowWidths.add(rowWidth);

                rowHeight = measureHeight + params.topMargin + params.bottomMargin;
                rowWidth = 0;
                // A fresh list is needed instead of clear(), because the previous list is now held
                // in rows.
                currentRow = new ArrayList<View>();
            }

            rowWidth += measureWidth + params.leftMargin + params.rightMargin;
            rowHeight = Math.max(rowHeight,
                    measureHeight + params.topMargin + params.bottomMargin);
            // add the view to list of views for the current row
            currentRow.add(view);
            // Keys are child indexes, so GONE children leave gaps. The offsets map below is keyed
            // by a running counter instead.
            offsetViews.put(i, view);
        }

        // The open row is always added, so no visible children still yields one empty row of
        // height 0.
        rowHeights.add(rowHeight);
        rowWidths.add(rowWidth);
        rows.add(currentRow);

        // x and y positions where child view is placed
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        // lay out the views
        int offsetViewIndex = 0;
        for (int j = 0, l1 = rows.size(); j < l1; j++) {
            currentRow = (List) rows.get(j);
            rowHeight = (int) rowHeights.get(j);
            int currentRowWidth = (int) rowWidths.get(j);

            // -1 aligns left, 0 centers, 1 aligns right. Any other value keeps xpos where the
            // previous row ended (padding left for the first row).
            switch (alignment) {

                case -1:
                    xpos = getPaddingLeft();
                    break;
                case 0:
                    // width includes padding, so it is removed first; for example, width 400, row
                    // 300, padding 10 gives 40 + 10 = 50.
                    xpos = (width - getPaddingLeft() - getPaddingRight() - currentRowWidth) / 2
                            + getPaddingLeft();
                    break;
                case 1:
                    xpos = width - currentRowWidth - getPaddingRight();
                    // right-aligned rows place their child views in reverse order
                    Collections.reverse(currentRow);
                    break;
            }

            // layout each row of child views
            for (int i = 0; i < currentRow.size(); i++) {
                View child = (View) currentRow.get(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                params = (MarginLayoutParams) child.getLayoutParams();

                final int left = xpos + params.leftMargin;
                final int top = ypos + params.topMargin;

                final int right = left + child.getMeasuredWidth();
                final int bottom = top + child.getMeasuredHeight();

                child.layout(left, top, right, bottom);

                if (direction == 1) {
                    // offset from the right, based on the width of the last row
                    offsets.put(offsetViewIndex++, rowWidth - right + dpToPx(getContext(), 100));
                } else {
                    // offset from the left side of the view
                    offsets.put(offsetViewIndex++, left - dpToPx(getContext(), 100));
                }

                xpos = xpos + child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }

            // Rows stack with no gap; each advances by its tallest child including vertical
            // margins.
            ypos = ypos + rowHeight;
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    public void setMaxColumnCount(int count){
        maxColumnCount = count;
    }
}
