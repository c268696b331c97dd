/*
 * A TextureView that shows a video behind a fixed crop box and lets the user pinch-zoom and pan
 * the video under it. fitToLayout runs once, after the view has a size and the video dimensions,
 * padding, optional ratio and optional saved matrix are set. It places the crop box, scales the
 * video to cover it, and records the zoom limits and the fitted content size. Touch events feed a
 * scale detector (onScale) and a pan handler in onTouch; each edits the shared matrix, calls
 * checkBorder to pull the content back over the box, then applies it with setTransform.
 * getClipRect turns the current matrix into the box's position within the content.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;

import com.garrilia.story.base.common.AppConfig;

import renvolix.CommonUtils;
import renvolix.DoubleTapListener;
import renvolix.LogUtils;
import renvolix.Pair2;
import renvolix.StringFormatUtils;
import renvolix.TextHelper;

public final class ZoomVideoView extends TextureView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    /**
     * Crop box edges in view pixels, set by fitToLayout. The box spans the width minus
     * horizontalPadding on each side and is centred vertically.
     */
    public int areaBottom;
    public int areaLeft;
    public int areaRight;
    public int areaTop;
    public static final boolean debug = AppConfig.DEBUG;
    public final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    public boolean canTouch;
    public boolean dragging;
    /**
     * Width-to-height ratio of the crop box. -1 means unset, and fitToLayout then uses the video's
     * own aspect ratio.
     */
    public float ratio;
    /**
     * Size of the content rectangle right after fitToLayout; getClipRect measures the box's
     * vertical position against originalHeight.
     */
    public int originalWidth, originalHeight;
    public float touchCenterY;
    public float touchCenterX;
    /**
     * Pointer count of the previous touch event. A change resets the pan reference point, so
     * adding or lifting a finger does not make the video jump.
     */
    public int lastPointerCount;
    public int videoWidth, videoHeight;
    /**
     * Saved transform; if set before fitToLayout, its scale and translation replace the fitted
     * transform.
     */
    public Matrix historyMatrix;
    /**
     * Makes fitToLayout run once. The matrix is post-scaled cumulatively, so a second run would
     * compound the scale.
     */
    public boolean needsLayout;
    public float minScale;
    /**
     * Static, so each fitToLayout call overwrites the upper zoom bound for every instance with
     * four times its own fitted scale.
     */
    public static float maxScale;
    /**
     * Reused buffer for Matrix.getValues in getScale.
     */
    public final float[] scaleValues;
    /**
     * Cumulative content transform edited by fitting, zooming and panning, and pushed to the
     * TextureView with setTransform.
     */
    public final Matrix matrix;
    public int horizontalPadding;
    /**
     * Equals areaTop after fitToLayout; the border and pan checks use it as the vertical inset.
     */
    public int verticalPadding;

    static {
        maxScale = 4.0F;
    }

    public ZoomVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.minScale = 1.0F;
        this.needsLayout = true;
        this.scaleValues = new float[9];
        this.matrix = new Matrix();
        this.ratio = -1.0F;
        this.canTouch = true;
        this.setWillNotDraw(false);
        // onTouch runs this detector first; an event it consumes never reaches zooming or panning.
        this.gestureDetector = new GestureDetector(context, new DoubleTapListener());
        this.scaleGestureDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(this);
    }

    /**
     * Needs a laid-out view, plus videoWidth, videoHeight, horizontalPadding and any ratio or
     * history matrix set beforehand, because once needsLayout is false later changes are ignored.
     * Example: a 1080x1920 view, no padding, a 1920x1080 video and ratio 1 give a 1080x1080 box
     * with areaTop 420. The width-fitted video height of 607.5 is under 1080, so the width grows
     * to 1920 and the height to 1080. That gives scaleX about 1.78, which becomes minScale, and
     * maxScale about 7.11.
     */
    public final void fitToLayout() {
        if (this.needsLayout) {
            if (debug) {
                Log.d("clip_video", "onGlobalLayout");
                Log.d("clip_video", "onGlobalLayout width:" + this.getWidth());
                LogUtils.logInt(this.getHeight(), "onGlobalLayout height:", "clip_video");
            }

            // Video aspect ratio, computed with float division, so a zero videoHeight yields
            // Infinity or NaN rather than throwing.
            float scale1 = (float) this.videoWidth * 1.0F / (float) this.videoHeight;
            if (this.ratio == -1.0F) {
                this.ratio = scale1;
            }

            // Crop area: full width minus padding, height from the ratio, centred vertically.
            int widthRect = this.getWidth() - 2 * this.horizontalPadding;
            int heightRect;
            // Box height is the box width divided by the ratio, capped at the view height.
            if ((int) ((float) widthRect / this.ratio) > this.getHeight()) {
                heightRect = this.getHeight();
            } else {
                heightRect = (int) ((float) widthRect / this.ratio);
            }

            this.areaLeft = this.horizontalPadding;
            this.areaRight = this.getWidth() - this.areaLeft;
            this.areaTop = (this.getHeight() - heightRect) / 2;
            this.areaBottom = this.areaTop + heightRect;
            this.verticalPadding = this.areaTop;
            int width = this.getWidth();
            int height = this.getHeight();
            int absW = this.getWidth() - 2 * this.horizontalPadding;
            // Content height when the video is fitted to the box width at its own aspect ratio.
            float absH = (float) absW / scale1;
            if (debug) {
                Log.d("clip_video", StringFormatUtils.logAndConcatInt(widthRect, "widthRect:", heightRect, "clip_video", "heightRect:"));
                Log.d("clip_video", "vh:" + scale1);
                Log.d("clip_video", "absW:" + absW);
                Log.d("clip_video", "absH:" + absH);
            }

            if (debug) {
                LogUtils.logInt(this.areaBottom - this.areaTop, "area height:", "clip_video");
            }

            // If that height would leave part of the box empty, both dimensions grow by the same
            // factor until the content height equals the box height, so the video still covers the
            // box.
            if (absH < (float) heightRect) {
                if (debug) {
                    Log.d("clip_video", "说明剪裁框的高度比图片的高度大");
                }

                absW = (int) ((float) absW / (absH / (float) heightRect));
                absH = (float) heightRect;
            }

            if (absH > (float) height && debug) {
                Log.d("clip_video", "absH > height");
            }

            // TextureView stretches the video to the whole view by default, so these factors map
            // the full view size onto the wanted content size.
            float scaleX = (float) absW * 1.0F / (float) width * 1.0F;
            float scaleY = CommonUtils.scaleFloats(absH, 1.0F, (float) height, 1.0F);
            if (debug) {
                Log.d("clip_video", StringFormatUtils.logAndConcatFloat("vh:", scale1, "clip_video", "scaleX:", scaleX));
                Log.d("clip_video", "scaleY:" + scaleY);
                Log.d("clip_video", "absW:" + absW);
                Log.d("clip_video", "absH:" + absH);
            }

            if (debug) {
                Log.d("clip_video", "scale:" + 1.0F);
            }

            // The fitted horizontal scale is the zoom-out limit, so onScale cannot shrink the
            // content below the size that covers the box.
            this.minScale = scaleX;
            maxScale = 4.0F * scaleX;
            float scaleCenterX = (float) (this.getWidth() / 2);
            float scaleCenterY = (float) (this.getHeight() / 2);
            // Scaling about the view centre keeps the content centred on the box.
            this.matrix.postScale(scaleX, scaleY, scaleCenterX, scaleCenterY);
            // A saved matrix overrides the fitted transform outright: setScale discards the
            // postScale above before the saved translation is applied.
            if (this.historyMatrix != null) {
                float[] values = new float[9];
                this.historyMatrix.getValues(values);
                float historyScaleX = values[0];
                float historyScaleY = values[4];
                float tx = values[2];
                float ty = values[5];
                this.matrix.setScale(historyScaleX, historyScaleY);
                this.matrix.postTranslate(tx, ty);
                if (debug) {
                    RectF rectF = this.getMatrixRectF();
                    Rect rect = new Rect();
                    rectF.roundOut(rect);
                    Log.d("clip_video", "dealWithHistoryMatrix areaLeft:" + this.areaLeft + "," + "areaTop:" + this.areaTop);
                    Log.d("clip_video", "dealWithHistoryMatrix scaleX:" + historyScaleX + "," + "scaleY:" + historyScaleY);
                    Log.d("clip_video", "dealWithHistoryMatrix transX:" + tx + "," + "transY:" + ty);
                    Log.d("clip_video", "dealWithHistoryMatrix rect:" + rect);
                    Log.d("clip_video", "dealWithHistoryMatrix rect.width:" + rect.width());
                    LogUtils.logInt(rect.height(), "dealWithHistoryMatrix rect.height:", "clip_video");
                }
            }

            this.setTransform(this.matrix);
            // These sizes are read from the mapped bounds after setTransform and anchor
            // getClipRect.
            this.originalWidth = (int) this.getMatrixRectF().width();
            this.originalHeight = (int) this.getMatrixRectF().height();
            if (debug) {
                LogUtils.logInt(this.originalWidth, "originalWidth:", "clip_video");
                LogUtils.logInt(this.originalHeight, "originalHeight:", "clip_video");
            }

            this.needsLayout = false;
        }

    }

    /**
     * Maps the view's bounds through the current matrix, giving the content's on-screen rectangle
     * in view pixels.
     */
    private final RectF getMatrixRectF() {
        RectF rect = new RectF();
        Matrix matrix = this.matrix;
        rect.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        matrix.mapRect(rect);
        return rect;
    }


    /**
     * Pulls the content back to cover the crop box, but only on an axis where the content is at
     * least as large as the box; the 0.01 slack absorbs float rounding. If both edges of an axis
     * are inside the box, the right or bottom correction wins because it is assigned last. This
     * method only edits the matrix, so callers must call setTransform afterwards. Example: content
     * left at 30 with areaLeft 0 gives deltaX -30.
     */
    public final void checkBorder() {
        RectF rect = this.getMatrixRectF();
        int width = this.getWidth();
        int height = this.getHeight();
        float deltaX = 0.0F;
        float deltaY = 0.0F;
        if (debug) {
            Log.d("clip_video", "rect.width() =  " + rect.width() + " ,,,, width - 2 * mHorizontalPadding====" + (width - 2 * this.horizontalPadding));
            Log.d("clip_video", "rect.height():" + rect.height() + ",,,height - 2 * mVerticalPadding====" + (height - 2 * this.verticalPadding));
            LogUtils.logInt(this.areaLeft, "checkBorder areaLeft:", "clip_video");
            LogUtils.logInt(this.areaTop, "checkBorder areaTop:", "clip_video");
            LogUtils.logInt(this.areaRight, "checkBorder areaRight:", "clip_video");
            Log.d("clip_video", "checkBorder areaBottom:" + this.areaBottom);
            Log.d("clip_video", "checkBorder rect:" + rect);
            Log.d("clip_video", "checkBorder height:" + height);
        }

        if ((double) rect.width() + 0.01 >= (double) (width - 2 * this.horizontalPadding)) {
            if (rect.left > (float) this.areaLeft) {
                deltaX = -rect.left + (float) this.areaLeft;
            }

            if (rect.right < (float) this.areaRight) {
                // The view width minus horizontalPadding equals areaRight, so this moves the right
                // edge onto the box edge.
                deltaX = (float) width - (float) this.horizontalPadding - rect.right;
            }
        }

        if ((double) rect.height() + 0.01 >= (double) (height - 2 * this.verticalPadding)) {
            if (rect.top > (float) this.areaTop) {
                deltaY = -rect.top + (float) this.areaTop;
            }

            if (rect.bottom < (float) this.areaBottom) {
                deltaY = (float) height - (float) this.verticalPadding - rect.bottom;
            }
        }

        this.matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Returns the crop box in content pixels, paired with a copy of the current matrix so later
     * gestures do not alter the returned transform. The horizontal start is areaLeft minus the
     * content's left edge. For example, content left at -420 with areaLeft 0 and a 1080-wide box
     * gives a crop from 420 to 1500.
     */
    public final Pair2 getClipRect() {
        RectF cropRect = new RectF();
        RectF matrixRectF = this.getMatrixRectF();
        if (debug) {
            Log.d("clip_video", "matrixRectF:" + this.getMatrixRectF());
            LogUtils.logInt(this.areaLeft, "areaLeft:", "clip_video");
            LogUtils.logInt(this.areaRight, "areaRight:", "clip_video");
            LogUtils.logInt(this.areaTop, "areaTop:", "clip_video");
            LogUtils.logInt(this.areaBottom, "areaBottom:", "clip_video");
            LogUtils.logInt(this.areaRight - this.areaLeft, "areaRight - areaLeft:", "clip_video");
            LogUtils.logInt(this.areaBottom - this.areaTop, "areaBottom-areaTop:", "clip_video");
        }

        cropRect.left = (float) this.areaLeft - matrixRectF.left;
        cropRect.right = cropRect.left + (float) (this.areaRight - this.areaLeft);
        // The vertical position is measured up from the content's bottom edge, then expressed
        // against originalHeight from fitToLayout.
        float absBottom = matrixRectF.bottom - (float) this.areaBottom;
        if (debug) {
            LogUtils.logInt(this.originalWidth, "originalWidth:", "clip_video");
            Log.d("clip_video", "originalHeight:" + this.originalHeight);
            Log.d("clip_video", "absBottom:" + absBottom);
        }

        cropRect.bottom = (float) this.originalHeight - absBottom;
        cropRect.top = cropRect.bottom - (float) (this.areaBottom - this.areaTop);
        // Only the top is clamped at 0; the other edges are left unbounded.
        if (cropRect.top < 0.0F) {
            cropRect.top = 0.0F;
        }

        if (debug) {
            Log.d("clip_video", "getClipRect rectF:" + cropRect);
        }

        Matrix newMatrix = new Matrix(this.matrix);
        return new Pair2(cropRect, newMatrix);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float curScale = this.getScale();
        float factor = detector.getScaleFactor();
        // Applies only when zooming in below maxScale or out above minScale, and the factor is
        // then clipped so the new scale stays in that range. Example: at scale 1.78 with minScale
        // 1.78, a factor of 0.5 is skipped entirely. At scale 2.0 the same factor becomes 0.89,
        // landing exactly on minScale.
        if (curScale < maxScale && factor > 1.0F || curScale > this.minScale && factor < 1.0F) {
            if (factor * curScale < this.minScale) {
                factor = this.minScale / curScale;
            }

            if (factor * curScale > maxScale) {
                factor = maxScale / curScale;
            }

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            // Scaling about the pinch focus keeps the point under the fingers fixed, before
            // checkBorder corrects the edges.
            this.matrix.postScale(factor, factor, focusX, focusY);
            this.checkBorder();
            this.setTransform(this.matrix);
        }

        // Returning true marks the step as consumed, so the detector's next factor is relative to
        // this event.
        return true;
    }

    /**
     * Reads only the horizontal scale entry. minScale and maxScale are horizontal scales too, so
     * the comparisons in onScale stay consistent.
     */
    public final float getScale() {
        this.matrix.getValues(this.scaleValues);
        return this.scaleValues[0];
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector sgd) {
    }

    /**
     * Takes effect only if called before fitToLayout's single run.
     */
    public final void setRatio(float ratio) {
        this.ratio = ratio;
        if (debug) {
            TextHelper.logFloat(ratio, "image setRatio:", "clip_video");
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        } else if (!this.canTouch) {
            return false;
        } else {
            this.scaleGestureDetector.onTouchEvent(event);
            int pointerCount = event.getPointerCount();
            float touchX = 0.0F;
            float touchY = 0.0F;

            for (int i = 0; i < pointerCount; ++i) {
                touchX += event.getX(i);
                touchY += event.getY(i);
            }

            float center_x = touchX / (float) pointerCount;
            float center_y = touchY / (float) pointerCount;
            // Changing the finger count moves the average point; resetting the reference here
            // prevents a jump.
            if (pointerCount != this.lastPointerCount) {
                this.dragging = false;
                this.touchCenterX = center_x;
                this.touchCenterY = center_y;
            }

            this.lastPointerCount = pointerCount;
            // Raw action codes: 1 is ACTION_UP, 3 is ACTION_CANCEL and 2 is ACTION_MOVE. Up or
            // cancel clears lastPointerCount, so the next touch starts with a fresh reference.
            switch (event.getAction()) {
                case 1:
                case 3:
                    this.lastPointerCount = 0;
                    break;
                case 2:
                    float dx = center_x - this.touchCenterX;
                    float dy = center_y - this.touchCenterY;
                    if (!this.dragging) {
                        this.dragging = Math.sqrt(dx * dx + dy * dy) >= 0;
                    }

                    if (this.dragging) {
                        RectF rect = this.getMatrixRectF();
                        float deltaX;
                        float deltaY;
                        // Panning is blocked on any axis where the content does not exceed the
                        // crop box.
                        if (rect.width() <= (float) (this.getWidth() - 2 * this.horizontalPadding)) {
                            deltaX = 0.0F;
                        } else {
                            deltaX = dx;
                        }

                        if (rect.height() <= (float) (this.getHeight() - 2 * this.verticalPadding)) {
                            deltaY = 0.0F;
                        } else {
                            deltaY = dy;
                        }

                        this.matrix.postTranslate(deltaX, deltaY);
                        this.checkBorder();
                        this.setTransform(this.matrix);
                    }

                    // Moving the reference on each event makes dx and dy the change since the
                    // previous event.
                    this.touchCenterX = center_x;
                    this.touchCenterY = center_y;
            }

            return true;
        }
    }

    /**
     * fitToLayout reads this, so it must be set before the first layout pass.
     */
    public final void setHorizontalPadding(int padding) {
        this.horizontalPadding = padding;
    }


    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * fitToLayout reads this only while needsLayout is true.
     */
    public final void setHistoryMatrix(Matrix matrix) {
        this.historyMatrix = matrix;
    }

    public final int getOriginalWidth() {
        return this.originalWidth;
    }

    public final int getOriginalHeight() {
        return this.originalHeight;

    }

    public final boolean getCanTouch() {
        return this.canTouch;
    }

    /**
     * When false, onTouch still feeds the double-tap detector but returns false for everything
     * else, so no zoom or pan happens.
     */
    public final void setCanTouch(boolean v) {
        this.canTouch = v;
    }
}
