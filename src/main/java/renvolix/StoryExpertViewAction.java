/*
 * Packages two StoryExpertView operations as a Kotlin Function0 so they can be passed as
 * callbacks. Both branches work directly on the view's shared state (interrupted, paused,
 * animator), and the order of steps inside each branch decides what the view's listeners observe.
 */
package renvolix;

import android.animation.ValueAnimator;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.zennovik.widget.StoryExpertView;

/**
 * Action bound to a StoryExpertView. Mode 0 handles the positive button and ends the expert run;
 * any other mode resumes it. Both return kotlin.Unit.INSTANCE.
 */
public final class StoryExpertViewAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final StoryExpertView view;

    public StoryExpertViewAction(StoryExpertView storyExpertView, int mode) {
        this.mode = mode;
        this.view = storyExpertView;
    }

    @Override
    public final Object invoke() {
        int action = this.mode;

        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        StoryExpertView storyExpertView = this.view;

        switch (action) {
            case 0:
                if (StoryExpertView.debug) {
                    Log.d("expert_w", "onPositiveButtonClickListener");
                }
                // interrupted is set before the listeners run, so they already see the view as
                // interrupted. The animator is cancelled only after them, then endExpert(true)
                // finishes the run.
                storyExpertView.interrupted = true;
                StoryExpertView.ExpertAniListener expertAniListener = storyExpertView.expertAniListener;
                if (expertAniListener != null) {
                    expertAniListener.onInterrupt();
                }
                StoryExpertView.ExpertListener expertListener = storyExpertView.expertListener;
                if (expertListener != null) {
                    expertListener.onBack();
                }
                ValueAnimator valueAnimator = storyExpertView.animator;
                if (valueAnimator != null) {
                    // ValueAnimator.cancel also notifies the animator's listeners of cancel and
                    // end.
                    valueAnimator.cancel();
                }
                storyExpertView.endExpert(true);
                return unit;
            default:
                if (StoryExpertView.debug) {
                }
                // Compiling on the shared NvsStreamingContext resumes before the animator, and
                // paused is cleared last. ValueAnimator.resume does nothing if the animator was
                // not paused.
                NvsStreamingContext.getInstance().resumeCompiling();
                ValueAnimator valueAnimator2 = storyExpertView.animator;
                if (valueAnimator2 != null) {
                    valueAnimator2.resume();
                }
                storyExpertView.paused = false;
                return unit;
        }
    }
}
