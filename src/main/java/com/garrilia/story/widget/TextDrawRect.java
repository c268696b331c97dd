/*
 * Draws a dashed frame around one text sticker's transform, with four icon handles at its mapped
 * corners, and turns touches into edits of that transform. onDraw maps the sticker layout's
 * corners through sticker.transform. It scales the canvas by getWidth() / getLineSpacing() and
 * keeps that factor in scale. onTouchEvent divides touch coordinates by scale so they land in the
 * same units as the handle positions set while drawing. A handle press becomes a delete, edit or
 * zoom callback on release, and dragging the zoom handle rotates and scales in place. Touches that
 * miss every handle go to the tap, pinch and two-finger rotation detectors, and each change is
 * reported through transformListener and redrawn with invalidate.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrilia.story.android.R;

import renvolix.CommonUtils8;
import renvolix.DragHandle;
import renvolix.EditMenuAction;
import renvolix.RotateHelper;
import renvolix.TextLayoutItem;

import java.util.Objects;

public class TextDrawRect extends View {
    // 当前编辑的文字贴纸
    public TextLayoutItem sticker;

    public DragHandle selectedHandle; // 当前正在拖动的按钮

    public Paint paint;      // 画笔

    /**
     * 贴纸选框拉伸缩放监听
     */
    public interface TransformListener {
        void onDelete(TextLayoutItem sticker);
        void onEdit(TextLayoutItem sticker);
        void onTransformChanged(TextLayoutItem sticker);
        void onTouchReleased();
        void onZoom(TextLayoutItem sticker);
    }

    public final GestureDetector gestureDetector;// 手势检测
    public final ScaleGestureDetector scaleDetector; // 缩放手势检测
    public final RotateHelper rotateHelper;  //双指旋转管理

    public TransformListener transformListener;// 贴纸选框拉伸缩放监听
    /**
     * Corners after mapping through sticker.transform, as x,y pairs in the order top-left,
     * top-right, bottom-left, bottom-right; onDraw refills this array and corners on every frame
     * instead of allocating new ones.
     */
    public final float[] mappedPoints = new float[8];
    public final float[] corners = new float[8];

    public final DragHandle[] handles;     // 四个按钮
    /**
     * -1 means not yet sized; onDraw computes it once, from the scale of the first frame that has
     * a sticker, and keeps it after that.
     */
    public int handleSize = -1;    // 图标大小

    /**
     * When false, handles are neither drawn nor hit-tested, but the frame is still drawn and the
     * gesture detectors still receive events.
     */
    public Boolean enabled = true; // 是否显示按钮并响应按钮操作，默认启用
    /**
     * When locked, onTouchEvent hands every event to View's default handling and onDraw hides the
     * handles, while the dashed frame is still drawn.
     */
    public Boolean locked = false; // 边框是否锁定，默认未锁定

    /**
     * Redraws only on an actual change, so repeated calls with the same value do nothing.
     */
    public void setLocked(boolean isLocked) {
        if (locked != isLocked) {
            locked = isLocked;
            invalidate();
        }
    }

    public TextDrawRect(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Each listener is given this view so its callbacks can act on the current sticker; the
        // rotation holder is reached later as rotateHelper.holder.
        TextDrawRectGestureListener gestureListener = new TextDrawRectGestureListener(this);    // 手势监听
        TextDrawRectScaleListener scaleListener = new TextDrawRectScaleListener(this);          // 缩放监听
        TextDrawRectHolder rotHolder = new TextDrawRectHolder(this);    // 两指旋转管理

        // 使用软件绘制，关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        rotateHelper = new RotateHelper();
        // A zeroed last vector means no two-finger rotation is under way; onTouchEvent applies
        // rotation only once both stored components are non-zero.
        rotateHelper.lastX = 0.0f;
        rotateHelper.lastY = 0.0f;
        rotateHelper.holder = rotHolder;

        // Order matters: onDraw puts handles[i] on mapped corner i, so delete sits top-left, edit
        // top-right, time bottom-left and zoom bottom-right; requireNonNull makes construction
        // fail if any icon cannot be loaded.
        handles = new DragHandle[]{
            new DragHandle(
                Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_handle_delete)), EditMenuAction.DELETE

            ),
            new DragHandle(

                Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_handle_edit)), EditMenuAction.EDIT
            ),
            new DragHandle(

                Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_handle_time)), EditMenuAction.TIME
            ),
            new DragHandle(

                Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.ic_handle_scale)), EditMenuAction.ZOOM
            ),
        };
    }

    // 触摸事件
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Nothing below runs while locked, so handles, detectors and the transform are all left
        // untouched.
        if (locked) return super.onTouchEvent(event); // 如果锁定，交给父类处理

        // 如果有贴纸
        if (sticker != null) {
            // 事件类型
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (enabled) {
                        selectedHandle = null;
                        // 转换事件坐标
                        float x = event.getX() / scale;
                        float y = event.getY() / scale;
                        // 获取按下的按钮
                        selectedHandle = findHandle(x, y);
                        // 如果按下的是旋转或缩放按钮，则记录当前触摸点的信息以进行计算
                        if (selectedHandle != null && selectedHandle.type == EditMenuAction.ZOOM) {
                            // 记录当前触摸点的距离和角度信息
                            double dx = sticker.getOffsetX() - x;
                            double dy = sticker.getTextHeight() - y;
                            lastDistance = (float) Math.sqrt(dx * dx + dy * dy);
                            lastAngle = (float) Math.toDegrees(Math.atan2(sticker.getTextHeight() - y, sticker.getOffsetX() - x));
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (enabled) {
                        // 如果按下了缩放按钮，则根据移动后的触摸点信息计算缩放和旋转变换矩阵，并应用到当前贴纸的变换矩阵中
                        if (selectedHandle != null && selectedHandle.type == EditMenuAction.ZOOM) {
                            float x = event.getX() / scale;
                            float y = event.getY() / scale;
                            double dx = sticker.getOffsetX() - x;
                            double dy = sticker.getTextHeight() - y;
                            float distance = (float) Math.sqrt(dx * dx + dy * dy); // 计算触摸点到中心的距离
                            float angle = (float) Math.toDegrees(Math.atan2((sticker.getTextHeight()) - y, (sticker.getOffsetX()) - x));
                            // 计算触摸点相对中心的角度变化
                            float rotation = angle - lastAngle;
                            sticker.transform.postRotate(rotation, sticker.getOffsetX(), sticker.getTextHeight());
                            // 根据距离变化计算缩放比例
                            float scale = distance / lastDistance;
                            sticker.transform.postScale(scale, scale, sticker.getOffsetX(), sticker.getTextHeight());
                            lastAngle = angle;
                            lastDistance = distance;
                            // 通知变换监听器进行变换操作
                            if (this.transformListener != null) {
                                transformListener.onTransformChanged(sticker);
                            }
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (enabled) {
                        // 如果按下了删除按钮、编辑按钮或缩放按钮，则根据按钮类型回调相应的监听器
                        if (selectedHandle != null && sticker != null) {
                            switch (selectedHandle.type) {
                                case DELETE:
                                    if (this.transformListener != null) {
                                        transformListener.onDelete(sticker);
                                    }
                                    break;

                                case EDIT:
                                    if (this.transformListener != null) {
                                        transformListener.onEdit(sticker);
                                    }
                                    break;

                                case ZOOM:
                                    // 执行缩放操作
                                    if (this.transformListener != null) {
                                        // onZoom fires once on release, after the
                                        // onTransformChanged calls made step by step during the
                                        // drag.
                                        transformListener.onZoom(sticker);
                                    }
                                    break;

                            }

                        }
                        selectedHandle = null;
                    }
                    break;
            }
        }

        // The detectors see events only while no handle is held, so dragging a handle never also
        // taps, pinches or rotates through them; ACTION_UP clears selectedHandle first, so the up
        // event itself still reaches them.
        if (selectedHandle == null) {
            gestureDetector.onTouchEvent(event);  // 将触摸事件传递给 GestureDetector 处理
            scaleDetector.onTouchEvent(event); // 将触摸事件传递给 ScaleGestureDetector 处理
            // 双指移动时根据两指连线角度的变化旋转贴纸
            if (event.getPointerCount() == 2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dx = event.getX(1) - event.getX(0);
                float dy = event.getY(1) - event.getY(0);
                float angle = (float) Math.atan2(dy, dx);
                // The first two-finger move after a reset only records the vector and angle; each
                // later move rotates by the change, e.g. 0.50 rad to 0.60 rad gives about 5.73
                // degrees.
                if (rotateHelper.lastX != 0.0f && rotateHelper.lastY != 0.0f) {
                    float degrees = (angle - rotateHelper.lastAngle) * 57.29578f; // 弧度转角度
                    TextDrawRect target = rotateHelper.holder.drawRect;
                    TextLayoutItem item = target.sticker;
                    if (item != null) {
                        // Rotation uses the same pivot as the zoom handle, so both gestures turn
                        // the sticker around one point.
                        item.transform.postRotate(degrees, item.getOffsetX(), target.sticker.getTextHeight());
                        TransformListener listener = target.transformListener;
                        if (listener != null) {
                            listener.onTransformChanged(target.sticker);
                        }
                        target.invalidate();
                    }
                }
                rotateHelper.lastX = dx;
                rotateHelper.lastY = dy;
                rotateHelper.lastAngle = angle;
                // Returning here skips the reset below, so the stored angle lasts from one move to
                // the next.
                return true;
            }
            // Any other event that reaches this point clears the rotation state, so the next
            // two-finger gesture starts from a fresh baseline.
            rotateHelper.lastAngle = 0.0f;
            rotateHelper.lastY = 0.0f;
            rotateHelper.lastX = 0.0f;
        }
        // Claiming every unlocked event keeps the ACTION_MOVE and ACTION_UP events coming to this
        // view after ACTION_DOWN.
        return true; // 返回 true 表示事件已处理
    }


    /**
     * The zoom-handle baseline, in degrees and touch distance; it is set on ACTION_DOWN and
     * advanced on each ACTION_MOVE.
     */
    public float lastAngle;
    public float lastDistance;

    /**
     * Searches from the last handle back, so a later handle wins where two overlap. A hit is any
     * point within the full handle width of its centre: width 42 at (100,100) accepts (130,120),
     * since 900 + 400 ≤ 1764.
     */
    public final DragHandle findHandle(Float x, Float y) {
        for (int i = handles.length - 1; i >= 0; i--) {
            DragHandle handle = handles[i];
            float dx = handle.x - x;
            float dy = handle.y - y;
            if (dy * dy + dx * dx <= Math.pow(handle.width, 2)) {
                return handle;
            }
        }
        return null;
    }

    /**
     * The canvas factor from the latest onDraw, view width over sticker.getLineSpacing();
     * onTouchEvent divides touch coordinates by it.
     */
    public float scale;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sticker != null) {
            float[] corners = this.corners;
            corners[0] = 0;
            corners[1] = 0;
            // Corners of the untransformed text layout, top-left, top-right, bottom-left,
            // bottom-right.
            corners[2] = sticker.getLayout().getWidth();
            corners[3] = 0;
            corners[4] = 0;
            corners[5] = sticker.getLayout().getHeight();
            corners[6] = sticker.getLayout().getWidth();
            corners[7] = sticker.getLayout().getHeight();
            // Both the frame lines and the handle positions below are read from mappedPoints.
            sticker.transform.mapPoints(mappedPoints, corners);

            canvas.save();
            scale = getWidth() / sticker.getLineSpacing();
            // The Paint is built once, so its stroke and its dash of two stroke widths stay based
            // on the first draw's scale. Dividing by scale keeps the line about 1dp on screen
            // after canvas.scale: 3px / 2 gives 1.5 units, drawn as 3px.
            if (paint == null) {
                paint = new Paint();
                paint.setColor(getResources().getColor(R.color.common_color_white));
                paint.setAntiAlias(true);
                float strokeWidth = CommonUtils8.dpToPx(1f) / scale;
                paint.setStrokeWidth(strokeWidth);
                paint.setPathEffect(new DashPathEffect(new float[]{strokeWidth * 2, strokeWidth * 2}, 0));
                paint.setStyle(Paint.Style.STROKE);
            }
            float handleScale = scale;
            // 根据缩放比值计算handle的大小
            if (handleSize == -1) {
                // If dpToPx(28f) returns 84 and scale is 2, handleSize becomes 42 units, which
                // canvas.scale draws as 84px.
                handleSize = (int) (CommonUtils8.dpToPx(28f) / handleScale);
            }
            canvas.scale(scale, scale);

            // 绘制边框
            float x1 = mappedPoints[0],
                y1 = mappedPoints[1],
                x2 = mappedPoints[2],
                y2 = mappedPoints[3],
                x3 = mappedPoints[4],
                y3 = mappedPoints[5],
                x4 = mappedPoints[6],
                y4 = mappedPoints[7];
            // The four lines join top-left to top-right, top-left to bottom-left, top-right to
            // bottom-right and bottom-right to bottom-left, so the frame follows any rotation in
            // the transform.
            canvas.drawLine(x1, y1, x2, y2, paint);
            canvas.drawLine(x1, y1, x3, y3, paint);
            canvas.drawLine(x2, y2, x4, y4, paint);
            canvas.drawLine(x4, y4, x3, y3, paint);

            // 绘制按钮
            if (enabled && !locked) {
                // Icons turn by the bottom edge's angle so they rotate with the sticker; a bottom
                // edge from (0,0) to (0,10) gives 90 degrees.
                float angle = (float) Math.toDegrees(Math.atan2(y4 - y3, x4 - x3));

                for (int i = 0; i < handles.length; i++) {
                    DragHandle handle = handles[i];
                    // 根据缩放比值计算handle的大小
                    handle.width = handleSize;
                    handle.height = handleSize;
                    // findHandle reads these centres, so hit testing always uses the positions
                    // from the latest draw.
                    handle.x = mappedPoints[i * 2];
                    handle.y = mappedPoints[i * 2 + 1];
                    Drawable drawable = handle.drawable;
                    drawable.setBounds(0, 0, handleSize, handleSize);

                    Matrix matrix = handle.matrix;
                    matrix.reset();
                    // The icon is rotated about its own centre first and then moved so that this
                    // centre lands on the corner.
                    matrix.postRotate(angle, handle.width / 2f, handle.height / 2f);
                    matrix.postTranslate(handle.x - handle.width / 2f, handle.y - handle.height / 2f);
                    // 绘制按钮
                    int saveCount = canvas.save();
                    canvas.concat(matrix);
                    try {
                        drawable.draw(canvas);
                    } finally {
                        canvas.restoreToCount(saveCount);
                    }
                }
            }

            // This matches the canvas.save() made before the scale, so any later drawing by the
            // view is unscaled.
            canvas.restore();
        }
    }


    /**
     * An overload that takes TransformListener, separate from
     * View.setOnTouchListener(OnTouchListener); passing null stops all callbacks.
     */
    public void setOnTouchListener(TransformListener transformListener) {
        this.transformListener = transformListener;
    }
}
