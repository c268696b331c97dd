/*
 * Draws a translucent white diagonal band that sweeps across the view in a loop. onSizeChanged
 * builds the gradient and its matrix once a size is known. The animator's update listener shifts
 * that matrix on each frame and invalidates, and onDraw paints the bounds only while running is
 * true. The running flag links the start paths (first global layout, becoming VISIBLE) with the
 * stop paths (GONE, detach), so a start while already running is skipped.
 */
package com.garrilia.story.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FlashView extends View {

    public static final int STATE_IDLE = 0;

    public LinearGradient gradient;
    public final ValueAnimator animator;
    public Matrix gradientMatrix;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public boolean running = false;
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint();

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built only on the first size change that yields a positive width. Later
        // resizes keep the first width and height for both the gradient and the sweep distance.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();

            if (viewWidth > 0) {
                // Transparent at both ends with a faint white peak at 40% along a diagonal from
                // the top-left to half height at the right edge. LIGHTEN blending keeps the
                // lighter of the band and what lies beneath.
                gradient = new LinearGradient(
                        0,
                        0,
                        viewWidth,
                        viewHeight / 2,
                        new int[]{0x00FFFFFF, 0x21FFFFFF, 0x00FFFFFF},
                        new float[]{0.1f, 0.4f, 0.7f},
                        Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                gradientMatrix = new Matrix();
                // Places the band a full width to the left and a full height down before the first
                // animated frame.
                gradientMatrix.setTranslate(-viewWidth, viewHeight);
                gradient.setLocalMatrix(gradientMatrix);
                bounds.set(0, 0, w, h);
            }
        }
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE matches neither branch, so the animator keeps running while the view is
        // invisible.
        if (visibility == View.GONE) {
            if (!running || animator == null)
                return;
            running = false;
            animator.cancel();
            // Redraws with running false so onDraw skips the band and it disappears.
            invalidate();
        } else if (visibility == View.VISIBLE) {
            if (running || animator == null)
                return;
            running = true;
            animator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!running || animator == null)
            return;
        running = false;
        animator.cancel();
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // During measure, getWidth and getHeight hold the size from the last layout (0 before the
        // first), so bounds can lag a resize until the next measure.
        int maskWidth = getWidth();
        int maskHeight = getHeight();
        bounds.set(0, 0, maskWidth, maskHeight);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (running && gradientMatrix != null) {
            canvas.drawRect(bounds, paint);
        }
    }

    public FlashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1500);
        animator.addUpdateListener(valueAnimator -> {
            // The band sweeps from -1.5 to +1.5 view widths and down the height.
            float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            // Example: width 200 and fraction 0.25 give 600 × 0.25 − 300 = −150, three quarters of
            // a width left of the start; fraction 1 gives +300.
            float width = ((viewWidth * 3) * fraction) - (viewWidth * 1.5f);
            float height = viewHeight * fraction;
            if (gradientMatrix != null) {
                gradientMatrix.setTranslate(width, height);
            }
            if (gradient != null) {
                gradient.setLocalMatrix(gradientMatrix);
            }
            invalidate();
        });
        // The animator repeats until it is cancelled.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot: start the flash once the view has a size; the running flag stops a
                // second start.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (!running && animator != null) {
                    running = true;
                    animator.start();
                }
            }
        });
    }
}
