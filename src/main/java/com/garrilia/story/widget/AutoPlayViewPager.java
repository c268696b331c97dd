/*
 * Turns a ViewPager into an auto-advancing carousel. A delayed task is posted showTime
 * milliseconds after the pager attaches, or whenever scrolling goes idle through the listener
 * added in onFinishInflate. It is cancelled on drag and on detach, so at most one post is pending.
 * Measuring sizes the pager to its widest child and, with two or more children, fixes the height
 * and installs a carousel page transformer.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import renvolix.CarouselPageTransformer;
import renvolix.DensityUtils;
import renvolix.DispatchRunnable6;
import renvolix.ParamFunction;
import renvolix.ScrollDirection;
import kotlin.Unit;

/**
 * [轮播视图]可自动滑动单张单项卡片的 VP
 */

public final class AutoPlayViewPager extends ViewPager {

    /**
     * Delay in milliseconds between auto-play steps; a new value takes effect on the next
     * startAutoPlay call.
     */
    public int showTime = 3000;

    public ScrollDirection direction = ScrollDirection.Forward;

    public final DispatchRunnable6 autoPlayTask = new DispatchRunnable6(this, 9);

    public ParamFunction onSelected;

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final void startAutoPlay() {
        int childCount = getChildCount();
        // A single page has nothing to advance to, so no task is posted; with no children the task
        // is still posted.
        if (childCount == 1) {return;}
        // Removing first keeps one pending post, so repeated idle events restart the countdown
        // instead of stacking: with showTime 3000 the step comes 3 s after the last idle.
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, showTime);
    }

    public final ParamFunction<Integer, Unit> getOnSelected() {
        return onSelected;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        startAutoPlay();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeCallbacks(autoPlayTask);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        addOnPageChangeListener(new AutoPlayViewPager$onFinishInflate$1(this));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 轮播卡片宽度取最宽的子项
         */
        int maxWidth = 0;
        int childCount = getChildCount();
        for (int i = 0; i <= childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                // Each child is measured with an unspecified width so it reports its natural
                // width, which the loop keeps as a running maximum.
                childAt.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                int measuredWidth = childAt.getMeasuredWidth();
                if (measuredWidth > maxWidth) {
                    maxWidth = measuredWidth;
                }
            }
        }

        int spec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);

        super.onMeasure(spec, heightMeasureSpec);

        // Width is fixed to the widest child in every case; the fixed height and the transformer
        // apply only with at least two children.
        if (getChildCount() <= 1) {
            return;
        }
        setPageTransformer(true, new CarouselPageTransformer());
        setMeasuredDimension(spec, MeasureSpec.makeMeasureSpec(PAGER_HEIGHT, MeasureSpec.EXACTLY));
    }

    public static final int PEEK_WIDTH = DensityUtils.dpToPx(70f);

    public static final int PAGE_GAP = DensityUtils.dpToPx(16f);

    /**
     * ViewPAGER 页面固定内容高度
     */
    public static final int PAGER_HEIGHT = DensityUtils.dpToPx(86f);

    public final void setDirection(ScrollDirection value) {
        this.direction = value;
    }

    public final void setOnSelected(ParamFunction<? super Integer, Unit> function) {
        this.onSelected = function;
    }

    public final void setShowTime(int time) {
        showTime = time;
    }
}
