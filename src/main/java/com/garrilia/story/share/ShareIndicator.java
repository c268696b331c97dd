/*
 * Draws a row of page dots: the selected page as a rounded rectangle, the others as circles.
 * setCount changes the measured width and requests layout, while setSelectPosition only redraws.
 * With one page or fewer, the view keeps the size its parent gives it and draws nothing. Dot order
 * is mirrored in right-to-left layouts.
 */
package com.garrilia.story.share;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import renvolix.CommonUtils8;
import renvolix.LazyTask;
import renvolix.ScopeHolder;

public final class ShareIndicator extends View {

    public final int dotSize;

    public final int dotHeight;

    public final float dotRadius;

    public final int dotSpacing;

    public final int selectedColor;

    public final int normalColor;

    public final Paint paint;

    /**
     * Lazily supplies the RectF used for the selected dot; only its left and right edges are set
     * here, on each draw.
     */
    public final ScopeHolder ovalHolder;

    private final RectF getOval() {
        return (RectF) ovalHolder.getValue();
    }


    public int count;

    public int selectedPosition;

    public final boolean isRtl;

    public static final int defaultPosition = 0;


    public ShareIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        dotSize = CommonUtils8.dpToPx(6);
        dotHeight = CommonUtils8.dpToPx(9);
        dotRadius = CommonUtils8.dpToPx(3);
        dotSpacing = CommonUtils8.dpToPx(3);
        this.ovalHolder = new ScopeHolder(new LazyTask(this, 29));
        // -1 matches no dot, so no page is highlighted until setSelectPosition is called.
        this.selectedPosition = -1;
        selectedColor = 0xffffffff;
        normalColor = 0x33ffffff;
        paint = new Paint();
        // Read once at construction, so a later layout-direction change does not reach this
        // instance.
        isRtl = getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        paint.setAntiAlias(true);
        paint.setColor(normalColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) return;
        for (int i = 0, size = count; i < size; i++) {
            //如果是rtl 那么对应正确的布局
            boolean isSelected;
            if (isRtl){
                // In RTL the dot at slot i stands for page count - 1 - i, so page 0 is drawn at
                // the right end.
                isSelected = selectedPosition == count - 1 - i;
            }else{
                isSelected = selectedPosition == i;
            }
            int paintColor = isSelected ? selectedColor : normalColor;
            Paint paint = this.paint;
            paint.setColor(paintColor);
            // Each slot advances by dotSize plus dotSpacing; at 6dp and 3dp, slot 2 starts at
            // 18dp.
            int itemDotWidth = dotSize + dotSpacing;
            if (isSelected) {
                int left = itemDotWidth * i;
                getOval().left = left;
                getOval().right = left + dotSize;
                canvas.drawRoundRect(getOval(), dotRadius, dotRadius, paint);
            } else {
                // Circles are centred half a dot above dotHeight, so their bottoms line up with
                // the view's bottom edge.
                canvas.drawCircle(itemDotWidth * i + dotSize / 2f,
                        dotHeight - dotSize / 2f,
                        dotSize / 2f,
                        paint);
            }
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (count <= 1) {
            return;
        }
        // Width is count dots plus count - 1 gaps; for 3 pages that is 3 * 6dp + 2 * 3dp = 24dp.
        // Height is dotHeight.
        int width = dotSize * count + dotSpacing * (count - 1);
        setMeasuredDimension(width, dotHeight);
    }


    public final void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            requestLayout();
        }
    }


    public final void setSelectPosition(int position) {
        if (this.selectedPosition != position) {
            this.selectedPosition = position;
            invalidate();
        }
    }

}
