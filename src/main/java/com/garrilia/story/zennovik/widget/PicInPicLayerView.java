/*
 * Draws a rotated rectangle outline and fades it in and out once per showRect call. showRect
 * copies the PicInPicRect's edges into a RectF and restarts one shared ValueAnimator. On each
 * frame, applyAlpha writes the animated value into the paint's alpha and invalidates the view, and
 * onDraw strokes the RectF turned by the rect's angle. When the fade ends, the view hides itself
 * until showRect runs again.
 */
package com.garrilia.story.zennovik.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.zennovik.data.PicInPicRect;

import renvolix.ScopeHolder;
import renvolix.DensityUtils;

public final class PicInPicLayerView extends View {
    public static final int DEFAULT_VALUE = 0;
    public PicInPicRect rect;
    public final ScopeHolder animatorLazy;
    public final ScopeHolder rectFLazy;
    public final ScopeHolder rectPaintLazy;

    static {
        AppConfig config = AppConfig.INSTANCE;
    }

    public PicInPicLayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.rectFLazy = new ScopeHolder(() -> new RectF());
        // The keyframes are evenly spaced along the interpolated fraction. Over the 2000 ms set in
        // showRect, the alpha climbs from 0 to 255 in the first quarter, then steps down through
        // 100 and 50 to 0.
        this.animatorLazy = new ScopeHolder(() -> ValueAnimator.ofInt(0, 255, 100, 50, 0));
        this.rectPaintLazy = new ScopeHolder(() -> {
            Paint circleBgPaint = new Paint();
            circleBgPaint.setColor(Color.parseColor("#9935FF"));
            circleBgPaint.setAntiAlias(true);
            circleBgPaint.setStrokeWidth(DensityUtils.dpToPx(3f));
            // STROKE outlines the rect rather than filling it, and the alpha of this color is
            // overwritten by applyAlpha on every frame.
            circleBgPaint.setStyle(Paint.Style.STROKE);
            circleBgPaint.setStrokeCap(Paint.Cap.ROUND);
            return circleBgPaint;
        });
    }

    // Fades the outline with the animator's current value.
    public static void applyAlpha(PicInPicLayerView view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // ofInt animators yield Integer values, so the cast holds for the animator built in the
        // constructor.
        int alpha = (Integer) animatedValue;
        view.getMRectPaint().setAlpha(alpha);
        view.invalidate();
    }

    private final ValueAnimator getAni() {
        return (ValueAnimator)this.animatorLazy.getValue();
    }

    private final RectF getMRectF() {
        return (RectF)this.rectFLazy.getValue();
    }

    private final Paint getMRectPaint() {
        return (Paint)this.rectPaintLazy.getValue();
    }

    public final void showRect(PicInPicRect rect) {
        this.setVisibility(VISIBLE);
        this.rect = rect;
        // The edges are copied as floats, so later edge changes on the rect show only after the
        // next showRect. The angle, by contrast, is read from this.rect on every draw.
        this.getMRectF().set(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
        if (this.getAni().isRunning()) {
            this.getAni().pause();
        }

        // Listeners are cleared before new ones are added; otherwise each showRect would stack
        // another update listener and another end listener on the same animator.
        this.getAni().removeAllUpdateListeners();
        this.getAni().removeAllListeners();
        this.getAni().setDuration(2000L);
        this.getAni().addUpdateListener(animator -> applyAlpha(this, animator));
        // The fade ends at alpha 0; the layer is then hidden until the next showRect.
        this.getAni().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
        this.getAni().start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.rect != null) {
            canvas.save();
            PicInPicRect current = this.rect;
            if (current != null) {
                // Canvas.rotate takes degrees and pivots on the rect's center, so the outline
                // turns in place. The save and restore around it keep the rotation out of any
                // later drawing on this canvas.
                canvas.rotate(current.getAngle(), this.getMRectF().centerX(), this.getMRectF().centerY());
            }

            canvas.drawRect(this.getMRectF(), this.getMRectPaint());
            canvas.restore();
        }
    }
}
