package renvolix;

import android.view.MotionEvent;

/** A guide listener that does nothing; each guide's listener overrides the callbacks it needs. */
public abstract class GuideCallbackAdapter implements TouchEventListener {

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss(int reason) {
    }

    @Override
    public void onTouchDown(MotionEvent event) {
    }

    @Override
    public void onTargetViewClick(GuideController controller) {
    }

    @Override
    public void onMaskViewClick(MotionEvent event) {
    }

    @Override
    public void onError() {
    }
}
