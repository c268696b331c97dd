/*
 * Animator listener that toggles a TextInputLayout's end icon: kind 0 shows the icon when the
 * animation starts, and kind 1 hides it when the animation ends.
 */
package renvolix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final com.google.android.material.textfield.TextInputLayout layout;

    public EndIconAnimatorListener(com.google.android.material.textfield.TextInputLayout cVar, int i) {
        this.kind = i;
        this.layout = cVar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Only kind 1 acts at the end; kind 0 and any other value fall to
        // AnimatorListenerAdapter's empty default, so a kind-0 listener never hides the icon.
        switch (this.kind) {
            case 1:
                this.layout.setEndIconVisible(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.layout.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
