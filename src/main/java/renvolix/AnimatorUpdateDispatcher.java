/*
 * Animator update listener whose type selects how target is cast and what each frame does. Type
 * and target must therefore be paired by whoever creates it, or the cast fails with
 * ClassCastException.
 */
package renvolix;

import android.animation.ValueAnimator;
import android.widget.TextView;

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
            case 4: {
                DrawableCallback drawableCallback = (DrawableCallback) this.target;
                // Type 4 ignores the animator's own value and pushes whatever the callback's value
                // source returns. It is skipped while no target is attached.
                ProgressTarget progressTarget = drawableCallback.target;
                if (progressTarget != null) {
                    progressTarget.update(drawableCallback.valueSource.get());
                }
                return;
            }
            case 5: {
                Drawable2 drawable2 = (Drawable2) this.target;
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // Type 5 applies the fraction only when it differs from the one the drawable
                // already stores.
                if (drawable2.fraction != animatedFraction) {
                    drawable2.applyFraction(animatedFraction);
                }
                return;
            }
            case 6: {
                ValueCallback listener = ((AlbumSelectController) this.target).listener;
                if (listener != null) {
                    // Type 6 forwards the animated value, which must be an Integer, to the
                    // controller's listener if one is set.
                    listener.onValue((Integer) valueAnimator.getAnimatedValue());
                }
                return;
            }
            // Every other type, not just 0 to 3, treats the animated value as a Float scale
            // applied equally on both axes of a TextView.
            default: {
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(floatValue2);
                textView.setScaleY(floatValue2);
                return;
            }
        }
    }
}
