package renvolix;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class ExpertViewPauseListener implements Animator.AnimatorPauseListener {
    public final StoryExpertView expertView;

    public ExpertViewPauseListener(StoryExpertView storyExpertView) {
        this.expertView = storyExpertView;
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        Object obj;
        animator.getClass();
        if (!this.expertView.paused) {
            StoryExpertView storyExpertView = this.expertView;
            ValueAnimator valueAnimator = storyExpertView.animator;
            if (valueAnimator != null) {
                obj = valueAnimator.getAnimatedValue();
            } else {
                obj = null;
            }
            obj.getClass();
            ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{((Integer) obj).intValue(), 100});
            ofInt.addUpdateListener(new ExpertViewAnimatorListener(ofInt, storyExpertView));
            ofInt.addListener(new ViewAnimatorListener(storyExpertView, 6));
            ofInt.setDuration(200);
            ofInt.start();
        }
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        animator.getClass();
    }
}
