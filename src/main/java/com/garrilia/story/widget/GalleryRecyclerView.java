/*
 * A RecyclerView gallery that snaps one page at a time through a PagerSnapHelper and shrinks
 * off-centre children as they are drawn. It also keeps its parent from intercepting touches while
 * a gesture is in progress.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryRecyclerView extends RecyclerView {
    public final float minScale = 0.85F;

    @Override
    public final boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        // Raw actions CANCEL, UP and OUTSIDE let the parent intercept again. Every
        // other action, and a null event, asks the parent not to intercept.
        Integer action = ev != null ? ev.getAction() : null;
        if (action == null || action != MotionEvent.ACTION_CANCEL) {
            if (action == null || action != MotionEvent.ACTION_UP) {
                if (action == null || action != MotionEvent.ACTION_OUTSIDE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return super.dispatchTouchEvent(ev);
                }
            }
        }

        getParent().requestDisallowInterceptTouchEvent(false);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean drawChild(@Nullable Canvas canvas, @Nullable View child, long drawingTime) {
        if (child != null) {
            // Padding is left out of the child's size for the centre and scale maths, while the
            // check below compares full widths.
            int childWidth = child.getWidth() - child.getPaddingLeft() - child.getPaddingRight();
            int childHeight = child.getHeight() - child.getPaddingTop() - child.getPaddingBottom();
            int recyclerWidth = this.getWidth();
            // Children at least as wide as the list are drawn without changing their scale.
            if (recyclerWidth > child.getWidth()) {
                int centerX = (recyclerWidth - childWidth) / 2;
                int childLeft = child.getLeft();
                // The scale rises linearly from minScale to 1 as the child nears the centred left
                // position. Example: with the list 1000 wide and a 600-wide child without padding,
                // centreX is 200. At left 200 the scale is 0.3 × 800 / 1600 + 0.85 = 1.0, and at
                // left −400 it is 0.3 × 200 / 1600 + 0.85 ≈ 0.89.
                float scale =
                        (childLeft <= centerX) ? (1.0F - minScale) * 2.0F * (childLeft + childWidth)
                                / (recyclerWidth + childWidth) + minScale
                                : (1.0F - minScale) * 2.0F * (recyclerWidth - childLeft)
                                        / (recyclerWidth + childWidth) + minScale;
                child.setPivotX(childWidth / 2.0F);
                child.setPivotY(childHeight / 2.0F);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return super.drawChild(canvas, child, drawingTime);
        } else {
            return super.drawChild(canvas, null, drawingTime);
        }
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
