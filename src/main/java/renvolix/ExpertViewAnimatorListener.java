/*
 * Passes each frame of a ValueAnimator to StoryExpertView.updateProgress as an integer.
 */
package renvolix;

import android.animation.ValueAnimator;

import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class ExpertViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final StoryExpertView expertView;

    public ExpertViewAnimatorListener(ValueAnimator valueAnimator, StoryExpertView expertView) {
        this.animator = valueAnimator;
        this.expertView = expertView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the stored animator rather than the argument, and the cast needs an Integer
        // animated value, so the animator must produce ints.
        Object animatedValue = this.animator.getAnimatedValue();
        int intValue = (Integer) animatedValue;
        this.expertView.updateProgress(intValue);
    }
}
