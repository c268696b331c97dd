package renvolix;

import com.veltatix.myvideo.activity.presenter.BottomViewHelper;

public final class ViewHelperAction extends CallbackAdapter2 implements AdjustEventListener, OnAnimationActionListener {
    public final Object target;
    public final int switching_field;

    public ViewHelperAction(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    /** An adjust menu closing clears the container as its visibility change does. */
    @Override
    public final void onMenuClose(boolean cancelled) {
        onVisibilityChanged(false);
    }

    /** The clip animation panel's confirm or close clears the container as its visibility change does. */
    @Override
    public final void onToggled(boolean toggled) {
        onVisibilityChanged(false);
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        switch (switching_field) {
            case 0:
                ((BottomViewHelper) target).container.clearView();
                return;
            case 1:
                ((BottomViewHelper) target).container.clearView();
                return;
            case 2:
                ((BottomViewHelper) target).container.clearView();
                return;
            default:
                ((BottomMenuController) target).bottomView.refresh();
                return;
        }
    }
}
