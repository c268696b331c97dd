/*
 * Shows timed, not measured, progress. startFakeProgress animates 0 to 100 over 25 seconds, with
 * an update listener bound to this controller and a visibility callback that receives the
 * animator.
 */
package renvolix;

import android.animation.ValueAnimator;

import androidx.databinding.ObservableBoolean;

import com.garrilia.story.utils.FakeProgressUtil$fakeProgressForExport$1;

public final class FakeProgressController {
    public final ObservableBoolean visible;
    public final ParamFunction onProgress;
    public final ZeroArgFunction onFinish;
    public int progress;

    public FakeProgressController(ObservableBoolean visible, ParamFunction onProgress, ZeroArgFunction onFinish) {
        this.visible = visible;
        this.onProgress = onProgress;
        this.onFinish = onFinish;
    }

    /**
     * Each call creates and starts a new animator and adds another callback to visible.
     */
    public final void startFakeProgress() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);

        visible.addOnPropertyChangedCallback(new FakeProgressUtil$fakeProgressForExport$1(animator, this));

        animator.addUpdateListener(new AnimatorUpdateDispatcher2(0, animator, this));
        animator.setDuration(25000L);
        animator.start();
    }
}
