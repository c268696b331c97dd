package renvolix;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One update listener for many animated targets. The type fixes both the target's class and
 * whether the animated value is Float or Integer. A mismatch throws ClassCastException on the
 * first frame.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdateDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ((MaterialShapeDrawable) this.target).i((Float) valueAnimator.getAnimatedValue());
                return;
            case 1: {
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                // A null drawable makes the update a no-op.
                MaterialShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) this.target).j;
                if (materialShapeDrawable != null) {
                    ShapeState shapeState = materialShapeDrawable.b;
                    // Nothing is redrawn when the interpolation is unchanged. Otherwise the value
                    // is stored, f is set, and the drawable is invalidated.
                    if (shapeState.interpolation != floatValue) {
                        shapeState.interpolation = floatValue;
                        materialShapeDrawable.f = true;
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                return;
            }
            case 2:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha((Integer) valueAnimator.getAnimatedValue());
                return;
            case 3:
                ((com.google.android.material.textfield.g) this.target).c.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
            case 4: {
                DrawableCallback drawableCallback = (DrawableCallback) this.target;
                ProgressTarget progressTarget = drawableCallback.target;
                // Case 4 ignores the animator's value and pushes the value source's current value
                // to the target, if one is set.
                if (progressTarget != null) {
                    progressTarget.update(drawableCallback.valueSource.get());
                }
                return;
            }
            case 5: {
                Drawable2 drawable2 = (Drawable2) this.target;
                // Case 5 uses the animated fraction (0 to 1), not the animated value, and applies
                // it only when it differs.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                if (drawable2.fraction != animatedFraction) {
                    drawable2.applyFraction(animatedFraction);
                }
                return;
            }
            case 6: {
                ValueCallback listener = ((AlbumSelectController) this.target).listener;
                if (listener != null) {
                    listener.onValue((Integer) valueAnimator.getAnimatedValue());
                }
                return;
            }
            case 7:
                ((SmartRefreshLayout) this.target).y0.r((Integer) valueAnimator.getAnimatedValue(), false);
                return;
            case 8: {
                SmartRefreshLayout smartRefreshLayout = ((RefreshHelperHolder) this.target).refreshLayout;
                // Cases 8 and 9 move only while both checked fields are non-null and pass true.
                // Case 7 moves unconditionally and passes false.
                if (smartRefreshLayout.J0 != null && smartRefreshLayout.t0 != null) {
                    smartRefreshLayout.y0.r((Integer) valueAnimator.getAnimatedValue(), true);
                }
                return;
            }
            case 9: {
                SmartRefreshLayout smartRefreshLayout2 = ((RefreshHelperHolder) this.target).refreshLayout;
                if (smartRefreshLayout2.J0 != null && smartRefreshLayout2.u0 != null) {
                    smartRefreshLayout2.y0.r((Integer) valueAnimator.getAnimatedValue(), true);
                }
                return;
            }
            case 10:
                ((TabLayout) this.target).scrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
                return;
            case 11:
                ((TextInputLayout) this.target).H0.n((Float) valueAnimator.getAnimatedValue());
                return;
            default: {
                // The default case scales the text evenly; e.g. 1.2 sets both X and Y scale to
                // 1.2.
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(floatValue2);
                textView.setScaleY(floatValue2);
                return;
            }
        }
    }
}
