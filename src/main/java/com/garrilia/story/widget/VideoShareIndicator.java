/*
 * Row of page dots: the current item is drawn as a wider rounded pill and the others as small
 * circles. Nothing is drawn, and the default size is kept, when there is one item or none.
 * onMeasure sizes the view to fit the row, and onDraw shifts every dot after the current one to
 * the right to make room for the pill. In right-to-left layouts the whole view is mirrored.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import renvolix.DensityUtils;
import renvolix.ScopeHolder;

public final class VideoShareIndicator extends View {

    public static final int DEFAULT_ZERO = 0;

    public final int activeWidth;

    public final int activeColor;

    public final int inactiveColor;

    public final int indicatorTopMargin;

    public final int viewHeight;

    public final int dotSize;

    public final int dotGap;

    public final float cornerRadius;

    public final Paint paint;

    public final ScopeHolder ovalLazy;

    public int itemCount;

    public int currentIndex;
    public VideoShareIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        activeWidth = DensityUtils.dpToPx(14.0f);
        indicatorTopMargin = DensityUtils.dpToPx(5.0f);
        viewHeight = DensityUtils.dpToPx(6.0f);
        dotSize = DensityUtils.dpToPx(5.0f);
        dotGap = DensityUtils.dpToPx(4.0f);
        cornerRadius = DensityUtils.dpToPx(3.0f);
        // The rectangle spans 0 to indicatorTopMargin (5dp) vertically, so the pill is as tall as
        // a dot. onDraw sets only its left and right edges.
        ovalLazy = new ScopeHolder(() -> new RectF(0f, 0f, 0f, indicatorTopMargin));
        // -1 is 0xFFFFFFFF, which is opaque white.
        activeColor = -1;
        inactiveColor = Color.parseColor("#66ffffff");
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        this.paint = mPaint;
        // Mirroring with scaleX lets the drawing code stay left-to-right while the first item
        // appears on the right.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            setScaleX(-1f);
        }
    }
    /**
     * onDraw sets the left and right edges through separate getOval() calls before drawing, so
     * this must return the same RectF each time.
     */
    private final RectF getOval() {
        return (RectF) this.ovalLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = this.itemCount;
        if (count > 1) {
            for (int index = 0; index < count; index++) {
                boolean indexSelect = this.currentIndex == index;
                int color = indexSelect ? this.activeColor : this.inactiveColor;
                Paint indicatorPaint = this.paint;
                indicatorPaint.setColor(color);
                float cx;
                if (indexSelect) {
                    // The pill starts where a plain dot of that index would and is activeWidth
                    // wide.
                    int curLeft = (this.dotSize + this.dotGap) * index;
                    getOval().left = curLeft;
                    getOval().right = curLeft + this.activeWidth;
                    RectF rectF = getOval();
                    float f = this.cornerRadius;
                    canvas.drawRoundRect(rectF, f, f, indicatorPaint);
                } else {
                    float centerX = ((float) ((this.dotSize + this.dotGap) * index)) + (((float) this.dotSize) / 2.0f);
                    // Dots after the pill are moved right by activeWidth instead of one dotSize.
                    // In dp, with dotSize 5, gap 4 and pill width 14, three items with index 1
                    // current put dot 0 at center 2.5, the pill at 9 to 23, and dot 2 at center
                    // 29.5.
                    cx = (index > this.currentIndex) ? ((this.activeWidth + this.dotGap) + (index - 1) * (this.dotSize + this.dotGap)) + (this.dotSize / 2.0f) : centerX;
                    // The center y is indicatorTopMargin minus the radius, so each circle spans 0
                    // to 5dp, the same rows as the pill.
                    canvas.drawCircle(cx, this.indicatorTopMargin - (((float) this.dotSize) / 2.0f), ((float) this.dotSize) / 2.0f, indicatorPaint);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int i = this.itemCount;
        if (i > 1) {
            // The width is the pill plus (n - 1) dots and gaps. The three-item example gives 14 +
            // 2*4 + 2*5 = 32dp, which is where the last dot ends.
            setMeasuredDimension((((i - 1) * this.dotGap) + ((i - 1) * this.dotSize)) + this.activeWidth, this.viewHeight);
        }
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        requestLayout();
    }
}
