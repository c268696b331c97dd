/*
 * A RecyclerView that decides, for each touch sequence, whether the gesture is a pinch or a pan.
 * gestureMode routes every event. In NONE, events go to both the ScaleGestureDetector and the
 * normal RecyclerView dispatch while the gesture is being classified. In MOVE, events go only to
 * the RecyclerView. In SCALE, events go only to the detector. Each ACTION_DOWN resets the mode to
 * NONE and records the first touch point, so a decision holds until a new sequence starts.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import renvolix.GestureMode;
import renvolix.ParamFunction;
import renvolix.ScaleGestureListener2;
import kotlin.Unit;

public final class ZoomRecyclerView extends RecyclerView {
    public float scale;
    public final ScaleGestureDetector scaleDetector;
    /**
     * The system's scaled touch slop in pixels. It serves both as the vertical travel that commits
     * a one-finger MOVE and as the span change that commits a SCALE.
     */
    public final int touchSlop;
    public GestureMode gestureMode;
    /**
     * startX and startY hold the first finger's position, taken at ACTION_DOWN and again at the
     * second pointer down. secondStartX and secondStartY hold the second finger's position. All
     * four start at -1.
     */
    public float startX;
    public float startY;
    /**
     * The distance between the two fingers when the second one went down. For example, fingers at
     * (0,0) and (30,40) give 50.
     */
    public float startSpan;
    public float secondStartX;
    public float secondStartY;
    public ParamFunction scaleListener;

    public ZoomRecyclerView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.scale = 1.0f;
        this.gestureMode = GestureMode.NONE;
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener2(this, 1));
        this.startX = -1.0f;
        this.startY = -1.0f;
        this.secondStartX = -1.0f;
        this.secondStartY = -1.0f;
        this.startSpan = -1.0f;
    }

    public final ParamFunction<Float, Unit> getScaleListener() {
        return this.scaleListener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        final int value = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN, so each new touch sequence starts unclassified.
        if (value == 0) {
            this.startX = motionEvent.getX();
            this.startY = motionEvent.getY();
            this.gestureMode = GestureMode.NONE;
        }
        switch (gestureMode) {
            default:
                return super.dispatchTouchEvent(motionEvent);
            case SCALE:
                // In SCALE mode the RecyclerView never sees events, so the list cannot scroll
                // during a pinch. The detector's return value is reported as the handled flag.
                return this.scaleDetector.onTouchEvent(motionEvent);
            case NONE:
                // In NONE mode the detector still receives each event, so it has the whole pointer
                // history if the gesture later becomes SCALE.
                this.scaleDetector.onTouchEvent(motionEvent);
                switch (value) {
                    default:
                        return super.dispatchTouchEvent(motionEvent);
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Pointer ids 0 and 1 are looked up. If either id is absent (-1), the
                        // two-finger baseline is left unchanged.
                        final int index = motionEvent.findPointerIndex(0);
                        final int index2 = motionEvent.findPointerIndex(1);
                        if (index == -1 || index2 == -1) {
                            return super.dispatchTouchEvent(motionEvent);
                        }
                        this.startX = motionEvent.getX(index);
                        this.startY = motionEvent.getY(index);
                        this.secondStartX = motionEvent.getX(index2);
                        this.secondStartY = motionEvent.getY(index2);
                        this.startSpan = (float)Math.sqrt(Math.pow(this.secondStartX - this.startX, 2.0) + Math.pow(this.secondStartY - this.startY, 2.0));
                        return super.dispatchTouchEvent(motionEvent);
                    case MotionEvent.ACTION_MOVE:
                        // With one finger, vertical travel beyond touchSlop from the down point
                        // commits to MOVE, while horizontal travel alone never does. Example: with
                        // a slop of 8, a down at y=100 and a move to y=109 give 9 > 8, so the mode
                        // becomes MOVE.
                        if (motionEvent.getPointerCount() < 2) {
                            if (Math.abs(motionEvent.getY() - this.startY) > this.touchSlop) {
                                this.gestureMode = GestureMode.MOVE;
                                return super.dispatchTouchEvent(motionEvent);
                            }
                            else {
                                return super.dispatchTouchEvent(motionEvent);
                            }
                        }
                        else {
                            final int index3 = motionEvent.findPointerIndex(0);
                            final int index4 = motionEvent.findPointerIndex(1);
                            if (index3 == -1 || index4 == -1) {
                                // If either pointer id is missing, the sequence is treated as a
                                // pan.
                                this.gestureMode = GestureMode.MOVE;
                                return super.dispatchTouchEvent(motionEvent);
                            }
                            final float x = motionEvent.getX(index3);
                            final float y = motionEvent.getY(index3);
                            final float x2 = motionEvent.getX(index4);
                            final float y2 = motionEvent.getY(index4);
                            // If both fingers move the same way on both axes from their start
                            // points, the gesture is a two-finger pan, and MOVE wins before the
                            // span test. A finger that stays exactly still on an axis does not
                            // count as moving that way.
                            if ((x > this.startX && x2 > this.secondStartX) || (x < this.startX && x2 < this.secondStartX)) {
                                if (y > this.startY && y2 > this.secondStartY) {
                                    this.gestureMode = GestureMode.MOVE;
                                    return super.dispatchTouchEvent(motionEvent);
                                }
                                if (y < this.startY && y2 < this.secondStartY) {
                                    this.gestureMode = GestureMode.MOVE;
                                    return super.dispatchTouchEvent(motionEvent);
                                }
                            }
                            // Otherwise, a span change beyond touchSlop means a pinch. Example:
                            // with startSpan 50 and fingers now at (0,0) and (60,80), the span is
                            // 100, and |100-50| = 50 is larger than the slop, so the mode becomes
                            // SCALE.
                            if (Math.abs((float)Math.sqrt(Math.pow(x2 - x, 2.0) + Math.pow(y2 - y, 2.0)) - this.startSpan) > this.touchSlop) {
                                this.gestureMode = GestureMode.SCALE;
                                // Action 3 is ACTION_CANCEL. The cancelled copy tells the
                                // RecyclerView and its children to drop the touch they were
                                // tracking, and then the original event is passed on one last
                                // time.
                                final MotionEvent obtain = MotionEvent.obtain(motionEvent);
                                obtain.setAction(3);
                                super.dispatchTouchEvent(obtain);
                                return super.dispatchTouchEvent(motionEvent);
                            }
                            // A two-finger move that is neither a pan nor beyond the slop leaves
                            // the mode at NONE until the next move.
                            return super.dispatchTouchEvent(motionEvent);
                        }
                }
        }
    }

    public final void setScaleListener(final ParamFunction<? super Float, Unit> scaleListener) {
        this.scaleListener = scaleListener;
    }
}
