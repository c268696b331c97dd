/*
 * Handles pinch gestures in the editor. When a second finger lands, it tells every
 * MYEditorTimeLine child that the gesture has not ended and starts intercepting. The rest of the
 * gesture then reaches this layout's onTouchEvent, which feeds each event to a
 * ScaleGestureDetector. Interception stops when any finger lifts, or when the gesture ends or is
 * cancelled.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import renvolix.ScaleGestureListener2;

public class MYEditorParentLayout extends RelativeLayout {
    public float scaleFactor = 1.f;
    public final ScaleGestureDetector scaleDetector;
    public boolean interceptingMultiTouch = false;

    public MYEditorParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //检测双指撑开
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener2(this,0));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int pointerCount = ev.getPointerCount();
        // A non-primary pointer going down marks the start of a multi-finger gesture; the flag
        // stays true until a pointer lifts or the gesture ends.
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt instanceof MYEditorTimeLine) {
                    ((MYEditorTimeLine) childAt).setActionUp(false);
                }
            }
            interceptingMultiTouch = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            interceptingMultiTouch = false;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            interceptingMultiTouch = false;
        }
        return interceptingMultiTouch;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Once interception has started, later events come here rather than to
        // onInterceptTouchEvent, so the flag must also be reset on this path.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            interceptingMultiTouch = false;
        }
        // The detector sees every event this layout receives, and the parent class still decides
        // whether the event is consumed.
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }



}
