package renvolix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation-end handler shared by several owners; {@code type} selects which owner {@code target} is.
 */
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public MultiAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The target must match the cast in its case. super.onAnimationEnd is a no-op in
        // AnimatorListenerAdapter, so cases that skip it behave the same.
        switch (type) {
            case 4:
                super.onAnimationEnd(animator);
                ((AnimationController) this.target).animator = null;
                return;
        }
    }
}
