/*
 * A Banner that decides, drag by drag, whether its ancestors may take the touch stream. A DOWN
 * records the start point and lets the parent intercept. In a horizontal pager, a MOVE that is
 * clearly horizontal blocks the parent, and one that is clearly vertical releases it for the rest
 * of the gesture. UP and CANCEL reset both the flag and the parent.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class ScrollBanner<T, BA extends BannerAdapter<T, ?>> extends Banner<T, BA> {
    public final int touchSlop;
    public float downX;
    public float downY;
    public boolean interceptEnabled = true;


    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Half the scaled system slop settles the direction sooner; a scaled slop of 16 px, for
        // example, gives 8.
        touchSlop = configuration.getScaledTouchSlop() / 2;
        setIntercept(false);
        Configuration resourceConfiguration = getResources().getConfiguration();
        int direction = resourceConfiguration.getLayoutDirection();
        // In a right-to-left locale, the inner ViewPager2 is switched to RTL so pages run from
        // right to left.
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            ViewPager2 viewPager2 = getViewPager2();
            viewPager2.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    // Keeps horizontal swipes in the pager and hands clearly vertical drags back to the parent.
    @Override
    public final boolean onInterceptTouchEvent( MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(false);
                interceptEnabled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!interceptEnabled) {
                    break;
                }
                float moveX = event.getX();
                float moveY = event.getY();
                float resultX =  Math.abs(moveX - downX);
                float resultY =  Math.abs(moveY - downY);

                if (getViewPager2().getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // Example with touchSlop 8: dx 30 and dy 10 pass (30 > 18), while dx 12 and dy
                    // 10 match neither branch and wait for more movement. Since resultY is never
                    // negative, resultX > touchSlop is always true at this point.
                    if (resultX > resultY + touchSlop) {
                        getParent().requestDisallowInterceptTouchEvent(
                        resultX > touchSlop
                        );
                        break;
                    }
                    if (resultY > resultX + touchSlop) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // Clearing interceptEnabled makes later MOVE events skip the test, so the
                        // drag stays with the parent even if it turns horizontal.
                        interceptEnabled = false;
                        break;
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                interceptEnabled = true;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // The result is always the base Banner's, so this method steers only the parent, through
        // requestDisallowInterceptTouchEvent.
        return super.onInterceptTouchEvent(event);
    }

}
