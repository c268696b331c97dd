/*
 * Flow layout in two passes over the visible children. onMeasure measures each child, wraps rows
 * against the spec width, and reconciles the content size with the width and height modes.
 * onLayout uses those measured sizes to place the children, mirrored under RTL, and records
 * rowCount and each child's row tag. Gone children take no space in either pass, and itemSpacing,
 * lineSpacing and singleLine are read in both passes.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.chip.ChipGroup;
import com.garrilia.story.android.R;

/**
 * Flow layout: children go in reading order and wrap to a new row when the next one would cross
 * the end edge, unless singleLine keeps them all on one row.
 */
public abstract class SpacedFlowLayout extends ViewGroup {

    // Vertical spacing between rows
    public int lineSpacing;
    // Horizontal spacing between items
    public int itemSpacing;

    // Whether all children are kept on a single row
    public boolean singleLine;

    // Number of rows from the last layout pass
    public int rowCount;

    public SpacedFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Sets rowCount to the row count and tags each child with its zero-based row under
     * R.id.row_index_key. Gone children get -1. With no children rowCount is 0.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int bottom) {
        if (this.getChildCount() == 0) {
            rowCount = 0;
            return;
        }
        boolean isRTL = (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL);
        // Under RTL the start offset is the right padding; x still counts upward from it, and
        // positions are mirrored only when each child is laid out.
        int start = isRTL ? getPaddingRight(): getPaddingLeft();
        int x = start;
        int end = isRTL ? getPaddingLeft() : getPaddingRight();
        int y = getPaddingTop();
        // Bottom edge of the last laid out child
        int childBottom = y;
        // The wrap limit is the view width minus the end padding, in the view's own coordinates.
        int width = r - l - end;
        // A group with children starts at one row and stays at one even when every child is gone.
        rowCount = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                child.setTag(R.id.row_index_key, -1);
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int startPadding = 0;
            int endPadding = 0;
            if (params instanceof MarginLayoutParams) {
                startPadding = MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) params);
                endPadding = MarginLayoutParamsCompat.getMarginEnd((MarginLayoutParams) params);
            }
            // Example: width 300, x 250, start margin 8 and child width 60 give 318 > 300, so the
            // child moves to x = start on a new row; in singleLine mode it stays on the row and
            // may overflow.
            if (!singleLine && (x + startPadding + child.getMeasuredWidth() > width)) {
                x = start;
                // The new row starts lineSpacing below the bottom of the previous child, not below the
                // tallest child in the row.
                y = lineSpacing + childBottom;
                rowCount++;
            }
            child.setTag(R.id.row_index_key, rowCount - 1);
            childBottom = y + child.getMeasuredHeight();
            if (isRTL) {
                // RTL mirrors the LTR box against width: with width 300, x 10, margin 0 and child
                // width 60, the child spans 230 to 290.
                child.layout(width - (x + startPadding + child.getMeasuredWidth()), y,
                        width - x - startPadding, childBottom);
            } else {
                child.layout(x + startPadding, y, x + startPadding + child.getMeasuredWidth(),
                        childBottom);
            }
            // Advances past the child's end margin plus itemSpacing.
            x = x + startPadding + endPadding + child.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // With an UNSPECIFIED width, measuredWidth stays Integer.MAX_VALUE, so maxRight is huge
        // and no child wraps.
        int measuredWidth = Integer.MAX_VALUE, measuredHeight = Integer.MAX_VALUE;
        int width = 0;

        if (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST) {
            measuredWidth = sizeWidth;
        }

        int x = getPaddingLeft();
        int y = getPaddingTop();
        // Bottom edge of the last measured child
        int height = y;

        int rightPadding = getPaddingRight();

        int maxRight = measuredWidth - rightPadding;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild applies this view's padding to the parent specs, and each child is
            // measured before its width decides wrapping.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int startPadding = 0;
            int endPadding = 0;
            if (params instanceof MarginLayoutParams) {
                // Left and right margins are read here, whatever the layout direction.
                startPadding = ((MarginLayoutParams) params).leftMargin;
                endPadding = ((MarginLayoutParams) params).rightMargin;
            }
            // In singleLine mode the overflowing child stays on the row, so width can exceed
            // maxRight before the mode switch below.
            if (x + startPadding + child.getMeasuredWidth() > maxRight) {
                if (!this.singleLine) {
                    x = getPaddingLeft();
                    y = height + lineSpacing;
                }
            }
            int right = x + startPadding + child.getMeasuredWidth();
            height = y + child.getMeasuredHeight();
            if (right > width) {
                width = right;
            }
            x = x + startPadding + endPadding + child.getMeasuredWidth() + itemSpacing;
            // Only the last child adds its end margin to width; when the last child is gone, the
            // loop skips it and no end margin is added.
            if (i == getChildCount() - 1) {
                width += endPadding;
            }
        }
        // Example with no padding or margins, itemSpacing 8, lineSpacing 4 and AT_MOST 200:
        // children 120x40 and 100x30 wrap at 228 > 200, the second child sits at y 44, and the
        // result is width 120, height 74.
        height += getPaddingBottom();
        width = width + getPaddingRight();

        // EXACTLY takes the spec size, AT_MOST caps the content size at the spec size, and
        // UNSPECIFIED or any other mode uses the content size.
        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
                measuredWidth = sizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(width, sizeWidth);
                break;
            default:
            case MeasureSpec.UNSPECIFIED:
                measuredWidth = width;
                break;
        }
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                measuredHeight = sizeHeight;
                break;
            case MeasureSpec.AT_MOST:
                measuredHeight = Math.min(height, sizeHeight);
                break;
            default:
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = height;
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Stores the gap without calling requestLayout, so the change shows only after the next
     * measure and layout pass.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Like the spacing setters, this does not start a new layout pass by itself.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
