/*
 * Animation listener that acts only when an animation ends; the int mode decides which type the
 * untyped target is cast to. Mode 0 hides a ViewStub with GONE. Any other mode hides the
 * rightItemsLayout of a StoryVideoCardView, and does nothing when that layout is null. Start and
 * repeat events return without acting in every mode.
 */
package renvolix;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int mode;
    public final Object target;

    private void onHideAnimation(Animation animation) {

    }

    private void onRepeatAnimation(Animation animation) {

    }

    private void onEndAnimation(Animation animation) {

    }

    private void onStartAnimation(Animation animation) {

    }

    public AnimationEndListener(Object target, int mode) {
        this.mode=mode;
        this.target=target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                ((ViewStub)this.target).setVisibility(View.GONE);
                return;
            default:
                View view = ((com.garrilia.story.widget.StoryVideoCardView) this.target).rightItemsLayout;
                if (view == null) {
                    return;
                }
                // INVISIBLE rather than GONE keeps the layout's space, so neighbouring views do
                // not shift when the animation finishes.
                view.setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
