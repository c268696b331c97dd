package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrilia.story.android.R;

import renvolix.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import com.garrilia.story.android.StringDecoder;

public class DrawRect extends View {
    private static final String tag = com.garrilia.story.android.StringDecoder.decode("");
    private float accumDeltaX;
    private float deltaY;
    private float lastDeltaY;
    private float lastTouchY;
    private float accumDeltaY;

    public interface DrawRectListener {
        void onMove(PointF dp, PointF p);

        void onScaleRotate(float scale, PointF p, float delta);

        void onHorizontalHandleUp();

        void onDeleteHandleUp();

        void onTimeHandleUp();

        void onRectClick();
    }

    private DrawRectListener touchListener;

    private List<List<PointF>> rectGroups;

    private float deltaX;
    private float lastDeltaX;

    private float lastTouchX;
    private PointF lastPoint = new PointF(0, 0);
    private RectF bounds = new RectF();
    private List<PointF> drawPoints = new ArrayList<>();
    private Path rectPath = new Path();
    private boolean pressHandled = false;
    private boolean touchInside = false;
    private boolean touchedBounds = false;
    private boolean visible = true;
    private boolean locked = false;
    private boolean scaleHit = false;
    private boolean horizontalHit = false;
    private boolean deleteHit = false;
    private boolean timeHit = false;
    private long downTime = 0;
    private double moveDistance = 0;

    private Paint borderPaint = new Paint();
    private Paint dashPaint = new Paint();

    private boolean outOfBounds = false;
    boolean snappedX = true;
    boolean snappedY = true;
    private int handleMode = 1;
    private int touchedIndex = -1;

