package renvolix;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Pause listener of the album's cutout progress. The progress animator pauses only when the cutout
 * job has ended while it still ran (MultiActionCallback 4 sets animProgressFinishing, and the next
 * AnimatorUpdateDispatcher2 update pauses it); the pause then finishes as MultiActionCallback 4 does
 * when the animator has stopped: the dialog goes to 100 and closes, and the result is set.
 */
public final class CutoutProgressPauseListener implements Animator.AnimatorPauseListener {
    public final ValueAnimator animator;
    public final AlbumSelectController controller;

    public CutoutProgressPauseListener(ValueAnimator animator, AlbumSelectController controller) {
        this.animator = animator;
        this.controller = controller;
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        AlbumSelectController controller = this.controller;
        if (!controller.animProgressFinishing) {
            return;
        }
        ImportProgressDialog dialog = controller.pendingRequest;
        if (dialog != null) {
            dialog.setProgress(100);
        }
        DialogUtils.dismiss(dialog);
        // A null path sets RESULT_CANCELED (0), otherwise RESULT_OK (-1), as MultiActionCallback 4.
        controller.activity.setResult(controller.lastPath == null ? 0 : -1, controller.intent);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
    }
}
