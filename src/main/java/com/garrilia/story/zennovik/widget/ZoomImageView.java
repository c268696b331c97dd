/*
 * Shows an image behind a fixed crop area, lets the user pinch-zoom and drag it, and produces the
 * cropped bitmap plus the transform behind it. On the first global layout that has a drawable,
 * onGlobalLayout sizes a crop area centred vertically between the horizontal paddings and applies
 * an initial scale to imageMatrix. If a saved matrix is present, it then replaces that transform.
 * Touches go to the gesture detector first, then to the scale detector and the drag logic in
 * onTouch. Scaling and dragging both change imageMatrix in place, pass it through constrainMatrix
 * and push it with setImageMatrix. getCropResult reads the same imageMatrix, shifted to the crop
 * area's origin. Padding, ratios and savedMatrix must be set before that first layout to take
 * effect.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.CropImgMatrix;
import com.garrilia.story.bean.CropMedia;

import renvolix.CommonUtils;
import renvolix.LogHelper;
import renvolix.LogUtils;
import renvolix.Pair2;
import renvolix.StringFormatUtils;
import renvolix.ZoomImageGestureListener;

/**
 * Acts as its own scale, touch and global-layout listener, so all gesture and layout callbacks
 * share the fields below.
 */
public final class ZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * When non-null at first layout, its scale and translation replace the computed initial
     * matrix. Its translation is measured from the crop area's top-left, matching what
     * getCropResult records.
     */
    public Matrix savedMatrix;
    /**
     * Static, so every instance shares it; each layout and each onScaleBegin rewrite both limits
     * from that view's initScale. onScale uses maxScale as its zoom-in limit.
     */
    public static float maxScale = 4.0f;
    public static float minScale = 2.0f;
    /**
     * Horizontal scale right after the initial layout transform; onScale never zooms out below it.
     */
    public float initScale = 1.0f;
    public boolean laidOut;
    /**
     * Cleared at the end of the first onGlobalLayout that has a drawable, so the crop area and
     * initial matrix are computed once.
     */
    public boolean layoutPending = true;
    /**
     * Scratch buffer for getScale, overwritten on each call.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Working transform. Gestures change it in place and then hand it to setImageMatrix;
     * getMatrixRectF and getCropResult read it directly.
     */
    public final Matrix imageMatrix = new Matrix();

    /**
     * Width-to-height proportion of the box that sets the initial scale in onGlobalLayout,
     * separate from aspectRatio, which sizes the crop area.
     */
    public int ratioWidth;
    public int ratioHeight;

    /**
     * Crop area width divided by its height; the default 1.0 gives a square area when the view is
     * tall enough.
     */
    public float aspectRatio = 1.0f;

    /**
     * Pointer centroid at the previous touch event; drag deltas are measured from it.
     */
    public float lastFocusX;
    public float lastFocusY;

    public boolean isDragging;
    /**
     * Pointer count at the previous event; a change resets the drag baseline.
     */
    public int lastPointerCount;

    /**
     * MATRIX scale type makes the view draw the drawable through the matrix passed to
     * setImageMatrix.
     */
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new ZoomImageGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    /**
     * Left and right inset of the crop area; it must be set before the first layout.
     */
    public int horizontalPadding;
    /**
     * onGlobalLayout overwrites this with the crop area's top offset.
     */
    public int verticalPadding;

    // 保证图片始终覆盖剪裁区域
    public final void constrainMatrix() {
        // Image bounds in view coordinates under the current transform.
        RectF rectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float deltaX;
        float deltaY = 0.0f;
        if (DEBUG) {
            Log.d("clip_image", "rect.width() =  " + rectF.width() + " , width - 2 * mHorizontalPadding =" + (width - 2 * horizontalPadding));
        }
        // Clamps an axis only when the image is at least as wide as the crop area, with 0.01 px of
        // float tolerance. Example: with the area from 20 to 300 and the image's left edge at 30,
        // deltaX = -10, pulling the edge back to 20.
        if (rectF.width() + 0.01 >= width - 2 * horizontalPadding) {
            float f4 = rectF.left;
            float left = areaLeft;
            deltaX = f4 > left ? -f4 + left : 0.0f;
            float f5 = rectF.right;
            // width - horizontalPadding equals areaRight. If there are gaps on both sides, this
            // assignment overrides the left one.
            if (f5 < areaRight) {
                deltaX = (float) width - horizontalPadding - f5;
            }
        } else {
            deltaX = 0.0f;
        }
        // Same clamp vertically; at this point verticalPadding holds the crop area's top offset.
        if (rectF.height() + 0.01 >= height - 2 * verticalPadding) {
            float f6 = rectF.top;
            float top = areaTop;
            if (f6 > top) {
                deltaY = -f6 + top;
            }
            float f7 = rectF.bottom;
            if (f7 < areaBottom) {
                deltaY = (float) height - verticalPadding - f7;
            }
        }
        // Only updates imageMatrix; callers must still call setImageMatrix for the change to be
        // drawn.
        this.imageMatrix.postTranslate(deltaX, deltaY);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Global layout callbacks drive the one-time setup in onGlobalLayout; detaching removes
        // the registration.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * Returns the crop bitmap and a CropMedia holding the drawable's intrinsic size, the scale and
     * translation relative to the crop area, and the crop size.
     */
    public final Pair2<Bitmap, CropMedia> getCropResult() {
        Bitmap bitmap = cachedBitmap;
        // Crop area size; the height relies on the offset set in onGlobalLayout, so it is only
        // meaningful after the first layout.
        int bitWidth = getWidth() - horizontalPadding * 2;
        int bitHeight = getHeight() - verticalPadding * 2;
        Matrix matrix2 = new Matrix(this.imageMatrix);
        // Moves the origin to the crop area's top-left, so drawing with this matrix places the
        // area at (0,0).
        matrix2.postTranslate(-(float) areaLeft, -(float) areaTop);
        float[] v = new float[9];
        matrix2.getValues(v);
        float scaleX = v[Matrix.MSCALE_X];
        float scaleY = v[Matrix.MSCALE_Y];
        float transX = v[Matrix.MTRANS_X];
        float transY = v[Matrix.MTRANS_Y];
        // Skew and perspective values are only logged.
        float skewX = v[Matrix.MSKEW_X];
        float skewY = v[Matrix.MSKEW_Y];
        float poy1 = v[Matrix.MPERSP_0];
        float poy2 = v[Matrix.MPERSP_1];
        float poy3 = v[Matrix.MPERSP_2];
        Drawable drawable = getDrawable();
        int bitWidth2 = 0;
        int bitHeight2 = 0;
        // Without a drawable the recorded intrinsic size stays 0x0.
        if (drawable != null) {
            bitWidth2 = drawable.getIntrinsicWidth();
            bitHeight2 = drawable.getIntrinsicHeight();
        }
        CropImgMatrix cropImgMatrix = new CropImgMatrix(bitWidth2, bitHeight2, scaleX, scaleY, transX, transY);
        CropMedia cropMedia = new CropMedia(cropImgMatrix, null, kotlin.collections.ArraysKt.toList(new int[]{bitWidth, bitHeight}));
        // With no cached bitmap, the whole view is rendered, then the rectangle at the paddings is
        // cut out.
        if (bitmap == null) {
            Bitmap bit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bit);
            draw(canvas);
            Bitmap rBitmap = Bitmap.createBitmap(bit, horizontalPadding, verticalPadding, getWidth() - 2 * horizontalPadding, getHeight() - 2 * verticalPadding);
            return new Pair2<>(rBitmap, cropMedia);
        }
        if (DEBUG) {
            RectF rectF = getMatrixRectF();
            Rect rect = new Rect();
            rectF.roundOut(rect);
            Log.d("clip_image", "clip2 areaLeft:" + areaLeft + ",areaTop:" + areaTop);
            Log.d("clip_image", "clip2 scaleX:" + scaleX + ",scaleY:" + scaleY);
            Log.d("clip_image", "clip2 transX:" + transX + ",transY:" + transY);
            Log.d("clip_image", "clip2 skewX:" + skewX + ",skewY:" + skewY);
            Log.d("clip_image", "clip2 MPERSP_0:" + poy1 + ",MPERSP_1:" + poy2 + ",MPERSP_2:" + poy3);
            Log.d("clip_image", "clip2 imgW:" + bitWidth + ",imgH:" + bitHeight);
            Log.d("clip_image", "clip2 rect:" + rect);
            Log.d("clip_image", "clip2 rect.width:" + rect.width());
            LogUtils.logInt(rect.height(), "clip2 rect.height:", "clip_image");
        }
        // Draws the cached bitmap through the shifted matrix onto a crop-sized canvas, so anything
        // outside the area falls off the bitmap.
        Bitmap rBitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rBitmap);
        canvas.drawBitmap(bitmap, matrix2, null);
        canvas.save();
        canvas.restore();
        return new Pair2<>(rBitmap, cropMedia);
    }

    /**
     * Only the horizontal scale is returned; the vertical scale can differ because onGlobalLayout
     * computes scaleX and scaleY separately.
     */
    public final float getScale() {
        float[] values = this.matrixValues;
        this.imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public final void onGlobalLayout() {
        // With no drawable it returns early and leaves layoutPending set, so a later layout
        // retries.
        if (layoutPending) {
            Drawable drawable = getDrawable();
            if (drawable == null) return;
            if (DEBUG) Log.d("clip_image", "onGlobalLayout");
            if (DEBUG)
                Log.d("clip_image", "onGlobalLayout width:" + getWidth());
            if (DEBUG)
                LogUtils.logInt(getHeight(), "onGlobalLayout height:", "clip_image");

            final float ratio = aspectRatio;

            float width = (getWidth() - (2 * this.horizontalPadding));
            // Height follows aspectRatio, capped at the view height. Example: a 1080x1920 view
            // with padding 40 and ratio 0.75 gives width 1000 and height 1333.
            float height = (int) (width / ratio) > getHeight() ? getHeight() : (int) (width / ratio);
            areaLeft = this.horizontalPadding;
            areaRight = getWidth() - areaLeft;

            // Centres the area vertically: (1920 - 1333) / 2 = 293, so the area spans 293 to 1626.
            int heightNew = (getHeight() - (int) height) / 2;

            areaTop = heightNew;
            areaBottom = heightNew + (int) height;

            // From here on, constrainMatrix, onTouch and getCropResult read verticalPadding as
            // this top offset.
            this.verticalPadding = heightNew;

            int viewWidth = getWidth();
            int viewHeight = getHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight2 = drawable.getIntrinsicHeight();
            int w = getWidth();
            int absW = (int) (w - (2 * horizontalPadding));
            // Box of width absW in the ratioWidth:ratioHeight proportion, from which the initial
            // scale is derived.
            float vh = ratioWidth * 1.f / ratioHeight;
            float absH = absW / vh;

            if (DEBUG)
                Log.d("clip_image", "---absW:" + absW);
            if (DEBUG)
                Log.d("clip_image", "---absH:" + absH);
            if (DEBUG)
                Log.d("clip_image", "---width:" + viewWidth + ",height:" + viewHeight);
            if (DEBUG)
                Log.d("clip_image", "---dw:" + intrinsicWidth + ",height:" + intrinsicHeight2);

            // 高比较小 需要变大 适配
            if (absH < height) {
                if (DEBUG)
                    Log.d("clip_image", "说明剪裁框的高度比图片的高度大");
                // Grows the box until its height equals the crop height, keeping its proportion.
                // With absW 1000 and a 1:1 ratio, absH 1000 < 1333, so absW becomes 1000 / (1000 /
                // 1333) ≈ 1333.
                float s = absW / (absH / height);
                absW = (int) s;
                absH = height;
            }

            // An over-tall box is only logged, not clamped.
            if (absH > viewHeight) {
                if (DEBUG)
                    Log.d("clip_image", "absH > height");
            }
            // The scale is the box size over the view size, not over the drawable's intrinsic
            // size; for the example above it is 1333 / 1080 ≈ 1.23.
            float scaleX = absW * 1.0f / viewWidth * 1.f;
            float scaleY = CommonUtils.scaleFloats(absH, 1.f, viewHeight, 1.f);

            if (DEBUG)
                Log.d("clip_image", StringFormatUtils.logAndConcatFloat("vh:", vh, "clip_image", "scaleX:", scaleX));
            if (DEBUG)
                Log.d("clip_image", "scaleY:" + scaleY);
            if (DEBUG)
                Log.d("clip_image", StringFormatUtils.logAndConcatInt(intrinsicWidth, "dw:", intrinsicHeight2, "clip_image", "dh:"));
            if (DEBUG)
                Log.d("clip_image", "absW:" + absW);
            if (DEBUG)
                Log.d("clip_image", "absH:" + absH);
            if (DEBUG)
                Log.d("clip_image", "d.intrinsicWidth:" + intrinsicWidth);
            if (DEBUG)
                Log.d("clip_image", "d.intrinsicHeight:" + intrinsicHeight2);

            float tx = 0f;
            float sx = scaleX;
            float sy = scaleY;
            float sx2 = 0.0f;
            Matrix matrix = imageMatrix;
            // Translating by (0, 0) leaves the matrix unchanged, so only the scale below alters
            // it.
            matrix.postTranslate(tx, sx2);
            // Applied on top of imageMatrix's current contents, scaling about the view centre.
            matrix.postScale(sx, sy, getWidth() / 2, getHeight() / 2);
            // Captured before any saved matrix is applied, so zoom limits come from the computed
            // fit even when a saved crop is restored.
            initScale = getScale();

            if (DEBUG)
                LogHelper.logFloat(initScale, "initScale:", "clip_image");
            minScale = initScale * 2;
            maxScale = initScale * 4;

            // 如果该节点已经有裁剪信息，裁剪信息再按照当前matrix处理一遍
            if (this.savedMatrix != null) {

                float[] v = new float[9];
                savedMatrix.getValues(v);
                float scaleXS = v[Matrix.MSCALE_X];
                float scaleYS = v[Matrix.MSCALE_Y];
                float transXS = v[Matrix.MTRANS_X];
                float transYS = v[Matrix.MTRANS_Y];

                // setScale discards the computed transform, so the saved scale and translation
                // fully replace it.
                matrix.setScale(scaleXS, scaleYS);
                matrix.postTranslate(transXS, transYS);
                // The saved translation is relative to the crop area's top-left, the same origin
                // getCropResult shifts to, so the area offset is added back here.
                matrix.postTranslate(areaLeft, areaTop);
                if (DEBUG) {
                    RectF rectF2 = getMatrixRectF();
                    Rect intrinsicRect = new Rect();
                    rectF2.roundOut(intrinsicRect);
                    Log.d("clip_image", "dealWithHistoryMatrix areaLeft:" + areaLeft + ",areaTop:" + areaTop);
                    Log.d("clip_image", "dealWithHistoryMatrix scaleX:" + scaleXS + ",scaleY:" + scaleYS);
                    Log.d("clip_image", "dealWithHistoryMatrix transX:" + transXS + ",transY:" + transYS);
                    Log.d("clip_image", "dealWithHistoryMatrix rect:" + intrinsicRect);
                    Log.d("clip_image", "dealWithHistoryMatrix rect.width:" + intrinsicRect.width());
                    LogUtils.logInt(intrinsicRect.height(), "dealWithHistoryMatrix rect.height:", "clip_image");
                }
            }
            setImageMatrix(matrix);
            layoutPending = false;
        }
    }

    /**
     * Read only during the pending first layout, so a later call has no visible effect unless
     * layoutPending is set again.
     */
    public final void setRatio(float ratio) {
        this.aspectRatio = ratio;
        if (DEBUG)
            LogHelper.logFloat(ratio, "image setRatio:", "clip_image");
    }

    /**
     * Maps the drawable's intrinsic bounds through imageMatrix; with no drawable the result is an
     * empty rect at the origin.
     */
    private final RectF getMatrixRectF() {
        Drawable d2 = getDrawable();
        if (DEBUG && d2 != null)
            LogUtils.logSizes(d2.getIntrinsicWidth(), "matrixRectF d.intrinsicWidth:", d2.getIntrinsicHeight(), ",d.intrinsicHeight:", "clip_image");
        RectF rectF = new RectF();
        if (d2 != null) {
            rectF.set(0.0f, 0.0f, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());
            this.imageMatrix.mapRect(rectF);
        }
        return rectF;
    }

    public final void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Crop area in view coordinates. Only onGlobalLayout sets these, so they are zero before it;
     * areaRight is the width minus areaLeft.
     */
    public int areaLeft;
    public int areaTop;
    public int areaRight;
    public int areaBottom;

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Re-derived from this view's initScale because another instance may have overwritten the
        // static limits. Returning true lets the gesture proceed.
        minScale = initScale * 2;
        maxScale = initScale * 4;
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float currentScale = getScale();
        float scaleBy = detector.getScaleFactor();
        if (getDrawable() != null) {
            if (DEBUG)
                Log.d("clip_image", "onScale scale:" + currentScale + ",SCALE_MAX:z4SCALE_MAX,initScale:" + initScale);
            // Acts only when zooming in below maxScale or zooming out above initScale.
            if ((currentScale < maxScale && scaleBy > 1.0f) || (currentScale > initScale && scaleBy < 1.0f)) {
                // Clamps the factor so the result stays within initScale and maxScale. Example:
                // with initScale 0.5, maxScale 2.0 and current 1.8, a factor of 1.25 would reach
                // 2.25, so it becomes 2.0 / 1.8 ≈ 1.11.
                if (scaleBy * currentScale < initScale) {
                    scaleBy = initScale / currentScale;
                }
                if (scaleBy * currentScale > maxScale) {
                    scaleBy = maxScale / currentScale;
                }
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                Matrix matrix = this.imageMatrix;
                // Scaling about the pinch focus keeps the point under the fingers fixed;
                // constrainMatrix then closes any gap that zooming out opened.
                matrix.postScale(scaleBy, scaleBy, focusX, focusY);
                constrainMatrix();
                setImageMatrix(matrix);
            }
        }
        // Returning true marks the event handled, so the next scale factor is measured from this
        // event.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Events the gesture detector consumes never reach the scale detector or the drag logic.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        this.scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        // Centroid of all pointers, so a two-finger pinch also pans by the movement of its
        // midpoint.
        float focusX = sumX / ((float) pointerCount);
        float focusY = sumY / ((float) pointerCount);
        // Rebasing on the new centroid stops the image jumping when a finger is added or lifted.
        if (pointerCount != this.lastPointerCount) {
            this.isDragging = false;
            this.lastFocusX = focusX;
            this.lastFocusY = focusY;
        }
        this.lastPointerCount = pointerCount;
        // getAction() keeps pointer-index bits, so secondary-pointer events fall to the final
        // return-true branch without resetting.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                float dx = focusX - this.lastFocusX;
                float dy = focusY - this.lastFocusY;
                if (!this.isDragging) {
                    // The threshold is 0, so any move event starts a drag.
                    this.isDragging = Math.sqrt((double) ((dx * dx) + (dy * dy))) >= 0.0d;
                }
                if (this.isDragging && getDrawable() != null) {
                    RectF rectF = getMatrixRectF();
                    // An axis on which the image is no larger than the crop area is locked.
                    if (rectF.width() <= ((float) (getWidth() - 2 * horizontalPadding))) {
                        dx = 0.0f;
                    }
                    if (rectF.height() <= ((float) (getHeight() - 2 * verticalPadding))) {
                        dy = 0.0f;
                    }
                    this.imageMatrix.postTranslate(dx, dy);
                    constrainMatrix();
                    setImageMatrix(this.imageMatrix);
                }
                // Advancing the baseline each move makes dx and dy per-event deltas.
                this.lastFocusX = focusX;
                this.lastFocusY = focusY;
                return true;
            } else if (action != MotionEvent.ACTION_CANCEL) {
                // ACTION_DOWN and other actions are consumed without moving anything.
                return true;
            }
        }
        // UP and CANCEL clear the count, so the next touch starts with a fresh baseline.
        this.lastPointerCount = 0;
        // Always returning true keeps these events from the view's own onTouchEvent.
        return true;
    }

    /**
     * When set, getCropResult draws this bitmap through the crop-relative matrix instead of
     * capturing the view.
     */
    public Bitmap cachedBitmap;

    /**
     * Gates all logging in this class.
     */
    public static final boolean DEBUG = AppConfig.DEBUG;
}
