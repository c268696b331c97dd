package renvolix;

import com.chad.library.adapter.base.animation.BaseAnimation;

public class NoneAnimation extends BaseAnimation {
    @Override
    public void animateShow() {
    }

    @Override
    public void animateDismiss() {
    }

    @Override
    public void initAnimator() {
    }
}