    private RectF horizontalHandleRect = new RectF();
    private RectF scaleHandleRect = new RectF();
    private RectF deleteHandleRect = new RectF();
    private RectF timeHandleRect = new RectF();
    private Bitmap scaleBitmap;
    private Bitmap horizontalBitmap;
    private Bitmap deleteBitmap;
    private Bitmap timeBitmap;

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_handle_scale);
        horizontalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_handle_horizontal);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_handle_delete);
        timeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_handle_time);
        initBorderPaint();
        initDashPaint();
    }

    private void initBorderPaint() {
        borderPaint.setColor(getResources().getColor(com.garrilia.story.widget.R.color.common_color_white));
        borderPaint.setAntiAlias(true);
        float strokeWidth = ScreenUtils.dpToPx(1.0f);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{strokeWidth * 2, strokeWidth * 2}, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private int findRectIndex(int x, int y) {
        if (rectGroups == null) {
            return -1;
        }
        int size = rectGroups.size();
        for (int i = 0; i < size; i++) {
            if (rectContains(rectGroups.get(i), x, y)) return i;
        }
        return -1;
    }

    private void initDashPaint() {
        dashPaint.setColor(Color.parseColor(com.garrilia.story.android.StringDecoder.decode("")));
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(4);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 2}, 0));
    }

    private void setRectPath(List<PointF> pointList) {
        rectPath.reset();
        rectPath.moveTo(pointList.get(0).x, pointList.get(0).y);
        rectPath.lineTo(pointList.get(1).x, pointList.get(1).y);
        rectPath.lineTo(pointList.get(2).x, pointList.get(2).y);
        rectPath.lineTo(pointList.get(3).x, pointList.get(3).y);
        rectPath.close();
    }

    public boolean containsPoint(int x, int y) {
        return rectContains(drawPoints, x, y);
    }

    public static boolean rectContains(List<PointF> rectPoints, int x, int y) {
        if (rectPoints == null || rectPoints.size() != 4) {
            return false;
        }
        RectF rect = new RectF();
        Path path = new Path();
        path.moveTo(rectPoints.get(0).x, rectPoints.get(0).y);
        path.lineTo(rectPoints.get(1).x, rectPoints.get(1).y);
        path.lineTo(rectPoints.get(2).x, rectPoints.get(2).y);
        path.lineTo(rectPoints.get(3).x, rectPoints.get(3).y);
        path.close();
        path.computeBounds(rect, true);
        Region region = new Region();
        Region clip = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        region.setPath(path, clip);
        return region.contains(x, y);
    }

    public List<PointF> getDrawRect() {
        return drawPoints;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible) return;
        if (this.drawPoints == null || this.drawPoints.size() != 4) {
            return;
        }
        setRectPath(this.drawPoints);
        canvas.drawPath(rectPath, borderPaint);
        if (handleMode == 1) {
            canvas.drawBitmap(horizontalBitmap, this.drawPoints.get(0).x - horizontalBitmap.getHeight() / 2,
                    this.drawPoints.get(0).y - horizontalBitmap.getWidth() / 2, borderPaint);
            horizontalHandleRect.set(this.drawPoints.get(0).x - horizontalBitmap.getWidth() / 2,
                    this.drawPoints.get(0).y - horizontalBitmap.getHeight() / 2,
                    this.drawPoints.get(0).x + horizontalBitmap.getWidth() / 2,
                    this.drawPoints.get(0).y + horizontalBitmap.getHeight() / 2);
        }

        canvas.drawBitmap(deleteBitmap, this.drawPoints.get(3).x - deleteBitmap.getWidth() / 2,
                this.drawPoints.get(3).y - deleteBitmap.getHeight() / 2, borderPaint);
        deleteHandleRect.set(this.drawPoints.get(3).x - deleteBitmap.getWidth() / 2,
                this.drawPoints.get(3).y - deleteBitmap.getHeight() / 2,
                this.drawPoints.get(3).x + deleteBitmap.getWidth() / 2,
                this.drawPoints.get(3).y + deleteBitmap.getHeight() / 2);

        canvas.drawBitmap(scaleBitmap, this.drawPoints.get(2).x - scaleBitmap.getHeight() / 2,
                this.drawPoints.get(2).y - scaleBitmap.getWidth() / 2, borderPaint);
        scaleHandleRect.set(this.drawPoints.get(2).x - scaleBitmap.getWidth() / 2,
                this.drawPoints.get(2).y - scaleBitmap.getHeight() / 2,
                this.drawPoints.get(2).x + scaleBitmap.getWidth() / 2,
                this.drawPoints.get(2).y + scaleBitmap.getHeight() / 2);

        canvas.drawBitmap(timeBitmap, this.drawPoints.get(1).x - timeBitmap.getHeight() / 2,
                this.drawPoints.get(1).y - timeBitmap.getWidth() / 2, borderPaint);
        timeHandleRect.set(this.drawPoints.get(1).x - timeBitmap.getWidth() / 2,
                this.drawPoints.get(1).y - timeBitmap.getHeight() / 2,
                this.drawPoints.get(1).x + timeBitmap.getWidth() / 2,
                this.drawPoints.get(1).y + timeBitmap.getHeight() / 2);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // snapping changes only this event's move, not the stored deltas
        float moveX = x - lastTouchX;
        deltaX = moveX;
        float moveY = y - lastTouchY;
        deltaY = moveY;
        if (this.drawPoints != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    touchedBounds = bounds.contains(x, y);
                    scaleHit = scaleHandleRect.contains(x, y);
                    deleteHit = deleteHandleRect.contains(x, y);
                    timeHit = timeHandleRect.contains(x, y);
                    if (handleMode == 1) {
                        horizontalHit = horizontalHandleRect.contains(x, y);
                    }
                    if (this.drawPoints != null && this.drawPoints.size() == 4) {
                        touchInside = containsPoint((int) x, (int) y);
                    }
                    if (touchInside) {
                        touchedIndex = findRectIndex((int) x, (int) y);
                    }
                    lastPoint.set(x, y);
                    lastTouchX = x;
                    lastTouchY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveDistance = Math.sqrt(Math.pow(x - lastPoint.x, 2) + Math.pow(y - lastPoint.y, 2));

                    if (x <= 100 || x >= getWidth() || y >= getHeight() || y <= 20) {
                        outOfBounds = true;
                        return true;
                    }
                    if (outOfBounds) {
                        outOfBounds = false;
                        return true;
                    }
                    PointF crossPoint = new PointF();
                    if (this.drawPoints != null && this.drawPoints.size() == 4) {
                        crossPoint.x = (this.drawPoints.get(0).x + this.drawPoints.get(2).x) / 2;
                        crossPoint.y = (this.drawPoints.get(0).y + this.drawPoints.get(2).y) / 2;
                    }
                    if (touchListener != null && scaleHit) {
                        touchInside = false;
                        double originLine = Math.sqrt(Math.pow(lastPoint.x - crossPoint.x, 2) + Math.pow(lastPoint.y - crossPoint.y, 2));
                        double currentLine = Math.sqrt(Math.pow(x - crossPoint.x, 2) + Math.pow(y - crossPoint.y, 2));
                        float scale = (float) (currentLine / originLine);

                        float angle = (float) (((float) Math.atan2(y - crossPoint.y, x - crossPoint.x)
                            - (float) Math.atan2(lastPoint.y - crossPoint.y, lastPoint.x - crossPoint.x)) * 180 / Math.PI);
                        if (Math.abs(angle) > 300) {
                            return false;
                        }
                        touchListener.onScaleRotate(scale, new PointF(crossPoint.x, crossPoint.y), -angle);
                    }
                    if (touchListener != null && touchInside && this.visible && !this.locked) {
                        int centerX = getWidth() / 2;
                        int centerY = getHeight() / 2;
                        accumDeltaX += deltaX;
                        accumDeltaY += deltaY;
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            if (deltaX > 0 && lastDeltaX < 0
                                    || deltaX < 0 && lastDeltaX > 0) {
                                snappedX = true;
                            }
                            if (Math.abs(centerX - crossPoint.x) < 30 && snappedX) {
                                snappedX = false;
                                if (deltaX > 0) {
                                    moveX = Math.abs(crossPoint.x - centerX);
                                } else {
                                    moveX = -Math.abs(crossPoint.x - centerX);
                                }
                                accumDeltaY = 0;
                                accumDeltaX = 0;
                            }
                            if (snappedX || accumDeltaX == 0 || Math.abs(accumDeltaX) >= 30) {
                                touchListener.onMove(lastPoint,
                                        new PointF(lastPoint.x + moveX, lastPoint.y + moveY));
                            }
                        } else {
                            if (deltaY > 0 && lastDeltaY < 0
                                    || deltaY < 0 && lastDeltaY > 0) {
                                snappedY = true;
                            }
                            if (Math.abs(centerY - crossPoint.y) < 30 && snappedY) {
                                snappedY = false;
                                if (deltaY > 0) {
                                    moveY = Math.abs(crossPoint.y - centerY);
                                } else {
                                    moveY = -Math.abs(crossPoint.y - centerY);
                                }
                                accumDeltaY = 0;
                                accumDeltaX = 0;
                            }
                            if (snappedY || accumDeltaY == 0 || Math.abs(accumDeltaY) >= 30) {
                                touchListener.onMove(lastPoint,
                                        new PointF(lastPoint.x + moveX, lastPoint.y + moveY));
                            }
                        }
                    }
                    lastDeltaY = deltaY;
                    lastDeltaX = deltaX;
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    lastPoint.set(lastPoint.x + moveX, lastPoint.y + moveY);
                    break;
                case MotionEvent.ACTION_UP:
                    if (!scaleHit && deleteHit && touchListener != null) {
                        touchInside = false;
                        touchListener.onDeleteHandleUp();
                    }
                    if (handleMode == 1 && horizontalHit && touchListener != null) {
                        touchListener.onHorizontalHandleUp();
                    }
                    if (timeHit && touchListener != null) {
                        touchListener.onTimeHandleUp();
                    }
                    long duration = System.currentTimeMillis() - downTime;
                    if (moveDistance < 10
                            && duration <= 200
                            && handleMode == 1
                            && !touchInside && !scaleHit
                            && !deleteHit && !horizontalHit && !pressHandled
                            && touchListener != null) {
                        touchListener.onRectClick();
                    }
                    touchInside = false;
                    touchedBounds = false;
                    pressHandled = false;
                    moveDistance = 0;
                    deleteHit = false;
                    timeHit = false;
                    scaleHit = false;
                    horizontalHit = false;
                    break;
            }
        }
        return true;
    }

    public void setDrawRect(List<PointF> points) {
        this.drawPoints = points;
        invalidate();
    }

    public void setDrawRectVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    public void setOnTouchListener(DrawRectListener listener) {
        touchListener = listener;
    }
}
