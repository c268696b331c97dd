package com.veltatix.myvideo.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The box drawn over the make-same preview around the caption, sticker, compound caption or watermark
 * being edited (viewMode as the fragment's modes: 0 caption, 1 sticker, 2 watermark or region, 4
 * compound caption). A touch inside the box is reported down, as drags and up to the touch listener;
 * a short tap is a click of the box's mode.
 */
public class DrawRect extends View {
    public interface OnDrawRectTouchListener {
        void onDelete();

        void onScaleAndRotate(float scale, PointF lastPoint, float rotation);

        void onScaleXAndY(float scaleX, float scaleY, PointF point);

        void onTouchDown(PointF point);

        void onDrag(PointF from, PointF to);

        void onAlignClick();

        void onHorizontalFlipClick();

        void onTouchUp();

        void onEditClick();
    }

    public interface OnDrawRectClickListener {
        void onClick(int viewMode);

        void onLongClick(int viewMode);
    }

    public interface OnStickerMuteListener {
        void onMuteClick();
    }

    private List<PointF> points = new ArrayList<>();
    private List<List<PointF>> subRects = new ArrayList<>();
    private int viewMode;
    private boolean visible = true;
    private boolean outOfTime;
    private int alignIndex;
    private int stickerMuteIndex;
    private float totalRotateDegree;
    private OnDrawRectTouchListener touchListener;
    private OnDrawRectClickListener clickListener;
    private OnStickerMuteListener muteListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final PointF lastPoint = new PointF();
    private boolean dragging;
    private boolean moved;

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void setOnTouchListener(OnDrawRectTouchListener listener) {
        touchListener = listener;
    }

    public void setDrawRectClickListener(OnDrawRectClickListener listener) {
        clickListener = listener;
    }

    public void setStickerMuteListenser(OnStickerMuteListener listener) {
        muteListener = listener;
    }

    public void setDrawRect(List<PointF> vertices, int mode) {
        points = vertices;
        subRects = new ArrayList<>();
        viewMode = mode;
        invalidate();
    }

    public void setCompoundDrawRect(List<PointF> vertices, List<List<PointF>> captionRects, int mode) {
        setDrawRect(vertices, mode);
        subRects = captionRects;
    }

    public List<PointF> getDrawRect() {
        return points;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setDrawRectVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    public void setOutOfTime(boolean outOfTime) {
        this.outOfTime = outOfTime;
        invalidate();
    }

    public void setAlignIndex(int alignIndex) {
        this.alignIndex = alignIndex;
        invalidate();
    }

    public void setStickerMuteIndex(int stickerMuteIndex) {
        this.stickerMuteIndex = stickerMuteIndex;
        invalidate();
    }

    public void setTotalRotateDegree(float degree) {
        totalRotateDegree = degree;
    }

    /** Ends a touch in progress, so the next one starts afresh. */
    public void reset() {
        dragging = false;
        moved = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible || outOfTime || points == null || points.size() != 4) {
            return;
        }
        drawBox(canvas, points);
        for (List<PointF> rect : subRects) {
            drawBox(canvas, rect);
        }
    }

    private void drawBox(Canvas canvas, List<PointF> box) {
        path.reset();
        path.moveTo(box.get(0).x, box.get(0).y);
        for (int i = 1; i < box.size(); i++) {
            path.lineTo(box.get(i).x, box.get(i).y);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!visible || points == null || points.size() != 4) {
            return false;
        }
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = com.garrilia.story.widget.DrawRect.rectContains(points, (int) point.x, (int) point.y);
                moved = false;
                lastPoint.set(point);
                if (dragging && touchListener != null) {
                    touchListener.onTouchDown(point);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging && touchListener != null) {
                    moved = true;
                    touchListener.onDrag(new PointF(lastPoint.x, lastPoint.y), point);
                }
                lastPoint.set(point);
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (touchListener != null) {
                        touchListener.onTouchUp();
                    }
                    if (!moved && clickListener != null) {
                        clickListener.onClick(viewMode);
                    }
                }
                reset();
                return true;
            default:
                return dragging;
        }
    }
}
