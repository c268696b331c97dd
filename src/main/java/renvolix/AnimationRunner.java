package renvolix;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.garrilia.story.android.R;

/**
 * Type 0 plays the left-right translation animation on the view; any other type disables the view
 * and makes it unclickable.
 */
public final class AnimationRunner implements Runnable {
    public final int type;

    public final View view;

    public AnimationRunner(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void run() {
        switch(this.type) {
            case 0: {
                this.view.startAnimation(AnimationUtils.loadAnimation(this.view.getContext(), R.anim.translation_left_right));
                break;
            }

            default: {
                this.view.setEnabled(false);
                this.view.setClickable(false);
                break;
            }
        }
    }
}
