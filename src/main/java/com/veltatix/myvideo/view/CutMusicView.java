package com.veltatix.myvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The music picker's cut bar: the whole track across its width, the part kept between two handles,
 * and the playing position as a line. Dragging a handle moves the in or out point, no closer to the
 * other than the shortest length; dragging between them moves the whole part where that is allowed.
 */
public class CutMusicView extends View {

    public interface OnCutChangeListener {
        void onInPointChanged(long inPoint);

        void onCutChanged(boolean isFromUser, long inPoint, long outPoint);

        void onProgressChanged(long progress);

        void onRangeChanged(long curTime, long progress);
    }

    private static final int DRAG_NONE = 0, DRAG_IN = 1, DRAG_OUT = 2, DRAG_CENTER = 3;
    private final Paint trackPaint = new Paint();
    private final Paint cutPaint = new Paint();
    private final Paint linePaint = new Paint();
    private OnCutChangeListener listener;
    private long maxDuration;
    private long minDuration;
    private long inPoint;
    private long outPoint;
    private long indicator;
    private int cutLayoutWidth;
    private boolean canTouchCenterMove = true;
    private int dragging = DRAG_NONE;
    private float lastX;

    public CutMusicView(Context context) {
        this(context, null);
    }

    public CutMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.DKGRAY);
        cutPaint.setColor(0xFFFF4081);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
    }

    public void setOnSeekBarChangedListener(OnCutChangeListener listener) {
        this.listener = listener;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setCanTouchCenterMove(boolean canTouchCenterMove) {
        this.canTouchCenterMove = canTouchCenterMove;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
        invalidate();
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
        invalidate();
    }

    public void setIndicator(long indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setCutLayoutWidth(int cutLayoutWidth) {
        this.cutLayoutWidth = cutLayoutWidth;
    }

    public void refresh() {
        invalidate();
    }

    private int barWidth() {
        return cutLayoutWidth > 0 ? cutLayoutWidth : getWidth();
    }

    private float toX(long time) {
        return maxDuration <= 0 ? 0 : (float) ((double) barWidth() * time / maxDuration);
    }

    private long toTime(float x) {
        return barWidth() <= 0 ? 0 : (long) ((double) maxDuration * x / barWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        canvas.drawRect(0, height / 3f, barWidth(), height * 2 / 3f, trackPaint);
        canvas.drawRect(toX(inPoint), 0, toX(outPoint), height, cutPaint);
        canvas.drawLine(toX(indicator), 0, toX(indicator), height, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = getResources().getDisplayMetrics().density * 24;
                if (Math.abs(x - toX(inPoint)) <= slop) {
                    dragging = DRAG_IN;
                } else if (Math.abs(x - toX(outPoint)) <= slop) {
                    dragging = DRAG_OUT;
                } else if (canTouchCenterMove && x > toX(inPoint) && x < toX(outPoint)) {
                    dragging = DRAG_CENTER;
                } else {
                    dragging = DRAG_NONE;
                }
                lastX = x;
                return dragging != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                long time = Math.max(0, Math.min(maxDuration, toTime(x)));
                if (dragging == DRAG_IN) {
                    inPoint = Math.min(time, outPoint - minDuration);
                    if (listener != null) {
                        listener.onInPointChanged(inPoint);
                    }
                } else if (dragging == DRAG_OUT) {
                    outPoint = Math.max(time, inPoint + minDuration);
                    if (listener != null) {
                        listener.onRangeChanged(outPoint, outPoint - inPoint);
                    }
                } else if (dragging == DRAG_CENTER) {
                    long delta = toTime(x) - toTime(lastX);
                    delta = Math.max(-inPoint, Math.min(maxDuration - outPoint, delta));
                    inPoint += delta;
                    outPoint += delta;
                    lastX = x;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != DRAG_NONE && listener != null) {
                    listener.onCutChanged(true, inPoint, outPoint);
                }
                dragging = DRAG_NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
