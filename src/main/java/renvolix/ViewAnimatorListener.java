package renvolix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garrilia.story.dialog.RandomVipDiscountDialog;
import com.garrilia.story.zennovik.widget.StoryExpertView;

/**
 * Animation-end listener of a view; kind picks the view. Kind 3: RandomVipDiscountDialog's price
 * spin. Kind 6: the export view's short run to
 * 100 (started when the video finished and the progress animator paused) delivers the finish,
 * unless the view is stopped; resumeAfterHome delivers it then.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public ViewAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Kind 3: the lucky discount's price spin has stopped on the offer, so the dialog may now be
        // bought from or closed with back (RandomVipDiscountDialog.onKey, DiscountDialogClickListener 1).
        if (kind == 3) {
            ((RandomVipDiscountDialog) this.target).setDismissOnBack(true);
            return;
        }
        // Kind 6 is written too; the other kinds' targets are other views.
        if (kind != 6) {
            return;
        }
        StoryExpertView view = (StoryExpertView) this.target;
        StoryExpertView.ExpertAniListener listener = view.expertAniListener;
        if (!view.stopped && listener != null) {
            listener.onExpertFinish();
        }
    }
}
