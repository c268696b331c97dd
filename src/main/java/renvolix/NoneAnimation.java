package renvolix;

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
