/*
 * Holds settings for one animation: a decelerate interpolator shared by all instances, a fixed
 * duration of 100, a weakly held target, an animator slot and a MultiAnimatorListener built from
 * this controller and 4.
 */
package renvolix;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import java.lang.ref.WeakReference;

public final class AnimationController implements Observer2 {
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    public final int duration;
    public WeakReference targetRef;
    public final MultiAnimatorListener updateListener = new MultiAnimatorListener(this, 4);
    public ObjectAnimator animator;

    public AnimationController() {
        this.duration = 100;
    }
}
