/*
 * RecyclerView subclass that watches move events during interception, remembers the last touch
 * point and logs whether the step went further down than right. It never intercepts, so children
 * keep every event.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ConflictRecyclerview extends RecyclerView {

    /**
     * Last seen touch coordinates, updated on each ACTION_MOVE and exposed through the getters and
     * setters.
     */
    public float lsX;
    public float lsY;

    public final float getLastX() {
        return this.lsX;
    }

    public final void setLastX(float lsX) {
        this.lsX = lsX;
    }

    public final float getLastY() {
        return this.lsY;
    }

    public final void setLastY(float lsY) {
        this.lsY = lsY;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = e.getX();
                float y = e.getY();
                // Compares signed deltas, not magnitudes. Moving from (10,10) to (20,40) gives 30
                // > 10, so dispatch is false. An upward step with dy -30 and dx 5 gives true.
                boolean dispatch = !((y - this.lsY) > (x - this.lsX));
                this.lsX = x;
                this.lsY = y;
                Log.e("dispatchTouch", "x:" + x + " y:" + y + " lsx" + this.lsX + " lsy:" + this.lsY + "  dispatch:" + dispatch);
                break;
        }

        // Always false, so the computed result only reaches the log and touches pass through to
        // children.
        return false;
    }

    protected ConflictRecyclerview() {
        super(null);
    }

    public ConflictRecyclerview(Context context) {
        super(context);
    }

    public ConflictRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConflictRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
