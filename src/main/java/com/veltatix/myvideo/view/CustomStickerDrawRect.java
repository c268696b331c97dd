package com.veltatix.myvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The custom sticker's crop frame over its picture: a rectangle (2003, free), a circle (2004) or a
 * square (2005) in the picture's coordinates, with a scale handle at its lower right corner. Dragging
 * inside moves the frame, dragging the handle resizes it (the circle and square stay square); the
 * frame stays inside the draw bounds, and each change is handed to the listener.
 */
public class CustomStickerDrawRect extends View {
    private static final int HANDLE = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final RectF bounds = new RectF();
    private int viewMode;
    private boolean scaling;
    private float lastX;
    private float lastY;
    private OnDrawRectListener listener;

    public interface OnDrawRectListener {
        void onDrawRect(RectF rectF);
    }

    public CustomStickerDrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public void setOnDrawRectListener(OnDrawRectListener listener) {
        this.listener = listener;
    }

    public void setDrawBounds(float left, float top, float right, float bottom) {
        bounds.set(left, top, right, bottom);
    }

    public void setRect(RectF rectF, int viewMode) {
        this.viewMode = viewMode;
        rect.set(rectF);
        invalidate();
    }

    public int getViewMode() {
        return viewMode;
    }

    /** How much wider and taller than the picture the view is made, for the corner handle to show whole. */
    public int getScaleViewWidth() {
        return HANDLE;
    }

    public int getScaleViewHeight() {
        return HANDLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewMode == 2004) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(rect.right, rect.bottom, HANDLE / 4f, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaling = Math.abs(x - rect.right) < HANDLE && Math.abs(y - rect.bottom) < HANDLE;
                if (!scaling && !rect.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (scaling) {
                    resize(dx, dy);
                } else {
                    dx = Math.max(bounds.left - rect.left, Math.min(bounds.right - rect.right, dx));
                    dy = Math.max(bounds.top - rect.top, Math.min(bounds.bottom - rect.bottom, dy));
                    rect.offset(dx, dy);
                }
                if (listener != null) {
                    listener.onDrawRect(new RectF(rect));
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void resize(float dx, float dy) {
        if (viewMode != 2003) {
            dx = dy = Math.min(dx, dy);
        }
        float right = Math.max(rect.left + HANDLE, Math.min(bounds.right, rect.right + dx));
        float bottom = Math.max(rect.top + HANDLE, Math.min(bounds.bottom, rect.bottom + dy));
        if (viewMode != 2003) {
            float side = Math.min(right - rect.left, bottom - rect.top);
            right = rect.left + side;
            bottom = rect.top + side;
        }
        rect.right = right;
        rect.bottom = bottom;
    }
}
