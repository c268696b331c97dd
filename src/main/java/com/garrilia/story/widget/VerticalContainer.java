/*
 * A RecyclerView-based toro Container that inspects its own touch stream before normal dispatch.
 * It records where a touch starts, and on each move it compares the horizontal and vertical
 * displacement. When the layout manager scrolls vertically and the move is more vertical than
 * horizontal, it finds the nearest ViewPager2 ancestor and switches that pager's user input back
 * on. The event then continues through the usual dispatch unchanged.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import renvolix.InputStreamBase2;

import im.ene.toro.widget.Container;

/**
 * 竖向滚动容器，竖向滑动时恢复外层 ViewPager2 的用户输入
 */
public class VerticalContainer extends Container {
    /**
     * The rounded start point of the current touch in this view's coordinates, stored again on
     * each down or pointer-down event.
     */
    public int initialTouchX;
    public int initialTouchY;

    public VerticalContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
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

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onInterceptTouchEvent(event);
        }

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            // A second finger stores the start again from getX()/getY(), which read the first
            // pointer.
            case MotionEvent.ACTION_POINTER_DOWN:
                // Adding 0.5 before rounding shifts start and move positions alike, so it cancels
                // out in dx and dy: down at 10.2 stores 11, a move at 30.3 gives 31, so dx is 20.
                this.initialTouchX = kotlin.math.MathKt.roundToInt(event.getX() + 0.5f);
                this.initialTouchY = kotlin.math.MathKt.roundToInt(event.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = kotlin.math.MathKt.roundToInt(event.getX() + 0.5f);
                int y = kotlin.math.MathKt.roundToInt(event.getY() + 0.5f);
                int dx = x - this.initialTouchX;
                int dy = y - this.initialTouchY;
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                // Ties and mostly horizontal moves leave the pager alone, and this code only ever
                // enables input, never disables it.
                if (layoutManager != null
                    && layoutManager.canScrollVertically()
                    && Math.abs(dx) < Math.abs(dy)) {
                    View parentView = getParent() instanceof View ? (View) getParent() : null;
                    // Climbs until it reaches a ViewPager2 or a parent that is not a View, so any
                    // layouts between this container and the pager are passed over.
                    while (parentView != null && !(parentView instanceof ViewPager2)) {
                        ViewParent vp = parentView.getParent();
                        if (vp instanceof View) {
                            parentView = (View) vp;
                        } else {
                            parentView = null;
                        }
                    }

                    ViewPager2 viewPager2 = parentView instanceof ViewPager2 ? (ViewPager2) parentView : null;
                    if (viewPager2 != null) {
                        viewPager2.setUserInputEnabled(true);
                    }

                }
                break;
        }
        // Every event, including one that just re-enabled the pager, still goes through normal
        // dispatch.
        return super.dispatchTouchEvent(event);
    }
}
