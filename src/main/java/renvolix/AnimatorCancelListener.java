/*
 * Animator listener whose only working callback records cancellation in a flag. It also keeps a
 * transition owner and a direction flag, both fixed at construction.
 */
package renvolix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCancelListener extends AnimatorListenerAdapter {

    public final TransitionOwner target;
    public final boolean reverse;
    /**
     * Set to true by onAnimationCancel and never cleared here, so it stays true for the rest of
     * this listener's life.
     */
    public boolean cancelled;

    public AnimatorCancelListener(AnimationTransition visibility, boolean forward, FontKeyList view) {
        this.reverse = forward;
        this.target = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        throw null;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        throw null;
    }
}
