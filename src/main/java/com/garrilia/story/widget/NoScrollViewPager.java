/*
 * ViewPager whose swipe paging can be switched off with setNoScroll. While noScroll is true, which
 * is the default, it neither intercepts nor handles touches, so setCurrentItem is the way to
 * change pages.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = true;

    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else {
            try {
                // Exceptions thrown by the superclass are printed and treated as not intercepting.
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public final boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    public NoScrollViewPager( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
