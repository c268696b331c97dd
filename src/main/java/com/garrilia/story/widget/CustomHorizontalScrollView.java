/*
 * Horizontal scroller that can be locked and that reports coarse scroll states to one listener. A
 * press reports state 1 at once. After release, or after any scroll while no finger is held,
 * message 2 is queued 100 ms ahead and re-queued on each further scroll, so state 0 arrives only
 * once scrolling has been quiet for 100 ms. hasTouched tells the listener whether a touch happened
 * since the last state-0 report.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class CustomHorizontalScrollView extends HorizontalScrollView {

    public boolean canScroll;
    public boolean touchHeld;
    public boolean hasTouched;
    /**
     * Runs on the main looper. Clearing hasTouched after the report makes a later scroll with no
     * touch report byUser as false.
     */
    public final Handler scrollHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 2) {
            if (this.scrollListener != null) {
                this.scrollListener.onScrollStateChanged(0, hasTouched);
            }
            hasTouched = false;
        }
        return true;
    });
    public OnScrollChangedListener scrollListener;

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // While the finger is down, scroll changes do not arm the idle timer; the release arms it
        // instead.
        if (!this.touchHeld) {
            scrollHandler.removeMessages(2);
            scrollHandler.sendEmptyMessageDelayed(2, 100L);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.canScroll) {
            this.hasTouched = true;
            Integer ac = null;
            if (event != null) {
                ac = event.getAction();
            }

            // 0 and 1 are ACTION_DOWN and ACTION_UP; other actions, such as moves, only set
            // hasTouched.
            if (ac != null && ac == 0) {
                this.touchHeld = true;
                scrollHandler.removeMessages(2);
                OnScrollChangedListener listener = scrollListener;
                if (listener != null) {
                    listener.onScrollStateChanged(1, this.hasTouched);
                }
            } else if (ac != null && ac == 1) {
                this.touchHeld = false;
                scrollHandler.removeMessages(2);
                scrollHandler.sendEmptyMessageDelayed(2, 100L);
            }
            return super.onTouchEvent(event);
        } else {
            // canScroll is false here, so this returns true: the event is consumed and the content
            // does not move.
            return !this.canScroll;
        }
    }


    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setCanScroll(boolean b) {
        this.canScroll = b;
    }

    public final void setCustomOnScrollChangedListener(CustomHorizontalScrollView.OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollStateChanged(int state, boolean byUser);
    }
}
