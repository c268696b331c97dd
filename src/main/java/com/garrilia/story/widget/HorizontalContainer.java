/*
 * A scrolling Container that, when nested inside a ViewPager2, turns off the pager's swiping while
 * a touch starts or drags sideways inside it. Swiping is turned back on at release or cancel.
 * dispatchTouchEvent records the touch-down position and compares later moves against it.
 * findViewPager locates the pager anew on each use by walking up the view tree.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import renvolix.InputStreamBase2;

import im.ene.toro.widget.Container;

public final class HorizontalContainer extends Container {
    public int initialTouchX;
    public int initialTouchY;

    /**
     * Returns the nearest ViewPager2 ancestor, or null if none is found before the chain reaches a
     * parent that is not a View.
     */
    public final ViewPager2 findViewPager() {
        View view = null;
        final ViewParent parent = getParent();
        if (parent instanceof View)
            view = (View) parent;

        while (view != null && !(view instanceof ViewPager2)) {
            final ViewParent viewParent = view.getParent();
            if (viewParent instanceof View) {
                view = (View) viewParent;
                continue;
            }
            view = null;
        }
        if (view instanceof ViewPager2)
            return (ViewPager2) view;
        else
            return null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        if (event == null) {
            return super.onInterceptTouchEvent(event);
        }

        int action = event.getAction();
        switch (action) {
            // Only ACTION_UP and ACTION_CANCEL re-enable pager swiping, so the pager stays
            // disabled from touch down until one of them arrives.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final ViewPager2 viewPager2 = findViewPager();
                if (viewPager2 != null) {
                    viewPager2.setUserInputEnabled(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                final ViewPager2 viewPager = findViewPager();
                if (viewPager != null) {
                    viewPager.setUserInputEnabled(false);
                }

                // Adding 0.5 before rounding shifts positions upward: x 10.2 becomes 11, 10.6
                // becomes 11 and 9.4 becomes 10. Moves use the same offset, so dx and dy stay
                // consistent.
                this.initialTouchX = kotlin.math.MathKt.roundToInt(event.getX() + 0.5F);
                this.initialTouchY = kotlin.math.MathKt.roundToInt(event.getY() + 0.5F);
                break;
            // A further pointer going down disables swiping again and resets the reference point,
            // which getX and getY take from the first pointer.
            case MotionEvent.ACTION_POINTER_DOWN:
                final ViewPager2 viewPager3 = findViewPager();
                if (viewPager3 != null) {
                    viewPager3.setUserInputEnabled(false);
                }

                this.initialTouchX = kotlin.math.MathKt.roundToInt(event.getX() + 0.5F);
                this.initialTouchY = kotlin.math.MathKt.roundToInt(event.getY() + 0.5F);
                break;
            case MotionEvent.ACTION_MOVE:
                final int dx = kotlin.math.MathKt.roundToInt(event.getX() + 0.5F) - this.initialTouchX;
                final int dy = kotlin.math.MathKt.roundToInt(event.getY() + 0.5F) - this.initialTouchY;
                final RecyclerView.LayoutManager lm = getLayoutManager();
                // Only a move that is more horizontal than vertical, on a horizontally scrolling
                // layout manager, disables the pager. Other moves leave its current state alone.
                if (lm != null && lm.canScrollHorizontally() &&
                        Math.abs(dx) > Math.abs(dy)) {
                    final ViewPager2 pager = findViewPager();
                    if (pager != null) {
                        pager.setUserInputEnabled(false);
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public final int getInitialTouchX() {
        return this.initialTouchX;
    }

    public final void setInitialTouchX(int initialTouchX) {
        this.initialTouchX = initialTouchX;
    }

    public final int getInitialTouchY() {
        return this.initialTouchY;
    }

    public final void setInitialTouchY(int initialTouchY) {
        this.initialTouchY = initialTouchY;
    }

    public HorizontalContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
