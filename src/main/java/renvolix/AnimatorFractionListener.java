package renvolix;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorFractionListener implements ValueAnimator.AnimatorUpdateListener {

    //    This call back method from valueAnimator is use for get the output fraction from value
    //    animator which can be useful to calculate current value or physical value for current time.
    //    这个回调是valueAnimator的一个方法用来获取Interpolator的输出，我们可以拿这个值计算当前
    //    执行阶段应该显示的值或者画面

    public final ViewTransitionHelper owner;
    public final View firstView;
    public final View secondView;

    public AnimatorFractionListener(ViewTransitionHelper owner, View firstView, View secondView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        View secondView = this.secondView;
        float fraction = it.getAnimatedFraction();
        this.owner.applyProgress(firstView, secondView, fraction);
    }
}
