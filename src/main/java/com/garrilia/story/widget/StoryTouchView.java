/*
 * Touch layer that, while interception is on, consumes every touch outside an excluded rectangle
 * and reports the finger lifting through onTouchUp. Touches inside the rectangle, and any touch
 * when interception is off, get the default View handling.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garrilia.story.base.common.AppConfig;

import renvolix.ZeroArgFunction;
import kotlin.Unit;

public final class StoryTouchView extends View {
    public static final boolean debug = AppConfig.DEBUG;
    public boolean interceptTouch;
    public ZeroArgFunction<Unit> onTouchUp;
    /**
     * Area left to the views below. It is empty by default, and an empty RectF contains no point,
     * so nothing is excluded then.
     */
    public final RectF cannotTouchRect = new RectF();

    public final ZeroArgFunction<Unit> getOnTouchUp() {
        return this.onTouchUp;
    }

    public StoryTouchView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        // Interception is on from creation until setInterceptTouch(false) is called.
        interceptTouch = true;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onTouchEvent((MotionEvent)null);
        }
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        // The test runs on every event, so a gesture that starts outside the rectangle and moves
        // into it gets the default handling for those later events, and onTouchUp does not fire if
        // it ends inside.
        if (interceptTouch && !this.cannotTouchRect.contains(x, y)) {
            // onTouchUp fires on release. Returning true for the down
            // event keeps the rest of the gesture coming here.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                final ZeroArgFunction<Unit> onTouchUp = this.onTouchUp;
                if (onTouchUp != null) {
                    onTouchUp.invoke();
                }
            }
            return true;
        }
        if (StoryTouchView.debug) {
            Log.d("StoryTouchView", "onTouchEvent no");
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setCannotTouchRect(final RectF rectF) {
        // A null argument clears the exclusion instead of keeping the old one; otherwise the given
        // rectangle's values are copied into the field.
        if (rectF == null) {
            this.cannotTouchRect.setEmpty();
        }
        else {
            this.cannotTouchRect.set(rectF);
        }
    }

    public final void setInterceptTouch(final boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    public final void setOnTouchUp(final ZeroArgFunction<Unit> onTouchUp) {
        this.onTouchUp = onTouchUp;
    }
}
