package com.veltatix.myvideo.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veltatix.engine.bean.PipTransformInfo;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class PipTransformView extends View {
    private static final String emptyStringKey = StringDecoder.decode("");

    private PipTransformInfo pipInfo;
    private PipTransformListener listener;

    private double lastDistance;
    private double newDistance;
    private float touchX;
    private float touchY;
    private float prevDeltaX;
    private float prevDeltaY;
    private float deltaX;
    private float deltaY;
    private long downTime;

    private boolean multiTouch = false;
    private double moveDistance = 0;

    private PointF pointerVector = new PointF();
    private PointF downPoint = new PointF(0, 0);
    private PointF movePoint = new PointF(0, 0);
    private PointF centerPoint = new PointF();
    private PointF anchorPoint = new PointF(0, 0);

    private float lastX;
    private float lastY;

    private boolean outOfTime = false;

    private List<PointF> cornerPoints = new ArrayList<>();

    private float totalRotate = 0;
    private final float adsorbAngle = 90f;
    private boolean rotateAdsorbed = false;
    private float accumulatedRotate = 0;
    private boolean rotateReversed = false;
    private float lastAngle = 0;

    private boolean shown = false;

    private Paint paint = new Paint();

    private Bitmap scaleHandleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_handle_scale);
    private Bitmap deleteHandleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_handle_delete);
    private boolean touchInside = false;

    private RectF scaleHandleRect = new RectF();
    private RectF deleteHandleRect = new RectF();
    private boolean scaleHandleTouched = false;
    private boolean deleteHandleTouched = false;
    private Vibrator vibrator;

    public PipTransformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PipTransformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
        initPaint();
    }

    private Path buildPath(List<PointF> pl) {
        Path path = new Path();

        path.moveTo(pl.get(0).x, pl.get(0).y);
        path.lineTo(pl.get(1).x, pl.get(1).y);
        path.lineTo(pl.get(2).x, pl.get(2).y);
        path.lineTo(pl.get(3).x, pl.get(3).y);
        path.close();

        return path;
    }

    private void handleSingleTouch(MotionEvent event) {
        if (multiTouch) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                multiTouch = false;
                listener.onTouchUp(new PointF(event.getX(), event.getY()));
            }
        } else {
            touchX = event.getX();
            touchY = event.getY();
            deltaX = touchX - lastX;
            deltaY = touchY - lastY;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    downPoint.set(touchX, touchY);
                    listener.onTouchDown(new PointF(touchX, touchY));
                    scaleHandleTouched = scaleHandleRect.contains(touchX, touchY);
                    deleteHandleTouched = deleteHandleRect.contains(touchX, touchY);
                    anchorPoint.set(touchX, touchY);
                    lastX = touchX;
                    lastY = touchY;
                    break;
                case MotionEvent.ACTION_UP:
                    PointF currentPoint = new PointF(touchX, touchY);
                    listener.onTouchUp(currentPoint);
                    moveDistance = 0;
                    if (scaleHandleTouched) {

                    } else if (deleteHandleTouched) {
                        if (listener != null) {
                            touchInside = false;
                            listener.onDelete();
                        }
                    }
                    touchInside = false;
                    deleteHandleTouched = false;
                    scaleHandleTouched = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveDistance += Math.sqrt(Math.pow(touchX - downPoint.x, 2) +
                            Math.pow(touchY - downPoint.y, 2));
                    movePoint.set(touchX, touchY);
                    if (cornerPoints != null && cornerPoints.size() == 4) {
                        centerPoint.x = (cornerPoints.get(0).x + cornerPoints.get(2).x) / 2;
                        centerPoint.y = (cornerPoints.get(0).y + cornerPoints.get(2).y) / 2;
                    }
                    if (listener != null && scaleHandleTouched) {
                        touchInside = false;
                        double lastDistance = Math.sqrt(Math.pow(anchorPoint.x - centerPoint.x, 2) + Math.pow(anchorPoint.y - centerPoint.y, 2));
                        float scale = (float) (Math.sqrt(Math.pow(touchX - centerPoint.x, 2) + Math.pow(touchY - centerPoint.y, 2)) / lastDistance);
                        float angle =
                                (float) ((float) Math.atan2(touchY - centerPoint.y, touchX - centerPoint.x) - (float) Math.atan2(anchorPoint.y - centerPoint.y, anchorPoint.x - centerPoint.x));
                        angle = (float) (angle * 180 / Math.PI);

                        // Determine the rotation direction (clockwise or counterclockwise)
                        if ((lastAngle > 0 && angle < 0) || (lastAngle < 0 && angle > 0)) {
                            // If the rotation direction changes, directly set the reverse flag to true
                            rotateReversed = true;
                        }
                        lastAngle = angle;

                        if (Math.abs(angle) > 300) {
                            return;
                        }

                        totalRotate += angle;
                        if (getRotateAdsorbStatus()) {
                            rotateAdsorbed = true;
                            rotateReversed = false;
                            totalRotate -= angle;
                            if (Math.abs(totalRotate) < 45) {
                                if (angle < 0) {
                                    angle = -Math.abs(totalRotate);
                                } else {
                                    angle = Math.abs(totalRotate);
                                }
                            } else {
                                if (angle < 0) {
                                    angle = Math.abs(totalRotate) - 90;
                                } else {
                                    angle = 90 - Math.abs(totalRotate);
                                }
                            }
                            totalRotate = 0;
                        }
                        if (rotateAdsorbed) {
                            accumulatedRotate += angle;
                        }

                        if (rotateAdsorbed && totalRotate != 0 && Math.abs(totalRotate) < 10) {

                        } else {
                            if (totalRotate != 0) {
                                rotateAdsorbed = false;
                            }
                            if (accumulatedRotate != 0) {
                                listener.onScaleAndRotate(scale, -accumulatedRotate);
                                accumulatedRotate = 0;
                            } else {
                                listener.onScaleAndRotate(scale, -angle);
                            }
                        }
                    }
                    if (listener != null && touchInside && shown && !outOfTime) {
                        listener.onMove(downPoint, movePoint);
                    }
                    downPoint.set(touchX, touchY);
                    prevDeltaY = deltaY;
                    prevDeltaX = deltaX;
                    lastX = event.getX();
                    lastY = event.getY();
                    anchorPoint.set(anchorPoint.x + deltaX, anchorPoint.y + deltaY);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleMultiTouch(MotionEvent event) {
        if (!shown || outOfTime) {
            return;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                float startVectorX = event.getX(0) - event.getX(1);
                float startVectorY = event.getY(0) - event.getY(1);
                lastDistance = Math.sqrt(startVectorX * startVectorX + startVectorY * startVectorY);
                pointerVector.set(startVectorX, startVectorY);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentVectorX = event.getX(0) - event.getX(1);
                float currentVectorY = event.getY(0) - event.getY(1);
                float lastAngle = (float) Math.toDegrees(Math.atan2(pointerVector.x, pointerVector.y));
                float currentAngle = (float) Math.toDegrees(Math.atan2(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)));
                newDistance = Math.sqrt(currentVectorX * currentVectorX + currentVectorY * currentVectorY);
                float scale = (float) (newDistance / lastDistance);
                float rotateDegree = currentAngle - lastAngle;

                // Determine the rotation direction (clockwise or counterclockwise)
                if ((this.lastAngle > 0 && rotateDegree < 0) || (this.lastAngle < 0 && rotateDegree > 0)) {
                    this.rotateReversed = true;
                }
                this.lastAngle = rotateDegree;

                if (Math.abs(rotateDegree) > 300) {
                    return;
                }
                totalRotate += rotateDegree;
                if (getRotateAdsorbStatus()) {
                    rotateAdsorbed = true;
                    rotateReversed = false;
                    totalRotate -= rotateDegree;
                    if (Math.abs(totalRotate) < 45) {
                        if (rotateDegree < 0) {
                            rotateDegree = -Math.abs(totalRotate);
                        } else {
                            rotateDegree = Math.abs(totalRotate);
                        }
                    } else {
                        if (rotateDegree < 0) {
                            rotateDegree = Math.abs(totalRotate) - 90;
                        } else {
                            rotateDegree = 90 - Math.abs(totalRotate);
                        }
                    }
                    totalRotate = 0;
                }
                lastDistance = newDistance;
                pointerVector.set(currentVectorX, currentVectorY);
                if (rotateAdsorbed) {
                    accumulatedRotate += rotateDegree;
                }
                if (rotateAdsorbed && totalRotate != 0 && Math.abs(totalRotate) < 10) {

                } else {
                    if (totalRotate != 0) {
                        rotateAdsorbed = false;
                    }
                    if (listener != null && accumulatedRotate != 0) {
                        listener.onScaleAndRotate(scale, accumulatedRotate);
                        accumulatedRotate = 0;
                    } else if (listener != null) {
                        listener.onScaleAndRotate(scale, rotateDegree);
                    }
                }

                break;
            default:
                break;
        }
    }

    private void initPaint() {
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
    }

    private boolean getRotateAdsorbStatus() {
        if (adsorbAngle - Math.abs(totalRotate) <= 10) {
            try {
                if (vibrator != null) {
                    vibrator.vibrate(50);
                }
            } catch (Exception e) {

            }
            return true;
        }
        if (!rotateAdsorbed && rotateReversed && Math.abs(totalRotate) < 10) {
            try {
                if (vibrator != null) {
                    vibrator.vibrate(50);
                }
            } catch (Exception e) {

            }
            return true;
        }
        return false;
    }

    public void show() {
        setShown(true);
        setVisibility(View.VISIBLE);
        invalidate();
    }

    public void setPipInfo(PipTransformInfo pipInfo) {
        this.pipInfo = pipInfo;
        show();
    }

    public void setShown(boolean shown) {
        if (pipInfo == null) {
            return;
        }
        if (!shown) {
            pipInfo.setCornerPointList(new ArrayList<>());
            outOfTime = false;
        }
        this.cornerPoints = pipInfo.getCornerPointList();
        this.shown = shown;
        invalidate();
    }

    public boolean containsPoint(int x, int y) {
        return containsPointInPolygon(cornerPoints, x, y);
    }

    public boolean containsPointInPolygon(List<PointF> pl, int x, int y) {
        if (pl == null || pl.size() != 4) {
            return false;
        }
        RectF bounds = new RectF();
        Path path = new Path();
        path.moveTo(pl.get(0).x, pl.get(0).y);
        path.lineTo(pl.get(1).x, pl.get(1).y);
        path.lineTo(pl.get(2).x, pl.get(2).y);
        path.lineTo(pl.get(3).x, pl.get(3).y);
        path.close();
        path.computeBounds(bounds, true);

        Region region = new Region();
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains(x, y);
    }

    public void resetRotation() {
        accumulatedRotate = 0;
        rotateAdsorbed = false;
        lastAngle = 0;
        rotateReversed = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown || outOfTime) {
            return;
        }
        if (cornerPoints != null && cornerPoints.size() == 4) {
            canvas.drawPath(buildPath(cornerPoints), paint);
        } else {
            return;
        }
        canvas.drawBitmap(deleteHandleBitmap, cornerPoints.get(0).x - deleteHandleBitmap.getWidth() / 2f, cornerPoints.get(0).y - deleteHandleBitmap.getHeight() / 2f, paint);
        deleteHandleRect.set(cornerPoints.get(0).x - deleteHandleBitmap.getWidth() / 2f,
                cornerPoints.get(0).y - deleteHandleBitmap.getHeight() / 2f,
                cornerPoints.get(0).x + deleteHandleBitmap.getWidth() / 2f,
                cornerPoints.get(0).y + deleteHandleBitmap.getHeight() / 2f);

        canvas.drawBitmap(scaleHandleBitmap, cornerPoints.get(2).x - scaleHandleBitmap.getHeight() / 2f, cornerPoints.get(2).y - scaleHandleBitmap.getWidth() / 2f, paint);
        scaleHandleRect.set(cornerPoints.get(2).x - scaleHandleBitmap.getWidth() / 2f,
                cornerPoints.get(2).y - scaleHandleBitmap.getHeight() / 2f,
                cornerPoints.get(2).x + scaleHandleBitmap.getWidth() / 2f,
                cornerPoints.get(2).y + scaleHandleBitmap.getHeight() / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        int fingerNumber = event.getPointerCount();
        if (fingerNumber > 2) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && fingerNumber == 1) {
            multiTouch = false;
            if (cornerPoints != null && cornerPoints.size() == 4) {
                touchInside = containsPoint((int) x, (int) y);
            }
        }

        if (fingerNumber == 2) {
            multiTouch = true;
            handleMultiTouch(event);
        } else {
            handleSingleTouch(event);
        }

        return true;
    }

    public void setOnPipTouchListener(PipTransformListener listener) {
        this.listener = listener;
    }

    public void setOutOfTime(boolean outOfTime) {
        if (this.outOfTime == outOfTime) {
            return;
        }
        this.outOfTime = outOfTime;
        invalidate();
    }

    public void setTotalRotateDegree(float v) {
        totalRotate = v % adsorbAngle;
    }

    public interface PipTransformListener {
        void onScaleAndRotate(float scale, float degrees);
        void onTouchDown(PointF point);
        void onMove(PointF preMove, PointF newMove);
        void onTouchUp(PointF point);
        void onDelete();
    }
}
